/*
 * Keeps the forum's fields, cases, posts, replies, ratings, follows and people in memory. They are
 * filled by load from forum.json, with names and portraits taken over from experts.json, and
 * checked there so that every seeded author, listed case and case security exists. Each route
 * handler is synchronized on the instance and first calls session or registered, which also
 * records the caller through touch. It then reads or changes the shared lists and answers with
 * maps built by the fieldJson, caseJson, postJson and talkJson helpers.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The forum and the lessons (the app's http/apis/legion/forum and ad interfaces), seeded from
 * forum.json, with everything users do kept in memory:
 * <ul>
 * <li>knowledge fields (lessons) by type: GET /forum_type_fields?type&sortRule
 * (starNum or updateTime), /forum_field?fid (with its cases), /forum_special_fields,
 * /forum_pager_fields (the fields the user follows, or the editors' picks for a user who follows
 * none);</li>
 * <li>follows: GET /forum_follows, POST /forum_follow (fid), DELETE /forum_follow?fid;</li>
 * <li>ratings: GET|POST /forum_field_evaluate (one rating of 1..5 per user and field; each adds its
 * points to the field's stars);</li>
 * <li>cases: GET /forum_case?caseId (with its security's quote from MarketRoutes),
 * GET /forum_case_talks?caseId&page&pageSize, PUT /forum_case_talk (caseId, content);</li>
 * <li>posts: GET|POST /forum_field_post (a field's posts, pinned first; publishing needs a title and
 * a content), GET /forum_posts?accountNo (one account's posts), GET /forum_talks?postId (a post with
 * a page of its replies), POST /forum_talk (postId, content, replyId: -1 for the post, else the
 * talk answered), GET /forum_talk_news (the replies to the user's posts and replies);</li>
 * <li>banners: GET /ad_banners.</li>
 * </ul>
 * Reads need a session (a visitor too); writing needs a registered user. The people who appear
 * (the seed authors and every user who called these routes) are kept by account number, for the
 * names and portraits shown beside posts and for SocialRoutes.
 */
public class ForumRoutes {

    /** The talk replyId (and the replyAccountNo the app compares) of a reply to the post itself. */
    static final String REPLY_TO_POST = "-1";
    static final String SORT_STAR_NUM = "starNum";
    static final String SORT_UPDATE_TIME = "updateTime";

    /** Someone whose name and portrait go beside what they wrote. */
    public static class Person {
        public final String accountNo;
        String userName;
        String portrait;
        boolean certify;

        Person(String accountNo, String userName, String portrait, boolean certify) {
            this.accountNo = accountNo;
            this.userName = userName;
            this.portrait = portrait;
            this.certify = certify;
        }

        public String getUserName() {
            return userName;
        }
    }

    private static class Field {
        int id;
        String type;
        String title;
        String content;
        String image;
        String author;
        String createTime;
        String updateTime;
        int seedStars;
        boolean pager;
        boolean special;
        final List<Integer> cases = new ArrayList<>();
    }

    private static class Case {
        int id;
        int fieldId;
        String securityId;
        String recommendPrice;
        String stoplossPrice;
        String holdPeriod;
        String reason;
        String createTime;
    }

    private static class Post {
        int postId;
        int fid;
        String author;
        String title;
        String content;
        String createTime;
        String lastUpdateTime;
        boolean top;
    }

    private static class Talk {
        int talkId;
        int postId;
        String author;
        String content;
        /** The talk answered, or 0 for a reply to the post. */
        int replyTo;
        String createTime;
    }

    private static class CaseTalk {
        int talkId;
        int caseId;
        String author;
        String content;
        String createTime;
    }

    private static class Rating {
        int id;
        int fieldId;
        String userId;
        String accountNo;
        int point;
        long createTime;
    }

    private static class Follow {
        final String userId;
        final int fieldId;

        Follow(String userId, int fieldId) {
            this.userId = userId;
            this.fieldId = fieldId;
        }
    }

