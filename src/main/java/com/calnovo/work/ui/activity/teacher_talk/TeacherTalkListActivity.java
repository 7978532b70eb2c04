/*
 * Hosts the discussion list fragment in R.id.fl_teach behind a back button, and defines the intent
 * extra keys that other screens, such as GatherCommentActivity, use to pass a discussion's fields.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.os.Bundle;
import android.view.View;

import com.calnovo.chat.R;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.fragment.TeachFragment;

/**
 * 教边研讨论列表（承载TeachFragment），讨论详情页用这里的常量传值
 */
public class TeacherTalkListActivity extends BaseActivity {

    /**
     * Sender and receiver must both use these constants, since the extras are matched by exact
     * key.
     */
    public static final String CONTENT = "CONTENT";
    public static final String PICS = "PICS";
    public static final String TIME = "TIME";
    public static final String RESEARCH_ID = "RESEARCH_ID";
    public static final String RESEARCH_STATUS = "RESEARCH_STATUS";
    public static final String IS_MY_TALK = "IS_MY_TALK";

    TeachFragment mTeachFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_teacher_talk_list, R.color.top_bar_bg);
        // The fragment is added only on a fresh start; after recreation the FragmentManager has
        // already restored it, so it is looked up instead of being added a second time.
        if (savedInstanceState == null) {
            mTeachFragment = new TeachFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_teach, mTeachFragment).show(mTeachFragment).commit();
        } else {
            mTeachFragment = (TeachFragment) getSupportFragmentManager().findFragmentById(R.id.fl_teach);
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
