/*
 * Builds a confirmation-style dialog. The constructor inflates the hint layout into this view and
 * wraps it in an XCYDialog. Callers then fill the title, the content and the two buttons, and call
 * show() to hand the whole view to XCYDialog. The setters only change the inflated child views, so
 * they work before or after show(). The dialog closes through dismiss() or through whatever the
 * button listeners do.
 */
package com.calnovo.chat.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovo.chat.R;

/**
 * Summary:提示的对话框
 */
public class HintDailog extends LinearLayout{
    private TextView titleTv;
    private TextView contentTv;
    private TextView yesBtn,noBtn;
    private LinearLayout titleLl;
    private View view;
    private Context context;
    private XCYDialog xcyDialog;
    public HintDailog(Context context) {
        super(context);
        this.context = context;
        xcyDialog = new XCYDialog(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A parent is passed, so the layout is attached to this LinearLayout and inflate returns
        // this same object; view and this are the same view.
        view = layoutInflater.inflate(R.layout.hint_dialog_layout,this);
        titleLl = view.findViewById(R.id.title_ll);
        titleTv = view.findViewById(R.id.titleTv);
        contentTv = view.findViewById(R.id.contentTv);
        yesBtn=view.findViewById(R.id.yesBtn);
        noBtn=view.findViewById(R.id.noBtn);
    }
    /**
     * Summary:显示对话框
     * */
    public void show(){
        if(xcyDialog!=null){
            // Back press does not close the dialog (false), but a touch outside it does (true).
            xcyDialog.showWithView(view,false,true);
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
     * Summary:是否设置取消动画
     */
    public void setNeedOutAnim(boolean isNeedOutAnim){
        // Forwards the flag through XCYDialog to the wrapped SweetAlertDialog.
        xcyDialog.setNeedOutAnim(isNeedOutAnim);
    }
    /**
     * Summary:设置title标题
     * */
    public void setTitle(String title){
     titleTv.setText(title);
     // Making the title row visible here means a title set this way is displayed even if the row
     // starts hidden in the layout.
     titleLl.setVisibility(VISIBLE);
    }
    /**
     * Summary:设置提示的内容
     * */
    public void setContent(String title){
     contentTv.setText(title);
    }
    /**
     * Summary:设置yesBtn按钮和点击事件
     * */
    public void setOnYesBtnClickListener(String title, OnClickListener onClickListener){
        // The listener replaces any earlier one and only runs the caller's code; it must call
        // dismiss() itself if the dialog should close.
        yesBtn.setOnClickListener(onClickListener);
        yesBtn.setText(title);
    }
    /**
     * Summary:设置noBtn按钮和点击事件
     * */
    public void setOnNoBtnClickListener(String title, OnClickListener onClickListener){
        noBtn.setOnClickListener(onClickListener);
        noBtn.setText(title);
    }
    /**
     * 赋予按钮颜色
     * Summary:设置yesBtn按钮和点击事件
     * */
    public void setOnYesBtnClickListener(String title, int color, OnClickListener onClickListener){
        yesBtn.setOnClickListener(onClickListener);
        yesBtn.setText(title);
        // color is a color resource id, not an ARGB value; it is resolved through this view's
        // resources before being applied.
        yesBtn.setTextColor(getResources().getColor(color));
    }
    /**
     * 赋予按钮颜色
     * Summary:设置noBtn按钮和点击事件
     * */
    public void setOnNoBtnClickListener(String title, int color, OnClickListener onClickListener){
        noBtn.setOnClickListener(onClickListener);
        noBtn.setText(title);
        // As with the yes button, color must be a color resource id.
        noBtn.setTextColor(getResources().getColor(color));
    }

}
