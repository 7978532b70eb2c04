/*
 * Shows a discussion passed in by intent (text, time and comma-separated picture paths) in a
 * picture grid with an editable summary, and publishes that summary to the server. initView reads
 * the intent extras in onCreate and wires the buttons. The publish button checks the text and the
 * research id, then calls gatherComment, which sends the request. A statusCode of 1 sets
 * TeacherTalkActivity.isFinish, posts two EventBus events and closes the page; any other code only
 * shows the server's hint.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.TeacTalkPicAdapter;
import com.calnovo.work.bean.eventbus.MyTeacherTalkEvent;
import com.calnovo.work.bean.eventbus.NewTeacherTalkEvent;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 总结讨论：显示讨论内容，编辑采纳的评论并发布为经验（精心捕捉）
 */
public class GatherCommentActivity extends BaseActivity {

    /**
     * Read again at publish time, so whatever the user has edited is what gets sent.
     */
    EditText mEtGather;
    /**
     * Id of the discussion to summarize; -1 means the intent carried none, and publishing is then
     * refused.
     */
    int mResearchId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_gather_comment, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mResearchId = getIntent().getIntExtra(TeacherTalkListActivity.RESEARCH_ID, -1);
        ((TextView) findViewById(R.id.tv_content)).setText(stringIsNull(getIntent().getStringExtra(TeacherTalkListActivity.CONTENT)));
        ((TextView) findViewById(R.id.tv_time)).setText(stringIsNull(getIntent().getStringExtra(TeacherTalkListActivity.TIME)));
        // 图片地址以逗号分隔
        final ArrayList<String> pics = new ArrayList<>();
        String strPics = getIntent().getStringExtra(TeacherTalkListActivity.PICS);
        if (strPics != null) {
            for (String path : strPics.split(",")) {
                // Empty pieces are dropped: "a.jpg,,b.jpg" splits into three pieces and yields two
                // entries.
                if (path.length() > 0) {
                    // Concatenated as is, with no separator added between base and path.
                    pics.add(DemoApplication.getSystemPath() + path);
                }
            }
        }
        GridView gridView = findViewById(R.id.gridview);
        TeacTalkPicAdapter adapter = new TeacTalkPicAdapter(this);
        adapter.setData(pics);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The viewer gets the same list that backs the grid and is moved to the tapped
                // index after show().
                ShowImagesDialog dialog = new ShowImagesDialog(GatherCommentActivity.this, pics);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                dialog.setMyCurrentItem(position);
            }
        });
        // 从讨论详情带来的是新生成的总结，从我的讨论带来的是已发布的总结
        mEtGather = findViewById(R.id.et_gather_content);
        // GATHER_CONTENT wins; FORMAL_CONTENT is read only when the first extra is absent.
        String content = getIntent().getStringExtra("GATHER_CONTENT");
        if (content == null) {
            content = getIntent().getStringExtra("FORMAL_CONTENT");
        }
        mEtGather.setText(stringIsNull(content));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so whitespace-only input counts as empty and the trimmed text is what
                // gets sent.
                String text = mEtGather.getText().toString().trim();
                if (text.length() == 0) {
                    ToastUtil.toShortToast(GatherCommentActivity.this, "请输入总结内容");
                    return;
                }
                // -1 is the default from initView when the intent had no research id.
                if (mResearchId == -1) {
                    ToastDataException(GatherCommentActivity.this);
                    return;
                }
                gatherComment(text);
            }
        });
    }

    /**
     * 发布总结
     */
    public void gatherComment(String content) {
        // The teacher id comes from BaseActivity; the result is handled asynchronously in the
        // callbacks below.
        RequestUtils.getInstance().gatherComment(getTeacherId(), mResearchId, content, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "gatherComment===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing key throws JSONException, which is caught below and only logged,
                    // so the page stays open without a toast.
                    int statusCode = jsonObject.getInt("statusCode");
                    // The server's hint is shown for success and failure codes alike.
                    ToastUtil.toShortToast(GatherCommentActivity.this.getBaseContext(), jsonObject.getString("statusHint"));
                    if (statusCode == 1) {
                        // 讨论详情页返回时随之关闭，列表刷新
                        TeacherTalkActivity.isFinish = true;
                        // Two separate events, one for each list that has to refresh.
                        EventBus.getDefault().post(new MyTeacherTalkEvent());
                        EventBus.getDefault().post(new NewTeacherTalkEvent());
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "gatherComment-onError===========" + ex.toString());
                // The page stays open after an error, so the user can tap publish again.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Cancellation is only logged; no message is shown.
                Log.d(TAG, "gatherComment-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "gatherComment-onFinished===========");
            }
        });
    }
}
