/*
 * Shows a weekly meeting's entries for one plan, lets the user browse them by department and then
 * by teacher, and saves edits to the user's own entry. On view creation it reads the plan id from
 * the hosting activity's intent, requests the entries, and groups them by department name in
 * mMeetingMap, with mColumnNameArray holding those names in response order. mCurrentColumnName and
 * mCurrentIndex together locate the displayed bean in that map; both the initial load and the
 * department and teacher dialogs set them before setDataToView fills the form. Pressing push sends
 * the three trimmed text fields for mCurrentMeetingId and, on a success status, copies them into
 * the cached bean so later browsing shows the saved text.
 */
package com.calnovo.work.ui.activity.week_work;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.LoadingDialog;
import com.calnovo.work.bean.MeetingBean;
import com.calnovo.work.ui.fragment.BaseFragment;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class WorkMeetingFragment extends BaseFragment {

    /**
     * These views are filled by ButterKnife.bind in onCreateView; every method below assumes that
     * bind has already run.
     */
    @BindView(R.id.tv_name)
    TextView mTvTeacName;
    @BindView(R.id.tv_column_name)
    TextView mTvColumnName;
    @BindView(R.id.tv_push)
    TextView mTvPush;
    @BindView(R.id.tv_this_week)
    TextView mTvThisWeek;
    @BindView(R.id.et_this_week)
    EditText mEtThisWeek;
    @BindView(R.id.tv_next_week)
    TextView mTvNextWeek;
    @BindView(R.id.et_next_week)
    EditText mEtNextWeek;
    @BindView(R.id.tv_need_talk)
    TextView mTvNeedTalk;
    @BindView(R.id.et_need_talk)
    EditText mEtNeedTalk;

    private LoadingDialog mLoadingDialog;
    /**
     * Maps a department name to its entries in the order the server sent them; list positions are
     * the indexes the teacher dialog returns and mCurrentIndex stores.
     */
    private HashMap<String, List<MeetingBean>> mMeetingMap;
    private String mCurrentColumnName;  //当前老师所在部门
    private int mCurrentMeetingId; //id
    private int mCurrentIndex;  //当前老师索引
    private int mPlanId; //时间
    private String[] mColumnNameArray; //部门数组
    private MeetingBean mCurrentMeetingBean; //当前登录老师数据（HashMap里面也有 这里直接获取）

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_meeting, container, false);
        // Binding must come before initView, which attaches watchers to the bound EditTexts and
        // would otherwise find them null.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        //EditText绑定监听
        mEtThisWeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() == 0) {
                    mTvThisWeek.setVisibility(View.GONE);
                } else {
                    mTvThisWeek.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mEtNextWeek.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() == 0) {
                    mTvNextWeek.setVisibility(View.GONE);
                } else {
                    mTvNextWeek.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mEtNeedTalk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() == 0) {
                    mTvNeedTalk.setVisibility(View.GONE);
                } else {
                    mTvNeedTalk.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // -1 is the fallback when the extra is absent; in that case no request is made and the
        // form stays empty.
        mPlanId = getActivity().getIntent().getIntExtra("WEEK_WORK_ID", -1);  //根据 时间 请求数据
        if (mPlanId != -1) {
            getMeetingContent(mPlanId);
        } else {
            ToastDataException(getContext());
        }

    }

    @OnClick({R.id.tv_column_name, R.id.tv_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_column_name:
                showChooseColumnDialog();
                break;
            case R.id.tv_push:
                // Values are trimmed before sending, and the same trimmed text is later written
                // into the cached bean; notes are always sent as an empty string from this screen.
                String thisWeek = mEtThisWeek.getText().toString().trim();
                String nextWeek = mEtNextWeek.getText().toString().trim();
                String needTalk = mEtNeedTalk.getText().toString().trim();
                updateMeetingContent(mCurrentMeetingId, thisWeek, nextWeek, needTalk,"");
                break;
        }
    }

    //选择部门
    private void showChooseColumnDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("选择部门");
        // The dialog's position i indexes mColumnNameArray, so the choices appear in the order of
        // departments in the response.
        builder.setItems(mColumnNameArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Teacher names are copied in list order, so the position picked in the next
                // dialog is a valid index into that department's list.
                String str[] = new String[mMeetingMap.get(mColumnNameArray[i]).size()]; //老师数据
                //添加数据
                for (int index = 0; index < mMeetingMap.get(mColumnNameArray[i]).size(); index++) {
                    str[index] = mMeetingMap.get(mColumnNameArray[i]).get(index).getTeacherName();
                }
                // The department is passed along rather than stored now, so mCurrentColumnName
                // changes only once a teacher is actually picked.
                showChooseTeacDialog(str, mColumnNameArray[i]);
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //选择老师
    private void showChooseTeacDialog(String[] str, final String columnName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("选择老师");
        builder.setItems(str, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mCurrentIndex = i;
                // Both fields are written together so updateMeetingContent's success handler finds
                // this same bean again.
                mCurrentColumnName = columnName; //回写
                setDataToView(mMeetingMap.get(mCurrentColumnName).get(i));
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void setDataToView(MeetingBean bean) {
        //显示部门和老师
        mTvColumnName.setText(mCurrentColumnName);
        mTvTeacName.setText(bean.getTeacherName());
        //赋值
        if (bean.getSummary() != null) {
            mEtThisWeek.setText(bean.getSummary());
            mEtThisWeek.setSelection(bean.getSummary().length());  //光标移动到最后一行
        } else {
            mEtThisWeek.setText("");
        }
        if (bean.getEssentials() != null) {
            mEtNextWeek.setText(bean.getEssentials());
        } else {
            mEtNextWeek.setText("");
        }
        if (bean.getDiscuss() != null) {
            mEtNeedTalk.setText(bean.getDiscuss());
        } else {
            mEtNeedTalk.setText("");
        }
        // The save request targets this id, so push saves the entry that was last shown.
        mCurrentMeetingId = bean.getMeetingId();
        //判断如果是当前老师 就可以更改文档
        if (bean.getTeacherId() == getTeacherId()) {
            mEtThisWeek.requestFocus();//获取焦点
            mEtThisWeek.setFocusableInTouchMode(true);
            mEtThisWeek.setFocusable(true);
            mEtNextWeek.setFocusable(true);
            mEtNextWeek.setFocusableInTouchMode(true);
            mEtNeedTalk.setFocusable(true);
            mEtNeedTalk.setFocusableInTouchMode(true);
            mTvPush.setVisibility(View.VISIBLE);
        } else {
            mEtThisWeek.setFocusable(false);
            mEtThisWeek.setFocusableInTouchMode(false);
            mEtNextWeek.setFocusable(false);
            mEtNextWeek.setFocusableInTouchMode(false);
            mEtNeedTalk.setFocusable(false);
            mEtNeedTalk.setFocusableInTouchMode(false);
            mTvPush.setVisibility(View.GONE);
        }
    }

    //获取周例会
    public void getMeetingContent(final int planId) {
        // The map is created once and reused, so a later load replaces the lists for department
        // names it sees again rather than starting from an empty map.
        if (mMeetingMap == null) {
            mMeetingMap = new HashMap<>();
        }
        // A loading dialog still showing is closed before the reference is replaced, so the
        // callbacks dismiss whichever dialog is current.
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(getContext(), "加载中");
        mLoadingDialog.show();
        RequestUtils.getInstance().getMeetingContent(planId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "getMeetingContent===========date:" + planId + "----" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    if (statusCode == 1) {
                        if (!object.isNull("data")) {
                            JSONArray dataArray = object.getJSONArray("data");
                            // Only named departments fill the array; an entry whose department name
                            // is null is left out of both the array and the map.
                            mColumnNameArray = new String[dataArray.length()];
                            // count tracks how many names were kept, e.g. three entries with one
                            // null name give count 2, and the array is cut to length 2 after the
                            // loop.
                            int count = 0;
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObJ = dataArray.getJSONObject(i);
                                if (!dataObJ.isNull("columnName")) {
                                    String columnName = dataObJ.getString("columnName"); //部门名字
                                    mColumnNameArray[count++] = columnName;
                                    JSONArray dataArr = dataObJ.getJSONArray("meetingList");
                                    List<MeetingBean> beanList = new ArrayList<>();
                                    for (int j = 0; j < dataArr.length(); j++) {
                                        JSONObject obj = dataArr.getJSONObject(j);
                                        MeetingBean bean = com.alibaba.fastjson.JSONObject.parseObject(obj.toString(), MeetingBean.class); //转化成实体类
                                        // Only the first entry whose teacher id matches the user
                                        // is taken, because mCurrentMeetingBean stays non-null
                                        // afterwards; j is its index within this department's
                                        // list.
                                        if (bean.getTeacherId() == getTeacherId() && mCurrentMeetingBean == null) {  //获取当前用户
                                            mCurrentMeetingBean = bean;
                                            mCurrentColumnName = columnName;
                                            mCurrentIndex = j;
                                        }
                                        beanList.add(bean);
                                    }
                                    mMeetingMap.put(columnName, beanList);
                                }
                            }
                            mColumnNameArray = Arrays.copyOf(mColumnNameArray, count);
                            //打开第一个部门
                            if (mCurrentColumnName == null && mColumnNameArray.length > 0) {
                                mCurrentColumnName = mColumnNameArray[0];
                            }
                            // Without an own entry, the first entry of the current department is
                            // shown and mCurrentIndex keeps its earlier value, 0 on a first load,
                            // which matches that entry; an empty department shows nothing.
                            if (mCurrentMeetingBean != null) { //有显示自己的信息
                                setDataToView(mCurrentMeetingBean);
                            } else if (mCurrentColumnName != null && !mMeetingMap.get(mCurrentColumnName).isEmpty()) {
                                setDataToView(mMeetingMap.get(mCurrentColumnName).get(0));
                            }
                        }
                    } else {
                        // A status other than 1 only shows the server's hint; the form keeps
                        // whatever it showed before.
                        ToastUtil.toShortToast(getContext(), statusHint);
                    }
                } catch (JSONException e) {
                    // A malformed response is only logged, so the map and form stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "getMeetingContent-onError===========" + ex.toString());
                handleException(ex);
                mLoadingDialog.dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "getMeetingContent-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "getMeetingContent-onFinished===========");
                // Runs after success or error, so the loading dialog closes in both cases.
                mLoadingDialog.dismiss();
            }
        });
    }

    //上传周例会
    public void updateMeetingContent(int meetingId, final String summary, final String essentials, final String discuss, final String notes) {
        // Same dialog handover as in getMeetingContent, so the callbacks below dismiss the saving
        // dialog.
        if (mLoadingDialog != null && !mLoadingDialog.isDismiss()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = new LoadingDialog(getContext(), "正在保存");
        mLoadingDialog.show();
        // The user's own teacher id is sent together with the meeting id of the entry on screen.
        RequestUtils.getInstance().updateMeetingContent(getTeacherId(), meetingId, summary, essentials, discuss, notes,new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.d("BaseFragment", "updateMeetingContent===========result:" + result.toString());
                try {
                    JSONObject object = new JSONObject(result);
                    int statusCode = object.getInt("statusCode");
                    String statusHint = object.getString("statusHint");
                    // The server's hint is shown for every parsed response, whether or not the
                    // save succeeded.
                    ToastUtil.toShortToast(getContext(), statusHint);
                    if (statusCode == 1) {
                        // The cached bean is found through mCurrentColumnName and mCurrentIndex as
                        // they stand when the response arrives; updating it lets the dialogs show
                        // the saved text without another load.
                        List<MeetingBean> list = mMeetingMap.get(mCurrentColumnName);
                        MeetingBean bean = list.get(mCurrentIndex);
                        bean.setSummary(summary);
                        bean.setEssentials(essentials);
                        bean.setDiscuss(discuss);
                        bean.setNotes(notes);
                        mMeetingMap.put(mCurrentColumnName, list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.d("BaseFragment", "updateMeetingContent-onError===========" + ex.toString());
                handleException(ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                Log.d("BaseFragment", "updateMeetingContent-onCancelled===========" + cex.toString());
            }

            @Override
            public void onFinished() {
                Log.d("BaseFragment", "updateMeetingContent-onFinished===========");
                mLoadingDialog.dismiss();
            }
        });
    }

}
