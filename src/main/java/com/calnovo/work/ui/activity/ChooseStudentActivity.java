/*
 * Screen for picking students of one class, either one (which returns at once or, in phone mode,
 * offers a call) or many (collected as chips and returned on confirm). initView decides the class
 * number from the intent or from preferences, then fills mList from greenDAO rows (type 2 for the
 * class list, type 1 for the bus list) or fetches it over the network and caches new rows.
 * Selection state lives in three places that every handler keeps in step: the isSelect flag on
 * each mList element, the chip list mCurrentChooseTeacList and the id-keyed map mMap that becomes
 * the result. Typing in the search box swaps the main list for a database name search whose clicks
 * feed the same selection.
 */
package com.calnovo.work.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldevex.greendao.gen.UserMemberDao;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.ChooseOneClassStudentAdapter;
import com.calnovo.work.adapter.SelectTeacherSearchAdapter;
import com.calnovo.work.adapter.TeacherAdapter;
import com.calnovo.work.bean.UserMember;
import com.calnovo.work.dialog.CallOndutyTeacherDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.DensityUtil;

/**
 * 选择学生
 */
public class ChooseStudentActivity extends BaseActivity {


    /**
     * The three lists are the full class list, the search results shown while the search text is
     * non-empty, and the horizontal chip row of chosen students used only in multi-choice mode.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_search)
    RecyclerView mRecyclerViewSearch;
    @BindView(R.id.recyclerView_selected)
    RecyclerView mRecyclerViewSelected;
    @BindView(R.id.edittext_search)
    EditText mEtSearch;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_choose_all)
    TextView tv_choose_all;

    @BindView(R.id.rl_choose_all)
    RelativeLayout rl_choose_all;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Recreated for each fetch and dismissed in that request's onFinished.
     */
    LoadingDialog mLoadingDialog;

