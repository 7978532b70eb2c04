/*
 * Shows one day's student bus exception records, filtered by class, and lets a teacher call the
 * people tied to a record, view a record's photo, open a screen to add a follow-up and delete
 * their own follow-ups. Start-up loads today's records with class number -1, meaning all classes,
 * and builds a two-column class picker popup whose grades come from a separate request. The chosen
 * date and class number live in fields, so picking a date or class, deleting a follow-up or coming
 * back with isRefresh set all reload through getStuBusError with that same pair. Each reload
 * empties mList in place, and the one adapter, created on the first successful load, keeps showing
 * that same list object.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.luck.picture.lib.tools.ScreenUtils;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.PopupWindowLeftListAdapter;
import com.calnovo.work.adapter.PopupWindowRightListAdapter;
import com.calnovo.work.adapter.StuBusErrorListAdapter;
import com.calnovo.work.bean.GradeBean;
import com.calnovo.work.bean.StuBusErrorMsg;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class StuBusErrorMsgActivity extends BaseActivity {

    /**
     * Arrow icon that shows packup while the class popup is open and is reset to pull_btn by the
     * popup's dismiss listener.
     */
    @BindView(R.id.iv_choose)
    ImageView mIvChooseClass;
    @BindView(R.id.tv_choose_class)
    TextView mTvChooseClass;
    @BindView(R.id.date)
    TextView mTvDate;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Background view made visible when the popup opens and hidden again in onDismiss.
     */
    @BindView(R.id.v_bg)
    View mViewBg;

    /**
     * The left adapter lists grades; the right adapter lists the classes of one grade and is
     * rebuilt each time a grade other than the first row is tapped.
     */
    PopupWindowLeftListAdapter mLeftListAdapter;
    PopupWindowRightListAdapter mRightListAdapter;

    /**
     * After a successful class request, index 0 is always the "全部班级" row added ahead of the
     * server's grades, so position 0 in the left list means no class filter.
     */
    ArrayList<GradeBean> mGradeList;

    /**
     * Created once in initPopupWindow and only toggled afterwards by the choose-class button.
     */
    PopupWindow popupWindow;
    ListView   rightLV;
    ListView   leftLV;

    StuBusErrorListAdapter mAdapter;
    /**
     * The adapter is handed this same list instance, so it is never reassigned after creation,
     * only cleared and refilled before notifyDataSetChanged.
     */
    List<StuBusErrorMsg> mList;

    /**
     * Seeds the date picker, starting at the current time and moved to each picked day.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Date string sent with every record request, in the zero-padded year-month-day form built in
     * onDateSet.
     */
    private String mCurrentDate;
    /**
     * -1 stands for all classes; any other value is a class number taken from the right-hand list.
     */
    private int    mCurrentClassNum;
    LoadingDialog loadingDialog;

    /**
     * Static flag read and cleared in onRestart; when it is true the list reloads with the current
     * date and class.
     */
    public static boolean isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound views, so it has to run after the layout is set here.
        setContentViewAndStatusBar(this, R.layout.activity_stu_bus_error_msg, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mCurrentDate = DateTimeUtil.getCurrentDate();
        mTvDate.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Start with no class filter so the first load covers every class for today.
        mCurrentClassNum = -1;
        getStuBusError(mCurrentDate,mCurrentClassNum);
        getDeviceDensity(this);
        // Building the popup also starts the class list request, so the picker fills in
        // asynchronously.
        initPopupWindow();
    }

    @OnClick({R.id.back, R.id.date, R.id.ll_choose_class})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:

                finish();
                break;
            case R.id.ll_choose_class:  //点击选择年级按钮

                // A second tap closes the popup, which fires the dismiss listener that hides the
                // background and restores the arrow.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    mIvChooseClass.setImageResource(R.drawable.packup);
                    popupWindow.showAsDropDown(findViewById(R.id.v_line));
                    // Anchored just below the v_line view; the animation style is set after
                    // showing, so it takes effect from the next showing onward.
                    popupWindow.setAnimationStyle(-1);
                    mViewBg.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.date:
                // The picker opens on whatever day the calendar field holds, which is the last day
                // picked.
                DatePickerDialog dialog = new DatePickerDialog(this
                        , new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Keeping calendar in step means the next picker opens on this day.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // Month from the picker is zero-based, so one is added and values below 10
                        // get a leading zero; monthOfYear 2 and dayOfMonth 5 become "-03-05" after
                        // the year.
                        mCurrentDate = year + "-" + (monthOfYear + 1 >= 10 ? (monthOfYear + 1) : ("0" + (monthOfYear + 1))) + "-" + (dayOfMonth >= 10 ? dayOfMonth : ("0" + dayOfMonth));
                        mTvDate.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
                        // A new date clears the class filter back to all classes before reloading.
                        mCurrentClassNum = -1;
                        getStuBusError(mCurrentDate,mCurrentClassNum);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
        }
    }

    /**
     * 初始化PopupWindow
     */
    public void initPopupWindow() {
        popupWindow = new PopupWindow(this);

        // The popup's two lists come from this layout; the left holds grades and the right holds
        // classes.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popup_choose_class, null);

        leftLV = (ListView) view.findViewById(R.id.pop_listview_left);
        rightLV = (ListView) view.findViewById(R.id.pop_listview_right);

        leftLV.setDividerHeight(1);
        rightLV.setDividerHeight(1);
        leftLV.setVerticalScrollBarEnabled(false);  //隐藏滚动条
        rightLV.setVerticalScrollBarEnabled(false); //隐藏滚动条

        rightLV.setBackgroundColor(getResources().getColor(R.color.bg_base));

        popupWindow.setContentView(view);

        // With a background drawable set and focus enabled, touches outside the popup and the back
        // key close it and run onDismiss.
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        popupWindow.setFocusable(true);
        // Half the screen height and the full width; a screen 1920 pixels tall gives a popup 960
        // pixels tall.
        popupWindow.setHeight(ScreenUtils.getScreenHeight(this) * 1 / 2);
        popupWindow.setWidth(ScreenUtils.getScreenWidth(this));

        //popupWindow取消事件监测
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mViewBg.setVisibility(View.GONE);
                mIvChooseClass.setImageResource(R.drawable.pull_btn);

                // Scrolls both lists back to their first rows so the next opening starts at the
                // top.
                leftLV.setSelection(0);
                rightLV.setSelection(0);
            }
        });

        // Until this request succeeds, leftLV has no adapter and the popup shows empty lists.
        getClassList();


    }

    /**
     * Requests the teacher's classes, turns the "data" array into GradeBean objects, puts the
     * all-classes row in front and wires left-list taps to either clear the filter or fill the
     * right list. When statusCode is not 1 only a toast of statusHint appears, and when data is
     * null nothing is built.
     */
    public void getClassList() {
        if (mGradeList != null) mGradeList.clear();
        mGradeList = new ArrayList<GradeBean>();
        RequestUtils.getInstance().getClassList(getTeacherId(), true, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getClassList===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);

                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");

                    if (statusCode == 1) {
                        if (!json.isNull("data")) {
                            // The org.json array is turned back into text so fastjson can map it
                            // onto GradeBean.
                            List<GradeBean> gradeBeans = JSONArray.parseArray(json.getJSONArray("data").toString(), GradeBean.class);
                            // Added even when the server sends no grades, so a present data field
                            // always gives at least this row.
                            mGradeList.add(new GradeBean("全部班级", true));
                            if (gradeBeans != null && gradeBeans.size() > 0) {
                                mGradeList.addAll(gradeBeans);
                            }

                            mLeftListAdapter = new PopupWindowLeftListAdapter(getBaseContext());
                            mLeftListAdapter.setData(mGradeList);
                            // Marks the first row, all classes, as the current grade.
                            mLeftListAdapter.setCurrentGrade(mGradeList.get(0));
                            leftLV.setAdapter(mLeftListAdapter);

                            mLeftListAdapter.setViewItemClickListener(new ViewItemClickListener() {
                                @Override
                                public void click(int position, Object obj) {
                                    GradeBean gradeBean = (GradeBean) obj;
                                    // The all-classes row closes the popup and reloads with -1
                                    // without touching the right list.
                                    if (position == 0) {  //全部班级
                                        popupWindow.dismiss();
                                        mCurrentClassNum = -1;
                                        getStuBusError(mCurrentDate,mCurrentClassNum);
                                        mTvChooseClass.setText(gradeBean.getGradeName());
                                    } else {
                                        // A fresh right adapter is built for each grade tap,
                                        // holding a copy of that grade's class list.
                                        mRightListAdapter = new PopupWindowRightListAdapter(getBaseContext());
                                        List< GradeBean.ClassListBean> classVoList1 = new ArrayList<>();
                                        classVoList1.addAll(gradeBean.getClassList());

                                        mRightListAdapter.setData(classVoList1);
                                        rightLV.setAdapter(mRightListAdapter);

                                        mRightListAdapter.setViewItemClickListener(new ViewItemClickListener() {
                                            @Override
                                            public void click(int position, Object obj) {
                                                GradeBean.ClassListBean classVoListBean = (GradeBean.ClassListBean) obj;
                                                // The tapped class's number becomes the filter for
                                                // this and every later reload until changed.
                                                mCurrentClassNum = classVoListBean.getClassNum();
                                                getStuBusError(mCurrentDate,mCurrentClassNum);
                                                mTvChooseClass.setText(stringIsNull(classVoListBean.getClassName()));
                                                popupWindow.dismiss();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getClassList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getClassList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getClassList-onFinished===========");
            }
        });
    }


    //获取异常跟进列表
    public void  getStuBusError(String date,int classNum){
        // Closing any dialog still open before replacing the field keeps overlapping reloads from
        // leaving one stranded on screen.
        if(loadingDialog!=null&&!loadingDialog.isDismiss())loadingDialog.dismiss();
        loadingDialog = new LoadingDialog(this, "正在加载...");
        loadingDialog.show();

        // Clearing in place, not replacing, keeps the adapter's reference pointing at the list
        // that gets refilled.
        if(mList==null) mList = new ArrayList<>();
        else { mList.clear(); if(mAdapter!=null)mAdapter.notifyDataSetChanged(); }
        Log.d(TAG, "getStuBusError===========" + date);
        RequestUtils.getInstance().getStuBusError(date,classNum,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getStuBusError===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);

                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");

                    if (statusCode == 1) {
                        if (!json.isNull("data")) {
                            // The new rows are appended to the just-cleared list, so the list then
                            // holds only this response.
                            List<StuBusErrorMsg> moreLists = JSONArray.parseArray(json.getJSONArray("data").toString(), StuBusErrorMsg.class);
                            mList.addAll(moreLists);
                            setDataToView();
                        } else {
                            //应答结果中不包含data字段
                            if(mAdapter!=null)mAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // On any status other than 1 the list stays empty and only the server's
                        // hint is shown.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getStuBusError-onError===========" + ex.toString());
                handleException(ex);

                // The dialog closes at once on error; onFinished still runs after this.
                loadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getStuBusError-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getStuBusError-onFinished===========");
                // xUtils calls onFinished after success, error or cancellation, so this is where a
                // cancelled load also releases its dialog.
                loadingDialog.dismissDelayed400ms();
            }
        });
    }

    /**
     * Builds the adapter and its four listeners on the first call only; later calls just notify
     * the adapter, whose data is the same mList. The cast holds because getStuBusError creates
     * mList as an ArrayList.
     */
    private void setDataToView() {
        if(mAdapter==null){
            mAdapter = new StuBusErrorListAdapter();
            mAdapter.setDatas((ArrayList<StuBusErrorMsg>) mList);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setViewItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    StuBusErrorMsg stuBusErrorMsg = (StuBusErrorMsg) obj;
                    String followNames = stuBusErrorMsg.getFollowNames();
                    String followMobiles = stuBusErrorMsg.getFollowMobiles();
                    // Null name or mobile strings become empty arrays, so split is never called on
                    // null.
                    String[] followNameStrs = followNames == null ? new String[0] : followNames.split(",");
                    String[] followMobileStrs = followMobiles == null ? new String[0] : followMobiles.split(",");
                    // Two parallel lists: a display label and the number to dial at the same
                    // index, in the order parent, class teacher, driver, then each follower; names
                    // "A,B" with mobiles "1" give follower rows A with 1 and B with an empty
                    // number.
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<String> phoneNums = new ArrayList<>();
                    names.add(stuBusErrorMsg.getStudentName()+"家长"+"\t\t"+stuBusErrorMsg.getStudentMobile());
                    phoneNums.add(stuBusErrorMsg.getStudentMobile());

                    names.add("班主任"+stuBusErrorMsg.getClassTeacherName()+"\t\t"+stuBusErrorMsg.getClassTeacherMobile());
                    phoneNums.add(stuBusErrorMsg.getClassTeacherMobile());
                    names.add("司机"+stuBusErrorMsg.getDriverName()+"\t\t"+stuBusErrorMsg.getDriverMobile());
                    phoneNums.add(stuBusErrorMsg.getDriverMobile());
                    // Follow names and mobiles are paired by index after splitting on commas. No
                    // names give no follower rows, and a name without a mobile at the same index
                    // gets an empty one.
                    for (int i =0;i<followNameStrs.length;i++) {
                        String followMobile = i < followMobileStrs.length ? followMobileStrs[i] : "";
                        String phoneName = "跟车"+followNameStrs[i]+"\t\t"+followMobile;
                        names.add(phoneName);
                        phoneNums.add(followMobile);
                    }
                    showChooseRouteDialog(names,phoneNums);
                }
            });

            mAdapter.setFollowMsgLongClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    // A long press on a follow-up passes its track id, row position and creator id
                    // to the confirmation dialog, which decides whether deletion may go ahead.
                    StuBusErrorMsg.TrackListBean trackListBean = (StuBusErrorMsg.TrackListBean) obj;
                    showDeleteDialog(trackListBean.getTrackId(),position, trackListBean.getTrackUserId());
                }
            });

            mAdapter.setCreateClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    StuBusErrorMsg stuBusErrorMsg = (StuBusErrorMsg) obj;
                    Intent intent = new Intent(StuBusErrorMsgActivity.this,CreateErrorFollowMsgActivity.class);
                    // RECORD_ID tells the follow-up screen which exception record the new entry
                    // belongs to.
                    intent.putExtra("RECORD_ID",stuBusErrorMsg.getRecordId());
                    startActivity(intent);
                }
            });

            mAdapter.setOnPicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    StuBusErrorMsg stuBusErrorMsg = (StuBusErrorMsg) obj;
                    List<String> imagePathList = new ArrayList<>();
                    // The picture path is the system path prefix followed by the record's
                    // headPortrait value, as a one-item list.
                    imagePathList.add(DemoApplication.getSystemPath()+stuBusErrorMsg.getHeadPortrait());
                    ShowImagesDialog mShowImagesDialog = new ShowImagesDialog(StuBusErrorMsgActivity.this, imagePathList);
                    mShowImagesDialog.setCanceledOnTouchOutside(true);
                    mShowImagesDialog.setMyCurrentItem(position);
                    mShowImagesDialog.show();
                }
            });



        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The tapped index picks both the toast label and the number to dial, so names and phoneNums
     * must stay the same length and order.
     */
    private void showChooseRouteDialog( final ArrayList<String> names, final ArrayList<String> phoneNums){
        String [] items = new String[names.size()];
        names.toArray(items);
        AlertDialog.Builder builder=new AlertDialog.Builder(StuBusErrorMsgActivity.this);
        builder.setTitle("选择电话");
        //两个参数：显示的数据；点击事件
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 处理点击显示的内容
                ToastUtil.toLongToast(getBaseContext(),names.get(which)+ "---"+phoneNums.get(which));
                requestCallPhone(phoneNums.get(which));
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * With CALL_PHONE granted the number is dialled straight away through ACTION_CALL; otherwise
     * the permission is requested with code 10000, which onRequestPermissionsResult handles.
     */
    public void requestCallPhone( String phoneNum){
        boolean permission = checkPermission(this, Manifest.permission.CALL_PHONE);
        if (permission){
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
            // The new-task flag is added to the call intent before it is started.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            requestPermission(Manifest.permission.CALL_PHONE,10000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 10000, the one used in requestCallPhone, is handled here; other codes
        // go to the superclass.
        if (requestCode == 10000){
            // The dialog shows only when the first result is not PERMISSION_GRANTED; an empty
            // result, as from a cancelled request, shows none. The call is not retried after a
            // grant, so the user has to pick the number again.
            if (grantResults.length > 0 && (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[0] != PackageManager.PERMISSION_DENIED) && grantResults[0] != PackageManager.PERMISSION_GRANTED){
                new AlertDialog.Builder(this)
                        .setTitle("无法拨打电话")
                        .setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。")
                        .setNegativeButton("取消",  new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // A package URI for this app opens its system settings details page; a
                            // failure to start it is only printed.
                            Uri packageURI = Uri.parse("package:" + getPackageName());
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }).show();
            }

            // Returning here keeps code 10000 from also reaching the superclass handler.
            return;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onRestart() {
        // Runs when the activity comes back after being stopped, for example after returning from
        // the follow-up screen; the flag is cleared first so each setting causes one reload.
        super.onRestart();
        if(isRefresh){
            isRefresh = false;
            getStuBusError(mCurrentDate,mCurrentClassNum);
        }
    }

    /**
     * Sends the teacher id and track id to delete one follow-up; on statusCode 1 the list reloads
     * for the current date and class, and that reload shows its own loading dialog.
     */
    public void deleteErrorFollowMsg(int trackId, int pos){
        loadingDialog = new LoadingDialog(this, "正在删除...");
        loadingDialog.show();
        RequestUtils.getInstance().deleteErrorFollowMsg(getTeacherId(),trackId,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "deleteErrorFollowMsg===========" + result.toString());
                try {
                    JSONObject json = new JSONObject(result);

                    int statusCode = json.getInt("statusCode");
                    String statusHint = json.getString("statusHint");

                    // The server's hint is shown whatever the status.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        getStuBusError(mCurrentDate,mCurrentClassNum);
                    }else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteErrorFollowMsg-onError===========" + ex.toString());
                handleException(ex);

            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteErrorFollowMsg-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteErrorFollowMsg-onFinished===========");
                // Closes whichever dialog the loadingDialog field holds when the request ends.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * 删除异常跟进信息对话框
     */
    public void showDeleteDialog(final int trackId, final int pos, final int createUserId) {
        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("删除该异常跟进信息？");
        dialog.setNeedOutAnim(false);
        dialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(createUserId == getTeacherId()){
                    deleteErrorFollowMsg(trackId,pos);
                }else {
                    ToastUtil.toShortToast(getBaseContext(),"只能删除自己的异常跟进信息");
                }
            }
        });

        dialog.show();
    }


}
