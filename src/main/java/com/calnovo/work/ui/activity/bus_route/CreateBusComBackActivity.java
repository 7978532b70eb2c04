/*
 * Lets a teacher pick a bus route and send a come-back message text for it. The first tap on
 * tv_bus_num fetches all routes into mBusRouteMsgList and the parallel mRouteNameList, then shows
 * a choice dialog; later taps reuse those lists. Choosing a route stores its busId in
 * mCurrentBusId, which btn_push needs before createBusStuException posts the text. A success
 * status closes the activity and sets BusRouteAndRecordActivity.isRefreshBusComeBack.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.BusRouteMsg;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 创建校车返里消息 Activity
 */
public class CreateBusComBackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_bus_num)
    TextView tv_bus_num;

    //选择当前的路线
    int mCurrentBusId;

    /**
     * Display labels in the same order as mBusRouteMsgList, so one dialog index selects from both.
     */
    List<String> mRouteNameList;

    /**
     * Filled by getBusStationName; while it is empty, the next tap fetches the routes again.
     */
    List<BusRouteMsg> mBusRouteMsgList;

    /**
     * Created anew for each submit and dismissed when the request ends.
     */
    LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(CreateBusComBackActivity.this, R.layout.activity_create_bus_com_back);
    }

    @OnClick({R.id.back, R.id.btn_push, R.id.tv_bus_num})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.btn_push) {
            // 0, the field's default, means no route has been picked yet.
            if (mCurrentBusId == 0) {
                ToastUtil.toShortToast(this, "请选择校车路线");
            } else {
                // The text is sent as typed, even when empty.
                createBusStuException(mCurrentBusId, et_content.getText().toString());
            }
        } else if (id == R.id.tv_bus_num) {
            // Routes are fetched once. After a successful load, the cached lists are shown without
            // a new request.
            if (mBusRouteMsgList != null && mBusRouteMsgList.size() > 0) {
                showChooseRouteDialog();
            } else {
                getBusStationName();
            }

        }
    }

    /**
     * 创建校车返里消息
     *
     * @param busId      校车id
     * @param signReason 消息内容
     */
    private void createBusStuException(int busId, String signReason) {
        mLoadingDialog = new LoadingDialog(this, "正在提交...");
        mLoadingDialog.show();
        RequestUtils.getInstance().createBusComeBackMsg(getTeacherId(), busId, signReason, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "createBusComeBackMsg===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // finish() only schedules the closing, so the flag assignment and the
                        // toast below still run.
                        finish();
                        BusRouteAndRecordActivity.isRefreshBusComeBack = true;
                    }
                    // The server's statusHint is shown on success and failure alike.
                    ToastUtil.toShortToast(getBaseContext(), statusHint);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "createBusComeBackMsgError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "createBusComeBackMsg-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "createBusComeBackMsg-onFinished===========");
                // Closes the submitting dialog after any outcome, including cancel.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取校车线路列表
     */
    public void getBusStationName() {
        // Fresh lists on every fetch, so a repeated fetch doesn't append duplicate routes.
        mBusRouteMsgList = new ArrayList<>();
        mRouteNameList = new ArrayList<>();
        RequestUtils.getInstance().getAllBusStationName(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getAllBusStationName=======result:" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            org.json.JSONArray data = jsonObject.getJSONArray("data");
                            // fastjson maps each element of data onto a BusRouteMsg.
                            List<BusRouteMsg> dataLists = JSONArray.parseArray(data.toString(), BusRouteMsg.class);
                            mBusRouteMsgList.addAll(dataLists);
                            for (BusRouteMsg busRouteMsg : mBusRouteMsgList) {
                                // Each label is busNo and direction joined by two tab characters.
                                mRouteNameList.add(busRouteMsg.getBusNo() + "\t\t" + busRouteMsg.getDirection());
                            }
                            showChooseRouteDialog();
                        } else {
                            // A null data field leaves the lists empty, so the next tap retries
                            // the fetch.
                            ToastDataException(getBaseContext());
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
                Log.d(TAG, "getAllBusStationName-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getAllBusStationName-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getAllBusStationName-onFinished===========");
            }
        });
    }

    private void showChooseRouteDialog() {

        // The array keeps list order, so which in the click handler indexes both lists.
        String[] aStrings = mRouteNameList.toArray(new String[mRouteNameList.size()]);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("选择校车路线");
        alertDialog.setItems(aStrings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the id is stored here; nothing is sent until btn_push is pressed.
                mCurrentBusId = mBusRouteMsgList.get(which).getBusId();
                tv_bus_num.setText(stringIsNull(mRouteNameList.get(which)));
            }

        });
        alertDialog.show();
    }
}
