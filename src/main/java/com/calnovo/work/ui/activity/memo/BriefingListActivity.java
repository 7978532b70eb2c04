/*
 * Shows the current teacher's memos of type 2 as a two-column staggered grid with pull-to-refresh
 * and paging, and lets the user open, create or delete them. getBriefingList requests the page
 * held in mCurrentPage, and its success handler either replaces mList (page 1) or appends to it.
 * It decides whether more pages can load by checking whether a page returned fewer than 10 items.
 * Pull-to-refresh resets the page to 1, load-more increments it, and endFailedLoadMore undoes that
 * increment when a request fails. A successful delete, or a return to this screen while the static
 * isRefresh flag is set, reloads from page 1.
 */
package com.calnovo.work.ui.activity.memo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.HintDailog;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.MemoListAdapter;
import com.calnovo.work.bean.Memo;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class BriefingListActivity extends BaseActivity {
    @BindView(R.id.XRecyclerView)
    XRecyclerView mRecyclerView;

    /**
     * Handed to the adapter once by setDatatoView; after that it is changed in place and followed
     * by notifyDataSetChanged.
     */
    List<Memo> mList;
    MemoListAdapter mAdapter;
    StaggeredGridLayoutManager mManager;

    /**
     * Being public and static, it can be set without a reference to this activity; onRestart reads
     * and clears it, so a set flag triggers exactly one reload.
     */
    public static boolean isRefresh = false;
    /**
     * Holds the dialog from the most recent call that asked for one; load-more calls leave the
     * older dialog here, which onFinished's isDismiss check copes with.
     */
    LoadingDialog mLoadingDialog;
    /**
     * Page number sent with each request, starting at 1; the callbacks read it when the response
     * arrives to tell a first-page load from a load-more.
     */
    int mCurrentPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this,R.layout.activity_briefing,R.color.top_bar_bg);
        initView();
    }

    private void initView(){
        mCurrentPage=1;
        mManager=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mManager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        // onLoadMore advances the page before the request is sent, so every failure path has to
        // step it back through endFailedLoadMore.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCurrentPage=1;
                getBriefingList(true);
            }

            @Override
            public void onLoadMore() {
                mCurrentPage ++;
                getBriefingList(false);
            }
        });
        // Created before the first request because the non-empty page-1 path clears and fills it
        // without a null check.
        mList =new ArrayList<>();
        getBriefingList(true);
    }

    @OnClick({R.id.back,R.id.iv_create})
    public void onClick(View view) {
        // Back closes the screen; the create button opens CreateBriefingActivity with no extras,
        // unlike an item tap, which passes the memo's id and content.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_create:
                startActivity(new Intent(this,CreateBriefingActivity.class));
                break;
        }
    }


    /**
     * showLoading is true for first-page loads and false for load-more, where only the list footer
     * shows progress.
     */
    public void getBriefingList(boolean showLoading) {
        if(showLoading){
            mLoadingDialog= new LoadingDialog(this, "正在加载中...");
            mLoadingDialog.show();
        }
        RequestUtils.getInstance().getMemoList(getTeacherId(),2, mCurrentPage,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getBriefingList=======result:" + result.toString());
                JSONObject json_result = null;
                try {
                    json_result = new JSONObject(result);
                    int statusCode = json_result.getInt("statusCode");
                    String statusHint = json_result.getString("statusHint");
                    // Only statusCode 1 counts as success; any other code shows statusHint as a
                    // toast and rolls back a load-more.
                    if (statusCode == 1) {
                        if(!json_result.isNull("data")){
                            List<Memo> list= JSONArray.parseArray(json_result.getJSONArray("data").toString(),Memo.class);
                            // Page 1 replaces the list, and 10 acts as the page size: a first page
                            // of 7 items turns load-more off, while a page of 10 turns it on so
                            // the next pull-up asks for page 2.
                            if(mCurrentPage==1){
                                mList.clear();
                                mList.addAll(list);
                                if(list.size()<10){
                                    mRecyclerView.setLoadingMoreEnabled(false);
                                }else{
                                    mRecyclerView.setLoadingMoreEnabled(true);
                                }
                                setDatatoView();
                            }else{
                                // A later page shorter than 10 marks the end; for example, page 3
                                // returning 4 items appends them and the footer shows no more.
                                if(list.size()<10){
                                    mRecyclerView.setNoMore(true);
                                }else{
                                    mRecyclerView.loadMoreComplete();
                                }
                                mList.addAll(list);
                                // The adapter is only built by setDatatoView after a non-empty
                                // first page, hence the guard.
                                if(mAdapter!=null){
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        }else{
                            // A null data field means an empty result: on page 1 the list is
                            // emptied and load-more is disabled, and on a later page it simply
                            // marks the end.
                            if(mCurrentPage==1){
                                if(mList!=null){
                                    mList.clear();
                                    if(mAdapter!=null){
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }else{
                                mRecyclerView.setNoMore(true);
                            }
                        }
                    }else{
                        ToastUtil.toShortToast(getBaseContext(),statusHint);
                        endFailedLoadMore();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    endFailedLoadMore();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getBriefingList-onError===========" + ex.toString());
                handleException(ex);
                endFailedLoadMore();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG, "getBriefingList-onCancelled===========" + cex.toString());
                endFailedLoadMore();
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getBriefingList-onFinished===========");
                if(mLoadingDialog!=null&&!mLoadingDialog.isDismiss()){
                    mLoadingDialog.dismiss();
                }
                if(mCurrentPage==1){
                    mRecyclerView.refreshComplete();
                }
            }
        });

    }

    /**
     * Only load-more requests are undone: a failed page 3 drops mCurrentPage back to 2, so the
     * next pull-up asks for page 3 again. Page-1 failures are ended by onFinished.
     */
    private void endFailedLoadMore(){
        if(mCurrentPage>1){
            mCurrentPage--;
            mRecyclerView.loadMoreComplete();
        }
    }

    /**
     * The first call builds the adapter, binds mList, attaches it and installs the tap and
     * long-press handlers; later calls only notify it of changes.
     */
    private void setDatatoView(){
        if(mAdapter==null){
            mAdapter=new MemoListAdapter();
            mAdapter.setDatas(mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickAndLongClickListener(new MemoListAdapter.OnItemClickAndLongClickListener() {
                @Override
                public void onItemClcik(int position, Object o) {
                    Memo memo=(Memo)o;
                    Intent intent=new Intent(BriefingListActivity.this,CreateBriefingActivity.class);
                    intent.putExtra("NOTEPAD_ID",memo.getNotepadId());
                    intent.putExtra("NOTEPAD_CONTENT",memo.getNotepadContent());
                    startActivity(intent);
                }

                @Override
                public void onItemLongClcik(int position, Object o) {
                    // A long press only asks for confirmation; the delete itself happens in
                    // showdeleteDialog's confirm handler.
                    Memo memo=(Memo)o;
                    showdeleteDialog(memo);
                }
            });
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(isRefresh){
            isRefresh=false;
            mCurrentPage=1;
            getBriefingList(true);
        }
    }



    /**
     * Cancel only closes the dialog; confirm sends the delete and closes the dialog at once,
     * without waiting for the server's reply.
     */
    public void  showdeleteDialog(Memo memo){
        final HintDailog dailog=new HintDailog(this);
        dailog.setContent("确认删除该简报?");
        dailog.setNeedOutAnim(false);
        dailog.show();
        dailog.setOnNoBtnClickListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dailog.dismiss();
            }
        });
        dailog.setOnYesBtnClickListener("立即删除", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteBriefing(memo.getNotepadId());
                dailog.dismiss();
            }
        });
    }



    /**
     * On statusCode 1 the whole list is reloaded from page 1 with a loading dialog, so the deleted
     * item disappears and paging starts over; any other code shows statusHint, and errors go to
     * handleException.
     */
    public void deleteBriefing(int notepadId){
        RequestUtils.getInstance().deleteMemo(getTeacherId(),notepadId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG,"deleteBriefing==========="+result.toString());
                JSONObject json_result = null;
                try {
                    json_result = new JSONObject(result);
                    int statusCode = json_result.getInt("statusCode");
                    String statusHint = json_result.getString("statusHint");
                    if (statusCode == 1) {
                        mCurrentPage=1;
                        getBriefingList(true);
                    }else {
                        ToastUtil.toShortToast(getBaseContext(),statusHint);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG,"deleteBriefing-onError==========="+ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Log.d(TAG,"deleteBriefing-onCancelled==========="+cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG,"deleteBriefing-onFinished===========");
            }
        });
    }
}
