/*
 * Extends BasePublicKeyEvent with a CreateComment payload. The PublicKey constructor sets only
 * publicKey, so createComment stays null until setCreateComment is called.
 */
package com.calnovo.work.bean.eventbus;

import com.calnovo.work.bean.CreateComment;
import com.calnovo.work.bean.PublicKey;

public class CreateCommentPublicKeyEvent extends BasePublicKeyEvent {
    CreateComment createComment;

    public CreateCommentPublicKeyEvent(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public CreateCommentPublicKeyEvent() {
    }

    public CreateComment getCreateComment() {
        return createComment;
    }

    public void setCreateComment(CreateComment createComment) {
        this.createComment = createComment;
    }
}
