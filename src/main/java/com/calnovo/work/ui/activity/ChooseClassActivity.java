/*
 * Lets the user pick one class from the school's grades and returns it to the caller through
 * setResult. getClassList fills mGradeList from the server and hands it to the adapter. Tapping a
 * grade row toggles whether it is expanded, and tapping a class row goes to onClassChosen.
 * Depending on the launch flags read in initView, onClassChosen either returns at once or first
 * asks for an inspection target or a score. Each completed choice ends in back, which sets result
 * code 1012 and finishes.
 */
package com.calnovo.work.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.adapter.ChooseClassAdapter;
import com.calnovo.work.bean.GradeBean;
import com.calnovo.work.dialog.OndutyMsgDialog;
import com.calnovo.work.listener.ViewItemClickListener;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 选择班级：按年级展开全校班级，点选一个班级后以结果码 1012 返回 CLASS_NUM、CLASS_NAME。
 * IS_CHOOSE_TYPE 时再选巡堂对象（TARGET_TYPE 1 学生，2 任课老师），
 * IS_CHOOSE_SCORE 时再输入分数（SCORE_TYPE 1 加分，2 扣分，SCORE）。
 */
public class ChooseClassActivity extends BaseActivity {

    public static final String IS_SINGLE_CHOOSE = "IS_SINGLE_CHOOSE";
    public static final String IS_CHOOSE_TYPE = "IS_CHOOSE_TYPE";
    public static final String IS_CHOOSE_SCORE = "IS_CHOOSE_SCORE";

    public static final String CLASS_NUM = "CLASS_NUM";
    public static final String CLASS_NAME = "CLASS_NAME";
    public static final String TARGET_TYPE = "TARGET_TYPE";
    public static final String SCORE_TYPE = "SCORE_TYPE";
    public static final String SCORE = "SCORE";

    //与调用方 onActivityResult 约定的结果码
    public static final int CHOOSE_CLASS_RESULT_CODE = 1012;

    RecyclerView mRecyclerView;
    ChooseClassAdapter mAdapter;
    ArrayList<GradeBean> mGradeList = new ArrayList<>();
    LoadingDialog mLoadingDialog;

    private boolean isChooseType;//是否选择巡堂班级类型
    private boolean isChooseScore;//是否填写分数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_choose_class, R.color.top_bar_bg);
        initView();
    }

    private void initView() {
        // Read once at start; if both flags are true, the target-type choice wins because
        // onClassChosen tests it first.
        isChooseType = getIntent().getBooleanExtra(IS_CHOOSE_TYPE, false);
        isChooseScore = getIntent().getBooleanExtra(IS_CHOOSE_SCORE, false);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving here sets no result, so the caller gets the default cancelled code
                // rather than 1012.
                finish();
            }
        });
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChooseClassAdapter();
        //调用方都传 IS_SINGLE_CHOOSE，只选一个班级
        mAdapter.setSingleChoose(true);
        mAdapter.setOnOpenClickListener(new ChooseClassAdapter.OnOpenClickListener() {
            @Override
            public void onOpenRecyclerViewClick(GradeBean data) {
                // Flips the grade's open state in place and redraws the whole list; the data is
                // not reloaded.
                data.setOpening(!data.isOpening());
                mAdapter.notifyDataSetChanged();
            }
        });
        mAdapter.setViewItemClickListener(new ViewItemClickListener() {
            @Override
            public void click(int position, Object data) {
                // The cast relies on the adapter reporting class rows with a
                // GradeBean.ClassListBean payload.
                onClassChosen((GradeBean.ClassListBean) data);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        getClassList();
    }

    private void onClassChosen(final GradeBean.ClassListBean classBean) {
        // Final so the dialog callbacks below can add their extras to the same intent that already
        // carries the class number and name.
        final Intent intent = new Intent();
        intent.putExtra(CLASS_NUM, classBean.getClassNum());
        intent.putExtra(CLASS_NAME, classBean.getClassName());
        if (isChooseType) {
            //巡堂对象：1 学生，2 任课老师
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(classBean.getClassName());
            builder.setItems(new String[]{"学生", "任课老师"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The item index is zero-based, so adding one gives the codes: index 0 "学生"
                    // returns 1 and index 1 "任课老师" returns 2.
                    intent.putExtra(TARGET_TYPE, i + 1);
                    back(intent);
                }
            });
            builder.show();
        } else if (isChooseScore) {
            OndutyMsgDialog dialog = new OndutyMsgDialog(this, getWindowManager());
            dialog.setDialogCallback(new OndutyMsgDialog.DialogCallback() {
                @Override
                public void onScore(String score, int type) {
                    try {
                        // Non-numeric input such as "abc" or "" shows a prompt and returns before
                        // back, so the activity stays open with no result set.
                        intent.putExtra(SCORE, Integer.parseInt(score));
                    } catch (NumberFormatException e) {
                        ToastUtil.toShortToast(getBaseContext(), "请输入分数");
                        return;
                    }
                    // The add/deduct type from the dialog is stored only after the score has
                    // parsed.
                    intent.putExtra(SCORE_TYPE, type);
                    back(intent);
                }
            });
            dialog.show();
        } else {
            back(intent);
        }
    }

    private void back(Intent intent) {
        // A custom result code rather than RESULT_OK, so callers must compare against
        // CHOOSE_CLASS_RESULT_CODE.
        setResult(CHOOSE_CLASS_RESULT_CODE, intent);
        finish();
    }

    //全校的年级与班级
    private void getClassList() {
        mLoadingDialog = new LoadingDialog(this, "加载中");
        mLoadingDialog.show();
        RequestUtils.getInstance().getClassList(getTeacherId(), true, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getClassList===========" + result);
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("statusCode") == 1) {
                        // Clearing before adding means a successful reply fully replaces the list,
                        // and a null "data" leaves it empty.
                        mGradeList.clear();
                        if (!json.isNull("data")) {
                            List<GradeBean> list = JSONArray.parseArray(json.getJSONArray("data").toString(), GradeBean.class);
                            mGradeList.addAll(list);
                        }
                        mAdapter.setDatas(mGradeList);
                    } else {
                        // On a non-1 status the previous list stays as it was and only the hint is
                        // shown.
                        ToastUtil.toShortToast(getBaseContext(), json.getString("statusHint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getClassList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Dismissed in onFinished so the dialog closes after success, error or cancel
                // alike.
                mLoadingDialog.dismiss();
            }
        });
    }
}
