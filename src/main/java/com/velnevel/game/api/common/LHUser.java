/*
 * Holds a user's sid, uid and login message. Each starts as "" rather than null, so every getter
 * returns "" until its setter runs.
 */
package com.velnevel.game.api.common;

/**
 * 登录用户信息: handed to IUserListener on login and logout.
 */
public class LHUser {

    private String sid = "";
    private String uid = "";
    private String loginMsg = "";

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLoginMsg() {
        return loginMsg;
    }

    public void setLoginMsg(String loginMsg) {
        this.loginMsg = loginMsg;
    }
}
