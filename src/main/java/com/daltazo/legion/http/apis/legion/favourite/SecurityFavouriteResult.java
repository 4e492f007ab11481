/*
 * Holds one boolean telling whether a security is a favourite; Java defaults it to false.
 */
package com.daltazo.legion.http.apis.legion.favourite;

public class SecurityFavouriteResult {

    boolean favourite;

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
