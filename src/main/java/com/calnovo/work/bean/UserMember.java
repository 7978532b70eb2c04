/*
 * Holds one person's record (ids, names, avatar path, phone, class, department and list positions)
 * as plain fields with getters and setters, plus two UI flags for selection and pending deletion.
 * The nineteen-argument constructor fills everything at once, and the empty constructor leaves
 * every field at its default for setters to fill. Android can pass the object between components
 * as a Parcelable through writeToParcel and the private Parcel constructor. Those two must handle
 * the same values in the same order, and together they carry only teacherId, headPortrait,
 * teacherName, mobile and className.
 */
package com.calnovo.work.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserMember implements Parcelable{

    /**
     * Boxed Long, so it stays null until the full constructor or setId supplies a value.
     */
    Long id;
    /**
     * aboutName : 对方用户昵称
     * teacherId : 对接用户工号
     * headPortrait : 头像图片路径(绝对路径)
     * teacherName : 教师姓名
     * mobile : 联系方式
     * className : 现任班级
     */
    private int teacherId;
    private String headPortrait;
    private String teacherName;
    private String mobile;
    private String className;

    /**
     * logAccount : 帐号
     */

    private String logAccount;

    private int studentId;
    private String studentName;

    public UserMember() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them: one int, then four strings.
     * Fields not read keep their initial values, so after a round trip id is null, the other ints
     * are 0, the other strings are null, and isSelect, isStu and isWaitDelete are false.
     */
    private UserMember(Parcel in) {
        teacherId = in.readInt();
        headPortrait = in.readString();
        teacherName = in.readString();
        mobile = in.readString();
        className = in.readString();
    }
    /**
     * Assigns all nineteen parameters to their matching fields. isSelect is not a parameter, so it
     * keeps its initial false.
     */
    public UserMember(Long id, String aboutName, int teacherId, String headPortrait, String teacherName,
                      String mobile, String className, String logAccount, int studentId, String studentName,
                      boolean isStu, int depatmentPosition, int teacherPosition, int type, String departmentName,
                      String contactNumber, int userId, String userName, boolean isWaitDelete) {
        this.id = id;
        this.aboutName = aboutName;
        this.teacherId = teacherId;
        this.headPortrait = headPortrait;
        this.teacherName = teacherName;
        this.mobile = mobile;
        this.className = className;
        this.logAccount = logAccount;
        this.studentId = studentId;
        this.studentName = studentName;
        this.isStu = isStu;
        this.depatmentPosition = depatmentPosition;
        this.teacherPosition = teacherPosition;
        this.type = type;
        this.departmentName = departmentName;
        this.contactNumber = contactNumber;
        this.userId = userId;
        this.userName = userName;
        this.isWaitDelete = isWaitDelete;
    }

    /**
     * Shared by two accessor pairs, isSelect/setSelect and getIsSelect/setIsSelect, so a write
     * through either pair is seen by both.
     */
    boolean isSelect =false;

    int type;
    private String aboutName;
    private String contactNumber;
    private int userId;
    private String userName;
    /**
     * Starts false and, like isSelect, is never written to a Parcel.
     */
    private boolean isWaitDelete=false;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean getIsWaitDelete() {
        return isWaitDelete;
    }

    public void setIsWaitDelete(boolean isWaitDelete) {
        this.isWaitDelete = isWaitDelete;
    }

    public String getAboutName() {
        return aboutName;
    }

    public void setAboutName(String aboutName) {
        this.aboutName = aboutName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Read by both isStu() and getIsStu(), which return the same field. Only the full constructor
     * and setIsStu change it.
     */
    private boolean isStu=false;

    public boolean isStu() {
        return isStu;
    }


    public void setIsStu(boolean isStu) {
        this.isStu = isStu;
    }

    public String getLogAccount() {
        return logAccount;
    }

    public void setLogAccount(String logAccount) {
        this.logAccount = logAccount;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 在部门列表中的位置
     */
    int depatmentPosition;
    /**
     * 在某部门中的位置
     */
    int teacherPosition;

    public int getDepatmentPosition() {
        return depatmentPosition;
    }

    public void setDepatmentPosition(int depatmentPosition) {
        this.depatmentPosition = depatmentPosition;
    }

    public int getTeacherPosition() {
        return teacherPosition;
    }

    public void setTeacherPosition(int teacherPosition) {
        this.teacherPosition = teacherPosition;
    }

    //部门名称
    private String departmentName;

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes teacherId first and then four strings. Any change to this order must be matched in
     * the Parcel constructor, or the strings land in the wrong fields. For example, swapping
     * mobile and className here alone would put the class name into mobile on the receiving side.
     * A null string is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(teacherId);
        dest.writeString(headPortrait);
        dest.writeString(teacherName);
        dest.writeString(mobile);
        dest.writeString(className);
    }

    /**
     * Needed by the Parcelable contract. createFromParcel delegates to the private constructor,
     * and newArray returns an array of the requested size whose slots are all null.
     */
    public static final Creator<UserMember> CREATOR = new Creator<UserMember>() {
        @Override
        public UserMember createFromParcel(Parcel in) {
            return new UserMember(in);
        }

        @Override
        public UserMember[] newArray(int size) {
            return new UserMember[size];
        }
    };

    public boolean getIsSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean getIsStu() {
        return this.isStu;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
