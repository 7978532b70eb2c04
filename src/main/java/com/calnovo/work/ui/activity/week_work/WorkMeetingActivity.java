/*
 * Loads one plan's weekly meeting entries from the server, groups them by department column and
 * shows one entry at a time in three edit fields. The plan id comes from the launching intent. On
 * load the first entry whose teacher id equals getTeacherId() is selected; otherwise the first
 * entry of the first column is selected. The column and teacher dialogs change the selection,
 * which lives in mCurrentColumnName, mCurrentIndex and mCurrentMeetingId. The push button saves
 * the fields for mCurrentMeetingId and on success writes them back into the cached bean at that
 * column and index. A slide-up ScrollLayout holds a notes field that is saved separately and
 * handed back through the activity result.
 */
package com.calnovo.work.ui.activity.week_work;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.MeetingBean;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ScreenUtil;
import com.calnovo.work.utils.ToastUtil;
import com.yinglan.scrolllayout.ScrollLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Every field below is read and written on the main thread, by view callbacks, dialog listeners
 * and the request callbacks.
 */
public class WorkMeetingActivity extends BaseActivity {

    @BindView(R.id.et_this_week)
    EditText mEtThisWeek;
    @BindView(R.id.et_next_week)
    EditText mEtNextWeek;
    @BindView(R.id.et_need_talk)
    EditText mEtNeedTalk;
    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;
    @BindView(R.id.tv_this_week)
    TextView mTvThisWeek;
    @BindView(R.id.tv_push)
    TextView mTvPush;
    @BindView(R.id.tv_next_week)
    TextView mTvNextWeek;
    @BindView(R.id.tv_need_talk)
    TextView mTvNeedTalk;
    @BindView(R.id.text_foot)
    TextView mTvFoot;
    @BindView(R.id.tv_column_name)
    TextView mTvColumnName;
    @BindView(R.id.tv_name)
    TextView mTvTeacName;//老师的名字
    @BindView(R.id.et_notes)
    EditText mEtNotes;
    @BindView(R.id.tv_push_notes)
    TextView tv_push_notes;

