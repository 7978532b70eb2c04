/*
 * Holds UI callback interfaces; it currently has one, for the invite agree button.
 */
package com.calnovo.chat;

/**
 * 界面回调接口
 */
public interface MyInterface {

    /**
     * 邀请列表中“同意”按钮的点击回调，参数是该行的位置
     */
    interface OnAgreeInviteBtnClickListtener {
        void OnClick(int position);
    }
}
