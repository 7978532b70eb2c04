/*
 * Builds a new drop-down popup on every showMenu call, inflating one row for each visible
 * ContextMenuItem and anchoring the popup below a view. A click on a row closes the popup and then
 * reports that item's index in the full list, hidden items included. Callers can therefore map
 * positions straight back onto the list they passed to setItemList. The last popup built is kept
 * in a field so that row clicks can dismiss it.
 */
package com.calnovo.chat.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calnovo.chat.R;
import com.calnovo.chat.domain.ContextMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出菜单：在指定控件下方弹出一列菜单项，点击某项后关闭并回调该项在列表中的位置
 */
public class SHContextMenu {

    private Context mContext;
    /**
     * Starts empty so that showMenu can run before setItemList is called.
     */
    private List<ContextMenuItem> itemList = new ArrayList<ContextMenuItem>();
    private OnItemSelectListener onItemSelectListener;
    private PopupWindow mPopupWindow;

    public SHContextMenu(Context context) {
        this.mContext = context;
    }

    public void setItemList(List<ContextMenuItem> itemList) {
        // Keeps the caller's list itself, so changes made to that list later appear the next time
        // showMenu runs.
        this.itemList = itemList == null ? new ArrayList<ContextMenuItem>() : itemList;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * 在anchor下方显示菜单
     */
    public void showMenu(View anchor) {
        View contentView = View.inflate(mContext, R.layout.sh_context_menu, null);
        LinearLayout container = (LinearLayout) contentView.findViewById(R.id.ll_context_menu);
        // The loop index i is passed on, not the number of rows added. For example, with item 1
        // hidden, clicking the second row reports 2.
        for (int i = 0; i < itemList.size(); i++) {
            ContextMenuItem item = itemList.get(i);
            if (!item.isVisible()) {
                continue;
            }
            container.addView(createItemView(item, i));
        }
        // The last argument makes the popup focusable, so it receives touch and key input itself.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background together with setOutsideTouchable lets a touch outside the popup dismiss
        // it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * 关闭菜单
     */
    private void dismiss() {
        // Guards against a click arriving after the popup was already closed, or before any popup
        // was shown.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * position is final so that the anonymous click listener can capture it.
     */
    private View createItemView(ContextMenuItem item, final int position) {
        View view = View.inflate(mContext, R.layout.sh_context_menu_item, null);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_context_menu_icon);
        TextView name = (TextView) view.findViewById(R.id.tv_context_menu_name);
        View line = view.findViewById(R.id.v_context_menu_line);
        if (item.getItemIcon() != null) {
            icon.setImageDrawable(item.getItemIcon());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        name.setText(item.getItemName());
        // A null or empty color keeps the layout's default text color.
        if (!TextUtils.isEmpty(item.getTextColor())) {
            try {
                // parseColor accepts forms such as #999999 or #FF999999 and throws for anything
                // else.
                name.setTextColor(Color.parseColor(item.getTextColor()));
            } catch (IllegalArgumentException e) {
                //颜色格式不对时用默认颜色
            }
        }
        line.setVisibility(item.isShowLine() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the listener runs, so the callback already sees it
                // dismissed.
                dismiss();
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(position);
                }
            }
        });
        return view;
    }

    public interface OnItemSelectListener {
        /**
         * @param position 被点击的项在setItemList列表中的位置
         */
        void onItemSelect(int position);
    }
}
