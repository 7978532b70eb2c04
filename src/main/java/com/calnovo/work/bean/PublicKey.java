/*
 * Holds an RSA public key sent by the server, as hex modulus and exponent strings, plus the
 * session id that must travel with any ciphertext made from this key.
 */
package com.calnovo.work.bean;

/**
 * 服务器下发的 RSA 公钥
 */
public class PublicKey {
    private String modulus;// 模数（十六进制）
    private String publicExponent;// 公钥指数（十六进制）
    private String sessionId;// 会话id，提交密文时一并提交

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }

    public String getPublicExponent() {
        return publicExponent;
    }

    public void setPublicExponent(String publicExponent) {
        this.publicExponent = publicExponent;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
