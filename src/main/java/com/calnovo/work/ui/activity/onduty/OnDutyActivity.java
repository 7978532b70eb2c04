/*
 * Shows the teacher on duty in each of fourteen areas for one day and lets the user reach them.
 * onCreate loads today through initView, and each pick in the date picker sends a new day down the
 * same getOnDuty path. getOnDuty blanks the areas and fetches the list. Its callback runs each
 * item through setDataToView, which fills the area's views and stores the teacher in mMapList
 * under the area number. A tap on an area reads mMapList in showDialog: the user's own entry opens
 * duty-record creation, and anyone else's opens a dialog to call or copy their number. Calling
 * runs through requestCallPhone and, when permission is missing, onRequestPermissionsResult.
 */
package com.calnovo.work.ui.activity.onduty;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.OndutyTeacher;
import com.calnovo.work.dialog.CallOndutyTeacherDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 值班
 */
public class OnDutyActivity extends BaseActivity {

    /**
     * The date label shows the loaded day with its week name, and tapping it opens the date
     * picker.
     */
    @BindView(R.id.date)
    TextView mTvDate;
    /**
     * Fourteen avatar views, one per duty area. The ordinal in each name is the area number that
     * setDataToView matches against getAreaNo, so the first is area "1" and the fourteenth is area
     * "14".
     */
    @BindView(R.id.iv_first_area)
    ImageView mIvFirst;
    @BindView(R.id.iv_second_area)
    ImageView mIvSecond;
    @BindView(R.id.iv_third_area)
    ImageView mIvThird;
    @BindView(R.id.iv_fourth_area)
    ImageView mIvFourth;
    @BindView(R.id.iv_fifth_area)
    ImageView mIvFifth;
    @BindView(R.id.iv_sixth_area)
    ImageView mIvSixth;
    @BindView(R.id.iv_seventh_area)
    ImageView mIvSeventh;
    @BindView(R.id.iv_eighth_area)
    ImageView mIvEighth;
    @BindView(R.id.iv_ninth_area)
    ImageView mIvNinth;
    @BindView(R.id.iv_tenth_area)
    ImageView mIvTenth;
    @BindView(R.id.iv_eleventh_area)
    ImageView mIvEleventh;
    @BindView(R.id.iv_twelfth_area)
    ImageView mIvTwelfth;
    @BindView(R.id.iv_thirteenth_area)
    ImageView mIvThirteenth;
    @BindView(R.id.iv_fourteenth_area)
    ImageView mIvFourteenth;


    /**
     * Name labels, paired by ordinal with the avatar views above. getOnDuty blanks them and
     * setIvAndTv fills them.
     */
    @BindView(R.id.tv_first_area)
    TextView mTvFirst;
    @BindView(R.id.tv_second_area)
    TextView mTvSecond;
    @BindView(R.id.tv_third_area)
    TextView mTvThird;
    @BindView(R.id.tv_fourth_area)
    TextView mTvFourth;
    @BindView(R.id.tv_fifth_area)
    TextView mTvFifth;
    @BindView(R.id.tv_sixth_area)
    TextView mTvSixth;
    @BindView(R.id.tv_seventh_area)
    TextView mTvSeventh;
    @BindView(R.id.tv_eighth_area)
    TextView mTvEighth;
    @BindView(R.id.tv_ninth_area)
    TextView mTvNinth;
    @BindView(R.id.tv_tenth_area)
    TextView mTvTenth;
    @BindView(R.id.tv_eleventh_area)
    TextView mTvEleventh;
    @BindView(R.id.tv_twelfth_area)
    TextView mTvTwelfth;
    @BindView(R.id.tv_thirteenth_area)
    TextView mTvThirteenth;
    @BindView(R.id.tv_fourteenth_area)
    TextView mTvFourteenth;

