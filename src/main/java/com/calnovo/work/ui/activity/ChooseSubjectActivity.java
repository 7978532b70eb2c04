/*
 * Lets the teacher pick one or more homework subjects and returns them to the caller as a JSON
 * string. onCreate sets up the list, then getHwSubjectList fetches the teacher's subjects and,
 * inside its success callback, fills mList, builds the adapter and installs the item-click
 * listener that toggles entries in mChooseList. Once one subject is picked, later picks must share
 * its subject name. Confirm serializes mChooseList with fastjson and finishes with
 * HOMEWORK_SUBJECT_RESULT_CODE; back finishes without setting a result.
 */
package com.calnovo.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.HwSubjectAdapter;
import com.calnovo.work.bean.HomeworkSubject;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;
import com.calnovo.work.widget.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class ChooseSubjectActivity extends BaseActivity{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created only after a successful response with data, so it stays null until the network call
     * returns.
     */
    HwSubjectAdapter mAdapter;
    ArrayList<HomeworkSubject> mList;//科目列表
    /**
     * Holds the same HomeworkSubject objects that are in mList, so the isChoose flag set on a
     * picked item is what the adapter redraws.
     */
    List<HomeworkSubject> mChooseList;//选择的科目集合

    /**
     * Passed to setResult as the result code in place of RESULT_OK, so the caller must compare
     * against this value when the result comes back.
     */
    public static final int HOMEWORK_SUBJECT_RESULT_CODE = 10003;
    /**
     * Intent extra key under which the selected subjects travel as a JSON array string.
     */
    public static final String HOMEWORK_SUBJECT = "HOMEWORK_SUBJECT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_subject_list, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(2, false);
        mRecyclerView.addItemDecoration(itemDecoration);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        mRecyclerView.setItemAnimator(animator);

        // The request is asynchronous, and the click listener is only installed in its success
        // callback. So mChooseList, created on the next line, already exists before any item can
        // be tapped.
        getHwSubjectList();

        mChooseList = new ArrayList<>();
    }

    @OnClick({R.id.back,R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.tv_confirm://确定
                // An empty selection serializes to "[]", so the caller still receives a result
                // with this extra.
                String string = JSONArray.toJSON(mChooseList).toString();
                Intent intent = new Intent();
                intent.putExtra(HOMEWORK_SUBJECT, string);
                setResult(HOMEWORK_SUBJECT_RESULT_CODE,intent);
                finish();
                break;
        }
    }

    public void getHwSubjectList(){
        // The old list is emptied and then replaced by a new instance; the callback below fills
        // the new one.
        if (mList != null) {
            mList.clear();
        }
        mList = new ArrayList<>();
        RequestUtils.getInstance().getHwSubjectList(getTeacherId(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "getHwSubjectList===========" + response.toString());
                try {
                    JSONObject object = new JSONObject(response);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // Only statusCode 1 counts as success; any other code shows statusHint as a
                    // toast. A null or missing data field leaves mList empty and sets no adapter.
                    if (statusCode == 1){
                        if (!object.isNull("data")) {
                            org.json.JSONArray jsonArray = object.getJSONArray("data");
                            // The org.json array is turned back into text so fastjson can map each
                            // element onto a HomeworkSubject.
                            List<HomeworkSubject> list = JSONArray.parseArray(jsonArray.toString(), HomeworkSubject.class);
                            mList.addAll(list);

                            // A new adapter and listener are built on each successful load,
                            // replacing any earlier ones on the RecyclerView.
                            mAdapter = new HwSubjectAdapter();
                            mAdapter.addDatas(mList);
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, Object object) {
                                    HomeworkSubject homeworkSubject = (HomeworkSubject) object;
                                    boolean b = homeworkSubject.isChoose();
                                    // Tapping an item that is both flagged and in the selection
                                    // unchecks it and removes it.
                                    if (b && mChooseList.contains(homeworkSubject)) {//取消选择
                                        mChooseList.remove(homeworkSubject);
                                        homeworkSubject.setChoose(false);
                                        mAdapter.notifyDataSetChanged();
                                    } else {//选择
                                        // With a non-empty selection, the tapped subject is
                                        // accepted only if its name equals the name of a subject
                                        // already chosen. Example: with "Math" chosen, tapping
                                        // another "Math" entry adds it, while tapping "English"
                                        // leaves the selection unchanged and shows the toast.
                                        if (mChooseList.size()>0){
                                            for(int i=0;i<mChooseList.size();i++){
                                                String name = mChooseList.get(i).getSubjectName();
                                                if (homeworkSubject.getSubjectName().equals(name)) {
                                                    homeworkSubject.setChoose(true);
                                                    mChooseList.add(homeworkSubject);
                                                    break;
                                                }
                                            }
                                            // contains tells whether the loop above accepted the
                                            // item, because the loop adds it only on a name match.
                                            if (mChooseList.contains(homeworkSubject)) {
                                                mAdapter.notifyDataSetChanged();
                                            } else {//不是一个科目
                                                ToastUtil.toShortToast(getBaseContext(), "只能选择相同科目。");
                                            }
                                        } else{
                                            // The first pick is always accepted and fixes the
                                            // subject name that later picks must match.
                                            homeworkSubject.setChoose(true);
                                            mChooseList.add(homeworkSubject);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        ToastUtil.toShortToast(ChooseSubjectActivity.this.getBaseContext(), statusHint);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The failure is logged and passed to handleException. No adapter is set, so
                // confirming then returns an empty selection.
                Log.d(TAG, "getHwSubjectList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getHwSubjectList-onCancelled===========" + cex.toString());

            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getHwSubjectList-onFinished===========");
            }
        });
    }

}
