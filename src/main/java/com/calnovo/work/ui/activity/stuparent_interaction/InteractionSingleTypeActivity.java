package com.calnovo.work.ui.activity.stuparent_interaction;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldevex.greendao.gen.InteractionUnreadDao;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.InteractionListAdapter;
import com.calnovo.work.bean.Interaction;
import com.calnovo.work.bean.InteractionUnread;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.fragment.InteractionFragment;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Paged list of one research type, split by status into in-progress and ended tabs.
 */
public class InteractionSingleTypeActivity extends BaseActivity {


    @BindView(R.id.XRecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    InteractionListAdapter mAdapter;
    ArrayList<Interaction> mList;
    int mCurrentPage = 1;
    private int mCurrenPageListSize;

    int researchType;
    LinearLayoutManager mLinearLayoutManager;
    LoadingDialog loadingDialog;
    InteractionUnreadDao unreadDao;

    /**
     * Status sent to the server: 1 for the in-progress tab, 5 for the ended tab.
     */
    int currentStatus;

    private String[] titles = {"进行中", "已结束"};
    public static final String RESEARCH_TYPE = "RESEARCH_TYPE";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_interaction_single_type, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        DemoApplication.getInstance().setUpdateSdList(false);
        researchType = getIntent().getIntExtra(RESEARCH_TYPE, 0);
        // Starts on status 1 to match tab 0, which is selected by default.
        currentStatus = 1;
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // Selecting the tab that already matches the status returns early and does not
                    // reload.
                    if (currentStatus == 1) {
                        return;
                    }
                    currentStatus = 1;
                } else if (tab.getPosition() == 1) {
                    if (currentStatus == 5) {
                        return;
                    }
                    currentStatus = 5;
                }
                // Switching status clears the list at once, so stale rows from the other status
                // are not shown while the new page loads.
                mCurrentPage = 1;
                if (mList != null) mList.clear();
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                getInteracetionList(mCurrentPage, researchType, currentStatus);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        unreadDao = DemoApplication.getInstance().getDaoSession().getInteractionUnreadDao();
        getDeviceDensity(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // Pull to refresh reloads from page 1, and the response then replaces the whole
                // list.
                mCurrentPage = 1;
                getInteracetionList(mCurrentPage, researchType, currentStatus);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before the request, and a failed request lowers it again.
                mCurrentPage++;
                getInteracetionList(mCurrentPage, researchType, currentStatus);
            }

        });
        mList = new ArrayList<>();
        mCurrentPage = 1;
        getInteracetionList(mCurrentPage, researchType, currentStatus);
    }


    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the adapter and its listeners on first call, and only refreshes it after that.
     */
    public void setRlAdapter() {
        if (mAdapter == null) {
            mAdapter = new InteractionListAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickAndLongClickListener(new InteractionListAdapter.OnItemClickAndLongClickListener() {
                @Override
                public void onClick(Interaction interaction, int pos) {
                    // The unread badge is cleared in memory only and not written to the DAO.
                    mList.get(pos).setUnreadCount(0);
                    //跳转到话题详情
                    if (interaction.getResearchType() == 2) {  //讨论类型
                        Intent intent = new Intent(InteractionSingleTypeActivity.this, StuParentTalkActivity.class);
                        intent.putExtra(InteractionFragment.CONTENT, interaction.getContent());
                        intent.putExtra(InteractionFragment.TIME, interaction.getCreateDate());
                        intent.putExtra("RESEARCH_ID", interaction.getResearchId());
                        intent.putExtra(InteractionFragment.RESEARCH_STATUS, interaction.getResearchStatus());
                        // A null or empty end time is shown as no time limit.
                        if (interaction.getEndTime() == null || interaction.getEndTime().length() == 0) {
                            intent.putExtra("END_TIME", "不限时");
                        } else {
                            intent.putExtra("END_TIME", interaction.getEndTime());
                        }
                        if (getTeacherId() == interaction.getCreateUserId()) {
                            intent.putExtra(InteractionFragment.IS_MY_TALK, true);
                        } else {
                            intent.putExtra(InteractionFragment.IS_MY_TALK, false);
                        }
                        startActivity(intent);
                    } else if (interaction.getResearchType() == 3) {//活动
                        Intent intent = new Intent(InteractionSingleTypeActivity.this, ActiveDetailActivity.class);
                        intent.putExtra("RESEARCH_ID", interaction.getResearchId());
                        startActivity(intent);
                    } else if (interaction.getResearchType() == 4) {//调研问卷
                        // The creator of a survey sees its detail, and everyone else sees their
                        // answer detail.
                        if (interaction.getCreateUserId() == getTeacherId()) {//我发起的
                            Intent intent = new Intent(InteractionSingleTypeActivity.this, ExamineDetailActivity.class);
                            intent.putExtra("RESEARCH_ID", interaction.getResearchId());
                            startActivity(intent);
                        } else {//别人发起的，回答详情
                            Intent intent = new Intent(InteractionSingleTypeActivity.this, ExamineAnswerDetailActivity.class);
                            intent.putExtra("RESEARCH_ID", interaction.getResearchId());
                            startActivity(intent);
                        }
                    }

                }

                @Override
                public void onLongClick(Interaction interaction, int pos) {
                    // The label stays empty for types other than 2, 3 and 4.
                    String str = "";
                    if (interaction.getResearchType() == 2) {
                        str = "讨论";
                    } else if (interaction.getResearchType() == 3) {
                        str = "活动";
                    } else if (interaction.getResearchType() == 4) {
                        str = "调查";
                    }
                    showDeleteDialog(interaction.getResearchId(), pos, interaction.getCreateUserId(), str);
                }
            });

            mAdapter.setOnPicClickListener(new InteractionListAdapter.OnPicClickListener() {
                @Override
                public void onPicClick(ArrayList<String> picList, int position) {
                    ShowImagesDialog dialog = new ShowImagesDialog(InteractionSingleTypeActivity.this, picList);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setMyCurrentItem(position);
                    dialog.show();
                }
            });

        } else {
            mAdapter.notifyDataSetChanged();

        }
        mRecyclerView.loadMoreComplete();

    }

    /**
     * Asks for confirmation, then deletes only if the current teacher created the item; others get
     * a toast.
     */
    public void showDeleteDialog(final int researchId, final int pos, final int createUserId, String str) {

        final HintDailog dialog = new HintDailog(this);
        dialog.setContent("删除该" + str + "?");
        dialog.setNeedOutAnim(false);
        dialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (createUserId == getTeacherId()) {
                    deleteInteraction(researchId, pos);
                } else {
                    ToastUtil.toShortToast(InteractionSingleTypeActivity.this, "只能删除自己发布的" + str);
                }
            }
        });
        dialog.show();
    }

    /**
     * 获取列表
     *
     * @param pagenum
     */
    public void getInteracetionList(int pagenum, int researchType, int researchState) {
        // Load-more is turned on again on each request, since an empty first page turns it off.
        mRecyclerView.setLoadingMoreEnabled(true);
        // Reset before the request, so the empty-data branch below always sees 0.
        mCurrenPageListSize = 0;
        RequestUtils.getInstance().getInteractionTalkList(getTeacherId(), pagenum, researchType, researchState, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getInteractionTalkList===========" + result.toString());
                try {
                    JSONObject obj = new JSONObject(result);
                    int statusCode = obj.getInt("statusCode");
                    String hint = obj.getString("statusHint");
                    if (statusCode == 1) {
                        if (!obj.isNull("data")) {
                            JSONArray array = obj.getJSONArray("data");
                            List<Interaction> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                Interaction interaction = com.alibaba.fastjson.JSONObject.parseObject(o.toString(), Interaction.class);
                                QueryBuilder<InteractionUnread> builder = unreadDao.queryBuilder();
                                // The unread count comes from the local DAO keyed by research id,
                                // and falls back to 0 when no row exists.
                                List<InteractionUnread> outList = builder.where(InteractionUnreadDao.Properties.ResearchId.eq(interaction.getResearchId())).list();
                                if (outList != null && outList.size() > 0) {
                                    interaction.setUnreadCount(outList.get(0).getCount());
                                } else {
                                    interaction.setUnreadCount(0);
                                }

                                list.add(interaction);
                            }
                            mCurrenPageListSize = list.size();
                            // Page 1 replaces the list and resets no-more; later pages append to
                            // it.
                            if (pagenum == 1) {
                                mRecyclerView.setNoMore(false);
                                mList.clear();
                                mList.addAll(list);
                                setRlAdapter();
                            } else {
                                // A page with fewer than 10 items is taken as the last, e.g. 7
                                // items sets no-more.
                                if (list.size() < 10) {
                                    mRecyclerView.setNoMore(true);
                                } else {
                                    mRecyclerView.loadMoreComplete();
                                }
                                mList.addAll(list);
                                // On later pages the adapter must already exist, since page 1
                                // created it through setRlAdapter.
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {

                            if (pagenum == 1) {
                                // With mCurrenPageListSize reset to 0, an empty first page always
                                // turns load-more off.
                                if (mCurrenPageListSize > 0) {
                                    mRecyclerView.loadMoreComplete();
                                } else {
                                    mRecyclerView.setLoadingMoreEnabled(false);

                                }
                            } else {
                                mRecyclerView.setNoMore(true);
                            }
                        }
                    } else {
                        // A non-1 status code shows the server's statusHint and leaves the list
                        // unchanged.
                        ToastUtil.toShortToast(InteractionSingleTypeActivity.this, hint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getInteractionTalkList-onError===========" + ex.toString());
                handleException(ex);
                if (pagenum > 1 && mCurrentPage == pagenum) {
                    mCurrentPage--;
                }
                mRecyclerView.loadMoreComplete();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getInteractionTalkList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getInteractionTalkList-onFinished===========");
                // Checks the field, not pagenum, so a refresh stops spinning only when the current
                // page is 1.
                if (mCurrentPage == 1)
                    mRecyclerView.refreshComplete();
            }
        });
    }


    /**
     * 删除讨论
     *
     * @param researchId
     * @param pos
     */
    public void deleteInteraction(int researchId, final int pos) {
        // Each delete makes a new dialog, and onFinished dismisses the latest one.
        loadingDialog = new LoadingDialog(this, "正在删除...");
        loadingDialog.show();
        RequestUtils.getInstance().deleteTeacherTalk(researchId, getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "calendar===========" + result.toString());

                try {
                    JSONObject obj = new JSONObject(result);
                    int statusCode = obj.getInt("statusCode");
                    String hint = obj.getString("statusHint");

                    ToastUtil.toShortToast(InteractionSingleTypeActivity.this, hint);
                    if (statusCode == 1) {

                        // The row is removed by its position at long-press time, so a list change
                        // before the reply shifts which row goes.
                        mList.remove(pos);
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "deleteInteraction-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "deleteInteraction-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteInteraction-onFinished===========");
                loadingDialog.dismiss();
            }
        });
    }
}
