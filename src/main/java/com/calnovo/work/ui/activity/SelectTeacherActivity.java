/*
 * Lets the user pick teachers from a list of departments, either several at once (returned as a
 * parcelable list) or a single one (returned as an id and a name). Departments come from the local
 * greenDAO store, with teachers attached by matching type 4 and department role name; if the store
 * is empty, or on refresh, they are fetched from the server, saved, and shown. In multi-select
 * mode the selection lives in three places that every handler keeps in step: each UserMember's
 * select flag, the matching entry in mList reached through its stored department and teacher
 * positions, and mCurrentChooseTeacList, which feeds the horizontal strip at the top. Typing in
 * the search box swaps the department list for a list of matching teachers.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.calnovo.work.adapter.SelectTeacherAdapter;
import com.calnovo.work.adapter.SelectTeacherSearchAdapter;
import com.calnovo.work.adapter.TeacherAdapter;
import com.calnovo.work.bean.SchoolDepartment;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;

/**
 * 通知选择教师
 */
public class SelectTeacherActivity extends BaseActivity {

    /**
     * Departments shown in the main list. Handlers reach a teacher here through the department and
     * teacher positions stored on each UserMember.
     */
    ArrayList<SchoolDepartment> mList;
    @BindView(R.id.recycler_view)
    RecyclerView          mRecyclerView;//显示组织架构数据的RecyclerView
    /**
     * Rebuilt by setData or setSingleData each time department data is loaded.
     */
    SelectTeacherAdapter mAdapter;
    LoadingDialog         mLoadingDialog;
    @BindView(R.id.img_search)
    ImageView             mImgSearch;//搜索图片
    @BindView(R.id.confirm)
    TextView              mTvComfirm;//确定按钮
    @BindView(R.id.edittext_search)
    EditText              mEtSearch;//搜索框
    @BindView(R.id.recyclerView_selected)
    RecyclerView          mRecyclerViewSelected;//选中数据的RecyclerView
    @BindView(R.id.recycler_view_search)
    RecyclerView          mRecyclerViewSearch;//显示搜索数据的RecyclerView
    /**
     * Backs the strip of chosen teachers, not the search results. It is created the first time the
     * chosen list is non-empty.
     */
    SelectTeacherSearchAdapter mSearchAdpter;
    UserMemberDao mUserMemberDao;
    /**
     * Search results. The same instance is cleared and refilled on each text change, and the
     * result click handler indexes into it by position.
     */
    ArrayList<UserMember> mUserMemberList;
    /**
     * Created on the first text change and reused after that.
     */
    TeacherAdapter mTeacherAdapter;

    public static final  String IS_TEACHER_TALK = "IS_TEACHER_TALK";
    /**
     * 是否设置全部为未选中状态
     */
    boolean isSetAllNoSelect;
    SchoolDepartmentDao mSchoolDepartmentDao;
    /**
     * Preselected teacher ids as strings, taken from a comma-separated intent extra. setData marks
     * teachers whose id text matches.
     */
    List<String> mIdList;
    boolean mIsTeacherTalk = false;
    /**
     * 是否单选
     */
    boolean isSingleChoose;


    public static final String SELECT_TEACHER   = "SELECT_TEACHER";
    public static final String TEACHER_JSON_DATA = "TEACHER_JSON_DATA";
    public static final String TEACHER_TALK_IDS = "TEACHER_TALK_IDS";
    public static final String TEACHER_NAME_SP  = "TEACHER_NAME_SP";

    /**
     * Chosen teachers in the order they were picked. Add paths check teacherId first, so an id
     * appears at most once. This list is returned on confirm, and the delete key acts on its last
     * element.
     */
    ArrayList<UserMember> mCurrentChooseTeacList = new ArrayList<>();

