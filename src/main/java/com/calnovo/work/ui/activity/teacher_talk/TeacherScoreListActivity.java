/*
 * Shows teacher score entries passed in as a JSON array and opens a read-only performance screen
 * for a scored entry. initView reads the JSON, research id and title from the launching intent,
 * then parses the array into score beans. The list is set up only when at least one bean is
 * parsed. Tapping a row with a nonzero theme score starts ClassroomPerformanceActivity for that
 * bean's user, with editing turned off.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.TeacherScoreItemAdapter;
import com.calnovo.work.bean.InteractionDetail;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;

import java.util.ArrayList;

public class TeacherScoreListActivity extends BaseActivity {
    ArrayList<InteractionDetail.ScoreListBean> mList;
    TeacherScoreItemAdapter mAdapter;
    String mTeacherScoreJSON;
    /**
     * Defaults to -1 when the intent has no RESEARCH_ID, and is forwarded unchanged to the next
     * screen.
     */
    int mResearchId;
    String mStrTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_teacher_score_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        mTeacherScoreJSON = getIntent().getStringExtra("TEACHER_SCORE_JSON");
        mResearchId = getIntent().getIntExtra("RESEARCH_ID", -1);
        mStrTitle = getIntent().getStringExtra("SHARE_CLASS_PERFORMANCE_TITLE");

        mList = new ArrayList<>();
        mList.addAll(JSONArray.parseArray(mTeacherScoreJSON, InteractionDetail.ScoreListBean.class));
        // With an empty array no layout manager or adapter is set, so the RecyclerView stays
        // blank.
        if (mList.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new TeacherScoreItemAdapter();
            mAdapter.setDatas(mList);
            mAdapter.setItemClickListener(new ViewItemClickListener() {
                @Override
                public void click(int position, Object object) {
                    InteractionDetail.ScoreListBean bean = (InteractionDetail.ScoreListBean) object;
                    // Rows whose theme score is 0 do nothing when tapped.
                    if (bean.getThemeScore() != 0) {
                        Intent intent = new Intent(TeacherScoreListActivity.this, ClassroomPerformanceActivity.class);
                        intent.putExtra("RESEARCH_ID", mResearchId);
                        intent.putExtra("SHARE_CLASS_PERFORMANCE_TITLE", mStrTitle);
                        // The opened screen gets CAN_EDIT false and the tapped bean's user id as
                        // CHECK_USER_ID, along with the research id and title this screen
                        // received.
                        intent.putExtra("CAN_EDIT", false);
                        intent.putExtra("CHECK_USER_ID", bean.getUserId());
                        startActivity(intent);
                    }
                }
            });
            recyclerView.setAdapter(mAdapter);
        }
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
