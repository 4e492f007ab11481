/*
 * Forwards injection to the Dagger Injector in the thirdparty package, so older callers keep
 * working unchanged.
 */
package com.daltazo.legion;

/**
 * The injector under its old name, used by older screens; same as
 * {@link com.daltazo.legion.thirdparty.dagger.Injector}.
 */
public final class Injector {

    private Injector() {
    }

    public static <T> T inject(T target) {
        return com.daltazo.legion.thirdparty.dagger.Injector.inject(target);
    }
}
