/*
 * Lets a teacher view and edit the end-of-lesson summary, homework and teaching report for one
 * topic. onCreate sets the layout, and initData then reads the topic id from the intent and
 * fetches the saved text, which fills the three edit boxes. The push button sends the current
 * contents of all three boxes back with the same topic id and the teacher id. On success the
 * screen closes; a statusCode other than 1 shows the server's hint instead. The loading overlay is
 * shown only while saving.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calnovo.chat.R;
import com.calnovo.chat.utils.AndroidBug5497Workaround;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class PLessonConcludedActivity extends BaseActivity {

    @BindView(R.id.summary_content)
    EditText mEtSummaryContent;
    @BindView(R.id.homework_content)
    EditText mEtHomeworkContent;
    @BindView(R.id.teach_report_content)
    EditText mEtTeachReportContent;
    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;
    @BindView(R.id.loading_fl)
    FrameLayout loading_fl;

    /**
     * Set in initData from the TOPIC_ID extra and reused by onPushClick, so it stays null if that
     * extra is missing.
     */
    String mTopicId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_plesson_concluded);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        initData();
    }

    private void initData() {
        mTopicId = getIntent().getStringExtra("TOPIC_ID");
        // The fetch runs once per creation; nothing refills the boxes later.
        getConcluded(mTopicId, getTeacherIdStr());
    }

    @OnClick({R.id.back})
    public void onBackClick() {
        finish();
    }

    @OnClick({R.id.push})
    public void onPushClick() {
        // All three boxes are sent on every push, so an untouched box resends its loaded text and
        // an empty box is sent as an empty string.
        updateConcluded(mTopicId, getTeacherIdStr(), mEtSummaryContent.getText().toString(),
                mEtHomeworkContent.getText().toString(), mEtTeachReportContent.getText().toString());
    }

    /**
     * 获取总结
     */
    private void getConcluded(String topicId, String userId) {
        // The response is a JSON string with statusCode and statusHint and, on success, a data
        // array whose first element holds the three texts.
        RequestUtils.getInstance().getConcluded(topicId, userId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getConcluded===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw JSONException when the key is missing; the catch
                    // below only prints the trace, so the user sees no message.
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        //成功
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Only element 0 is read; an empty array throws JSONException and
                            // leaves the boxes unchanged.
                            JSONObject jo = jsonArray.getJSONObject(0);

                            // A missing, null or empty field is skipped and its box keeps its
                            // current text; for example, {"summary":"","homework":"x"} fills only
                            // the homework box.
                            if (!jo.isNull("summary") && jo.getString("summary").length() > 0) {
                                mEtSummaryContent.setText(jo.getString("summary"));
                                // Puts the cursor after the loaded text, so further typing appends
                                // to it.
                                mEtSummaryContent.setSelection(jo.getString("summary").length());
                            }

                            if (!jo.isNull("homework") && jo.getString("homework").length() > 0) {
                                mEtHomeworkContent.setText(jo.getString("homework"));
                                mEtHomeworkContent.setSelection(jo.getString("homework").length());
                            }

                            if (!jo.isNull("report") && jo.getString("report").length() > 0) {
                                mEtTeachReportContent.setText(jo.getString("report"));
                                mEtTeachReportContent.setSelection(jo.getString("report").length());
                            }
                        }

                    } else {
                        //失败
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getConcluded-onError===========" + ex.toString());
                // On a network failure the boxes keep whatever they held and only the shared error
                // toast is shown.
                requestErrorToast();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getConcluded-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getConcluded-onFinished===========");
            }
        });
    }

    /**
     * 提交总结
     */
    private void updateConcluded(String topicId, String userId, String summary, String homework, String report) {
        // The overlay is shown before the request and hidden again in onSuccess or onError.
        loading_fl.setVisibility(View.VISIBLE);
        // Glide loads the ic_loading drawable into the indicator each time a save starts.
        Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
        RequestUtils.getInstance().updateConcluded(topicId, userId, summary, homework, report, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "updateConcluded===========" + result.toString());
                // The overlay is hidden before parsing, so a malformed response still clears it.
                loading_fl.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        //成功
                        finish();
                        // finish only schedules the close, so this toast is still issued after it
                        // from the same callback.
                        ToastUtil.toShortToast(getBaseContext(), getResources().getString(R.string.plesson_concluded_success));

                    } else {
                        //失败
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "updateConcluded-onError===========" + ex.toString());
                // Hides the overlay so the teacher can edit and push again after a failure.
                loading_fl.setVisibility(View.GONE);
                requestErrorToast();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "updateConcluded-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "updateConcluded-onFinished===========");
            }
        });
    }
}
