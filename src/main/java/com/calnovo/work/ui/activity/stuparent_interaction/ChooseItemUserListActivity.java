/*
 * Fetches a list of ChooseItemUser entries for one examine id and shows it in a vertical
 * RecyclerView under a title taken from the launching intent. onCreate sets the layout and calls
 * initView, which reads the QUESTION_TYPE, TITLE and EXAMINE_ID extras and starts
 * getChooseItemUserList. That request refills the shared mList from the response's data array and
 * then calls setData, which builds the adapter once, with a flag chosen by mType, and only
 * refreshes it on later calls. A loading dialog covers the request until the xUtils callback
 * finishes.
 */
package com.calnovo.work.ui.activity.stuparent_interaction;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ChooseItemUserListAdapter;
import com.calnovo.work.bean.ChooseItemUser;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ChooseItemUserListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(butterknife.R.id.title)
    TextView mTvTitle;
    ChooseItemUserListAdapter mAdapter;
    /**
     * Created on the first request and only cleared, not replaced, on later ones, so the same list
     * object is handed to setDatas each time.
     */
    ArrayList<ChooseItemUser> mList;
    LoadingDialog mLoadingDialog;
    /**
     * Question type from the QUESTION_TYPE extra, -1 when absent; only the value 3 changes how
     * setData builds the adapter.
     */
    int mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_choose_item_user_list);
        initView();
    }

    private void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mType=getIntent().getIntExtra("QUESTION_TYPE",-1);
        mTvTitle.setText(stringIsNull(getIntent().getStringExtra("TITLE")));
        // A missing EXAMINE_ID extra is sent as -1 and the request still runs.
        getChooseItemUserList(getIntent().getIntExtra("EXAMINE_ID", -1));
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Empties mList before the request and sends it with the current teacher id; setData is called
     * only on a success response whose data array parses to a non-null list, so on any other
     * outcome the adapter is not refreshed.
     */
    public void getChooseItemUserList(int examineId) {
        mLoadingDialog = new LoadingDialog(this, "加载中...");
        mLoadingDialog.show();
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        RequestUtils.getInstance().getChooseItemUserList(getTeacherId(),
                examineId,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.d(TAG, "getChooseItemUserList===========" + result.toString());
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");
                            // statusCode 1 marks success; any other code shows the server's
                            // statusHint as a short toast and leaves the list as cleared.
                            if (statusCode == 1) {
                                if (!jsonObject.isNull("data")) {
                                    JSONArray mArray = jsonObject.getJSONArray("data");
                                    if (mArray != null) {
                                        // The org.json array is turned back into text so fastjson
                                        // can map each element onto ChooseItemUser.
                                        List<ChooseItemUser> mData = com.alibaba.fastjson.JSONArray.parseArray(mArray.toString(), ChooseItemUser.class);
                                        if (mData != null) {
                                            mList.addAll(mData);
                                            setData();
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.toShortToast(getBaseContext(), statusHint);
                            }
                        } catch (JSONException e) {
                            // A malformed body or a missing statusCode or statusHint key lands
                            // here and is only printed, with no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Log.d(TAG, "getChooseItemUserList-onError===========" + ex.toString());
                        handleException(ex);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        Log.d(TAG, "getChooseItemUserList-onCancelled===========" + cex.toString());
                    }

                    // Runs after success, error or cancel, so the dialog shown at the start of the
                    // request is dismissed on every outcome.
                    @Override
                    public void onFinished() {
                        Log.d(TAG, "getChooseItemUserList-onFinished===========");
                        mLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * The first call creates the adapter, passing true only when mType is 3, and attaches it;
     * later calls reuse that adapter, hand over mList again and notify a full data change, so the
     * flag chosen on the first call stays fixed.
     */
    public void setData() {
        if (mAdapter == null) {
            if(mType==3){
                mAdapter=new ChooseItemUserListAdapter(true);
            }else{
                mAdapter=new ChooseItemUserListAdapter(false);
            }
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setDatas(mList);
            mAdapter.notifyDataSetChanged();
        }
    }
}
