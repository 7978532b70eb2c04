/*
 * Shows the current teacher's classroom-check records for one date, starting with today and
 * refetching when a new date is picked. Each fetch clears the shared mList, then parses the
 * server's data array into CheckClassroom items. A request sequence number makes sure that only
 * the newest reply fills the list. handlerData creates the adapter once and sets up its listeners
 * for expanding an entry, creating a record, and opening or deleting a record, the last two only
 * where hasAuthority is 1. A deletion asks for confirmation, calls the server and then removes the
 * record from the local list. The static isRefreshData flag makes the next onRestart reload the
 * list.
 */
package com.calnovo.work.ui.activity.check_classroom;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.CheckClassroomListAdapter;
import com.calnovo.work.bean.CheckClassroom;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CheckClassroomListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.date)
    TextView mTitle;

    /**
     * Starts at the current time and then holds the last picked date, so the picker opens on that
     * date.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * The date used for every fetch. When the picker sets it, it is in year-month-day form with a
     * zero-padded month and day.
     */
    String mCurrentDate;

    CheckClassroomListAdapter mAdapter;
    ArrayList<CheckClassroom> mList;
    LoadingDialog loadingDialog;
    /**
     * Incremented once per list request; each callback compares it with its own captured value.
     */
    int mListRequestSeq;

    /**
     * When true, the next onRestart reloads mCurrentDate's list and resets the flag, so one
     * request triggers one reload.
     */
    public static boolean isRefreshData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_check_classroom_list, R.color.top_bar_bg);
        initView();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (isRefreshData){
            getCheckClassRoomList(mCurrentDate);
            isRefreshData = false;
        }
    }

    private void initView() {
        getDeviceDensity(this);
        mCurrentDate = DateTimeUtil.getCurrentDate();
        mTitle.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(decoration);
        getCheckClassRoomList(mCurrentDate);
    }

    @OnClick({R.id.back, R.id.date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.date:
                // 选择日期
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Keeping the calendar in step lets the next picker start from this
                        // choice.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        // The picker's month is zero-based, hence the +1; a value below 10 gets a
                        // leading 0, so monthOfYear 0 and dayOfMonth 7 give "-01-07".
                        mCurrentDate = year + "-" + ((monthOfYear+1) >= 10 ? (monthOfYear+1) : "0"+(monthOfYear+1)) + "-" + (dayOfMonth >= 10 ? dayOfMonth : "0"+dayOfMonth);
                        mTitle.setText(DateTimeUtil.getDateStrAndWeek(mCurrentDate));
                        getCheckClassRoomList(mCurrentDate);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
        }
    }

    public void getCheckClassRoomList(String date) {
        // The first call creates the list. Later calls empty it and notify any adapter at once, so
        // rows from the previous date disappear while the request runs.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // A reply whose captured value no longer matches belongs to an older request. For example,
        // the initial load takes 1 and a quick date pick takes 2, so a late reply for 1 is dropped
        // before it can touch mList.
        final int requestSeq = ++mListRequestSeq;
        Log.d(TAG, "getCheckClassRoomList===========" + date);
        RequestUtils.getInstance().getCheckClassRoomList(getTeacherId(), date, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getCheckClassRoomList===========" + result.toString());
                if (requestSeq != mListRequestSeq) {
                    return;
                }
                try {
                    JSONObject jo = new JSONObject(result);
                    // A missing statusCode or statusHint throws JSONException, which the catch
                    // below only logs.
                    int statusCode = jo.getInt("statusCode");
                    String statusHint = jo.getString("statusHint");
                    if (statusCode == 1) {
                        // On a null data field, handlerData() is not called, so the list stays
                        // empty.
                        if (!jo.isNull("data")) {
                            JSONArray ja = jo.getJSONArray("data");
                            for (int i = 0; i < ja.length(); i++) {
                                // Each array element is turned back into text and parsed by
                                // fastjson into a CheckClassroom.
                                String data = ja.getJSONObject(i).toString();
                                CheckClassroom item = JSON.parseObject(data, CheckClassroom.class);
                                mList.add(item);
                            }
                            handlerData();
                        }
                    } else {
                        // For any status other than 1, the server's hint is shown and the cleared
                        // list stays empty.
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getCheckClassRoomList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getCheckClassRoomList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getCheckClassRoomList-onFinished===========");
            }
        });
    }

    /**
     * Creates the adapter and its listeners on the first call with data. Later calls only refresh
     * it, because mList is refilled in place.
     */
    public void handlerData() {
        if (mAdapter == null) {
            mAdapter = new CheckClassroomListAdapter(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnMoreClickListener(new CheckClassroomListAdapter.OnMoreClickListener() {
                @Override
                public void onMoreClick(CheckClassroom item, int pos) {
                    // Toggles whether this entry shows all its records and then redraws the whole
                    // list.
                    if (item.isShowAllRecord()) {
                        item.setShowAllRecord(false);
                    } else {
                        item.setShowAllRecord(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
            mAdapter.setOnCreateRecordClickListener(new CheckClassroomListAdapter.OnCreateRecordClickListener() {
                @Override
                public void onCreateRecordClick(CheckClassroom item, int pos) {
                    // Opens the editor in create mode with the entry's roster and session ids.
                    Intent intent = new Intent(CheckClassroomListActivity.this, CreateCheckClassRoomActivity.class);
                    intent.putExtra("ROSTER_ID", item.getRosterId());
                    intent.putExtra("SESSION_ID", item.getSessionId());
                    intent.putExtra("IS_NEW_CREATE", true);
                    startActivity(intent);
                }
            });
            mAdapter.setOnItemLongClickListener(new CheckClassroomListAdapter.OnItemClickListener() {
                @Override
                public void onLongClick(CheckClassroom.RosterListBean rosterListBean, int pos, int fatherPos) {
                    // fatherPos indexes the CheckClassroom in mList and pos indexes the record
                    // inside it; long presses on entries without authority 1 are ignored.
                    if (mList.get(fatherPos).getHasAuthority() == 1) {
                        showDeleteDialog(rosterListBean.getRecordId(), pos, fatherPos);
                    }
                }

                @Override
                public void onClick(CheckClassroom.RosterListBean rosterListBean, int pos, int fatherPos) {
                    if (mList.get(fatherPos).getHasAuthority() == 1) {
                        // Without IS_NEW_CREATE, the editor receives the tapped record as JSON
                        // under DATA_JSON.
                        String json = JSON.toJSON(rosterListBean).toString();
                        Intent intent = new Intent(CheckClassroomListActivity.this, CreateCheckClassRoomActivity.class);
                        intent.putExtra("DATA_JSON", json);
                        startActivity(intent);
                    }
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The cancel button only dismisses the dialog, while the confirm button dismisses it and then
     * starts the deletion with the same indexes.
     */
    public void showDeleteDialog(final int checkId, final int pos, final int fatherPos) {
        HintDailog hintDailog = new HintDailog(this);
        hintDailog.setContent("删除该巡堂记录？");
        hintDailog.setNeedOutAnim(false);
        hintDailog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDailog.dismiss();
            }
        });
        hintDailog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDailog.dismiss();
                deleteCheckClassRoomMsg(checkId, pos, fatherPos);
            }
        });
        hintDailog.show();
    }

    /**
     * Shows a loading dialog for the whole request. The server's hint is shown for every parsed
     * reply, whatever its status.
     */
    public void deleteCheckClassRoomMsg(final int checkId, final int pos, final int fatherPos) {
        loadingDialog = new LoadingDialog(this, "正在删除...");
        loadingDialog.show();
        RequestUtils.getInstance().deleteCheckClassRoomMsg(checkId, getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "c===========" + result.toString());
                try {
                    JSONObject jo = new JSONObject(result);
                    int statusCode = jo.getInt("statusCode");
                    String statusHint = jo.getString("statusHint");
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                    if (statusCode == 1) {
                        // On success the record is removed locally without a refetch. This depends
                        // on pos and fatherPos still pointing at the same record as when the long
                        // press happened.
                        mList.get(fatherPos).getRecordList().remove(pos);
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
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "deleteInteraction-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "deleteInteraction-onFinished===========");
                // Closing the dialog here, once the request has ended, covers success, error and
                // cancellation alike.
                loadingDialog.dismiss();
            }
        });
    }
}
