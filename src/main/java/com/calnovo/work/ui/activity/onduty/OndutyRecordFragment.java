/*
 * Shows one day's on-duty records in a list and lets each record's author edit or delete it.
 * onCreateView loads today's records, and a host calls initView(String) or getOnDutyRecordList to
 * load another date. Each load empties the shared mList and requests that date from the server.
 * The callback then fills mList and calls setDataToView, which builds the adapter once or
 * refreshes it. A tap on a row opens the edit screen, a long press leads through a confirm dialog
 * to a delete request that removes the row locally, and a picture tap opens an image viewer.
 */
package com.calnovo.work.ui.activity.onduty;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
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

/**
 * 校内值日记录：一天的值日记录（班级评分、内容、图片）；记录人点击记录编辑，长按删除。
 */
public class OndutyRecordFragment extends BaseFragment {

	RecyclerView mRecyclerView;

	/**
	 * Created once, then cleared and refilled in place. Later changes therefore only call
	 * notifyDataSetChanged and never hand the adapter another list.
	 */
	List<OndutyRecord> mList;
	OndutyRecordListAdapter mAdapter;
	/**
	 * Replaced by each load or delete request and dismissed in that request's onFinished.
	 */
	LoadingDialog loadingDialog;
	private String mCurrentDate;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_onduty_record, container, false);
		mRecyclerView = view.findViewById(R.id.recyclerView);
		initView();
		return view;
	}

	private void initView() {
		//首次加载当天记录，initView(String) 换日期
		mCurrentDate = DateTimeUtil.getCurrentDate();
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		getOnDutyRecordList(mCurrentDate);
	}

	/**
	 * 切换日期
	 */
	public void initView(String currentDate) {
		mCurrentDate = currentDate;
		getOnDutyRecordList(mCurrentDate);
	}

	public void getOnDutyRecordList(String date) {
		loadingDialog = new LoadingDialog(getActivity(), "正在加载...");
		loadingDialog.show();
		// Clearing and notifying before the request removes the previous date's rows at once, so
		// they are not shown under the new date while it loads.
		if (mList == null) {
			mList = new ArrayList<>();
		} else {
			mList.clear();
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
		RequestUtils.getInstance().getOnDutyRecordList(date, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d("BaseFragment", "getOnDutyRecordList===========" + result);
				try {
					JSONObject json = new JSONObject(result);
					int code = json.getInt("statusCode");
					String hint = json.getString("statusHint");
					// A statusCode of 1 means success. Any other code shows statusHint as a toast
					// and leaves the list empty.
					if (code == 1) {
						// A null data field counts as no records. setDataToView still runs, so the
						// adapter exists and shows the empty list.
						if (!json.isNull("data")) {
							List<OndutyRecord> list = JSONArray.parseArray(json.getJSONArray("data").toString(), OndutyRecord.class);
							mList.addAll(list);
						}
						setDataToView();
					} else {
						ToastUtil.toShortToast(getContext(), hint);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.d("BaseFragment", "getOnDutyRecordList-onError===========" + ex.toString());
				handleException(ex);
			}

			@Override
			public void onCancelled(CancelledException cex) {
				Log.d("BaseFragment", "getOnDutyRecordList-onCancelled===========" + cex.toString());
			}

			@Override
			public void onFinished() {
				loadingDialog.dismiss();
			}
		});
	}

	private void setDataToView() {
		if (mAdapter == null) {
			// The cast holds because mList is only ever created as an ArrayList.
			mAdapter = new OndutyRecordListAdapter((ArrayList<OndutyRecord>) mList);
			mRecyclerView.setAdapter(mAdapter);
			mAdapter.setOnItemClickAndLongClickListener(new OndutyRecordListAdapter.OnItemClickAndLongClickListener() {
				@Override
				public void onClick(OndutyRecord record, int position) {
					//记录人编辑自己的记录
					if (getTeacherId() == record.getUserId()) {
						Intent intent = new Intent(getActivity(), CreateOndutyRecordActivity.class);
						intent.putExtra(CreateOndutyRecordActivity.IS_NEW_CREATE_ONDUTY, false);
						// The record travels as a fastjson string, and the false flag makes the
						// target screen edit this record instead of creating a new one.
						intent.putExtra(CreateOndutyRecordActivity.ONDUTY_JSON_DATA, JSON.toJSONString(record));
						startActivity(intent);
					}
				}

				@Override
				public void onLongClick(OndutyRecord record, int position) {
					// Uses the same author check as a tap, so only the author ever reaches the
					// delete dialog.
					if (getTeacherId() == record.getUserId()) {
						showDeleteDialog(record.getRecordId(), position);
					}
				}
			});
			mAdapter.setOnPicClickListener(new OndutyRecordListAdapter.OnPicClickListener() {
				@Override
				public void onPicClick(ArrayList<String> url, int position) {
					ShowImagesDialog dialog = new ShowImagesDialog(getActivity(), url);
					dialog.setCanceledOnTouchOutside(true);
					// Opens the viewer on the tapped picture's index within the record's URL list.
					dialog.setMyCurrentItem(position);
					dialog.show();
				}
			});
		} else {
			mAdapter.notifyDataSetChanged();
		}
	}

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
				// The confirm dialog is dismissed before the request so it does not stay under the
				// loading dialog.
				dialog.dismiss();
				deleteOndutyRecord(recordId, pos);
			}
		});
		dialog.show();
	}

	public void deleteOndutyRecord(int recordId, int pos) {
		loadingDialog = new LoadingDialog(getContext(), "正在删除...");
		loadingDialog.show();
		RequestUtils.getInstance().deleteOndutyRecord(recordId, getTeacherId(), new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Log.d("BaseFragment", "deleteOndutyRecord===========" + result);
				try {
					JSONObject json = new JSONObject(result);
					// The server's hint is shown whether or not the delete succeeded.
					ToastUtil.toShortToast(getContext(), json.getString("statusHint"));
					if (json.getInt("statusCode") == 1) {
						// Removes the row at the position captured at long-press time rather than
						// reloading the whole day.
						mList.remove(pos);
						mAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.d("BaseFragment", "deleteOndutyRecord-onError===========" + ex.toString());
				handleException(ex);
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				loadingDialog.dismiss();
			}
		});
	}

}
