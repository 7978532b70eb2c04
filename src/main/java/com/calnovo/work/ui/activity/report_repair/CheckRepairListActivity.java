/*
 * Lists all repair reports for one status in a paged, pull-to-refresh list with two tabs,
 * unfinished (status 2) and finished (status 1). Tab changes, pulls and load-more all go through
 * getAllRepairList, which tracks the page in mCurrentPage and either replaces or extends mList.
 * Tapping a row fetches that report's progress and shows it in a dialog. There the user writes
 * content and picks a new status. A successful submit reloads the first page of the current tab.
 */
package com.calnovo.work.ui.activity.report_repair;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.RepairChildAdapter;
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
 * 报修处理：全部报修按未完成/已完成列出，点编辑查看处理进度并添加新的处理状态
 */
public class CheckRepairListActivity extends BaseActivity {

	XRecyclerView mRecyclerView;

	TabLayout tabLayout;

	/**
	 * Starts at 1, is raised by load-more, and is rolled back when that page fails.
	 */
	int mCurrentPage; //当前页
	int mStatus; //状态 2：未完成 1：已完成
	ReportRepairListAdapter mAdapter;
	List<ReportRepair> mList;
	LoadingDialog mLoadingDialog;
	/**
	 * Tab order matters: index 0 maps to status 2 and index 1 to status 1.
	 */
	private String[] titles = new String[]{"未完成", "已完成"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewAndStatusBar(this, R.layout.activity_check_repair_list, R.color.top_bar_bg);
		initView();
	}

