package com.daltazo.legion;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import com.daltazo.legion.http.UserAgentProvider;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The app's own module: what LegionModule takes but leaves open, all from the application.
 * <p>
 * It also adds entry points: the screens built on LegionActivity / LegionFragment (and the
 * classes calling Injector) that LegionModule's injects leave out. Dagger reads them from the
 * INJECTS names of LegionAppModule$$ModuleAdapter; they are kept there by name only, so that a
 * screen left out of the build does not stop this module compiling.
 */
@dagger.Module(
        complete = false,
        library = true,
        injects = {})
public class LegionAppModule {

    private final Application application;

    public LegionAppModule(Application application) {
        this.application = application;
    }

    @Provides @Singleton
    Context provideContext() {
        return application;
    }

    @Provides @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    LayoutInflater provideLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    @Provides
    InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides @Singleton
    UserAgentProvider provideUserAgentProvider(Context context) {
        return new UserAgentProvider(context);
    }
}
