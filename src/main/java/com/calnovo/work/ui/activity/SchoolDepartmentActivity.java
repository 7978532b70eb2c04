/*
 * Shows the school's departments, each with its teachers, and lets the user search those teachers
 * by name. initView reads departments from the local greenDAO tables and attaches their teachers;
 * when the department table is empty it calls getSchoolDepartment instead. getSchoolDepartment
 * wipes the stored departments and type-4 members, inserts what the server returns and reloads
 * mList from the table. setDataToView puts mList on the department list. Text typed into the
 * search field swaps the department list for a second list of matching members, and tapping a row
 * opens a department or member screen.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldevex.greendao.gen.SchoolDepartmentDao;
import com.zaldevex.greendao.gen.UserMemberDao;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.SchoolDepartmentAdapter;
import com.calnovo.work.adapter.TeacherAdapter;
import com.calnovo.work.bean.SchoolDepartment;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 学校
 */
public class SchoolDepartmentActivity extends BaseActivity {

    @BindView(R.id.recycleview_schooldepartment)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycler_view_search)
    RecyclerView mRecyclerViewSearch;
    /**
     * Intent extra key used twice: for a single UserMember sent to MemberDetailActivity and for a
     * department's teacher list sent to DepartmentMemberActivity.
     */
    public static final String TEACHER_BEAN = "TEACHER_BEAN";
    /**
     * Backs the department adapter, and the click handler indexes into it by position, so it must
     * stay in the adapter's row order.
     */
    ArrayList<SchoolDepartment> mList;
    SchoolDepartmentAdapter mAdapter;
    LoadingDialog mLoadingDialog;
    SchoolDepartmentDao mSchoolDepartmentDao;
    UserMemberDao mUserMemberDao;

    @BindView(R.id.edittext_search)
    EditText mEtSearch;
    /**
     * Search results, created on the first text change and then cleared and refilled in place on
     * every later change.
     */
    ArrayList<UserMember> mUserMemberList;
    /**
     * Created together with its click listener on the first text change, then only refreshed.
     */
    TeacherAdapter mTeacherAdapter;

    @BindView(R.id.tv_class_phone)
    TextView mTvClassPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_school_department,R.color.top_bar_bg);
        initView();
    }

    private void initView(){

        // The class-phone entry stays hidden unless the stored ClassTeacher permission value is
        // exactly 1.
        if(SharedPreferencesUtil.getIntDataFromSP(SchoolDepartmentActivity.this,
                "TEACHER_PERMISSION", "ClassTeacher")==1){
            mTvClassPhone.setVisibility(View.VISIBLE);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One decoration instance is shared by both lists.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(1,false);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSearch.addItemDecoration(spacesItemDecoration);
        mUserMemberDao = DemoApplication.getInstance().getDaoSession().getUserMemberDao();
        mSchoolDepartmentDao = DemoApplication.getInstance().getDaoSession().getSchoolDepartmentDao();
        // An empty table is the only case that reaches the network here; otherwise the stored rows
        // are shown as they are.
        List<SchoolDepartment> list = mSchoolDepartmentDao.loadAll();

        if(list==null||list.size()==0){
            getSchoolDepartment();
        }else {
            mList = new ArrayList<>();
            for(SchoolDepartment s:list){
                // Teachers are matched to a department by AboutName equal to its role name among
                // type-4 members, the same fields getSchoolDepartment sets when it stores them.
                List<UserMember> l = mUserMemberDao.queryBuilder().where(UserMemberDao.Properties.Type.eq(4),
                        UserMemberDao.Properties.AboutName.eq(s.getRoleName())).list();
                s.setTeacherList(l);
            }
            mList.addAll(list);
            setDataToView();
        }

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("TTTTTTTTT",s.toString());
                // Empty text shows the departments and any other text shows the search list; the
                // query below still runs for empty text, where "%%" matches every non-null name.
                if(s==null||s.toString().length()<=0){
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                }
                if(mUserMemberList==null){
                    mUserMemberList = new ArrayList<>();
                }else {
                    mUserMemberList.clear();
                    // The adapter is told about the emptied list before it is refilled, and told
                    // again once the new rows are in.
                    mTeacherAdapter.notifyDataSetChanged();
                }
                // Type must be 4 and either name must contain the text; typing "math" matches a
                // teacher named "Mathers" or any member of a department whose name contains
                // "math".
                mUserMemberList.addAll(mUserMemberDao.queryBuilder().where(UserMemberDao.Properties.Type.eq(4))
                        .whereOr(UserMemberDao.Properties.TeacherName.like("%"+s.toString()+"%"),
                                UserMemberDao.Properties.DepartmentName.like("%"+s.toString()+"%"))
                        .list());
                if(mTeacherAdapter==null) {
                    mTeacherAdapter = new TeacherAdapter();
                    mTeacherAdapter.setDatas(mUserMemberList);
                    mRecyclerViewSearch.setAdapter(mTeacherAdapter);
                    mTeacherAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object data) {
                            // position indexes mUserMemberList, so the list must not be refilled
                            // between the tap and this read.
                            UserMember userMember = mUserMemberList.get(position);
                            Intent intent = new Intent(SchoolDepartmentActivity.this,MemberDetailActivity.class);
                            intent.putExtra("TO_MDETAIL_ACTIVITY_ROLENAME",userMember.getDepartmentName());
                            intent.putExtra(SchoolDepartmentActivity.TEACHER_BEAN,userMember);
                            startActivity(intent);
                            // Clearing the text fires onTextChanged again, which shows the
                            // department list; the search list is then hidden explicitly as well.
                            mEtSearch.setText("");
                            mRecyclerViewSearch.setVisibility(View.GONE);
                        }
                    });
                }else {
                    mTeacherAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Single handler for the three bound views, routed by view id.
     */
    @OnClick({R.id.back,R.id.tv_refresh,R.id.tv_class_phone})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_class_phone:
                // Opens the student chooser in single-choice mode for placing a call.
                Intent intent = new Intent(SchoolDepartmentActivity.this, ChooseStudentActivity.class);
                intent.putExtra("IS_SINGLE_CHOOSE",true);
                intent.putExtra("IS_CALL_PHONE",true);
                startActivity(intent);
                break;
            case R.id.tv_refresh:
                getSchoolDepartment();
                break;
        }
    }

    /**
     * Also bound to the refresh button, so it can run while a result set is already shown.
     */
    public void getSchoolDepartment(){
        if(mList!=null){
            mList.clear();
        }
        // A new list is assigned and shown at once, so no old row stays behind it until the
        // reply fills it.
        mList = new ArrayList<>();
        setDataToView();
        // The department list stays hidden until a reply with statusCode 1 makes it visible; on
        // any other outcome it remains hidden.
        mRecyclerView.setVisibility(View.GONE);
        // A new dialog per request, dismissed in onFinished.
        mLoadingDialog = new LoadingDialog(this,"加载中...");
        mLoadingDialog.show();
        RequestUtils.getInstance().getSchoolDepartment(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG,"getSchoolDepartment==========="+result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // Any status other than 1 only shows statusHint as a toast and leaves the
                    // stored tables untouched.
                    if(statusCode ==1){
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // Departments and their type-4 teachers are wiped before inserting the
                        // fresh set, so members absent from the reply are dropped from the
                        // table.
                        mSchoolDepartmentDao.deleteAll();
                        mUserMemberDao.queryBuilder().where(UserMemberDao.Properties.Type.eq(4))
                                .buildDelete().executeDeleteWithoutDetachingEntities();
                        // With a null data field the tables have already been emptied and mList
                        // stays empty.
                        if(!object.isNull("data")){
                            JSONArray jsonArray = object.getJSONArray("data");

                            for(int i =0;i<jsonArray.length();i++){
                                SchoolDepartment schoolDepartment = JSON.parseObject(jsonArray.getJSONObject(i).
                                        toString(),SchoolDepartment.class);
                                // The entity was built by fastjson rather than loaded by greenDAO,
                                // so it is given the session here before being inserted.
                                schoolDepartment.__setDaoSession(DemoApplication.getInstance().getDaoSession());

                                Log.d("AAAATTTT","getSchoolDepartment==========="+schoolDepartment.getRoleName()+"====" + (schoolDepartment.getTeacherList()==null?0: schoolDepartment.getTeacherList().size()));
                                if(schoolDepartment.getTeacherList()!=null) {
                                    for (int k = 0; k < schoolDepartment.getTeacherList().size(); k++) {
                                        UserMember s = schoolDepartment.getTeacherList().get(k);
                                        // Positions record order in the reply: the third teacher
                                        // of the second department gets DepatmentPosition 1 and
                                        // TeacherPosition 2.
                                        s.setType(4);
                                        s.setAboutName(schoolDepartment.getRoleName());
                                        s.setDepatmentPosition(i);
                                        s.setTeacherPosition(k);
                                        s.setDepartmentName(schoolDepartment.getRoleName());
                                        // All type-4 rows were deleted above, so a match here only
                                        // comes from the same teacher id appearing twice in this
                                        // department within this reply; that row is updated in
                                        // place rather than inserted again.
                                        UserMember u = mUserMemberDao.queryBuilder().where(UserMemberDao.Properties.Type.eq(4),
                                                UserMemberDao.Properties.AboutName.eq(schoolDepartment.getRoleName()),
                                                UserMemberDao.Properties.TeacherId.eq(s.getTeacherId())).unique();
                                        if(u==null){
                                            mUserMemberDao.insert(s);
                                        }else {
                                            s.setId(u.getId());
                                            mUserMemberDao.update(s);
                                        }
                                    }
                                }
                                mSchoolDepartmentDao.insert(schoolDepartment);
                            }
                            // mList is filled from the table, not from the parsed objects, so it
                            // holds the stored rows.
                            mList.addAll(mSchoolDepartmentDao.loadAll());
                            setDataToView();
                        }
                    }else {
                        ToastUtil.toShortToast(getBaseContext(),statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG,"getSchoolDepartment-onError==========="+ex.toString());
                // Error handling is passed to handleException.
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG,"getSchoolDepartment-onCancelled==========="+cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG,"getSchoolDepartment-onFinished===========");
                // Runs after success, error or cancellation, so the dialog is closed on every
                // outcome.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds a fresh adapter over mList's current contents each call, replacing the previous one.
     */
    private void setDataToView(){
        mAdapter = new SchoolDepartmentAdapter();
        mAdapter.addDatas(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Intent intent = new Intent(SchoolDepartmentActivity.this,DepartmentMemberActivity.class);
                intent.putExtra("TO_DMEMBER_ACTIVITY_ROLEID",mList.get(position).getRoleId());
                intent.putExtra("TO_DMEMBER_ACTIVITY_NAME",mList.get(position).getRoleName());
                // The department's teacher list is passed as a parcelable list under TEACHER_BEAN
                // along with its role id and name.
                intent.putParcelableArrayListExtra(TEACHER_BEAN, (ArrayList<? extends Parcelable>) mList.get(position).getTeacherList());
                startActivity(intent);
            }
        });
    }
}
