/*
 * Hosts a TeachFragment and lets the user restrict it to one school term chosen from a dialog. On
 * creation, it starts an asynchronous request for the term list and attaches a new fragment or
 * reuses a restored one. The request fills two parallel lists, term objects and their display
 * names, with an all-terms entry first. Picking a dialog row uses that index into the term list,
 * sets the title text, and passes the chosen year and term ids to the fragment.
 */
package com.calnovo.work.ui.activity.teacher_talk;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.calnovo.chat.R;
import com.calnovo.work.bean.SchoolTerm;
import com.calnovo.work.ui.activity.BaseActivity;
import com.calnovo.work.ui.fragment.TeachFragment;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 按学期选择主页Activity
 */
public class TeachListByTermActivity extends BaseActivity {
    /**
     * Names shown in the dialog, in the same order as mTermList, so a row index picks the matching
     * term.
     */
    List<String> mTermNameList;
    /**
     * Terms from the server, preceded by a synthetic entry at index 0. The list is empty until the
     * request succeeds.
     */
    List<SchoolTerm> mTermList;

    TeachFragment mTeachFragment;

    @BindView(R.id.tv_choose_term)
    TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAndStatusBar(this, R.layout.activity_teach_list_by_term, R.color.top_bar_bg);
        initView();
    }


    private void initView() {
        // Returns before any data arrives, so the fragment is set up while the request is still in
        // flight.
        getTermList();

        // A recreated activity reuses the restored fragment instead of adding another.
        mTeachFragment = (TeachFragment) getSupportFragmentManager().findFragmentById(R.id.fl_teach);
        if (mTeachFragment == null) {
            mTeachFragment = new TeachFragment();

            getSupportFragmentManager().beginTransaction().add(R.id.fl_teach, mTeachFragment).show(mTeachFragment).commit();
        }
        // Applied whether the fragment was just added or restored.
        mTeachFragment.setIsAllBtnVisible(false);
    }

    @OnClick({R.id.back, R.id.tv_choose_term})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_choose_term:
                showChooseTermDialog();
                break;
        }

    }

    private void showChooseTermDialog() {
        // If the request has not succeeded yet, both lists are empty and the dialog shows no rows.
        String[] strings = mTermNameList.toArray(new String[mTermNameList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择学期");

        builder.setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Example: with server terms A and B, the lists are [all, A, B]. Tapping row 0
                // passes -1, -1 to setTerm, and row 2 passes B's ids.
                SchoolTerm term = mTermList.get(i);
                String termName = term.getTremName();
                mTvTitle.setText(termName);

                mTeachFragment.setTerm(term.getSchoolYearId(), term.getTermId());
            }
        });
        builder.show();
    }

    /**
     * 获取学期列表
     */
    public void getTermList() {
        // Both lists start empty on each call, so a pending or failed request leaves the dialog
        // with no rows.
        mTermList = new ArrayList<>();
        mTermNameList = new ArrayList<>();
        RequestUtils.getInstance().getTermList(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "getTermList=======result:" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // Only statusCode 1 counts as success. Any other code shows the server's
                    // statusHint as a toast.
                    if (statusCode == 1) {
                        if (!(object.isNull("data"))) {
                            List<SchoolTerm> termList = JSONArray.parseArray(object.getJSONArray("data").toString(), SchoolTerm.class);

                            // Prepended before the server terms with year and term ids of -1,
                            // which setTerm receives when row 0 is picked.
                            mTermList.add(new SchoolTerm(-1,-1,"全部学期"));
                            mTermList.addAll(termList);
                            for (SchoolTerm t : mTermList) {
                                mTermNameList.add(t.getTremName());
                            }
                        } else {
                            ToastDataException(getBaseContext());
                        }
                    } else {
                        ToastUtil.toShortToast(getBaseContext(), statusHint);
                    }

                } catch (JSONException e) {
                    // A malformed response is only logged, and the lists keep whatever they held.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d(TAG, "getTermList-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d(TAG, "getTermList-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d(TAG, "getTermList-onFinished===========");
            }
        });
    }
}
