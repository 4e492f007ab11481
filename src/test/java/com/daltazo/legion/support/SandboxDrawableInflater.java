/*
 * Robolectric shadow for DrawableInflater that replaces its two-argument constructor. Whatever
 * class loader the caller passes is dropped, and the real constructor runs with the loader that
 * loaded DrawableInflater itself. Drawables named by class then resolve in the same framework copy
 * the inflater belongs to.
 */
package com.daltazo.legion.support;

import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * AppCompat 23.2.1 gives every AppCompatActivity a TintResources, made with the old Resources
 * constructor, whose class loader is the JVM's system loader. Under Robolectric that loader holds
 * a second, unshadowed copy of the framework, so a drawable inflated by class name (the progress
 * spinners' AnimationScaleListDrawable) is "not a Drawable" and every indeterminate ProgressBar in
 * such a screen fails to inflate. On a phone the two loaders are one. This makes drawable inflaters
 * load classes through the sandbox's loader, as a phone does.
 */
@Implements(DrawableInflater.class)
public class SandboxDrawableInflater {

    /**
     * The instance being built; the real constructor is invoked on it.
     */
    @RealObject
    private DrawableInflater realObject;

    @Implementation
    protected void __constructor__(Resources res, ClassLoader classLoader) {
        // The classLoader argument is never passed on: DrawableInflater.class.getClassLoader()
        // takes its place, while res is forwarded unchanged.
        Shadow.invokeConstructor(DrawableInflater.class, realObject,
                ClassParameter.from(Resources.class, res),
                ClassParameter.from(ClassLoader.class, DrawableInflater.class.getClassLoader()));
    }
}
