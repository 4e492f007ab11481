/*
 * Holds one reply entry as returned by ReplyMessageApi.query: who replied and with what text, the
 * topic opinion being answered, and the origin opinion it traces back to. The class only has
 * getters, and nothing inside it assigns a field, so every value stays at its Java default unless
 * something outside the class sets it.
 */
package com.daltazo.legion.http.apis.legion.replymessage;

import java.io.Serializable;

/**
 * Every field is a String, int or boolean, so Java serialization covers the whole object.
 */
public class ReplyMessage implements Serializable{
    private String userName;
    private String userPortrait;
    private String replyText;
    private String replyTime;
    /**
     * accountNo, topicAccountNo and topicOpinionId are int, while originOpinionId and
     * replyOpinionId are String, so ids from the two groups need converting before they can be
     * compared.
     */
    private int accountNo;
    private int topicOpinionId;
    private int topicAccountNo;
    private String topicTime;
    private String topicText;
    private int topicReply;
    private String topicUserName;
    private String topicPortrait;
    private String originText;
    private String originUserName;
    /**
     * userCertify belongs to the replying user and topicCertify to the topic's author; the origin
     * author has no such flag here.
     */
    private boolean userCertify;
    private boolean topicCertify;
    private String originOpinionId;
    private String replyOpinionId;

    public String getUserName(){
        return userName;
    }

    public String getUserPortrait(){
        return userPortrait;
    }

    public String getReplyText(){
        return replyText;
    }

    public String getReplyTime(){
        return replyTime;
    }

    public int getAccountNo(){
        return accountNo;
    }

    public int getTopicOpinionId(){
        return topicOpinionId;
    }

    public int getTopicAccountNo(){
        return topicAccountNo;
    }

    public String getTopicTime(){
        return topicTime;
    }

    public String getTopicText(){
        return topicText;
    }

    public int getTopicReply(){
        return topicReply;
    }
    public String getTopicUserName(){
        return topicUserName;
    }

    public String getTopicPortrait(){
        return topicPortrait;
    }

    public String getOriginText(){
        return originText;
    }
    public String getOriginUserName(){
        return originUserName;
    }

    public boolean isUserCertify(){
        return userCertify;
    }

    public boolean isTopicCertify(){
        return topicCertify;
    }

    public String getOriginOpinionId(){
        return originOpinionId;
    }

    public String getReplyOpinionId(){
        return replyOpinionId;
    }

}
