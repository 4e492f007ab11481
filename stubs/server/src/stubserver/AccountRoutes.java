package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

/**
 * The user's account: phone auth codes, register (POST /user), verify the register code
 * (POST /verify_register_authcode), log in (POST /token), log out (DELETE /token), the visitor
 * (POST /visitUser), the current user (GET/PUT /user) and the forgotten password (PUT
 * /modifyPassword). Answers are TokenResult-shaped (userId, userName, userToken, portrait, ...).
 *
 * <p>Passwords arrive as the app sends them (LegionEncryptor.md5 of what the user typed); the
 * stand-in keeps that value and compares it on login. Auth codes cannot be texted: they go to an
 * outbox, readable with {@link #latestAuthCode(String)} or GET /stub/sms?phoneNo=...
 */
public class AccountRoutes {

    /** Told when a new user registers (the wallet grants the new-user gift). */
    public interface RegistrationListener {
        void onRegistered(User user);
    }

    /** One user, registered or visitor. */
    public static class User {
        public final String userId;
        public final int tradingId;
        public final boolean visitor;
        public final String accountNo;
        public final String inviteCode;
        public final String createTime;
        String phoneNo;
        String serialNo;
        String passwordHash;
        String userName;
        String portrait;
        String description = "";
        String investIdea = "";
        /** X-DXS-PUSHTOKEN of the user's last login or register: where the push service reaches them. */
        String pushToken = "";
        /** Set by ExpertRoutes once the user has become an expert. */
        volatile boolean expert;

        User(String userId, int tradingId, boolean visitor, String createTime) {
            this.userId = userId;
            this.tradingId = tradingId;
            this.visitor = visitor;
            this.accountNo = userId;
            this.inviteCode = Integer.toString(Integer.parseInt(userId) * 7 + 100000, 36).toUpperCase(Locale.ROOT);
            this.createTime = createTime;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getUserName() {
            return userName;
        }
    }

    private static class AuthCode {
        final String phoneNo;
        final String purpose;
        final String code;
        final long sentAt;

