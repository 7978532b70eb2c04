/*
 * Holds one friend entry for a pinyin-indexed contact list. nick is the text handed to the index
 * base class, and isTop marks entries that skip pinyin conversion and the suspension header. The
 * entry also carries selection and clickability flags, an unread count and the user's ids, and it
 * is Parcelable so it can be passed between components. The three public constructors fill
 * different subsets of fields and leave the rest null, false or zero.
 */
package com.calnovo.chat.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**useKey联系人模型（好友）
 */
public class Contact extends BaseIndexPinyinBean implements Parcelable {
    private String userKey;//是这个ID用户key
    private String userName;//环信ID（不一定要填）
    private int unreadMsgCount;//未读消息数量

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    private String userId;//用户id

    public boolean isNoClick() {
        return isNoClick;
    }

    public void setNoClick(boolean noClick) {
        isNoClick = noClick;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isNoClick;//是否为不可点击
    private boolean isSelect;//是否选中
    private boolean isTop;//是否为顶部
    private String headPortrait;//头像
    private String nick;//昵称


    public boolean isTop() {
        return isTop;
    }


    /**
     * Returns this so the flag can be set inline, e.g. new Contact(...).setTop(true).
     */
    public Contact setTop(boolean top) {
        isTop = top;
        return this;
    }

    public Contact(String userName, String headPortrait, String nick,String userKey,String userId,boolean isTop) {
        this.userName = userName;
        this.headPortrait = headPortrait;
        this.nick = nick;
        this.userKey = userKey;
        this.userId = userId;
        this.isTop = isTop;
    }

    /**
     * userName stays null with this constructor.
     */
    public Contact(String headPortrait,String nick,String userKey,String userId,boolean isSelect,boolean isNoClick,boolean isTop){
        this.headPortrait = headPortrait;
        this.nick = nick;
        this.userKey = userKey;
        this.userId = userId;
        this.isSelect = isSelect;
        this.isNoClick = isNoClick;
        this.isTop = isTop;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    /**
     * userKey, userId and headPortrait stay null here.
     */
    public Contact(String userName, String nick,boolean isTop) {
        this.userName = userName;
        this.nick = nick;
        this.isTop = isTop;
    }
    /**
     * Summary:为空初始化方法
     */
    public Contact() {
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }


    @Override
    public String getTarget() {
        // The nick, not userName, is the text the index base class works from.
        return nick;
    }

    //如果new 一个Bean的时候给它修改（set）一个String的名字，此方法就不需要了
    @Override
    public boolean isNeedToPinyin() {
        // Top entries return false, so their target text is not converted to pinyin.
        return !isTop;
    }

    // 如果不需要显示Index，就返回false（不要String indexField = "" 这种）；如果需要就返回true
    @Override
    public boolean isShowSuspension() {
        // Top entries return false here as well, so no index header is drawn for them.
        return !isTop;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor's read order exactly: userName,
        // headPortrait, nick, userKey, isTop, unreadMsgCount, isSelect, isNoClick, userId. Each
        // boolean travels as one byte, 1 for true and 0 for false.
        dest.writeString(this.userName);
        dest.writeString(this.headPortrait);
        dest.writeString(this.nick);
        dest.writeString(this.userKey);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeInt(this.unreadMsgCount);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNoClick ? (byte) 1 : (byte) 0);
        dest.writeString(this.userId);
    }

    private Contact(Parcel in) {
        this.userName = in.readString();
        this.headPortrait = in.readString();
        this.nick = in.readString();
        this.userKey = in.readString();
        // Any non-zero byte reads back as true, which matches the 1 written for true.
        this.isTop = in.readByte() != 0;
        this.unreadMsgCount = in.readInt();
        this.isSelect = in.readByte() != 0;
        this.isNoClick = in.readByte() != 0;
        this.userId = in.readString();
    }

    /**
     * Parcelable requires this; createFromParcel delegates to the private constructor above.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
