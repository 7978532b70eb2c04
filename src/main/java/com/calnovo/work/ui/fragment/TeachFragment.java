package com.calnovo.work.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.TeachItemAdapter;
import com.calnovo.work.adapter.TeacherTalkListAdapter;
import com.calnovo.work.bean.TeachItem;
import com.calnovo.work.bean.TeacherTalkTitle;
import com.calnovo.work.bean.eventbus.NewTeacherTalkEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkListDeleteEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkListEvent;
import com.calnovo.work.bean.eventbus.TeacherTalkMainEvent;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.ui.activity.teacher_talk.CreateTeacherTalkActivity;
import com.calnovo.work.ui.activity.teacher_talk.MyTeacTalkListActivity;
import com.calnovo.work.ui.activity.teacher_talk.ShareClassDetailActivity;
import com.calnovo.work.ui.activity.teacher_talk.TeachListByTermActivity;
import com.calnovo.work.ui.activity.teacher_talk.TeacherTalkActivity;
import com.calnovo.work.ui.activity.teacher_talk.TeacherTalkListActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 教边研主页：功能入口（教研讨论、分享课堂、我的讨论、发起讨论）和研讨列表，可按学期筛选
 */
public class TeachFragment extends BaseFragment {
    public static final int TYPE_TALK = 1; // 普通教研讨论
    public static final int TYPE_SHARE_CLASS = 5; // 分享式高效课堂

    View mView;
    TextView mTvAll;
    TextView mTvListTitle;
    RecyclerView mItemRecyclerView;
    XRecyclerView mRecyclerView;
    TeachItemAdapter mItemAdapter;
    TeacherTalkListAdapter mAdapter;
    ArrayList<TeacherTalkTitle> mList = new ArrayList<>();
    Map<Integer, Integer> mCoachIds = new HashMap<>(); // 研讨id -> 执教老师id

