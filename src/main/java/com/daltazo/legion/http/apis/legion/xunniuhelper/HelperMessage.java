package com.daltazo.legion.http.apis.legion.xunniuhelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the conversation with the assistant (寻牛小助手): the assistant's portrait and the
 * messages, each marked by who sent it.
 */
public class HelperMessage {

    /**
     * Portrait of the assistant, shown beside the messages it sent.
     */
    private String portrait;
    private List<AssistantMessage> messages;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    /**
     * Never null, and the same list on every call, so pages can be added to it in place.
     */
    public List<AssistantMessage> getMessages() {
        if (messages == null) {
            messages = new ArrayList<AssistantMessage>();
        }
        return messages;
    }

    public void setMessages(List<AssistantMessage> messages) {
        this.messages = messages;
    }

    /**
     * One message; fromSelf is true when the current user wrote it.
     */
    public static class AssistantMessage {

        private String content;
        private String date;
        private boolean fromSelf;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public boolean isFromSelf() {
            return fromSelf;
        }

        public void setFromSelf(boolean fromSelf) {
            this.fromSelf = fromSelf;
        }
    }
}
