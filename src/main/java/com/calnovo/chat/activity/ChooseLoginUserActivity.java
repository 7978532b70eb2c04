/*
 * Lists teacher identities parsed from a JSON array and logs in as the identity the user taps. The
 * array comes from the intent extra, or, when the extra is absent, from the list saved at the last
 * login. Without the extra, choosing an identity first clears cached member, department and
 * interaction tables and finishes every tracked activity. The chosen teacher is then persisted
 * through LoginActivity.saveTeacher before MainActivity starts.
 */
package com.calnovo.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.domain.Teacher;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.ChooseUserLoginAdapter;
import com.calnovo.work.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择登录身份：列出账号下的老师（每个学校一个），点击后以该老师登录并进入主页。
 * 登录页带着登录返回的列表打开；设置页"切换身份"不带参数打开，此时读取最近一次登录保存的列表。
 */
public class ChooseLoginUserActivity extends BaseActivity {
    @BindView(R.id.rv_choose_login_user)
    RecyclerView mRecyclerView;

    /**
     * 老师列表（登录返回的data数组的JSON字符串）
     */
    public static final String TEACHER_LIST = "TEACHER_LIST";

    /**
     * Filled in initView; item taps go to chooseTeacher.
     */
    ChooseUserLoginAdapter mAdapter;

    /**
     * 是否从设置页打开（切换身份）
     */
    boolean isChangeUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_choose_login_user);
        initView();
    }

    private void initView() {
        String json = getIntent().getStringExtra(TEACHER_LIST);
        // A missing extra is the only signal that the page was opened for switching identity.
        isChangeUser = json == null;
        if (isChangeUser) {
            json = LoginActivity.getTeacherList(this);
        }
        List<Teacher> teachers = new ArrayList<Teacher>();
        // An empty saved string skips parsing and keeps the empty list.
        if (json.length() > 0) {
            teachers = JSON.parseArray(json, Teacher.class);
        }
        // With no identities the toast is shown, but the page stays open with an empty list.
        if (teachers.size() == 0) {
            ToastDataException(this);
        }

        mAdapter = new ChooseUserLoginAdapter();
        mAdapter.setDatas(teachers);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Teacher>() {
            @Override
            public void onItemClick(int position, Teacher data) {
                chooseTeacher(data);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 以选中的老师登录并进入主页
     */
    private void chooseTeacher(Teacher teacher) {
        if (isChangeUser) {
            //切换身份时，清除上一个身份的相关数据，并关闭已打开的页面（含旧的主页和设置页）
            DemoApplication.getInstance().getDaoSession().getUserMemberDao().deleteAll();
            DemoApplication.getInstance().getDaoSession().getSchoolDepartmentDao().deleteAll();
            DemoApplication.getInstance().getDaoSession().getInteractionMemberDao().deleteAll();
            // finish() only schedules destruction; MainActivity removes itself from this list
            // later, in onDestroy, so the list is not changed during this loop.
            for (Activity activity : DemoApplication.getInstance().mActivitys) {
                activity.finish();
            }
        }
        // Saved before MainActivity starts, so it reads the new teacher id and server path.
        LoginActivity.saveTeacher(this, teacher);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @OnClick(R.id.back)
    public void onBackClick() {
        finish();
    }
}
