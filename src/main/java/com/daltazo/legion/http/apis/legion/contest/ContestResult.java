/*
 * Holds the countdown value from the contest response as an int.
 */
package com.daltazo.legion.http.apis.legion.contest;

public class ContestResult {

    private int countDown;

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

}
