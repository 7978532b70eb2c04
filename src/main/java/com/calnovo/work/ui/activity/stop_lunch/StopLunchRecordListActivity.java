/*
 * Lists stop-meal records for the class number stored in shared preferences under
 * "TEACHER_PERMISSION"/"TeachClassNum". getStopLunchList clears mList and refills it from one
 * unpaged request, and setDatatoView attaches or refreshes the shared adapter. Tapping a row
 * starts StopLunchDetailActivity with that record's date, week name and counts plus this screen's
 * class number. The static isRefresh flag, set by the detail screen, triggers one reload in
 * onRestart.
 */
package com.calnovo.work.ui.activity.stop_lunch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.StopLunchRecordListAdapter;
import com.calnovo.work.bean.StopLunchRecord;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 停餐登记列表
 */

public class StopLunchRecordListActivity extends BaseActivity {

	@BindView(R.id.recycler_view) 			RecyclerView recycler_view;
	@BindView(R.id.tv_create) 					TextView tv_create;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewAndStatusBar(this, R.layout.activity_stop_lunch_record_list, R.color.top_bar_bg);
		initView();
	}

	private void initView() {
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		// A class number of -1 hides the create button, and it is forwarded unchanged to the
		// detail screen, where it hides the delete controls.
		mClassNum = SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "TeachClassNum");
		if (mClassNum==-1) {
			tv_create.setVisibility(View.GONE);
		}
		getStopLunchList(mClassNum);
	}

	@OnClick({R.id.back ,R.id.tv_create})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_create:
				startActivity(new Intent(StopLunchRecordListActivity.this, CreateStopLunchActivity.class));
				break;
		}
	}
	LoadingDialog mLoadingDialog;
	ArrayList<StopLunchRecord> mList;
	StopLunchRecordListAdapter mAdapter;
	int mClassNum;
	/**
	 * Old rows are cleared and the adapter notified before the request, so the list stays empty if
	 * the reply fails or has no data.
	 */
	public void getStopLunchList(int classNum) {
		mLoadingDialog = new LoadingDialog(this, "正在加载中...");
		mLoadingDialog.show();
		if (mList == null)
			mList = new ArrayList<>();
		else {
			mList.clear();
			if (mAdapter != null)
				mAdapter.notifyDataSetChanged();
		}

		RequestUtils.getInstance().getStopLunchList(classNum, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d(TAG, "getStopLunchList=======result:" + result.toString());
				try {
					JSONObject jsonObject = new JSONObject(result);
					int statusCode = jsonObject.getInt("statusCode");
					String statusHint = jsonObject.getString("statusHint");
					if (statusCode == 1) {
						//code=1：获取数据成功
						if (!jsonObject.isNull("data")) {
							List<StopLunchRecord> data = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), StopLunchRecord.class);
							mList.addAll(data);
							setDatatoView();
						}
					} else {
						ToastUtil.toShortToast(StopLunchRecordListActivity.this.getBaseContext(), statusHint);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.d(TAG, "getStopLunchList-onError===========" + ex.toString());
				handleException(ex);
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				Log.d(TAG, "getStopLunchList-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished() {
				Log.d(TAG, "getPraiseList-onFinished===========");
				if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
					mLoadingDialog.dismissDelayed400ms();
				}
			}
		});
	}

	/**
	 * 设置数据到布局上
	 */
	private void setDatatoView() {
		// The adapter is built once and keeps mList, so later reloads refill the same list and
		// only notify.
		if (mAdapter == null) {
			mAdapter = new StopLunchRecordListAdapter();
			mAdapter.setDatas(mList);
			recycler_view.setAdapter(mAdapter);
			mAdapter.setViewItemClickListener(new ViewItemClickListener() {
				@Override
				public void click(int position, Object o) {
					StopLunchRecord data = (StopLunchRecord)o;
					Intent intent = new Intent(StopLunchRecordListActivity.this,StopLunchDetailActivity.class);
					intent.putExtra(StopLunchDetailActivity.STOP_LUNCH_DATE,data.getStopeatDate());
					intent.putExtra(StopLunchDetailActivity.STOP_LUNCH_WEEK,data.getWeekName());
					// Every row passes the screen's own class number, not a value from the record.
					intent.putExtra(StopLunchDetailActivity.STOP_LUNCH_CLASS_NUM,mClassNum);
					intent.putExtra(StopLunchDetailActivity.STOP_LUNCH_BREAKFAST_COUNT,data.getStopBreakfastCount());
					intent.putExtra(StopLunchDetailActivity.STOP_LUNCH_LUNCH_COUNT,data.getStopLunchCount());
					startActivity(intent);
				}
			});
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Public and static so StopLunchDetailActivity can set it after a withdraw. It is cleared
	 * before reloading, so each withdraw causes one reload at most.
	 */
	public static boolean isRefresh; //判断是否需要在onRestart的时候刷新数据
	@Override
	protected void onRestart() {
		super.onRestart();
		if (isRefresh) {
			isRefresh = false;
			getStopLunchList(mClassNum);
		}
	}
}
