/*
 * Base type for push handlers, each run with a context and the id taken from a push payload.
 */
package com.daltazo.legion.thirdparty.push;

import android.content.Context;

/**
 * push的内容玩法
 */
public abstract class AbstractAction {

    public abstract void action(Context context,String id);
}
