/*
 * Lets a teacher record that one student of their class will skip a given bus run. onCreate seeds
 * the date with today and the escort type with the first entry, and each click then changes one of
 * the fields that createBusStuException sends. The student list is fetched on the first tap on the
 * student field and kept in mStudentList, so later taps open the picker without a request.
 * Submission is refused until a student is chosen. On a success status the page sets
 * BusRouteAndRecordActivity.isRefresh and closes.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.Student;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.DialogHelper;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 缺乘登记：班主任为本班一个学生登记某天某一趟不乘校车（日期、接送类型、原因、说明）。
 * 提交成功后让 BusRouteAndRecordActivity 返回时刷新。
 */
public class BusStuExceptionActivity extends BaseActivity {

    //接送类型：1：上学接 -1：上学送 2：放学接 -2：放学送
    private static final String[] ESCORT_TYPE_NAMES = {"上学接", "上学送", "放学接", "放学送"};
    /**
     * Parallel to ESCORT_TYPE_NAMES: the position a dialog returns for a name picks the code at
     * the same index, e.g. position 2 (放学接) gives 2 and position 1 gives -1, so both arrays must
     * keep the same order and length.
     */
    private static final int[] ESCORT_TYPES = {1, -1, 2, -2};

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_escort_type)
    TextView tv_escort_type;
    @BindView(R.id.tv_student)
    TextView tv_student;
    @BindView(R.id.et_reason)
    EditText et_reason;
    @BindView(R.id.et_content)
    EditText et_content;

    String mDate;
    /**
     * Starts at 1, matching the first name that onCreate writes into tv_escort_type, so a submit
     * without opening the picker sends 上学接.
     */
    int mEscortType = ESCORT_TYPES[0];
    //0 表示还没选学生
    int mStudentId;
    /**
     * Null until getBusStuList succeeds with a non-empty array; onClick uses this to decide
     * between fetching and showing the picker.
     */
    List<Student> mStudentList;
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_bus_stu_exception);
        // mDate is the value sent on submit; the date picker overwrites it.
        mDate = DateTimeUtil.getCurrentDate();
        tv_date.setText(mDate);
        tv_escort_type.setText(ESCORT_TYPE_NAMES[0]);
    }

    @OnClick({R.id.back, R.id.tv_date, R.id.tv_escort_type, R.id.tv_student, R.id.btn_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_date:
                showDateDialog();
                break;
            case R.id.tv_escort_type:
                // The listener's position indexes ESCORT_TYPES, so the shown name and the stored
                // code stay in step.
                DialogHelper.getInstance(this).showListDialog("选择接送类型", ESCORT_TYPE_NAMES, new DialogHelper.DialogItemClickListener() {
                    @Override
                    public void onItemClick(String content, int position) {
                        mEscortType = ESCORT_TYPES[position];
                        tv_escort_type.setText(content);
                    }
                });
                break;
            case R.id.tv_student:
                // The first tap fetches the class list, and getBusStuList opens the picker itself
                // once the response arrives; an empty or failed fetch leaves mStudentList unset,
                // so the next tap fetches again.
                if (mStudentList != null && mStudentList.size() > 0) {
                    showChooseStudentDialog();
                } else {
                    getBusStuList();
                }
                break;
            case R.id.btn_push:
                // Only the student is checked; reason and content may be empty.
                if (mStudentId == 0) {
                    ToastUtil.toShortToast(this, "请选择学生");
                } else {
                    createBusStuException();
                }
                break;
        }
    }

    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar months are zero-based, hence month + 1: picking the third month
                // delivers month 2, which becomes 3 before DateTimeUtil.intToString formats it,
                // while the day needs no shift.
                mDate = year + "-" + DateTimeUtil.intToString(month + 1) + "-" + DateTimeUtil.intToString(dayOfMonth);
                tv_date.setText(mDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Names are built in list order, so the position the dialog returns maps straight back to
     * mStudentList for the id.
     */
    private void showChooseStudentDialog() {
        List<String> names = new ArrayList<>();
        for (Student student : mStudentList) {
            names.add(student.getStudentName());
        }
        DialogHelper.getInstance(this).showListDialog("选择学生", names, new DialogHelper.DialogItemClickListener() {
            @Override
            public void onItemClick(String content, int position) {
                mStudentId = mStudentList.get(position).getStudentId();
                tv_student.setText(content);
            }
        });
    }

    /**
     * 获取所教班级的学生
     */
    public void getBusStuList() {
        // The class number stored under TeachClassNum in the TEACHER_PERMISSION preferences,
        // together with the teacher id, scopes the student request.
        int classNum = SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "TeachClassNum");
        RequestUtils.getInstance().getBusStuList(getTeacherId(), classNum, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getBusStuList===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // A null and an empty data array are handled alike, with a toast, so the
                        // picker never opens with no entries.
                        if (!jsonObject.isNull("data") && jsonObject.getJSONArray("data").length() > 0) {
                            // fastjson maps each array element to Student; the picker opens right
                            // away, so the tap that started the fetch still ends in a choice.
                            mStudentList = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), Student.class);
                            showChooseStudentDialog();
                        } else {
                            ToastUtil.toShortToast(getBaseContext(), "没有可选的学生");
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A malformed body is only logged; no toast appears.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getBusStuList-onError===========" + ex.toString());
                // handleException is inherited through BaseActivity and receives network and
                // server failures.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getBusStuList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getBusStuList-onFinished===========");
            }
        });
    }

    /**
     * 提交缺乘登记
     */
    private void createBusStuException() {
        // A new dialog for each submit; onFinished, which runs after success, error or cancel,
        // dismisses it.
        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();
        // Reason and content are sent as typed, without trimming.
        RequestUtils.getInstance().createBusStuException(getTeacherId(), mStudentId, mDate, mEscortType,
                et_reason.getText().toString(), et_content.getText().toString(), new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "createBusStuException===========" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // The server's hint is shown for success and failure alike.
                            ToastUtil.toShortToast(getBaseContext(), jsonObject.getString("statusHint"));
                            if (jsonObject.getInt("statusCode") == 1) {
                                //返回时刷新缺乘登记和路线
                                BusRouteAndRecordActivity.isRefresh = true;
                                // finish runs only on status 1; any other status keeps the form
                                // for another try.
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "createBusStuException-onError===========" + ex.toString());
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "createBusStuException-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "createBusStuException-onFinished===========");
                        mLoadingDialog.dismiss();
                    }
                });
    }
}
