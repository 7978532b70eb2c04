/*
 * Shows the on-duty teacher of each of fourteen areas for a chosen date, fetched over the network
 * and written into fixed avatar, name and row views. getOnDuty resets the stored teachers and the
 * area views, shows a loading dialog, then parses each data item into an OndutyTeacher.
 * setDataToView writes each teacher into its area's views and into mMapList, keyed by area number.
 * Tapping an area row looks up that map: the teacher whose mobile matches getTeacherAccount()
 * opens CreateOndutyRecordActivity, and anyone else gets a dialog to call or copy the number.
 * Placing a call needs CALL_PHONE, requested under code 10000 when missing.
 */
package com.calnovo.work.ui.activity.onduty;

import android.Manifest;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class OndutyFragment extends BaseFragment {

    /**
     * The fourteen avatar, name and row fields run in the same ordinal order, so area number n in
     * the data belongs to the nth field of each group.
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
     * Date of the latest request, set by both initView overloads before getOnDuty runs.
     */
    private String mCurrentDate;
    /**
     * Replaced on every getOnDuty call; the callbacks dismiss whichever instance the field holds
     * when they run.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Maps an area number string, "1" to "14", to that area's teacher for the current date. It is
     * created on the first getOnDuty, which onCreateView triggers, and emptied at the start of
     * each later request.
     */
    HashMap<String, OndutyTeacher> mMapList;
    /**
     * Holds the call dialog for one teacher at a time; showDialog replaces it.
     */
    CallOndutyTeacherDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onduty, container, false);
        // Views must be bound before initView, because getOnDuty writes to the area views straight
        // away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mCurrentDate = DateTimeUtil.getCurrentDate();
        getOnDuty(mCurrentDate);
    }

    /**
     * Reloads for another date. Call it only after onCreateView, since getOnDuty touches the bound
     * views.
     */
    public void initView(String date) {
        mCurrentDate = date;
        getOnDuty(mCurrentDate);
    }

    @OnClick({R.id.ll_eighth_area, R.id.ll_eleventh_area, R.id.ll_fifth_area, R.id.ll_first_area, R.id.ll_fourteenth_area, R.id.ll_fourth_area, R.id.ll_ninth_area, R.id.ll_second_area, R.id.ll_seventh_area, R.id.ll_sixth_area, R.id.ll_tenth_area, R.id.ll_third_area, R.id.ll_thirteenth_area, R.id.ll_twelfth_area})
    public void onOndutyTeacherClick(View view) {
        // Turns the tapped row's id into the area number key used by mMapList; for example
        // ll_third_area becomes "3".
        switch (view.getId()) {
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
        }
    }

    private void showDialog(String areaNo) {
        // Null when the latest response had no teacher for this area, or has not arrived yet. The
        // tap then does nothing, as it also does when the mobile is null.
        OndutyTeacher ondutyTeacher = mMapList.get(areaNo);
        if (ondutyTeacher != null && ondutyTeacher.getUserMobile() != null) {
            // The teacher is matched by comparing this mobile with the account string.
            if (ondutyTeacher.getUserMobile().equals(getTeacherAccount())) {
                //如果是当前登录老师，点击跳转创建值日记录页面
                startActivity(new Intent(getActivity(), CreateOndutyRecordActivity.class));
            } else {
                //弹出拨打/复制电话的对话框
                if (dialog != null && dialog.isShowing()) {
                    // A showing dialog is closed before the field is overwritten, so no earlier
                    // dialog stays on screen unreachable.
                    dialog.dismiss();
                }
                dialog = new CallOndutyTeacherDialog(getActivity(), getActivity().getWindowManager(), ondutyTeacher.getUserName(), ondutyTeacher.getUserMobile(), ondutyTeacher.getUserHeadPortrait());
                dialog.setDialogCallback(new CallOndutyTeacherDialog.DialogCallback() {
                    @Override
                    public void onCall(String mobile) {
                        // The dialog closes even when only a permission request was started, so
                        // after a grant the user must tap again to call.
                        requestCallPhone(mobile);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCopy(String text) {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The number is used both as the clip label and as its text.
                        cmb.setPrimaryClip(ClipData.newPlainText(text, text));

                        ToastUtil.toShortToast(getContext(), "电话号码已复制");
                    }
                });
                dialog.show();
            }
        }
    }

    public void requestCallPhone(String phone) {
        // With the permission granted the call starts directly; otherwise the request code 10000
        // ties the answer to onRequestPermissionsResult.
        if (checkPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            // NEW_TASK is set on the call intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            requestPermission(Manifest.permission.CALL_PHONE, 10000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes are passed to the superclass unchanged.
        if (requestCode == 10000) {
            // Only an explicit denial shows the dialog. An empty result array, which the platform
            // returns for an interrupted request, and a grant both do nothing here.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // The dialog explains that the phone permission is off. Cancel just closes it, and
                // confirm opens this app's system settings page.
                new AlertDialog.Builder(getActivity()).setTitle("无法拨打电话").setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Any failure to open the settings page is printed, not thrown, so the
                            // fragment keeps running.
                            Uri packageUri = Uri.parse("package:" + getActivity().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 根据日期获取值日老师
     */
    public void getOnDuty(final String date) {
        // A loading dialog still showing from an earlier request is closed first, so overlapping
        // date changes leave one overlay.
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(getActivity(), "加载中");
        mLoadingDialog.show();
        // Resetting the map means a tap during loading finds no teacher rather than one from the
        // previous date.
        if (mMapList == null) {
            mMapList = new HashMap<>();
        } else {
            mMapList.clear();
        }
        // The areas are blanked too, so an area the new date leaves out shows no earlier teacher.
        TextView[] names = {mTvFirst, mTvSecond, mTvThird, mTvFourth, mTvFifth, mTvSixth, mTvSeventh, mTvEighth, mTvNinth, mTvTenth, mTvEleventh, mTvTwelfth, mTvThirteenth, mTvFourteenth};
        ImageView[] avatars = {mIvFirst, mIvSecond, mIvThird, mIvFourth, mIvFifth, mIvSixth, mIvSeventh, mIvEighth, mIvNinth, mIvTenth, mIvEleventh, mIvTwelfth, mIvThirteenth, mIvFourteenth};
        // Both arrays hold fourteen entries in area order, so index i clears the name and avatar
        // of area i+1.
        for (int i = 0; i < names.length; i++) {
            names[i].setText("");
            // Clearing through Glide also cancels any avatar load still pending for that view, so
            // a late image cannot land after the reset.
            Glide.with(this).clear(avatars[i]);
        }
        RequestUtils.getInstance().getOnDutyTeacher(date, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getOnDutyTeacher===========date:" + date + "----" + result.toString());
                // A detached fragment has no context for toasts or views, so the response is
                // dropped.
                if (getActivity() == null) {
                    return;
                }
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    // A missing statusCode or statusHint throws JSONException, which is caught
                    // below, leaving the areas blank.
                    int state = object.getInt("statusCode");
                    String msg = object.getString("statusHint");

                    // Any status other than 1 shows the server's statusHint as a toast and leaves
                    // the areas blank.
                    if (state == 1) {
                        // A null data field hides every area row. A data array that is present but
                        // empty still makes all rows visible, with blank images and names.
                        if (!object.isNull("data")) {
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // Each item is converted back to text and mapped onto
                                // OndutyTeacher with fastjson.
                                OndutyTeacher ondutyTeacher = JSON.parseObject(jsonObject.toString(), OndutyTeacher.class);
                                setDataToView(ondutyTeacher);
                            }
                            // Rows are shown only after every item has been applied.
                            setTeacherViewVisible();
                        } else {
                            setTeacherViewHide();
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), msg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON leaves the blanks written before the request; onFinished
                    // still closes the loading dialog.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getOnDutyTeacher-onError===========" + ex.toString());
                if (getActivity() == null) {
                    return;
                }
                // The dialog is closed at once here, and onFinished, which runs last, closes it
                // again.
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // A cancelled request is only logged; the loading dialog is closed in onFinished.
                Log.d("BaseFragment", "getOnDutyTeacher-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getOnDutyTeacher-onFinished===========");
                // This callback has no getActivity() check, and it only touches the dialog.
                mLoadingDialog.dismissDelayed400ms();
            }
        });
    }


    /**
     * Used when the response carries no data field, so no empty area rows are left on screen.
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
     * 按区域编号（1-14）显示对应值日老师，并记录到 mMapList
     */
    private void setDataToView(OndutyTeacher ondutyTeacher) {
        // An area number outside "1" to "14", or a null one, matches no branch, so the teacher is
        // neither shown nor stored. A repeated area number overwrites both the views and the map
        // entry, so the last item wins.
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
            // The map is updated before the views here, unlike the other branches, but the end
            // state is the same.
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

    private void setIvAndTv(TextView textView, ImageView imageView, OndutyTeacher ondutyTeacher) {
        // The avatar URL is DemoApplication.getSystemPath() followed by the teacher's head
        // portrait path. The image is cropped to a circle, and default_avatar_circle is shown if
        // the load fails.
        Glide.with(this)
                .load(DemoApplication.getSystemPath() + ondutyTeacher.getUserHeadPortrait())
                .apply(new RequestOptions().transform(new CircleCrop()).error(R.drawable.default_avatar_circle))
                .into(imageView);

        // The name shown is the teacher's user name as received.
        textView.setText(ondutyTeacher.getUserName());
    }

}
