/*
 * Shows a full-width bottom dialog with a date field and a week number field, and passes both raw
 * strings to CreateWeekWorkDialogCallback.onEditSuccess when the confirm button is tapped.
 * initView fills the date field with today's date as year-month-day and wires the buttons, and the
 * constructor then docks the window at the bottom at the display width. Neither field is validated
 * here, so the receiver gets the text exactly as typed, including empty strings.
 */
package com.calnovo.work.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.calnovo.chat.R;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class CreateWeekWorkDialog implements View.OnClickListener {

    private Context mContext;
    private Dialog dialog;
    private CreateWeekWorkDialogCallback dialogcallback;
    EditText editText_date;
    EditText editText_weekNum;
    String content;
    String title;
    int type;

    public CreateWeekWorkDialog(Context context, WindowManager windowManager) {
        this.mContext = context;
        this.content = content;
        this.title = title;
        this.type = type;
        initView();

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);//以底部显示，且通过下面代码使它横向填充。
        window.setWindowAnimations(R.style.dialogAnimationStyle);//设置动画
        Display d = windowManager.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth(); //宽度设置为屏幕
        window.setAttributes(p); //设置生效

    }

    public void initView() {
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_create_week_work);
        editText_date = (EditText) dialog.findViewById(R.id.edittext_date);
        // The current time is wrapped in java.sql.Date only so it can be formatted, and the
        // pattern yyyy-MM-dd gives a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        long time=System.currentTimeMillis();
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        Date d1=new Date(time);
        editText_date.setText(format.format(d1));
        // Placing the selection at the formatted length, 10, puts the cursor after the date so
        // that editing starts from the end.
        editText_date.setSelection(format.format(d1).length());
        editText_weekNum = (EditText) dialog.findViewById(R.id.edittext_week_num);
        dialog.findViewById(R.id.cancle).setOnClickListener(this);
        dialog.findViewById(R.id.permit).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.permit:
                // The week number is passed first and the date second, which is the reverse of the
                // order the fields are looked up in initView.
                dialogcallback.onEditSuccess(editText_weekNum.getText().toString(), editText_date.getText().toString());
                dismiss();
                break;
        }
    }

    public void setDialogCallback(CreateWeekWorkDialogCallback dialogcallback) {
        this.dialogcallback = dialogcallback;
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

    public interface CreateWeekWorkDialogCallback {
        void onEditSuccess(String weekNum, String date);
    }
}