    /**
     * Tappable containers, one per area. setTeacherViewVisible and setTeacherViewHide switch their
     * visibility all together, and their clicks go to onOndutyTeacherClick.
     */
    @BindView(R.id.ll_first_area)
    LinearLayout mLLFirst;
    @BindView(R.id.ll_second_area)
    LinearLayout mLLSecond;
    @BindView(R.id.ll_third_area)
    LinearLayout mLLThird;
    @BindView(R.id.ll_fourth_area)
    LinearLayout mLLFourth;
    @BindView(R.id.ll_fifth_area)
    LinearLayout mLLFifth;
    @BindView(R.id.ll_sixth_area)
    LinearLayout mLLSixth;
    @BindView(R.id.ll_seventh_area)
    LinearLayout mLLSeventh;
    @BindView(R.id.ll_eighth_area)
    LinearLayout mLLEighth;
    @BindView(R.id.ll_ninth_area)
    LinearLayout mLLNinth;
    @BindView(R.id.ll_tenth_area)
    LinearLayout mLLTenth;
    @BindView(R.id.ll_eleventh_area)
    LinearLayout mLLEleventh;
    @BindView(R.id.ll_twelfth_area)
    LinearLayout mLLTwelfth;
    @BindView(R.id.ll_thirteenth_area)
    LinearLayout mLLThirteenth;
    @BindView(R.id.ll_fourteenth_area)
    LinearLayout mLLFourteenth;