    /**
     * Reads the launch options, prepares the strip and the search box, then loads data through
     * initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_select_teacher, R.color.top_bar_bg);
        mUserMemberDao = DemoApplication.getInstance().getDaoSession().getUserMemberDao();
        // Defaults to true and is cleared when either id extra supplies preselected ids.
        isSetAllNoSelect = true;
        // For example, "3,7" becomes ["3","7"]. If both id extras are present, TEACHER_TALK_IDS
        // wins because it is read second.
        if (getIntent().getStringExtra("NOTIFY_IDS") != null && getIntent().getStringExtra("NOTIFY_IDS").length() > 0) {
            String[] RaidsArray = getIntent().getStringExtra("NOTIFY_IDS").split(",");
            mIdList = new ArrayList<>(Arrays.asList(RaidsArray));
            isSetAllNoSelect = false;
        }
        if (getIntent().getStringExtra("TEACHER_TALK_IDS") != null && getIntent().getStringExtra("TEACHER_TALK_IDS").length() > 0) {
            String[] RaidsArray = getIntent().getStringExtra("TEACHER_TALK_IDS").split(",");
            mIdList = new ArrayList<>(Arrays.asList(RaidsArray));
            isSetAllNoSelect = false;
        }
        // Only the presence of this extra matters. Any non-null value turns the flag on.
        if (getIntent().getStringExtra("IS_TEACHER_TALK") != null) {
            mIsTeacherTalk = true;
        }
        // Single mode skips the strip and the delete-key handler, and a tap on a teacher returns
        // at once.
        isSingleChoose = getIntent().getBooleanExtra("IS_SINGLE_CHOOSE", false);
        mSchoolDepartmentDao = DemoApplication.getInstance().getDaoSession().getSchoolDepartmentDao();
        //创建线性布局管理器
        if (!isSingleChoose) {
            // The chosen-teacher strip scrolls horizontally. It gets a layout manager only in
            // multi-select mode.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            //设置为横向滚动
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            //添加布局管理器
            mRecyclerViewSelected.setLayoutManager(layoutManager);
        }
        if (!isSingleChoose) {
            //搜索框为空时按删除键：第一次标记最后一个已选人员，第二次将其删除
            mEtSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returns false so the EditText still handles the key normally. When the box
                    // is empty, the first press flags the last chosen teacher and the second press
                    // removes it.
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                        Log.d("TTTTTTTTT", "删除键按下了" + mEtSearch.getText().toString().length());
                        if (mEtSearch.getText().toString().length() == 0 && mCurrentChooseTeacList.size() > 0) {
                            UserMember userMember = mCurrentChooseTeacList.get(mCurrentChooseTeacList.size() - 1);
                            if (userMember.getIsWaitDelete()) {
                                userMember.setIsWaitDelete(false);
                                mCurrentChooseTeacList.get(mCurrentChooseTeacList.size() - 1).setSelect(false);
                                mCurrentChooseTeacList.remove(mCurrentChooseTeacList.size() - 1);
                                // Clears the department-tree entry through the stored positions so
                                // the main list no longer shows this teacher as selected.
                                mList.get(userMember.getDepatmentPosition()).getTeacherList().get(userMember.getTeacherPosition()).setSelect(false);
                                mAdapter.notifyDataSetChanged();
                                setTopRecyclerViewData();
                            } else {
                                userMember.setIsWaitDelete(true);
                                setTopRecyclerViewData();
                            }
                        }
                    }
                    return false;
                }
            });
        }

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("TTTTTTTTT", s.toString());
                // Any non-empty text hides the department list and shows the search results.
                // Clearing the text swaps them back.
                if (s.toString().length() > 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                }

                // The old results are cleared and the adapter is notified before the list is
                // refilled.
                if (mUserMemberList == null) {
                    mUserMemberList = new ArrayList<>();
                } else {
                    mUserMemberList.clear();
                    mTeacherAdapter.notifyDataSetChanged();
                }

                // Matches type 4 members whose teacher name or department name contains the text.
                // For example, "Li" becomes "%Li%". Empty text gives "%%", which matches any
                // non-null name.
                mUserMemberList.addAll(mUserMemberDao.queryBuilder().where(UserMemberDao.Properties.Type.eq(4)).
                        whereOr(UserMemberDao.Properties.TeacherName.like("%" + s.toString() + "%"),UserMemberDao.Properties.DepartmentName.like("%" + s.toString() + "%")).list());
                if (mTeacherAdapter == null) {
                    mTeacherAdapter = new TeacherAdapter();
                    mTeacherAdapter.setDatas(mUserMemberList);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setAdapter(mTeacherAdapter);

                    mTeacherAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object obj) {
                            UserMember userMember = mUserMemberList.get(position);
                            // In single mode the tapped teacher's id and name go back with
                            // RESULT_OK.
                            if (isSingleChoose) {
                                Intent intent = new Intent();
                                intent.putExtra("TEACHER_ID", userMember.getTeacherId());
                                intent.putExtra("TEACHER_NAME", userMember.getTeacherName());

                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // A teacher who is already chosen is not added again. The search
                                // is only cleared.
                                if (isCurrentListDataExist(userMember)) {
                                    //列表中已经有点击的数据，不做处理
                                    mEtSearch.setText("");
                                    mRecyclerViewSearch.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    // Adds to the strip, flags the member and its tree entry, then
                                    // clears the box. Clearing the box re-runs onTextChanged,
                                    // which refills the results and restores the department list.
                                    mCurrentChooseTeacList.add(userMember);
                                    userMember.setSelect(true);
                                    mList.get(userMember.getDepatmentPosition()).getTeacherList().get(userMember.getTeacherPosition()).setSelect(true);
                                    setTopRecyclerViewData();
                                    mAdapter.notifyDataSetChanged();
                                    mEtSearch.setText("");
                                    mRecyclerViewSearch.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    });
                } else {
                    mTeacherAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initView();
    }

    /**
     * 判断列表中是否已存在
     */
    public boolean isCurrentListDataExist(UserMember userMember) {

        // Linear scan that compares teacherId values.
        for (UserMember u : mCurrentChooseTeacList) {
            if (u.getTeacherId() == userMember.getTeacherId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断列表中是否已存在,存在则删除
     */
    public boolean isCurrentListDataExistToDelete(UserMember userMember) {
        UserMember userMember1;
        // Removes only the first match and stops, which is enough because the add paths keep ids
        // unique.
        for (int i = 0; i < mCurrentChooseTeacList.size(); i++) {
            if (mCurrentChooseTeacList.get(i).getTeacherId() == userMember.getTeacherId()) {
                userMember1 = mCurrentChooseTeacList.get(i);
                mCurrentChooseTeacList.remove(userMember1);
                return true;
            }
        }
        return false;
    }

    /**
     * Sets up both vertical lists, then shows departments from the local store. If the store has
     * none, it falls back to a server fetch.
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The same spacing decoration instance is shared by the department list and the search
        // list.
        SpacesItemDecoration mSpacesItemDecoration = new SpacesItemDecoration(1, false);
        mRecyclerView.addItemDecoration(mSpacesItemDecoration);

        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSearch.addItemDecoration(mSpacesItemDecoration);

        List<SchoolDepartment> data = mSchoolDepartmentDao.loadAll();
        if (data != null && data.size() != 0) {
            mList = new ArrayList<>();
            for (SchoolDepartment schoolDepartment : data) {
                // Teachers are attached by matching their stored department name to the
                // department's role name. Handlers index mList with positions saved at fetch time,
                // so they rely on loadAll returning departments in the order they were saved.
                schoolDepartment.setTeacherList(mUserMemberDao.queryBuilder().where(UserMemberDao.Properties.Type.eq(4), UserMemberDao.Properties.AboutName.eq(schoolDepartment.getRoleName())).list());
            }
            mList.addAll(data);
            if (isSingleChoose) {
                setSingleData();
            } else {

                setData();
            }
        } else {
            getSchoolDepartment();
        }


    }


    /**
     * 点击响应事件
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.tv_refresh})
    public void onBackClick(View view) {
        // Back closes without a result. Refresh reloads everything from the server.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_refresh:
                getSchoolDepartment();
                break;
        }
    }

    @OnClick(R.id.confirm)
    public void onConfirmClick() {
        // With nothing chosen, a toast is shown and the screen stays open.
        if (mCurrentChooseTeacList.size() == 0) {
            ToastUtil.toShortToast(this, "请选择相关人员。");
            return;
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(SELECT_TEACHER, mCurrentChooseTeacList);
        // Multi-select returns result code 10, while single mode uses RESULT_OK. Callers need to
        // check for the matching code.
        setResult(10, intent);
        finish();

    }

    /**
     * 获取组织架构列表
     */

    public void getSchoolDepartment() {
        // The dialog is dismissed in onFinished, which runs whether the request succeeds or fails.
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        // mList is emptied before the request, so on success it holds only freshly stored
        // departments.
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        RequestUtils.getInstance().getSchoolDepartment(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getSchoolDepartment===========" + result.toString());

                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // A statusCode of 1 means success. Any other code shows statusHint as a toast.
                    if (statusCode == 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        if (!object.isNull("data")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            //在本地数据库存储组织架构信息
                            mSchoolDepartmentDao.deleteAll();
                            mUserMemberDao.queryBuilder().where(UserMemberDao.Properties.Type.eq(4))
                                    .buildDelete().executeDeleteWithoutDetachingEntities();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                SchoolDepartment mSchoolDepartment = JSON.parseObject(obj.toString(), SchoolDepartment.class);
                                //关联DaoSession
                                mSchoolDepartment.__setDaoSession(DemoApplication.getInstance().getDaoSession());
                                List<UserMember> teacherList = mSchoolDepartment.getTeacherList();
                                if (teacherList != null) {
                                    for (int j = 0; j < mSchoolDepartment.getTeacherList().size(); j++) {

                                        UserMember userMember = mSchoolDepartment.getTeacherList().get(j);
                                        userMember.setType(4);
                                        userMember.setAboutName(mSchoolDepartment.getRoleName());
                                        // Saves the indices later used to reach this entry in
                                        // mList. For example, the third teacher of the second
                                        // department gets positions 1 and 2, later read as
                                        // mList.get(1).getTeacherList().get(2).
                                        userMember.setDepatmentPosition(i);
                                        userMember.setTeacherPosition(j);
                                        userMember.setDepartmentName(mSchoolDepartment.getRoleName());
                                        // Type 4 rows were deleted above, so a match here can only
                                        // come from this same response. greenDAO's unique()
                                        // returns null when nothing matches and throws when more
                                        // than one row matches.
                                        UserMember userMember1 = mUserMemberDao.queryBuilder().where(UserMemberDao.Properties.Type.eq(4), UserMemberDao.Properties.AboutName.eq(mSchoolDepartment.getRoleName()), UserMemberDao.Properties.TeacherId.eq(userMember.getTeacherId())).unique();
                                        if (userMember1 == null) {

                                            mUserMemberDao.insert(userMember);
                                        } else {
                                            userMember.setId(userMember1.getId());
                                            mUserMemberDao.update(userMember);
                                        }

                                    }
                                }
                                mSchoolDepartmentDao.insert(mSchoolDepartment);
                            }
                            // Reloads from the store so mList holds the saved entities in saved
                            // order.
                            mList.addAll(mSchoolDepartmentDao.loadAll());
                            if (isSingleChoose) {
                                setSingleData();
                            } else {

                                setData();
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
                Log.d(TAG, "getSchoolDepartment-onError===========" + ex.toString());
                // Failures are handled by the base activity's handleException.
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getSchoolDepartment-onCancelled===========" + cex.toString());

            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getSchoolDepartment-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds the multi-select adapter, moves preselected teachers into the chosen list, and wires
     * the select-all, expand and teacher click callbacks.
     */
    public void setData() {
        mAdapter = new SelectTeacherAdapter();
        for (int i = 0; i < mList.size(); i++) {
            for (UserMember u : mList.get(i).getTeacherList()) {
                if (mIdList != null) {
                    // Ids are compared as text. For example, teacher id 7 becomes "7" and matches
                    // the extra entry "7".
                    if (mIdList.contains("" + u.getTeacherId()) && !isCurrentListDataExist(u)) {
                        mCurrentChooseTeacList.add(u);
                        if (!u.isSelect()) {
                            u.setSelect(true);
                        }
                    }
                }
            }
        }

        // Shows the preselected teachers in the strip before the department list is attached.
        setTopRecyclerViewData();

        mAdapter.addDatas(mList);
        mRecyclerView.setAdapter(mAdapter);

        //设置全选、展开点击事件回调
        mAdapter.setOnChooseAllClickListener(new SelectTeacherAdapter.OnChooseAllOrOPenClickListener() {
            @Override
            public void onChooseAllClick(SchoolDepartment mSchoolDepartment, int position) {
                //组织列表点击全选
                mSchoolDepartment.setChildSelect(!mSchoolDepartment.isChildSelect());
                if (mSchoolDepartment.isChildSelect()) {
                    //选中状态,遍历设置教师列表
                    for (UserMember u : mSchoolDepartment.getTeacherList()) {
                        u.setSelect(true);
                        if (!isCurrentListDataExist(u)) {
                            mCurrentChooseTeacList.add(u);
                        }
                    }
                } else {
                    //未选中状态，设置教师列表相应位置为未选择状态
                    for (UserMember u : mSchoolDepartment.getTeacherList()) {
                        u.setSelect(false);
                        isCurrentListDataExistToDelete(u);
                    }

                }
                // Only this department row is redrawn, because the select flags all belong to its
                // own teachers.
                mAdapter.notifyItemChanged(position);
                setTopRecyclerViewData();
            }

            @Override
            public void onOpenRecyclerViewClick(SchoolDepartment mSchoolDepartment, int position) {
                //组织列表点击展开
                mSchoolDepartment.setOpening(!mSchoolDepartment.isOpening());
                mAdapter.notifyItemChanged(position);
            }
        });

        mAdapter.setOnTeacherItemClickListener(new SelectTeacherAdapter.OnTeacherItemClickListener() {
            @Override
            public void onTeacherItemClick(UserMember mTeacher, SchoolDepartment mSchoolDepartment) {
                // The flag read here is taken as the teacher's new state. False removes the
                // teacher and then rechecks the department.
                if (!mTeacher.isSelect()) {
                    //未选择状态，设置选择为未选择并在当前已选择数据列表中删除
                    isCurrentListDataExistToDelete(mTeacher);
                    // Sets the department's child flag to true if any teacher is still selected,
                    // otherwise false. An empty teacher list leaves the flag unchanged.
                    for (UserMember u : mSchoolDepartment.getTeacherList()) {
                        if (u.isSelect()) {
                            mSchoolDepartment.setChildSelect(true);
                            break;
                        } else {
                            mSchoolDepartment.setChildSelect(false);
                        }
                    }
                } else {
                    //选中状态，设置选择为已选择并在当前已选择数据列表中添加
                    mSchoolDepartment.setChildSelect(true);
                    if (!isCurrentListDataExist(mTeacher)) {
                        mCurrentChooseTeacList.add(mTeacher);
                    }
                }
                mAdapter.notifyDataSetChanged();
                setTopRecyclerViewData();
            }
        });
    }


    /**
     * Refreshes the chosen-teacher strip: the search icon when nothing is chosen, otherwise the
     * list. The adapter is created once and only notified after that.
     */
    public void setTopRecyclerViewData() {
        if (mSearchAdpter == null) {
            if (mCurrentChooseTeacList.size() == 0) {
                //未选中时，显示搜索图片
                mImgSearch.setVisibility(View.VISIBLE);
                mRecyclerViewSelected.setVisibility(View.GONE);
            } else {
                //选中时，显示已选中相关人员
                mImgSearch.setVisibility(View.GONE);
                mRecyclerViewSelected.setVisibility(View.VISIBLE);
                mSearchAdpter = new SelectTeacherSearchAdapter(this);
                mSearchAdpter.setDatas(mCurrentChooseTeacList);
                mRecyclerViewSelected.setAdapter(mSearchAdpter);

                mSearchAdpter.setDeleteClickListener(new ViewItemClickListener() {
                    @Override
                    public void click(int position, Object obj) {
                        // Removes by strip position, then clears the tree entry by its stored
                        // positions, so both lists stop showing the teacher.
                        UserMember userMember = (UserMember) obj;
                        mCurrentChooseTeacList.get(position).setSelect(false);
                        mCurrentChooseTeacList.remove(position);
                        mList.get(userMember.getDepatmentPosition()).getTeacherList().get(userMember.getTeacherPosition()).setSelect(false);
                        mAdapter.notifyDataSetChanged();
                        setTopRecyclerViewData();
                    }
                });
            }

        } else {
            if (mCurrentChooseTeacList.size() == 0) {
                //未选中时，显示搜索图片
                mImgSearch.setVisibility(View.VISIBLE);
                mRecyclerViewSelected.setVisibility(View.GONE);
            } else {
                //选中时，显示已选中相关人员
                mImgSearch.setVisibility(View.GONE);
                mRecyclerViewSelected.setVisibility(View.VISIBLE);
                mSearchAdpter.notifyDataSetChanged();
            }
        }
        // More than five chosen fixes the strip at 250dp and scrolls to the newest one. Otherwise
        // the width is 50dp per teacher, for example 3 teachers gives 150dp and none gives 0.
        if (mCurrentChooseTeacList.size() > 5) {
            ViewGroup.LayoutParams params = mRecyclerViewSelected.getLayoutParams(); //取已选列表当前的布局参数
            params.width = DensityUtil.dip2px(250.0f);// 控件的宽强制设成5个的长度 单位为像素，注意像素和dp的转换

            mRecyclerViewSelected.setLayoutParams(params); //使设置好的布局参数应用到已选列表
            mRecyclerViewSelected.scrollToPosition(mCurrentChooseTeacList.size() - 1);
        } else {
            ViewGroup.LayoutParams params = mRecyclerViewSelected.getLayoutParams(); //取已选列表当前的布局参数
            params.width = DensityUtil.dip2px(50 * mCurrentChooseTeacList.size());// 控件的宽强制设成所有的长度 单位为像素，注意像素和dp的转换

            mRecyclerViewSelected.setLayoutParams(params); //使设置好的布局参数应用到已选列表
        }

    }


    /**
     * Single-choice setup: select-all does nothing, expand toggles a department, and tapping a
     * teacher ends the screen with that teacher's id and name.
     */
    public void setSingleData() {
        mAdapter = new SelectTeacherAdapter();
        mAdapter.setSingleChoose(true);
        mAdapter.addDatas(mList);
        mRecyclerView.setAdapter(mAdapter);
        //设置展开的回调，用于单选
        mAdapter.setOnChooseAllClickListener(new SelectTeacherAdapter.OnChooseAllOrOPenClickListener() {
            @Override
            public void onChooseAllClick(SchoolDepartment mSchoolDepartment, int position) {

            }

            @Override
            public void onOpenRecyclerViewClick(SchoolDepartment mSchoolDepartment, int position) {
                //组织列表点击展开
                mSchoolDepartment.setOpening(!mSchoolDepartment.isOpening());
                // Here the whole list is redrawn, not just the toggled row.
                mAdapter.notifyDataSetChanged();
            }
        });
        //设置教师列表点击
        mAdapter.setOnTeacherItemClickListener(new SelectTeacherAdapter.OnTeacherItemClickListener() {
            @Override
            public void onTeacherItemClick(UserMember mTeacher, SchoolDepartment mSchoolDepartment) {
                //这里被点击的教师直接返回点击信息
                Intent intent = new Intent();
                intent.putExtra("TEACHER_ID", mTeacher.getTeacherId());
                intent.putExtra("TEACHER_NAME", mTeacher.getTeacherName());

                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
