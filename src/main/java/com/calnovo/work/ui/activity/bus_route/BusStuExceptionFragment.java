/*
 * Shows today's absence registrations for one bus route and lets the teacher delete one by long
 * press. The adapter is handed mList once in onCreateView; getBusStuException later empties and
 * refills that same list and hands it to the adapter again. A long press opens a confirmation, a
 * confirmed delete calls deleteBusStuException with the record's absenceId, and a success status
 * reloads the list for the route held in busId. Nothing in onCreateView loads data;
 * getBusStuException is public and takes the route id as an argument.
 */
package com.calnovo.work.ui.activity.bus_route;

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
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.BusStuExceptionAdapter;
import com.calnovo.work.bean.BusStuException;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.DialogHelper;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 缺乘登记页：所选线路当天登记了不乘车的学生，长按删除一条登记。
 * 新的登记在 BusStuExceptionActivity 里做。
 */
public class BusStuExceptionFragment extends BaseFragment {

    //当前线路id，-1 表示还没选路线
    public int busId = -1;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    BusStuExceptionAdapter mAdapter;
    /**
     * Created with the fragment and never replaced, so the adapter and the request callbacks share
     * one list.
     */
    ArrayList<BusStuException> mList = new ArrayList<>();
    LoadingDialog mLoadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_stu_exception, container, false);
        ButterKnife.bind(this, view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BusStuExceptionAdapter();
        // The adapter gets mList now, so rows loaded before the view existed show at once.
        mAdapter.setDatas(mList);
        mAdapter.setOnItemLongClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object data) {
                // The listener receives the row object, cast here to BusStuException for the
                // confirmation text and the absenceId.
                showDeleteDialog((BusStuException) data);
            }
        });
        recycler_view.setAdapter(mAdapter);
        return view;
    }

    /**
     * 获取某条线路当天的缺乘学生
     */
    public void getBusStuException(int busId) {
        // The date is always today's, so the list holds only the current day's registrations for
        // the given route.
        RequestUtils.getInstance().getBusStuException(getTeacherId(), DateTimeUtil.getCurrentDate(), busId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getBusStuException===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        // Clearing before adding makes each successful load replace the list; a
                        // null data field leaves it empty.
                        mList.clear();
                        if (!jsonObject.isNull("data")) {
                            List<BusStuException> list = JSONArray.parseArray(jsonObject.getJSONArray("data").toString(), BusStuException.class);
                            mList.addAll(list);
                        }
                        // The response can arrive before onCreateView has built the adapter; mList
                        // is then kept and given to the adapter when it is created.
                        if (mAdapter != null) {
                            mAdapter.setDatas(mList);
                        }
                    } else {
                        // A non-success status keeps the old rows and only shows the server's
                        // hint.
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getBusStuException-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "getBusStuException-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getBusStuException-onFinished===========");
            }
        });
    }

    private void showDeleteDialog(final BusStuException item) {
        DialogHelper.getInstance(getActivity())
                .showNormalDialog("确认要删除" + item.getStudentName() + "的缺乘登记吗？", "立刻删除", "不，我再想想",
                        new DialogHelper.DialogYesClickListener() {
                            @Override
                            public void onYesClick() {
                                // Only the confirm button deletes; onNoClick does nothing.
                                deleteBusStuException(item.getAbsenceId());
                            }

                            @Override
                            public void onNoClick() {
                            }
                        });
    }

    /**
     * 删除一条缺乘登记，成功后重新加载列表
     */
    public void deleteBusStuException(int absenceId) {
        // One dialog for each delete, dismissed in onFinished whatever the outcome.
        mLoadingDialog = new LoadingDialog(getActivity(), "正在删除...");
        mLoadingDialog.show();
        RequestUtils.getInstance().deleteBusStuException(getTeacherId(), absenceId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "deleteBusStuException===========" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The hint is shown for every parsed response, success or not.
                    ToastUtil.toShortToast(getContext(), jsonObject.getString("statusHint"));
                    if (jsonObject.getInt("statusCode") == 1) {
                        // Reloads with the busId field, not with an argument, so the list returns
                        // to the route stored there.
                        getBusStuException(busId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "deleteBusStuException-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "deleteBusStuException-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "deleteBusStuException-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }
}
