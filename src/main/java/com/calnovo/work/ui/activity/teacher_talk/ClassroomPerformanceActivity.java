/*
 * Shows a teacher's classroom-performance evaluation as a list of themes, each with child items
 * that receive scores, and lets the teacher submit those scores. On creation it reads ids and
 * flags from the launching intent and loads the evaluation detail. The loaded themeList fills
 * mQuestionList, which backs the adapter. The submit click later scans the same list, so
 * submitting only works after a load that produced a themeList. A successful submit closes the
 * screen, and a non-success status shows the server's hint.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.ShareClassPerformanceAdapter;
import com.calnovo.work.bean.ShareClassPerformance;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 课堂表现。
 */
public class ClassroomPerformanceActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_push)
    TextView mTvPush;
    /**
     * mResearchId selects the evaluation to load and mTeachId is sent with the submitted scores;
     * each is -1 when its intent extra is absent.
     */
    int mResearchId, mTeachId;
    /**
     * Raw JSON text of the loaded themeList, kept alongside the parsed objects.
     */
    String mQuestionListJSON;
    ShareClassPerformanceAdapter mAdapter;
    ArrayList<ShareClassPerformance> mQuestionList;
    /**
     * Decides whose data is loaded, whether the submit button stays visible and whether the
     * adapter accepts scoring clicks.
     */
    boolean isCanEdit;
    /**
     * Only used to load another user's evaluation in read-only mode.
     */
    int mCheckUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_classroom_performance);
        initView();
    }

    /**
     * 初始化界面，准备数据。
     */
    private void initView() {
        // -1 is the sentinel for a missing extra and is checked below before any request is made.
        mResearchId = getIntent().getIntExtra("RESEARCH_ID", -1);
        mTeachId = getIntent().getIntExtra("TEACH_ID", -1);
        if (getIntent().getStringExtra("SHARE_CLASS_PERFORMANCE_TITLE") != null) {
            mTvTitle.setText(getIntent().getStringExtra("SHARE_CLASS_PERFORMANCE_TITLE"));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCheckUserId = getIntent().getIntExtra("CHECK_USER_ID", -1);
        // An absent extra defaults to editable, which loads the current teacher's own data.
        isCanEdit = getIntent().getBooleanExtra("CAN_EDIT", true);
        if (mResearchId != -1) {
            // Editable mode loads the logged-in teacher's evaluation; read-only mode loads the
            // checked user's evaluation and hides submit, so no scores can be sent.
            if (isCanEdit) {
                getShareClassDetail(getTeacherId(), mResearchId);
            } else {
                getShareClassDetail(mCheckUserId, mResearchId);
                mTvPush.setVisibility(View.GONE);
            }
        } else {
            ToastDataException(this);
        }

    }

    @OnClick({R.id.back, R.id.tv_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回键
                finish();
                break;
            case R.id.tv_push://提交
                // A missing TEACH_ID extra blocks submission before the list is scanned.
                if (mTeachId == -1) {//检查合法性
                    ToastDataException(this);
                    return;
                }
                //检查未打分的评论
                ArrayList<ShareClassPerformance.ChildListBean> mCalLists = new ArrayList<>();
                // mQuestionList is only set after a successful load that had a themeList; a tap
                // before that point is reported as a data error.
                if (mQuestionList == null) {
                    ToastDataException(this);
                    return;
                }
                // A score of 0 counts as not yet scored, and the first such item aborts the whole
                // submit. For example, if a theme's children scored 3 and 0, a long toast names
                // that theme and the second child's content, and nothing is sent. Themes with a
                // null child list are skipped.
                for (int p = 0; p < mQuestionList.size(); p++) {
                    if (mQuestionList.get(p).getChildList() != null) {
                        for (int i = 0; i < mQuestionList.get(p).getChildList().size(); i++) {
                            ShareClassPerformance.ChildListBean mItem = mQuestionList.get(p).getChildList().get(i);
                            if (mItem.getThemeScore() == 0) {//如果有未打分的不能提交
                                ToastUtil.toLongToast(this, mQuestionList.get(p).getContent() + "----“" + mItem.getPaterContent() + "”还没有评价，请进行打分后，再提交。");
                                mCalLists.clear();
                                return;
                            } else {
                                mCalLists.add(mItem);
                            }
                        }
                    }
                }
                // The list is empty when no theme has child items, which is reported as a data
                // error instead of sending an empty array.
                if (mCalLists.size() > 0) {
                    // fastjson serializes the scored child beans into a JSON array string that
                    // becomes the request payload.
                    uploadPerformanceScore(mTeachId, JSONArray.toJSONString(mCalLists));
                } else {
                    ToastDataException(this);
                }
                break;
        }
    }


    /**
     * 获取共享课评优详情信息。
     *
     * @param userId     用户id
     * @param teachingId 教研id
     */
    public void getShareClassDetail(int userId, int teachingId) {
        RequestUtils.getInstance().getShareClassDetail(userId, teachingId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getShareClassDetail===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // Only statusCode 1 means success; any other code shows statusHint as a short
                    // toast.
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray array = jsonObject.getJSONArray("data");
                            // Only the first element of data is used. An empty array makes
                            // getJSONObject(0) throw JSONException, which is caught below and only
                            // printed.
                            JSONObject temp = array.getJSONObject(0);
                            if (!temp.isNull("themeList")) {
                                mQuestionListJSON = temp.getJSONArray("themeList").toString();
                                // Each successful load builds a new list and a new adapter,
                                // replacing any earlier ones.
                                mQuestionList = new ArrayList<>();
                                mQuestionList.addAll(JSONArray.parseArray(mQuestionListJSON, ShareClassPerformance.class));
                                mAdapter = new ShareClassPerformanceAdapter();
                                // The edit flag is set on the adapter before the data is attached
                                // to it.
                                mAdapter.setCanRBtnClick(isCanEdit);
                                mAdapter.setDatas(mQuestionList);
                                mRecyclerView.setAdapter(mAdapter);
                            }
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
                Log.d(TAG, "getShareClassDetail-onError===========" + ex.toString());
                // Delegates error reporting to the base class's handleException.
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getShareClassDetail-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getShareClassDetail-onFinished===========");
            }
        });
    }

    /**
     * 提交评优结果。
     *
     * @param teachingId     教研id
     * @param jsonResultList 结果列表
     */
    public void uploadPerformanceScore(int teachingId, String jsonResultList) {
        // The submit request always carries the logged-in teacher's id, even when the detail was
        // loaded for mCheckUserId.
        RequestUtils.getInstance().uploadPerformanceScore(getTeacherId(), teachingId, jsonResultList, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "uploadPerformanceScore===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Closing the screen is the only success feedback; no toast is shown.
                        finish();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "uploadPerformanceScore-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "uploadPerformanceScore-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "uploadPerformanceScore-onFinished===========");
            }
        });
    }

}
