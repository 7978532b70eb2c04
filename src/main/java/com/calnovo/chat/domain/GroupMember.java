/*
 * Member of a chat group with key, nickname, avatar URL and userId, all public String fields that
 * also have getters and setters. It is Parcelable: the four strings are written in a fixed order
 * that the private Parcel constructor reads back.
 */
package com.calnovo.chat.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 群成员成员
 */
public class GroupMember implements Parcelable {
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public  String userKey;//群成员的环信ID
    public  String userNick;//群成员的昵称
    public  String userHeadAvatarUrl; //成员头像Url

	public String getUserKey() {
		return userKey;
	}

	public void setUserKey(String userKey) {
		this.userKey = userKey;
	}

	public String getUserNick() {
		return userNick;
	}

	public void setUserNick(String userNick) {
		this.userNick = userNick;
	}

	public String getUserHeadAvatarUrl() {
		return userHeadAvatarUrl;
	}

	public void setUserHeadAvatarUrl(String userHeadAvatarUrl) {
		this.userHeadAvatarUrl = userHeadAvatarUrl;
	}

	/**
	 * Although it is declared after the accessors, userId is one of the four serialized fields.
	 */
	public String userId;
	public GroupMember(String userKey, String userNick, String userHeadAvatarUrl,String userId) {
		this.userKey = userKey;
		this.userNick = userNick;
		this.userHeadAvatarUrl = userHeadAvatarUrl;
		this.userId = userId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is userKey, userNick, userHeadAvatarUrl, userId. The reading constructor
		// must keep the same sequence, or the values land in the wrong fields.
		dest.writeString(this.userKey);
		dest.writeString(this.userNick);
		dest.writeString(this.userHeadAvatarUrl);
		dest.writeString(this.userId);
	}

	private GroupMember(Parcel in) {
		this.userKey = in.readString();
		this.userNick = in.readString();
		this.userHeadAvatarUrl = in.readString();
		this.userId = in.readString();
	}

	/**
	 * Parcelable requires this creator to build members from parcels and to allocate arrays of a
	 * given size.
	 */
	public static final Parcelable.Creator<GroupMember> CREATOR = new Parcelable.Creator<GroupMember>() {
		@Override
		public GroupMember createFromParcel(Parcel source) {
			return new GroupMember(source);
		}

		@Override
		public GroupMember[] newArray(int size) {
			return new GroupMember[size];
		}
	};
}
