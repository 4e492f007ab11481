/*
 * Holds the single url of the upload reply, which stays null when the reply has none.
 */
package com.daltazo.legion.http.apis.legion.account;

/**
 * Reply of the portrait upload: the address the picture can now be loaded from.
 */
public class UserPortraitResult {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
