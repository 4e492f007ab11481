/*
 * Push action that opens ExpertHomeActivity for the given account id.
 */
package com.daltazo.legion.thirdparty.push.action;

import android.content.Context;
import android.content.Intent;

import com.daltazo.legion.thirdparty.push.AbstractAction;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;

/**
 * 用户动态
 */
public class SocialAction extends AbstractAction{

    @Override
    public void action(Context c,String id) {

        Intent intent = new Intent();
        intent.setClass(c.getApplicationContext(), ExpertHomeActivity.class);
        // NEW_TASK is needed because the start comes from the application context. The "push"
        // extra set to true marks the launch as coming from this handler.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("dxs_accountno",id);
        intent.putExtra("push",true);
        c.getApplicationContext().startActivity(intent);
    }
}