    @BindView(R.id.ll_choose_student)
    LinearLayout ll_view_group;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.img_search)
    ImageView mImgSearch;

    /**
     * Rows of the main list, filled from the local cache or from a fetch; mAdapter holds this same
     * list, so it is cleared and refilled in place rather than replaced once created.
     */
    ArrayList<UserMember> mList;
    ChooseOneClassStudentAdapter mAdapter;
    UserMemberDao mUserMemberDao;
    /**
     * Created on the first text change and then cleared and refilled in place, so
     * mSelectStuAdapter keeps pointing at it.
     */
    ArrayList<UserMember> mSearchUserMemberList;
    TeacherAdapter mSelectStuAdapter;

    /**
     * Chosen students keyed by student id, so a repeated id replaces rather than duplicates;
     * initView makes it a LinkedHashMap, so the confirm result keeps the order of choosing, and
     * tv_count always shows its size.
     */
    HashMap<Integer, UserMember> mMap;

    int classNum;
    /**
     * Ids from the STU_IDS extra that start out selected; they are compared as strings against ""
     * + studentId.
     */
    List<String> mStuIdLsit;


    // 选择结果的标记
    public static final String CHOOSE_STUDENT = "CHOOSE_STUDENT";
    // 单选
    public static final String IS_SINGLE_CHOOSE = "IS_SINGLE_CHOOSE";

    SelectTeacherSearchAdapter mSelectAdapter;
    /**
     * Chips in the order they were added; the last one is what backspace on an empty search box
     * removes, and it is only created when not in single-choice mode.
     */
    ArrayList<UserMember> mCurrentChooseTeacList;
    boolean isSingleChoose;

    boolean isCallPhone;
    CallOndutyTeacherDialog dialog;

    // 选择学生家长的标记
    public static final String IS_CHOOSE_STUDENT_PARENT = "IS_CHOOSE_STUDENT_PARENT";
    public static final String SINGLE_STUDENT = "SINGLE_STUDENT";
    // 拨打电话的标记
    public static final String IS_CALL_PHONE = "IS_CALL_PHONE";
    boolean isChooseParent;
    /**
     * initView runs only after the content view is set, because it reads and configures the views
     * declared above.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(ChooseStudentActivity.this, R.layout.activity_choose_student, R.color.top_bar_bg);
        initView();
    }
    private void initView() {

        // STU_IDS is a comma-separated id list, e.g. "12,15" gives ["12","15"]; without it nothing
        // is preselected.
        if(getIntent().getStringExtra("STU_IDS") != null){
            mStuIdLsit = new ArrayList<>();
            mStuIdLsit = Arrays.asList(getIntent().getStringExtra("STU_IDS").split(","));
        }
        isChooseParent = getIntent().getBooleanExtra(IS_CHOOSE_STUDENT_PARENT,false);
        isSingleChoose = getIntent().getBooleanExtra(IS_SINGLE_CHOOSE,false);
        isCallPhone = getIntent().getBooleanExtra(IS_CALL_PHONE,false);

        mUserMemberDao = DemoApplication.getInstance().getDaoSession().getUserMemberDao();
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this));

        mMap = new LinkedHashMap<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(1,false);
        mRecyclerView.addItemDecoration(spacesItemDecoration);

        // In single-choice mode a tap returns or calls at once, so select-all, confirm and the
        // chip row are not set up.
        if (isSingleChoose) {
            rl_choose_all.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
        } else {
            LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
            layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRecyclerViewSelected.setLayoutManager(layoutmanager);
            mCurrentChooseTeacList = new ArrayList<>();
        }

        // The screen needs a class number: either the caller passes CLASS_NUM, or preferences mark
        // the user as a class teacher with a TeachClassNum other than -1; otherwise a data error
        // toast is shown and the activity closes.
        if ((SharedPreferencesUtil.getIntDataFromSP(ChooseStudentActivity.this, "TEACHER_PERMISSION", "ClassTeacher") == 1
                && SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION", "TeachClassNum") != -1)
                || getIntent().getIntExtra("CLASS_NUM", -1) != -1
        ) {
            // An explicit CLASS_NUM extra wins over the stored class number.
            if(getIntent().getIntExtra("CLASS_NUM", -1) != -1){
                classNum = getIntent().getIntExtra("CLASS_NUM", -1);
            } else {
                if (SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION", "TeachClassNum") != -1) {
                    classNum = SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION", "TeachClassNum");
                }
            }
            List<UserMember> list;
            // For the bus list, cached type-1 rows are deleted first so the list is always fetched
            // fresh.
            if (isSingleChoose && !isCallPhone) {
                list = mUserMemberDao.queryBuilder()
                        .where(UserMemberDao.Properties.Type.eq(1))
                        .list();
                mUserMemberDao.deleteInTx(list);
                getBusStudentList(classNum);
            } else {
                // The class list uses cached type-2 rows when any exist, and only fetches from the
                // network when the cache is empty.
                list = mUserMemberDao.queryBuilder()
                        .where(UserMemberDao.Properties.Type.eq(2))
                        .list();
                if (list != null && list.size() != 0) {
                    mList = new ArrayList<>();
                    mList.addAll(list);
                    for(int i =0;i<mList.size();i++){
                        UserMember userMember = mList.get(i);
                        // Cached students whose ids were passed in are marked selected, added to
                        // the map and to the chip row before the adapter is built.
                        if(mStuIdLsit != null && mStuIdLsit.contains(""+userMember.getStudentId())){
                            mMap.put(userMember.getStudentId(),userMember);
                            userMember.setSelect(true);
                            mCurrentChooseTeacList.add(userMember);
                            setTopRecyclerViewData();
                        }
                    }
                    tv_count.setText("已选择	" + mMap.size() + "人");
                    setDataToAdapter();
                } else {
                    getStudentList(classNum);
                }
            }
        } else {
            ToastUtil.ToastDataException(this);
            finish();
        }

        // Backspace handling exists only in multi-choice mode, where chips exist.
        if (!isSingleChoose) {
            mEtSearch.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                        //此处执行删除的逻辑
                        Log.d("TTTTTTTTT", "删除键按下了" + mEtSearch.getText().toString().length());
                        // Removing a chip by backspace takes two presses on an empty box: the
                        // first marks the last chip as waiting to delete (redrawn by
                        // setTopRecyclerViewData), the second unselects it, drops it from the
                        // chips and the map, and clears its checkmark in the main list.
                        if (mEtSearch.getText().toString().length() == 0 && mCurrentChooseTeacList.size() > 0) {
                            UserMember bean = mCurrentChooseTeacList.get(mCurrentChooseTeacList.size() - 1);
                            if (bean.getIsWaitDelete()) {
                                bean.setIsWaitDelete(false);
                                mCurrentChooseTeacList.get(mCurrentChooseTeacList.size() - 1).setSelect(false);
                                mCurrentChooseTeacList.remove(mCurrentChooseTeacList.size() - 1);
                                mMap.remove(bean.getStudentId());
                                tv_count.setText("已选择	 " + mMap.size() + "人");

                                // Finds the row with the same student id and redraws only that
                                // row; the loop runs zero times when mList is null.
                                for (int i = 0; i < (mList != null ? mList.size() : 0); i++) {
                                    if (mList.get(i).getStudentId() == bean.getStudentId()) {
                                        mList.get(i).setSelect(false);
                                        mAdapter.notifyItemRangeChanged(i, 1);
                                        break;
                                    }
                                }
                                setTopRecyclerViewData();
                            } else {
                                bean.setIsWaitDelete(true);
                                setTopRecyclerViewData();
                            }
                        }
                    }
                    // Returning false lets the EditText still handle the key, so normal deletion
                    // of text continues.
                    return false;
                }

            });
        }

        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d("TTTTTTTTT", s.toString());
                // Any text shows the search list in place of the main list; empty text shows the
                // main list again.
                if (s.toString().length() > 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setVisibility(View.GONE);
                }
                if (mSearchUserMemberList == null) {
                    mSearchUserMemberList = new ArrayList<>();
                } else {
                    mSearchUserMemberList.clear();
                    mSelectStuAdapter.notifyDataSetChanged();
                }
                List<UserMember> list ;
                // Searches the same cached row type the main list uses: type 1 for the bus list,
                // type 2 otherwise, matching the text anywhere in the student name.
                if(isSingleChoose && !isCallPhone){
                    list = mUserMemberDao.queryBuilder()
                            .where(UserMemberDao.Properties.Type.eq(1),
                                    UserMemberDao.Properties.StudentName.like("%" + s.toString() + "%")
                            )
                            .list();
                }else{
                     list = mUserMemberDao.queryBuilder()
                            .where(UserMemberDao.Properties.Type.eq(2),
                                    UserMemberDao.Properties.StudentName.like("%" + s.toString() + "%")
                            )
                            .list();
                }
                mSearchUserMemberList.addAll(list);

                // The search adapter and its click listener are built once; later changes only
                // notify it, because it shares mSearchUserMemberList.
                if (mSelectStuAdapter == null) {
                    mSelectStuAdapter = new TeacherAdapter();
                    mSelectStuAdapter.setCallPhone(isCallPhone);
                    mSelectStuAdapter.setDatas(mSearchUserMemberList);
                    mRecyclerViewSearch.setVisibility(View.VISIBLE);
                    mRecyclerViewSearch.setAdapter(mSelectStuAdapter);
                    mSelectStuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, Object object) {
                            // position indexes the current search results, which are refilled on
                            // each text change.
                            UserMember bean = mSearchUserMemberList.get(position);
                            // 选择一个学生后关闭页面返回到上一页
                            if (isSingleChoose) {
                                if(isCallPhone){
                                    showCallDialog(bean);
                                }else{
                                    Intent intent = new Intent();
                                    intent.putExtra(CHOOSE_STUDENT, JSON.toJSONString(bean));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                // Clearing the text fires onTextChanged again, which switches back
                                // to the main list before the selection is applied.
                                mEtSearch.setText("");
                                // Marks the matching main-list row and adds it to the chips unless
                                // already there, so picking the same student twice adds one chip.
                                for (int i = 0; i < (mList != null ? mList.size() : 0); i++) {
                                    if (mList.get(i).getStudentId() == bean.getStudentId()) {
                                        mList.get(i).setSelect(true);
                                        mAdapter.notifyItemRangeChanged(i, 1);
                                        if (!mCurrentChooseTeacList.contains(mList.get(i))) {
                                            mCurrentChooseTeacList.add(mList.get(i));
                                            setTopRecyclerViewData();
                                        }
                                        break;
                                    }
                                }
                                // The map entry is only added when the id is absent, keeping the
                                // count unchanged on a repeat pick.
                                if (mMap.get(bean.getStudentId()) == null) {
                                    mMap.put(bean.getStudentId(), bean);
                                }
                                tv_count.setText("已选择	 " + mMap.size() + "人");
                            }
                        }
                    });
                } else {
                    mSelectStuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        if(isChooseParent){
            title.setText("选择学生家长");
        }
        if(isCallPhone){
            title.setText("班级通讯录");
        }


    }
    /**
     * Rebuilds the chip row from mCurrentChooseTeacList; every caller runs it after changing that
     * list. The adapter and its delete listener are created the first time the list is non-empty;
     * after that only visibility and a notify change. The search icon shows only while there are
     * no chips.
     */
    public void setTopRecyclerViewData() {

        if (mSelectAdapter == null) {
            if (mCurrentChooseTeacList.size() == 0) {
                mImgSearch.setVisibility(View.VISIBLE);
                mRecyclerViewSelected.setVisibility(View.GONE);
            } else {
                mImgSearch.setVisibility(View.GONE);
                mRecyclerViewSelected.setVisibility(View.VISIBLE);
                mSelectAdapter = new SelectTeacherSearchAdapter(this);
                mSelectAdapter.setTeacher(false);
                mSelectAdapter.setDatas(mCurrentChooseTeacList);
                mRecyclerViewSelected.setAdapter(mSelectAdapter);
                mSelectAdapter.setDeleteClickListener(new ViewItemClickListener() {
                    @Override
                    public void click(int position, Object item) {
                        // A chip's delete button removes it from the chips and the map, updates
                        // the count, redraws the row, then clears the matching main-list
                        // checkmark.
                        UserMember currentItem = (UserMember) item;
                        mCurrentChooseTeacList.remove(currentItem);
                        if(mMap.get(currentItem.getStudentId()) != null){
                            mMap.remove(currentItem.getStudentId());
                            tv_count.setText("已选择	 " + mMap.size() + "人");
                        }
                        setTopRecyclerViewData();
                        for (int i = 0; i < (mList != null ? mList.size() : 0); i++) {
                            if (mList.get(i).getStudentId() == currentItem.getStudentId()) {
                                mList.get(i).setSelect(false);
                                mAdapter.notifyItemRangeChanged(i, 1);
                                break;
                            }
                        }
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
                mSelectAdapter.notifyDataSetChanged();
            }
        }

        // The row width grows 50dp per chip and caps at 250dp once there are more than five, then
        // scrolls to the newest chip; e.g. 3 chips give 150dp, 7 give 250dp.
        if (mCurrentChooseTeacList.size() > 5) {
            ViewGroup.LayoutParams linearParams = mRecyclerViewSelected.getLayoutParams(); //取控件当前的布局参数
            linearParams.width = DensityUtil.dip2px(250); // 控件的宽强制设成250
            mRecyclerViewSelected.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
            mRecyclerViewSelected.scrollToPosition(mCurrentChooseTeacList.size() - 1);
        } else {
            ViewGroup.LayoutParams linearParams = mRecyclerViewSelected.getLayoutParams(); //取控件当前的布局参数
            linearParams.width = DensityUtil.dip2px(50 * mCurrentChooseTeacList.size());// 控件的宽强制设成想要的值
            mRecyclerViewSelected.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        }
    }


    /**
     * Handles back, select all, refresh and confirm.
     */
    @OnClick({R.id.back, R.id.tv_choose_all, R.id.tv_refresh, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choose_all:
                // 全选
                if ("全选".equals(tv_choose_all.getText().toString())) {
                    if (mList != null && mList.size() > 0) {
                        tv_choose_all.setText("取消全选");
                        // The map is cleared and rebuilt from every row, and chips are added only
                        // when not already present, so nothing is duplicated.
                        mMap.clear();
                        for (UserMember bean : mList) {
                            bean.setSelect(true);
                            mMap.put(bean.getStudentId(), bean);
                            if(!mCurrentChooseTeacList.contains(bean)){
                                mCurrentChooseTeacList.add(bean);
                            }
                        }
                        setTopRecyclerViewData();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        tv_count.setText("已选择	 " + mMap.size() + "人");
                    }
                } else {
                    // With an empty or null list, the label stays as it is and only the count text
                    // is refreshed.
                    if (mList != null && mList.size() > 0) {
                        tv_choose_all.setText("全选");
                        mMap.clear();
                        for (UserMember bean : mList) {
                            bean.setSelect(false);
                        }
                        mCurrentChooseTeacList.clear();
                        setTopRecyclerViewData();
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    tv_count.setText("已选择	 " + mMap.size() + "人");
                }
                break;
            case R.id.tv_refresh:
                // Refresh reads only the stored class number, not the CLASS_NUM extra, and
                // refetches whichever list this screen shows.
                classNum = SharedPreferencesUtil.getIntDataFromSP(getBaseContext(), "TEACHER_PERMISSION", "TeachClassNum");
                if (classNum == -1) {
                    ToastUtil.ToastDataException(this);
                    finish();
                }else {
                    if (isSingleChoose && !isCallPhone) {
                        getBusStudentList(classNum);
                    } else {
                        getStudentList(classNum);
                    }
                }
                break;
            case R.id.tv_confirm:
                // The result is the map's values in insertion order, serialized as a JSON array
                // under CHOOSE_STUDENT; an empty selection shows a prompt worded for parents or
                // students.
                List<UserMember> list = new ArrayList<>();
                for (Map.Entry<Integer, UserMember> entry : mMap.entrySet()) {
                    list.add(entry.getValue());
                }
                if (list.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra(CHOOSE_STUDENT, JSON.toJSONString(list));
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    if(isChooseParent){
                        ToastUtil.toShortToast(this,"请选择家长");
                    }else{
                        ToastUtil.toShortToast(this,"请选择学生");
                    }
                }

                break;
        }
    }

    /**
     * Shows a loading dialog, empties mList, then requests the class's students; the dialog is
     * dismissed in onFinished, which the callback uses after success, error or cancel.
     */
    public void getStudentList(int classNum) {
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }

        RequestUtils.getInstance().getStudentList(classNum,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getStudentList===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 means success; any other code shows statusHint as a toast. A
                    // JSON parse error is only logged, leaving mList as it was cleared.
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            //取出数组对象
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                UserMember userMember = JSON.parseObject(item.toString(), UserMember.class);
                                // Rows from this request are tagged type 2, the type initView and
                                // the search read for the class list.
                                userMember.setType(2);
                                userMember.setIsStu(true);
                                // Students whose ids were passed in are selected as they arrive,
                                // so the count shown below includes them.
                                if(mStuIdLsit != null && mStuIdLsit.contains(""+userMember.getStudentId())){
                                    mMap.put(userMember.getStudentId(),userMember);
                                    userMember.setSelect(true);
                                }
                                // A student is inserted into the cache only if no type-2 row with
                                // the same id exists; existing rows are not updated.
                                UserMember unique = mUserMemberDao.queryBuilder()
                                        .where(UserMemberDao.Properties.Type.eq(2),
                                                UserMemberDao.Properties.StudentId.eq(userMember.getStudentId()))
                                        .build().unique();
                                if (unique == null) {
                                    mUserMemberDao.insert(userMember);
                                }
                                mList.add(userMember);
                            }

                            tv_count.setText("已选择	" + mMap.size() + "人");
                            setDataToAdapter();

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
                Log.d(TAG, "getStudentList-onError===========" + ex.toString());
                // Network errors go to handleException, and the list stays empty.
                handleException(ex);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getStudentList-onCancelled===========" + cex.toString());
            }
            @Override
            public void onFinished() {
                Log.d(TAG, "getStudentList-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * Same flow as getStudentList, but it also sends the teacher id, tags rows as type 1, does not
     * preselect STU_IDS and does not update the count.
     */
    public void getBusStudentList(int classNum) {
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        RequestUtils.getInstance().getBusStuList(getTeacherId(), classNum, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getBusStuList===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            //取出数组对象
                            JSONArray data = jsonObject.getJSONArray("data");
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject item = data.getJSONObject(i);
                                UserMember userMember = JSON.parseObject(item.toString(), UserMember.class);
                                userMember.setType(1);
                                userMember.setIsStu(true);
                                UserMember unique = mUserMemberDao.queryBuilder()
                                        .where(UserMemberDao.Properties.Type.eq(1),
                                                UserMemberDao.Properties.StudentId.eq(userMember.getStudentId()))
                                        .build().unique();
                                if (unique == null) {
                                    mUserMemberDao.insert(userMember);
                                }
                                mList.add(userMember);
                            }
                            setDataToAdapter();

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
                Log.d(TAG, "getBusStuList-onError===========" + ex.toString());
                handleException(ex);
            }
            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getBusStuList-onCancelled===========" + cex.toString());
            }
            @Override
            public void onFinished() {
                Log.d(TAG, "getBusStuList-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * Builds the main adapter once with the mode flags and a click listener; later calls only
     * notify it, since it shares mList.
     */
    private void setDataToAdapter() {
        if (mAdapter == null) {
            mAdapter = new ChooseOneClassStudentAdapter(isChooseParent);
            mAdapter.setSingleChoose(isSingleChoose);
            mAdapter.setCallPhone(isCallPhone);
            mAdapter.setDatas(mList);
            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, Object object) {
                    UserMember bean = (UserMember) object;
                    // Single choice returns the tapped student as JSON and closes, or in phone
                    // mode opens the call dialog instead.
                    if (isSingleChoose) {
                        if(isCallPhone){
                            showCallDialog(bean);
                        }else {
                            // 选择一个学生后关闭页面返回到上一页
                            Intent intent = new Intent();
                            intent.putExtra(CHOOSE_STUDENT, JSON.toJSONString(bean));
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        // The chip list changes before the flag flips: an unselected row is added,
                        // a selected row is removed if present.
                        if (!bean.isSelect()) {
                            mCurrentChooseTeacList.add(mList.get(position));
                            setTopRecyclerViewData();
                        } else if (mCurrentChooseTeacList.contains(mList.get(position))) {
                            mCurrentChooseTeacList.remove(mList.get(position));
                            setTopRecyclerViewData();
                        }
                        // After the flip, the map entry is added or removed to match the new state
                        // of the tapped row, and the count text follows the map size.
                        mList.get(position).setSelect(!bean.isSelect());
                        mAdapter.notifyItemRangeChanged(position, 1);
                        if (bean.isSelect()) {
                            mMap.put(bean.getStudentId(), bean);
                        } else {
                            if (mMap.get(bean.getStudentId()) != null) {
                                mMap.remove(bean.getStudentId());
                            }
                        }
                        tv_count.setText("已选择	 " + mMap.size() + "人");
                    }
                }
            });
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any dialog still open is closed first so only one call dialog exists.
     */
    private void showCallDialog(UserMember bean) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // A number must be at least 11 characters: exactly 11 is used as is, a longer one is cut
        // to its first 11 characters, and a null or shorter one shows an error toast without a
        // dialog.
        if (bean.getContactNumber() != null && bean.getContactNumber().length() >= 11){
            if (bean.getContactNumber().length()==11){
                dialog = new CallOndutyTeacherDialog(this, getWindowManager(), bean.getStudentName()+"家长电话", bean.getContactNumber(), bean.getHeadPortrait());
            }else {
                dialog = new CallOndutyTeacherDialog(this, getWindowManager(), bean.getStudentName()+"家长电话", bean.getContactNumber().substring(0, 11), bean.getHeadPortrait());
            }

        } else {
            ToastUtil.toShortToast(this, "联系方式异常，请稍后重试。");
            return;
        }

        // Call starts the dial flow and closes the dialog; copy leaves the dialog open.
        dialog.setDialogCallback(new CallOndutyTeacherDialog.DialogCallback() {
            @Override
            public void onCall(String phone) {
                requestCallPhone(phone);
                dialog.dismiss();
            }

            @Override
            public void onCopy(String phone) {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip;
                String text = phone;
                // The number is used as both the clip label and its text.
                myClip = ClipData.newPlainText(text, text);
                myClipboard.setPrimaryClip(myClip);
                ToastUtil.toShortToast(getBaseContext(), "电话号码已复制");
            }
        });
        dialog.show();
    }

    /**
     * Dials at once when CALL_PHONE is held; otherwise asks for it with request code 10000, and
     * the number is not dialed after the permission is granted.
     */
    public void requestCallPhone(String phoneNum) {
        boolean b = checkPermission(this, android.Manifest.permission.CALL_PHONE);
        if (b) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            requestPermission(android.Manifest.permission.CALL_PHONE, 10000);
        }
    }

    /**
     * Only request code 10000 with at least one result is handled here; everything else goes to
     * the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 10000 && grantResults.length > 0) {
            // The whole test is true unless the first result is granted. In that case the dialog
            // offers to open this app's settings page.
            if (!((grantResults[0] == PackageManager.PERMISSION_GRANTED | grantResults[0] == PackageManager.PERMISSION_DENIED) && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                new AlertDialog.Builder(this).setTitle("无法拨打电话")
                        .setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the system details page for this package; any failure to
                                // start it is only logged.
                                try {
                                    Uri packageURI = Uri.parse("package:" + getPackageName());
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