    boolean isAllBtnVisible = true;
    int mSchoolYearId = -1; // -1：全部学年
    int mTermId = -1; // -1：全部学期
    int mResearchType = TYPE_TALK;
    int mCurrentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_teach, container, false);
        mTvAll = mView.findViewById(R.id.tv_all);
        mTvListTitle = mView.findViewById(R.id.tv_list_title);
        mItemRecyclerView = mView.findViewById(R.id.rv_teach_item);
        mRecyclerView = mView.findViewById(R.id.XRecyclerView);
        mTvAll.setVisibility(isAllBtnVisible ? View.VISIBLE : View.GONE);
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TeachListByTermActivity.class));
            }
        });
        initItems();
        initList();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 是否显示“全部学期”按钮（按学期页面里不显示）；视图创建前调用也有效
     */
    public void setIsAllBtnVisible(boolean visible) {
        isAllBtnVisible = visible;
        if (mTvAll != null) {
            mTvAll.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 按学年学期筛选列表，-1 表示不限
     */
    public void setTerm(int schoolYearId, int termId) {
        mSchoolYearId = schoolYearId;
        mTermId = termId;
        if (mView != null) {
            mCurrentPage = 1;
            getTeachList(mCurrentPage);
        }
    }

    private void initItems() {
        List<TeachItem> items = new ArrayList<>();
        items.add(new TeachItem("教研讨论", R.drawable.ic_talk_bg, true));
        items.add(new TeachItem("分享课堂", R.drawable.ic_good_for_comment, true));
        items.add(new TeachItem("我的讨论", R.drawable.ic_teacher_talk_show, true));
        items.add(new TeachItem("发起讨论", R.drawable.ic_write, true));
        mItemRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mItemAdapter = new TeachItemAdapter();
        mItemAdapter.setDatas(items);
        mItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<TeachItem>() {
            @Override
            public void onItemClick(int position, TeachItem data) {
                switch (position) {
                    case 0:
                        switchType(TYPE_TALK, data.getName());
                        break;
                    case 1:
                        switchType(TYPE_SHARE_CLASS, data.getName());
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), MyTeacTalkListActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getActivity(), CreateTeacherTalkActivity.class));
                        break;
                }
            }
        });
        mItemRecyclerView.setAdapter(mItemAdapter);
    }

    private void switchType(int type, String name) {
        if (mResearchType == type) {
            return;
        }
        mResearchType = type;
        mTvListTitle.setText(name);
        mList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        mCurrentPage = 1;
        getTeachList(mCurrentPage);
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCurrentPage = 1;
                getTeachList(mCurrentPage);
            }

            @Override
            public void onLoadMore() {
                mCurrentPage++;
                getTeachList(mCurrentPage);
            }
        });
        mCurrentPage = 1;
        getTeachList(mCurrentPage);
    }

    // 新建、评论、删除讨论后刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewTeacherTalkEvent(NewTeacherTalkEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherTalkMainEvent(TeacherTalkMainEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherTalkListEvent(TeacherTalkListEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherTalkListDeleteEvent(TeacherTalkListDeleteEvent event) {
        refresh();
    }

    private void refresh() {
        if (mView != null) {
            mCurrentPage = 1;
            getTeachList(mCurrentPage);
        }
    }

    /**
     * 获取研讨列表（当前类型，按学期筛选）
     */
    public void getTeachList(final int pageNum) {
        mRecyclerView.setLoadingMoreEnabled(true);
        if (pageNum == 1) {
            mRecyclerView.setNoMore(false);
        }
        RequestUtils.getInstance().getInteractionTalkList(getTeacherId(), mSchoolYearId, mTermId, pageNum, mResearchType, -1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getTeachList===========" + result);
                if (getActivity() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode != 1) {
                        ToastUtil.toShortToast(getContext(), statusHint);
                        return;
                    }
                    List<TeacherTalkTitle> titles = new ArrayList<>();
                    if (!jsonObject.isNull("data")) {
                        org.json.JSONArray array = jsonObject.getJSONArray("data");
                        titles = JSONArray.parseArray(array.toString(), TeacherTalkTitle.class);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            mCoachIds.put(item.optInt("researchId"), item.optInt("coachUserId", -1));
                        }
                    }
                    if (pageNum == 1) {
                        mList.clear();
                    }
                    mList.addAll(titles);
                    setRlAdapter();
                    if (titles.size() < 10) {
                        mRecyclerView.setNoMore(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getTeachList-onError===========" + ex.toString());
                handleException(ex);
                if (pageNum > 1 && mCurrentPage == pageNum) {
                    mCurrentPage--;
                }
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getTeachList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                mRecyclerView.refreshComplete();
            }
        });
    }

    private void setRlAdapter() {
        if (mAdapter == null) {
            mAdapter = new TeacherTalkListAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickAndLongClickListener(new TeacherTalkListAdapter.OnItemClickAndLongClickListener() {
                @Override
                public void onClick(TeacherTalkTitle item, int p) {
                    openDetail(item);
                }

                @Override
                public void onLongClick(TeacherTalkTitle item, int p) {
                }
            });
            mAdapter.setOnPicClickListener(new TeacherTalkListAdapter.OnPicClickListener() {
                @Override
                public void onPicClick(ArrayList<String> picUrls, int p) {
                    ShowImagesDialog dialog = new ShowImagesDialog(getActivity(), picUrls);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    dialog.setMyCurrentItem(p);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
        mRecyclerView.loadMoreComplete();
    }

    /**
     * 分享课堂进入课堂详情，其余进入讨论详情
     */
    private void openDetail(TeacherTalkTitle item) {
        if (item.getResearchType() == TYPE_SHARE_CLASS) {
            Intent intent = new Intent(getActivity(), ShareClassDetailActivity.class);
            intent.putExtra(TeacherTalkListActivity.RESEARCH_ID, item.getResearchId());
            Integer coachId = mCoachIds.get(item.getResearchId());
            intent.putExtra("COATH_TEACHER_ID", coachId == null ? -1 : coachId);
            if (item.getEndTime() == null || item.getEndTime().length() == 0) {
                intent.putExtra("END_TIME", "不限时");
            } else {
                intent.putExtra("END_TIME", item.getEndTime());
            }
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(getActivity(), TeacherTalkActivity.class);
        intent.putExtra(TeacherTalkListActivity.CONTENT, item.getContent());
        // 附件地址用逗号连接
        String pic = "";
        if (item.getAppendixList() != null) {
            for (int i = 0; i < item.getAppendixList().size(); i++) {
                pic += (i == 0 ? "" : ",") + item.getAppendixList().get(i).getFilePath();
            }
        }
        intent.putExtra(TeacherTalkListActivity.PICS, pic);
        intent.putExtra(TeacherTalkListActivity.TIME, item.getCreateDate());
        intent.putExtra(TeacherTalkListActivity.RESEARCH_ID, item.getResearchId());
        intent.putExtra(TeacherTalkListActivity.RESEARCH_STATUS, item.getResearchStatus());
        intent.putExtra(TeacherTalkListActivity.IS_MY_TALK, getTeacherId() == item.getCreateUserId());
        if (item.getFormalContent() != null && item.getFormalContent().length() > 0) {
            intent.putExtra("FORMAL_CONTENT", item.getFormalContent());
        }
        startActivity(intent);
    }
}
