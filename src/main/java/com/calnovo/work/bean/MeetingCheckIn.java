/*
 * Describes one meeting that teachers sign in to: order id, name, date, start and end times, a
 * code flag and the code, the creator's user id, a sign state, and teacher ids and names. The
 * class is Parcelable: writeToParcel flattens the eleven fields in a fixed order, the private
 * Parcel constructor reads them back in that same order, and CREATOR lets the platform rebuild
 * instances or arrays from a Parcel. The full constructor takes its arguments in the order of that
 * layout.
 */
package com.calnovo.work.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会议签到实体类
 */

public class MeetingCheckIn implements Parcelable{
    private int orderId;
    private String meetingName;
    private String meetingDate;
    private String startTime;
    private String endTime;
    private int hasCode;
    /**
     * Stored separately from hasCode; the class never checks one against the other, so any
     * combination of flag and code passes through unchanged.
     */
    private String meetingCode;
    private int createUserId;
    /**
     * Like hasCode, an int flag whose values this class does not interpret; callers compare it
     * against their own codes.
     */
    private int isSign;
    /**
     * teacherIds and teacherNames are each one string rather than lists, so pairing an id with a
     * name is left to the code that builds and reads them.
     */
    private String teacherIds;
    private String teacherNames;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence int, four strings, int, string, two ints, two strings is exactly what the
        // Parcel constructor expects; changing one side without the other shifts every later read.
        dest.writeInt(this.orderId);
        dest.writeString(this.meetingName);
        dest.writeString(this.meetingDate);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.hasCode);
        dest.writeString(this.meetingCode);
        dest.writeInt(this.createUserId);
        dest.writeInt(this.isSign);
        dest.writeString(this.teacherIds);
        dest.writeString(this.teacherNames);
    }

    public MeetingCheckIn() {
    }

    public MeetingCheckIn(int orderId, String meetingName, String meetingDate, String startTime, String endTime, int hasCode, String meetingCode, int createUserId, int isSign, String teacherIds, String teacherNames) {
        this.orderId = orderId;
        this.meetingName = meetingName;
        this.meetingDate = meetingDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.hasCode = hasCode;
        this.meetingCode = meetingCode;
        this.createUserId = createUserId;
        this.isSign = isSign;
        this.teacherIds = teacherIds;
        this.teacherNames = teacherNames;
    }

    public String getTeacherIds() {
        return teacherIds;
    }

    public void setTeacherIds(String teacherIds) {
        this.teacherIds = teacherIds;
    }

    public String getTeacherNames() {
        return teacherNames;
    }

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }

    /**
     * Private, so a Parcel becomes an instance only through CREATOR; it mirrors writeToParcel read
     * for read.
     */
    private MeetingCheckIn(Parcel in) {
        this.orderId = in.readInt();
        this.meetingName = in.readString();
        this.meetingDate = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.hasCode = in.readInt();
        this.meetingCode = in.readString();
        this.createUserId = in.readInt();
        this.isSign = in.readInt();
        this.teacherIds = in.readString();
        this.teacherNames = in.readString();
    }

    /**
     * createFromParcel hands the Parcel to the private constructor; newArray only allocates an
     * array of the requested size with null entries.
     */
    public static final Creator<MeetingCheckIn> CREATOR = new Creator<MeetingCheckIn>() {
        @Override
        public MeetingCheckIn createFromParcel(Parcel source) {
            return new MeetingCheckIn(source);
        }

        @Override
        public MeetingCheckIn[] newArray(int size) {
            return new MeetingCheckIn[size];
        }
    };

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(String meetingDate) {
        this.meetingDate = meetingDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getHasCode() {
        return hasCode;
    }

    public void setHasCode(int hasCode) {
        this.hasCode = hasCode;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public void setMeetingCode(String meetingCode) {
        this.meetingCode = meetingCode;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    @Override
    public int describeContents() {
        // 0 tells the platform the flattened form holds no file descriptors.
        return 0;
    }


}
