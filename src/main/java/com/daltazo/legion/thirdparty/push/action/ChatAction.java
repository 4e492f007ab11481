/*
 * Push action that opens XunniuHelperActivity, passing the id as the "dxs_accountno" extra.
 */
package com.daltazo.legion.thirdparty.push.action;

import android.content.Context;
import android.content.Intent;

import com.daltazo.legion.thirdparty.push.AbstractAction;
import com.daltazo.legion.ui.dynamic.XunniuHelperActivity;

public class ChatAction extends AbstractAction{
    @Override
    public void action(Context c,String id) {
        Intent intent = new Intent();
        intent.setClass(c.getApplicationContext(), XunniuHelperActivity.class);
        // NEW_TASK is needed because the activity is started from the application context, not
        // from an activity. SINGLE_TOP reuses an instance already at the top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("dxs_accountno",id);
        c.getApplicationContext().startActivity(intent);
    }
}
