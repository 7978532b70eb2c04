/*
 * Shows a blocking loading indicator that neither back press nor an outside touch can close. The
 * layout is inflated into this view on the first show(), with an optional message from the second
 * constructor, and displayed through an XCYDialog. isDismiss records whether the last action was a
 * show or a completed dismiss, so callers can poll isDismiss() before showing again.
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
 * Summary:loading的对话框
 */
public class LoadingDialog extends LinearLayout{
    private TextView tvContent;
    private Context context;
    private XCYDialog xcyDialog;
    /**
     * Text for the layout's contentTv; null keeps the layout's own text.
     */
    private String strContent = null;
    private boolean isDismiss = true;//对话框是否已关闭

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
        xcyDialog = new XCYDialog(context);
    }

    public LoadingDialog(Context context,String str) {
        super(context);
        this.context = context;
        xcyDialog = new XCYDialog(context);
        strContent = str;
    }

    public void show() {
        if (xcyDialog != null) {

            View view = this;
            // Inflating only when there are no children keeps repeated show() calls from adding
            // the layout twice.
            if (getChildCount() == 0) {
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                layoutInflater.inflate(R.layout.loading_dialog_layout, this);
            }
            xcyDialog.showWithView(view, false, false);
            if(null != strContent) {
                // The text view is looked up after showWithView, but it already exists because
                // inflation happened above.
                tvContent = view.findViewById(R.id.contentTv);
                tvContent.setText(strContent);
            }
            isDismiss = false;
        }
    }

    /**
     * Summary:关闭对话框
     * */
    public void dismiss(){
        if(xcyDialog!=null){
            xcyDialog.dismiss();
            isDismiss = true;
        }
    }
    /**
     * Summary:延迟400ms关闭对话框
     * */
    public void dismissDelayed400ms(){
        if(xcyDialog!=null){
            // The no-argument Handler binds to the calling thread's Looper, so the caller's thread
            // needs one. isDismiss stays false for the 400 ms until the runnable runs.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xcyDialog.dismiss();
                    isDismiss = true;
                }
            }, 400);
        }
    }

    public boolean isDismiss(){
        return isDismiss;
    }
}
