/*
 * Adds nothing to BasePublicKeyEvent and assigns the inherited publicKey directly.
 */
package com.calnovo.work.bean.eventbus;

import com.calnovo.work.bean.PublicKey;

public class SendPhoneCodePublicKeyEvent extends BasePublicKeyEvent {
    public SendPhoneCodePublicKeyEvent(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public SendPhoneCodePublicKeyEvent() {
    }
}
