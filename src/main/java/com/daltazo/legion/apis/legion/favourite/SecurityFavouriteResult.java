/*
 * Holds the one flag that isFavouriteBySecurityId returns for a security.
 */
package com.daltazo.legion.apis.legion.favourite;

public class SecurityFavouriteResult {

    boolean favourite;

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

}
