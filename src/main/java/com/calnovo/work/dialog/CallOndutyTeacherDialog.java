/*
 * Shows a centered dialog with a person's circular avatar, name and phone number, and hands that
 * number to a DialogCallback. The constructor stores name, number and image path before calling
 * initView, because initView reads them to fill the text and load the image; the window is then
 * sized after the Dialog exists. The call button reports onCall and leaves the dialog open, while
 * the other button reports onCopy and then dismisses.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calnovo.chat.DemoApplication;
import com.calnovo.chat.R;

public class CallOndutyTeacherDialog implements View.OnClickListener {
    private Dialog dialog;
    private Context mContext;
    private DialogCallback dialogcallback;
    ImageView img;
    TextView tv_name, tv_call;
    private String name;
    private String phoneNum;
    private String img_path;

    public CallOndutyTeacherDialog(Context c, WindowManager manager, String name, String phoneNum, String img_path) {
        this.mContext = c;
        this.name = name;
        this.phoneNum = phoneNum;
        this.img_path = img_path;

        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimationStyle);
        Display display = manager.getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // Integer arithmetic: on a 1080 px display, 1080 * 5 / 6 gives a 900 px wide dialog.
        p.width = display.getWidth() * 5 / 6; //宽度为屏幕宽度的5/6
        window.setAttributes(p);
    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog1);
        dialog.setCanceledOnTouchOutside(true);/* 外部是否可以点击dissmiss */
        dialog.setContentView(R.layout.dialog_call_onduty_teacher);

        img = dialog.findViewById(R.id.img);
        tv_name = dialog.findViewById(R.id.name_and_phone);
        // Name and number are shown on two lines, joined by a newline.
        tv_name.setText(name + "\n" + phoneNum);

        // The image address is the application's system path prefix joined directly to img_path;
        // Glide crops the result to a circle and shows the default round avatar both while loading
        // and when loading fails.
        Glide.with(mContext).load(DemoApplication.getSystemPath() + img_path)
                .apply(new RequestOptions()
                        .transform(new CircleCrop())
                        .error(R.drawable.default_avatar_circle)
                        .placeholder(R.drawable.default_avatar_circle))
                .into(img);

        dialog.findViewById(R.id.tv_cancle).setOnClickListener(this);
        dialog.findViewById(R.id.tv_call).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // A callback must be set before either button is tapped, since both cases call it
        // directly; tv_call keeps the dialog showing after onCall, so the caller decides when to
        // close it.
        switch (v.getId()) {
            case R.id.tv_call:
                dialogcallback.onCall(phoneNum);
                break;
            case R.id.tv_cancle:
                dialogcallback.onCopy(phoneNum);
                dismiss();
                break;
        }
    }


    public void setDialogCallback(DialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
    }

    public interface DialogCallback {
        void onCall(String r);

        void onCopy(String r);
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
