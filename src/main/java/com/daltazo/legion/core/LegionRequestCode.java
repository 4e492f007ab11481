/*
 * Holds a shared default integer request code.
 */
package com.daltazo.legion.core;

public interface LegionRequestCode {
    int DEFAULT = 100;
}
