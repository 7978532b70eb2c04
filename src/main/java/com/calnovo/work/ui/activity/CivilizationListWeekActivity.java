/*
 * Shows the civilization classes for one week cycle of the current teacher and lets the user pick
 * another cycle. On start it requests cycle -1 with isFirst true. The first data object of the
 * reply fills the parallel weekListItems and weekIntItems arrays from cycleList, shows the first
 * name in mTvWeek and appends the stageList rows to mList. Tapping the week label opens a dialog
 * over those arrays, and a choice repeats the request with that cycle id and isFirst false, so the
 * cycle arrays keep their first contents. mList is handed to the adapter on each reply.
 */
package com.calnovo.work.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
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
import com.calnovo.work.adapter.CivilizationClassAdapter;
import com.calnovo.work.bean.CivilizationWeek;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class CivilizationListWeekActivity extends BaseActivity {

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_week)
  TextView mTvWeek;

  private CivilizationClassAdapter mAdapter;
  /**
   * Created on the first request and cleared, not replaced, on later ones; the rows from stageList
   * are appended to it.
   */
  private ArrayList<CivilizationWeek> mList;
  private LoadingDialog mLoadingDialog;
  /**
   * Cycle display names, aligned by index with weekIntItems; null until a first reply with a
   * cycleList arrives, which keeps the week dialog from opening.
   */
  String[] weekListItems;
  /**
   * Cycle ids matching weekListItems by index; for example, picking the third item in the dialog
   * sends weekIntItems[2] as cycleId.
   */
  int[] weekIntItems;
  /**
   * Id of the cycle on screen: the first cycleList entry after the initial load, then whichever
   * cycle the dialog picked.
   */
  int mCurrentWeekNum;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentViewAndStatusBar(this,R.layout.activity_civilization_list,R.color.top_bar_bg);
    initView();
  }

  @OnClick({R.id.back, R.id.tv_civilization_term, R.id.tv_week}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.tv_civilization_term:
        Intent intent = new Intent(this,CivilizationClassTermActivity.class);
        startActivity(intent);
        break;
      case R.id.tv_week:

        showListDialog((TextView) view);
        break;
    }
  }

  private void initView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The initial request passes cycle -1 and isFirst true, which makes it the one call that
    // rebuilds the cycle arrays from the reply.
    getCivilizationClassFromWeek(-1,true);

  }


  private void showListDialog(final TextView tv) {
    AlertDialog.Builder listDialog =
        new AlertDialog.Builder(this);
    listDialog.setTitle("选择要查看的周文明班");
    // Until the first reply has filled the arrays, a tap on the week label does nothing.
    if(null!=weekListItems) {
      listDialog.setItems(weekListItems, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          // which is the index of the tapped row in both parallel arrays.
          mCurrentWeekNum = weekIntItems[which];
          tv.setText(weekListItems[which]);
          getCivilizationClassFromWeek(mCurrentWeekNum,false);
        }
      });
      listDialog.create().show();
    }
  }



  /**
   * Shows a loading dialog and empties the shown list, then asks RequestUtils for the teacher's
   * classes in cycleId; the callback parses the reply, and onFinished closes the dialog.
   */
  public void getCivilizationClassFromWeek(int cycleId,boolean isFirst){
    mLoadingDialog = new LoadingDialog(CivilizationListWeekActivity.this,"加载中...");
    mLoadingDialog.show();
    // Clearing and notifying before the request keeps the adapter from showing the previous
    // cycle's rows while the new ones load.
    if(null!=mList){
      mList.clear();
      if (null != mAdapter) {
        mAdapter.notifyDataSetChanged();
      }
    }else{
      mList = new ArrayList<>();
    }
    RequestUtils.getInstance().getCivilizationClassFromCycle(getTeacherId(),cycleId,isFirst,new Callback.CommonCallback<String>() {
      @Override
      public void onSuccess(String result) {
        Log.d(TAG, "getCivilizationClassFromWeek===========" + result.toString());
        JSONObject res = null;
        try {
          res = new JSONObject(result);
          int code = res.getInt("statusCode");
          String msg = res.getString("statusHint");
          if (code == 1) {
            if (!res.isNull("data")) {
              // Only the first element of the data array is read; it carries both cycleList and
              // stageList.
              JSONObject data = res.getJSONArray("data").getJSONObject(0);
              // Later requests skip this block, so the dialog keeps the cycle list from the first
              // load.
              if (isFirst&&!data.isNull("cycleList")) {
                JSONArray array = data.getJSONArray("cycleList");
                weekListItems = new String[array.length()];
                weekIntItems = new int[array.length()];
                for(int i=0;i<array.length();i++){
                  JSONObject object = array.getJSONObject(i);
                  weekListItems[i] = object.getString("cycleName");
                  weekIntItems[i] =  object.getInt("cycleId");
                  if(i==0){
                    mCurrentWeekNum = object.getInt("cycleId");
                  }

                }
                // The label shows the first cycle, which matches the mCurrentWeekNum set in the
                // loop above.
                mTvWeek.setText(weekListItems[0]);
              }
              if (!data.isNull("stageList")) {

                JSONArray array = data.getJSONArray("stageList");
                // fastjson maps each stageList object onto a CivilizationWeek by field name.
                List<CivilizationWeek> list = com.alibaba.fastjson.JSONArray.parseArray(
                    array.toString(), CivilizationWeek.class);

                mList.addAll(list);
              }
              // Runs even when stageList is null, so the adapter is still bound to the emptied
              // list.
              setDataToView(mList);
            }
          } else {
            // A statusCode other than 1 shows statusHint as a toast and leaves the list empty.
            ToastUtil.toShortToast(getBaseContext(), msg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        Log.d(TAG, "getCivilizationClassFromWeek-onError===========" + ex.toString());
        handleException(ex);
      }

      @Override
      public void onCancelled(CancelledException cex) {
        Log.d(TAG, "getCivilizationClassFromWeek-onCancelled===========" + cex.toString());
      }

      @Override
      public void onFinished() {
        Log.d(TAG, "getCivilizationClassFromWeek-onFinished===========");
        // onFinished follows success, error and cancel alike, so the loading dialog closes in each
        // case.
        mLoadingDialog.dismissDelayed400ms();
      }
    });
  }



  /**
   * Creates and attaches the adapter on the first call; later calls hand it the list again and
   * refresh it.
   */
  private void setDataToView(ArrayList<CivilizationWeek> list) {
    if (null== mAdapter) {
      mAdapter = new CivilizationClassAdapter();
      mAdapter.setDatas(list);
      mRecyclerView.setAdapter(mAdapter);
    }else {
      mAdapter.setDatas(list);
      mAdapter.notifyDataSetChanged();
    }
  }

}
