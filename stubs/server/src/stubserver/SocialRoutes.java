package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The social side of the app (http/apis/legion/social, dynamic, replymessage, xunniuhelper, and
 * expert/SocialFollowApi), settings in social.json, state in memory:
 * <ul>
 * <li>following people: POST /social_follow (accountNo) follows, PUT /social_follow unfollows;
 * PUT /social_push (accountNo, accept) turns the pushes of one followed account on or off;</li>
 * <li>GET /weibo_reply_opinions: the replies others wrote to the user's opinions, the newest first
 * (the opinions themselves belong to the weibo routes, which hand each reply to
 * {@link #addOpinionReply});</li>
 * <li>the assistant: GET /assistant_message (the conversation, a page of the newest messages in the
 * order written; every user is greeted once), POST /feedback (content) adds the user's message and
 * the assistant's acknowledgement.</li>
 * </ul>
 * People are those ForumRoutes knows (the seed authors and every user seen there or here).
 */
public class SocialRoutes {

    /** One reply to a user's opinion, as the weibo routes report it. */
    public static class OpinionReply {
        public String topicAccountNo;
        public String topicUserName;
        public String topicPortrait;
        public boolean topicCertify;
        public int topicOpinionId;
        public String topicText;
        public String topicTime;
        /** How many replies the opinion has, this one included. */
        public int topicReply;
        public String accountNo;
        public String userName;
        public String userPortrait;
        public boolean userCertify;
        public String replyOpinionId;
        public String replyText;
        public String replyTime;
        /** The opinion answered when the reply answers a reply (else null). */
        public String originOpinionId;
        public String originText;
        public String originUserName;
    }

    private static class Follow {
        final String follower;
        final String followee;
        boolean push = true;

        Follow(String follower, String followee) {
            this.follower = follower;
            this.followee = followee;
        }
    }

    private static class Message {
        final String content;
        final String date;
        final boolean fromSelf;

        Message(String content, String date, boolean fromSelf) {
            this.content = content;
            this.date = date;
            this.fromSelf = fromSelf;
        }
    }

    private static class Conversation {
        final List<Message> messages = new ArrayList<>();
        int feedbacks;
    }

    private final AccountRoutes accounts;
    private final ForumRoutes forum;
    private final JsonObject assistant;
    /** In the order they were made. */
    private final List<Follow> follows = new ArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<OpinionReply> opinionReplies = new ArrayList<>();

    public SocialRoutes(AccountRoutes accounts, ForumRoutes forum) {
        this.accounts = accounts;
        this.forum = forum;
        JsonObject data = DataFiles.json("social.json");
        this.assistant = data.getAsJsonObject("assistant");
    }

    public void register(Router router, String base) {
        router.post(base + "/social_follow", this::follow);
        router.put(base + "/social_follow", this::unfollow);
        router.put(base + "/social_push", this::push);
        router.get(base + "/weibo_reply_opinions", this::opinionReplies);
        router.get(base + "/assistant_message", this::assistantMessages);
        router.post(base + "/feedback", this::feedback);
    }

    // ---- used by the weibo routes and tests ----

    /** Puts a reply into the inbox of the opinion's author (unless the author wrote it). */
    public synchronized void addOpinionReply(OpinionReply reply) {
        if (reply.topicAccountNo == null || reply.topicAccountNo.equals(reply.accountNo)) {
            return;
        }
        if (reply.replyTime == null) {
            reply.replyTime = ForumRoutes.now();
        }
        opinionReplies.add(reply);
    }

    /** Whether follower (an account number) follows followee. */
    public synchronized boolean isFollowing(String follower, String followee) {
        return find(follower, followee) != null;
    }

    /** Whether follower gets the pushes of followee (false when not following). */
    public synchronized boolean acceptsPush(String follower, String followee) {
        Follow f = find(follower, followee);
        return f != null && f.push;
    }

    // ---- following ----

    private synchronized Object follow(Request r) {
        AccountRoutes.User user = registered(r);
        ForumRoutes.Person target = requirePerson(r.param("accountNo"));
        if (target.accountNo.equals(user.accountNo)) {
            throw ApiException.badRequest("FOLLOW_SELF", "不能关注自己");
        }
        if (find(user.accountNo, target.accountNo) != null) {
            throw ApiException.badRequest("FOLLOWED", "已经关注过" + target.getUserName());
        }
        follows.add(new Follow(user.accountNo, target.accountNo));
        return new LinkedHashMap<String, Object>();
    }

    private synchronized Object unfollow(Request r) {
        AccountRoutes.User user = registered(r);
        ForumRoutes.Person target = requirePerson(r.param("accountNo"));
        Follow f = find(user.accountNo, target.accountNo);
        if (f == null) {
            throw ApiException.badRequest("NOT_FOLLOWED", "尚未关注" + target.getUserName());
        }
        follows.remove(f);
        return new LinkedHashMap<String, Object>();
    }

    private synchronized Object push(Request r) {
        AccountRoutes.User user = registered(r);
        ForumRoutes.Person target = requirePerson(r.param("accountNo"));
        String accept = r.param("accept");
        if (!"true".equals(accept) && !"false".equals(accept)) {
            throw ApiException.badRequest("PARAM_INVALID", "参数格式不正确: accept");
        }
        Follow f = find(user.accountNo, target.accountNo);
        if (f == null) {
            throw ApiException.badRequest("NOT_FOLLOWED", "关注" + target.getUserName() + "后才能设置推送");
        }
        f.push = Boolean.parseBoolean(accept);
        return new LinkedHashMap<String, Object>();
    }

    // ---- the message list ----

    // ---- replies to the user's opinions ----

    private synchronized Object opinionReplies(Request r) {
        AccountRoutes.User user = session(r);
        List<OpinionReply> mine = repliesTo(user.accountNo);
        List<OpinionReply> newestFirst = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            newestFirst.add(mine.get(i));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (OpinionReply reply : ForumRoutes.page(newestFirst, r, 20)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userName", reply.userName);
            m.put("userPortrait", ForumRoutes.absolute(r, reply.userPortrait));
            m.put("replyText", reply.replyText);
            m.put("replyTime", reply.replyTime);
            // ReplyMessage reads these account numbers and the topic's id and count as ints.
            m.put("accountNo", ForumRoutes.numeric(reply.accountNo));
            m.put("topicOpinionId", reply.topicOpinionId);
            m.put("topicAccountNo", ForumRoutes.numeric(reply.topicAccountNo));
            m.put("topicTime", reply.topicTime);
            m.put("topicText", reply.topicText);
            m.put("topicReply", reply.topicReply);
            m.put("topicUserName", reply.topicUserName);
            m.put("topicPortrait", ForumRoutes.absolute(r, reply.topicPortrait));
            m.put("originText", reply.originText);
            m.put("originUserName", reply.originUserName);
            m.put("userCertify", reply.userCertify);
            m.put("topicCertify", reply.topicCertify);
            m.put("originOpinionId", reply.originOpinionId);
            m.put("replyOpinionId", reply.replyOpinionId);
            out.add(m);
        }
        return out;
    }

    private List<OpinionReply> repliesTo(String accountNo) {
        List<OpinionReply> list = new ArrayList<>();
        for (OpinionReply reply : opinionReplies) {
            if (accountNo.equals(reply.topicAccountNo)) {
                list.add(reply);
            }
        }
        return list;
    }

    // ---- the assistant ----

    /**
     * Page 0 is the newest pageSize messages, page 1 the ones before them, and so on; each page in
     * the order written.
     */
    private synchronized Object assistantMessages(Request r) {
        AccountRoutes.User user = session(r);
        Conversation c = conversation(user);
        List<Message> newestFirst = new ArrayList<>();
        for (int i = c.messages.size() - 1; i >= 0; i--) {
            newestFirst.add(c.messages.get(i));
        }
        List<Message> page = ForumRoutes.page(newestFirst, r, 10);
        List<Map<String, Object>> messages = new ArrayList<>();
        for (int i = page.size() - 1; i >= 0; i--) {
            Message msg = page.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("content", msg.content);
            m.put("date", msg.date);
            m.put("fromSelf", msg.fromSelf);
            messages.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("portrait", ForumRoutes.absolute(r, assistant.get("portrait").getAsString()));
        result.put("messages", messages);
        return result;
    }

    private synchronized Object feedback(Request r) {
        AccountRoutes.User user = session(r);
        String content = r.param("content");
        if (AccountRoutes.isBlank(content)) {
            throw ApiException.badRequest("CONTENT_EMPTY", "内容不能为空");
        }
        Conversation c = conversation(user);
        String date = date();
        c.messages.add(new Message(content, date, true));
        c.feedbacks++;
        c.messages.add(new Message(String.format(Locale.CHINA, assistant.get("acknowledge").getAsString(), c.feedbacks),
                date, false));
        return new LinkedHashMap<String, Object>();
    }

    /** The user's conversation, begun with the assistant's greeting the first time. */
    private Conversation conversation(AccountRoutes.User user) {
        Conversation c = conversations.get(user.userId);
        if (c == null) {
            c = new Conversation();
            String date = date();
            for (JsonElement e : assistant.getAsJsonArray("welcome")) {
                c.messages.add(new Message(e.getAsString(), date, false));
            }
            conversations.put(user.userId, c);
        }
        return c;
    }

    // ---- helpers ----

    private Follow find(String follower, String followee) {
        for (Follow f : follows) {
            if (f.follower.equals(follower) && f.followee.equals(followee)) {
                return f;
            }
        }
        return null;
    }

    private ForumRoutes.Person requirePerson(String accountNo) {
        if (AccountRoutes.isBlank(accountNo)) {
            throw ApiException.badRequest("PARAM_EMPTY", "缺少参数: accountNo");
        }
        ForumRoutes.Person p = forum.person(accountNo.trim());
        if (p == null) {
            throw ApiException.notFound("用户不存在: " + accountNo);
        }
        return p;
    }

    private AccountRoutes.User session(Request r) {
        AccountRoutes.User user = accounts.requireSession(r);
        forum.touch(user);
        return user;
    }

    private AccountRoutes.User registered(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        forum.touch(user);
        return user;
    }

    private static String date() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
