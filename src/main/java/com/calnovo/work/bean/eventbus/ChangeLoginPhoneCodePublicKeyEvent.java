/*
 * Adds nothing to BasePublicKeyEvent. Its constructor runs the implicit empty super constructor
 * and then assigns the inherited publicKey.
 */
package com.calnovo.work.bean.eventbus;

import com.calnovo.work.bean.PublicKey;

public class ChangeLoginPhoneCodePublicKeyEvent extends BasePublicKeyEvent {
    public ChangeLoginPhoneCodePublicKeyEvent(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public ChangeLoginPhoneCodePublicKeyEvent() {
    }

}