        AuthCode(String phoneNo, String purpose, String code, long sentAt) {
            this.phoneNo = phoneNo;
            this.purpose = purpose;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static final String PURPOSE_REGISTER = "register";
    static final String PURPOSE_PASSWORD = "password";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    private final JsonObject config = DataFiles.json("account.json");
    private final int codeLength = config.get("authCodeLength").getAsInt();
    private final long codeValidMillis = config.get("authCodeValidMinutes").getAsLong() * 60_000L;
    private final String minAppVersion = config.get("minAppVersion").getAsString();
    private final String visitorPrefix = config.get("visitorNamePrefix").getAsString();
    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new LinkedHashMap<>();
    private final List<AuthCode> outbox = new ArrayList<>();
    private final List<RegistrationListener> listeners = new CopyOnWriteArrayList<>();
    private int nextUserId = 10001;
    private int nextTradingId = 90001;

    public void addRegistrationListener(RegistrationListener listener) {
        listeners.add(listener);
    }

    public void register(Router router, String base) {
        router.post(base + "/user", this::postUser);
        router.post(base + "/verify_register_authcode", this::verifyRegisterAuthCode);
        router.get(base + "/user", r -> tokenResult(requireUser(r), null));
        router.put(base + "/user", this::putUser);
        router.post(base + "/token", this::login);
        router.delete(base + "/token", this::logout);
        router.post(base + "/visitUser", this::visitUser);
        router.put(base + "/modifyPassword", this::modifyPassword);
        router.get("/stub/sms", this::outbox);
        router.get("/stub/push_token", this::pushTokenOf);
    }

    // ---- the requests ----

    /** POST /user: with only phoneNo it sends the register code; with the rest it registers. */
    private synchronized Object postUser(Request r) {
        String phoneNo = phone(r.field("phoneNo"));
        String password = r.field("password");
        String authCode = r.field("authCode");
        if (isBlank(password) && isBlank(authCode) && isBlank(r.field("userName"))) {
            if (findByPhone(phoneNo) != null) {
                throw ApiException.badRequest("PHONE_REGISTERED", "该手机号已注册，请直接登录");
            }
            sendCode(phoneNo, PURPOSE_REGISTER);
            return new LinkedHashMap<String, Object>();
        }
        if (findByPhone(phoneNo) != null) {
            throw ApiException.badRequest("PHONE_REGISTERED", "该手机号已注册，请直接登录");
        }
        checkCode(phoneNo, PURPOSE_REGISTER, authCode);
        if (isBlank(password)) {
            throw ApiException.badRequest("PASSWORD_EMPTY", "密码不能为空");
        }
        String userName = r.field("userName");
        if (isBlank(userName)) {
            throw ApiException.badRequest("USERNAME_EMPTY", "昵称不能为空");
        }
        userName = userName.trim();
        for (User u : users) {
            if (!u.visitor && userName.equals(u.userName)) {
                throw ApiException.badRequest("USERNAME_TAKEN", "该昵称已被使用");
            }
        }
        String inviteCode = r.field("inviteCode");
        if (!isBlank(inviteCode) && findByInviteCode(inviteCode.trim()) == null) {
            throw ApiException.badRequest("INVITE_CODE_UNKNOWN", "邀请码不存在");
        }
        User user = newUser(false, r);
        user.phoneNo = phoneNo;
        user.passwordHash = password;
        user.userName = userName;
        if (!isBlank(r.field("portrait"))) {
            user.portrait = r.field("portrait");
        }
        user.pushToken = pushToken(r);
        consumeCode(phoneNo, PURPOSE_REGISTER);
        for (RegistrationListener listener : listeners) {
            listener.onRegistered(user);
        }
        return tokenResult(user, newToken(user));
    }

    /** POST /verify_register_authcode: checks the code without using it up. */
    private synchronized Object verifyRegisterAuthCode(Request r) {
        String phoneNo = phone(r.field("phoneNo"));
        if (findByPhone(phoneNo) != null) {
            throw ApiException.badRequest("PHONE_REGISTERED", "该手机号已注册，请直接登录");
        }
        checkCode(phoneNo, PURPOSE_REGISTER, r.field("authCode"));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("phoneNo", phoneNo);
        return result;
    }

    /** PUT /user: changes the fields that are sent (portrait, userName, description, investIdea). */
    private synchronized Object putUser(Request r) {
        User user = requireUser(r);
        String userName = r.field("userName");
        if (userName != null) {
            if (userName.trim().isEmpty()) {
                throw ApiException.badRequest("USERNAME_EMPTY", "昵称不能为空");
            }
            for (User u : users) {
                if (u != user && !u.visitor && userName.trim().equals(u.userName)) {
                    throw ApiException.badRequest("USERNAME_TAKEN", "该昵称已被使用");
                }
            }
            user.userName = userName.trim();
        }
        if (r.field("portrait") != null) {
            user.portrait = r.field("portrait");
        }
        if (r.field("description") != null) {
            user.description = r.field("description");
        }
        if (r.field("investIdea") != null) {
            user.investIdea = r.field("investIdea");
        }
        return new LinkedHashMap<String, Object>();
    }

    /** POST /token: name (phone number or user name) and password. */
    private synchronized Object login(Request r) {
        String name = r.field("name");
        String password = r.field("password");
        if (isBlank(name)) {
            throw ApiException.badRequest("NAME_EMPTY", "请输入手机号");
        }
        if (isBlank(password)) {
            throw ApiException.badRequest("PASSWORD_EMPTY", "请输入密码");
        }
        name = name.replace(" ", "");
        User user = findByPhone(name);
        if (user == null) {
            for (User u : users) {
                if (!u.visitor && name.equals(u.userName)) {
                    user = u;
                }
            }
        }
        if (user == null || !password.equals(user.passwordHash)) {
            throw ApiException.badRequest("LOGIN_FAILED", "手机号或密码错误");
        }
        user.pushToken = pushToken(r);
        return tokenResult(user, newToken(user));
    }

    /** DELETE /token: ends the session of the token sent. */
    private synchronized Object logout(Request r) {
        requireSession(r);
        tokens.remove(r.header("X-DXS-TOKEN"));
        return new LinkedHashMap<String, Object>();
    }

    /**
     * POST /visitUser: one visitor per device serial number, with a new token each time. A device
     * that reports no serial number (no IMEI, e.g. a tablet or an emulator) gets a new visitor.
     */
    private synchronized Object visitUser(Request r) {
        String serialNo = r.field("serialNo");
        if (isBlank(serialNo)) {
            serialNo = r.header("X-DXS-DEVICEID");
        }
        User visitor = null;
        if (!isBlank(serialNo)) {
            for (User u : users) {
                if (u.visitor && serialNo.equals(u.serialNo)) {
                    visitor = u;
                }
            }
        } else {
            serialNo = null;
        }
        if (visitor == null) {
            visitor = newUser(true, r);
            visitor.serialNo = serialNo;
            visitor.userName = visitorPrefix + visitor.userId;
        }
        return tokenResult(visitor, newToken(visitor));
    }

    /**
     * PUT /modifyPassword: with only phoneNo it sends a code to a registered phone; with authCode
     * and password it sets the new password (the value the app sends, LegionEncryptor.md5).
     */
    private synchronized Object modifyPassword(Request r) {
        String phoneNo = phone(r.field("phoneNo"));
        User user = findByPhone(phoneNo);
        if (user == null) {
            throw ApiException.badRequest("PHONE_UNKNOWN", "该手机号未注册");
        }
        String authCode = r.field("authCode");
        String password = r.field("password");
        if (isBlank(authCode) && isBlank(password)) {
            sendCode(phoneNo, PURPOSE_PASSWORD);
            return new LinkedHashMap<String, Object>();
        }
        checkCode(phoneNo, PURPOSE_PASSWORD, authCode);
        if (isBlank(password)) {
            throw ApiException.badRequest("PASSWORD_EMPTY", "密码不能为空");
        }
        user.passwordHash = password;
        consumeCode(phoneNo, PURPOSE_PASSWORD);
        return new LinkedHashMap<String, Object>();
    }

    /** GET /stub/sms?phoneNo=: the texts the stand-in would have sent, newest first. */
    private synchronized Object outbox(Request r) {
        String phoneNo = r.query("phoneNo");
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int i = outbox.size() - 1; i >= 0; i--) {
            AuthCode c = outbox.get(i);
            if (phoneNo == null || phoneNo.replace(" ", "").equals(c.phoneNo)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("phoneNo", c.phoneNo);
                m.put("purpose", c.purpose);
                m.put("authCode", c.code);
                m.put("sentTime", format.format(new Date(c.sentAt)));
                list.add(m);
            }
        }
        return list;
    }

