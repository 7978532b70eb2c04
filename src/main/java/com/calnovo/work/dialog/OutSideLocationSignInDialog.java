/*
 * Builds a centered dialog in which the user types a reason and attaches a picture before
 * confirming an off-campus location sign-in. The dialog does no work itself. Tapping the picture
 * asks the host through OnCreatePicListener to supply one, and the host stores the result with
 * setPicPath. Tapping confirm then hands the stored path and the typed reason to
 * OnPermitClickListener. Both listeners must be set before the matching view is tapped, and the
 * confirm button's color and clickability follow whether the reason field is empty.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovo.chat.R;

/**
 * 校外定位签到填写原因
 */

public class OutSideLocationSignInDialog implements View.OnClickListener {
    EditText et_reason;
    public ImageView img_pic;
    TextView tv_cancel;
    TextView tv_confirm;
    /**
     * Set only through setPicPath, it stays null until the host supplies a picture, which makes
     * confirm report onPathError instead of submitting.
     */
    String picPath;

    private Context mContext;
    private Dialog dialog;
    OnCreatePicListener onCreatePicListener;

    public interface OnCreatePicListener {
        void onCreatePic();
    }

    OnPermitClickListener onPermitClickListener;

    public interface OnPermitClickListener {
        /**
         * Receives the stored picture path and the reason text exactly as typed, which may be
         * empty.
         */
        void onPermitClick(String picPath, String reason);
        void onPathError();
    }

    public OutSideLocationSignInDialog(Context context, WindowManager wm) {
        mContext = context;
        // initView must run first because it creates the dialog whose window is configured below.
        initView();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL
                | Gravity.CENTER_VERTICAL);
        dialogWindow.setWindowAnimations(R.style.dialogAnimationStyle); // 添加动画
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is five sixths of the screen, multiplied before dividing so integer math keeps
        // precision; a 1080-pixel display gives 900.
        lp.width = display.getWidth() * 5 / 6; // 宽度
        dialogWindow.setAttributes(lp);
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_outside_location_sign_in);
        et_reason = (EditText) dialog.findViewById(R.id.et_reason);
        img_pic = (ImageView) dialog.findViewById(R.id.img_outside_pic);
        tv_cancel = (TextView) dialog.findViewById(R.id.cancel);
        tv_confirm = (TextView) dialog.findViewById(R.id.permit);
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An emptied reason greys out confirm and marks it unclickable, and any text
                // restores the main color.
                if (s.length() == 0) {
                    tv_confirm.setTextColor(mContext.getResources().getColor(R.color.main_top_bg_alpha));
                    tv_confirm.setClickable(false);
                } else {
                    tv_confirm.setTextColor(mContext.getResources().getColor(R.color.main_top_bg));
                    tv_confirm.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        img_pic.setOnClickListener(this);
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.permit:
                // A missing picture stops here, so the reason is never submitted without a path.
                if (picPath == null) {
                    onPermitClickListener.onPathError();
                } else {
                    onPermitClickListener.onPermitClick(picPath, et_reason.getText().toString());
                }
                break;
            case R.id.img_outside_pic:
                // This only asks for a picture; the host is expected to call setPicPath once it
                // has one.
                onCreatePicListener.onCreatePic();
                break;
            default:
                break;
        }
    }

    public void setOnCreatePicListener(OnCreatePicListener onCreatePicListener) {
        this.onCreatePicListener = onCreatePicListener;
    }

    public void setOnPermitClickListener(OnPermitClickListener onPermitClickListener) {
        this.onPermitClickListener = onPermitClickListener;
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

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
