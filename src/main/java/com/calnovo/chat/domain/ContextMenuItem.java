/*
 * Mutable description of one menu row: an optional icon, the label, whether the row is shown, an
 * optional text color string and whether a divider follows. The shorter constructors chain to the
 * full one with the divider turned on.
 */
package com.calnovo.chat.domain;

import android.graphics.drawable.Drawable;

/**
 * 弹出菜单（SHContextMenu）的一项
 */
public class ContextMenuItem {
    private Drawable itemIcon;// 图标，可为 null
    private String itemName;// 文字
    /**
     * Rows set to false are skipped when the menu is built, but they still keep their index for
     * selection callbacks.
     */
    private boolean visible;// 是否显示该项
    /**
     * Parsed with Color.parseColor when the row is shown; a null, empty or unparseable value falls
     * back to the default color.
     */
    private String textColor;// 文字颜色，如 #999999
    private boolean showLine;// 下方是否显示分隔线

    /**
     * Leaves visible and showLine false, so an item built this way stays hidden until
     * setVisible(true) is called.
     */
    public ContextMenuItem() {
    }

    /**
     * 没有图标，显示分隔线。
     */
    public ContextMenuItem(String itemName, boolean visible, String textColor) {
        this(null, itemName, visible, textColor, true);
    }

    /**
     * 显示分隔线。
     */
    public ContextMenuItem(Drawable itemIcon, String itemName, boolean visible, String textColor) {
        this(itemIcon, itemName, visible, textColor, true);
    }

    public ContextMenuItem(Drawable itemIcon, String itemName, boolean visible, String textColor, boolean showLine) {
        this.itemIcon = itemIcon;
        this.itemName = itemName;
        this.visible = visible;
        this.textColor = textColor;
        this.showLine = showLine;
    }

    public Drawable getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(Drawable itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }
}
