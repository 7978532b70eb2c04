/*
 * Lists the teacher's repair reports in two tabs, "未完成" sent as status 2 and "已完成" as status 1,
 * paged from the server through RequestUtils. mStatus and mCurrentPage are shared by every load.
 * Tab switches, pull-to-refresh and onRestart reset the page to 1 and reload, and load-more adds
 * one to it. Page 1 replaces mList and later pages append to it. setDatatoView builds the adapter
 * on the first data and routes item clicks to a delete confirmation. A delete the server accepts
 * removes the item at its position. The static isRefresh flag triggers a first-page reload on
 * return while the 未完成 tab is selected.
 */
package com.calnovo.work.ui.activity.report_repair;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ReportRepairListAdapter;
import com.calnovo.work.bean.ReportRepair;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.Constants;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 报修列表
 */
public class ReportRepairListActivity extends BaseActivity {

	@BindView(R.id.recycler_view)
	XRecyclerView mRecyclerView;

	@BindView(R.id.tabLayout)
	TabLayout tabLayout;

	/**
	 * 1-based; a failed load-more steps it back so the next attempt asks for the same page.
	 */
	int mCurrentPage; //当前页
	/**
	 * 2 while the first tab is selected, 1 for the second; passed as the status of each list
	 * request.
	 */
	int mStatus; //状态
	LinearLayoutManager mManager;
	ReportRepairListAdapter mAdapter;
	List<ReportRepair> mList;
	LoadingDialog mLoadingDialog;
	/**
	 * Static so the create screen can set it without a reference to this activity; initView clears
	 * it.
	 */
	public static boolean isRefresh = false;
	private String[] titles = new String[]{"未完成", "已完成"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewAndStatusBar(this, R.layout.activity_report_repair_list,
				R.color.top_bar_bg);
		initView();
	}

	private void initView() {
		DemoApplication.getInstance().setReportRepair(true);//正在报结页面
		// When HasRepairCheck is 1 the new-report unread marker is cleared, otherwise the change
		// unread marker.
		if (SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "HasRepairCheck") == 1) {
			SharedPreferencesUtil.clearSPData(this, Constants.NEW_REPOT_REPAIR_UNREAD);
		} else {
			SharedPreferencesUtil.clearSPData(this, Constants.REPOT_REPAIR_CHANGE_UNREAD);
		}

