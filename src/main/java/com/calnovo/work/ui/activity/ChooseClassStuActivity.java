/*
 * Lets the user pick class members from lists grouped by class, either returning one member at
 * once or collecting several for a confirm step. On start it reads previously chosen ids from the
 * intent. It then builds the groups from the local greenDAO cache, or, when the cache is empty,
 * from a network request that also refreshes the cache. Three views share the selection: the
 * grouped list (mAdapter over mList), the search results over the user table, and a horizontal
 * strip backed by mCurrentChooseTeacList. Each selection change updates the member's select flag,
 * its group's count and child-select flag, and the chosen list, then refreshes the adapters.
 */
package com.calnovo.work.ui.activity;

import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zaldevex.greendao.gen.InteractionMemberDao;
import com.zaldevex.greendao.gen.UserMemberDao;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.ChooseSomeClassStudentAdapter;
import com.calnovo.work.adapter.SelectTeacherSearchAdapter;
import com.calnovo.work.adapter.TeacherAdapter;
import com.calnovo.work.bean.ClassJson;
import com.calnovo.work.bean.InteractionMember;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;

public class ChooseClassStuActivity extends BaseActivity {

    /**
     * Result extra for the chosen member's student name when a single tap returns the choice.
     */
    public static final String STU_NAME = "STU_NAME";
    /**
     * Result extra for the chosen member's student id when a single tap returns the choice.
     */
    public static final String STU_ID = "STU_ID";
    /**
     * Input extra holding a JSON array of ClassJson; the userIds of all entries are joined to find
     * members to preselect.
     */
    public static final String CHOOSED_STUDENT = "CHOOSED_STUDENT";
    /**
     * Input flag, default true; when false, the group whose classNum is 0 is left out of the list.
     */
    public static final String IS_SHOW_TEACHER = "IS_SHOW_TEACHER";
    /**
     * Input flag, default false; when true, a tap on any member ends the screen with that member,
     * and the backspace handler is not installed.
     */
    public static final String IS_SINGLE_CHOOSE = "IS_SINGLE_CHOOSE";


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_search)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.img_search)
    ImageView mImgSearch;
    @BindView(R.id.recyclerView_selected)
    RecyclerView mRecyclerViewSelected;
    @BindView(R.id.edittext_search)
    EditText mEtSearch;

    UserMemberDao mUserMemberDao;
    InteractionMemberDao mInteractionMemberDao;

    /**
     * Groups shown in the main list; a member's depatmentPosition is an index into this list, so
     * positions stay valid only while its order is unchanged.
     */
    ArrayList<InteractionMember> mList;
    ChooseSomeClassStudentAdapter mAdapter;

    LoadingDialog mLoadingDialog;

    /**
     * Search results, refilled in place on each text change so the search adapter keeps the same
     * list reference.
     */
    ArrayList<UserMember> mUserMemberList;

    TeacherAdapter mTeacherAdapter;

    /**
     * Members chosen so far, in pick order; it is also the strip adapter's data, so it is changed
     * in place and never replaced.
     */
    ArrayList<UserMember> mCurrentChooseTeacList = new ArrayList<>();

    SelectTeacherSearchAdapter mSearchAdpter;

    /**
     * Comma-joined userIds from every ClassJson entry in the input extra.
     */
    String mStudentIds;

    boolean isShowTeacher, isSingleChoose;

    List<ClassJson> mClassJsonList;
    /**
     * Ids to preselect, held as strings; stays null when nothing was passed or the joined string
     * is empty.
     */
    List<String> mStudentIdList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_choose_class_stu, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Both DAOs come from the application's shared session, so cache writes here are seen by
        // later openings of the screen.
        mUserMemberDao = DemoApplication.getInstance().getDaoSession().getUserMemberDao();
        mInteractionMemberDao = DemoApplication.getInstance().getDaoSession().getInteractionMemberDao();
        isShowTeacher = getIntent().getBooleanExtra(IS_SHOW_TEACHER, true);
        isSingleChoose = getIntent().getBooleanExtra(IS_SINGLE_CHOOSE, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One decoration instance is shared by the grouped list and the search list.
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(1, false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewSearch.addItemDecoration(itemDecoration);
        // The chosen-members strip scrolls sideways; its width is set later in
        // setTopRecyclerViewData.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRecyclerViewSelected.setLayoutManager(layoutManager);
        // With no preselection extra, mStudentIds and mStudentIdList stay null and no member is
        // premarked.
        if (getIntent().getStringExtra(CHOOSED_STUDENT) == null) {
            //没有选择的老师成员
        } else {
            mClassJsonList = JSONArray.parseArray(getIntent().getStringExtra(CHOOSED_STUDENT), ClassJson.class);
            mStudentIds = "";
            // Joins all entries with commas; for example, userIds "1,2" and "5" give "1,2,5".
            for (int i = 0; i < mClassJsonList.size(); i++) {
                if (i == mClassJsonList.size() - 1) {
                    mStudentIds = mStudentIds + mClassJsonList.get(i).getUserIds();
                } else {
                    mStudentIds = mStudentIds + mClassJsonList.get(i).getUserIds() + ",";
                }
            }
            // An empty joined string is skipped, so mStudentIdList is never a one-element list
            // holding an empty id.
            if (mStudentIds.length() > 0) {
                mStudentIdList = new ArrayList<>();
                mStudentIdList.addAll(Arrays.asList(mStudentIds.split(",")));
            }
        }
        // The cache decides the source: with no cached groups a network load runs; otherwise each
        // group gets its members from the user table by type 3 and class name.
        List<InteractionMember> interactionMembers = mInteractionMemberDao.loadAll();
        if (interactionMembers == null || interactionMembers.size() == 0) {//第一次没缓存数据请求数据
            getTeachStuList();
        } else {
            mList = new ArrayList<>();
            // Holds the position of the group with classNum 0 so it can be removed after the loop
            // without shifting indices while iterating.
            int index = -1;
            for (int i = 0; i < interactionMembers.size(); i++) {
                InteractionMember interactionMember = interactionMembers.get(i);
                if (!isShowTeacher) {//是否要显示老师成员
                    if (interactionMember.getClassNum() != 0) {//返回的时候0，这个是老师成员
                        List<UserMember> userMemberList = mUserMemberDao.queryBuilder().where(
                                UserMemberDao.Properties.Type.eq(3),
                                UserMemberDao.Properties.AboutName.eq(interactionMember.getClassName())).list();
                        interactionMember.setStudentList(userMemberList);
                    } else {
                        index = i;
                    }
                } else {
                    List<UserMember> userMemberList = mUserMemberDao.queryBuilder().where(
                            UserMemberDao.Properties.Type.eq(3),
                            UserMemberDao.Properties.AboutName.eq(interactionMember.getClassName())).list();
                    interactionMember.setStudentList(userMemberList);
                }
            }
            // A later duplicate of classNum 0 would overwrite index, so this removes the group
            // found last.
            if (index != -1) {
                interactionMembers.remove(index);
            }
            mList.addAll(interactionMembers);
            setData();
        }
        // The backspace handling below is installed only in multi-choice mode, where there is a
        // chosen strip to trim.
        if (!isSingleChoose) {
            mEtSearch.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Backspace on an empty field works in two steps: the first marks the last
                    // chosen member as pending delete and redraws the strip; the second removes
                    // it, clears its select flag, lowers its group's count and clears the matching
                    // entry in the group's user list.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            if (mEtSearch.getText().toString().length() == 0) {
                                if (mCurrentChooseTeacList.size() > 0) {
                                    UserMember userMember = mCurrentChooseTeacList.get(mCurrentChooseTeacList.size() - 1);
                                    if (userMember.getIsWaitDelete()) {
                                        userMember.setIsWaitDelete(false);
                                        mCurrentChooseTeacList.get(mCurrentChooseTeacList.size() - 1).setSelect(false);
                                        mCurrentChooseTeacList.remove(mCurrentChooseTeacList.size() - 1);
                                        // depatmentPosition and teacherPosition point at the same
                                        // member inside mList; they come from the network load or
                                        // from alignPositions.
                                        InteractionMember interactionMember = mList.get(userMember.getDepatmentPosition());
                                        // With a count of 1 the check gives 1 - 1 == 0, so the
                                        // group's child-select flag is cleared before the count
                                        // drops to 0.
                                        if (interactionMember.getChooseItemCount() - 1 == 0) {
                                            interactionMember.setChildSelect(false);
                                        }
                                        interactionMember.setChooseItemCount(interactionMember.getChooseItemCount() - 1);
                                        UserMember userMember1 = interactionMember.getUserList().get(userMember.getTeacherPosition());
                                        userMember1.setSelect(false);
                                        mAdapter.notifyDataSetChanged();
                                        setTopRecyclerViewData();
                                    } else {
                                        userMember.setIsWaitDelete(true);
                                        setTopRecyclerViewData();
                                    }
                                }
                            }
                        }
                    }
                    // Returning false leaves the key unconsumed, so the field still handles the
                    // delete itself.
                    return false;
                }
            });
        }
        // Each text change switches between the grouped list and the search list, then reruns the
        // search against the user table.
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("TTTTTTTTT", charSequence.toString());
                if (charSequence.toString().length() > 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                }
                // The first change creates the result list; later ones clear it and notify
                // mTeacherAdapter, which was created on that first call.
                if (mUserMemberList == null) {
                    mUserMemberList = new ArrayList<>();
                } else {
                    mUserMemberList.clear();
                    mTeacherAdapter.notifyDataSetChanged();
                }
                // Substring match with SQL LIKE on teacher, department, class or student name;
                // empty text gives "%%", which matches any row with one of those names set, while
                // the search list is hidden.
                mUserMemberList.addAll(mUserMemberDao.queryBuilder().whereOr(
                        UserMemberDao.Properties.TeacherName.like("%" + charSequence.toString() + "%"),
                        UserMemberDao.Properties.DepartmentName.like("%" + charSequence.toString() + "%"),
                        UserMemberDao.Properties.ClassName.like("%" + charSequence.toString() + "%"),
                        UserMemberDao.Properties.StudentName.like("%" + charSequence.toString() + "%")).list());
                // The adapter and its click handler are created once; later changes only notify
                // it, because the list reference is reused.
                if (mTeacherAdapter == null) {
                    mTeacherAdapter = new TeacherAdapter();
                    mTeacherAdapter.setDatas(mUserMemberList);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setAdapter(mTeacherAdapter);
                    mTeacherAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object data) {
                            // Reads from mUserMemberList by position, so this relies on the
                            // adapter showing that same list.
                            UserMember userMember = mUserMemberList.get(position);
                            if (isSingleChoose) {
                                Intent intent = new Intent();
                                intent.putExtra(STU_ID, userMember.getStudentId());
                                intent.putExtra(STU_NAME, userMember.getStudentName());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                // A member already chosen only clears the search. Otherwise it is
                                // added and alignPositions recomputes its group and index in
                                // mList, because this row comes from the user table and not from
                                // mList; if no match is found, its stored positions are used
                                // unchanged.
                                if (!isCurrentListDataExist(userMember)) {
                                    mCurrentChooseTeacList.add(userMember);
                                    userMember.setSelect(true);
                                    alignPositions(userMember);
                                    // The matching entry inside the group is marked as well,
                                    // because the grouped list reads the select flag from its own
                                    // entries.
                                    InteractionMember interactionMember1 = mList.get(userMember.getDepatmentPosition());
                                    UserMember userMember1 = interactionMember1.getUserList().get(userMember.getTeacherPosition());
                                    userMember1.setSelect(true);
                                    interactionMember1.setChooseItemCount(interactionMember1.getChooseItemCount() + 1);
                                    interactionMember1.setChildSelect(true);
                                    setTopRecyclerViewData();
                                    mAdapter.notifyDataSetChanged();
                                    // Clearing the text fires onTextChanged again with empty text,
                                    // which also restores the grouped list.
                                    mEtSearch.setText("");
                                    mRecyclerViewSearch.setVisibility(View.GONE);
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                } else {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shows the search icon when nothing is chosen and the strip otherwise. The strip adapter is
     * built once, when the first member is chosen, and later calls only notify it.
     */
    public void setTopRecyclerViewData() {
        if (mSearchAdpter == null) {
            if (mCurrentChooseTeacList.size() == 0) {
                mImgSearch.setVisibility(View.VISIBLE);
                mRecyclerViewSelected.setVisibility(View.GONE);
            } else {
                mImgSearch.setVisibility(View.GONE);
                mRecyclerViewSelected.setVisibility(View.VISIBLE);
                mSearchAdpter = new SelectTeacherSearchAdapter(this);
                mSearchAdpter.setTeacher(false);
                mSearchAdpter.setDatas(mCurrentChooseTeacList);
                mRecyclerViewSelected.setAdapter(mSearchAdpter);
                // Removing a chip undoes the selection the same way the second backspace does: it
                // updates the group count and flags, then clears the entry in the group.
                mSearchAdpter.setDeleteClickListener(new ViewItemClickListener() {
                    @Override
                    public void click(int position, Object data) {
                        UserMember userMember = (UserMember) data;
                        mCurrentChooseTeacList.remove(userMember);
                        InteractionMember interactionMember = mList.get(userMember.getDepatmentPosition());
                        if (interactionMember.getChooseItemCount() - 1 == 0) {
                            interactionMember.setChildSelect(false);
                        }
                        interactionMember.setChooseItemCount(interactionMember.getChooseItemCount() - 1);
                        UserMember userMember1 = interactionMember.getUserList().get(userMember.getTeacherPosition());
                        userMember1.setSelect(false);
                        mAdapter.notifyDataSetChanged();
                        // Calling back into this method refreshes the strip and shows the search
                        // icon again when the list becomes empty.
                        setTopRecyclerViewData();
                    }
                });
            }
        } else {
            if (mCurrentChooseTeacList.size() == 0) {
                mImgSearch.setVisibility(View.VISIBLE);
                mRecyclerViewSelected.setVisibility(View.GONE);
            } else {
                mImgSearch.setVisibility(View.GONE);
                mRecyclerViewSelected.setVisibility(View.VISIBLE);
                mSearchAdpter.notifyDataSetChanged();
            }
        }
        // Up to five chips, the strip is 50dp per chip (3 chosen give 150dp); above five, it is
        // fixed at 250dp and scrolls to the newest chip.
        if (mCurrentChooseTeacList.size() > 5) {
            ViewGroup.LayoutParams params = mRecyclerViewSelected.getLayoutParams();
            params.width = DensityUtil.dip2px(250); // 设置宽度
            mRecyclerViewSelected.setLayoutParams(params);
            mRecyclerViewSelected.scrollToPosition(mCurrentChooseTeacList.size() - 1);
        } else {
            ViewGroup.LayoutParams params = mRecyclerViewSelected.getLayoutParams();
            params.width = DensityUtil.dip2px(mCurrentChooseTeacList.size() * 50); // 设置宽度
            mRecyclerViewSelected.setLayoutParams(params);
        }
    }

    /**
     * Finds the group whose className equals the member's aboutName, then the entry with the same
     * studentId. It stores both indices on the member and stops at the first match; with no match,
     * the member's positions stay as they were.
     */
    private void alignPositions(UserMember userMember) {
        for (int i = 0; i < mList.size(); i++) {
            InteractionMember member = mList.get(i);
            // Groups with no user list or a different class are skipped, and so is every group
            // when the member has no aboutName.
            if (member.getUserList() == null || userMember.getAboutName() == null
                    || !userMember.getAboutName().equals(member.getClassName())) {
                continue;
            }
            for (int j = 0; j < member.getUserList().size(); j++) {
                // Ids are compared by their string form.
                if (String.valueOf(member.getUserList().get(j).getStudentId()).equals(String.valueOf(userMember.getStudentId()))) {
                    userMember.setDepatmentPosition(i);
                    userMember.setTeacherPosition(j);
                    return;
                }
            }
        }
    }

    /**
     * Reports whether a member with the same studentId is already chosen; it reads the list
     * without changing it.
     */
    public boolean isCurrentListDataExist(UserMember userMember) {
        boolean isExist = false;
        for (UserMember userMember1 : mCurrentChooseTeacList) {
            if (userMember1.getStudentId() == userMember.getStudentId()) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * Like isCurrentListDataExist, but it removes the first member with the same studentId.
     */
    public boolean isCurrentListDataExistToDelete(UserMember userMember) {
        boolean isExist = false;
        for (UserMember userMember1 : mCurrentChooseTeacList) {
            if (userMember1.getStudentId() == userMember.getStudentId()) {
                isExist = true;
                mCurrentChooseTeacList.remove(userMember1);
                // Breaking right after the remove stops the for-each before it advances over the
                // changed list, which would throw ConcurrentModificationException.
                break;
            }
        }
        return isExist;
    }

    @OnClick({R.id.back, R.id.tv_refresh, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_refresh:
                // Refresh reloads from the network, which rebuilds mList and the chosen list and
                // rewrites the cache.
                getTeachStuList();
                break;
            // Confirm collects, for each group, only its selected entries and returns those groups
            // as JSON under "CHOOSE_STUDENT". With no selection, a toast is shown and the screen
            // stays open.
            case R.id.tv_confirm:
                Intent intent = new Intent();
                ArrayList<InteractionMember> interactionMemberArrayList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    InteractionMember interactionMember = mList.get(i);
                    List<UserMember> userMemberList = new ArrayList<>();
                    if (interactionMember.getUserList() != null) {
                        for (int j = 0; j < interactionMember.getUserList().size(); j++) {
                            if (interactionMember.getUserList().get(j).isSelect()) {
                                userMemberList.add(interactionMember.getUserList().get(j));
                            }
                        }
                        if (userMemberList.size() > 0) {
                            // The group object in mList itself gets the filtered list as its
                            // studentList before it is serialized.
                            interactionMember.setStudentList(userMemberList);
                            interactionMemberArrayList.add(interactionMember);
                        }
                    }
                }
                if (interactionMemberArrayList.size() > 0) {
                    intent.putExtra("CHOOSE_STUDENT", JSON.toJSONString(interactionMemberArrayList));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.toShortToast(ChooseClassStuActivity.this, "请选择成员。");
                }
                break;
        }
    }

    /**
     * Shows a loading dialog, empties mList and requests the groups for the current teacher id.
     * onFinished closes the dialog whatever the outcome.
     */
    public void getTeachStuList() {
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        // mList is emptied before the request so the response rebuilds it from nothing; it is
        // created here when the cache path never ran.
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        RequestUtils.getInstance().getTeachStuList(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getTeachStuList===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // Only statusCode 1 counts as success; any other code shows statusHint in a
                    // toast and leaves the lists as they are.
                    if (statusCode == 1) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // A null "data" field leaves mList empty and skips setData, so the grouped
                        // list is not rebuilt.
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray jsonArray = jsonObject.getJSONArray("data");
                            //删除缓存的全部数据
                            mInteractionMemberDao.deleteAll();
                            // The chosen list is rebuilt below from mStudentIdList, so earlier
                            // picks on this screen are dropped.
                            mCurrentChooseTeacList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // Each entry is parsed with fastjson and attached to the DAO
                                // session before it is stored.
                                InteractionMember interactionMember = JSON.parseObject(jsonObject1.toString(), InteractionMember.class);
                                interactionMember.__setDaoSession(DemoApplication.getInstance().getDaoSession());
                                interactionMember.setIsStu(true);               //设置为学生
                                // For hidden teachers, the teacher group entry is skipped and
                                // parsing goes on with the next entry.
                                if (!isShowTeacher && interactionMember.getClassNum() == 0) {
                                    // Because of this continue, the skipped group is neither added
                                    // to mList nor written to the cache.
                                    continue;
                                }
                                // A group with no user list is still cached below but not added to
                                // mList.
                                if (interactionMember.getUserList() != null) {
                                    int selectCount = 0;
                                    for (int j = 0; j < interactionMember.getUserList().size(); j++) {
                                        UserMember userMember = interactionMember.getUserList().get(j);
                                        // mList.size() here is the index the group takes when it
                                        // is added after this loop, so stored positions match
                                        // mList.
                                        userMember.setDepatmentPosition(mList.size());
                                        userMember.setTeacherPosition(j);
                                        // studentId is copied from userId, and type 3 tags the
                                        // rows that the cache queries in initView look up.
                                        userMember.setStudentId(userMember.getUserId());
                                        userMember.setIsStu(true);
                                        userMember.setType(3);
                                        // The name goes to teacherName for the classNum 0 group
                                        // and to studentName otherwise; both fields are searched
                                        // by the text watcher.
                                        if (interactionMember.getClassNum() == 0) {
                                            userMember.setTeacherName(userMember.getUserName());
                                        } else {
                                            userMember.setStudentName(userMember.getUserName());
                                        }
                                        userMember.setAboutName(interactionMember.getClassName());
                                        userMember.setClassName(interactionMember.getClassName());
                                        // Preselection compares ids as strings; with ["12","40"],
                                        // a member whose studentId is 12 is marked, counted and
                                        // added to the chosen list.
                                        if (mStudentIdList != null && mStudentIdList.size() > 0) {
                                            if (mStudentIdList.contains("" + userMember.getStudentId())) {
                                                userMember.setSelect(true);
                                                selectCount++;
                                                mCurrentChooseTeacList.add(userMember);
                                                interactionMember.setChildSelect(true);
                                            }
                                        }
                                        // Upsert keyed on type 3, class name and studentId: a new
                                        // row is inserted, and an existing one is updated under
                                        // its stored id.
                                        UserMember userMember1 = mUserMemberDao.queryBuilder().where(
                                                UserMemberDao.Properties.Type.eq(3),
                                                UserMemberDao.Properties.AboutName.eq(interactionMember.getClassName()),
                                                UserMemberDao.Properties.StudentId.eq(userMember.getStudentId())).unique();
                                        if (userMember1 == null) {
                                            mUserMemberDao.insert(userMember);
                                        } else {
                                            userMember.setId(userMember1.getId());
                                            mUserMemberDao.update(userMember);
                                        }
                                    }
                                    // The count starts at the number of preselected members;
                                    // studentCount comes from the server's userCount, which
                                    // select-all later copies into the count.
                                    interactionMember.setChooseItemCount(selectCount);
                                    interactionMember.setStudentCount(interactionMember.getUserCount());
                                    mList.add(interactionMember);
                                }
                                // Each group that was not skipped is cached, including groups
                                // whose user list was null.
                                mInteractionMemberDao.insert(interactionMember);
                            }
                            setData();
                        }
                    } else {
                        ToastUtil.toShortToast(ChooseClassStuActivity.this.getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getTeachStuList-onError===========" + ex.toString());
                // Errors go to the shared handler in the base activity; no lists are changed.
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getTeachStuList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getTeachStuList-onFinished===========");
                // Dismissing here closes the dialog after success, error or cancel alike.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Refreshes the strip first, then builds a new grouped adapter over mList on every call and
     * passes the preselected ids to it.
     */
    public void setData() {
        this.setTopRecyclerViewData();
        mAdapter = new ChooseSomeClassStudentAdapter(mStudentIdList);
        mAdapter.setSingleChoose(isSingleChoose);
        mAdapter.setDatas(mList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnChooseAllClickListener(new ChooseSomeClassStudentAdapter.OnChooseAllOrOPenClickListener() {
            @Override
            public void onChooseAllClick(InteractionMember interactionMember, int position) {
                // Select-all toggles the class. Turning it on adds each member not already on the
                // chosen list. Turning it off removes each member by student id.
                interactionMember.setChildSelect(!interactionMember.isChildSelect());
                if (interactionMember.isChildSelect()) {
                    for (UserMember user : interactionMember.getUserList()) {
                        user.setSelect(true);
                        if (!isCurrentListDataExist(user)) {
                            mCurrentChooseTeacList.add(user);
                        }
                    }
                    // The count is set from studentCount, the server's userCount, not from the
                    // size of the user list.
                    interactionMember.setChooseItemCount(interactionMember.getStudentCount());
                } else {
                    for (UserMember userMember : interactionMember.getUserList()) {
                        userMember.setSelect(false);
                        isCurrentListDataExistToDelete(userMember);
                    }
                    // Deselecting clears the count outright instead of lowering it one member at a
                    // time.
                    interactionMember.setChooseItemCount(0);
                }
                mAdapter.notifyDataSetChanged();
                setTopRecyclerViewData();
            }

            @Override
            public void onOpenRecyclerViewClick(InteractionMember interactionMember, int position) {
                // Expanding or collapsing a group redraws only that row.
                interactionMember.setOpening(!interactionMember.isOpening());
                mAdapter.notifyItemChanged(position);
            }
        });

        mAdapter.setOnStuItemClickListener(new ChooseSomeClassStudentAdapter.OnStuItemClickListener() {
            @Override
            public void onStuItemClick(UserMember userMember, InteractionMember interactionMember, int position) {
                // In single-choice mode the tapped member is returned at once, the same way as
                // from the search list.
                if (isSingleChoose) {
                    Intent intent = new Intent();
                    intent.putExtra(STU_ID, userMember.getStudentId());
                    intent.putExtra(STU_NAME, userMember.getStudentName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // The branch follows the member's current select flag: when it is clear, the
                    // member leaves the chosen list and the group's child-select flag is
                    // recalculated.
                    if (!userMember.isSelect()) {
                        isCurrentListDataExistToDelete(userMember);
                        // The group flag ends true if any member is selected; for flags [false,
                        // true], the first pass sets it false and the second sets it true and
                        // stops.
                        for (UserMember user : interactionMember.getUserList()) {
                            if (user.isSelect()) {
                                interactionMember.setChildSelect(true);
                                break;
                            } else {
                                interactionMember.setChildSelect(false);
                            }
                        }
                    } else {
                        // A selected member marks its group and joins the chosen list only if its
                        // studentId is not there yet.
                        interactionMember.setChildSelect(true);
                        Log.d("QQQQQQQQQQQQQQ", "" + isCurrentListDataExist(userMember));
                        if (!isCurrentListDataExist(userMember)) {
                            mCurrentChooseTeacList.add(userMember);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // The strip is refreshed after the grouped list, so the icon and width follow
                    // the new size of the chosen list.
                    setTopRecyclerViewData();
                }
            }
        });
    }
}
