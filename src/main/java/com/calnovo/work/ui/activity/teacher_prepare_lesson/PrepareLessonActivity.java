/*
 * Shows a teacher's lesson-plan topics in three cascading filters (grade, subject and draft stage)
 * and opens the right screen when a topic is tapped. getGradleAndSubject loads the whole grade,
 * subject and topic tree in one request and caches it in maps. setDataToExpandTab builds the three
 * filter popups from those maps. setTopicList splits the chosen grade and subject's topics by
 * detail status, and the current bucket is written to a local greenDAO table so the search box can
 * query it. The grade and subject selections and the status name are kept across reloads, so a
 * refresh after assigning a teacher redisplays the same filter.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldevex.greendao.gen.GroupDao;
import com.zaldevex.greendao.gen.PLessonTopicDao;
import com.bumptech.glide.Glide;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.PLessonTopicAdapter;
import com.calnovo.work.bean.Group;
import com.calnovo.work.bean.PLessonGradle;
import com.calnovo.work.bean.PLessonSubject;
import com.calnovo.work.bean.PLessonTopic;
import com.calnovo.work.dialog.ChooseGatherDialog;
import com.calnovo.work.dialog.PLessonTeacherListDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.CustomToggleButton;
import com.calnovo.work.widget.ExpandTabView;
import com.calnovo.work.widget.SpacesItemDecoration;
import com.calnovo.work.widget.ViewList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 备课教案首页
 */

public class PrepareLessonActivity extends BaseActivity {

    private final String TAG = getClass().getName().toString();