		// Both tabs must exist before the loop, since getTabAt returns null for a position not yet
		// added; the loop assumes titles has exactly two entries.
		tabLayout.addTab(tabLayout.newTab());
		tabLayout.addTab(tabLayout.newTab());
		for (int i = 0; i < titles.length; i++) {
			tabLayout.getTabAt(i).setText(titles[i]);
		}
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Returning when the status already matches avoids reloading the list that is
				// already shown.
				if (tab.getPosition() == 0) {
					if (mStatus == 2) {
						return;
					}
					mStatus = 2;
				} else if (tab.getPosition() == 1) {
					if (mStatus == 1) {
						return;
					}
					mStatus = 1;
				}
				// A new status always starts from page 1 so the list is replaced, not appended.
				mCurrentPage = 1;
				getMyRepairList(mStatus, true);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		isRefresh = false;
		mStatus = 2;
		mCurrentPage = 1;
		mManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mManager);
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setLoadingMoreProgressStyle(7);
		// Both callbacks read mStatus, so they always load the tab currently selected.
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			//刷新
			@Override
			public void onRefresh() {
				mCurrentPage = 1;
				getMyRepairList(mStatus, true);
			}

			//加载更多
			@Override
			public void onLoadMore() {
				// Raised before the request; onError and a parse failure lower it again.
				mCurrentPage++;
				getMyRepairList(mStatus, false);
			}
		});
		// Must exist before the first request, because onSuccess clears and fills it.
		mList = new ArrayList<>();
		getMyRepairList(mStatus, true);
	}

	@OnClick({R.id.back, R.id.iv_create})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.iv_create:
				startActivity(new Intent(this, CreateMyRepairActivity.class));
				break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Only the status-2 tab is reloaded, and from page 1, so its list is replaced.
		if (isRefresh) {
			if (mStatus == 2) {
				mCurrentPage = 1;
				getMyRepairList(mStatus, true);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DemoApplication.getInstance().setReportRepair(false);
	}

	public void getMyRepairList(int status, final boolean isNeedLoadingDialog) {
		// Load-more passes false, so only full reloads show a dialog; otherwise the field may
		// still hold an older dialog.
		if (isNeedLoadingDialog) {
			mLoadingDialog = new LoadingDialog(this, "正在加载中...");
			mLoadingDialog.show();
		}
		RequestUtils
				.getInstance()
				.getMyRepairList(getTeacherId(), status, mCurrentPage,
						new Callback.CommonCallback<String>() {
							@Override
							public void onSuccess(String result) {
								Log.d(TAG, "getMyRepairList=======result:"
										+ result.toString());
								JSONObject jsonObject;
								try {
									jsonObject = new JSONObject(result);
									int statusCode = jsonObject
											.getInt("statusCode");
									String statusHint = jsonObject
											.getString("statusHint");
									if (statusCode == 1) {
										if (!jsonObject.isNull("data")) {
											List<ReportRepair> pendingPublishs = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), ReportRepair.class);
											// Page 1 turns load-more back on and clears the
											// no-more state, which an earlier empty or short
											// result may have set.
											if (mCurrentPage == 1) {

												mRecyclerView.setLoadingMoreEnabled(true);
												mRecyclerView.setNoMore(false);
												mList.clear();
												mList.addAll(pendingPublishs);
												setDatatoView();
											} else {
												// Ten is taken as the page size. For example, 7
												// items on page 3 mark the end, while 10 items leave
												// load-more active.
												if (pendingPublishs.size() < 10) {
													mRecyclerView.setNoMore(true);
												} else {
													mRecyclerView.loadMoreComplete();
												}
												mList.addAll(pendingPublishs);
												if (mAdapter != null) {
													mAdapter.notifyDataSetChanged();
												}
											}
										} else {
											// No data on page 1 empties the list and turns off
											// load-more; no data on a later page only marks the
											// end.
											if (mCurrentPage == 1) {
												if (mList != null) {
													mList.clear();
													if (mAdapter != null) {
														mAdapter.notifyDataSetChanged();
													}
												}
												mRecyclerView
														.setLoadingMoreEnabled(false);
											} else {
												mRecyclerView.setNoMore(true);
											}
										}
									} else {
										ToastUtil.toShortToast(getBaseContext(), statusHint);
									}
								} catch (JSONException e) {
									e.printStackTrace();
									// Only a later page is rolled back; page 1 has nothing to
									// undo.
									if (mCurrentPage > 1) {
										mCurrentPage--;
										mRecyclerView.loadMoreComplete();
									}
								}
							}

							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								Log.d(TAG, "getMyRepairList-onError===========" + ex.toString());
								handleException(ex);
								if (mCurrentPage > 1) {
									mCurrentPage--;
									mRecyclerView.loadMoreComplete();
								}
							}

							@Override
							public void onCancelled(Callback.CancelledException cex) {
								Log.d(TAG, "getMyRepairList-onCancelled===========" + cex.toString());
							}

							@Override
							public void onFinished() {
								Log.d(TAG, "getMyRepairList-onFinished===========");
								if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
									mLoadingDialog.dismissDelayed400ms();
								}
								// The page is read when the request finishes, so refreshComplete
								// runs for reloads and not for load-more.
								if (mCurrentPage == 1) {
									mRecyclerView.refreshComplete();
								}

							}
						});
	}

	/**
	 * Called only for page 1 results. It builds the adapter once, then updates the footer from the
	 * first page's size.
	 */
	private void setDatatoView() {
		if (mAdapter == null) {
			mAdapter = new ReportRepairListAdapter();
			mAdapter.setDatas(mList);
			mRecyclerView.setAdapter(mAdapter);
			mAdapter.setViewItemClickListener(new ViewItemClickListener() {
				@Override
				public void click(final int pos, Object t) {
					showDeleteDialog((ReportRepair) t, pos);
				}
			});
		} else {
			mAdapter.notifyDataSetChanged();
		}
		// Holds the last visible position, not the last completely visible one.
		int lastCompletelyVisibleItemPosition = mManager
				.findLastVisibleItemPosition();
		// Fewer than 10 items is a single short page. If the last item is off screen the footer
		// shows no-more; if it is visible, loading just completes. For example, 5 items with
		// position 4 visible gives 4 < 4 false, so loadMoreComplete.
		if (mList.size() < 10) {
			if (lastCompletelyVisibleItemPosition < mList.size() - 1) {
				mRecyclerView.setNoMore(true);
			} else {
				mRecyclerView.loadMoreComplete();
			}
		} else if (mList.size() == 10) {
			mRecyclerView.loadMoreComplete();
		}
	}

	/**
	 * pos is the adapter position from the click and is passed unchanged to the delete request.
	 */
	public void showDeleteDialog(final ReportRepair data, final int pos) {
		final HintDailog dialog = new HintDailog(this);
		dialog.setContent("确定删除该报修?");
		dialog.setNeedOutAnim(false);
		dialog.show();
		dialog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		dialog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				deleteReportRepair(data, pos);
				dialog.dismiss();
			}
		});
	}

	//删除报告报修
	private void deleteReportRepair(final ReportRepair data, final int pos) {
		// Any loading dialog still showing is dismissed before the field is replaced, so it is not
		// left open without a reference.
		if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
			mLoadingDialog.dismiss();
		}
		mLoadingDialog = new LoadingDialog(this, "正在删除...");
		mLoadingDialog.show();
		RequestUtils
				.getInstance()
				.deleteReportRepair(getTeacherId(), data.getRepairId(),
						new Callback.CommonCallback<String>() {
							@Override
							public void onSuccess(String result) {
								Log.d(TAG, "deleteReportRepair==========" + result.toString());
								JSONObject jsonObject;
								try {
									jsonObject = new JSONObject(result);
									int statusCode = jsonObject
											.getInt("statusCode");
									String statusHint = jsonObject
											.getString("statusHint");
									ToastUtil.toShortToast(getBaseContext(), statusHint);
									if (statusCode == 1) {
										// Removes by the index captured when the dialog opened, so
										// it targets the clicked item only if mList has not been
										// reloaded since.
										mList.remove(pos);
										mAdapter.notifyDataSetChanged();
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}

							@Override
							public void onError(Throwable ex, boolean isOnCallback) {
								Log.d(TAG, "deleteReportRepair-onError===========" + ex.toString());
								handleException(ex);
							}

							@Override
							public void onCancelled(Callback.CancelledException cex) {
								Log.d(TAG, "deleteReportRepair-onCancelled===========" + cex.toString());
							}

							@Override
							public void onFinished() {
								if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
									mLoadingDialog.dismiss();
								}
								Log.d(TAG, "deleteReportRepair-onFinished===========");
							}
						});
	}
}
