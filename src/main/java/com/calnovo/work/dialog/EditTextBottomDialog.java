/*
 * Collects a free-text message in a bottom dialog and passes the trimmed message to
 * DialogCallback.onPush on confirm. Four preset phrases can be tapped to append them to the text.
 * The constructor inflates the content view once and wires it in initView. No dialog exists until
 * show, which builds a new AlertDialog around that view each time and docks it at the bottom at
 * full display width. A text watcher enables the confirm label only while the field holds text.
 * hide, dismiss and isShowing act on the dialog from the latest show, so show must run first.
 */
package com.calnovo.work.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.chat.R;
import com.calnovo.work.adapter.BaseRecyclerAdapter;
import com.calnovo.work.adapter.StringAdapter;

import java.util.ArrayList;

public class EditTextBottomDialog implements View.OnClickListener {

    private Context mContext;
    private String title;
    private Dialog dialog;
    View mContentView;
    WindowManager windowManager;
    private DialogCallback dialogcallback;
    EditText editText;
    RecyclerView mRecyclerView;
    TextView tv_no;
    TextView tv_yes;
    TextView tv_title;

    public EditTextBottomDialog(Context context, String title, WindowManager windowManager) {
        this.mContext = context;
        this.title = title;
        this.windowManager = windowManager;
        // Inflating with a null parent gives a detached view that show can hand to each new
        // AlertDialog.
        mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_edittext_bottom, null);
        initView();
    }

    public void initView() {

        editText = (EditText) mContentView.findViewById(R.id.et_content);
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        ArrayList<String> mList = new ArrayList<>();
        // Every preset starts with a two-character prefix, a digit and an enumeration comma, which
        // the item click handler strips before appending.
        mList.add("1、该学生请假了。");
        mList.add("2、由家长送回学校。");
        mList.add("3、到站未见到该学生，已打电话通知家长。");
        mList.add("4、到站未见到该学生，联系了家长，但电话打不通。");

        StringAdapter mAdapter = new StringAdapter();
        mAdapter.setDatas(mList);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, Object obj) {
                // 去掉序号前缀后追加到输入框
                String string = (String) obj;
                // substring(2) drops that prefix, so tapping the second item appends the text
                // after "2、" to whatever is already typed, and repeated taps keep appending.
                String str = editText.getText().toString() + string.substring(2, string.length());
                editText.setText(str);
                editText.setSelection(str.length());
            }
        });

        tv_no = mContentView.findViewById(R.id.tv_no);
        tv_yes = mContentView.findViewById(R.id.tv_yes);
        // The confirm label starts dimmed and unclickable to match the initially empty field.
        tv_yes.setAlpha(0.4f);
        tv_yes.setClickable(false);
        tv_title = mContentView.findViewById(R.id.tv_title);
        tv_title.setText(title);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    tv_yes.setAlpha(0.4f);
                    tv_yes.setClickable(false);
                } else {
                    tv_yes.setAlpha(1.0f);
                    tv_yes.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_no.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        // Setting a click listener on the line above makes the label clickable again, so
        // clickability is reapplied here from the current text length.
        tv_yes.setClickable(editText.getText().length() > 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_no:
                dismiss();
                break;

            case R.id.tv_yes:
                dialogcallback.onPush(editText.getText().toString().trim());
                dismiss();
                break;
        }
    }

    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public void show() {
        // A view can have only one parent, so the content view is detached from the previous
        // show's dialog before it is given to a new one.
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        dialog = new AlertDialog.Builder(mContext)
                .setView(mContentView)
                .show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//以底部显示，且通过下面代码使它横向填充。
        window.setWindowAnimations(R.style.dialogAnimationStyle);//设置动画
        // Clearing the window background leaves only the inflated layout's own background visible.
        window.setBackgroundDrawable(null);//取消窗口背景
        Display d = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕
        window.setAttributes(p); //设置生效
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public interface DialogCallback {
        void onPush(String smg);
    }
}