    /**
     * The day being shown. It is passed to DateTimeUtil.getDateStrAndWeek for the label and to the
     * request. The picker writes it as year-month-day with the month and day zero-padded.
     */
    private String mCurrentDate;
    /**
     * Only the latest loading dialog is held here. getOnDuty closes one that is still open before
     * replacing it, and the request callbacks dismiss whichever dialog the field holds when they
     * run.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * The call dialog last built. It is kept so that a new area tap can dismiss it before building
     * another, and so that the onCall callback can close it.
     */
    CallOndutyTeacherDialog dialog;
    /**
     * Maps an area number string ("1" to "14") to the teacher on duty there for mCurrentDate.
     * getOnDuty replaces it with an empty map, setDataToView fills it, and showDialog reads it.
     */
    HashMap<String, OndutyTeacher> mMapList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(OnDutyActivity.this, R.layout.activity_on_duty, R.color.top_bar_bg);
        // initView writes to the bound date label, so it must run after the layout is set.
        initView();
    }

    private void initView() {
        // Today is loaded on open, and any date picked later reuses the same getOnDuty path.
        mCurrentDate = DateTimeUtil.getCurrentDate();
        mTvDate.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
        getOnDuty(mCurrentDate);
    }

    @OnClick({R.id.back, R.id.date, R.id.onduty_record})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.date://日期选择
                // The picker opens on the date held in c. That is the moment the activity was
                // created until the first pick, and after that the last picked day.
                new DatePickerDialog(OnDutyActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Storing the picked day in c makes the picker reopen on that date instead
                        // of the original one.
                        c.set(year, month, dayOfMonth);
                        // The picker's month is zero-based, so it is raised by one before padding.
                        // For example, month 8 and day 5 become the parts "09" and "05", while
                        // values of ten or more are used as they are.
                        mCurrentDate = year + "-" + ((month + 1) >= 10 ? (month + 1) : ("0" + (month + 1))) + "-" + (dayOfMonth >= 10 ? dayOfMonth : ("0" + dayOfMonth));
                        mTvDate.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
                        // A new pick starts a fresh request, which first clears the previous day's
                        // areas.
                        getOnDuty(mCurrentDate);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.onduty_record://值班记录
                startActivity(new Intent(OnDutyActivity.this, OndutyRecordListActivity.class));
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ll_twelfth_area, R.id.ll_second_area, R.id.ll_fourteenth_area, R.id.ll_first_area, R.id.ll_ninth_area, R.id.ll_sixth_area, R.id.ll_fifth_area,
            R.id.ll_eighth_area, R.id.ll_eleventh_area, R.id.ll_tenth_area, R.id.ll_seventh_area, R.id.ll_third_area, R.id.ll_thirteenth_area, R.id.ll_fourth_area})
    public void onOndutyTeacherClick(View v) {
        // Each container maps to the key its ordinal names. This is the same key setDataToView
        // stores the teacher under, so a tap finds the teacher drawn in that area.
        switch (v.getId()) {
            case R.id.ll_first_area:
                showDialog("1");
                break;
            case R.id.ll_second_area:
                showDialog("2");
                break;
            case R.id.ll_third_area:
                showDialog("3");
                break;
            case R.id.ll_fourth_area:
                showDialog("4");
                break;
            case R.id.ll_fifth_area:
                showDialog("5");
                break;
            case R.id.ll_sixth_area:
                showDialog("6");
                break;
            case R.id.ll_seventh_area:
                showDialog("7");
                break;
            case R.id.ll_eighth_area:
                showDialog("8");
                break;
            case R.id.ll_ninth_area:
                showDialog("9");
                break;
            case R.id.ll_tenth_area:
                showDialog("10");
                break;
            case R.id.ll_eleventh_area:
                showDialog("11");
                break;
            case R.id.ll_twelfth_area:
                showDialog("12");
                break;
            case R.id.ll_thirteenth_area:
                showDialog("13");
                break;
            case R.id.ll_fourteenth_area:
                showDialog("14");
                break;
            default:
                break;
        }
    }

    private void showDialog(String areaNo) {
        // mMapList is created by getOnDuty, which runs from onCreate, so it is not null here. An
        // area with no teacher for the day returns null, and the tap does nothing.
        OndutyTeacher ondutyTeacher = mMapList.get(areaNo);

        //判断老师手机号
        if (ondutyTeacher != null && ondutyTeacher.getUserMobile() != null) {
            // A teacher whose mobile equals the value getUserMobile returns is the current user.
            // That user is sent to create a duty record instead of being offered a call to their
            // own number.
            if (ondutyTeacher.getUserMobile().equals(getUserMobile())) {//当前老师
                startActivity(new Intent(OnDutyActivity.this, CreateOndutyRecordActivity.class));
            } else {
                //调起拨号
                if (dialog != null && dialog.isShowing()) {
                    // Dismissing first keeps at most one call dialog on screen before the field is
                    // pointed at the new one.
                    dialog.dismiss();
                }

                // The dialog gets the teacher's name, number and portrait path, and the callback
                // set below decides what its two actions do.
                dialog = new CallOndutyTeacherDialog(OnDutyActivity.this, getWindowManager(), ondutyTeacher.getUserName(), ondutyTeacher.getUserMobile(), ondutyTeacher.getUserHeadPortrait());
                dialog.setDialogCallback(new CallOndutyTeacherDialog.DialogCallback() {
                    @Override
                    public void onCall(String tel) {
                        // Dialing may only start a permission request, but the dialog closes
                        // either way.
                        requestCallPhone(tel);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCopy(String tel) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The number serves as both the clip's label and its text. The dialog
                        // stays open after copying.
                        cmb.setPrimaryClip(ClipData.newPlainText(tel, tel));
                        ToastUtil.toShortToast(getBaseContext(), "电话号码已复制");
                    }
                });

                dialog.show();
            }
        }
    }


    /**
     * 拨号请求方法
     */
    public void requestCallPhone(String tel) {
        // With CALL_PHONE granted, ACTION_CALL places the call at once instead of opening the
        // dialer. Without it, a request goes out under CALL_PHONE_REQUEST_CODE, and the answer
        // arrives in onRequestPermissionsResult, which does not dial by itself.
        if (checkPermission(getBaseContext(), Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            // FLAG_ACTIVITY_NEW_TASK starts the call activity in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            requestPermission(Manifest.permission.CALL_PHONE, CALL_PHONE_REQUEST_CODE);
        }
    }


    /**
     * ------------------动态获取权限------------------------
     */
    public static final int CALL_PHONE_REQUEST_CODE = 10000;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the call-permission code is handled here, and any other code goes on to the
        // superclass.
        switch (requestCode) {
            case CALL_PHONE_REQUEST_CODE://拨号（判断授权信息）
                // The whole condition is true exactly when the first result is granted or there is
                // none (an interrupted request). In that case nothing is done, and the user taps
                // call again to dial. Any other result shows the dialog that points to the settings
                // page.
                if (grantResults.length == 0 || (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[0] == PackageManager.PERMISSION_DENIED)
                        || grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户选择了授权
                } else {//用户拒绝授权-弹出提示框
                    AlertDialog.Builder builder = new AlertDialog.Builder(OnDutyActivity.this);
                    builder.setTitle("无法拨打电话")
                            .setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。")
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opening settings can throw, for instance when no activity
                                    // handles the intent. The exception is only printed, and the
                                    // dialog closes as usual after the positive button.
                                    try {
                                        // The package URI makes the settings screen open on this
                                        // app's own details page.
                                        Uri packageURI = Uri.parse("package:" + getPackageName());
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void getOnDuty(String date) {
        // A loading dialog still showing from an earlier date is closed before the field is
        // replaced, so the old one is not left open behind the new one.
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }

        mLoadingDialog = new LoadingDialog(OnDutyActivity.this, "加载中");
        mLoadingDialog.show();

        // The map is replaced before the request is sent, so area taps made while loading find no
        // teacher.
        mMapList = new HashMap<>();
        // The areas are blanked too, so an area the new date leaves out shows no earlier teacher.
        TextView[] names = {mTvFirst, mTvSecond, mTvThird, mTvFourth, mTvFifth, mTvSixth, mTvSeventh, mTvEighth, mTvNinth, mTvTenth, mTvEleventh, mTvTwelfth, mTvThirteenth, mTvFourteenth};
        ImageView[] avatars = {mIvFirst, mIvSecond, mIvThird, mIvFourth, mIvFifth, mIvSixth, mIvSeventh, mIvEighth, mIvNinth, mIvTenth, mIvEleventh, mIvTwelfth, mIvThirteenth, mIvFourteenth};
        // One index walks both arrays, so names and avatars must list the areas in the same order
        // and have the same length.
        for (int i = 0; i < names.length; i++) {
            names[i].setText("");
            // Clearing through Glide also cancels any avatar load still pending for that view, so
            // a late image from the earlier date does not land in it.
            Glide.with(this).clear(avatars[i]);
        }

        RequestUtils.getInstance().getOnDutyTeacher(date, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getOnDutyTeacher===========" + "date:" + date + "----" + result.toString());
                // The response can arrive after the activity is gone, and returning here keeps it
                // from touching the views.
                if (isDestroyed()) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw JSONException when a key is missing. A response
                    // without statusHint therefore ends in the catch even when statusCode is 1.
                    int statusCode = jsonObject.getInt("statusCode");// 值为1代表成功
                    String statusHint = jsonObject.getString("statusHint");// 对statusCode的语言文字解释

                    if (statusCode == 1) {
                        // A null or missing data field hides every area. A present array, even an
                        // empty one, shows all fourteen, and areas that got no teacher stay blank.
                        if (!jsonObject.isNull("data")) {
                            JSONArray repeatRuleArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < repeatRuleArray.length(); i++) {
                                JSONObject jo = repeatRuleArray.getJSONObject(i);
                                String s = jo.toString();
                                // Each element is turned back into text so that fastjson can map
                                // it onto the OndutyTeacher bean.
                                OndutyTeacher ondutyTeacher = JSON.parseObject(s, OndutyTeacher.class);
                                // Items are placed in array order, so when two share an area
                                // number the later one wins in both the views and the map.
                                setDataToView(ondutyTeacher);
                            }
                            // Visibility is set once after the loop, when every teacher has been
                            // placed.
                            setTeacherViewVisible();
                        } else {
                            setTeacherViewHide();
                        }
                    } else {
                        // For any statusCode other than 1, only the server's hint is shown.
                        // Visibility keeps whatever it was before, and the areas stay blank.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // If the JSON fails to parse, the map and the areas stay empty and the
                    // visibility keeps its earlier state.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getOnDutyTeacher-onError===========" + ex.toString());
                // A failed request closes the loading dialog here, while onFinished closes it on
                // the success and cancel paths.
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getOnDutyTeacher-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getOnDutyTeacher-onFinished===========");
                // This is the only place the success and cancel paths close the loading dialog. It
                // reads the field as it is now, which is the dialog from the latest getOnDuty
                // call.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Used when the response has no data. The areas keep their blanked content but take no space,
     * because GONE removes them from the layout.
     */
    private void setTeacherViewHide() {
        mLLFirst.setVisibility(View.GONE);
        mLLSecond.setVisibility(View.GONE);
        mLLThird.setVisibility(View.GONE);
        mLLFourth.setVisibility(View.GONE);
        mLLFifth.setVisibility(View.GONE);
        mLLSixth.setVisibility(View.GONE);
        mLLSeventh.setVisibility(View.GONE);
        mLLEighth.setVisibility(View.GONE);
        mLLNinth.setVisibility(View.GONE);
        mLLTenth.setVisibility(View.GONE);
        mLLEleventh.setVisibility(View.GONE);
        mLLTwelfth.setVisibility(View.GONE);
        mLLThirteenth.setVisibility(View.GONE);
        mLLFourteenth.setVisibility(View.GONE);
    }

    /**
     * All fourteen areas are shown whether or not each one got a teacher in this response.
     */
    private void setTeacherViewVisible() {
        mLLFirst.setVisibility(View.VISIBLE);
        mLLSecond.setVisibility(View.VISIBLE);
        mLLThird.setVisibility(View.VISIBLE);
        mLLFourth.setVisibility(View.VISIBLE);
        mLLFifth.setVisibility(View.VISIBLE);
        mLLSixth.setVisibility(View.VISIBLE);
        mLLSeventh.setVisibility(View.VISIBLE);
        mLLEighth.setVisibility(View.VISIBLE);
        mLLNinth.setVisibility(View.VISIBLE);
        mLLTenth.setVisibility(View.VISIBLE);
        mLLEleventh.setVisibility(View.VISIBLE);
        mLLTwelfth.setVisibility(View.VISIBLE);
        mLLThirteenth.setVisibility(View.VISIBLE);
        mLLFourteenth.setVisibility(View.VISIBLE);
    }


    /**
     * Set to the current moment when the activity is created and updated by each pick in the date
     * picker. onClick reads it for the picker's starting date.
     */
    Calendar c = Calendar.getInstance();


    /**
     * The area number picks the view pair and the map key. A null or unknown number, such as "0"
     * or "15", matches no branch, so that teacher is neither shown nor reachable by a tap.
     */
    private void setDataToView(OndutyTeacher ondutyTeacher) {
        if ("1".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvFirst, mIvFirst, ondutyTeacher);
            mMapList.put("1", ondutyTeacher);
        } else if ("2".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvSecond, mIvSecond, ondutyTeacher);
            mMapList.put("2", ondutyTeacher);
        } else if ("3".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvThird, mIvThird, ondutyTeacher);
            mMapList.put("3", ondutyTeacher);
        } else if ("4".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvFourth, mIvFourth, ondutyTeacher);
            mMapList.put("4", ondutyTeacher);
        } else if ("5".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvFifth, mIvFifth, ondutyTeacher);
            mMapList.put("5", ondutyTeacher);
        } else if ("6".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvSixth, mIvSixth, ondutyTeacher);
            mMapList.put("6", ondutyTeacher);
        } else if ("7".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvSeventh, mIvSeventh, ondutyTeacher);
            mMapList.put("7", ondutyTeacher);
        } else if ("8".equals(ondutyTeacher.getAreaNo())) {
            mMapList.put("8", ondutyTeacher);
            setIvAndTv(mTvEighth, mIvEighth, ondutyTeacher);
        } else if ("9".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvNinth, mIvNinth, ondutyTeacher);
            mMapList.put("9", ondutyTeacher);
        } else if ("10".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvTenth, mIvTenth, ondutyTeacher);
            mMapList.put("10", ondutyTeacher);
        } else if ("11".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvEleventh, mIvEleventh, ondutyTeacher);
            mMapList.put("11", ondutyTeacher);
        } else if ("12".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvTwelfth, mIvTwelfth, ondutyTeacher);
            mMapList.put("12", ondutyTeacher);
        } else if ("13".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvThirteenth, mIvThirteenth, ondutyTeacher);
            mMapList.put("13", ondutyTeacher);
        } else if ("14".equals(ondutyTeacher.getAreaNo())) {
            setIvAndTv(mTvFourteenth, mIvFourteenth, ondutyTeacher);
            mMapList.put("14", ondutyTeacher);
        }
    }

    /**
     * The image address is DemoApplication.getSystemPath() followed by the teacher's portrait
     * path. Any failed load falls back to the circular default avatar, and CircleCrop rounds
     * successful loads to match it.
     */
    private void setIvAndTv(TextView tv, ImageView iv, OndutyTeacher ondutyTeacher) {
        Glide.with(this).load(DemoApplication.getSystemPath() + ondutyTeacher.getUserHeadPortrait())
                .apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.default_avatar_circle))
                .into(iv);

        // A null name leaves the label empty, since TextView shows null text as nothing.
        tv.setText(ondutyTeacher.getUserName());
    }
}
