/*
 * Loads feedback figures for one research item, named by the RESEARCH_ID intent extra, and shows
 * them as a two-slice pie, two counts and two lists of parents. initView checks the extra and
 * calls getFeedbackDetail. Its success callback fills mCheckCount and mALLCount before
 * initPieChart reads them, then fills mList and mListChecked and hands them to adapters created on
 * first use. onClick toggles each list and sends a reminder through pushNoCheck, throttled per
 * research id by a timestamp kept in shared preferences. Phone taps in either list go through
 * requestCallPhone and the CALL_PHONE permission flow.
 */
package com.calnovo.work.ui.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.MPPointF;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.NoCheckStuParentListAdapter;
import com.calnovo.work.bean.StuParent;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Shows who has and has not given feedback on one research item: a pie of the feedback share, two collapsible
 * lists of parents, a call action and a throttled reminder push.
 */
public class InteractionFeedbackDetailFragment extends BaseFragment {

    /**
     * Matches the CALL_PHONE permission request to its result in onRequestPermissionsResult; any
     * other request code is passed to super.
     */
    public static final int CALL_PHONE_REQUEST_CODE = 10000;
    @BindView(R.id.chart1)
    PieChart mChart;

    @BindView(R.id.iv_check_hide_show)
    ImageView mIvCheckHideShow;
    @BindView(R.id.tv_no_check)
    TextView mTvNoFeedback;
    @BindView(R.id.tv_checked)
    TextView mTvFeedback;
    @BindView(R.id.rl_check_title)
    RelativeLayout mRlCheckedTitle;
    @BindView(R.id.iv_no_check_hide_show)
    ImageView mIvNoCheckHideShow;
    @BindView(R.id.rl_no_check_title)
    RelativeLayout mRlNoCheckedTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_checked)
    RecyclerView mRecyclerViewChecked;
    @BindView(R.id.pie_chart_ll)
    LinearLayout mPicChartLL;

    /**
     * Set only by a successful getFeedbackDetail response and zero until then. initPieChart and
     * setData read them, so they must be filled first.
     */
    private int mCheckCount, mALLCount, mNoCheckCount;

    /**
     * A new dialog is created by each getFeedbackDetail call. pushNoCheck's onFinished dismisses
     * this same instance, the one made by the latest load.
     */
    LoadingDialog mLoadingDialog;

    /**
     * mList holds parents without feedback and mListChecked those with it. Both are created on the
     * first load and cleared, not replaced, on later loads.
     */
    ArrayList<StuParent> mList, mListChecked;
    /**
     * Null until the first response that carries their list. handlerData and handleCheckedData
     * create each adapter once and afterwards only pass new data.
     */
    NoCheckStuParentListAdapter mAdapter, mAdapterChecked;

    /**
     * Read from the intent in initView. It identifies the research item for the request and keys
     * the reminder cooldown in shared preferences.
     */
    private int mResearchId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_detail, container, false);
        // Binding must come before initView, which uses the bound recycler views.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        // -1 is the default returned when the extra is absent, so a missing id stops set-up before
        // any request and leaves the lists unconfigured.
        if (getActivity().getIntent().getIntExtra("RESEARCH_ID", -1) == -1) {
            ToastDataException(getActivity());
            return;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One decoration instance is added to both recycler views.
        SpacesItemDecoration mSpacesItemDecoration = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(mSpacesItemDecoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerViewChecked.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewChecked.addItemDecoration(mSpacesItemDecoration);
        mRecyclerViewChecked.setItemAnimator(new DefaultItemAnimator());

        mResearchId = getActivity().getIntent().getIntExtra("RESEARCH_ID", -1);
        getFeedbackDetail(mResearchId);

    }

    /**
     * Needs mCheckCount and mALLCount from the latest response. The centre text passes the count
     * times 100 to division: 3 of 8 gives 300 / 8 = 37.5, shown as 37.5% above the label. With no
     * recipients, division returns an empty string, so only the % sign shows.
     */
    private void initPieChart() {
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);

        //设置饼状图边框离图表的距离
        mChart.setExtraOffsets(5, 5, 5, 5);
        //设置饼状图圆框的半径
        mChart.setHoleRadius(45f);
        //设置透明圈的半径
        mChart.setTransparentCircleRadius(55f);

        //设置能否旋转
        mChart.setRotationEnabled(false);

        //设置图表中央中文文字
        mChart.setCenterText(division(mCheckCount * 100, mALLCount) + "%\n" + "已反馈");
        mChart.setCenterTextSize(16);

        // Data is set before animateY so that the animation has slices to run over.
        setData();

        //开启动画
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);


        Legend legend = mChart.getLegend();
        //设置比例图的显示
        legend.setEnabled(false);
        legend.setWordWrapEnabled(false);


    }


    @OnClick({R.id.remind_no_check_people, R.id.iv_no_check_hide_show, R.id.iv_check_hide_show})
    public void onClick(View view) {
        // Each hide/show case flips one list between VISIBLE and GONE and swaps its icon to match:
        // packup while the list shows, pull_btn while it is hidden.
        switch (view.getId()) {
            case R.id.iv_check_hide_show:
                if (mRecyclerViewChecked.getVisibility() == View.VISIBLE) {
                    mIvCheckHideShow.setImageResource(R.drawable.pull_btn);
                    mRecyclerViewChecked.setVisibility(View.GONE);
                } else {
                    mIvCheckHideShow.setImageResource(R.drawable.packup);
                    mRecyclerViewChecked.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_no_check_hide_show:
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mIvNoCheckHideShow.setImageResource(R.drawable.pull_btn);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mIvNoCheckHideShow.setImageResource(R.drawable.packup);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.remind_no_check_people:
                // The reminder re-checks the extra, because initView may have returned early and
                // left mResearchId unset.
                if (getActivity().getIntent().getIntExtra("RESEARCH_ID", -1) == -1) {
                    ToastDataException(getActivity());
                    break;
                }
                // A stored value of -1 is treated as no earlier reminder for this research id, so
                // the push goes out at once.
                long mData = SharedPreferencesUtil.getLongDataFromSP(getContext(), "SP_INTERACTION_FEEDBACK_TIME", mResearchId + "");
                if (mData == -1) {
                    pushNoCheck(mResearchId);
                } else {
                    // Elapsed milliseconds become whole minutes by integer division, and the
                    // result must exceed 1. So 90 s gives 1 and is refused, while 120 s gives 2
                    // and is sent; the cooldown is in effect two minutes.
                    if (((System.currentTimeMillis() - mData) / (1000 * 60)) > 1) {
                        pushNoCheck(mResearchId);
                    } else {
                        ToastUtil.toShortToast(getContext(), "您的操作过于频繁");
                    }
                }

                break;
        }
    }

    /**
     * Builds two slices from mCheckCount and mALLCount: the feedback share, truncated to a whole
     * percent, and the remainder. 3 of 8 gives 300 / 8 = 37 and 63, while the centre text shows
     * 37.5. A zero total gives 0 and 100.
     */
    private void setData() {

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        //已反馈与未反馈所占百分比
        int checkedPercent = mALLCount != 0 ? mCheckCount * 100 / mALLCount : 0;
        entries.add(new PieEntry(checkedPercent, "", getResources().getDrawable(R.mipmap.ic_launcher)));
        entries.add(new PieEntry(100 - checkedPercent, "", getResources().getDrawable(R.mipmap.ic_launcher)));

        PieDataSet dataSet = new PieDataSet(entries, "");

        // Icons are attached to each entry but never drawn.
        dataSet.setDrawIcons(false);

        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        //设置饼状图的颜色
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // Colours are applied in entry order: the first to the feedback slice, the second to the
        // rest.
        colors.add(Color.parseColor("#d9508a"));
        colors.add(Color.parseColor("#f97714"));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        //是否显示百分数
        data.setDrawValues(false);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    /**
     * Returns the quotient with one decimal, or an empty string when devisor is 0. The float cast
     * keeps the fraction: 100 / 3 formats as 33.3, where int division would give 33.
     */
    public static String division(int dividend, int devisor) {
        String rate = "";
        if (devisor != 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            rate = df.format((float) (dividend) / devisor);
        }
        return rate;
    }

    /**
     * Resets the screen before loading again: views are hidden, a loading dialog shows, and both
     * lists are emptied so no earlier rows remain. The response carries statusCode and statusHint.
     * On code 1, the first element of data holds research with feedbackCount and receiveCount,
     * plus optional noFeedbackList and okFeedbackList arrays.
     */
    public void getFeedbackDetail(int researchId) {
        setAllViewGone();
        mLoadingDialog = new LoadingDialog(getContext(), "正在加载...");
        mLoadingDialog.show();
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        if (mListChecked != null) {
            mListChecked.clear();
        } else {
            mListChecked = new ArrayList<>();
        }

        RequestUtils.getInstance().getFeedbackDetail(getTeacherId(), researchId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getFeedbackDetail===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Only the first element of data is read.
                            JSONObject json = jsonArray.getJSONObject(0);
                            // Returning here or at the count check leaves the chart and lists
                            // hidden, as setAllViewGone left them; onFinished still closes the
                            // dialog.
                            if (json.isNull("research")) {
                                ToastDataException(getContext());
                                return;
                            }
                            JSONObject research = json.getJSONObject("research");
                            if (research.isNull("feedbackCount") || research.isNull("receiveCount")) {
                                ToastDataException(getContext());
                                return;
                            }
                            //已反馈
                            mCheckCount = research.getInt("feedbackCount");
                            //需反馈总计
                            mALLCount = research.getInt("receiveCount");
                            mTvFeedback.setText(mCheckCount + "人已反馈");
                            // Unviewed count is derived, not read: 8 recipients and 3 viewed gives
                            // "5人未反馈".
                            mTvNoFeedback.setText((mALLCount - mCheckCount) + "人未反馈");

                            initPieChart();
                            mPicChartLL.setVisibility(View.VISIBLE);
                            if (!json.isNull("noFeedbackList")) {
                                //未反馈列表
                                JSONArray noCheckList = json.getJSONArray("noFeedbackList");
                                for (int i = 0; i < noCheckList.length(); i++) {
                                    // Each element is serialised again and mapped to StuParent by
                                    // fastjson.
                                    StuParent studentObj = JSON.parseObject(noCheckList.getJSONObject(i).toString(), StuParent.class);
                                    mList.add(studentObj);
                                }
                                // The title row shows only for a non-empty list, while the list
                                // itself is made visible either way.
                                if (noCheckList.length() > 0) {
                                    mRlNoCheckedTitle.setVisibility(View.VISIBLE);
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);

                                // handlerData runs after the loop so that the adapter receives the
                                // full list.
                                handlerData();
                            }

                            if (!json.isNull("okFeedbackList")) {
                                //反馈列表
                                JSONArray okCheckList = json.getJSONArray("okFeedbackList");
                                for (int i = 0; i < okCheckList.length(); i++) {
                                    StuParent studentObj = JSON.parseObject(okCheckList.getJSONObject(i).toString(), StuParent.class);
                                    mListChecked.add(studentObj);
                                }
                                if (okCheckList.length() > 0) {
                                    mRlCheckedTitle.setVisibility(View.VISIBLE);
                                }
                                mRecyclerViewChecked.setVisibility(View.VISIBLE);

                                handleCheckedData();
                            }

                        } else {
                            // With null data, any existing adapters get the lists just emptied
                            // above, so earlier rows disappear.
                            if (mAdapter != null)
                                mAdapter.setDatas(mList);
                            if (mAdapterChecked != null)
                                mAdapterChecked.setDatas(mListChecked);
                        }
                    } else {
                        // 失败提示
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged; views already updated before the
                    // failure stay as they are.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getFeedbackDetail-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getFeedbackDetail-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getFeedbackDetail-onFinished===========");
                // Closes the dialog after success, error or cancel alike.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * The first call creates the adapter with addDatas and attaches it together with the phone
     * handler. Later calls only pass mList through setDatas.
     */
    public void handlerData() {
        if (mAdapter == null) {
            mAdapter = new NoCheckStuParentListAdapter(true);
            mAdapter.addDatas(mList);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setPhoneOrChatClickListener(new NoCheckStuParentListAdapter.onPhoneOrChatClickListener() {
                @Override
                public void onPhoneClick(StuParent stuParent) {
                    requestCallPhone(stuParent.getMobile());
                }

                // Chat taps are ignored; only phone taps lead anywhere.
                @Override
                public void onChatClick(StuParent stuParent) {

                }
            });

        } else {
            mAdapter.setDatas(mList);
        }
    }

    /**
     * Follows the same pattern as handlerData for the feedback list, with the same phone handling.
     */
    public void handleCheckedData() {
        if (mAdapterChecked == null) {
            mAdapterChecked = new NoCheckStuParentListAdapter(true);
            mAdapterChecked.addDatas(mListChecked);
            mRecyclerViewChecked.setAdapter(mAdapterChecked);

            mAdapterChecked.setPhoneOrChatClickListener(new NoCheckStuParentListAdapter.onPhoneOrChatClickListener() {
                @Override
                public void onPhoneClick(StuParent stuParent) {
                    requestCallPhone(stuParent.getMobile());

                }

                @Override
                public void onChatClick(StuParent stuParent) {

                }
            });

        } else {
            mAdapterChecked.setDatas(mListChecked);
        }
    }

    /**
     * Hides the chart block, both title rows and the no-feedback list before a reload.
     * getFeedbackDetail shows each again only when its data arrives.
     */
    public void setAllViewGone() {
        mPicChartLL.setVisibility(View.GONE);
        mRlNoCheckedTitle.setVisibility(View.GONE);
        mRlCheckedTitle.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * ACTION_CALL dials directly and needs CALL_PHONE, so without the permission this asks for it
     * under CALL_PHONE_REQUEST_CODE instead. After a grant, nothing dials until the user taps
     * again.
     */
    public void requestCallPhone(String phone) {
        if (checkPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else {
            requestPermission(Manifest.permission.CALL_PHONE,
                    CALL_PHONE_REQUEST_CODE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only a denial is handled. The dialog lets the user dismiss it or open this app's details
        // page in system settings.
        if (requestCode == CALL_PHONE_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("无法拨打电话")
                        .setMessage("原因：您未开启电话权限，请前往设置权限页面设置允许电话权限。")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opening settings is wrapped so that a failure to launch is only
                                // logged.
                                try {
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


    /**
     * Sends the reminder for researchId; the second argument is passed as is. Every reply's
     * statusHint is toasted. Only code 1 stores the current time under researchId, so a failed
     * push does not start the cooldown that onClick checks.
     */
    public void pushNoCheck(final int researchId) {
        RequestUtils.getInstance().pushNoCheck(researchId, 2, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "pushNoCheck===========" + result.toString());
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");

                    ToastUtil.toShortToast(getContext(), statusHint);

                    if (statusCode == 1) {
                        SharedPreferencesUtil.setDataToSP(getContext(), "SP_INTERACTION_FEEDBACK_TIME", researchId + "", System.currentTimeMillis(), 1);
                    } else {
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "pushNoCheck-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "pushNoCheck-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "pushNoCheck-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

}
