/*
 * Shows a short message in an AlertDialog that closes itself. The view is a LinearLayout into
 * which show inflates the toast layout. show sets the text, attaches the view to a dialog from the
 * shared builder, and posts a delayed dismiss on a Handler. setContent changes the text of the
 * latest shown message.
 */
package com.calnovo.work.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calnovo.chat.R;
import com.calnovo.chat.dialog.XCYDialog;

public class ToastDialog extends LinearLayout {

    private TextView contentTv;
    private Context context;

    private View view;
    private XCYDialog xcyDialog;//Dialog
    AlertDialog.Builder builder;


    public ToastDialog(Activity context) {
        super(context);
        this.context = context;
        builder = new AlertDialog.Builder(context, R.style.alert_dialog1);

    }

    public void show(String content, final int duration) {
        System.out.println("执行了显示对话框");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a non-null root, inflate attaches the layout to this view and returns this view
        // itself.
        view = inflater.inflate(R.layout.dialog_tost_layout, this);
        contentTv = view.findViewById(R.id.contentTv);
        contentTv.setText(content);
        // A view can have only one parent, so the view is detached from the previous dialog before
        // being set again.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        builder.setView(view);
        final AlertDialog dialog = builder.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        // The Handler binds to the calling thread's looper, so show must be called from a thread
        // that has one, such as the UI thread.
        Handler handler = new Handler();
        // The delay is in milliseconds, and a duration of 0 becomes 1000.
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                System.out.println("关闭了对话框");
            }
        }, duration == 0 ? 1000 : duration);

    }

    public void dismiss() {
        if (xcyDialog != null) {
            xcyDialog.dismiss();
        }
    }

    /**
     * contentTv is found only in show, so calling this before the first show fails.
     */
    public void setContent(String content) {
        contentTv.setText(content);

    }

}