    private final AccountRoutes accounts;
    private final MarketRoutes market;
    private final Map<String, Person> people = new LinkedHashMap<>();
    private final Map<Integer, Field> fields = new LinkedHashMap<>();
    private final Map<Integer, Case> cases = new LinkedHashMap<>();
    private final List<Post> posts = new ArrayList<>();
    private final List<Talk> talks = new ArrayList<>();
    private final List<CaseTalk> caseTalks = new ArrayList<>();
    private final List<Rating> ratings = new ArrayList<>();
    /** In the order they were made; the newest follow last. */
    private final List<Follow> follows = new ArrayList<>();
    private final List<Map<String, String>> banners = new ArrayList<>();
    private int nextPostId = 1;
    private int nextTalkId = 1;
    private int nextCaseTalkId = 1;
    private int nextRatingId = 1;

    public ForumRoutes(AccountRoutes accounts, MarketRoutes market) {
        this.accounts = accounts;
        this.market = market;
        load(DataFiles.json("forum.json"));
    }

    /** Adds the routes under base; returns this, for SocialRoutes to be built on it. */
    public ForumRoutes register(Router router, String base) {
        router.get(base + "/forum_type_fields", this::queryTypeFields);
        router.get(base + "/forum_pager_fields", this::queryPagerFields);
        router.get(base + "/forum_special_fields", this::querySpecialFields);
        router.get(base + "/forum_field", this::queryField);

        router.get(base + "/forum_follows", this::queryFollows);
        router.post(base + "/forum_follow", this::follow);
        router.delete(base + "/forum_follow", this::unfollow);

        router.get(base + "/forum_field_evaluate", this::queryRating);
        router.post(base + "/forum_field_evaluate", this::rate);

        router.get(base + "/forum_case", this::queryCase);
        router.get(base + "/forum_case_talks", this::queryCaseTalks);
        router.put(base + "/forum_case_talk", this::addCaseTalk);

        router.get(base + "/forum_field_post", this::queryPosts);
        router.post(base + "/forum_field_post", this::publishPost);
        router.get(base + "/forum_posts", this::queryAccountPosts);
        router.get(base + "/forum_talks", this::queryTalks);
        router.post(base + "/forum_talk", this::addTalk);
        router.get(base + "/forum_talk_news", this::queryTalkNews);

        router.get(base + "/ad_banners", this::queryBanners);
        return this;
    }

    // ---- used by SocialRoutes and tests ----

    /** The person of that account number (a seed author or a user seen here), or null. */
    public synchronized Person person(String accountNo) {
        return accountNo == null ? null : people.get(accountNo);
    }

    /** Records (or refreshes) the user's name and portrait, as they stand now. */
    public synchronized Person touch(AccountRoutes.User user) {
        Person p = people.get(user.accountNo);
        if (p == null) {
            p = new Person(user.accountNo, user.userName, user.portrait, false);
            people.put(user.accountNo, p);
        } else {
            p.userName = user.userName;
            p.portrait = user.portrait;
        }
        return p;
    }

    // ---- fields ----

    private synchronized Object queryTypeFields(Request r) {
        AccountRoutes.User user = session(r);
        String type = r.query("type");
        if (AccountRoutes.isBlank(type)) {
            throw ApiException.badRequest("FIELD_TYPE_EMPTY", "请指定知识分类");
        }
        String sortRule = r.query("sortRule");
        List<Field> list = new ArrayList<>();
        for (Field f : fields.values()) {
            if (type.equals(f.type)) {
                list.add(f);
            }
        }
        if (AccountRoutes.isBlank(sortRule) || SORT_STAR_NUM.equals(sortRule)) {
            list.sort(new Comparator<Field>() {
                @Override
                public int compare(Field a, Field b) {
                    int byStars = Integer.compare(starNum(b), starNum(a));
                    return byStars != 0 ? byStars : b.updateTime.compareTo(a.updateTime);
                }
            });
        } else if (SORT_UPDATE_TIME.equals(sortRule)) {
            list.sort(new Comparator<Field>() {
                @Override
                public int compare(Field a, Field b) {
                    return b.updateTime.compareTo(a.updateTime);
                }
            });
        } else {
            throw ApiException.badRequest("SORT_RULE_INVALID", "不支持的排序方式: " + sortRule);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Field f : list) {
            out.add(fieldJson(f, user, r, false));
        }
        return out;
    }

