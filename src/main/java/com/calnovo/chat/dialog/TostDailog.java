/*
 * Shows a short message in a dialog that closes itself. The constructor inflates the layout into
 * this view, and setContent fills the text. show() displays the dialog and schedules its dismissal
 * 2000 ms later on the calling thread.
 */
package com.calnovo.chat.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovo.chat.R;

/**
 * Summary:提示的对话框
 */
public class TostDailog extends LinearLayout{
    private TextView contentTv;
    private View view;
    private Context context;
    private XCYDialog xcyDialog;
    public TostDailog(Context context) {
        super(context);
        this.context = context;
        xcyDialog = new XCYDialog(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.dialog_tost_layout,this);
        contentTv = view.findViewById(R.id.contentTv);
    }
    /**
     * Summary:显示对话框，2秒后关闭
     * */
    public void show(){
        if(xcyDialog!=null){
            System.out.println("执行了显示对话框");
            xcyDialog.showWithView(view,false,false);
            // Each show() schedules its own dismissal, so calling show() at 0 s and again at 1 s
            // closes the dialog at 2 s. The Handler uses the calling thread's Looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    xcyDialog.dismiss();
                    System.out.println("关闭了对话框");
                }
            }, 2000);
        }
    }

    /**
     * Summary:关闭对话框
     * */
    public void dismiss(){
        if(xcyDialog!=null){
            xcyDialog.dismiss();
        }
    }
    /**
     * Summary:设置提示的内容
     * */
    public void setContent(String title){
     contentTv.setText(title);
    }
}
