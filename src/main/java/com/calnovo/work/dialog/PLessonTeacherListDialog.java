/*
 * Shows a full-width dialog at the bottom of the screen listing teachers for one grade and
 * subject, from which the user picks a lesson-preparation teacher. Each show call opens the dialog
 * and then requests the list over the network with the ids given to the constructor. The reply's
 * data array is parsed into SubJectTeacher objects and shown in the grid through a new
 * TeacherListAdapter. A tap on a row passes that teacher's id as a string to DialogCallback and
 * closes the dialog, so the callback must be set before a row can be tapped.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.calnovo.chat.R;
import com.calnovo.work.adapter.TeacherListAdapter;
import com.calnovo.work.bean.SubJectTeacher;
import com.calnovo.work.utils.RequestUtils;
import com.calnovo.work.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 添加备课老师
 */

public class PLessonTeacherListDialog implements View.OnClickListener {
    /**
     * The log tag is the runtime class's fully qualified name.
     */
    private final String TAG = this.getClass().getName().toString();
    GridView myGridView;
    TextView mTv_title;
    TeacherListAdapter mAdapter;
    private Context mContext;
    List<SubJectTeacher> datas;
    private Dialog dialog;
    private String mGradeId;
    private String mSubjectId;


    private DialogCallback dialogcallback;

    /**
     * Set true when a successful reply carries a null data field, and false once a list has been
     * shown.
     */
    boolean isDataNull = false;

    public PLessonTeacherListDialog(Context context, WindowManager wm, String grade_id, String subject_id) {
        mContext = context;
        mGradeId = grade_id;
        mSubjectId = subject_id;
        initView();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnimationStyle); // 添加动画
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = display.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
    }

    String mChooseTeacherId;

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_teacher_list);
        ButterKnife.bind(dialog);
        mTv_title = (TextView) dialog.findViewById(R.id.title);
        mTv_title.setText("选择备课老师");
        myGridView = (GridView) dialog.findViewById(R.id.gridview);
        // A transparent selector stops the grid drawing its default highlight behind a tapped
        // item.
        myGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.cancle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    public void getTeacherList(String grade_id, String subject_id) {
        // Empties the previous list and refreshes any existing adapter so stale teachers disappear
        // while the new request is in flight; a fresh list then receives this request's results.
        if (datas != null) {
            datas.clear();
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
        datas = new ArrayList<>();
        RequestUtils.getInstance().getTeacherList(grade_id, subject_id, new
                Callback.CommonCallback<String>() {

                    @Override
                    public void onSuccess(String s) {
                        Log.d(TAG, "getTeacherList===========" + s.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int statusCode = jsonObject.getInt("statusCode");
                            String statusHint = jsonObject.getString("statusHint");
                            // Only status code 1 is treated as success; any other code shows the
                            // server's statusHint as a toast and leaves the grid as it is.
                            if (statusCode == 1) {
                                // A null data field only records isDataNull and leaves the grid as
                                // it is.
                                if (!jsonObject.isNull("data")) {
                                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                                    myGridView.setVisibility(View.VISIBLE);
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        // Each array element is converted back to text and parsed
                                        // by fastjson into a SubJectTeacher.
                                        SubJectTeacher stt = JSON.parseObject(jsonArray.getJSONObject(i).toString(), SubJectTeacher.class);
                                        datas.add(stt);

                                    }
                                    Log.d(TAG, "datas:" + datas.size());
                                    // A new adapter is built for every successful reply rather
                                    // than reusing the previous one.
                                    mAdapter = new TeacherListAdapter(mContext, datas);
                                    myGridView.setAdapter(mAdapter);
                                    mAdapter.notifyDataSetChanged();
                                    myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // The teacher id is concatenated with an empty string
                                            // to turn it into the String the callback expects;
                                            // position indexes the list this reply filled.
                                            mChooseTeacherId = datas.get(position).getTeacherId() + "";

                                            dialogcallback.onItemClick(mChooseTeacherId);

                                            dismiss();
                                        }
                                    });
                                    isDataNull = false;
                                } else {
                                    isDataNull = true;
                                }
                            } else {
                                ToastUtil.toShortToast(mContext, statusHint);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        // Network errors and cancellation are only logged, so the user sees the
                        // dialog without a list.
                        Log.d(TAG, "getTeacherList-onError===========" + throwable.toString());
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                        Log.d(TAG, "getTeacherList-onCancelled===========" + e.toString());
                    }

                    @Override
                    public void onFinished() {
                        Log.d(TAG, "getTeacherList-onFinished===========");
                    }
                });
    }

    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public interface DialogCallback {
        void onItemClick(String teacherId);
    }

    public void show() {
        dialog.show();
        // The list is requested after the dialog is shown, so every show triggers a fresh request
        // with the constructor's grade and subject ids.
        getTeacherList(mGradeId, mSubjectId);
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
