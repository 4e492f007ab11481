/*
 * Data holder for one banner, filled from the server reply. location, image and url are plain
 * strings that stay null when the server leaves them out, so slot matching and picture loading
 * must allow for null.
 */
package com.daltazo.legion.http.apis.legion.ad;

/**
 * One advertising banner. The server returns banners for every location at once; location tells
 * which banner slot (matched against the fragment's tag) the banner belongs to.
 */
public class BannerResult {

    private String location;
    /**
     * Address of the banner picture.
     */
    private String image;
    /**
     * Page opened when the banner is clicked.
     */
    private String url;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