    /** GET /stub/push_token?phoneNo=: the push token the user's app last sent. */
    private synchronized Object pushTokenOf(Request r) {
        User user = findByPhone(phone(r.query("phoneNo")));
        if (user == null) {
            throw ApiException.notFound("用户不存在: " + r.query("phoneNo"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phoneNo", user.phoneNo);
        m.put("pushToken", user.pushToken);
        return m;
    }

    // ---- used by the other areas and by tests ----

    /** The user of the request's X-DXS-TOKEN, visitor or not; 401 when missing or unknown. */
    public synchronized User requireSession(Request r) {
        String token = r.header("X-DXS-TOKEN");
        User user = token == null ? null : tokens.get(token);
        if (user == null) {
            throw ApiException.unauthorized();
        }
        return user;
    }

    /** As requireSession; the visitor gets it too (for calls any session may make). */
    public User requireUser(Request r) {
        return requireSession(r);
    }

    /** A registered (non-visitor) user; 401 without a session, 403 for a visitor. */
    public User requireRegistered(Request r) {
        User user = requireSession(r);
        if (user.visitor) {
            throw ApiException.forbidden("游客无此权限，请先注册或登录");
        }
        return user;
    }

    /** The newest code texted to the phone (any purpose), or null. */
    public synchronized String latestAuthCode(String phoneNo) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phoneNo.equals(phoneNo)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    public synchronized User findByPhone(String phoneNo) {
        for (User u : users) {
            if (!u.visitor && phoneNo != null && phoneNo.equals(u.phoneNo)) {
                return u;
            }
        }
        return null;
    }

    /** 400 ClientVersionNotSupportException when the appVer header is older than minAppVersion. */
    void checkClientVersion(Request r) {
        String appVer = r.header("appVer");
        if (appVer != null && compareVersions(appVer, minAppVersion) < 0) {
            throw ApiException.badRequest("ClientVersionNotSupportException",
                    "当前版本过低，请升级到" + minAppVersion + "或以上版本");
        }
    }

    // ---- helpers ----

    private static String pushToken(Request r) {
        String token = r.header("X-DXS-PUSHTOKEN");
        return token == null ? "" : token;
    }

    private User newUser(boolean visitor, Request r) {
        User user = new User(Integer.toString(nextUserId++), nextTradingId++, visitor,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        // every account has a portrait: a plain default one until the user uploads their own
        user.portrait = r.baseUrl() + LegionStubServer.LEGION + "/html/img/portrait_default.png";
        users.add(user);
        return user;
    }

    private User findByInviteCode(String code) {
        for (User u : users) {
            if (!u.visitor && u.inviteCode.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    private String newToken(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        String token = sb.toString();
        tokens.put(token, user);
        return token;
    }

    private void sendCode(String phoneNo, String purpose) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            code.append(random.nextInt(10));
        }
        outbox.add(new AuthCode(phoneNo, purpose, code.toString(), System.currentTimeMillis()));
        System.out.println("[stub sms] " + phoneNo + " " + purpose + " code " + code);
    }

    private void checkCode(String phoneNo, String purpose, String code) {
        if (isBlank(code)) {
            throw ApiException.badRequest("AUTH_CODE_EMPTY", "验证码不能为空");
        }
        AuthCode latest = null;
        for (AuthCode c : outbox) {
            if (c.phoneNo.equals(phoneNo) && c.purpose.equals(purpose)) {
                latest = c;
            }
        }
        if (latest == null) {
            throw ApiException.badRequest("AUTH_CODE_NOT_SENT", "请先获取验证码");
        }
        if (!latest.code.equals(code.trim())) {
            throw ApiException.badRequest("AUTH_CODE_WRONG", "验证码错误");
        }
        if (System.currentTimeMillis() - latest.sentAt > codeValidMillis) {
            throw ApiException.badRequest("AUTH_CODE_EXPIRED", "验证码已过期，请重新获取");
        }
    }

    private void consumeCode(String phoneNo, String purpose) {
        outbox.removeIf(c -> c.phoneNo.equals(phoneNo) && c.purpose.equals(purpose));
    }

    private static String phone(String raw) {
        String phoneNo = raw == null ? "" : raw.replace(" ", "");
        if (phoneNo.isEmpty()) {
            throw ApiException.badRequest("PHONE_EMPTY", "手机号不能为空");
        }
        if (!PHONE.matcher(phoneNo).matches()) {
            throw ApiException.badRequest("PHONE_INVALID", "手机号格式不正确");
        }
        return phoneNo;
    }

    /** The TokenResult JSON of the user (field names of the app's TokenResult). */
    Map<String, Object> tokenResult(User user, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", user.userId);
        m.put("userName", user.userName);
        if (token != null) {
            m.put("userToken", token);
        }
        m.put("phoneNo", user.phoneNo);
        m.put("accountNo", user.accountNo);
        m.put("tradingId", user.tradingId);
        m.put("portrait", user.portrait);
        m.put("description", user.description);
        m.put("investIdea", user.investIdea);
        m.put("certifyUser", false);
        m.put("certifyContent", "");
        m.put("showRealTrade", false);
        m.put("expert", user.expert);
        m.put("visitor", user.visitor);
        m.put("inviteCode", user.visitor ? null : user.inviteCode);
        m.put("follows", "0");
        m.put("fans", "0");
        m.put("stocks", "0");
        List<Map<String, Object>> accounts = new ArrayList<>();
        if (!user.visitor) {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("accountId", Integer.toString(user.tradingId));
            account.put("simulatorAccount", true);
            account.put("expertAccount", user.expert);
            account.put("contestAccount", false);
            accounts.add(account);
        }
        m.put("accounts", accounts);
        return m;
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parseIntOr0(pa[i]) : 0;
            int y = i < pb.length ? parseIntOr0(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int parseIntOr0(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
