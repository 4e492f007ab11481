/*
 * Push action for the msg type; its action method does nothing, so these pushes have no visible
 * effect.
 */
package com.daltazo.legion.thirdparty.push.action;

import android.content.Context;

import com.daltazo.legion.thirdparty.push.AbstractAction;

/**
 *     消息的action
 */
public class MsgAction extends AbstractAction {

    @Override
    public void action(Context c,String id) {

    }
}
