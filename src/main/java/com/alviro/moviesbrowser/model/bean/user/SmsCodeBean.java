/*
 * Plain holder for three values, message, remainingMsec and requestId, each with its own setter
 * and getter and no checks, so unset strings stay null.
 */
package com.alviro.moviesbrowser.model.bean.user;

/**
 * 获取验证码 返回Bean
 */

public class SmsCodeBean {
    private String message;
    /**
     * An int, so it reads 0 until setRemainingMsec is called.
     */
    private int remainingMsec;
    private String requestId;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRemainingMsec(int remainingMsec) {
        this.remainingMsec = remainingMsec;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getMessage() {
        return message;
    }

    public int getRemainingMsec() {
        return remainingMsec;
    }

    public String getRequestId() {
        return requestId;
    }
}
