package com.calnovo.chat.domain;

/**
 * 邀请消息
 */
public class InviteMessage {

    /**
     * 邀请消息的状态
     */
    public enum InviteMesageStatus {
        /**
         * Renaming or reordering constants changes their name() and ordinal() values.
         */
        BEINVITEED, // 收到邀请
        BEREFUSED, // 邀请被拒绝
        BEAGREED, // 邀请被同意
        BEAPPLYED, // 收到申请
        AGREED, // 已同意
        REFUSED // 已拒绝
    }
}
