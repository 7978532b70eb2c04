/*
 * Models a two-level list: each WorkItem is a titled group with display flags, and it holds an
 * ArrayList of WorkChildItem entries. Each entry has a name, an int image id, an unread count and
 * a flag that controls whether the count is shown.
 */
package com.calnovo.work.bean;

import java.util.ArrayList;

public class WorkItem {
    String typeName;
    boolean showTypeName;
    /**
     * Stores the list reference as given, so later changes the caller makes to that list show up
     * here. The field is null after the empty constructor.
     */
    ArrayList<WorkChildItem> childItems;
    boolean showBigLine;

    public WorkItem() {
    }

    /**
     * showTypeName is not a parameter, so it stays false until setShowTypeName is called.
     */
    public WorkItem(String typeName, ArrayList<WorkChildItem> childItems, boolean showBigLine) {
        this.typeName = typeName;
        this.childItems = childItems;
        this.showBigLine = showBigLine;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public ArrayList<WorkChildItem> getChildItems() {
        return childItems;
    }

    public void setChildItems(ArrayList<WorkChildItem> childItems) {
        this.childItems = childItems;
    }

    public boolean isShowBigLine() {
        return showBigLine;
    }

    public void setShowBigLine(boolean showBigLine) {
        this.showBigLine = showBigLine;
    }

    public boolean isShowTypeName() {
        return showTypeName;
    }

    public void setShowTypeName(boolean showTypeName) {
        this.showTypeName = showTypeName;
    }

    /**
     * Static, so entries can be created without an enclosing WorkItem.
     */
    public static class WorkChildItem{
        String itemName;
        int picId;
        int unreadCount;
        /**
         * Kept separate from unreadCount, so a count of 0 can still be shown or a positive count
         * hidden.
         */
        boolean isShowUnread;

        public WorkChildItem() {
        }

        public WorkChildItem(String itemName, int picId, int unreadCount, boolean isShowUnread) {
            this.itemName = itemName;
            this.picId = picId;
            this.unreadCount = unreadCount;
            this.isShowUnread = isShowUnread;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getPicId() {
            return picId;
        }

        public void setPicId(int picId) {
            this.picId = picId;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }

        public boolean isShowUnread() {
            return isShowUnread;
        }

        public void setShowUnread(boolean showUnread) {
            isShowUnread = showUnread;
        }
    }
}
