/*
 * Builds a row of equally wide toggle buttons, one per supplied view, and shows the matching view
 * in one shared PopupWindow anchored below the row. setValue must run first: it wraps each view in
 * a FrameLayout and wires each button to showPopup or onPressBack. The popup is created on first
 * open and then reused. Its dismiss listener unchecks the open button and hides the background,
 * either directly or through OnPopDismissClickListener, and clears mSelectButton.
 */
package com.calnovo.work.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * 下拉筛选栏：一排标签按钮（CustomToggleButton），点击某个标签在栏下方弹出它对应的视图，
 * 同时显示调用方给的背景遮罩；再点一次、点外面或按返回键收起。
 */
public class ExpandTabView extends LinearLayout {

    /**
     * 下拉收起时回调，由调用方把按钮置为未选中、隐藏背景遮罩。
     * 没有设置时由 ExpandTabView 自己做这两件事。
     */
    public interface OnPopDismissClickListener {
        /**
         * Called once per dismissal with the button that was open and the background view given to
         * setValue, which may be null.
         */
        void onDismiss(CustomToggleButton selectButton, View bg);
    }

    /**
     * Buttons and popup containers share indexes, so the button at position i opens the container
     * at position i.
     */
    private final ArrayList<CustomToggleButton> mToggleButtons = new ArrayList<>();
    private final ArrayList<FrameLayout> mPopupViews = new ArrayList<>();
    private PopupWindow mPopupWindow;
    /** 当前展开的标签 */
    private CustomToggleButton mSelectButton;
    /**
     * Background from the latest setValue call. It is shown on open and hidden on dismiss when no
     * listener is set.
     */
    private View mBg;
    private OnPopDismissClickListener mOnPopDismissClickListener;

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置标签。
     *
     * @param textArray 各标签的文字
     * @param viewArray 各标签下拉出来的视图，与 textArray 一一对应
     * @param bg        下拉时显示的背景遮罩，可为 null
     */
    public void setValue(ArrayList<String> textArray, ArrayList<View> viewArray, View bg) {
        // Dismiss first, while mSelectButton and mBg still point at the old tabs. This unchecks
        // the old button and hides the old background before the lists are rebuilt.
        onPressBack();
        removeAllViews();
        mToggleButtons.clear();
        mPopupViews.clear();
        mBg = bg;
        Context context = getContext();
        // The tab count follows viewArray. A missing text at the same index gives an empty label,
        // and extra texts are ignored.
        for (int i = 0; i < viewArray.size(); i++) {
            View view = viewArray.get(i);
            // A view that already has a parent cannot be added to another ViewGroup, so it is
            // detached first; this also lets the same views be passed to setValue again.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout container = new FrameLayout(context);
            container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            mPopupViews.add(container);

            final CustomToggleButton button = new CustomToggleButton(context);
            button.setText(i < textArray.size() ? textArray.get(i) : "");
            final int position = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The branch follows the checked state the button reports inside its click
                    // listener: checked opens this tab, unchecked closes the popup.
                    if (button.isChecked()) {
                        showPopup(position);
                    } else {
                        onPressBack();
                    }
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mToggleButtons.add(button);
        }
    }

    public void setOnPopDismissClickListener(OnPopDismissClickListener listener) {
        mOnPopDismissClickListener = listener;
    }

    /**
     * 收起下拉。
     *
     * @return 原来是展开的返回 true
     */
    public boolean onPressBack() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            return true;
        }
        return false;
    }

    public String getTitle(int position) {
        if (position >= 0 && position < mToggleButtons.size()) {
            return mToggleButtons.get(position).getText().toString();
        }
        return "";
    }

    public void setTitle(String title, int position) {
        if (position >= 0 && position < mToggleButtons.size()) {
            mToggleButtons.get(position).setText(title);
        }
    }

    private void showPopup(int position) {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(getContext());
            mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 可获得焦点：点外面、按返回键都会收起
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The field is read and cleared first, so a second dismissal, or one with no
                    // tab open, does nothing.
                    CustomToggleButton button = mSelectButton;
                    mSelectButton = null;
                    if (button == null) {
                        return;
                    }
                    if (mOnPopDismissClickListener != null) {
                        mOnPopDismissClickListener.onDismiss(button, mBg);
                    } else {
                        button.setChecked(false);
                        if (mBg != null) {
                            mBg.setVisibility(GONE);
                        }
                    }
                }
            });
        }
        onPressBack();
        // Reassigned only after the previous popup is dismissed, because the dismiss listener
        // reads and clears this field.
        mSelectButton = mToggleButtons.get(position);
        mSelectButton.setChecked(true);
        // Only the content of the shared popup changes, to the container of the chosen tab.
        mPopupWindow.setContentView(mPopupViews.get(position));
        mPopupWindow.showAsDropDown(this);
        if (mBg != null) {
            mBg.setVisibility(VISIBLE);
        }
    }
}
