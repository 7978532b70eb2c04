/*
 * Wraps an Android Dialog that slides up from the bottom at the display's full width and offers
 * two sources. The chosen source is reported through DialogCallback. The constructor runs initView
 * first, because the window adjustments that follow need dialog to exist. Tapping either source
 * calls the callback and then closes the dialog; cancel and a touch outside only close it.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calnovo.chat.R;

/**
 * 底部弹框：选择打印文件的来源（云空间或本地），结果经 DialogCallback 回调。
 */
public class ChooseFileDialog implements View.OnClickListener {

    TextView mTvInternet;
    TextView mTvLocal;

    private Context mContext;
    private Dialog dialog;
    private DialogCallback dialogcallback;

    /**
     * Gravity, animation and width are applied to the window of the dialog that initView has just
     * built.
     */
    public ChooseFileDialog(Context context, WindowManager windowManager) {
        mContext = context;
        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);//设置窗口弹出动画
        Display d = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        // Only the width is overridden, to the display's pixel width; the height stays as the
        // window already had it.
        p.width = d.getWidth();    //宽度设置
        window.setAttributes(p);     //设置生效
    }

    /**
     * Calling this again creates a new Dialog, which drops the gravity, animation and width that
     * the constructor set.
     */
    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_choose_file);
        mTvInternet = dialog.findViewById(R.id.choose_first);
        mTvLocal = dialog.findViewById(R.id.choose_second);
        mTvInternet.setOnClickListener(this);
        mTvLocal.setOnClickListener(this);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);
    }

    /**
     * Must be set before the user taps a source, because onClick calls the callback without a null
     * check.
     */
    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, so the receiver handles the choice while the dialog is
        // still showing.
        switch (v.getId()) {
            case R.id.choose_first:
                dialogcallback.onInternet();
                dismiss();
                break;

            case R.id.choose_second:
                dialogcallback.onLocal();
                dismiss();
                break;

            case R.id.cancle:
                dismiss();
                break;
        }
    }

    public interface DialogCallback {

        void onInternet();

        void onLocal();
    }
}
