/*
 * Lists memos for one chosen date in a vertical list, starting with DateTimeUtil's current date.
 * Tapping the date opens a DatePickerDialog, and the picked day is formatted as year-month-day
 * with zero padding, shown in tv_date and passed to getCheckBriefingList. That method empties
 * mList, shows a loading dialog and requests the memos for the date. Each returned item is parsed
 * into a Memo and appended, and handlerData then gives the list to the adapter, creating the
 * adapter on first use. The entry leading to BriefingListActivity is made visible only when the
 * stored permission value read for TEACHER_PERMISSION and Principal equals 1.
 */
package com.calnovo.work.ui.activity.memo;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.CheckBriefingListAdapter;
import com.calnovo.work.bean.Memo;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.DateTimeUtil;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.SharedPreferencesUtil;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CheckBriefingListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_my_brief)
    TextView tv_my_brief;


    ArrayList<Memo> mList;
    CheckBriefingListAdapter mAdapter;
    LoadingDialog mLoadingDialog;
    private String mCurrentDate;
    /**
     * Starts at the current moment; onDateSet updates it so the picker reopens on the last chosen
     * day.
     */
    Calendar c = Calendar.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_check_briefing_list,R.color.top_bar_bg);
        initView();
    }

    private void initView(){
        //区分是园长还是老师
        if(SharedPreferencesUtil.getIntDataFromSP(this, "TEACHER_PERMISSION", "Principal")==1){
            tv_my_brief.setVisibility(View.VISIBLE);
        }
        mCurrentDate= DateTimeUtil.getCurrentDate();
        tv_date.setText(mCurrentDate);
        //完成列表的初始化
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration itemDecoration=new SpacesItemDecoration(2,false);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //完成数据填充
        getCheckBriefingList(mCurrentDate);



    }




    @OnClick({R.id.back,R.id.tv_date,R.id.tv_my_brief})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_date:
                // The picker's month argument and callback month are zero-based, matching
                // Calendar.MONTH.
                DatePickerDialog dialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        c.set(i,i1,i2);
                        // The month index gets 1 added, and single-digit months and days are
                        // zero-padded: year y, month index 2 and day 5 give y-03-05.
                        mCurrentDate=i+"-"+((i1+1)>=10?(i1+1):"0"+(i1+1))+"-"+(i2>=10?i2:"0"+i2);
                        tv_date.setText(mCurrentDate);
                        getCheckBriefingList(mCurrentDate);
                    }
                },c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.tv_my_brief:
                startActivity(new Intent(CheckBriefingListActivity.this,BriefingListActivity.class));
                break;

        }
    }




    /**
     * The list is cleared and the adapter notified before the request, so entries for the previous
     * date vanish while the new ones load.
     */
    public void getCheckBriefingList(final String currentTime) {
        mLoadingDialog= new LoadingDialog(this, "正在加载...");
        mLoadingDialog.show();
        if(mList!=null){
            mList.clear();
            if(mAdapter!=null){
                mAdapter.notifyDataSetChanged();
            }
        }else{
            mList=new ArrayList<>();
        }
        RequestUtils.getInstance().getCheckBriefingList(currentTime,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getCheckBriefingList===========" + result.toString());
                JSONObject json_result = null;
                try {
                    json_result = new JSONObject(result);
                    int statusCode = json_result.getInt("statusCode");
                    String statusHint = json_result.getString("statusHint");
                    if (statusCode == 1) {
                        // With null data the list stays empty; an existing adapter is given the
                        // empty list, and if no adapter exists yet nothing is attached.
                        if(!json_result.isNull("data")){
                            JSONArray jsonArray=json_result.getJSONArray("data");
                            // Each element is parsed separately with fastjson into a Memo and
                            // appended to mList.
                            for( int i=0;i<jsonArray.length();i++){
                                Memo memo= JSON.parseObject(jsonArray.getJSONObject(i).toString(),Memo.class);
                                mList.add(memo);
                            }
                            handlerData();
                        }else if(mAdapter!=null){
                            mAdapter.setDatas(mList);
                        }
                    }else{
                        // For a non-1 status only the hint is shown; the list stays empty from the
                        // clear made before the request.
                        ToastUtil.toShortToast(getBaseContext(),statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getCheckBriefingList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getCheckBriefingList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getCheckBriefingList-onFinished===========");
                // Runs after every outcome; the field holds the dialog created by the most recent
                // call.
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * The first call creates and attaches the adapter; later calls pass mList to the existing
     * adapter again through setDatas.
     */
    public void handlerData(){

        if(mAdapter==null){
            mAdapter=new CheckBriefingListAdapter();
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.setDatas(mList);
        }
    }
}
