/*
 * Shows the stop-meal entries for one date, filling the header from intent extras and the list
 * page by page from RequestUtils.getStopLunchDetailList into mList, which the adapter shares.
 * Pull-to-refresh resets mCurrentPage to 1 and load-more increments it. The response handler reads
 * mCurrentPage to decide whether to replace or append rows, and onError rolls the page back. The
 * adapter's item click opens a confirm dialog. A successful withdraw lowers the matching header
 * counts, drops the row and sets StopLunchRecordListActivity.isRefresh so that list reloads when
 * the user returns to it.
 */
package com.calnovo.work.ui.activity.stop_lunch;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.StopLunchRecordChildAdapter;
import com.calnovo.work.bean.StopLunchRecord;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 停餐记录详情
 */

public class StopLunchDetailActivity extends BaseActivity {

	/**
	 * These views are assigned by StopLunchDetailActivity_ViewBinding and set back to null by its
	 * unbind, so they are only usable while bound.
	 */
	@BindView(R.id.recycler_view) 			XRecyclerView mRecyclerView;
	@BindView(R.id.tv_breakfast_count) 		TextView mTvBreakfast;
	@BindView(R.id.tv_lunch_count) 			TextView mTvLunch;
	@BindView(R.id.tv_delete) 					TextView mTvDelete;
	@BindView(R.id.tv_bottom_six) 				TextView mTvBottomSix;
	@BindView(R.id.tv_date) 						TextView mTvDate;

