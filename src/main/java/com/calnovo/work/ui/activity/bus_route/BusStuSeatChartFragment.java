/*
 * Loads the seat chart of one school bus for the current teacher and shows it as rows of seats.
 * getBusSeatList shows a loading dialog, clears earlier rows and requests the seats. On a success
 * status it groups the returned seats into one list per rowNo in mList, then setDataToView builds
 * a fresh adapter over those rows. Tapping a seat that carries both a parent and a teacher number
 * opens a list dialog, and choosing an entry dials that number through requestCallPhone. When
 * CALL_PHONE is missing, requestCallPhone asks for it under request code 10000, and
 * onRequestPermissionsResult answers a denial of that code with a dialog leading to the app's
 * settings page.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovo.chat.R;
import com.calnovo.work.adapter.BusSeatChildAdapter;
import com.calnovo.work.bean.BusSeat;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.DialogHelper;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 校车学生座位列表
 */
public class BusStuSeatChartFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onCreateView, which also gives it a vertical
     * LinearLayoutManager.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Hidden while loading and when no seats come back; shown once at least one seat exists.
     */
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    /**
     * -1 marks that no bus has been set; initView sends a request only for another value.
     */
    public int busId = -1;//默认不成立，用以判断

    /**
     * One inner list per seat row, in the order rows are met in the response; reused across loads
     * by clearing it.
     */
    ArrayList<List<BusSeat>> mList;

    /**
     * Replaced by a new instance on each load that returns seats.
     */
    BusSeatChildAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bus_stu_seat, container, false);
        // Binding must run before the views are touched, since recycler_view and tv_middle stay
        // null until then.
        ButterKnife.bind(this, view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    /**
     * With busId still -1 it shows the data-exception toast instead of sending a request.
     */
    private void initView() {
        if (busId != -1) {
            getBusSeatList(busId);
        } else {
            ToastDataException(getContext());
        }
    }

    public void getBusSeatList(int busId) {
        // The dialog is hidden in onFinished, which runs after success, error or cancel.
        DialogHelper.getInstance(getActivity()).showLoadingDialog();
        tv_middle.setVisibility(View.GONE);
        // Empties the previous result and redraws any existing adapter, so old rows don't linger
        // while the new request runs.
        if (mList == null) {
            mList = new ArrayList<>();
        } else {
            mList.clear();
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
        RequestUtils.getInstance().getBusSeatList(getTeacherId(), busId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getBusSeatList===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw JSONException when a key is missing; the catch
                    // below only prints it, so nothing but the closing loading dialog is seen.
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONArray data = jsonObject.getJSONArray("data");
                            // Only the first element of data is read; an empty data array makes
                            // getJSONObject(0) throw JSONException, which is caught and printed.
                            JSONObject jsonObject1 = data.getJSONObject(0);
                            // A missing or empty seatingList leaves the chart empty, with
                            // tv_middle hidden and setDataToView not called.
                            if (jsonObject1.isNull("seatingList") || jsonObject1.getJSONArray("seatingList").length() <= 0) {
                                tv_middle.setVisibility(View.GONE);
                            } else {
                                tv_middle.setVisibility(View.VISIBLE);
                                JSONArray seatingList = jsonObject1.getJSONArray("seatingList");
                                // A first seat at row 0, column 0 is kept aside and appended to
                                // the end of the last row after grouping. For example, seats
                                // (0,0),(1,1),(1,2),(2,1) become [[(1,1),(1,2)],[(2,1),(0,0)]].
                                if (seatingList.getJSONObject(0).getInt("rowNo") == 0 && seatingList.getJSONObject(0).getInt("colNo") == 0) {
                                    BusSeat first = com.alibaba.fastjson.JSONObject.parseObject(seatingList.getJSONObject(0).toString(), BusSeat.class);
                                    List<BusSeat> list = new ArrayList<>();
                                    // Grouping relies on seats arriving sorted by rowNo, with
                                    // consecutive row numbers starting at 1. temp advances by
                                    // exactly one each time rowNo differs from it, and that change
                                    // closes the current row.
                                    int temp = 1;//从第2排开始
                                    for (int i = 1; i < seatingList.length(); i++) {
                                        BusSeat busSeat = com.alibaba.fastjson.JSONObject.parseObject(seatingList.getJSONObject(i).toString(), BusSeat.class);
                                        if (busSeat.getRowNo() == temp) {
                                            list.add(busSeat);
                                            // The last seat flushes the open row, since no later
                                            // row change would add it.
                                            if (i == seatingList.length() - 1) {
                                                mList.add(list);
                                            }
                                        } else {
                                            temp++;
                                            // Closes the finished row before starting a new one
                                            // with this seat.
                                            mList.add(list);
                                            list = new ArrayList<>();
                                            list.add(busSeat);
                                            if (i == seatingList.length() - 1) {
                                                mList.add(list);
                                            }
                                        }
                                    }
                                    // If only the 0,0 seat was returned, mList is still empty, so
                                    // that seat gets a row of its own.
                                    if (mList.isEmpty()) {
                                        mList.add(new ArrayList<>());
                                    }
                                    mList.get(mList.size() - 1).add(first);
                                } else {
                                    // Same grouping, but starting from index 0 because no seat is
                                    // set aside.
                                    List<BusSeat> list = new ArrayList<>();
                                    int temp = 1;
                                    for (int i = 0; i < seatingList.length(); i++) {
                                        BusSeat busSeat = com.alibaba.fastjson.JSONObject.parseObject(seatingList.getJSONObject(i).toString(), BusSeat.class);
                                        if (busSeat.getRowNo() == temp) {
                                            list.add(busSeat);
                                            if (i == seatingList.length() - 1) {
                                                mList.add(list);
                                            }
                                        } else {
                                            temp++;
                                            mList.add(list);
                                            list = new ArrayList<>();
                                            list.add(busSeat);
                                            if (i == seatingList.length() - 1) {
                                                mList.add(list);
                                            }
                                        }
                                    }
                                }

                                // Reached only when seatingList held at least one seat.
                                setDataToView();
                            }
                        }
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getBusSeatList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d("BaseFragment", "getBusSeatList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getBusSeatList-onFinished===========");
                DialogHelper.getInstance(getActivity()).hideLoadingDialog();
            }
        });
    }

    private void setDataToView() {
        // A new adapter is built and set on every load, replacing the previous one on
        // recycler_view.
        mAdapter = new BusSeatChildAdapter();
        mAdapter.setDatas(mList);
        tv_middle.setVisibility(View.VISIBLE);
        mAdapter.setOnItemClickListener(new ViewItemClickListener() {
            @Override
            public void click(int clickType, Object object) {
                // The cast expects the adapter to pass the clicked BusSeat as object; clickType is
                // not read.
                BusSeat busSeat = (BusSeat) object;
                // A seat lacking either number ignores the click, and no dialog appears.
                if (busSeat.getTeacherMobile() != null && busSeat.getPatriarchMobile() != null) {
                    String[] contends = {busSeat.getStudentName() + "家长电话：" + busSeat.getPatriarchMobile(), busSeat.getTeacherName() + "老师电话：" + busSeat.getTeacherMobile()};

                    DialogHelper.getInstance(getActivity()).showListDialog("联系方式(点击可拔打)", contends, new DialogHelper.DialogItemClickListener() {
                        @Override
                        public void onItemClick(String val, int position) {
                            // Position 0 is the parent entry and 1 the teacher entry, matching the
                            // order in contends.
                            if (position == 0) {
                                requestCallPhone(busSeat.getPatriarchMobile());
                            } else {
                                requestCallPhone(busSeat.getTeacherMobile());
                            }
                        }
                    });
                }
            }
        });
        recycler_view.setAdapter(mAdapter);
    }

    /**
     * 拨打电话
     *
     * @param mobile
     */
    public void requestCallPhone(String mobile) {
        if (checkPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            // ACTION_CALL places the call directly, which is why CALL_PHONE must be granted first.
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // 10000 must match the code checked in onRequestPermissionsResult. A grant places no
            // call, so the user taps the number again.
            requestPermission(Manifest.permission.CALL_PHONE, 10000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 10000) {
            // Reads only the first result; an empty grantResults (cancelled request) is ignored.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(getContext()).setTitle("无法拨打电话").setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        try {
                            // Opens this app's page in system settings so the user can allow the
                            // phone permission; a failure to start it is caught and printed.
                            Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
