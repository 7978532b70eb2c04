/*
 * Shows the members of one role as a list. The role name, role id and member list come from the
 * starting intent, and tapping a member opens that member's details. initView sets the layout
 * manager and divider first; getDataFromIntent then sets the title and attaches the adapter.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnovo.chat.R;
import com.calnovo.chat.widget.TopBar;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.DepartmentMemberAdapter;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;

/**
 * 部门成员页面
 */

public class DepartmentMemberActivity extends BaseActivity {

    @BindView(R.id.recycleview_department_member)
    RecyclerView mRecyclerView;
    @BindView(R.id.topBar)
    TopBar topBar;

    DepartmentMemberAdapter mAdapter;

    /**
     * Stays 0 unless the intent carries an id other than -1.
     */
    private int mRoleId;
    private String mRoleName;
    ArrayList<UserMember> mList;

    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;

    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;

    @BindView(R.id.loading_fail)
    TextView loading_fail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_department_member, R.color.top_bar_bg);
        initView();
        getDataFromIntent();
    }

    private void getDataFromIntent() {
        // -1 is the default, meaning no id was passed.
        int id = getIntent().getIntExtra("TO_DMEMBER_ACTIVITY_ROLEID", -1);
        String name = getIntent().getStringExtra("TO_DMEMBER_ACTIVITY_NAME");
        mList = getIntent().getParcelableArrayListExtra("TEACHER_BEAN");
        if (id != -1)
            mRoleId = id;
        // The title changes only when a name is passed; otherwise the layout's own title stays.
        if (name != null) {
            mRoleName = name;
            //以职务名称作为标题
            topBar.getTitleTextView().setText(mRoleName);
        }
        // With a null or empty list no adapter is attached, so the list stays blank.
        if (mList != null && mList.size() > 0) {

            mAdapter = new DepartmentMemberAdapter(getBaseContext());
            mAdapter.addDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
            //条目点击事件
            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, Object bean) {
                    // pos indexes mList, the same list handed to the adapter. The detail screen
                    // receives the role name and that one member.
                    Intent intent = new Intent(DepartmentMemberActivity.this, MemberDetailActivity.class);
                    intent.putExtra("TO_MDETAIL_ACTIVITY_ROLENAME",mRoleName);
                    intent.putExtra("TEACHER_BEAN",mList.get(pos));
                    startActivity(intent);

                }
            });
        }
    }


    private void initView() {
        //布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //分割线
        SpacesItemDecoration decoration = new SpacesItemDecoration(1,false);
        mRecyclerView.addItemDecoration(decoration);
    }
}