	/**
	 * Keys for the extras that initView reads; StopLunchRecordListActivity uses the same constants
	 * when it starts this screen.
	 */
	public static final String STOP_LUNCH_DATE = "STOP_LUNCH_DATE";
	public static final String STOP_LUNCH_WEEK = "STOP_LUNCH_WEEK";
	public static final String STOP_LUNCH_CLASS_NUM = "STOP_LUNCH_CLASS_NUM";
	public static final String STOP_LUNCH_BREAKFAST_COUNT = "STOP_LUNCH_BREAKFAST_COUNT";
	public static final String STOP_LUNCH_LUNCH_COUNT = "STOP_LUNCH_LUNCH_COUNT";
	/**
	 * mClassNum is -1 when the extra is absent, and setDatatoView uses -1 to hide the delete
	 * controls; the two counts also default to -1 and would then show as "-1人".
	 */
	int mClassNum;
	String mDate;
	int mBreakfastCount;
	int mLunchCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewAndStatusBar(this, R.layout.activity_stop_lunch_detail, R.color.top_bar_bg);
		initView();
	}

	private void initView() {
		//获取传递过来的日期、班级编号和停餐人数
		mDate = getIntent().getStringExtra(STOP_LUNCH_DATE);
		mClassNum = getIntent().getIntExtra(STOP_LUNCH_CLASS_NUM, -1);
		mBreakfastCount = getIntent().getIntExtra(STOP_LUNCH_BREAKFAST_COUNT, -1);
		mLunchCount = getIntent().getIntExtra(STOP_LUNCH_LUNCH_COUNT, -1);

		mTvBreakfast.setText(mBreakfastCount + "人");
		mTvLunch.setText(mLunchCount + "人");
		// The week extra is not kept in a field; if it is missing, string concatenation prints
		// "null" after the tab.
		mTvDate.setText(mDate+"\t"+getIntent().getStringExtra(STOP_LUNCH_WEEK));

		// Must be set before the first request, because getStopLunchDetailList sends mCurrentPage
		// as the page and its callbacks branch on it.
		mCurrentPage = 1;
		mRecyclerView.setLayoutManager(mManager = new LinearLayoutManager(this));
		mRecyclerView.setPullRefreshEnabled(true);
		mRecyclerView.setLoadingMoreProgressStyle(7);
		mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				mCurrentPage = 1;
				getStopLunchDetailList(mClassNum,mDate, true);
			}

			@Override
			public void onLoadMore() {
				// The page is advanced before the request; onError moves it back so the next
				// load-more asks for the same page again.
				mCurrentPage ++;
				getStopLunchDetailList(mClassNum,mDate, false);
			}
		});
		// The list must exist before the first request, since the success handler clears and
		// appends into it and the adapter later shares this same instance.
		mList = new ArrayList<>();
		getStopLunchDetailList(mClassNum,mDate, true);
	}

	@OnClick({R.id.back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}

	LinearLayoutManager mManager;
	LoadingDialog mLoadingDialog;
	/**
	 * Incremented before a load-more request, moved back when that request fails, and reset to 1
	 * on refresh.
	 */
	int mCurrentPage; //表示要获取的页码
	ArrayList<StopLunchRecord.StopeatListBean> mList;
	StopLunchRecordChildAdapter mAdapter;
	/**
	 * isRefresh only decides whether a loading dialog is shown. Replace versus append is decided
	 * by mCurrentPage when the response arrives. Example: load-more from page 1 sets mCurrentPage
	 * to 2, and page 2 is requested. A reply of 10 rows calls loadMoreComplete and appends. A
	 * reply of 3 rows calls setNoMore(true) and appends.
	 */
	public void getStopLunchDetailList(int classNum, String date, boolean isRefresh) {
		if (isRefresh) {
			mLoadingDialog = new LoadingDialog(this, "正在加载中...");
			mLoadingDialog.show();
		}

		RequestUtils.getInstance().getStopLunchDetailList(classNum,date, mCurrentPage, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(TAG, "getStopLunchDetailList=======result:" + result.toString());
				try {
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					if (statusCode == 1) {
						//code=1：获取数据成功
						if (!jsonObject.isNull("data")) {
							List<StopLunchRecord.StopeatListBean> data = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), StopLunchRecord.StopeatListBean.class);
							// Page 1 re-enables loading more, because an earlier empty page or a
							// short final page may have switched it off.
							if(mCurrentPage == 1) {
								mRecyclerView.setNoMore(false);
								mRecyclerView.setLoadingMoreEnabled(true);
								mList.clear();
								mList.addAll(data);
								setDatatoView();
							} else {
								// An empty array is not null, so it arrives here with size 0 and
								// also ends paging; a full page of 10 leaves load-more on for one
								// more try.
								if (data.size() < 10) { //比如：如果返回0，1，2条数据代表已经没数据了
									mRecyclerView.setNoMore(true);
								} else {
									mRecyclerView.loadMoreComplete();
								}
								mList.addAll(data);
								if (mAdapter != null) {
									mAdapter.notifyDataSetChanged();
								}
							}
						} else {
							// With no data on page 1, setDatatoView is not called, so the adapter
							// may still be null; loading more is switched off until a later
							// refresh brings data.
							if(mCurrentPage == 1){
								if (mList != null) {
									mList.clear();
									if (mAdapter != null) {
										mAdapter.notifyDataSetChanged();
									}
								}
								mRecyclerView.setLoadingMoreEnabled(false);
							} else {
								mRecyclerView.setNoMore(true);
							}
						}
					} else {
						ToastUtil.toShortToast(StopLunchDetailActivity.this.getBaseContext(), statusHint);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.d(TAG, "getStopLunchDetailList-onError===========" + ex.toString());
				handleException(ex);
				// Errors on page 1 leave the page at 1. Only load-more errors step back and end
				// the footer's loading state.
				if (mCurrentPage > 1) {
					mCurrentPage--;
					mRecyclerView.loadMoreComplete();
				}
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				Log.d(TAG, "getStopLunchDetailList-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished() {
				Log.d(TAG, "getStopLunchDetailList-onFinished===========");
				// The dialog exists only if a refresh or a delete created one, so load-more
				// finishes skip this.
				if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
					mLoadingDialog.dismiss();
				}
				// Only page-1 requests end the pull-to-refresh header; load-more ends through
				// loadMoreComplete or setNoMore in the other callbacks.
				if (mCurrentPage == 1) {
					mRecyclerView.refreshComplete();
				}
			}
		});
	}

	/**
	 * 设置数据到布局上
	 */
	private void setDatatoView() {
		// The adapter is created once, on the first page-1 success, and it holds mList itself, so
		// later changes to mList need only a notify. Delete visibility is decided here once from
		// mClassNum.
		if (mAdapter == null) {
			mAdapter = new StopLunchRecordChildAdapter();
			mAdapter.setDatas(mList);
			if (mClassNum != -1) {
				mAdapter.setShowDelete(true);
				mTvDelete.setVisibility(View.VISIBLE);
				mTvBottomSix.setVisibility(View.VISIBLE);
			} else {
				mTvDelete.setVisibility(View.GONE);
				mTvBottomSix.setVisibility(View.GONE);
			}
			mRecyclerView.setAdapter(mAdapter);
			mAdapter.setViewItemClickListener(new ViewItemClickListener() {
				@Override
				public void click(int position, Object o) {
					StopLunchRecord.StopeatListBean data = (StopLunchRecord.StopeatListBean)o;
					// The position passed here is later used to remove the row from mList after
					// the withdraw succeeds.
					showDeleteDialog(data,position);
				}
			});
		} else {
			mAdapter.notifyDataSetChanged();
		}
		// Right after setAdapter, no rows may be laid out yet; findLastVisibleItemPosition then
		// returns -1. Example: with 3 rows and p = 2, p equals size - 1 and loadMoreComplete runs.
		// With p = -1 or p = 1, setNoMore(true) runs instead. A list larger than 10 takes neither
		// branch.
		int p = mManager.findLastVisibleItemPosition();
		if (mList.size()<10){ //比如：如果返回0，1，2条数据代表已经没数据了
			if (p < mList.size() - 1) {
				mRecyclerView.setNoMore(true);
			}else {
				mRecyclerView.loadMoreComplete();
			}
		} else if (mList.size() == 10) {
			//控制加载结束
			mRecyclerView.loadMoreComplete();
		}
	}

	/**
	 * The dialog is shown first and its buttons are attached afterwards. data and pos are captured
	 * for the confirm button.
	 */
	public void showDeleteDialog(StopLunchRecord.StopeatListBean data,int pos) {
		final HintDailog dailog=new HintDailog(this);
		dailog.setContent("确定撤回该同学的停餐?");
		dailog.setNeedOutAnim(false);
		dailog.show();
		dailog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dailog.dismiss();
			}
		});
		dailog.setOnYesBtnClickListener("立即撤回", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteStopLunchRecord(data,pos);
				dailog.dismiss();
			}
		});
	}

	//撤回停餐
	private void deleteStopLunchRecord(StopLunchRecord.StopeatListBean bean, int pos) {
		Log.d(TAG, "deleteStopLunchRecord===========" + bean.getStopeatId());

		// Any dialog still open is dismissed before the reference is replaced, so each request's
		// onFinished closes the dialog that is current at that time.
		if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
			mLoadingDialog.dismiss();
		}
		mLoadingDialog = new LoadingDialog(this, "正在撤回...");
		mLoadingDialog.show();

		RequestUtils.getInstance().deleteStopLunchRecord(getTeacherId(), bean.getStopeatId(), new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(TAG, "deleteStopLunchRecord==========" + result.toString());
				try {
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					if (statusCode == 1) {
						// Counts change only on statusCode 1. A record with both flags set lowers
						// both counts. Example: counts 5 and 3 with breakfast = 1 and lunch = 0
						// become 4 and 3.
						if (bean.getIsStopBreakfast() == 1) {
							//早餐停餐人数，撤回成功以后减一
							mBreakfastCount = mBreakfastCount - 1;
							mTvBreakfast.setText(mBreakfastCount + "人");
						}
						if (bean.getIsStopLunch() == 1) {
							//午餐停餐人数，撤回成功以后减一
							mLunchCount = mLunchCount - 1;
							mTvLunch.setText(mLunchCount + "人");
						}
						// pos indexes mList, which the adapter shares, so notifyDataSetChanged
						// redraws the list without the row.
						mList.remove(pos);
						mAdapter.notifyDataSetChanged();
						ToastUtil.toShortToast(StopLunchDetailActivity.this.getBaseContext(), "撤回成功");
						// A static flag, read and cleared by the list screen in onRestart.
						StopLunchRecordListActivity.isRefresh = true;
					} else {
						ToastUtil.toShortToast(StopLunchDetailActivity.this.getBaseContext(), statusHint);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.d(TAG, "deleteStopLunchRecord-onError===========" + ex.toString());
				handleException(ex);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				Log.d(TAG, "deleteStopLunchRecord-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished() {
				if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
					mLoadingDialog.dismiss();
				}
				Log.d(TAG, "deleteStopLunchRecord-onFinished===========");
			}
		});
	}

}
