/*
 * Shows one date's outside duty records in a RecyclerView and lets a record be deleted by long
 * press when its user id matches the current teacher id. onCreateView binds the views and loads
 * today's records; initView(String) reloads for another date. getOutsideOnDutyRecordList empties
 * the shared mList, fetches through RequestUtils, appends the parsed records and calls
 * setDataToView. setDataToView creates the adapter on first data and afterwards only notifies it.
 * A confirmed delete calls the server and, on success, removes the entry at its position from
 * mList.
 */
package com.calnovo.work.ui.activity.onduty;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.OndutyRecordListAdapter;
import com.calnovo.work.bean.OndutyRecord;
import com.calnovo.work.dialog.ShowImagesDialog;
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class OndutyOutsideRecordFragment extends BaseFragment {

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;

	/**
	 * Cleared and refilled in place, never replaced, and handed to the adapter when that is first
	 * created.
	 */
	List<OndutyRecord> mList;
	OndutyRecordListAdapter mAdapter;
	LoadingDialog loadingDialog;
	/**
	 * Date of the most recent load; each initView sets it before fetching.
	 */
	private String mCurrentDate;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_onduty_outside_record, container, false);
		ButterKnife.bind(this, view);
		initView();
		getDeviceDensity(getActivity());
		return view;
	}

	private void initView() {
		// The first load uses today's date from DateTimeUtil. The layout manager is set here
		// because the adapter is attached only after data arrives.
		mCurrentDate=DateTimeUtil.getCurrentDate();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		getOutsideOnDutyRecordList(mCurrentDate);
	}

	/**
	 * Public entry for switching dates: it skips RecyclerView setup and only refetches, so it must
	 * run after onCreateView has bound mRecyclerView, which the success path uses.
	 */
	public void initView(String currentDate) {
		mCurrentDate = currentDate;
		getOutsideOnDutyRecordList(mCurrentDate);
	}

	public void getOutsideOnDutyRecordList(String date) {
		// A new dialog is created on each call and stored in the shared field, which the callbacks
		// below read when dismissing.
		loadingDialog = new LoadingDialog(getActivity(), "正在加载...");
		loadingDialog.show();
		// Clearing and notifying before the request keeps the old date's rows from showing while
		// the new ones load.
		if (mList == null) {
			mList = new ArrayList<>();
		} else {
			mList.clear();
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
		Log.d("BaseFragment", "getOutsideOnDutyRecordList===========" + date);
		RequestUtils.getInstance().getOutsideOnDutyRecordList(date, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d("BaseFragment", "getOutsideOnDutyRecordList===========" + result.toString());
				try {
					JSONObject json = new JSONObject(result.toString());
					int code = json.getInt("statusCode");
					String hint = json.getString("statusHint");
					// A statusCode of 1 counts as success; any other code shows statusHint as a
					// toast and leaves the already-cleared list empty.
					if (code == 1) {
						// If data is null on success, the adapter is still notified so the cleared
						// list shows as empty.
						if (!json.isNull("data")) {
							org.json.JSONArray data = json.getJSONArray("data");
							// fastjson parses the org.json array's text into OndutyRecord objects.
							List<OndutyRecord> list = JSONArray.parseArray(data.toString(), OndutyRecord.class);
							mList.addAll(list);
							setDataToView();
						} else {
							if (mAdapter != null) {
								mAdapter.notifyDataSetChanged();
							}
						}
					} else {
						ToastUtil.toShortToast(getContext(), hint);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.d("BaseFragment", "getOutsideOnDutyRecordList-onError===========" + ex.toString());
				handleException(ex);
				loadingDialog.dismiss();
			}

			@Override
			public void onCancelled(CancelledException cex) {
				Log.d("BaseFragment", "getOutsideOnDutyRecordList-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished() {
				Log.d("BaseFragment", "getOutsideOnDutyRecordList-onFinished===========");
				// xUtils calls onFinished after success, error or cancel, so the loading dialog is
				// dismissed on every outcome.
				loadingDialog.dismissDelayed400ms();
			}
		});
	}

	private void setDataToView() {
		// The first load that returns data creates the adapter and its listeners; later loads
		// reuse it and only notify it of the refilled list.
		if (mAdapter == null) {
			mAdapter = new OndutyRecordListAdapter((ArrayList<OndutyRecord>) mList);
			mRecyclerView.setAdapter(mAdapter);
			mAdapter.setOnItemClickAndLongClickListener(new OndutyRecordListAdapter.OnItemClickAndLongClickListener() {
				@Override
				public void onClick(OndutyRecord record, int position) {

				}

				@Override
				public void onLongClick(OndutyRecord record, int position) {
					// The long press does nothing unless the record's user id equals the current
					// teacher id.
					if (getTeacherId() == record.getUserId()) {
						showDeleteDialog(record.getRecordId(), position);
					}
				}
			});
			mAdapter.setOnPicClickListener(new OndutyRecordListAdapter.OnPicClickListener() {
				@Override
				public void onPicClick(ArrayList<String> url, int position) {
					// position is the index of the tapped picture within url and becomes the
					// dialog's starting page.
					ShowImagesDialog dialog = new ShowImagesDialog(getActivity(), url);
					dialog.setCanceledOnTouchOutside(true);
					dialog.setMyCurrentItem(position);
					dialog.show();
				}
			});
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Asks for confirmation; the delete request is sent only from the confirm button, after the
	 * dialog closes.
	 */
	public void showDeleteDialog(int recordId, int pos) {
		HintDailog dialog = new HintDailog(getContext());
		dialog.setContent("删除该值日记录？");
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
				deleteOutsideOndutyRecord(recordId, pos);
			}
		});
		dialog.show();
	}

	public void deleteOutsideOndutyRecord(int recordId, int pos) {
		loadingDialog = new LoadingDialog(getContext(), "正在删除...");
		loadingDialog.show();
		RequestUtils.getInstance().deleteOutsideOndutyRecord(recordId, getTeacherId(),
				new Callback.CommonCallback<String>() {
					@Override
					public void onSuccess(String result) {
						Log.d("BaseFragment", "deleteOutsideOndutyRecord===========" + result.toString());
						try {
							JSONObject json = new JSONObject(result.toString());
							int code = json.getInt("statusCode");
							String hint = json.getString("statusHint");
							// The server's hint is shown whether or not the delete succeeded.
							ToastUtil.toShortToast(getContext(), hint);
							if (code == 1) {
								// pos is the position captured at long press; the row is removed
								// locally only when the server reports success, with no reload.
								mList.remove(pos);
								mAdapter.notifyDataSetChanged();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Throwable ex, boolean isOnCallback) {
						Log.d("BaseFragment", "deleteOutsideOndutyRecord-onError===========" + ex.toString());
						handleException(ex);
					}

					@Override
					public void onCancelled(CancelledException cex) {
						Log.d("BaseFragment", "deleteOutsideOndutyRecord-onCancelled===========" + cex.toString());
					}

					@Override
					public void onFinished() {
						Log.d("BaseFragment", "deleteOutsideOndutyRecord-onFinished===========");
						loadingDialog.dismiss();
					}
				});
	}

}
