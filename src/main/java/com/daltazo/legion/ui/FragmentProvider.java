/*
 * A contract for anything that can hand back the Fragment it currently has selected.
 */
package com.daltazo.legion.ui;

import android.support.v4.app.Fragment;

public interface FragmentProvider {
    public Fragment getSelected();
}
