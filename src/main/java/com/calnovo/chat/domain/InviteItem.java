/*
 * Display row for an invitation: avatar, nickname, reason and status. The status field and its
 * accessors use InviteMessage.InviteMesageStatus, not the enum declared inside this class. The two
 * are separate types even though their constants have the same names.
 */
package com.calnovo.chat.domain;

/**
 * 邀请的选项
 */
public class InviteItem {
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(InviteMessage.InviteMesageStatus status) {
        this.status = status;
    }

    private String reason;
    private InviteMessage.InviteMesageStatus status;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getReason() {
        return reason;
    }

    public InviteMessage.InviteMesageStatus getStatus() {
        return status;
    }

    private  String avatar;
    private String nickName;

    public enum InviteMesageStatus {
        BEINVITEED,
        BEREFUSED,
        BEAGREED,
        BEAPPLYED,
        AGREED,
        REFUSED
    }

}
