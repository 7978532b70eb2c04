/*
 * Lets the user create, view or edit one dated work-meeting entry, with the mode chosen from
 * intent extras in initView. Create mode starts from the current date and the conference of a
 * WeekWorkListBean passed as JSON. View and edit modes parse a WeekWorkDateItem from the
 * WEEK_DATE_ITEM extra, and only edit mode seeds the selected executor and date from it. The
 * executor picker returns through onActivityResult and the date dialog writes mCurrentDate
 * directly, so both feed the shared fields that the push button checks before calling
 * createWeekWorkDate or updateWeekWorkDate. A successful server reply raises
 * WeekWorkDateDetailActivity.isRefresh and closes the screen.
 */
package com.calnovo.work.ui.activity.week_work.week_work_for_date;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.calnovo.chat.R;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.bean.WeekWorkDateItem;
import com.calnovo.work.bean.WeekWorkListBean;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.SelectTeacherActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.DialogHelper;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;

public class CreateWeekWorkDateActivity extends BaseActivity {
    /**
     * Intent extra keys read by initView; IS_CREATE_NEW defaults to true, so an intent without it
     * opens in create mode.
     */
    public static final String IS_CREATE_NEW = "IS_CREATE_NEW";
    public static final String IS_ONLY_READ = "IS_ONLY_READ";
    public static final String WEEK_DATE_ITEM = "WEEK_DATE_ITEM";
    /**
     * mItem is set only in view and edit modes and mWeekWorkListBean only in create mode; each
     * request method relies on the one its own mode sets.
     */
    WeekWorkDateItem mItem;
    WeekWorkListBean mWeekWorkListBean;
    boolean isCreateNew;
    boolean isOnlyRead;

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_executor)
    TextView tv_executor;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_push)
    Button btn_push;

    /**
     * Comma-joined executor ids and the chosen date text sent with a push; null means not yet
     * chosen, and that blocks the push.
     */
    String mCurrentExecutorId;
    String mCurrentDate;
    /**
     * Holds the last picked day so the date dialog reopens on it.
     */
    Calendar c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_create_week_work_date,R.color.top_bar_bg);
        initView();
    }

    private void initView(){
        //新增 / 查看 / 修改
        isCreateNew = getIntent().getBooleanExtra(IS_CREATE_NEW,true);
        if(isCreateNew){
            tv_title.setText("新增工作会议内容");
            mCurrentDate = DateTimeUtil.getCurrentDate();
            mCurrentExecutorId = null;
            mWeekWorkListBean = JSONObject.parseObject(getIntent().getStringExtra("WEEK_WORK_LIST_BEAN"),WeekWorkListBean.class);
        }else{
            // Read-only mode shows item values through stringIsNull and swaps the editor for a
            // plain text view; the push button is hidden, so nothing can be sent from here.
            isOnlyRead = getIntent().getBooleanExtra(IS_ONLY_READ,false);
            if(isOnlyRead){
                tv_title.setText("工作会议内容");
                et_content.setVisibility(View.GONE);
                btn_push.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                mItem = JSONObject.parseObject(getIntent().getStringExtra(WEEK_DATE_ITEM),WeekWorkDateItem.class);
                tv_executor.setText(stringIsNull(mItem.getExecutorName()));
                tv_date.setText(stringIsNull(mItem.getExecuteDate()));
                tv_content.setText(stringIsNull(mItem.getContent()));

                // The two fields lose their compound drawables and are marked non-clickable;
                // mCurrentExecutorId and mCurrentDate stay unset in this mode.
                tv_executor.setCompoundDrawables(null,null,null,null);
                tv_date.setCompoundDrawables(null,null,null,null);
                tv_executor.setClickable(false);
                tv_date.setClickable(false);

            }else{
                tv_title.setText("修改工作会议内容");
                mItem = JSONObject.parseObject(getIntent().getStringExtra(WEEK_DATE_ITEM),WeekWorkDateItem.class);
                // Seeding these from the item lets an edit be pushed without choosing the executor
                // or date again, since the push only checks that they are non-null.
                mCurrentExecutorId = mItem.getExecutorId();
                mCurrentDate = mItem.getExecuteDate();
                tv_executor.setText(mItem.getExecutorName());
                tv_date.setText(mItem.getExecuteDate());

                // Content may be null; when present, the cursor is placed after its last
                // character.
                if(mItem.getContent() != null){
                    et_content.setText(mItem.getContent());
                    et_content.setSelection(mItem.getContent().length());
                }

            }

        }

        // Created after the mode branches, so the first date dialog opens on the current day even
        // in edit mode, where mCurrentDate comes from the item.
        c = Calendar.getInstance();

    }
    @OnClick({R.id.back,R.id.tv_date,R.id.tv_executor,R.id.btn_push})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_executor:
                Intent intent = new Intent(this,SelectTeacherActivity.class);
                // Opens the teacher picker with IS_SINGLE_CHOOSE false and adds the current
                // comma-joined ids under NOTIFY_IDS when there are any; the answer comes back
                // through onActivityResult.
                intent.putExtra("IS_SINGLE_CHOOSE",false);
                if(mCurrentExecutorId !=null && mCurrentExecutorId.length()>0){
                    intent.putExtra("NOTIFY_IDS",mCurrentExecutorId);
                }
                startActivityForResult(intent,1);
                break;
            case R.id.tv_date:
                new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        c.set(year,month,dayOfMonth);
                        // month is zero-based, so one is added, and values below 10 get a leading
                        // zero: month 2 and day 5 give year-03-05, month 10 and day 21 give
                        // year-11-21.
                        mCurrentDate = year+"-"+((month+1)>=10?(month+1):("0"+(month+1)))+"-"+(dayOfMonth>=10?dayOfMonth:("0"+dayOfMonth));
                        tv_date.setText(mCurrentDate);
                    }
                },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH)).show();

                break;
            case R.id.btn_push:
                // Checks run in the order executor, date, content, and the first failure shows a
                // toast and returns; content only has to be non-empty, so whitespace-only text
                // passes.
                if(mCurrentExecutorId == null){
                    ToastUtil.toShortToast(this, "请选择负责人");
                    return;
                }
                if(mCurrentDate == null){
                    ToastUtil.toShortToast(this,"请选择日期");
                    return;
                }

                if(et_content.getText().toString().length() == 0){
                    ToastUtil.toShortToast(this,"请填写工作会议内容");
                    return;
                }

                if(isCreateNew){
                    createWeekWorkDate();
                } else{
                    updateWeekWorkDate();
                }

                break;

        }
    }

    /**
     * Only result code 10 is handled and the request code is not checked; a null or empty list
     * keeps the previous selection.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == 10){
            List<UserMember> list = data.getParcelableArrayListExtra("SELECT_TEACHER");
            if(list != null && list.size()>0){
                StringBuilder userIdStr = new StringBuilder();
                StringBuilder userNameStr = new StringBuilder();
                // Ids and names are joined with commas, none after the last entry: teachers with
                // ids 7, 8 and 9 give 7,8,9, and the names are joined the same way for display.
                for(int i=0;i<list.size();i++){
                    if(i<list.size()-1){
                        userIdStr.append(list.get(i).getTeacherId()).append(",");
                        userNameStr.append(list.get(i).getTeacherName()).append(",");
                    }else{
                        userIdStr.append(list.get(i).getTeacherId());
                        userNameStr.append(list.get(i).getTeacherName());
                    }

                }
                mCurrentExecutorId = userIdStr.toString();
                tv_executor.setText(userNameStr.toString());
            }
        }
    }

    //新增一条工作会议内容
    public void createWeekWorkDate(){
        // The loading dialog shown here is hidden in onFinished, which runs once the request has
        // ended.
        DialogHelper.getInstance(this).showLoadingDialog();
        // Sends the current teacher id, the conference id from the list bean passed at start, the
        // chosen executors, the date and the typed content.
        RequestUtils.getInstance().createWeekWorkDateItem(getTeacherId(),mWeekWorkListBean.getConferenceId(),mCurrentExecutorId,
                mCurrentDate,et_content.getText().toString(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG,"createWeekWork==========="+result.toString());
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                    // The reply must carry statusCode and statusHint; if either is missing, the
                    // JSONException is only printed and the screen stays open. Status 1 flags the
                    // detail screen for refresh and finishes; the hint is toasted whatever the
                    // status.
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if(statusCode == 1){
                        WeekWorkDateDetailActivity.isRefresh = true;
                        finish();
                    }
                    ToastUtil.toShortToast(getBaseContext(),statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG,"createWeekWorkDate-onError==========="+ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation is only logged; the loading dialog is still hidden in onFinished.
                Log.d(TAG,"createWeekWorkDate-onCancelled==========="+cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG,"createWeekWorkDate-onFinished===========");
                DialogHelper.getInstance(CreateWeekWorkDateActivity.this).hideLoadingDialog();
            }
        });
    }

    //修改一条工作会议内容
    public void updateWeekWorkDate(){
        DialogHelper.getInstance(this).showLoadingDialog();
        // Same flow as createWeekWorkDate, but it identifies the existing entry by the item's
        // content id instead of a conference id.
        RequestUtils.getInstance().updateWeekWorkDateItem(getTeacherId(),mItem.getConferenceContenteId(),mCurrentExecutorId,
                mCurrentDate,et_content.getText().toString(), new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG,"updateWeekWorkDateItem==========="+result.toString());
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");
                            if(statusCode == 1){
                                WeekWorkDateDetailActivity.isRefresh = true;
                                finish();
                            }
                            ToastUtil.toShortToast(getBaseContext(),statusHint);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG,"updateWeekWorkDateItem-onError==========="+ex.toString());
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG,"updateWeekWorkDateItem-onCancelled==========="+cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG,"updateWeekWorkDateItem-onFinished===========");
                        DialogHelper.getInstance(CreateWeekWorkDateActivity.this).hideLoadingDialog();
                    }
                });
    }
}
