/*
 * Receives push-service broadcasts and branches on the integer "action" extra. The payload case
 * decodes the bytes to a JSON string, parses it into a PushResult, picks an AbstractAction from
 * its type and runs that action with the result's id. The client-id case stores the id in default
 * shared preferences under CHANNEL_ID. Any other action value is ignored.
 */
package com.daltazo.legion.thirdparty.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.daltazo.legion.util.Ln;

/**
 * 个推的回调
 */
public class LegionPushReceive extends BroadcastReceiver {
    public static final String CHANNEL_ID = "channelId";
    public static final String PAYLOAD = "payload";
    public static final String TASKID = "taskid";
    public static final String MESSAGEID = "messageid";

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();

        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray(PAYLOAD);

                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    String data = new String(payload);
                    Ln.d("透传消息", "onReceive() " + data);
                    // parseOne returns null on malformed JSON and get() returns null for an
                    // unrecognised type, so either case ends without any action.
                    PushResult pushResult = PushResult.parseOne(data);
                    if (pushResult!=null){
                        AbstractAction action = pushResult.get();
                        if (action != null) {
                            action.action(context,pushResult.getId());
                        }
                    }
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                SharedPreferences perfences = PreferenceManager.getDefaultSharedPreferences(context);
                // Stored under CHANNEL_ID in the default shared preferences; apply() writes in the
                // background without blocking the receiver.
                perfences.edit().putString(CHANNEL_ID, cid).apply();
                break;

            default:
                break;
        }
    }

}
