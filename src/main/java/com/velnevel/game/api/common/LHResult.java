package com.velnevel.game.api.common;

/**
 * 回调结果: the result code handed to IInitCallback and IHandleCallback.
 */
public class LHResult {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
