/*
 * Shows the civilization-class award lists for one school term and lets the user switch terms. The
 * first load sends the default ids of 0 with isGetTrems true; its response supplies the term list,
 * which fills the parallel arrays tremNames, schoolYearIds and termIds and selects the first term.
 * Each response may hold low, middle and senior stage maps, and each map present becomes one
 * CivilizationClassTerm row with three prize lists. Picking a term in the dialog reloads with that
 * term's ids and isGetTrems false, and setDataToView reuses the adapter once it exists.
 */
package com.calnovo.work.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.CivilizationClassTermAdapter;
import com.calnovo.work.bean.CivilizationClassTerm;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CivilizationClassTermActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_term)
    TextView mTvTerm;

    LoadingDialog mLoadingDialog;
    ArrayList<CivilizationClassTerm> mList;
    CivilizationClassTermAdapter mAdapter;

    /**
     * Ids of the term currently shown; they stay 0 until a response or a dialog pick sets them.
     */
    int mSchoolYearId;
    int mTermId;

    /**
     * Three parallel arrays indexed by dialog position: entry i of each array describes the same
     * term.
     */
    int termIds[];
    int schoolYearIds[];
    String tremNames[];

    /**
     * Term label that is copied into every row built from the next response.
     */
    String mCurrentName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_civilization_class_rank, R.color.top_bar_bg);
        initView();
    }

    @OnClick({R.id.back, R.id.tv_term})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_term:
                showListDialog(mTvTerm);
                break;
        }
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // Runs with the field defaults of 0 and isGetTrems true. When the response carries
        // termList, the callback takes its first entry as the current term.
        getCivilizationClassFromTerm(mSchoolYearId, mTermId, true);
    }

    private void showListDialog(final TextView tv) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择要查看的学期文明班");
        // Until a response with termList has arrived, tapping tv_term opens nothing.
        if (tremNames != null) {
            builder.setItems(tremNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped row and indexes all three arrays. They have equal length
                    // because the callback sizes them all from the same termList.
                    mSchoolYearId = schoolYearIds[which];
                    mTermId = termIds[which];
                    tv.setText(tremNames[which]);
                    mCurrentName = tremNames[which];

                    // Passes false because the term list is already held. mCurrentName, set just
                    // above, labels the rows built from this response.
                    getCivilizationClassFromTerm(mSchoolYearId, mTermId, false);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public void getCivilizationClassFromTerm(int schoolYearId, int termId, final boolean isGetTrems) {
        // A fresh dialog is created on each call and dismissed in onFinished, which runs after
        // success, error or cancel.
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        // Clearing and notifying before the request empties the screen while loading. The same
        // mList instance is kept, so an adapter already holding it sees the later additions.
        if (mList != null) {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mList = new ArrayList<>();
        }
        RequestUtils.getInstance().getCivilizationClassFromTerm(schoolYearId, termId, isGetTrems, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "getCivilizationClassFromTerm===========" + response.toString());
                try {
                    JSONObject object = new JSONObject(response);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    if (statusCode == 1) {
                        if (!object.isNull("data")) {
                            JSONArray jsonArray = object.getJSONArray("data");
                            // Only the first element of data is read. An empty array makes
                            // getJSONObject throw JSONException, which is caught and printed
                            // below, leaving the list empty.
                            JSONObject dataObj = jsonArray.getJSONObject(0);
                            if (!dataObj.isNull("termList")) {
                                JSONArray arrayTerm = dataObj.getJSONArray("termList");
                                Log.d(TAG, "getCivilizationClassFromTerm_arrayTerm===========" + arrayTerm.toString());
                                tremNames = new String[arrayTerm.length()];
                                schoolYearIds = new int[arrayTerm.length()];
                                termIds = new int[arrayTerm.length()];

                                // Example: a termList of three terms fills indices 0 to 2, and
                                // index 0 becomes the current term whose name goes into mTvTerm.
                                for (int i = 0; i < arrayTerm.length(); i++) {
                                    JSONObject object1 = arrayTerm.getJSONObject(i);
                                    // The JSON key is spelled "tremName", the same as the array's
                                    // name.
                                    tremNames[i] = object1.getString("tremName");
                                    schoolYearIds[i] = object1.getInt("schoolYearId");
                                    termIds[i] = object1.getInt("termId");
                                    if (i == 0) {
                                        mSchoolYearId = schoolYearIds[0];
                                        mTermId = termIds[0];
                                    }
                                }
                                mTvTerm.setText(tremNames[0]);
                                mCurrentName = tremNames[0];
                            }

                            // Each stage map present adds one row, always in the order low,
                            // middle, senior, so the list holds zero to three rows. A present map
                            // must contain all three prize arrays, or getJSONArray throws and
                            // parsing stops there.
                            if (!dataObj.isNull("lowStageMap")) {
                                CivilizationClassTerm item = new CivilizationClassTerm();
                                List<CivilizationClassTerm.CiviliTermBean> firstPrizeList = com.alibaba.fastjson.JSONArray.parseArray(dataObj.getJSONObject("lowStageMap").getJSONArray("firstPrizeList").toString(), CivilizationClassTerm.CiviliTermBean.class);
                                List<CivilizationClassTerm.CiviliTermBean> secondPrizeList = com.alibaba.fastjson.JSONArray.parseArray(dataObj.getJSONObject("lowStageMap").getJSONArray("secondPrizeList").toString(), CivilizationClassTerm.CiviliTermBean.class);
                                List<CivilizationClassTerm.CiviliTermBean> thirdPrizeList = com.alibaba.fastjson.JSONArray.parseArray(dataObj.getJSONObject("lowStageMap").getJSONArray("thirdPrizeList").toString(), CivilizationClassTerm.CiviliTermBean.class);
                                item.setFirstPrizeList(firstPrizeList);
                                item.setSecondPrizeList(secondPrizeList);
                                item.setThirdPrizeList(thirdPrizeList);
                                item.setGroupName("低年级组");
                                // mCurrentName was set either from termList above or by the dialog
                                // pick, so every row carries the term just loaded.
                                item.setTermNum(mCurrentName);
                                mList.add(item);
                            }

                            if (!dataObj.isNull("middleStageMap")) {
                                CivilizationClassTerm item = new CivilizationClassTerm();
                                List<CivilizationClassTerm.CiviliTermBean> firstPrizeList = com.alibaba.fastjson.JSONArray.parseArray(dataObj.getJSONObject("middleStageMap").getJSONArray("firstPrizeList").toString(), CivilizationClassTerm.CiviliTermBean.class);
                                List<CivilizationClassTerm.CiviliTermBean> secondPrizeList = com.alibaba.fastjson.JSONArray.parseArray(dataObj.getJSONObject("middleStageMap").getJSONArray("secondPrizeList").toString(), CivilizationClassTerm.CiviliTermBean.class);
                                List<CivilizationClassTerm.CiviliTermBean> thirdPrizeList = com.alibaba.fastjson.JSONArray.parseArray(dataObj.getJSONObject("middleStageMap").getJSONArray("thirdPrizeList").toString(), CivilizationClassTerm.CiviliTermBean.class);
                                item.setFirstPrizeList(firstPrizeList);
                                item.setSecondPrizeList(secondPrizeList);
                                item.setThirdPrizeList(thirdPrizeList);
                                item.setGroupName("中年级组");
                                item.setTermNum(mCurrentName);
                                mList.add(item);
                            }

                            if (!dataObj.isNull("seniorStageMap")) {
                                CivilizationClassTerm item = new CivilizationClassTerm();
                                List<CivilizationClassTerm.CiviliTermBean> firstPrizeList = com.alibaba.fastjson.JSONArray.parseArray(dataObj.getJSONObject("seniorStageMap").getJSONArray("firstPrizeList").toString(), CivilizationClassTerm.CiviliTermBean.class);
                                List<CivilizationClassTerm.CiviliTermBean> secondPrizeList = com.alibaba.fastjson.JSONArray.parseArray(dataObj.getJSONObject("seniorStageMap").getJSONArray("secondPrizeList").toString(), CivilizationClassTerm.CiviliTermBean.class);
                                List<CivilizationClassTerm.CiviliTermBean> thirdPrizeList = com.alibaba.fastjson.JSONArray.parseArray(dataObj.getJSONObject("seniorStageMap").getJSONArray("thirdPrizeList").toString(), CivilizationClassTerm.CiviliTermBean.class);
                                item.setFirstPrizeList(firstPrizeList);
                                item.setSecondPrizeList(secondPrizeList);
                                item.setThirdPrizeList(thirdPrizeList);
                                item.setGroupName("高年级组");
                                item.setTermNum(mCurrentName);
                                mList.add(item);
                            }

                            // Called even when no stage map is present, which then shows an empty
                            // list.
                            setDataToView(mList);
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
                Log.d(TAG, "getCivilizationClassFromTerm-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getCivilizationClassFromTerm-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getCivilizationClassFromTerm-onFinished===========");
                // Dismissal sits here rather than in onSuccess, so the error and cancel paths also
                // close the dialog.
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * The first call creates and attaches the adapter. Later calls pass the same list again and
     * force a full redraw.
     */
    private void setDataToView(ArrayList<CivilizationClassTerm> list) {
        if (mAdapter == null) {
            mAdapter = new CivilizationClassTermAdapter();
            mAdapter.setDatas(list);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setDatas(list);
            mAdapter.notifyDataSetChanged();
        }
    }

}
