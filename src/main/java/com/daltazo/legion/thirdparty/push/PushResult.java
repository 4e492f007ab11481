/*
 * Bean for a push payload holding a type string and an id, filled from JSON by Gson. Its type
 * decides which AbstractAction handles the push, and its id is the value that action receives.
 */
package com.daltazo.legion.thirdparty.push;

import android.text.TextUtils;

import com.daltazo.legion.thirdparty.push.action.ChatAction;
import com.daltazo.legion.thirdparty.push.action.MsgAction;
import com.daltazo.legion.thirdparty.push.action.SocialAction;
import com.daltazo.legion.thirdparty.push.action.WebAction;
import com.daltazo.legion.util.Ln;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

/**
 * push的封装bean
 */
public class PushResult {

    public static final String MSG_TYPE = "msg";
    public static final String SOCIAL_TYPE = "social";
    public static final String WEB_TYPE = "web";
    public static final String CHAT_TYPE = "chat";

    private String type;
    private String id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Builds a fresh default Gson on each call. On a JsonSyntaxException the error is logged and
     * null is returned, so callers must check for null. For example, {"type":"web","id":"42"}
     * yields type "web" and id "42".
     */
    public static PushResult parseOne(String text) {

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();

        PushResult model = null;
        try {
            TypeToken<PushResult> typeToken = new TypeToken<PushResult>() {
            };
            model = gson.fromJson(text, typeToken.getType());
        } catch (JsonSyntaxException e) {
            Ln.e(e);
        }
        return model;
    }


    /**
     * Returns a new action instance on each call, matched by exact, case-sensitive comparison with
     * the four constants. A null type or an unmatched one such as "Web" returns null.
     */
    public AbstractAction get() {

        if (TextUtils.equals(MSG_TYPE,type)) {
            return new MsgAction();
        } else if (TextUtils.equals(SOCIAL_TYPE,type)) {
            return new SocialAction();
        } else if (TextUtils.equals(WEB_TYPE,type)) {
            return new WebAction();
        } else if (TextUtils.equals(CHAT_TYPE,type)) {
            return new ChatAction();
        }
        return null;
    }
}
