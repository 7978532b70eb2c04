/*
 * Hosts a five-tab bus screen: a row of five icons sits above a page container, and tapping an
 * icon shows the fragment page at the same index. On creation it requests all bus routes, and when
 * they load it opens a dialog to pick one. Picking a route passes that bus id to each fragment and
 * tells each to reload; the map page also gets the bus number. Two public static flags let any
 * code ask for reloads, which onRestart performs once and then clears.
 */
package com.calnovo.work.ui.activity.bus_route;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.BusItemAdapter;
import com.calnovo.work.adapter.FmPagerAdapter;
import com.calnovo.work.bean.BusItem;
import com.calnovo.work.bean.BusRouteMsg;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class BusRouteAndRecordActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and outlives this one; onRestart reads it, reloads
     * the route map and absence pages, and resets it to false.
     */
    public static boolean isRefresh = false;//是否刷新站点学生信息页面
    /**
     * Checked apart from isRefresh in onRestart, so only the return-reminder page reloads when
     * just this flag is set.
     */
    public static boolean isRefreshBusComeBack = false;//是否刷新回车提醒-到校页面

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.viewpager)
    ViewPagerSlide viewPager;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_need_name)
    TextView tv_need_module_name;
    @BindView(R.id.tv_need_setting)
    TextView tv_need_setting;
    //fragment
    private FmPagerAdapter pagerAdapter;
    //数据集合
    private ArrayList<Fragment> fragments;
    /**
     * Order matters: index i is both grid item i and pager page i, and index 2 is the page whose
     * tap shows the settings link.
     */
    private String[] titles = {"接送登记", "校车座位", "缺乘登记", "校车路线", "返车提醒"};
    ArrayList<BusItem> mBusItemList;
    BusItemAdapter busItemAdapter;

    /**
     * Filled from the route request; mRouteNameList holds one display label per entry at the same
     * index, which the route dialog relies on.
     */
    List<BusRouteMsg> mBusRouteMsgList;
    List<String> mRouteNameList;
    /**
     * Index of the highlighted grid item; starts at 0 to match the one item built with the
     * selected flag.
     */
    int mCurrentPosition;
    int mCurrentBusId;
    String mCurrentBusNo;
    private String mCurrentDate;

    BusSiteStuRecordFragment mRecordFragment;
    BusStuSeatChartFragment mBusStuSeatChartFragment;
    BusStuExceptionFragment mExceptionFragment;
    BusRouteMapFragment mMapFragment;
    BusComeBackFragment mBusArriveSchoolFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定视图
        setContentViewAndStatusBar(this, R.layout.activity_bus_route_and_record, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Cleared at start so a flag left set earlier does not trigger a reload on this instance's
        // first restart.
        isRefresh = false;
        viewPager.setSlide(false);
        // With five pages, a limit of 4 keeps all other pages retained by the pager, so the
        // fragment fields below can be reloaded without recreating pages.
        viewPager.setOffscreenPageLimit(4);
        // Sent before the fragments exist; the result comes back through a callback, and the
        // dialog it opens is what first gives the fragments a bus id.
        getBusStationName();

        fragments = new ArrayList<>();
        fragments.add(mRecordFragment = new BusSiteStuRecordFragment());//接送登记
        fragments.add(mBusStuSeatChartFragment = new BusStuSeatChartFragment());//校车座位
        fragments.add(mExceptionFragment = new BusStuExceptionFragment());//缺乘登记
        fragments.add(mMapFragment = new BusRouteMapFragment());//校车路线
        fragments.add(mBusArriveSchoolFragment = new BusComeBackFragment());//返车提醒
        pagerAdapter = new FmPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        //初始化为接送登记
        busItemAdapter = new BusItemAdapter();
        mBusItemList = new ArrayList<>();
        recycler_view.setLayoutManager(new GridLayoutManager(this, 5));
        mCurrentPosition = 0;
        // Only the first item is built as selected, matching mCurrentPosition = 0 and the pager's
        // first page.
        mBusItemList.add(new BusItem(titles[0], R.drawable.ic_bus_stu_check, true));
        mBusItemList.add(new BusItem(titles[1], R.drawable.ic_bus_stu_seat));
        mBusItemList.add(new BusItem(titles[2], R.drawable.ic_bus_stu_exception));
        mBusItemList.add(new BusItem(titles[3], R.drawable.ic_bus_route));
        mBusItemList.add(new BusItem(titles[4], R.drawable.ic_bus_arrive_school));
        busItemAdapter.setDatas(mBusItemList);
        recycler_view.setAdapter(busItemAdapter);
        busItemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, Object data) {
                // Repaints only on a change: on tab 0, tapping item 3 clears item 0's flag, sets
                // item 3's and refreshes the grid, while tapping item 0 again leaves the flags
                // alone.
                if (mCurrentPosition != position) {
                    mBusItemList.get(mCurrentPosition).setSelect(false);
                    mBusItemList.get(position).setSelect(true);
                    busItemAdapter.notifyDataSetChanged();
                }
                mCurrentPosition = position;
                viewPager.setCurrentItem(position);

                // Only the absence page at index 2 shows the settings link, which onClick turns
                // into a start of BusStuExceptionActivity.
                if (position == 2) {
                    tv_need_setting.setVisibility(View.VISIBLE);
                } else {
                    tv_need_setting.setVisibility(View.GONE);
                }

                BusItem item = (BusItem) data;
                tv_need_module_name.setText(item.getItemName());
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The map reload uses the id stored on the map fragment when a route was chosen, plus
        // mCurrentBusNo; the absence reload uses mCurrentBusId.
        if (isRefresh) {
            if (null != mMapFragment) {//校车路线
                mMapFragment.getOneBusStationMsg(mMapFragment.mBusId, mCurrentBusNo);
            }
            if (mExceptionFragment != null) {//缺乘登记
                mExceptionFragment.getBusStuException(mCurrentBusId);
            }
            isRefresh = false;
        }
        if (isRefreshBusComeBack) {
            if (mBusArriveSchoolFragment != null) {//返车提醒-到校列表
                mBusArriveSchoolFragment.getBusComeBackMsgList();
            }
            isRefreshBusComeBack = false;
        }
    }

    /**
     * The binding class forwards taps on these three ids here.
     */
    @OnClick({R.id.back, R.id.tv_choose_route, R.id.tv_need_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choose_route:
                showChooseRouteDialog();
                break;
            case R.id.tv_need_setting:
                startActivity(new Intent(BusRouteAndRecordActivity.this, BusStuExceptionActivity.class));
                break;
        }
    }

    /**
     * Both lists are recreated on each call, so a repeat call does not append duplicate routes.
     */
    public void getBusStationName() {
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
                    // statusCode 1 means success; any other code shows the server's statusHint as
                    // a short toast.
                    if (statusCode == 1) {//请求成功
                        if (!jsonObject.isNull("data")) {//判断data数据是否为null
                            //转化为自定义类型
                            org.json.JSONArray requestArray = jsonObject.getJSONArray("data");
                            // The data array is turned back into a string so fastjson can map each
                            // element to a BusRouteMsg.
                            List<BusRouteMsg> listTemp = JSONArray.parseArray(requestArray.toString(), BusRouteMsg.class);
                            mBusRouteMsgList.addAll(listTemp);
                            for (BusRouteMsg busRouteMsg : mBusRouteMsgList) {
                                // The label is bus number, two tabs, then direction;
                                // showChooseRouteDialog builds the title in the same format.
                                mRouteNameList.add(busRouteMsg.getBusNo() + "\t\t" + busRouteMsg.getDirection());
                            }
                            showChooseRouteDialog();
                        } else {
                            ToastDataException(getBaseContext());
                        }
                    } else {//请求失败的话提示一下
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
        // Built from the current name list; if the route request has not succeeded yet, the dialog
        // has no items.
        String[] routeNames = mRouteNameList.toArray(new String[mRouteNameList.size()]);
        //1.创建一个dialog,并提供一个AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择校车路线");
        builder.setItems(routeNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mTvTitle.setText(mBusRouteMsgList.get(which).getBusNo() + "\t\t" + mBusRouteMsgList.get(which).getDirection());
                mCurrentBusNo = mBusRouteMsgList.get(which).getBusNo();
                mCurrentBusId = mBusRouteMsgList.get(which).getBusId();

                // The record page loads today's records for the chosen bus.
                if (mRecordFragment != null) {//接送登记
                    mRecordFragment.getBusStudentRecord(mCurrentBusId, DateTimeUtil.getCurrentDate());
                    mRecordFragment.busId = mCurrentBusId;
                }
                if (mMapFragment != null) {//校车路线
                    mMapFragment.getOneBusStationMsg(mCurrentBusId, mCurrentBusNo);
                    mMapFragment.mBusId = mCurrentBusId;
                }
                if (mExceptionFragment != null) {//缺乘登记
                    mExceptionFragment.busId = mCurrentBusId;
                    mExceptionFragment.getBusStuException(mCurrentBusId);
                }
                if (mBusArriveSchoolFragment != null) {//返车提醒-已到校
                    // This reload takes no bus id.
                    mBusArriveSchoolFragment.getBusComeBackMsgList();
                }
                if (mBusStuSeatChartFragment != null) {//校车座位
                    mBusStuSeatChartFragment.busId = mCurrentBusId;
                    mBusStuSeatChartFragment.getBusSeatList(mCurrentBusId);
                }
            }
        });
        //4.显示对话框
        builder.show();
    }

}