    /**
     * Holds the names of columns that have a columnName, in server order, trimmed to that count;
     * it stays null until a load succeeds with data. A dialog position `which` indexes this array,
     * and the name found there is the key into mMeetingMap.
     */
    private String[] mColumnNameArray;
    /**
     * Each list keeps server order, so a position picked in the teacher dialog is also that bean's
     * index in its list. If a column name appears twice, the later list replaces the earlier one
     * while the array holds the name twice.
     */
    private HashMap<String,List<MeetingBean>> mMeetingMap;//保存的是 部门名称:对应 MeetingBean
    private String mCurrentColumnName;//当前部门名称
    /**
     * Set once, to the first bean across all columns whose teacherId equals getTeacherId(); the
     * null check in the load loop keeps later matches from replacing it.
     */
    private MeetingBean mCurrentMeetingBean;
    /**
     * Position of the shown bean inside mMeetingMap.get(mCurrentColumnName); the save callback
     * uses this pair to find the bean to update.
     */
    private int mCurrentIndex;
    /**
     * Holds -1 when the intent carries no PLAN_ID, and initView then closes the screen.
     */
    private int mPlanId;
    /**
     * Meeting id sent by the push button; it stays 0 until setDataToView has run once.
     */
    private int mCurrentMeetingId;
    /**
     * Last notes text received from the intent or saved successfully; it is the value put into the
     * result intent.
     */
    String mStrNotes;
    /**
     * At most one loading dialog is tracked; each request dismisses an open one before creating a
     * new one.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * NOTE_CONTENT is the key both for the notes passed in and for the notes returned with
     * RESULT_OK.
     */
    public static final String PLAN_ID = "PLAN_ID";
    public static final String NOTE_CONTENT = "NOTE_CONTENT";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_work_meeting);
        initView();
    }

    private void initView() {
        // The extra may be absent, so mStrNotes can be null here.
        mStrNotes = getIntent().getStringExtra(NOTE_CONTENT);
        mEtNotes.setText(mStrNotes);
        // Moves the cursor to the end of the preset notes; null or empty notes skip this.
        if(mStrNotes!=null&&mStrNotes.length()>0)
        {
            mEtNotes.setSelection(mStrNotes.length());
        }
             // Shows the "this week" label only while the field has text. The watcher also fires
             // on the setText calls in setDataToView, so the label follows loaded content as well
             // as typing.
             mEtThisWeek.addTextChangedListener(new TextWatcher() {
                 @Override
                 public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                 }

                 @Override
                 public void onTextChanged(CharSequence s, int start, int before, int count) {

                     if (s.toString().length()==0){
                         mTvThisWeek.setVisibility(View.GONE);
                     }else{
                         mTvThisWeek.setVisibility(View.VISIBLE);
                     }
                 }

                 @Override
                 public void afterTextChanged(Editable s) {

                 }
             });
             // Same rule for the "next week" label: shown only while the field is non-empty.
             mEtNextWeek.addTextChangedListener(new TextWatcher() {
                 @Override
                 public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                 }

                 @Override
                 public void onTextChanged(CharSequence s, int start, int before, int count) {

                     if (s.toString().length()==0){
                         mTvNextWeek.setVisibility(View.GONE);
                     }else{
                         mTvNextWeek.setVisibility(View.VISIBLE);
                     }
                 }

                 @Override
                 public void afterTextChanged(Editable s) {

                 }
             });
        // Same rule for the discussion label.
        mEtNeedTalk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.toString().length()==0){
                    mTvNeedTalk.setVisibility(View.GONE);
                }else{
                    mTvNeedTalk.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The panel's open offset is 0 and its max offset is 60% of screen height; on a 1920 px
        // screen that is 1152 px. The exit offset is 100 dp converted to pixels.
        mScrollLayout.setMinOffset(0);
        mScrollLayout.setMaxOffset((int) (ScreenUtil.getScreenHeight(this) * 0.6));
        mScrollLayout.setExitOffset(ScreenUtil.dip2px(this, 100));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        // The panel starts in the exit state with a fully transparent background, so the activity
        // opens with the notes panel collapsed.
        mScrollLayout.setToExit();
        mScrollLayout.getBackground().setAlpha(0);

        // -1 is the default when PLAN_ID is missing; no valid plan id is expected to equal it.
        mPlanId = getIntent().getIntExtra(PLAN_ID, -1);
         if (mPlanId!=-1){

             getMeetingContent(mPlanId);
         }
         else{
             // With no plan id, the toast is shown and finish is delayed 1000 ms so the toast
             // appears before the screen closes.
             ToastDataException(this);
             new Handler().postDelayed(new Runnable() {
                 @Override
                 public void run() {
                     finish();
                 }
             },1000);
         }
    }

    /**
     * Background alpha is 255 minus 255 times progress, clamped to 0..255. Progress 0.4 gives
     * precent 102 and alpha 153; progress 1 or more gives alpha 0; negative progress also gives
     * alpha 0.
     */
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        public void onScrollProgressChanged(float currentProgress) {
            if (currentProgress >= 0) {
                float precent = 255 * currentProgress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }
                mScrollLayout.getBackground().setAlpha(255 - (int) precent);
            } else {
                mScrollLayout.getBackground().setAlpha(0);
            }

            // The footer is hidden as soon as the panel moves, and only onScrollFinished brings it
            // back.
            if(mTvFoot.getVisibility() == View.VISIBLE) {
                mTvFoot.setVisibility(View.GONE);
            }
        }

        // The footer reappears only when scrolling ends in the EXIT state, so it is the handle
        // used to reopen a collapsed panel.
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                mTvFoot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onChildScroll(int top) {

        }


    };

    /**
     * Back closes the screen, the footer opens the notes panel, the title collapses it, and the
     * last three ids save the entry, save the notes and open the column picker.
     */
    @OnClick({R.id.back,R.id.text_foot, R.id.tv_title, R.id.tv_push, R.id.tv_push_notes,R.id.tv_column_name})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_foot:
                mScrollLayout.setToOpen();
                break;
            case R.id.tv_title:
                mScrollLayout.setToExit();
                break;
            case R.id.tv_push:
                // Sends the three fields trimmed, with an empty notes string, for the entry
                // currently shown. On success the cached bean's notes also become empty.
                updateMeetingContent(mCurrentMeetingId,mEtThisWeek.getText().toString().trim(),mEtNextWeek.getText().toString().trim(),
                        mEtNeedTalk.getText().toString().trim(),"");
                break;
            case R.id.tv_push_notes:
                // The notes text is sent untrimmed, unlike the three entry fields.
                handleNotes(mPlanId,mEtNotes.getText().toString());
                break;
            case R.id.tv_column_name:
                showChooseColumnDialog();
                break;

        }
    }

    /**
     * The first of two dialogs: picking a column builds that column's teacher list and opens the
     * second dialog.
     */
    private void showChooseColumnDialog()
    {
        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("选择部门");
        builder.setItems(mColumnNameArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Names are filled in list order, so position i in the teacher dialog is index i
                // in mMeetingMap's list for that column.
                String[] names = new String[mMeetingMap.get(mColumnNameArray[which]).size()];
                for (int i = 0; i < mMeetingMap.get(mColumnNameArray[which]).size(); i++) {
                    names[i] = mMeetingMap.get(mColumnNameArray[which]).get(i).getTeacherName();
                }
                // The column name is passed along and is only stored once a teacher is chosen, so
                // dismissing the teacher dialog keeps the previous selection.
                showChooseTeacDialog(names,mColumnNameArray[which]);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showChooseTeacDialog(String[] teacNames,String columnName)
    {

        final AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("选择老师");
        builder.setItems(teacNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index and column are set together before setDataToView, because the save
                // callback reads both to locate the bean.
                mCurrentIndex = which;
                mCurrentColumnName = columnName;
                setDataToView(mMeetingMap.get(mCurrentColumnName).get(which));
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**当前点击的要显示的内容显示到页面上
     * @param bean
     */
    private void setDataToView(MeetingBean bean) {
        // setDataToView copies a bean into the views and reads mCurrentColumnName, so callers set
        // that field first.
        mTvColumnName.setText(mCurrentColumnName);
        mTvTeacName.setText(bean.getTeacherName());
        // Null bean fields become empty text. Only the summary field moves its cursor to the end.
        if (bean.getSummary()!=null){
            mEtThisWeek.setText(bean.getSummary());
            mEtThisWeek.setSelection(bean.getSummary().length());
        }else {
            mEtThisWeek.setText("");
        }
        if (bean.getEssentials()!=null){
            mEtNextWeek.setText(bean.getEssentials());
        }else {
            mEtNextWeek.setText("");
        }
        if (bean.getDiscuss()!=null){
            mEtNeedTalk.setText(bean.getDiscuss());
        }else {
            mEtNeedTalk.setText("");
        }
        // The shown bean's meeting id is what the push button sends.
        mCurrentMeetingId = bean.getMeetingId();
        // Only a bean whose teacherId equals getTeacherId() leaves the fields focusable and the
        // push button visible. Any other teacher's entry is shown read-only, with push hidden.
        if (bean.getTeacherId() == getTeacherId()) {//本人的内容可编辑
            mEtThisWeek.requestFocus();
            mEtThisWeek.setFocusableInTouchMode(true);
            mEtThisWeek.setFocusable(true);
            mEtNextWeek.setFocusable(true);
            mEtNextWeek.setFocusableInTouchMode(true);
            mEtNeedTalk.setFocusable(true);
            mEtNeedTalk.setFocusableInTouchMode(true);
            mTvPush.setVisibility(View.VISIBLE);//显示push按钮
        }
        else{//不可编辑
            mEtThisWeek.setFocusable(false);
            mEtThisWeek.setFocusableInTouchMode(false);
            mEtNextWeek.setFocusable(false);
            mEtNextWeek.setFocusableInTouchMode(false);
            mEtNeedTalk.setFocusable(false);
            mEtNeedTalk.setFocusableInTouchMode(false);
            mTvPush.setVisibility(View.GONE);//隐藏push按钮
        }

    }

    /**页面初始化时请求会议内容列表
     * @param planId
     */
    public void getMeetingContent(int planId) {
        // The map is created once and reused, so a later load replaces lists under the same column
        // names rather than starting empty.
        if (mMeetingMap==null){
            mMeetingMap = new HashMap<>();
        }
        // An open loading dialog is dismissed before the field is pointed at a new one, so it is
        // not left showing.
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(this,"加载中");
        mLoadingDialog.show();
        RequestUtils.getInstance().getMeetingContent(planId,new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getMeetingContent===========date:"+planId+"----"+result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A statusCode of 1 means success; any other code shows statusHint as a toast.
                    // A missing key throws JSONException, which is only printed, and onFinished
                    // still dismisses the dialog.
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode==1){//成功
                        // When data is null, nothing is parsed and the views keep their current
                        // contents.
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Only named column entries fill the array; an entry without
                            // columnName is left out of both the array and mMeetingMap.
                            mColumnNameArray = new String[jsonArray.length()];
                            // Counts only entries that have a columnName, so it is also the next
                            // free slot in the array.
                            int count = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                //遍历JSONArray取出里面的对象，teacher列表用teacherID区分
                                JSONObject jsonItem = jsonArray.getJSONObject(i);
                                if (!jsonItem.isNull("columnName")) {
                                    String columnName = jsonItem.getString("columnName");
                                    mColumnNameArray[count++] = columnName;
                                    JSONArray jsonArray2 = jsonItem.getJSONArray("meetingList");
                                    List<MeetingBean> list=new ArrayList<MeetingBean>();
                                    for (int j = 0; j < jsonArray2.length(); j++) {
                                        JSONObject itemJson = jsonArray2.getJSONObject(j);
                                        MeetingBean meetingBean = com.alibaba.fastjson.JSONObject.parseObject(itemJson.toString(), MeetingBean.class);
                                        //数据中有属于相关老师的内容
                                        if (meetingBean.getTeacherId() == getTeacherId() && mCurrentMeetingBean==null) {
                                            mCurrentMeetingBean = meetingBean;
                                            mCurrentColumnName = columnName;
                                            mCurrentIndex = list.size();
                                        }
                                        list.add(meetingBean);
                                    }
                                    mMeetingMap.put(columnName,list);
                                }
                            }
                            // Drops unused slots. With three entries where one has no columnName,
                            // the array shrinks from length 3 to 2.
                            mColumnNameArray = Arrays.copyOf(mColumnNameArray, count);
                            // Without a bean of their own, the first column is shown.
                            // mColumnNameArray[0] is read only when at least one column has a name.
                            if (mCurrentColumnName==null && mColumnNameArray.length>0){
                                mCurrentColumnName = mColumnNameArray[0];
                            }
                            // The teacher's own bean is preferred. Otherwise the first bean of the
                            // chosen column is shown, and an empty or missing column leaves the
                            // views unchanged.
                            if(mCurrentMeetingBean!=null)
                            {
                                setDataToView(mCurrentMeetingBean);
                            }
                            else if (mMeetingMap.get(mCurrentColumnName)!=null
                                    && !mMeetingMap.get(mCurrentColumnName).isEmpty()){
                                setDataToView(mMeetingMap.get(mCurrentColumnName).get(0));
                            }
                        }
                    }
                    else{
                        ToastUtil.toShortToast(getBaseContext(),statusHint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getMeetingContent-onError===========" + ex.toString());
                handleException(ex);
                // The dialog is dismissed here as well as in onFinished.
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getMeetingContent-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getMeetingContent-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }
    /**在web更新
    * @param meetingId
    * @param summary
    * @param essentials
    * @param discuss
    * @param notes
    */
    public void updateMeetingContent(int meetingId, final String summary, final String essentials, final String discuss,final String notes){


        // Same dismiss-then-replace step as in getMeetingContent.
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(this,"正在保存");
        mLoadingDialog.show();
        // The request carries getTeacherId() together with the meeting id and the four texts.
        RequestUtils.getInstance().updateMeetingContent(getTeacherId(), meetingId,summary,essentials, discuss,notes,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d(TAG, "updateMeetingContent===========result:" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");
                            // The server's hint is shown whether the save succeeded or not.
                            ToastUtil.toShortToast(getBaseContext(), statusHint);
                         if (statusCode==1){//成功
                             // On success the cached bean is found by current column and index,
                             // not by meetingId, and gets the sent texts. Reopening it from the
                             // dialogs then shows what was saved.
                             List<MeetingBean> list = mMeetingMap.get(mCurrentColumnName);
                             MeetingBean currentBean =list.get(mCurrentIndex);
                             currentBean.setSummary(summary);
                             currentBean.setEssentials(essentials);
                             currentBean.setDiscuss(discuss);
                             currentBean.setNotes(notes);
                             // Puts the same list back under its key; the bean was already changed
                             // in place.
                             mMeetingMap.put(mCurrentColumnName,list);
                         }


                        } catch (
                                JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "updateMeetingContent-onError===========" + ex.toString());
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "updateMeetingContent-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "updateMeetingContent-onFinished===========");
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**操作备注内容
     * @param planId
     * @param workNotes
     */
    public void handleNotes(int planId, final String workNotes){
        // Unlike the other two requests, no loading dialog is shown while the notes are saved.
        RequestUtils.getInstance().handleWeekWorkNotes(getTeacherId(),planId, workNotes,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {

                        Log.d(TAG, "handleWeekWorkNotes===========" + result.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");
                            // On success the notes are stored, the panel collapses, and RESULT_OK
                            // with the new notes is set. That result reaches the caller when the
                            // activity finishes.
                            if (statusCode == 1) {
                            ToastUtil.toShortToast(getBaseContext(), "保存成功");
                                mStrNotes = workNotes;
                                mScrollLayout.setToExit();
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent.putExtra(NOTE_CONTENT, mStrNotes));
                            }
                            else {
                                // On failure the server's hint is shown, and mStrNotes and the
                                // activity result stay unchanged.
                                ToastUtil.toShortToast(getBaseContext(), statusHint);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "handleWeekWorkNotes-onError===========" + ex.toString());
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "handleWeekWorkNotes-onCancelled===========" + cex.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "updateWeekWork-onFinished===========");
                    }
                });
    }
}
