/*
 * Lets a teacher compose a survey of questions and send it to chosen class members. Draft
 * questions live in a local greenDAO table and are loaded into mQuestionList, which backs a
 * RecyclerView adapter; adding and editing happen in CreateQuestionActivity, and a true static
 * isRefresh makes onRestart reload the table. Member selection comes back from
 * ChooseClassStuActivity under request code 10 and is flattened into mClassJsonList, mStudentIds
 * and a summary label. The start and end date labels double as state, where the pickers' cancel
 * texts mean no limit, and the create button turns them into request times before createExamine
 * posts everything and clears the draft table on success.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zaldevex.greendao.gen.QuestionDao;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.QuestionListAdapter;
import com.calnovo.work.bean.ClassJson;
import com.calnovo.work.bean.InteractionMember;
import com.calnovo.work.bean.Question;
import com.calnovo.work.bean.QuestionContent;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.activity.ChooseClassStuActivity;
import com.calnovo.work.ui.fragment.InteractionFragment;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CreateExamineActivity extends BaseActivity {
    @BindView(R.id.start_date)
    TextView mStartDate_tv;
    @BindView(R.id.end_date)
    TextView mEndDate_tv;
    @BindView(R.id.iv_choose_hide_name)
    ImageView iv_choose_hide_name;
    @BindView(R.id.edit_content)
    EditText mEtContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    QuestionListAdapter mQuestionListAdapter;
    private CustomDatePicker mStartDatePicker, mEndDatePicker;
    QuestionDao mQuestionDao;
    /**
     * Holds the rows loaded from the question table and is given to the adapter, so deletions and
     * renumbering here show up in the list; it is replaced with a fresh load whenever onRestart
     * reloads.
     */
    ArrayList<Question> mQuestionList;
    /**
     * Null when the start label shows the start picker's cancel text; otherwise the label text
     * with ":00" appended, giving "yyyy-MM-dd HH:mm:ss".
     */
    String startTime;
    /**
     * Same rule as startTime, keyed on the end picker's cancel text.
     */
    String endTime;
    LoadingDialog mLoadingDialog;
    String mCurrentContent;
    /**
     * One "class name(count人)" entry per class, separated by newlines, shown in
     * tv_stu_parent_name.
     */
    String mStudentNames;
    List<InteractionMember> mStudentList;
    /**
     * Comma-joined student ids across all chosen classes; this is the member list sent with the
     * request.
     */
    String mStudentIds = "";
    /**
     * Per-class selection, serialized to JSON and handed back to the chooser so it can restore
     * what was already picked.
     */
    List<ClassJson> mClassJsonList;
    /**
     * 0 or 1, flipped by the iv_choose_hide_name switch and sent as is with the request.
     */
    private int mIsHideName;
    @BindView(R.id.tv_stu_parent_name)
    TextView tv_stu_parent_name;
    /**
     * Static so another screen can set it without a reference to this activity; onRestart reloads
     * only when it is true and then clears it.
     */
    public static boolean isRefresh;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_create_examine);
        // Must run after the layout is set, since initView and the pickers use the bound views.
        initView();
        initDatePicker();
    }

    /**
     * Builds the adapter only when the table has cached questions; with none the list is hidden
     * and the adapter stays null, which onRestart checks before building one.
     */
    private void initView() {
        mQuestionDao = DemoApplication.getInstance().getDaoSession().getQuestionDao();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mIsHideName = 0;

        mQuestionList = (ArrayList<Question>) mQuestionDao.loadAll();
        if(mQuestionList != null && mQuestionList.size() > 0){//有缓存的问题集合

            mQuestionListAdapter = new QuestionListAdapter();
            mQuestionListAdapter.setDatas(mQuestionList);
            // Picture inside an option: obj is the QuestionContent, and its single file path is
            // shown in the image dialog.
            mQuestionListAdapter.setPicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    QuestionContent mQuestionContent = (QuestionContent)obj;
                    List<String> urls = new ArrayList<>();
                    urls.add(mQuestionContent.getFilePath());
                    ShowImagesDialog dialog = new ShowImagesDialog(CreateExamineActivity.this, urls);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMyCurrentItem(position);
                    dialog.show();
                }
            });
            mQuestionListAdapter.setDeleleItemListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    Question select = (Question)obj;
                    showDeleteQuestionDialog(select);
                }
            });
            // Passes the question's serial number, type and local id so CreateQuestionActivity can
            // load and rewrite that stored row instead of adding a new one.
            mQuestionListAdapter.setEditQuestionListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    Question question = (Question)obj;
                    Intent intent = new Intent(CreateExamineActivity.this, CreateQuestionActivity.class);
                    intent.putExtra("QUESTION_SERIAL_NUM",question.getSerialNum());
                    intent.putExtra("QUESTION_TYPE",question.getType());
                    intent.putExtra("QUESTION_LOCAL_ID",question.getId());
                    startActivity(intent);
                }
            });
            // Picture attached to the question title: obj is the image path string itself.
            mQuestionListAdapter.setTitlePicClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object obj) {
                    List<String> urls = new ArrayList<>();
                    urls.add((String)obj);
                    ShowImagesDialog dialog = new ShowImagesDialog(CreateExamineActivity.this, urls);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMyCurrentItem(position);
                    dialog.show();
                }
            });

            recyclerView.setAdapter(mQuestionListAdapter);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // Kept non-null because the chooser intent serializes it and onActivityResult clears and
        // adds to it.
        if(mClassJsonList == null){
            mClassJsonList = new ArrayList<>();
        }

    }
    /**
     * Deleting removes the row from both the table and the list, then renumbers the rest 1..n in
     * list order and writes each back. Example: deleting question 2 of 3 turns the old question 3
     * into serial number 2, so the next new question gets 3.
     */
    public void showDeleteQuestionDialog(Question question) {
        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("确定删除该题目？");
        dialog.setNeedOutAnim(false);
        dialog.setOnNoBtnClickListener("不了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mQuestionDao.delete(question);
                mQuestionList.remove(question);

                if(mQuestionList != null && mQuestionList.size() > 0){
                    for(int index = 0; index < mQuestionList.size(); index++){
                        Question que = mQuestionList.get(index);
                        que.setSerialNum(index + 1);
                        mQuestionDao.update(que);
                    }
                }

                // The adapter exists here, because this dialog is only reachable through the
                // adapter's delete listener.
                mQuestionListAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }
    /**
     * Both buttons close the screen. The negative choice wipes the whole question table first; the
     * positive one leaves it, so the next time this screen opens initView loads the questions
     * again as a draft.
     */
    public void showSaveQuestionDialog() {
        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("是否保存该调查问卷的题目？");
        dialog.setNeedOutAnim(false);
        dialog.setOnNoBtnClickListener("不了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mQuestionDao.deleteAll();
                finish();
            }
        });
        dialog.setOnYesBtnClickListener("立刻保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        if(isRefresh){
            mQuestionList = (ArrayList<Question>) mQuestionDao.loadAll();
            if(mQuestionList != null && mQuestionList.size() > 0){//有缓存的问题集合
                if(mQuestionListAdapter == null){
                    mQuestionListAdapter = new QuestionListAdapter();
                    mQuestionListAdapter.setDatas(mQuestionList);
                    mQuestionListAdapter.setPicClickListener(new ViewItemClickListener() {
                        @Override
                        public void click(int position, Object obj) {
                            QuestionContent mQuestionContent = (QuestionContent)obj;
                            List<String> urls = new ArrayList<>();
                            urls.add(mQuestionContent.getFilePath());
                            ShowImagesDialog dialog = new ShowImagesDialog(CreateExamineActivity.this, urls);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setMyCurrentItem(position);
                            dialog.show();
                        }
                    });
                    mQuestionListAdapter.setPicClickListener(new ViewItemClickListener() {
                        @Override
                        public void click(int position, Object obj) {
                            QuestionContent mQuestionContent = (QuestionContent)obj;
                            List<String> urls = new ArrayList<>();
                            urls.add(mQuestionContent.getFilePath());
                            ShowImagesDialog dialog = new ShowImagesDialog(CreateExamineActivity.this, urls);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setMyCurrentItem(position);
                            dialog.show();
                        }
                    });
                    mQuestionListAdapter.setDeleleItemListener(new ViewItemClickListener() {
                        @Override
                        public void click(int position, Object obj) {
                            Question select = (Question)obj;
                            showDeleteQuestionDialog(select);
                        }
                    });
                    mQuestionListAdapter.setEditQuestionListener(new ViewItemClickListener() {
                        @Override
                        public void click(int position, Object obj) {
                            Question question = (Question)obj;
                            Intent intent = new Intent(CreateExamineActivity.this, CreateQuestionActivity.class);
                            intent.putExtra("QUESTION_SERIAL_NUM",question.getSerialNum());
                            intent.putExtra("QUESTION_TYPE",question.getType());
                            intent.putExtra("QUESTION_LOCAL_ID",question.getId());
                            startActivity(intent);
                        }
                    });
                    mQuestionListAdapter.setTitlePicClickListener(new ViewItemClickListener() {
                        @Override
                        public void click(int position, Object obj) {
                            List<String> urls = new ArrayList<>();
                            urls.add((String)obj);
                            ShowImagesDialog dialog = new ShowImagesDialog(CreateExamineActivity.this, urls);
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setMyCurrentItem(position);
                            dialog.show();
                        }
                    });
                    recyclerView.setAdapter(mQuestionListAdapter);
                } else {
                    // An existing adapter keeps its listeners and only receives the newly loaded
                    // list.
                    mQuestionListAdapter.setDatas(mQuestionList);

                }
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // Cleared so a later return with no changes skips the database reload.
            isRefresh = false;
        }

    }

    /**
     * Both pickers allow from today 00:00 up to a fixed upper bound. Each confirm handler compares
     * the picked time with the other label, parsed as "yyyy-MM-dd HH:mm", and accepts only if
     * start is strictly earlier than end. A rejected pick shows a toast and leaves the dialog
     * open, because dismiss runs only on acceptance. Example: start 10:00 with end 10:00 gives et
     * <= st and is refused.
     */
    private void initDatePicker() {
        mStartDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandlerHaveDialog() {
            @Override
            public void handle(String time, Dialog mDialog) { // 回调接口，获得选中的时间
                //判断当前选择的结束时间  然后判断大小
                if("不限时".equals(mEndDate_tv.getText().toString())){
                    mStartDate_tv.setText(time);
                    mDialog.dismiss();
                } else {
                    long st = DateTimeUtil.getTimeStamp(time, "yyyy-MM-dd HH:mm");
                    long et = DateTimeUtil.getTimeStamp(mEndDate_tv.getText().toString(), "yyyy-MM-dd HH:mm");
                    if(et <= st ){
                        ToastUtil.toShortToast(getBaseContext(),"发送时间不能晚于结束时间。");
                    } else {
                        mStartDate_tv.setText(time);
                        mDialog.dismiss();
                    }

                }
            }
        }, DateTimeUtil.getCurrentDate() + " 00:00", "2050-12-31 23:59");
        mStartDatePicker.setIsLoop(false);
        // The cancel button puts the label back to its cancel text, which the end handler and
        // btn_create treat as no start time.
        mStartDatePicker.setOnCancelOrSelectListener("不定时", "确定", new CustomDatePicker.onCancelOrSelectListener() {
            @Override
            public void onCancel() {
                mStartDate_tv.setText("不定时");
            }
        });

        mEndDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandlerHaveDialog() {
            @Override
            public void handle(String time, Dialog mDialog) { // 回调接口，获得选中的时间
                //判断当前选择的开始时间  然后判断大小
                if("不定时".equals(mStartDate_tv.getText().toString())){
                    mEndDate_tv.setText(time);
                    mDialog.dismiss();
                } else {
                    long et = DateTimeUtil.getTimeStamp(time, "yyyy-MM-dd HH:mm");
                    long st = DateTimeUtil.getTimeStamp(mStartDate_tv.getText().toString(), "yyyy-MM-dd HH:mm");
                    if(et <= st ){
                        ToastUtil.toShortToast(getBaseContext(),"结束时间不能早于发送时间。");
                    } else {
                        mEndDate_tv.setText(time);
                        mDialog.dismiss();
                    }
                }
            }
        }, DateTimeUtil.getCurrentDate() + " 00:00", "2050-12-31 23:59");
        mEndDatePicker.setIsLoop(false);
        // Cancelling sets the label to the text that btn_create maps to a null endTime.
        mEndDatePicker.setOnCancelOrSelectListener("不限时", "确定", new CustomDatePicker.onCancelOrSelectListener() {
            @Override
            public void onCancel() {
                mEndDate_tv.setText("不限时");
            }
        });

    }
    /**
     * Opens the picker on the label's date: today when the label holds the cancel text, otherwise
     * the first 10 characters, the "yyyy-MM-dd" part of "yyyy-MM-dd HH:mm".
     */
    public void resetStartDatePicker(){
        if("不定时".equals(mStartDate_tv.getText().toString())){
            mStartDatePicker.show(DateTimeUtil.getCurrentDate());
        } else {
            mStartDatePicker.show(mStartDate_tv.getText().toString().substring(0,10));
        }

    }
    /**
     * Mirror of resetStartDatePicker for the end label.
     */
    public void resetEndDatePicker(){
        if("不限时".equals(mEndDate_tv.getText().toString())){
            mEndDatePicker.show(DateTimeUtil.getCurrentDate());
        } else {
            mEndDatePicker.show(mEndDate_tv.getText().toString().substring(0,10));
        }
    }

    @OnClick({R.id.back, R.id.choose_stu, R.id.start_date_rl, R.id.end_date_rl,R.id.tv_create_question, R.id.iv_choose_hide_name,R.id.btn_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                // Asks whether to keep the draft only when questions exist; with none it just
                // closes.
                if(mQuestionList != null && mQuestionList.size() > 0){//有本地问题，提示保存
                    showSaveQuestionDialog();
                } else {
                    finish();
                }
                break;
            case R.id.choose_stu://选择家长
                Intent intent = new Intent(this, ChooseClassStuActivity.class);
                intent.putExtra("CHOOSED_STUDENT", JSON.toJSONString(mClassJsonList));//放入已选择的数据
                // Request code 10 is the one onActivityResult matches to read the chosen members.
                startActivityForResult(intent, 10);

                break;
            case R.id.start_date_rl://选择开始日期
                resetStartDatePicker();
                break;
            case R.id.end_date_rl://选择结束日期
                resetEndDatePicker();
                break;

            case R.id.tv_create_question://创建题目
                showChooseItemCountDialog();

                break;
            case R.id.iv_choose_hide_name://是否隐藏学生的名字
                // Switches between 0 and 1 and swaps the switch image to match.
                if(mIsHideName == 1 ){
                    mIsHideName = 0;
                    iv_choose_hide_name.setImageResource(R.drawable.button_off);
                } else {
                    mIsHideName = 1;
                    iv_choose_hide_name.setImageResource(R.drawable.button_on);
                }
                break;
            case R.id.btn_create://创建按钮
                // Checks run in order (members, survey name, questions) and only the first failure
                // is reported with a toast.
                if(mClassJsonList == null || mClassJsonList.size() == 0 ){

                    ToastUtil.toShortToast(this, "请选择要发送的成员");
                } else if(mEtContent.getText().toString() == null || mEtContent.getText().toString().length() == 0){

                    ToastUtil.toShortToast(this, "请输入要调查名称");
                } else if(mQuestionList == null || mQuestionList.size() == 0 ){

                    ToastUtil.toShortToast(this, "没有题目，无法提交");
                } else {
                    mCurrentContent = mEtContent.getText().toString();
                    // The label text is converted to the request format here; the cancel text
                    // becomes null.
                    if("不定时".equals(mStartDate_tv.getText().toString())){
                        startTime = null;
                    } else {
                        startTime = mStartDate_tv.getText().toString() +":00";
                    }
                    if("不限时".equals(mEndDate_tv.getText().toString())){
                        endTime = null;
                    } else {
                        endTime = mEndDate_tv.getText().toString() +":00";
                    }
                    createExamine(mCurrentContent, JSONArray.toJSONString(mClassJsonList));
                }

                break;
            default:
                break;
        }
    }
    /**
     * Dialog positions map to type codes 1, 2 and 3 through itemType. The new question's serial
     * number is the current count plus one, so with 2 questions listed the new one is number 3.
     */
    private void showChooseItemCountDialog() {
        String[] items = {"单选题", "多选题","填空题"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择题目类型");
        final int[] itemType = {1,2,3};


        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //点击条目以后得到which，基本which就是下标和item[]里面内容对应
                Intent intent = new Intent(CreateExamineActivity.this, CreateQuestionActivity.class);
                if(mQuestionList != null){
                    intent.putExtra("QUESTION_SERIAL_NUM",mQuestionList.size() + 1);
                } else {
                    intent.putExtra("QUESTION_SERIAL_NUM",1);
                }
                intent.putExtra("QUESTION_TYPE",itemType[which]);
                startActivity(intent);
            }
        });
        //显示对话框
        builder.show();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10) {//选择成员后返回
            if(mClassJsonList != null){
                mClassJsonList.clear();
            }
            if(mStudentList != null){
                mStudentList.clear();
            }
            // Replaces the list object, so the clear above only empties the previous instance.
            mStudentList = JSONArray.parseArray(data.getStringExtra("CHOOSE_STUDENT"), InteractionMember.class);
            mStudentNames = "";
            mStudentIds = "";
            if(mStudentList != null ){
                for(int classIndex = 0; classIndex < mStudentList.size(); classIndex++){
                    if(mStudentList.get(classIndex).getUserList() != null){
                        ClassJson mClassJson = new ClassJson();
                        mClassJson.setClassNum(mStudentList.get(classIndex).getClassNum());
                        List<UserMember> userMemberList = mStudentList.get(classIndex).getUserList();
                        String classUserIds = "";
                        int currnetClassCheckStudent = 0;
                        for(int stuIndex = 0; stuIndex < userMemberList.size(); stuIndex ++){
                            if(userMemberList.get(stuIndex).isSelect()){
                                currnetClassCheckStudent++;
                                // A comma goes before each selected id except the first selected
                                // one. With students 11 and 12 both selected,
                                // classUserIds becomes "11,12".
                                if(currnetClassCheckStudent == 1){
                                    classUserIds = classUserIds + userMemberList.get(stuIndex).getStudentId();
                                } else {
                                    classUserIds = classUserIds + "," + userMemberList.get(stuIndex).getStudentId();
                                }
                            }
                        }
                        // The separator between classes is left off only after the last class
                        // index.
                        if(classIndex == mStudentList.size() -1){
                            mStudentIds = mStudentIds + classUserIds;
                        } else {
                            mStudentIds = mStudentIds + classUserIds + ",";
                        }
                        mClassJson.setUserIds(classUserIds);
                        mClassJsonList.add(mClassJson);
                        // Same last-index rule for the newline between class summary lines.
                        if(classIndex == mStudentList.size() -1){
                            mStudentNames = mStudentNames + mStudentList.get(classIndex).getClassName() + "(" + currnetClassCheckStudent +"人)" ;
                        } else {
                            mStudentNames = mStudentNames + mStudentList.get(classIndex).getClassName() + "(" + currnetClassCheckStudent +"人)\n";
                        }

                    }
                }
                tv_stu_parent_name.setText(stringIsNull(mStudentNames));
            }





        }
    }

    /**
     * Shows a loading dialog, then sends the teacher id, survey name, startTime and endTime (null
     * when unlimited), mStudentIds, the hide-name flag and the full question list. The response is
     * JSON with statusCode and statusHint; status 1 counts as success.
     */
    public void createExamine(String content, String studentIdDatas) {
        mLoadingDialog = new LoadingDialog(CreateExamineActivity.this, "正在加载中...");
        mLoadingDialog.show();

        Log.d("TYYYYYYYYYYYYYY", "createExamine======================mStudentIds:" + mStudentIds);
        // startTime and endTime must already be set by btn_create, since they are read from fields
        // here rather than from parameters.
        RequestUtils.getInstance().createExamine(getTeacherId(), content, startTime, endTime, mStudentIds, mIsHideName, mQuestionList, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createExamine=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // finish only schedules closing the screen, so the lines after it still
                        // run: the draft table is cleared and the interaction list is flagged to
                        // refresh.
                        finish();
                        mQuestionDao.deleteAll();

                        //刷新列表
                        InteractionFragment.isRefreshInteraction = true;
                    } else {
                        // Any other status shows the server's statusHint; the screen and the draft
                        // stay as they are.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A malformed response is only printed, so the user gets no message and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createExamine-onError===========" + ex.toString());
                // Network failures go to handleException; the loading dialog is still closed in
                // onFinished.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "createExamine-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createExamine-onFinished===========");
                // Closes the loading dialog once the request ends, whether it succeeded, failed or
                // was cancelled.
                mLoadingDialog.dismiss();
            }
        });
    }
}
