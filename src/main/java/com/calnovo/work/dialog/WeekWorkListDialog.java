/*
 * Bottom sheet that lists teachers in a grid and fetches the list again each time it is shown. The
 * request goes through RequestUtils; on a reply with statusCode 1 and a non-null data array, each
 * element becomes a SubJectTeacher and a new TeacherListAdapter is installed. Tapping a cell
 * reports that teacher's id through DialogCallback and closes the sheet; cancel only closes it.
 * The field datas is shared: the request callback fills it and the item listener reads it by
 * position. Errors are only logged or shown as a toast, and the grid changes only on a success
 * that carries data.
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
 * 周工作授权：选择可新建周工作的老师
 */
public class WeekWorkListDialog implements View.OnClickListener {
    /**
     * The fully qualified class name serves as the log tag.
     */
    private final String TAG = this.getClass().getName().toString();
    GridView myGridView;
    TextView mTv_title;
    TeacherListAdapter mAdapter;
    private Context mContext;
    List<SubJectTeacher> datas;
    private Dialog dialog;

    private DialogCallback dialogcallback;

    public WeekWorkListDialog(Context context, WindowManager wm) {
        mContext = context;
        initView();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogAnimationStyle); // 添加动画
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = display.getWidth(); // 宽度
        dialogWindow.setAttributes(lp);
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_teacher_list);
        mTv_title = (TextView) dialog.findViewById(R.id.title);
        mTv_title.setText("选择授权老师");
        myGridView = (GridView) dialog.findViewById(R.id.gridview);
        // A transparent selector hides the grid's default press highlight on cells.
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

    /**
     * 获取可授权的老师列表
     */
    public void getTeacherList() {
        // A new list for each request, so showing the dialog again does not append copies of
        // earlier results.
        datas = new ArrayList<>();
        // The reply arrives after show has returned, so the sheet is visible before the grid is
        // filled.
        RequestUtils.getInstance().getWeekWorkTeacherList(new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "getWeekWorkTeacherList===========" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int statusCode = jsonObject.getInt("statusCode");
                    String statusHint = jsonObject.getString("statusHint");
                    // statusCode 1 counts as success, and any other value shows statusHint as a
                    // toast. isNull is true both for a missing data key and for a JSON null, and
                    // either case leaves the grid untouched.
                    if (statusCode == 1) {
                        if (!jsonObject.isNull("data")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Each element is turned back into text and parsed by fastjson into a
                            // SubJectTeacher. For example, a three-element array gives three
                            // entries and three cells.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                datas.add(JSON.parseObject(jsonArray.getJSONObject(i).toString(), SubJectTeacher.class));
                            }
                            mAdapter = new TeacherListAdapter(mContext, datas);
                            myGridView.setAdapter(mAdapter);
                            myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position indexes datas directly, so tapping cell 2 reports
                                    // datas.get(2).getTeacherId(). The callback must be set before
                                    // then, because it is called unchecked.
                                    dialogcallback.onItemClick(datas.get(position).getTeacherId());
                                    dismiss();
                                }
                            });
                        }
                    } else {
                        ToastUtil.toShortToast(mContext, statusHint);
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing statusCode or statusHint key, ends up here. The
                    // exception is only printed, and no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network failures are only logged; the user sees no message.
                Log.d(TAG, "getWeekWorkTeacherList-onError===========" + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {
                Log.d(TAG, "getWeekWorkTeacherList-onCancelled===========" + e.toString());
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public interface DialogCallback {
        void onItemClick(int teacherId);
    }

    /**
     * 每次显示时重新获取老师列表
     */
    public void show() {
        dialog.show();
        // Runs after dialog.show so the sheet opens at once and the grid fills when the reply
        // arrives.
        getTeacherList();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