	private void initView() {
		mRecyclerView = (XRecyclerView) findViewById(R.id.recycler_view);
		tabLayout = (TabLayout) findViewById(R.id.tabLayout);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//打开即已读新报修
		SharedPreferencesUtil.clearSPData(this, Constants.NEW_REPOT_REPAIR_UNREAD);
		// Opens on the unfinished status, matching the first tab added.
		mStatus = 2;
		mCurrentPage = 1;
		mList = new ArrayList<>();
		// The first added tab becomes selected before the listener below is registered, so that
		// selection triggers no load; the explicit call at the end of initView does the first
		// load.
		for (String title : titles) {
			tabLayout.addTab(tabLayout.newTab().setText(title));
		}
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				mStatus = tab.getPosition() == 0 ? 2 : 1;
				mCurrentPage = 1;
				// Switching tabs restarts at page 1 with a loading dialog, and page 1 then
				// replaces the other tab's rows.
				getAllRepairList(true);
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			//刷新
			@Override
			public void onRefresh() {
				mCurrentPage = 1;
				// Pull-to-refresh shows its own indicator, so no loading dialog is used.
				getAllRepairList(false);
			}

			//加载更多
			@Override
			public void onLoadMore() {
				mCurrentPage++;
				getAllRepairList(false);
			}
		});
		getAllRepairList(true);
	}

	/**
	 * 获取当前状态的全部报修，第1页替换列表，之后的页追加
	 */
	public void getAllRepairList(boolean isNeedLoadingDialog) {
		if (isNeedLoadingDialog) {
			// Dismisses a dialog still showing from an earlier request before the field is
			// replaced, so that dialog is not left open with no reference.
			if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
				mLoadingDialog.dismiss();
			}
			mLoadingDialog = new LoadingDialog(this, "正在加载中...");
			mLoadingDialog.show();
		}
		// Copied so the callback knows which page it asked for even if mCurrentPage changes before
		// the reply arrives.
		final int page = mCurrentPage;
		RequestUtils.getInstance().getAllRepairList(getTeacherId(), mStatus, page, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(TAG, "getAllRepairList=======result:" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					if (statusCode == 1) {
						List<ReportRepair> data = jsonObject.isNull("data") ? new ArrayList<ReportRepair>()
								: JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), ReportRepair.class);
						if (page == 1) {
							mList.clear();
						}
						mList.addAll(data);
						//每页10条，不足10条说明没有更多
						mRecyclerView.setNoMore(data.size() < 10);
						setDataToView();
					} else {
						// Rolls the page back only if no newer request has moved it, so the next
						// load-more asks for the same page again. For example, a failed page 3
						// leaves mCurrentPage at 2.
						if (page > 1 && mCurrentPage == page) {
							mCurrentPage--;
						}
						ToastUtil.toShortToast(getBaseContext(), statusHint);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.d(TAG, "getAllRepairList-onError===========" + ex.toString());
				if (page > 1 && mCurrentPage == page) {
					mCurrentPage--;
				}
				handleException(ex);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				Log.d(TAG, "getAllRepairList-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished() {
				if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
					mLoadingDialog.dismiss();
				}
				// Ends the pull or load-more indicator whether the request succeeded, failed or
				// was cancelled.
				mRecyclerView.refreshComplete();
			}
		});
	}

	private void setDataToView() {
		if (mAdapter == null) {
			mAdapter = new ReportRepairListAdapter(mList);
			mAdapter.setCheck(true);
			mAdapter.setViewItemClickListener(new ViewItemClickListener() {
				@Override
				public void click(int pos, Object t) {
					// A row click fetches the progress first; the dialog opens only after that
					// request succeeds.
					getRepairStatusList(((ReportRepair) t).getRepairId());
				}
			});
			mRecyclerView.setAdapter(mAdapter);
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 获取一条报修的处理进度，取到后弹出处理框
	 */
	private void getRepairStatusList(final int repairId) {
		RequestUtils.getInstance().getRepairStatusList(getTeacherId(), repairId, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(TAG, "getRepairStatusList=======result:" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					if (statusCode == 1) {
						// A null data field gives an empty progress list, so the dialog still
						// opens with no entries.
						List<ReportRepair.DetailListBean> data = jsonObject.isNull("data") ? new ArrayList<ReportRepair.DetailListBean>()
								: JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), ReportRepair.DetailListBean.class);
						showStatusDialog(repairId, data);
					} else {
						ToastUtil.toShortToast(getBaseContext(), statusHint);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.d(TAG, "getRepairStatusList-onError===========" + ex.toString());
				handleException(ex);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				Log.d(TAG, "getRepairStatusList-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished() {
			}
		});
	}

	/**
	 * 处理框：上面是处理进度，下面填写处理内容并选择新状态（1：同意维修单 2：维修中 3：维修完成）
	 */
	private void showStatusDialog(final int repairId, List<ReportRepair.DetailListBean> progress) {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_repair_status, null);
		RecyclerView rvProgress = view.findViewById(R.id.rv_progress);
		final EditText etContent = view.findViewById(R.id.et_content);
		rvProgress.setLayoutManager(new LinearLayoutManager(this));
		RepairChildAdapter adapter = new RepairChildAdapter();
		adapter.setDatas(progress);
		rvProgress.setAdapter(adapter);

		final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
		// The three buttons map to types by index: tv_agree gives 1, tv_repairing gives 2 and
		// tv_finish gives 3.
		int[] ids = {R.id.tv_agree, R.id.tv_repairing, R.id.tv_finish};
		for (int i = 0; i < ids.length; i++) {
			final int type = i + 1;
			view.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String content = etContent.getText().toString().trim();
					// Empty or blank content keeps the dialog open and shows a toast instead of
					// submitting.
					if (content.length() == 0) {
						ToastUtil.toShortToast(getBaseContext(), "请填写处理内容");
						return;
					}
					dialog.dismiss();
					createRepairDetail(repairId, type, content);
				}
			});
		}
		dialog.show();
	}

	/**
	 * 添加一条处理记录，成功后重新加载当前列表
	 */
	private void createRepairDetail(int repairId, int type, String content) {
		mLoadingDialog = new LoadingDialog(this, "正在提交...");
		mLoadingDialog.show();
		RequestUtils.getInstance().createRepairDetail(getTeacherId(), repairId, type, content, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(TAG, "createRepairDetail=======result:" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					// The server's hint is shown whether or not the submit succeeded.
					ToastUtil.toShortToast(getBaseContext(), statusHint);
					if (statusCode == 1) {
						// Resets to page 1 so the reload replaces the list with fresh first-page
						// data for the current status.
						mCurrentPage = 1;
						getAllRepairList(true);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.d(TAG, "createRepairDetail-onError===========" + ex.toString());
				handleException(ex);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				Log.d(TAG, "createRepairDetail-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished() {
				if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
					mLoadingDialog.dismiss();
				}
			}
		});
	}
}
