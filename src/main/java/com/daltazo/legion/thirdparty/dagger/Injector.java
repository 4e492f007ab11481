package com.daltazo.legion.thirdparty.dagger;

import com.daltazo.legion.LegionApplication;

/**
 * Fills the @Inject fields of an object from the application's object graph. The object's class
 * must be listed in a module's injects.
 */
public final class Injector {

    private Injector() {
    }

    public static <T> T inject(T target) {
        return LegionApplication.getInstance().inject(target);
    }
}
