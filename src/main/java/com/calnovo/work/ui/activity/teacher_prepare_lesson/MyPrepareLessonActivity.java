/*
 * Shows a teacher's lesson-preparation topics, filtered by grade and subject. getGradleAndSubject
 * requests grades with their subjects and topics and fills mGradleList, mSubjectMap keyed by grade
 * name, and mTopicListMap keyed by "gradeId_subjectId". setDataToExpandTab then builds a grade
 * dropdown and a subject dropdown in the ExpandTabView. Picking either one calls setTopicList,
 * which replaces the rows of the local greenDAO table with the matching topics and shows them in
 * the RecyclerView. The search box queries that table, so a search only covers the current
 * selection, and tapping a topic opens PLessonDetailActivity.
 */
package com.calnovo.work.ui.activity.teacher_prepare_lesson;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zaldevex.greendao.gen.PLessonTopicDao;
import com.bumptech.glide.Glide;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.PLessonTopicAdapter;
import com.calnovo.work.bean.PLessonGradle;
import com.calnovo.work.bean.PLessonSubject;
import com.calnovo.work.bean.PLessonTopic;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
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

public class MyPrepareLessonActivity extends BaseActivity {

  private final String TAG = this.getClass().getName().toString();

  @BindView(R.id.edittext_search)
  EditText mEtSearch;
  @BindView(R.id.p_lesson_recycleview)
  RecyclerView mRecyclerView;
  @BindView(R.id.expandable_listview)
  ExpandTabView mExpandableView;
  @BindView(R.id.v_bg)
  View mV_bg;
  @BindView(R.id.all_ll)
  LinearLayout mAll;
  @BindView(R.id.loading_ll)
  LinearLayout mLoadingLL;
  @BindView(R.id.loading_dialog)
  ImageView loadingIndicatorView;
  @BindView(R.id.loading_fail)
  TextView loading_fail;
  @BindView(R.id.loading_no_data)
  TextView loading_no_data;

  /**
   * Set only when the response has statusCode 1 but a null data field; onFinished reads it to show
   * the no-data text instead of the retry text.
   */
  boolean isDataNull = false;


  ViewList mGradleViewList, mSubjectViewList;
  /**
   * Holds the grade and subject lists in the order passed to mExpandableView, so an index here is
   * also the tab position that getPositon returns.
   */
  private ArrayList<View> mViewArray;
  List<PLessonGradle> mGradleList;
  Map<String, List<PLessonSubject>> mSubjectMap;
  /**
   * Only subjects with at least one topic get an entry, so a lookup for any other key returns
   * null.
   */
  Map<String, List<PLessonSubject.TopicListBean>> mTopicListMap;
  List<PLessonSubject.TopicListBean> mTopicList;

  ArrayList<PLessonTopic> mCurrentList;
  PLessonTopicDao mPLessonTopicDao;
  PLessonTopicAdapter mAdapter;

  /**
   * The selected grade and subject ids are joined as "gradeId_subjectId" to look up mTopicListMap.
   */
  String mGradleId;
  String mSubjectId;
  String mGradleName;
  String mSubjectName;

  String mTopicId = null;
  boolean mIsLead = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAndStatusBar(this, R.layout.activity_my_prepare_lesson);

