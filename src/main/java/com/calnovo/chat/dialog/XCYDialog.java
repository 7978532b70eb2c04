/*
 * Wraps one SweetAlertDialog created in progress mode and offers two ways to use it. show() runs
 * the built-in "Loading" spinner while a background thread cycles the bar colour. showWithView()
 * puts a caller's view into the dialog instead. The volatile isStop flag is shared with the colour
 * thread: show() clears it, and FinishWithType, showWithView and dismiss set it to end the loop.
 */
package com.calnovo.chat.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.calnovo.chat.R;

/**
 * Summary:自定义的对话框
 */
public class XCYDialog {
    private Context context;
    private SweetAlertDialog pDialog;
    /**
     * volatile so that the colour thread sees a stop written from another thread at its next loop
     * check.
     */
    private volatile boolean isStop = false;//是否停止动画
    /**
     * -1 means no colour step has run yet; the first posted step raises it to 0.
     */
    int i = -1;
    /**
     * Summary:初始化这个对话框
     * */
    public XCYDialog(Context context){
        this.context=context;
         pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
    }

    /**
     * Summary:显示loading对话框，并循环切换进度条颜色
     */
    public void show(){

        isStop = false;//是否停止动画
        pDialog.setTitleText("Loading");
        pDialog.show();
        pDialog.setCancelable(false);
        // Posting through the main Looper keeps the dialog's view changes on the UI thread while
        // the sleeping happens off it.
        final Handler handler = new Handler(Looper.getMainLooper());

        new Thread(new Runnable() {
            @Override
            public void run() {
                while(true ){
                    // The flag is checked before each 800 ms sleep, so one more step can still be
                    // posted after a stop.
                    if(isStop){
                        break;
                    }
                    try {
                        // sleep is static, so this pauses the current background thread; the new
                        // Thread object is never started.
                        new Thread().sleep(800);
                        // The step runs on the main thread, which also resets i and owns the dialog's
                        // views.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                i=i+1;
                                // Steps arrive at about 0.8 s (i=0), 1.6 s (i=1), up to 5.6 s
                                // (i=6). From i=7 on, the default branch leaves the last colour in
                                // place while the loop keeps posting until stopped.
                                switch (i){
                                    case 0:
                                        pDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.blue_btn_bg_color));
                                        break;
                                    case 1:
                                        pDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.material_deep_teal_50));
                                        break;
                                    case 2:
                                        pDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.success_stroke_color));
                                        break;
                                    case 3:
                                        pDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.material_deep_teal_20));
                                        break;
                                    case 4:
                                        pDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.material_blue_grey_80));
                                        break;
                                    case 5:
                                        pDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.warning_stroke_color));
                                        break;
                                    case 6:
                                        pDialog.getProgressHelper().setBarColor(context.getResources().getColor(R.color.success_stroke_color));
                                        break;
                                    default:
                                       break;
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Summary:停止动画，并切换为指定类型、标题和按钮文字
     */
    public void FinishWithType(int type,String content,String btnContent,Handler handler){
        // Setting isStop ends the colour loop. The text and type change is posted to the caller's
        // handler, so this method can be called from a background thread.
        i = -1;
        isStop = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // setTitleText and setConfirmText return the dialog, so the calls chain;
                // changeAlertType switches the dialog from the progress look to the given type.
                pDialog.setTitleText(content).setConfirmText(btnContent).changeAlertType(type);
            }
        });
    }

    /**
     * Summary:显示传递的view
     */
    public void showWithView(View view,boolean isDismissOnBack,boolean isClickOutDismiss){
        i = -1;
        isStop = true;
      // Dialog.onCreate runs during the first show(), so setting the content view afterwards lets
      // the passed view replace the layout installed then.
      pDialog.show();
        pDialog.setContentView(view);
        // isDismissOnBack controls cancelling with the back key; isClickOutDismiss controls
        // dismissal by touching outside the dialog.
        pDialog.setCancelable(isDismissOnBack);
        pDialog.setCanceledOnTouchOutside(isClickOutDismiss);
    }

    /**
     * Summary:是否设置取消动画
     */
    public void setNeedOutAnim(boolean isNeedOutAnim){
        pDialog.setNeedOutAnim(isNeedOutAnim);
    }

    /**
     * Summary:获取内部的SweetAlertDialog
     */
    public SweetAlertDialog getSweetAlertDialog(){
       return pDialog;
    }

    /**
     * Summary:关闭对话框
     * */
    public void dismiss(){
        if(pDialog!=null){
            // Setting the flag first ends any colour loop still running for this dialog.
            isStop = true;
            pDialog.dismiss();
        }
    }
}
