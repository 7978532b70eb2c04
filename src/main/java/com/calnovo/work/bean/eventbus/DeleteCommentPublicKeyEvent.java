/*
 * Extends BasePublicKeyEvent with a discussion id, a list position and a delete-item flag. The
 * three-argument constructor fills publicKey, discussId and pos, while the empty one leaves both
 * ints at 0 and publicKey null.
 */
package com.calnovo.work.bean.eventbus;

import com.calnovo.work.bean.PublicKey;

public class DeleteCommentPublicKeyEvent extends BasePublicKeyEvent {
    int discussId, pos;
    /**
     * Not a constructor parameter, so it stays false unless setDeleteItem is called after
     * construction.
     */
    boolean isDeleteItem;

    public DeleteCommentPublicKeyEvent(int discussId, int pos, PublicKey publicKey) {
        this.publicKey = publicKey;
        this.discussId = discussId;
        this.pos = pos;
    }

    public DeleteCommentPublicKeyEvent() {
    }

    public int getDiscussId() {
        return discussId;
    }

    public void setDiscussId(int discussId) {
        this.discussId = discussId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isDeleteItem() {
        return isDeleteItem;
    }

    public void setDeleteItem(boolean deleteItem) {
        isDeleteItem = deleteItem;
    }
}