    /**
     * The fields the user follows, the most recently followed first; a user who follows none gets
     * the editors' picks.
     */
    private synchronized Object queryPagerFields(Request r) {
        AccountRoutes.User user = session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            Follow follow = follows.get(i);
            if (follow.userId.equals(user.userId)) {
                list.add(fieldJson(fields.get(follow.fieldId), user, r, true));
            }
        }
        if (list.isEmpty()) {
            for (Field f : fields.values()) {
                if (f.pager) {
                    list.add(fieldJson(f, user, r, true));
                }
            }
        }
        return list;
    }

    private synchronized Object querySpecialFields(Request r) {
        AccountRoutes.User user = session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Field f : fields.values()) {
            if (f.special) {
                list.add(fieldJson(f, user, r, false));
            }
        }
        return list;
    }

    private synchronized Object queryField(Request r) {
        AccountRoutes.User user = session(r);
        return fieldJson(requireField(intParam(r, "fid")), user, r, true);
    }

    // ---- follows ----

    private synchronized Object queryFollows(Request r) {
        AccountRoutes.User user = session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Follow follow : follows) {
            if (follow.userId.equals(user.userId)) {
                Field f = fields.get(follow.fieldId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(f.id));
                m.put("title", f.title);
                m.put("content", f.content);
                m.put("updateTime", f.updateTime);
                list.add(m);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("follows", list);
        return result;
    }

    private synchronized Object follow(Request r) {
        AccountRoutes.User user = registered(r);
        Field f = requireField(intParam(r, "fid"));
        if (findFollow(user, f.id) != null) {
            throw ApiException.badRequest("FIELD_FOLLOWED", "已经收藏过该知识");
        }
        follows.add(new Follow(user.userId, f.id));
        return new LinkedHashMap<String, Object>();
    }

    private synchronized Object unfollow(Request r) {
        AccountRoutes.User user = registered(r);
        Field f = requireField(intParam(r, "fid"));
        Follow follow = findFollow(user, f.id);
        if (follow == null) {
            throw ApiException.badRequest("FIELD_NOT_FOLLOWED", "尚未收藏该知识");
        }
        follows.remove(follow);
        return new LinkedHashMap<String, Object>();
    }

    // ---- ratings ----

    /** The user's rating of the field; an empty object (point 0) when not rated yet. */
    private synchronized Object queryRating(Request r) {
        AccountRoutes.User user = session(r);
        Field f = requireField(intParam(r, "forumFieldId"));
        Rating rating = findRating(user, f.id);
        return rating == null ? new LinkedHashMap<String, Object>() : ratingJson(rating);
    }

    private synchronized Object rate(Request r) {
        AccountRoutes.User user = registered(r);
        Field f = requireField(intParam(r, "forumFieldId"));
        int point = intParam(r, "point");
        if (point < 1 || point > 5) {
            throw ApiException.badRequest("POINT_INVALID", "评分应为1到5星");
        }
        if (findRating(user, f.id) != null) {
            throw ApiException.badRequest("FIELD_EVALUATED", "已经评价过该知识");
        }
        Rating rating = new Rating();
        rating.id = nextRatingId++;
        rating.fieldId = f.id;
        rating.userId = user.userId;
        rating.accountNo = user.accountNo;
        rating.point = point;
        rating.createTime = System.currentTimeMillis();
        ratings.add(rating);
        return new LinkedHashMap<String, Object>();
    }

    // ---- cases ----

    private synchronized Object queryCase(Request r) {
        session(r);
        return caseJson(requireCase(intParam(r, "caseId")), r);
    }

    /** One page of a case's comments, the newest first. */
    private synchronized Object queryCaseTalks(Request r) {
        session(r);
        Case c = requireCase(intParam(r, "caseId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = caseTalks.size() - 1; i >= 0; i--) {
            CaseTalk t = caseTalks.get(i);
            if (t.caseId == c.id) {
                Person p = people.get(t.author);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("talkId", t.talkId);
                m.put("postId", 0);
                m.put("caseId", t.caseId);
                // ForumCaseReplyListResult reads the account number as an int.
                m.put("accountNo", numeric(t.author));
                m.put("userName", p.userName);
                m.put("portrait", absolute(r, p.portrait));
                m.put("content", t.content);
                m.put("replyId", -1);
                m.put("createTime", t.createTime);
                m.put("lastUpdateTime", t.createTime);
                list.add(m);
            }
        }
        return page(list, r, 20);
    }

    private synchronized Object addCaseTalk(Request r) {
        AccountRoutes.User user = registered(r);
        Case c = requireCase(intParam(r, "caseId"));
        String content = r.param("content");
        if (AccountRoutes.isBlank(content)) {
            throw ApiException.badRequest("CONTENT_EMPTY", "评论内容不能为空");
        }
        touch(user);
        CaseTalk t = new CaseTalk();
        t.talkId = nextCaseTalkId++;
        t.caseId = c.id;
        t.author = user.accountNo;
        t.content = content;
        t.createTime = now();
        caseTalks.add(t);
        return new LinkedHashMap<String, Object>();
    }

    // ---- posts and replies ----

    /** A field's posts: the pinned ones first, then the newest first; one page of them. */
    private synchronized Object queryPosts(Request r) {
        session(r);
        Field f = requireField(intParam(r, "fid"));
        List<Post> list = new ArrayList<>();
        for (Post p : posts) {
            if (p.fid == f.id) {
                list.add(p);
            }
        }
        list.sort(new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                if (a.top != b.top) {
                    return a.top ? -1 : 1;
                }
                int byTime = b.createTime.compareTo(a.createTime);
                return byTime != 0 ? byTime : Integer.compare(b.postId, a.postId);
            }
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : page(list, r, 10)) {
            out.add(postJson(p, r));
        }
        return out;
    }

    private synchronized Object publishPost(Request r) {
        AccountRoutes.User user = registered(r);
        String title = r.param("title");
        String content = r.param("content");
        if (AccountRoutes.isBlank(title)) {
            throw ApiException.badRequest("TITLE_EMPTY", "请输入标题");
        }
        if (AccountRoutes.isBlank(content)) {
            throw ApiException.badRequest("CONTENT_EMPTY", "请输入内容");
        }
        Field f = requireField(intParam(r, "fid"));
        touch(user);
        Post p = new Post();
        p.postId = nextPostId++;
        p.fid = f.id;
        p.author = user.accountNo;
        p.title = title.trim();
        p.content = content;
        p.createTime = now();
        p.lastUpdateTime = p.createTime;
        posts.add(p);
        return new LinkedHashMap<String, Object>();
    }

    /** One account's posts (the caller's when no accountNo is sent), the newest first. */
    private synchronized Object queryAccountPosts(Request r) {
        AccountRoutes.User user = session(r);
        String accountNo = r.query("accountNo");
        if (AccountRoutes.isBlank(accountNo)) {
            accountNo = user.accountNo;
        }
        List<Post> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (posts.get(i).author.equals(accountNo)) {
                list.add(posts.get(i));
            }
        }
        list.sort(new Comparator<Post>() {
            @Override
            public int compare(Post a, Post b) {
                return b.createTime.compareTo(a.createTime);
            }
        });
        List<Map<String, Object>> out = new ArrayList<>();
        for (Post p : page(list, r, 10)) {
            out.add(postJson(p, r));
        }
        return out;
    }

    /** The post with one page of its replies, in the order they were written. */
    private synchronized Object queryTalks(Request r) {
        session(r);
        Post post = requirePost(intParam(r, "postId"));
        List<Talk> list = talksOf(post);
        Person author = people.get(post.author);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(post.postId));
        m.put("title", post.title);
        m.put("accountNo", post.author);
        m.put("userName", author.userName);
        m.put("content", post.content);
        m.put("createTime", post.createTime);
        m.put("portrait", absolute(r, author.portrait));
        m.put("reply", String.valueOf(list.size()));
        List<Map<String, Object>> replys = new ArrayList<>();
        for (Talk t : page(list, r, 10)) {
            replys.add(talkJson(t, r));
        }
        m.put("replys", replys);
        return m;
    }

    private synchronized Object addTalk(Request r) {
        AccountRoutes.User user = registered(r);
        Post post = requirePost(intParam(r, "postId"));
        String content = r.param("content");
        if (AccountRoutes.isBlank(content)) {
            throw ApiException.badRequest("CONTENT_EMPTY", "输入评论不能为空");
        }
        String replyId = r.param("replyId");
        int replyTo = 0;
        if (!AccountRoutes.isBlank(replyId) && !REPLY_TO_POST.equals(replyId.trim())) {
            Talk answered = findTalk(parseInt(replyId.trim(), "replyId"));
            if (answered == null || answered.postId != post.postId) {
                throw ApiException.badRequest("REPLY_NOT_FOUND", "回复的评论不存在");
            }
            replyTo = answered.talkId;
        }
        touch(user);
        Talk t = new Talk();
        t.talkId = nextTalkId++;
        t.postId = post.postId;
        t.author = user.accountNo;
        t.content = content;
        t.replyTo = replyTo;
        t.createTime = now();
        talks.add(t);
        post.lastUpdateTime = t.createTime;
        return new LinkedHashMap<String, Object>();
    }

    /**
     * The replies others wrote to the user: to the user's posts, and to the user's own replies;
     * the newest first, one page.
     */
    private synchronized Object queryTalkNews(Request r) {
        AccountRoutes.User user = session(r);
        List<Talk> list = new ArrayList<>();
        for (int i = talks.size() - 1; i >= 0; i--) {
            Talk t = talks.get(i);
            if (!t.author.equals(user.accountNo) && user.accountNo.equals(addressee(t))) {
                list.add(t);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Talk t : page(list, r, 20)) {
            Post post = requirePost(t.postId);
            Person p = people.get(t.author);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("talkId", String.valueOf(t.talkId));
            m.put("postId", String.valueOf(t.postId));
            m.put("title", post.title);
            m.put("accountNo", t.author);
            m.put("userName", p.userName);
            m.put("content", t.content);
            m.put("createTime", t.createTime);
            m.put("portrait", absolute(r, p.portrait));
            m.put("certify", p.certify);
            out.add(m);
        }
        return out;
    }

    // ---- banners ----

    private synchronized Object queryBanners(Request r) {
        session(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> b : banners) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("location", b.get("location"));
            m.put("image", absolute(r, b.get("image")));
            m.put("url", absolute(r, b.get("url")));
            list.add(m);
        }
        return list;
    }

    // ---- answers ----

    private Map<String, Object> fieldJson(Field f, AccountRoutes.User user, Request r, boolean withCases) {
        Person author = people.get(f.author);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(f.id));
        m.put("type", f.type);
        m.put("title", f.title);
        m.put("content", f.content);
        m.put("fieldImageUrl", absolute(r, f.image));
        m.put("createTime", f.createTime);
        m.put("updateTime", f.updateTime);
        m.put("accountNo", f.author);
        m.put("userName", author.userName);
        m.put("portrait", absolute(r, author.portrait));
        m.put("starNum", starNum(f));
        m.put("collected", findFollow(user, f.id) != null);
        if (withCases) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer caseId : f.cases) {
                list.add(caseJson(cases.get(caseId), r));
            }
            m.put("forumCaseResults", list);
        }
        return m;
    }

    private Map<String, Object> caseJson(Case c, Request r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("fieldId", c.fieldId);
        m.put("securityId", c.securityId);
        m.put("recommendPrice", c.recommendPrice);
        m.put("stoplossPrice", c.stoplossPrice);
        m.put("holdPeriod", c.holdPeriod);
        m.put("recommendReason", c.reason);
        m.put("createTime", c.createTime);
        m.put("caseImageUrl", "");
        m.put("caseSecurityImageUrl", "");
        MarketRoutes.Snapshot s = market.snapshot(c.securityId);
        if (s != null) {
            Map<String, Object> security = new LinkedHashMap<>();
            security.put("securityId", s.securityId);
            security.put("symbol", s.symbol);
            security.put("name", s.name);
            security.put("exchange", s.exchange);
            security.put("type", s.type);
            security.put("suspensionFlag", s.suspended);
            security.put("marketPrice", s.price);
            security.put("price", s.price);
            security.put("preClose", s.preClose);
            BigDecimal change = s.price.subtract(s.preClose);
            security.put("dailyChange", change);
            security.put("dailyRate", s.preClose.signum() == 0 ? BigDecimal.ZERO
                    : change.multiply(BigDecimal.valueOf(100)).divide(s.preClose, 2, RoundingMode.HALF_UP));
            security.put("time", market.tradingDay() + " " + market.getClock() + ":00");
            m.put("security", security);
        }
        return m;
    }

    private Map<String, Object> postJson(Post p, Request r) {
        Person author = people.get(p.author);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("postId", String.valueOf(p.postId));
        m.put("fid", String.valueOf(p.fid));
        m.put("title", p.title);
        m.put("content", p.content);
        m.put("reply", talksOf(p).size());
        m.put("createTime", p.createTime);
        m.put("accountNo", p.author);
        m.put("userName", author.userName);
        m.put("portrait", absolute(r, author.portrait));
        m.put("fieldTitle", fields.get(p.fid).title);
        m.put("isTop", p.top ? 1 : 0);
        m.put("unRead", 0);
        m.put("lastUpdateTime", p.lastUpdateTime);
        return m;
    }

    private Map<String, Object> talkJson(Talk t, Request r) {
        Person p = people.get(t.author);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("talkId", String.valueOf(t.talkId));
        m.put("accountNo", t.author);
        m.put("userName", p.userName);
        m.put("portrait", absolute(r, p.portrait));
        m.put("content", t.content);
        if (t.replyTo == 0) {
            m.put("replyAccountNo", REPLY_TO_POST);
            m.put("replyUserName", "");
        } else {
            Talk answered = findTalk(t.replyTo);
            m.put("replyAccountNo", answered.author);
            m.put("replyUserName", people.get(answered.author).userName);
        }
        m.put("createTime", t.createTime);
        m.put("certify", p.certify);
        return m;
    }

    private static Map<String, Object> ratingJson(Rating rating) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", rating.id);
        m.put("forumFieldId", rating.fieldId);
        m.put("point", rating.point);
        // ForumFieldEvaluateResult reads the account number as an int.
        m.put("accountNo", numeric(rating.accountNo));
        m.put("createTime", rating.createTime);
        return m;
    }

    // ---- rules and look-ups ----

    /** The seed's stars plus the points of every rating given since. */
    private int starNum(Field f) {
        int stars = f.seedStars;
        for (Rating rating : ratings) {
            if (rating.fieldId == f.id) {
                stars += rating.point;
            }
        }
        return stars;
    }

    /** Whom a reply is addressed to: the post's author, or the author of the reply it answers. */
    private String addressee(Talk t) {
        if (t.replyTo == 0) {
            Post post = findPost(t.postId);
            return post == null ? null : post.author;
        }
        Talk answered = findTalk(t.replyTo);
        return answered == null ? null : answered.author;
    }

    private List<Talk> talksOf(Post post) {
        List<Talk> list = new ArrayList<>();
        for (Talk t : talks) {
            if (t.postId == post.postId) {
                list.add(t);
            }
        }
        return list;
    }

    private Follow findFollow(AccountRoutes.User user, int fieldId) {
        for (Follow follow : follows) {
            if (follow.userId.equals(user.userId) && follow.fieldId == fieldId) {
                return follow;
            }
        }
        return null;
    }

    private Rating findRating(AccountRoutes.User user, int fieldId) {
        for (Rating rating : ratings) {
            if (rating.userId.equals(user.userId) && rating.fieldId == fieldId) {
                return rating;
            }
        }
        return null;
    }

    private Post findPost(int postId) {
        for (Post p : posts) {
            if (p.postId == postId) {
                return p;
            }
        }
        return null;
    }

    private Talk findTalk(int talkId) {
        for (Talk t : talks) {
            if (t.talkId == talkId) {
                return t;
            }
        }
        return null;
    }

    private Field requireField(int id) {
        Field f = fields.get(id);
        if (f == null) {
            throw ApiException.notFound("知识不存在: " + id);
        }
        return f;
    }

    private Case requireCase(int id) {
        Case c = cases.get(id);
        if (c == null) {
            throw ApiException.notFound("案例不存在: " + id);
        }
        return c;
    }

    private Post requirePost(int id) {
        Post p = findPost(id);
        if (p == null) {
            throw ApiException.notFound("帖子不存在: " + id);
        }
        return p;
    }

    private AccountRoutes.User session(Request r) {
        AccountRoutes.User user = accounts.requireSession(r);
        touch(user);
        return user;
    }

    private AccountRoutes.User registered(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        touch(user);
        return user;
    }

    /** One page of the list: page (0-based) and pageSize from the request. */
    static <T> List<T> page(List<T> list, Request r, int defaultSize) {
        String pageText = r.query("page");
        String sizeText = r.query("pageSize");
        int page = AccountRoutes.isBlank(pageText) ? 0 : parseInt(pageText, "page");
        int size = AccountRoutes.isBlank(sizeText) ? defaultSize : parseInt(sizeText, "pageSize");
        if (page < 0 || size <= 0) {
            throw ApiException.badRequest("PAGE_INVALID", "分页参数不正确");
        }
        long from = (long) page * size;
        if (from >= list.size()) {
            return Collections.emptyList();
        }
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }

    static int intParam(Request r, String name) {
        String value = r.param(name);
        if (AccountRoutes.isBlank(value)) {
            throw ApiException.badRequest("PARAM_EMPTY", "缺少参数: " + name);
        }
        return parseInt(value.trim(), name);
    }

    static int parseInt(String value, String name) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("PARAM_INVALID", "参数格式不正确: " + name);
        }
    }

    /**
     * The digits of an account number, for the app's fields that hold it as an int (for
     * "10001", 10001).
     */
    static long numeric(String accountNo) {
        String digits = accountNo == null ? "" : accountNo.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** A path of this server ("/legion/html/...") made into an address the app can load. */
    static String absolute(Request r, String path) {
        if (path == null || path.isEmpty() || !path.startsWith("/")) {
            return path == null ? "" : path;
        }
        return r.baseUrl() + path;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    // ---- seed ----

    private void load(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("authors")) {
            JsonObject a = e.getAsJsonObject();
            people.put(a.get("accountNo").getAsString(), new Person(a.get("accountNo").getAsString(),
                    a.get("userName").getAsString(), a.get("portrait").getAsString(), a.get("certify").getAsBoolean()));
        }
        takeExpertProfiles();
        for (JsonElement e : data.getAsJsonArray("fields")) {
            JsonObject o = e.getAsJsonObject();
            Field f = new Field();
            f.id = o.get("id").getAsInt();
            f.type = o.get("type").getAsString();
            f.title = o.get("title").getAsString();
            f.content = o.get("content").getAsString();
            f.image = o.get("image").getAsString();
            f.author = requireSeedPerson(o.get("author").getAsString());
            f.createTime = o.get("createTime").getAsString();
            f.updateTime = o.get("updateTime").getAsString();
            f.seedStars = o.get("stars").getAsInt();
            f.pager = o.get("pager").getAsBoolean();
            f.special = o.get("special").getAsBoolean();
            for (JsonElement c : o.getAsJsonArray("cases")) {
                f.cases.add(c.getAsInt());
            }
            fields.put(f.id, f);
        }
        for (JsonElement e : data.getAsJsonArray("cases")) {
            JsonObject o = e.getAsJsonObject();
            Case c = new Case();
            c.id = o.get("id").getAsInt();
            c.fieldId = o.get("fieldId").getAsInt();
            c.securityId = o.get("securityId").getAsString();
            c.recommendPrice = o.get("recommendPrice").getAsString();
            c.stoplossPrice = o.get("stoplossPrice").getAsString();
            c.holdPeriod = o.get("holdPeriod").getAsString();
            c.reason = o.get("reason").getAsString();
            c.createTime = o.get("createTime").getAsString();
            if (market.snapshot(c.securityId) == null) {
                throw new IllegalStateException("forum.json: case " + c.id + " names an unknown security " + c.securityId);
            }
            cases.put(c.id, c);
        }
        Set<Integer> listed = new LinkedHashSet<>();
        for (Field f : fields.values()) {
            listed.addAll(f.cases);
        }
        if (!cases.keySet().containsAll(listed)) {
            throw new IllegalStateException("forum.json: a field lists a case that is not in 'cases'");
        }
        for (JsonElement e : data.getAsJsonArray("posts")) {
            JsonObject o = e.getAsJsonObject();
            Post p = new Post();
            p.postId = o.get("postId").getAsInt();
            p.fid = o.get("fid").getAsInt();
            p.author = requireSeedPerson(o.get("author").getAsString());
            p.title = o.get("title").getAsString();
            p.content = o.get("content").getAsString();
            p.createTime = o.get("createTime").getAsString();
            p.lastUpdateTime = p.createTime;
            p.top = o.get("top").getAsBoolean();
            posts.add(p);
            nextPostId = Math.max(nextPostId, p.postId + 1);
        }
        for (JsonElement e : data.getAsJsonArray("talks")) {
            JsonObject o = e.getAsJsonObject();
            Talk t = new Talk();
            t.talkId = nextTalkId++;
            t.postId = o.get("postId").getAsInt();
            t.author = requireSeedPerson(o.get("author").getAsString());
            t.content = o.get("content").getAsString();
            t.createTime = o.get("createTime").getAsString();
            talks.add(t);
        }
        for (JsonElement e : data.getAsJsonArray("caseTalks")) {
            JsonObject o = e.getAsJsonObject();
            CaseTalk t = new CaseTalk();
            t.talkId = nextCaseTalkId++;
            t.caseId = o.get("caseId").getAsInt();
            t.author = requireSeedPerson(o.get("author").getAsString());
            t.content = o.get("content").getAsString();
            t.createTime = o.get("createTime").getAsString();
            caseTalks.add(t);
        }
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> b = new LinkedHashMap<>();
            b.put("location", o.get("location").getAsString());
            b.put("image", o.get("image").getAsString());
            b.put("url", o.get("url").getAsString());
            banners.add(b);
        }
    }

    /**
     * The seed authors are the experts of experts.json: where that file lists one, the name,
     * certification and a non-empty portrait come from it, so both areas show the same person.
     */
    private void takeExpertProfiles() {
        byte[] data = DataFiles.read("experts.json");
        if (data == null) {
            return;
        }
        JsonObject experts = com.google.gson.JsonParser.parseString(
                new String(data, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        if (!experts.has("experts")) {
            return;
        }
        for (JsonElement e : experts.getAsJsonArray("experts")) {
            JsonObject o = e.getAsJsonObject();
            Person p = o.has("accountNo") ? people.get(o.get("accountNo").getAsString()) : null;
            if (p == null) {
                continue;
            }
            if (o.has("userName")) {
                p.userName = o.get("userName").getAsString();
            }
            if (o.has("certify")) {
                p.certify = o.get("certify").getAsBoolean();
            }
            if (o.has("portrait") && !o.get("portrait").getAsString().isEmpty()) {
                p.portrait = o.get("portrait").getAsString();
            }
        }
    }

    private String requireSeedPerson(String accountNo) {
        if (!people.containsKey(accountNo)) {
            throw new IllegalStateException("forum.json: unknown author " + accountNo);
        }
        return accountNo;
    }
}
