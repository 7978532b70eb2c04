/*
 * Wraps a plain Dialog that shows the sign-in success layout, centered and fading in, at a fixed
 * share of the screen width. The constructor builds the dialog through initView and then adjusts
 * its window. The other methods pass straight through to the wrapped dialog. A tap outside cancels
 * it.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.calnovo.chat.R;

public class ShowSignInSuccessDialog {

    private Context mContext;
    private Dialog dialog;

    String title;
    String content;
    int type;


    public ShowSignInSuccessDialog(Context context, WindowManager windowManager) {
        mContext = context;
        content = content;
        title=title;
        type = type;
        // The dialog must exist before its window can be read, so this call comes first.
        initView();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogAnimationStyle_alpha);//设置窗口弹出动画
        Display d = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        // Integer math; a 1080-pixel-wide display gives 1080*5/7 = 771 pixels.
        p.width = d.getWidth() * 5 / 7;    //宽度设置为屏幕的5/7
        window.setAttributes(p);     //设置生效

    }


    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog1);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_show_sign_in_success);
    }


    public void show() {
        dialog.show();
    }

    public void hide() {

        // hide only makes the dialog invisible and keeps it, while dismiss removes it.
        dialog.hide();
    }

    public void dismiss() {


            dialog.dismiss();

    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    EditText editText_date;
    EditText editText_weekNum;
}
