/*
 * Base for events that carry a PublicKey. The field is public, so subclass constructors assign it
 * directly rather than passing it to a super constructor, and the empty constructor leaves it
 * null.
 */
package com.calnovo.work.bean.eventbus;

import com.calnovo.work.bean.PublicKey;

public class BasePublicKeyEvent {
    public PublicKey publicKey;

    public BasePublicKeyEvent(PublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public BasePublicKeyEvent() {
    }

    public PublicKey getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(PublicKey publicKey) {
        this.publicKey = publicKey;
    }
}
