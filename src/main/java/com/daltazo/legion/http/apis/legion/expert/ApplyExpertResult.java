/*
 * Read-only holder of a url, a validity flag and content. With no setters, its fields stay null or
 * false unless filled reflectively.
 */
package com.daltazo.legion.http.apis.legion.expert;

public class ApplyExpertResult {
    private String url;
    private boolean valid;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public boolean isValid() {
        return valid;
    }
}
