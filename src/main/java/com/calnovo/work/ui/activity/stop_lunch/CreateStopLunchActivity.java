/*
 * Collects a meal-stop request for one or more students and submits it for the current teacher.
 * The user picks students through a child activity, a date through a picker that starts at the
 * next day, and a meal type from a three-item list. Each choice is held in fields that
 * createStopLunch later sends. Confirm checks the type and student fields before any request runs.
 * On success it raises a refresh flag on the record list and offers to add another.
 */
package com.calnovo.work.ui.activity.stop_lunch;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.Student;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ChooseStudentActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CreateStopLunchActivity extends BaseActivity {
    @BindView(R.id.tv_stu)
    TextView mTvStuName;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_stop_type)
    TextView mTvType;

    /**
     * Built once in initView; its handler writes the picked date back into mCurrentDate and into
     * the date label.
     */
    private CustomDatePicker mDatePicker;
    public static final int CHOOSE_STU_REQUEST_CODE = 10;  //选取学生
    public static final String STU_IDS = "STU_IDS";
    String mStudentNames;  //选取学生名字
    /**
     * Both strings are comma-joined from the last chosen list. mStudentIds stays null until the
     * first result arrives, and it is the value sent as the student list.
     */
    String mStudentIds;  //选取学生id
    /**
     * Starts as the next day in yyyy-MM-dd form; this field, not the label text, is the date sent
     * with the request.
     */
    String mCurrentDate;  //选取开始日
    List<Student> mStudentList;
    LoadingDialog loadingDailog;

    /**
     * Holds -1 until a type is picked, and confirm refuses to submit while it does; otherwise it
     * holds one of the TYPE_ constants below.
     */
    int stopType;   //停餐类型

    public final static int TYPE_BREAKFAST = 1;   //类型早餐
    public final static int TYPE_LUNCH = 2;   //类型午餐
    public final static int TYPE_BREAKFAST_AND_LUNCH = 3;   //类型早餐和午餐


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_create_stop_lunch, R.color.top_bar_bg);
        initView();

    }

    private void initView() {
        mStudentNames = "";
        // Defaults to the next day, so the form can be submitted without ever opening the picker.
        mCurrentDate = DateTimeUtil.getCurrentDateNextDay("yyyy-MM-dd");
        mStudentList = new ArrayList<>();
        mTvDate.setText(DateTimeUtil.getWeekStr(DateTimeUtil.getCurrentDateNextDay("yyyy-MM-dd")));

        // The bounds passed here are the next day as the start and a fixed far-off time as the
        // end.
        mDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker hands back yyyy-MM-dd HH:mm; the first ten characters are the date
                // part kept for the request.
                mCurrentDate = time.substring(0, 10);
                mTvDate.setText(DateTimeUtil.getWeekStr(mCurrentDate));
            }
        }, DateTimeUtil.getCurrentDateNextDay("yyyy-MM-dd HH:mm"), "2040-12-31 23:59"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        mDatePicker.showSpecificTime(false, false); // 不显示时和分
        mDatePicker.setIsLoop(false); // 不允许循环滚动


        // Set to the unpicked marker, so confirm demands a type before submitting.
        stopType = -1;


    }

    @OnClick({R.id.back, R.id.rl_stu_next, R.id.tv_confirm, R.id.rl_stop_date, R.id.rl_stop_type_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_stu_next:
                //选择学生
                Intent intent = new Intent(CreateStopLunchActivity.this, ChooseStudentActivity.class);
                // Passes the current comma-joined ids under the STU_IDS key; this is null before
                // any choice.
                intent.putExtra("STU_IDS", mStudentIds);
                intent.putExtra("STU_IDS", mStudentIds);

                startActivityForResult(intent, CHOOSE_STU_REQUEST_CODE);
                break;
            case R.id.tv_confirm:
                // Checks run in order: type, then list size, then the name label. Any failure
                // shows a toast and returns before a request is made.
                if (stopType == -1) {
                    ToastUtil.toShortToast(this, "请选择停餐类型");
                    return;
                }
                // A result with no list leaves mStudentList empty, so the size check sees no
                // students.
                if (mStudentList.size() == 0) {
                    ToastUtil.toShortToast(this, "请选择要停餐的学生");
                    return;
                }
                if (mTvStuName.getText().toString().length() == 0) {
                    ToastUtil.toShortToast(this, "请选择要停餐的学生");
                    return;
                }

                createStopLunch();

                break;
            case R.id.rl_stop_date:
                // Hands the picker the label's first ten characters as its starting selection.
                mDatePicker.show(mTvDate.getText().toString().substring(0, 10));
                break;
            case R.id.rl_stop_type_next:
                showListDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择结果返回
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_STU_REQUEST_CODE) {
            // The chooser returns its selection as a JSON array string under CHOOSE_STUDENT, which
            // is parsed into Student objects.
            mStudentList = JSONArray.parseArray(data
                    .getStringExtra("CHOOSE_STUDENT"), Student.class);
            mStudentNames = "";
            mStudentIds = "";
            if (mStudentList != null) {
                // Appends a comma after every entry except the last. For students A and B with ids
                // 7 and 9, this gives names A,B and ids 7,9.
                for (int i = 0; i < mStudentList.size(); i++) {
                    if (i == mStudentList.size() - 1) {
                        mStudentNames = mStudentNames
                                + mStudentList.get(i).getStudentName();
                        mStudentIds = mStudentIds
                                + mStudentList.get(i).getStudentId();
                    } else {
                        mStudentNames = mStudentNames
                                + mStudentList.get(i).getStudentName() + ",";
                        mStudentIds = mStudentIds
                                + mStudentList.get(i).getStudentId() + ",";
                    }
                }
                mTvStuName.setText(stringIsNull(mStudentNames));
            } else {
                // Keeps mStudentList non-null; the names label is not changed in this branch.
                mStudentList = new ArrayList<>();
            }
        }

    }


    private void showListDialog() {
        final String[] listItems = new String[]{"早餐", "午餐", "早午餐"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(CreateStopLunchActivity.this);
        listDialog.setTitle("请选择停餐类型");
        listDialog.setItems(listItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The item index maps to a type constant: 0 is breakfast, 1 is lunch, 2 is both.
                // The label shows the chosen item's text.
                if (which == 0) {
                    mTvType.setText(listItems[0]);
                    stopType = TYPE_BREAKFAST;
                } else if (which == 1) {
                    mTvType.setText(listItems[1]);
                    stopType = TYPE_LUNCH;
                } else if (which == 2) {
                    mTvType.setText(listItems[2]);
                    stopType = TYPE_BREAKFAST_AND_LUNCH;
                }
            }
        });
        listDialog.create().show();
    }


    private void createStopLunch() {
        // A new dialog is made for each submit and closed in onFinished.
        loadingDailog = new LoadingDialog(this, "正在提交...");
        loadingDailog.show();
        // Sends the teacher id, the yyyy-MM-dd date, the type constant and the comma-joined ids.
        RequestUtils.getInstance().createStopLunch(getTeacherId(), mCurrentDate, stopType, mStudentIds, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createStopLunch_result==========" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int rsCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // statusCode 1 means the entry was created. Any other code shows the server's
                    // statusHint as a toast and leaves the form as it was.
                    if (rsCode == 1) {
                        // Raised before the dialog opens, so it is set whether the user stays or
                        // leaves.
                        StopLunchRecordListActivity.isRefresh = true;
                        showDialog();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    // A malformed body is only logged; no toast or dialog follows.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createStopLunch-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createStopLunch-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                // xUtils runs this after success, error or cancel, so the loading dialog closes in
                // each case.
                loadingDailog.dismiss();
                Log.d(TAG, "createStopLunch-onFinished===========");
            }
        });
    }

    /**
     * Choosing to continue only closes the dialog, so the students, date and type from the last
     * submit stay filled in for the next one.
     */
    public void showDialog() {
        final HintDailog dailog = new HintDailog(this);
        dailog.setContent("新增成功，是否继续新增停餐？");
        dailog.setNeedOutAnim(false);
        dailog.setOnNoBtnClickListener("不了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
                // Declining also closes the activity.
                finish();
            }
        });
        dailog.setOnYesBtnClickListener("继续新增", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dailog.dismiss();
            }
        });
        dailog.show();
    }

}
