package com.alviro.moviesbrowser.model.bean.base;

/**
 * Body of an HTTP error reply; message is shown to the user.
 */
public class ErrorBean {
    private String message;

    public String getMessage() {
        return message;
    }
}
