/*
 * Shows a centered text-input dialog for entering a name, and passes the trimmed name to
 * DialogCallback.onCreateFolder when the create label is tapped. The constructor stores the create
 * label text and the initial field text, builds the views in initView, then sizes the window to
 * five sixths of the display width. A text watcher keeps the isWrite flag and the create label
 * color in step with whether the field is empty, and onClick only submits while isWrite is true.
 * show opens the dialog and, after a short delay, focuses the field and raises the soft keyboard.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovo.chat.R;

public class CreateFolderDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    private String str;
    private String defaultStr;
    private DialogCallback dialogcallback;
    EditText editText;
    TextView tv_create;
    TextView tv_Title;
    String titleStr;

    /**
     * Starts true because initView fills the field before the watcher is attached, so the initial
     * text never reaches onTextChanged.
     */
    boolean isWrite = true;

    public CreateFolderDialog(Context context, WindowManager windowManager, String str, String defaultStr) {
        this.mContext = context;
        this.str = str;
        this.defaultStr = defaultStr;
        initView();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//居中显示
        window.setWindowAnimations(R.style.dialogAnimationStyle);//设置动画
        Display d = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Multiplying before dividing keeps integer precision: a 1080-pixel display gives 1080 * 5
        // / 6 = 900 pixels.
        p.width = d.getWidth() * 5 / 6; //宽度设置为屏幕的5/6
        window.setAttributes(p); //设置生效
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_create_file);
        editText = (EditText) dialog.findViewById(R.id.et_create_folder);
        tv_create = (TextView) dialog.findViewById(R.id.tv_create);
        tv_Title = dialog.findViewById(butterknife.R.id.title);
        tv_create.setText(str);
        editText.setText(defaultStr);
        // defaultStr must be non-null here, and selecting at its length puts the cursor after the
        // preset text.
        editText.setSelection(defaultStr.length());
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field blocks submission and switches the create label to the alpha
                // color variant as a visual cue.
                if (s.length() == 0) {
                    isWrite = false;
                    tv_create.setTextColor(mContext.getResources().getColor(R.color.main_top_bg_alpha));
                } else {
                    isWrite = true;
                    tv_create.setTextColor(mContext.getResources().getColor(R.color.main_top_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_create.setOnClickListener(this);
        dialog.findViewById(R.id.tv_cancle).setOnClickListener(this);
    }

    public void setDefaultStr(String defaultStr) {
        this.defaultStr = defaultStr;
        // Unlike initView, this setText runs after the watcher is attached, so isWrite and the
        // label color are updated to match the new text.
        editText.setText(defaultStr);
        editText.setSelection(defaultStr.length());
    }

    public void setTitleStr(String title) {
        this.titleStr = title;
        tv_Title.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create:
                if (isWrite) {
                    dialogcallback.onCreateFolder(editText.getText().toString().trim());
                    dismiss();
                }
                break;

            case R.id.tv_cancle:
                dismiss();
                break;
        }
    }

    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public void show() {

        dialog.show();
        // The 200 ms delay means focus and the keyboard request come after the dialog window has
        // had time to appear.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //执行弹出后的动作
                if(editText!=null) {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editText, 0);
                }
            }
        }, 200);
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface DialogCallback {
        void onCreateFolder(String name);
    }
}
