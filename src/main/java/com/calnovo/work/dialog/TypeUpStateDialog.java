/*
 * Bottom sheet that offers two status choices and a cancel action, reported through
 * DialogCallback. The constructor stores mIsOne, builds the dialog in initView and stretches its
 * window to the full display width. A tap on a choice calls the matching callback method and then
 * dismisses. Cancel and taps outside just close it.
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

public class TypeUpStateDialog implements View.OnClickListener {

    TextView mTvFirst;
    TextView mTvSecond;
    TextView mTvTitle;

    private Context mContext;
    private Dialog dialog;

    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    private DialogCallback dialogcallback;

    boolean mIsOne;

    public TypeUpStateDialog(Context context, WindowManager windowManager, boolean isOne) {
        mContext = context;
        // mIsOne must be set before initView, which reads it.
        mIsOne = isOne;
        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnimationStyle);//设置窗口弹出动画
        Display d = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置
        window.setAttributes(p);     //设置生效
    }


    public void initView() {

        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_type_up_state);
        mTvFirst = dialog.findViewById(R.id.choose_first);
        mTvSecond = dialog.findViewById(R.id.choose_second);
        mTvTitle = dialog.findViewById(butterknife.R.id.title);
        mTvTitle.setText("修改为以下状态");

        mTvFirst.setText("待提取");
        mTvSecond.setText("已结束");

        // When mIsOne is true, the first choice is hidden and gets no listener, so onFinish can
        // never be called.
        if (mIsOne) {
            mTvFirst.setVisibility(View.GONE);
        } else {
            mTvFirst.setVisibility(View.VISIBLE);
            mTvFirst.setOnClickListener(this);
        }

        mTvSecond.setOnClickListener(this);

        dialog.findViewById(R.id.cancle).setOnClickListener(this);


    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_first:
                // The callback must be set before either choice is tapped, since it is called
                // without a null check.
                dialogcallback.onFinish();
                dismiss();
                break;

            case R.id.choose_second:
                dialogcallback.onEnd();
                dismiss();
                break;

            case R.id.cancle:
                dismiss();
                break;

        }
    }

    /**
     * onFinish answers the first choice and onEnd the second; neither is called on cancel or an
     * outside tap.
     */
    public interface DialogCallback {

        void onFinish();

        void onEnd();

    }
}
