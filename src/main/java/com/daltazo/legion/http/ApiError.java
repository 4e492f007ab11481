/*
 * Plain holder of an error's code and text. Both stay null when the body doesn't carry them, so a
 * caller comparing code should call equals on the constant.
 */
package com.daltazo.legion.http;

/**
 * Error body the server sends with a 400 or 404 reply, read by RestErrorHandler: code names the
 * error (e.g. "ClientVersionNotSupportException") and text is the message shown to the user.
 */
public class ApiError {
    private String code;
    private String text;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
