/*
 * Holds one message string behind a getter and setter that are spelled getMessgae and setMessgae.
 */
package com.alviro.moviesbrowser.model.bean.base;

public class BaseMsgBean {
    private String message;

    public String getMessgae() {
        return message;
    }

    public void setMessgae(String message) {
        this.message = message;
    }
}
