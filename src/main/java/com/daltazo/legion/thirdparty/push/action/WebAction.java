/*
 * Push action that opens LegionWebViewActivity on a dispatch page whose query carries type=web and
 * the push id.
 */
package com.daltazo.legion.thirdparty.push.action;

import android.content.Context;
import android.content.Intent;

import com.daltazo.legion.http.ServerAddress;
import com.daltazo.legion.thirdparty.push.AbstractAction;
import com.daltazo.legion.ui.web.LegionWebViewActivity;

public class WebAction extends AbstractAction{

    @Override
    public void action(Context c,String id) {

        Intent intent = new Intent();
        intent.setClass(c.getApplicationContext(),LegionWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id is concatenated without URL encoding, and the whole address is passed through
        // ServerAddress.of before use.
        String url = ServerAddress.of("https://api.app.example/legion/html/push/dispatch?type=web&id="+id);
        // The extra key is spelled "URl" with this exact casing, so the receiving activity has to
        // read that same key.
        intent.putExtra("URl",url);
        c.getApplicationContext().startActivity(intent);
    }
}