    @BindView(R.id.all_ll)
    LinearLayout mAll;
    @BindView(R.id.v_bg)
    View mV_bg;
    @BindView(R.id.expandable_listview)
    ExpandTabView mExpandableView;
    @BindView(R.id.edittext_search)
    EditText mEtSearch;
    @BindView(R.id.p_lesson_recycleview)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_dialog)
    ImageView loadingIndicatorView;
    @BindView(R.id.loading_ll)
    LinearLayout mLoadingLL;
    @BindView(R.id.loading_fail)
    TextView loading_fail;
    @BindView(R.id.loading_no_data)
    TextView loading_no_data;

    /**
     * The three popup views in tab order (grade, subject, status); getPositon uses their indices
     * to address the matching tab titles.
     */
    private ArrayList<View> mViewArray;
    ViewList mGradleViewList;
    ViewList mSubjectViewList;
    ViewList mTopicStatusViewList;

    /**
     * Every topic of the selected grade and subject; the four lists below are subsets of it by
     * detail status, and setTopicList rebuilds all five together.
     */
    List<PLessonSubject.TopicListBean> mTopicList;
    //正式稿
    List<PLessonSubject.TopicListBean> mOfficalTopicList;
    //备课稿
    List<PLessonSubject.TopicListBean> mWritingTopicList;
    //批注稿
    List<PLessonSubject.TopicListBean> mPostilTopicList;
    //整合稿
    List<PLessonSubject.TopicListBean> mGatherTopicList;
    //当前显示的列表
    ArrayList<PLessonTopic> mCurrentList;

    /**
     * Grades in server order; mSubjectMap is keyed by grade name and mTopicListMap by grade id
     * followed directly by subject id.
     */
    List<PLessonGradle> mGradleList;
    Map<String, List<PLessonSubject>> mSubjectMap;
    Map<String, List<PLessonSubject.TopicListBean>> mTopicListMap;

    /**
     * Selection state; setDataToExpandTab only fills these when they are null, so a reload keeps
     * the filter the user had chosen.
     */
    String mGradleId, mSubjectId, mTopicStatusId;
    String mTopicStatusName, mGradleName, mSubjectName;
    //教案状态筛选项
    String[] mTopicStatusArray = {"全部教案", "正式稿", "备课稿", "批注稿", "整合稿"};
    /**
     * Parallel to mTopicStatusArray; status filtering compares display names, and these ids are
     * only stored into mTopicStatusId.
     */
    String[] mTopicIdArray = {"1", "2", "3", "4", "5"};

    /**
     * Replaced by a new adapter on every non-empty setDataToRecyclerView call.
     */
    PLessonTopicAdapter mAdapter;

    GroupDao mGroupDao;
    /**
     * Set when the server succeeds but sends no "data", so onFinished shows the empty message
     * instead of the retry view.
     */
    boolean isDataNull = false;

    @OnClick(R.id.loading_fail)
    public void onLoadingFailClick() {
        // Tapping the failure text repeats the whole load.
        getGradleAndSubject();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_prepare_lesson);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Another screen sets this flag when the list needs reloading; it is reset afterwards so
        // later restarts don't reload again.
        if (DemoApplication.getInstance().isUpdatePLessonList()) {
            //刷新列表
            getGradleAndSubject();
        }
        DemoApplication.getInstance().setUpdatePLessonList(false);
    }

    private void initView() {
        // Cleared at start so a flag left over from an earlier visit doesn't cause a second reload
        // on the first restart.
        DemoApplication.getInstance().setUpdatePLessonList(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(3, false);
        mRecyclerView.addItemDecoration(decoration);
        // The topic table holds only the list currently displayed (insertData replaces it), so the
        // search below is limited to the current grade, subject and status.
        mPLessonTopicDao = DemoApplication.getInstance().getDaoSession().getPLessonTopicDao();
        mGroupDao = DemoApplication.getInstance().getDaoSession().getGroupDao();
        getGradleAndSubject();

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                List<PLessonTopic> searchList;
                // Matches the typed text anywhere in the title, draft teacher name or session id;
                // any one match is enough.
                if (charSequence.length() != 0) {
                    searchList = mPLessonTopicDao.queryBuilder().whereOr(PLessonTopicDao.Properties.Title.like("%" + charSequence + "%")
                            , PLessonTopicDao.Properties.DraftTeacherName.like("%" + charSequence + "%")
                            , PLessonTopicDao.Properties.SessionId.like("%" + charSequence + "%")).list();
                } else {
                    // Empty text shows every stored row, which is the unfiltered current bucket.
                    searchList = mPLessonTopicDao.queryBuilder().list();
                }
                setDataToRecyclerView(searchList);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.tv_update_list)
    public void onUpdateClick() {
        startActivity(new Intent(PrepareLessonActivity.this, MyPrepareLessonActivity.class));
    }

    public void getGradleAndSubject() {
        // Content is hidden and the animated loading image shown until onFinished decides between
        // content, empty message and retry view.
        mAll.setVisibility(View.GONE);
        Glide.with(this)
                .load(R.drawable.ic_loading)
                .into(loadingIndicatorView);

        mLoadingLL.setVisibility(View.VISIBLE);
        // Reset so a previous empty result doesn't hide the retry view after a failure.
        isDataNull = false;
        if (mGradleList != null) {
            mGradleList.clear();
        }
        if (mSubjectMap != null) {
            mSubjectMap.clear();
        }
        if (mTopicListMap != null) {
            mTopicListMap.clear();
        }
        // Fresh containers are allocated on each load, so entries from an earlier response never
        // mix with new ones.
        mGradleList = new ArrayList<>();
        mSubjectMap = new HashMap<>();
        mTopicListMap = new HashMap<>();
        loading_fail.setVisibility(View.GONE);
        loading_no_data.setVisibility(View.GONE);
        RequestUtils.getInstance().getGradleAndSubject(getTeacherId(), "ALL", true, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "getGradleAndSubject===========" + s.toString());
                JSONObject json = null;
                try {
                    json = new JSONObject(s.toString());
                    int stateCode = json.getInt("statusCode");
                    String msg = json.getString("statusHint");
                    PLessonGradle mTempG;
                    // A statusCode of 1 means success; any other code shows the server's
                    // statusHint.
                    if (stateCode == 1) {
                        // A missing or null "data" means no grades; this sets isDataNull so
                        // onFinished leaves the empty message in place.
                        if (!json.isNull("data")) {
                            JSONArray familyArray = json.getJSONArray("data");
                            PLessonSubject mTempS;
                            for (int i = 0; i < familyArray.length(); i++) {
                                // Content becomes visible only once at least one grade is parsed;
                                // an empty array leaves it hidden, and onFinished then shows the
                                // retry view.
                                mAll.setVisibility(View.VISIBLE);
                                JSONObject subjectObject = familyArray.getJSONObject(i);
                                mTempG = JSON.parseObject(subjectObject.toString(), PLessonGradle.class);
                                mGradleList.add(mTempG);

                                // Each grade object must carry "subjectList"; without it
                                // getJSONArray throws and the catch below ends parsing.
                                JSONArray mSubjectArray = subjectObject.getJSONArray("subjectList");
                                //每年级中的科目集合
                                List<PLessonSubject> mSubjectList = new ArrayList<>();
                                for (int j = 0; j < mSubjectArray.length(); j++) {
                                    JSONObject mSubJsonObject = mSubjectArray.getJSONObject(j);
                                    mTempS = JSON.parseObject(mSubJsonObject.toString(), PLessonSubject.class);
                                    mSubjectList.add(mTempS);
                                    //每年级，每科目的课题列表
                                    if (mTempS.getTopicList() != null && mTempS.getTopicList().size() != 0) {
                                        //key：年级id+科目id value：该科目课题集合
                                        String mKey = "" + mTempG.getGradeId() + mTempS.getSubjectId();
                                        // Only non-empty topic lists are stored, so a missing key
                                        // later makes setTopicList produce five empty lists.
                                        mTopicListMap.put(mKey, mTempS.getTopicList());
                                    }
                                }
                                //key:年级名称，value:该年级科目集合
                                mSubjectMap.put(mTempG.getGradeName(), mSubjectList);
                            }

                            // setDataToExpandTab reads element 0 of the grade list, so it runs
                            // only when at least one grade exists.
                            if (mGradleList.size() != 0 && mSubjectMap.size() != 0) {
                                setDataToExpandTab();
                            }
                        } else {
                            isDataNull = true;
                            loading_no_data.setVisibility(View.VISIBLE);
                            loading_no_data.setText("暂无数据！");
                        }
                    } else {
                        // mAll stays hidden here, so onFinished also shows the retry view.
                        ToastUtil.toShortToast(getBaseContext(), msg);
                        return;
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed; if no grade was shown yet, onFinished offers
                    // a retry.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "getGradleAndSubject-onError===========" + throwable.toString());
                // Network errors go to the base activity's handleException; the retry view comes
                // from onFinished.
                handleException(throwable);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.d(TAG, "getGradleAndSubject-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getGradleAndSubject-onFinished===========");
                // Runs after success, error or cancel alike, so it is the single place that hides
                // the loading view.
                mLoadingLL.setVisibility(View.GONE);
                // Retry is shown when nothing was displayed and the server did not report empty
                // data, e.g. an error, a non-1 status or a zero-length array.
                if (mAll.getVisibility() != View.VISIBLE && !isDataNull) {
                    loading_fail.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setDataToExpandTab() {
        // Tabs are rebuilt from scratch on every load so they match the newly fetched grades.
        if (mExpandableView.getChildCount() != 0) {
            mExpandableView.removeAllViews();
        }

        if (mViewArray != null) {
            mViewArray.clear();
        }
        mViewArray = new ArrayList<>();
        //年级数据
        String[] mGradleIds, mGradleNames;
        String[] mSubjectIds, mSubjectNames;

        // Ids are turned into strings the same way as the mTopicListMap keys, so concatenating a
        // grade id and a subject id here gives the same key.
        mGradleIds = new String[mGradleList.size()];
        mGradleNames = new String[mGradleList.size()];
        for (int i = 0; i < mGradleList.size(); i++) {
            mGradleIds[i] = "" + mGradleList.get(i).getGradeId();
            mGradleNames[i] = mGradleList.get(i).getGradeName();
        }
        mGradleViewList = new ViewList(this, mGradleNames, mGradleIds, 2);
        mGradleViewList.setOnSelectListener(new ViewList.OnSelectListener() {

            @Override
            public void getValue(String values, String showText) {
                //给title赋值
                mV_bg.setVisibility(View.GONE);
                // Picking a grade closes the popup, updates its tab title, then resets subject and
                // status to their first entries.
                onRefresh(mGradleViewList, showText);
                mGradleName = showText;
                //根据name获取子title值
                List<PLessonSubject> list = mSubjectMap.get(showText);
                String[] subjectIds = new String[list.size()];
                String[] subjectNames = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    subjectIds[i] = "" + list.get(i).getSubjectId();
                    subjectNames[i] = list.get(i).getSubjectName();
                }
                mSubjectViewList.updateData(subjectNames, subjectIds);
                //重设科目标题
                onRefresh(mSubjectViewList, subjectNames[0]);
                //重设标题
                mTopicStatusViewList.updateData(mTopicStatusArray, mTopicIdArray);
                onRefresh(mTopicStatusViewList, mTopicStatusArray[0]);
                //重设级联表二的选择值
                mGradleId = values;
                mSubjectId = subjectIds[0];
                mTopicStatusId = mTopicIdArray[0];
                mTopicStatusName = mTopicStatusArray[0];
                //每个年级科目查询出来的课题集合
                setTopicList(mGradleId + mSubjectId);
            }
        });

        // Initial subject list comes from the grade kept from an earlier load when it is still
        // present, otherwise from the first grade.
        List<PLessonSubject> subjectList = mGradleName != null ? mSubjectMap.get(mGradleName) : null;
        if (subjectList == null) {
            subjectList = mSubjectMap.get(mGradleList.get(0).getGradeName());
        }
        mSubjectIds = new String[subjectList.size()];
        mSubjectNames = new String[subjectList.size()];
        for (int i = 0; i < subjectList.size(); i++) {
            mSubjectIds[i] = "" + subjectList.get(i).getSubjectId();
            mSubjectNames[i] = subjectList.get(i).getSubjectName();
        }
        // The subject popup initially lists the subjects of the kept or first grade; later grade
        // choices replace its data through updateData.
        mSubjectViewList = new ViewList(this, mSubjectNames, mSubjectIds, 2);
        mSubjectViewList.setOnSelectListener(new ViewList.OnSelectListener() {

            @Override
            public void getValue(String values, String showText) {
                mV_bg.setVisibility(View.GONE);
                // Changing the subject keeps the chosen status filter, since setTopicList reads
                // mTopicStatusName.
                onRefresh(mSubjectViewList, showText);
                mSubjectId = values;
                mSubjectName = showText;
                setTopicList(mGradleId + mSubjectId);
            }
        });

        mTopicStatusViewList = new ViewList(this, mTopicStatusArray, mTopicIdArray, 2);
        mTopicStatusViewList.setOnSelectListener(new ViewList.OnSelectListener() {

            @Override
            public void getValue(String values, String showText) {
                mV_bg.setVisibility(View.GONE);
                onRefresh(mTopicStatusViewList, showText);
                mTopicStatusId = values;
                mTopicStatusName = showText;

                // Status filtering reuses the buckets already built by setTopicList and makes no
                // network call; the choice is matched by display name.
                if (mTopicStatusArray[0].equals(showText)) {
                    // The bucket is copied twice: one copy becomes the search table's contents,
                    // the other the displayed list.
                    insertData(changeListType(mTopicList));
                    setDataToRecyclerView(changeListType(mTopicList));
                } else if (mTopicStatusArray[1].equals(showText)) {
                    insertData(changeListType(mOfficalTopicList));
                    setDataToRecyclerView(changeListType(mOfficalTopicList));
                } else if (mTopicStatusArray[2].equals(showText)) {
                    insertData(changeListType(mWritingTopicList));
                    setDataToRecyclerView(changeListType(mWritingTopicList));
                } else if (mTopicStatusArray[3].equals(showText)) {
                    insertData(changeListType(mPostilTopicList));
                    setDataToRecyclerView(changeListType(mPostilTopicList));
                } else if (mTopicStatusArray[4].equals(showText)) {
                    insertData(changeListType(mGatherTopicList));
                    setDataToRecyclerView(changeListType(mGatherTopicList));
                }
                // Clears any old query so the list isn't left filtered by text typed before the
                // status change.
                mEtSearch.setText("");
            }
        });

        ArrayList<String> mTextArray = new ArrayList<String>();
        // First load takes the first grade, subject and status; on reloads the earlier choices are
        // kept.
        if (mGradleId == null) {
            mGradleId = mGradleIds[0];
        }
        if (mGradleName == null) {
            mGradleName = mGradleNames[0];
        }
        if (mSubjectId == null) {
            mSubjectId = mSubjectIds[0];
        }
        if (mSubjectName == null) {
            mSubjectName = mSubjectNames[0];
        }
        if (mTopicStatusId == null) {
            mTopicStatusId = mTopicIdArray[0];
        }
        if (mTopicStatusName == null) {
            mTopicStatusName = mTopicStatusArray[0];
        }

        mTextArray.add(mGradleName);
        mTextArray.add(mSubjectName);
        mTextArray.add(mTopicStatusName);
        // Shows the topics of the current selection before the tabs are attached.
        setTopicList(mGradleId + mSubjectId);

        mViewArray.add(mGradleViewList);
        mViewArray.add(mSubjectViewList);
        mViewArray.add(mTopicStatusViewList);
        // Titles and popups are matched by position, so mTextArray and mViewArray must be filled
        // in the same order.
        mExpandableView.setValue(mTextArray, mViewArray, mV_bg);
        mExpandableView.setOnPopDismissClickListener(new ExpandTabView.OnPopDismissClickListener() {
            @Override
            public void onDismiss(final CustomToggleButton selectButton, final View bg) {
                // When a popup closes, its toggle is unchecked and the dimmed background hidden on
                // the UI thread.
                PrepareLessonActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectButton.setChecked(false);
                        bg.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * 给tab赋值
     */
    private void onRefresh(View view, String showText) {
        // Closes the open popup first, then renames the tab belonging to the given view only if
        // its title changed.
        mExpandableView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !mExpandableView.getTitle(position).equals(showText)) {
            mExpandableView.setTitle(showText, position);
        }
    }

    /**
     * Uses identity comparison on the stored popup views; -1 means the view isn't a tab, and
     * onRefresh then leaves every title alone.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Empties the old list and returns a new empty one; setTopicList assigns the result back to
     * the same field.
     */
    public List<PLessonSubject.TopicListBean> getTopicListInstance(List<PLessonSubject.TopicListBean> list) {
        if (list != null) {
            list.clear();
        }
        return new ArrayList<>();
    }

    /**
     * Rebuilds the five status buckets for one grade and subject key, then shows and stores the
     * bucket named by mTopicStatusName.
     */
    public void setTopicList(String key) {
        List<PLessonSubject.TopicListBean> topicList = mTopicListMap.get(key);
        mTopicList = getTopicListInstance(mTopicList);
        mOfficalTopicList = getTopicListInstance(mOfficalTopicList);
        mWritingTopicList = getTopicListInstance(mWritingTopicList);
        mPostilTopicList = getTopicListInstance(mPostilTopicList);
        mGatherTopicList = getTopicListInstance(mGatherTopicList);

        PLessonSubject.TopicListBean mTopicBean;
        // Each topic goes into the full list and, for detail status 1 to 4, into one bucket; other
        // status values appear only under the first (all) filter.
        if (topicList != null && topicList.size() != 0) {
            for (int t = 0; t < topicList.size(); t++) {
                mTopicBean = topicList.get(t);
                mTopicList.add(mTopicBean);
                switch (mTopicBean.getDetailStatus()) {
                    //1:正式稿 2:备课稿 3:批注稿 4:整合稿
                    case 1:
                        mOfficalTopicList.add(mTopicBean);
                        break;
                    case 2:
                        mWritingTopicList.add(mTopicBean);
                        break;
                    case 3:
                        mPostilTopicList.add(mTopicBean);
                        break;
                    case 4:
                        mGatherTopicList.add(mTopicBean);
                        break;
                }
            }
        }

        // Same name-based choice as the status popup, so a refresh redisplays the status the user
        // last picked.
        if (mTopicStatusArray[0].equals(mTopicStatusName)) {
            insertData(changeListType(mTopicList));
            setDataToRecyclerView(changeListType(mTopicList));
        } else if (mTopicStatusArray[1].equals(mTopicStatusName)) {
            insertData(changeListType(mOfficalTopicList));
            setDataToRecyclerView(changeListType(mOfficalTopicList));
        } else if (mTopicStatusArray[2].equals(mTopicStatusName)) {
            insertData(changeListType(mWritingTopicList));
            setDataToRecyclerView(changeListType(mWritingTopicList));
        } else if (mTopicStatusArray[3].equals(mTopicStatusName)) {
            insertData(changeListType(mPostilTopicList));
            setDataToRecyclerView(changeListType(mPostilTopicList));
        } else if (mTopicStatusArray[4].equals(mTopicStatusName)) {
            insertData(changeListType(mGatherTopicList));
            setDataToRecyclerView(changeListType(mGatherTopicList));
        }
        // Clears the search text so a stale query doesn't hide rows of the new selection.
        mEtSearch.setText("");
    }

    PLessonTopicDao mPLessonTopicDao;

    //更换PLessonTopic类型
    public List<PLessonTopic> changeListType(List<PLessonSubject.TopicListBean> list) {
        List<PLessonTopic> mList = new ArrayList<>();
        PLessonTopic mBean;
        for (int i = 0; i < list.size(); i++) {
            mBean = new PLessonTopic();
            mBean.setTopicId(list.get(i).getTopicId());
            mBean.setDetailStatus(list.get(i).getDetailStatus());
            mBean.setDraftTeacherId(list.get(i).getDraftTeacherId());
            mBean.setDraftTeacherName(list.get(i).getDraftTeacherName());
            mBean.setTitle(list.get(i).getTitle());
            mBean.setSessionId(list.get(i).getSessionId());
            mBean.setGradeName(list.get(i).getGradeName());
            mBean.setSubjectName(list.get(i).getSubjectName());
            mList.add(mBean);
        }
        return mList;
    }

    //数据库操作
    public void insertData(final List<PLessonTopic> list) {
        // Replaces the whole table with the given list, so it always mirrors one bucket; every row
        // is deleted before the insert loop begins.
        if (mPLessonTopicDao.queryBuilder().list().size() != 0) {
            mPLessonTopicDao.deleteAll();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < list.size(); i++) {
                    mPLessonTopicDao.insert(list.get(i));
                }
            }
        }).run();
    }

    /**
     * True when the teacher's group for the current grade and subject is marked as leader; it
     * decides assignment and integration rights on item clicks.
     */
    boolean mIsLead = false;

    /**
     * Works out leader status, swaps in the new rows and wires click routing by topic state; both
     * the filters and the search box call it.
     */
    public void setDataToRecyclerView(final List<PLessonTopic> list) {
        // Looks up the local group row for the selected grade and subject; only the first match
        // decides, and isLeader must equal 1.
        List<Group> mGroupList = mGroupDao.queryBuilder().where(GroupDao.Properties.GradeId.eq(mGradleId), GroupDao.Properties.SubjectId.eq(mSubjectId)).list();
        if (mGroupList != null && mGroupList.size() != 0) {
            if (mGroupList.get(0).getIsLeader() == 1) {
                mIsLead = true;
            } else {
                mIsLead = false;
            }
        } else {
            mIsLead = false;
        }
        Log.d("CESHI", "mIsLead:" + mIsLead);
        // Old rows are removed and the view hidden only when it already had children; an empty new
        // list then returns before making it visible again.
        if (mRecyclerView.getChildCount() != 0) {
            mRecyclerView.removeAllViews();
            mRecyclerView.setVisibility(View.GONE);
            mCurrentList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mCurrentList = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                mCurrentList.add(list.get(i));
            }
        }
        // Nothing is shown for an empty result; no adapter is created in this case.
        if (mCurrentList == null || mCurrentList.size() == 0) {
            return;
        }

        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter = new PLessonTopicAdapter();
        mAdapter.addDatas(mCurrentList);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                Intent intent;
                // Kept in a field because the teacher-picker callback runs later and needs the
                // topic that was tapped.
                mTopicId = "" + list.get(position).getTopicId();
                //没有备课老师姓名的条目还未分配备课老师
                if (list.get(position).getDraftTeacherName() == null) {
                    if (mIsLead) {
                        //当前没有备课老师的条目由组长分配
                        WindowManager wm = getWindowManager();
                        //打开dialog
                        PLessonTeacherListDialog mTLDialog = new PLessonTeacherListDialog(PrepareLessonActivity.this, wm, mGradleId, mSubjectId);
                        mTLDialog.setDialogCallback(dialogCallback);
                        mTLDialog.show();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), "还没有分配备课老师，无法查看。");
                    }
                } else {
                    // Routing by detail status; values outside 1 to 4 do nothing on tap.
                    switch (list.get(position).getDetailStatus()) {
                        //1:正式稿 2:备课稿 3:批注稿 4:整合稿
                        case 1:
                            // Final drafts open read-only detail with IS_OFFICAL set, for leaders
                            // and members alike.
                            intent = new Intent(PrepareLessonActivity.this, PLessonDetailActivity.class);
                            intent.putExtra("TOPIC_ID", mTopicId);
                            intent.putExtra("TEACHER_ID", "" + list.get(position).getDraftTeacherId());
                            intent.putExtra("IS_LEADER", mIsLead);
                            //教案表标题
                            intent.putExtra("TABLE_TITLE", list.get(position).getGradeName() + list.get(position).getSubjectName() + "备课教案");
                            //开启正式稿标志
                            intent.putExtra("IS_OFFICAL", true);
                            startActivity(intent);
                            break;
                        case 2:
                            // A draft in progress is opened for editing only by its own draft
                            // teacher; everyone else gets a toast.
                            if (list.get(position).getDraftTeacherId() == getTeacherId()) {
                                intent = new Intent(PrepareLessonActivity.this, CreatePLessonActivity.class);
                                intent.putExtra("TOPIC_ID", mTopicId);
                                //教案表标题
                                intent.putExtra("TABLE_TITLE", list.get(position).getGradeName() + list.get(position).getSubjectName() + "备课教案");
                                //正式标题
                                intent.putExtra("TOPIC_TITLE", list.get(position).getTitle());
                                startActivity(intent);
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), "正在备课中，暂无法查看。");
                            }

                            break;
                        case 3:
                            // For annotated drafts a leader chooses between viewing the detail
                            // (result 3) and integrating (result 4); members go straight to the
                            // detail.
                            if (mIsLead) {
                                WindowManager wm = getWindowManager();
                                //打开dialog
                                ChooseGatherDialog mCGDialog = new ChooseGatherDialog(PrepareLessonActivity.this, wm);
                                mCGDialog.setDialogCallback(new ChooseGatherDialog.CallPhoneDialogCallback() {
                                    @Override
                                    public void onResult(int resultCode) {
                                        if (resultCode == 3) {
                                            Intent intent = new Intent(PrepareLessonActivity.this, PLessonDetailActivity.class);
                                            intent.putExtra("TOPIC_ID", mTopicId);
                                            intent.putExtra("TEACHER_ID", "" + list.get(position).getDraftTeacherId());
                                            intent.putExtra("IS_LEADER", mIsLead);
                                            //教案表标题
                                            intent.putExtra("TABLE_TITLE", list.get(position).getGradeName() + list.get(position).getSubjectName() + "备课教案");
                                            intent.putExtra("TEACHER_ID", "" + list.get(position).getDraftTeacherId());
                                            startActivity(intent);
                                        } else if (resultCode == 4) {
                                            Intent intent = new Intent(PrepareLessonActivity.this, GatherPLessonActivity.class);
                                            intent.putExtra("TOPIC_ID", mTopicId);
                                            intent.putExtra("TEACHER_ID", "" + list.get(position).getDraftTeacherId());
                                            intent.putExtra("IS_LEADER", mIsLead);
                                            //教案表标题
                                            intent.putExtra("TABLE_TITLE", list.get(position).getGradeName() + list.get(position).getSubjectName() + "备课教案");
                                            intent.putExtra("TEACHER_ID", "" + list.get(position).getDraftTeacherId());
                                            startActivity(intent);
                                        }
                                    }
                                });
                                mCGDialog.show();
                            } else {
                                intent = new Intent(PrepareLessonActivity.this, PLessonDetailActivity.class);
                                intent.putExtra("TOPIC_ID", mTopicId);
                                intent.putExtra("TEACHER_ID", "" + list.get(position).getDraftTeacherId());
                                intent.putExtra("IS_LEADER", mIsLead);
                                //教案表标题
                                intent.putExtra("TABLE_TITLE", list.get(position).getGradeName() + list.get(position).getSubjectName() + "备课教案");
                                startActivity(intent);
                            }

                            break;
                        case 4:
                            // Integrated drafts open the integration screen only for leaders.
                            if (mIsLead) {
                                intent = new Intent(PrepareLessonActivity.this, GatherPLessonActivity.class);
                                intent.putExtra("TOPIC_ID", mTopicId);
                                intent.putExtra("TEACHER_ID", "" + list.get(position).getDraftTeacherId());
                                intent.putExtra("IS_LEADER", mIsLead);
                                //教案表标题
                                intent.putExtra("TABLE_TITLE", list.get(position).getGradeName() + list.get(position).getSubjectName() + "备课教案");
                                startActivity(intent);
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), "正在整合中，暂无法查看。");
                            }
                            break;
                    }
                }

            }
        });
    }

    /**
     * Topic id of the last tapped row; set in the item click before any dialog is shown.
     */
    String mTopicId = null;

    PLessonTeacherListDialog.DialogCallback dialogCallback = new PLessonTeacherListDialog.DialogCallback() {

        @Override
        public void onItemClick(String teacherIds) {
            // The picker returns the chosen teacher ids as one string, sent with the remembered
            // topic id.
            addPLessonTeacher(mTopicId, teacherIds);
        }
    };

    boolean isAddSuccess = false;

    //由组长添加备课老师
    public void addPLessonTeacher(String sessionId, String teacherIds) {
        // Reset per request; onFinished shows the failure toast unless onSuccess set it.
        isAddSuccess = false;
        // The tapped topic's id is passed as the first argument, together with the selected
        // teacher ids.
        RequestUtils.getInstance().addPLessonTeacher(sessionId, teacherIds, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "addPLessonTeacher===========" + s.toString());
                JSONObject json = null;
                try {
                    json = new JSONObject(s.toString());
                    int stateCode = json.getInt("statusCode");
                    String msg = json.getString("statusHint");
                    if (stateCode == 1) {
                        // A successful assignment reloads everything; kept selection fields bring
                        // the user back to the same grade, subject and status.
                        isAddSuccess = true;
                        //添加后更新列表
                        getGradleAndSubject();
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), msg);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d(TAG, "getLessonTopicList-onError===========" + throwable.toString());
                handleException(throwable);
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.d(TAG, "getLessonTopicList-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getLessonTopicList-onFinished===========");
                // Any outcome other than a success response ends here with a toast, including
                // errors, cancels and unparsable replies.
                if (!isAddSuccess) {
                    ToastUtil.toShortToast(getBaseContext(), "添加失败，请重新添加！");
                }
            }
        });
    }
}
