/*
 * Login result handed to the game's login listener: a success flag, token, user id and message,
 * all settable and defaulting to false or null.
 */
package com.velsatro.rh.entity;

/**
 * 登录结果
 */
public class RHUserInfo {

    /**
     * The tests expect true, with a non-empty uid and token, after a successful login.
     */
    private boolean result;

    private String token;

    private String uid;

    private String message;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