    initView();
  }

  private void initView() {

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    SpacesItemDecoration decoration = new SpacesItemDecoration(3, false);
    mRecyclerView.addItemDecoration(decoration);

    // The local table holds only the topics of the current selection (see insertData), and the
    // search box reads from it.
    mPLessonTopicDao = DemoApplication.getInstance().getDaoSession().getPLessonTopicDao();

    getGradleAndSubject();

    mEtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        List<PLessonTopic> arr;
        // A row matches when its title or session id contains the typed text anywhere, since the
        // LIKE pattern has % on both sides; empty text lists every row.
        if (s.length() != 0) {
          arr = mPLessonTopicDao.queryBuilder().whereOr(
              PLessonTopicDao.Properties.Title.like("%" + s + "%"),
              PLessonTopicDao.Properties.SessionId.like("%" + s + "%")
          ).list();
        } else {
          arr = mPLessonTopicDao.queryBuilder().list();
        }
        setDataToRecyclerView(arr);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @OnClick(R.id.loading_fail)
  public void onLoadingFailClick() {
    // Retry runs the full load again, which resets the lists and the loading state.
    getGradleAndSubject();
  }

  @OnClick(R.id.back)
  public void onBackClick() {
    finish();
  }

  public void getGradleAndSubject() {

    if (mGradleList != null) mGradleList.clear();
    if (mSubjectMap != null) mSubjectMap.clear();
    if (mTopicListMap != null) mTopicListMap.clear();

    // Fresh maps and lists are created on every load, so data from an earlier response never mixes
    // with the new one.
    mGradleList = new ArrayList<>();
    mSubjectMap = new HashMap<>();
    mTopicListMap = new HashMap<>();

    // Content and both status texts are hidden and the loading animation is shown; onFinished
    // hides the animation again.
    mAll.setVisibility(View.GONE);
    loading_fail.setVisibility(View.GONE);
    loading_no_data.setVisibility(View.GONE);
    Glide.with(this).load(R.drawable.ic_loading).into(loadingIndicatorView);
    mLoadingLL.setVisibility(View.VISIBLE);

    RequestUtils.getInstance().getGradleAndSubject(getTeacherId(), "PLAN", true,
        new Callback.CommonCallback<String>() {
          @Override
          public void onSuccess(String result) {
            Log.d(TAG, "getGradleAndSubject===========" + result.toString());
            try {

              JSONObject jsonObject = new JSONObject(result);
              int statusCode = jsonObject.getInt("statusCode");
              String statusHint = jsonObject.getString("statusHint");
              // Only statusCode 1 is processed; any other code shows statusHint as a toast and
              // leaves content hidden, so onFinished then shows the retry text.
              if (statusCode == 1) {
                if (!jsonObject.isNull("data")) {
                  JSONArray array = jsonObject.getJSONArray("data");
                  for (int j = 0; j < array.length(); j++) {

                    // Content becomes visible only once a grade exists; an empty data array leaves
                    // it hidden, and since isDataNull stays false, onFinished shows the retry
                    // text.
                    mAll.setVisibility(View.VISIBLE);
                    JSONObject teacher = array.getJSONObject(j);
                    // Each grade is parsed whole into PLessonGradle, and its subjectList is walked
                    // separately so that each subject, with its topic list, becomes a
                    // PLessonSubject.
                    PLessonGradle bean = JSON.parseObject(teacher.toString(), PLessonGradle.class);
                    mGradleList.add(bean);

                    JSONArray sudjectArray = teacher.getJSONArray("subjectList");
                    List<PLessonSubject> mSubjectList = new ArrayList<>();
                    for (int k = 0; k < sudjectArray.length(); k++) {
                      JSONObject son = sudjectArray.getJSONObject(k);
                      PLessonSubject son_bean = JSON.parseObject(son.toString(), PLessonSubject.class);
                      mSubjectList.add(son_bean);
                      if (son_bean.getTopicList() != null && son_bean.getTopicList().size() != 0) {
                        // The key joins the grade id and subject id with an underscore.
                        // The callers of setTopicList build their key the same way.
                        String topicListKey = "" + bean.getGradeId() + "_" + son_bean.getSubjectId();
                        mTopicListMap.put(topicListKey, son_bean.getTopicList());
                      }
                    }
                    // Subject lists are keyed by grade name, so a later grade with the same name
                    // replaces the earlier grade's list.
                    mSubjectMap.put(bean.getGradeName(), mSubjectList);
                  }
                  if (mGradleList.size() != 0 && mSubjectMap.size() != 0) {
                    setDataToExpandTab();
                  }
                } else {
                  isDataNull = true;
                  loading_no_data.setVisibility(View.VISIBLE);
                  loading_no_data.setText("暂无数据！");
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
            Log.d(TAG, "getGradleAndSubject-onError===========" + ex.toString());
            handleException(ex);
          }

          @Override
          public void onCancelled(CancelledException cex) {
            Log.d(TAG, "getGradleAndSubject-onCancelled===========" + cex.toString());
          }

          @Override
          public void onFinished() {
            Log.d(TAG, "getGradleAndSubject-onFinished===========");
            mLoadingLL.setVisibility(View.GONE);
            // The retry text appears whenever content never became visible, unless the server
            // reported no data.
            if (mAll.getVisibility() != View.VISIBLE && !isDataNull) {//如果请求失败了
              loading_fail.setVisibility(View.VISIBLE);
            }
          }
        }
    );

  }

  private void setDataToExpandTab() {

    // On a reload the old tab views are removed and mViewArray is replaced before the tabs are
    // rebuilt.
    if (mExpandableView.getChildCount() != 0) {
      mExpandableView.removeAllViews();
    }
    if (mViewArray != null) {
      mViewArray.clear();
    }
    mViewArray = new ArrayList<>();

    // Parallel arrays: index i in both refers to the same grade.
    String[] gradle_ids = new String[mGradleList.size()];
    String[] gradle_names = new String[mGradleList.size()];
    for (int i = 0; i < mGradleList.size(); i++) {
      gradle_ids[i] = mGradleList.get(i).getGradeId() + "";
      gradle_names[i] = mGradleList.get(i).getGradeName();
    }

    //======================================年级======================================
    //创建二级ViewList
    mGradleViewList = new ViewList(this, gradle_names, gradle_ids, 2);
    mGradleViewList.setOnSelectListener(new ViewList.OnSelectListener() {
      @Override
      public void getValue(String id, String name) {

        mV_bg.setVisibility(View.GONE);

        // Choosing a grade retitles the grade tab, then refills the subject list with that grade's
        // subjects and selects the first one.
        onRefresh(mGradleViewList, name);
        mGradleName = name;

        // The subject list is looked up by the selected grade's name. A grade with no subjects
        // shows no topics.
        List<PLessonSubject> subjectList = mSubjectMap.get(name);
        String[] subject_ids = new String[subjectList.size()];
        String[] subject_names = new String[subjectList.size()];
        for (int i = 0; i < subjectList.size(); i++) {
          subject_ids[i] = subjectList.get(i).getSubjectId() + "";
          subject_names[i] = subjectList.get(i).getSubjectName();
        }
        //==============================科目===================================
        mSubjectViewList.updateData(subject_names, subject_ids);
        // A grade with no subjects blanks the subject tab title and sets mSubjectId to null;
        // setTopicList(null) then finds no entry and shows an empty list.
        if (subject_ids.length == 0) {
          onRefresh(mSubjectViewList, "");
          mGradleId = id;
          mSubjectId = null;
          setTopicList(null);
          return;
        }
        // Otherwise the first subject is selected; for grade id "5" with first subject id "12",
        // the key becomes "5_12".
        onRefresh(mSubjectViewList, subject_names[0]);
        mGradleId = id;
        mSubjectId = subject_ids[0];
        setTopicList(mGradleId + "_" + mSubjectId);
      }
    });

    //==============================科目===================================
    List<PLessonSubject> subjectList = mSubjectMap.get(mGradleList.get(0).getGradeName());
    String[] subject_ids = new String[subjectList.size()];
    String[] subject_names = new String[subjectList.size()];
    for (int i = 0; i < subjectList.size(); i++) {
      subject_ids[i] = subjectList.get(i).getSubjectId() + "";
      subject_names[i] = subjectList.get(i).getSubjectName();
    }
    //创建二级ViewList
    mSubjectViewList = new ViewList(this, subject_names, subject_ids, 2);
    mSubjectViewList.setOnSelectListener(new ViewList.OnSelectListener() {
      @Override
      public void getValue(String id, String name) {

        mV_bg.setVisibility(View.GONE);

        onRefresh(mSubjectViewList, name);
        mSubjectId = id;
        mSubjectName = name;

        setTopicList(mGradleId + "_" + mSubjectId);
      }
    });

    ArrayList<String> mTextArrays = new ArrayList<>();
    // Defaults fill only fields that are still null, so after a retry the ids and names chosen
    // earlier are kept.
    if (mGradleId == null) {
      mGradleId = gradle_ids[0];
    }
    if (mGradleName == null) {
      mGradleName = gradle_names[0];
    }
    // If the first grade has no subjects, mSubjectId stays null and the key becomes
    // "<gradeId>_null", which matches no entry, so the list is empty.
    if (mSubjectId == null && subject_ids.length != 0) {
      mSubjectId = subject_ids[0];
    }
    if (mSubjectName == null) {
      mSubjectName = subject_names.length != 0 ? subject_names[0] : "";
    }

    mTextArrays.add(mGradleName);
    mTextArrays.add(mSubjectName);

    // Loads the topics for the starting selection before the tabs are shown.
    setTopicList(mGradleId + "_" + mSubjectId);

    // 添加到集合内
    mViewArray.add(mGradleViewList);
    mViewArray.add(mSubjectViewList);

    //按钮文字 按钮数量
    mExpandableView.setValue(mTextArrays, mViewArray, mV_bg);

  }

  private void onRefresh(View view, String text) {

    // Any open dropdown is closed first; the tab title is then changed only if the view is known
    // and the title actually differs.
    mExpandableView.onPressBack(); // 让打开的ExpandTabView关闭
    //获取点击的view的位置, 这个view的位置和按钮位置是相互对应的。
    int position = getPositon(view);
    if (position >= 0 && !mExpandableView.getTitle(position).equals(text)) {//如果文字不是自己(可以屏蔽点击自己)
      mExpandableView.setTitle(text, position);
    }

  }

  /**
   * Compares by identity and returns -1 for a view that is not in mViewArray.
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
   * Empties the old list and returns a new empty one. The old list holds copies of the beans'
   * references, so clearing it leaves the mTopicListMap entries intact.
   */
  public List<PLessonSubject.TopicListBean> getTopicListInstance(List<PLessonSubject.TopicListBean> in) {
    if (in != null) in.clear();
    return new ArrayList<>();
  }

  public void setTopicList(String key_id) {

    // A missing key, null included, gives null here, which leaves mTopicList empty.
    List<PLessonSubject.TopicListBean> mTopicArr = mTopicListMap.get(key_id);

    mTopicList = getTopicListInstance(mTopicList);

    if (mTopicArr != null && mTopicArr.size() != 0) {
      for (int m = 0; m < mTopicArr.size(); m++) {
        PLessonSubject.TopicListBean bean = mTopicArr.get(m);
        mTopicList.add(bean);
      }
    }

    // Each call to changeListType builds new objects, so the rows stored in the table and the rows
    // shown are separate PLessonTopic instances.
    insertData(changeListType(mTopicList));
    setDataToRecyclerView(changeListType(mTopicList));

    // If the search watcher fires for this empty text, it lists every row of the table, which is
    // exactly the set of topics just inserted.
    mEtSearch.setText("");

  }

  /**
   * Copies eight fields from each topic bean into a new PLessonTopic; an empty input gives an
   * empty list.
   */
  public List<PLessonTopic> changeListType(List<PLessonSubject.TopicListBean> mTopicArr) {
    List<PLessonTopic> arr = new ArrayList<>();
    for (int i = 0; i < mTopicArr.size(); i++) {
      PLessonTopic bean = new PLessonTopic();
      bean.setTopicId(mTopicArr.get(i).getTopicId());
      bean.setDetailStatus(mTopicArr.get(i).getDetailStatus());
      bean.setDraftTeacherId(mTopicArr.get(i).getDraftTeacherId());
      bean.setDraftTeacherName(mTopicArr.get(i).getDraftTeacherName());
      bean.setTitle(mTopicArr.get(i).getTitle());
      bean.setSessionId(mTopicArr.get(i).getSessionId());
      bean.setGradeName(mTopicArr.get(i).getGradeName());
      bean.setSubjectName(mTopicArr.get(i).getSubjectName());
      arr.add(bean);
    }
    return arr;
  }

  public void insertData(List<PLessonTopic> arr) {
    // The table is emptied first, so afterwards it holds only the topics of the latest selection.
    if (mPLessonTopicDao.queryBuilder().list().size() != 0) {
      mPLessonTopicDao.deleteAll();
    }
    for (int i = 0; i < arr.size(); i++) {
      mPLessonTopicDao.insert(arr.get(i));
    }
  }

  public void setDataToRecyclerView(List<PLessonTopic> arr) {

    // Shown rows mean an earlier non-empty call already created mCurrentList and mAdapter, so both
    // are non-null here.
    if (mRecyclerView.getChildCount() != 0) {
      mRecyclerView.removeAllViews();
      mRecyclerView.setVisibility(View.GONE);
      mCurrentList.clear();
      mAdapter.notifyDataSetChanged();
    }

    mCurrentList = new ArrayList<>();

    if (arr != null) { // 解决空指针异常
      for (int j = 0; j < arr.size(); j++) {
        mCurrentList.add(arr.get(j));
      }
    }
    // An empty result installs no new adapter; if rows were shown before, the list was hidden
    // above.
    if (mCurrentList != null && mCurrentList.size() != 0) {

      mRecyclerView.setVisibility(View.VISIBLE);
      mAdapter = new PLessonTopicAdapter(true);
      mAdapter.addDatas(mCurrentList);
      mRecyclerView.setAdapter(mAdapter);

      mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position, Object data) {
          // The position indexes mCurrentList, the same list given to the adapter. The table title
          // is the grade name, then the subject name, then a fixed suffix.
          mTopicId = mCurrentList.get(position).getTopicId() + "";
          Intent intent = new Intent(MyPrepareLessonActivity.this, PLessonDetailActivity.class);
          intent.putExtra("TOPIC_ID", mTopicId);
          intent.putExtra("TABLE_TITLE", mGradleName + mSubjectName + "备课教案");
          intent.putExtra("TOPIC_TITLE", mCurrentList.get(position).getTitle());
          intent.putExtra("IS_MY_PLESSON", true);
          startActivity(intent);
        }
      });
    }
  }

}
