/*
 * Starts the app: keeps a static instance, builds the object graph once per process and starts
 * statistics.
 */
package com.daltazo.legion;

import android.app.Application;

import com.daltazo.legion.thirdparty.statistics.BaiduStatisticsComponent;

import dagger.ObjectGraph;

/**
 * The app: builds the object graph (LegionAppModule for the application's own services,
 * LegionModule for the rest) that Injector fills screens from, and starts statistics.
 */
public class LegionApplication extends Application {

    private static LegionApplication instance;

    private ObjectGraph objectGraph;

    public static LegionApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run.
        instance = this;
        objectGraph = ObjectGraph.create(new LegionAppModule(this), new LegionModule());
        // The application is filled like any entry point, so the rule stated on inject applies to
        // it too.
        objectGraph.inject(this);
        BaiduStatisticsComponent.init(this);
    }

    /**
     * Fills target's @Inject fields; its class must be one of the modules' injects.
     */
    public <T> T inject(T target) {
        // Calling this before onCreate fails, because objectGraph is still null.
        return objectGraph.inject(target);
    }
}
