package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each user's wallet. It holds two kinds of money:
 * <ul>
 * <li>gift money (牛币): gifts (红包) credit it once opened, each gift keeping what is left of it
 * until its expiry date; it pays subscriptions ({@link #payWithGiftMoney}) but cannot be cashed
 * out;</li>
 * <li>cash: credited by {@link #credit} (an expert's subscription income, a recharge) and
 * {@link #refund}, debited by {@link #pay} (a subscription paid from the wallet) and by cash-outs
 * (POST /wallet_encash).</li>
 * </ul>
 * Every move goes into the account book (GET /wallet_book, detail GET /wallet_book_detail) as one
 * of the app's four transaction types: recharge (gifts and other credits), pay, encash, refund.
 *
 * <p>Paths: GET /wallet (giftMoney and the balances), GET /wallet_balance (totalAmount = cash +
 * gift money, availableAmount = cash), GET /wallet_gift_open (unopened gifts), POST
 * /wallet_gift_open (opens them; refused when none is left, so a gift opens once),
 * GET /wallet_giftmoney_income (every gift with what is left of it), GET /giftmoney_tasks
 * (wallet.json), GET /wallet_book, GET /wallet_book_detail, POST /wallet_encash_authcode, POST
 * /wallet_encash;
 * the stand-in's own GET /stub/wallet_sms?phoneNo= shows the cash-out codes it would have texted.
 *
 * <p>For the other areas (e.g. the experts' subscriptions): {@link #giftMoney}, {@link #cash},
 * {@link #payWithGiftMoney}, {@link #pay}, {@link #credit}, {@link #refund}. Each returns the
 * book entry it made and throws a 400 ApiException when the money is not there.
 */
public class WalletRoutes implements AccountRoutes.RegistrationListener {

    public static final String RECHARGE = "recharge";
    public static final String PAY = "pay";
    public static final String ENCASH = "encash";
    public static final String REFUND = "refund";

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DAY = "yyyy-MM-dd";

    private static class Gift {
        final String giftNo;
        final String userId;
        final String itemName;
        final BigDecimal money;
        final String createTime;
        final String expireDate;
        boolean opened;
        BigDecimal left;

        Gift(String giftNo, String userId, String itemName, BigDecimal money, String createTime, String expireDate) {
            this.giftNo = giftNo;
            this.userId = userId;
            this.itemName = itemName;
            this.money = money;
            this.left = money;
            this.createTime = createTime;
            this.expireDate = expireDate;
        }

        boolean expired(String today) {
            return expireDate.compareTo(today) < 0;
        }
    }

    /** One entry of the account book. */
    public static class Move {
        public final String transactionId;
        public final String userId;
        /** recharge, pay, encash or refund. */
        public final String transactionType;
        public final String typeName;
        /** Signed: credits positive, debits negative. */
        public final BigDecimal amount;
        public final String createTime;
        String payingWay;
        String status;
        String remark;
        String productName;
        String subscribeOrderId;
        String cardNo;

        Move(String transactionId, String userId, String transactionType, String typeName, BigDecimal amount,
             String createTime) {
            this.transactionId = transactionId;
            this.userId = userId;
            this.transactionType = transactionType;
            this.typeName = typeName;
            this.amount = amount;
            this.createTime = createTime;
        }
    }

    private static class AuthCode {
        final String phoneNo;
        final String code;
        final long sentAt;

        AuthCode(String phoneNo, String code, long sentAt) {
            this.phoneNo = phoneNo;
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private final AccountRoutes accounts;
    private final JsonObject newUserGift = DataFiles.json("account.json").getAsJsonObject("newUserGift");
    private final JsonObject config = DataFiles.json("wallet.json");
    private final BigDecimal encashFee = money(config.get("encashFee").getAsBigDecimal());
    private final BigDecimal encashMin = money(config.get("encashMinAmount").getAsBigDecimal());
    private final int codeLength = config.get("authCodeLength").getAsInt();
    private final long codeValidMillis = config.get("authCodeValidMinutes").getAsLong() * 60_000L;
    private final SecureRandom random = new SecureRandom();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<Move> moves = new ArrayList<>();
    private final Map<String, BigDecimal> cash = new LinkedHashMap<>();
    private final List<AuthCode> outbox = new ArrayList<>();
    private int nextGift = 1;
    private int nextMove = 1;

    public WalletRoutes(AccountRoutes accounts) {
        this.accounts = accounts;
    }

    public void register(Router router, String base) {
        router.get(base + "/wallet", r -> wallet(accounts.requireRegistered(r)));
        router.get(base + "/wallet_balance", r -> balance(accounts.requireRegistered(r)));
        router.get(base + "/wallet_gift_open", r -> giftList(accounts.requireRegistered(r), false));
        router.post(base + "/wallet_gift_open", this::openGift);
        router.get(base + "/wallet_giftmoney_income", r -> giftList(accounts.requireRegistered(r), true));
        router.get(base + "/giftmoney_tasks", this::tasks);
        router.get(base + "/wallet_book", r -> book(accounts.requireRegistered(r)));
        router.get(base + "/wallet_book_detail", this::bookDetail);
        router.post(base + "/wallet_encash_authcode", this::sendEncashCode);
        router.post(base + "/wallet_encash", this::encash);
        router.get("/stub/wallet_sms", this::smsOutbox);
    }

    @Override
    public synchronized void onRegistered(AccountRoutes.User user) {
        Calendar now = Calendar.getInstance();
        String createTime = format(TIME, now.getTime());
        now.add(Calendar.DAY_OF_MONTH, newUserGift.get("validDays").getAsInt());
        gifts.add(new Gift(String.format("G%08d", nextGift++), user.userId,
                newUserGift.get("itemName").getAsString(),
                money(newUserGift.get("money").getAsBigDecimal()),
                createTime, format(DAY, now.getTime())));
    }

    // ---- for the other areas ----

    /** The user's gift money (牛币): what is left of the opened gifts that have not expired. */
    public synchronized BigDecimal giftMoney(AccountRoutes.User user) {
        String today = format(DAY, new Date());
        BigDecimal total = BigDecimal.ZERO;
        for (Gift g : gifts) {
            if (g.userId.equals(user.userId) && g.opened && !g.expired(today)) {
                total = total.add(g.left);
            }
        }
        return money(total);
    }

    /** The user's cash in the wallet (what a subscription paid from the wallet or a cash-out can use). */
    public synchronized BigDecimal cash(AccountRoutes.User user) {
        BigDecimal c = cash.get(user.userId);
        return c == null ? money(BigDecimal.ZERO) : c;
    }

    /**
     * Pays with gift money: takes the amount from the user's opened gifts, those expiring first
     * first, and writes a pay entry in the book.
     * 400 GIFT_MONEY_NOT_ENOUGH when the gift money is short.
     */
    public synchronized Move payWithGiftMoney(AccountRoutes.User user, BigDecimal amount, String productName,
                                              String subscribeOrderId) {
        BigDecimal due = positive(amount);
        if (giftMoney(user).compareTo(due) < 0) {
            throw ApiException.badRequest("GIFT_MONEY_NOT_ENOUGH", "牛币余额不足");
        }
        String today = format(DAY, new Date());
        List<Gift> usable = new ArrayList<>();
        for (Gift g : gifts) {
            if (g.userId.equals(user.userId) && g.opened && !g.expired(today) && g.left.signum() > 0) {
                usable.add(g);
            }
        }
        usable.sort((a, b) -> a.expireDate.compareTo(b.expireDate));
        BigDecimal rest = due;
        for (Gift g : usable) {
            BigDecimal take = g.left.min(rest);
            g.left = money(g.left.subtract(take));
            rest = rest.subtract(take);
            if (rest.signum() == 0) {
                break;
            }
        }
        String now = format(TIME, new Date());
        Move move = addMove(user, PAY, "订阅支付", due.negate(), now);
        move.payingWay = "牛币支付";
        move.status = "支付成功";
        move.productName = productName;
        move.subscribeOrderId = subscribeOrderId;
        move.remark = "使用牛币" + due.toPlainString();
        return move;
    }

    /**
     * Pays a subscription order from the wallet's cash; 400 BALANCE_NOT_ENOUGH when the cash is
     * short.
     */
    public synchronized Move pay(AccountRoutes.User user, BigDecimal amount, String productName,
                                 String subscribeOrderId) {
        BigDecimal due = positive(amount);
        takeCash(user, due, "BALANCE_NOT_ENOUGH", "钱包余额不足");
        Move move = addMove(user, PAY, "订阅支付", due.negate(), format(TIME, new Date()));
        move.payingWay = "余额支付";
        move.status = "支付成功";
        move.productName = productName;
        move.subscribeOrderId = subscribeOrderId;
        move.remark = productName;
        return move;
    }

    /** Adds cash to the wallet (an expert's subscription income, a recharge), written as a recharge. */
    public synchronized Move credit(AccountRoutes.User user, BigDecimal amount, String note) {
        BigDecimal in = positive(amount);
        cash.put(user.userId, money(cash(user).add(in)));
        String now = format(TIME, new Date());
        Move move = addMove(user, RECHARGE, note, in, now);
        move.payingWay = note;
        move.status = "已到账";
        move.remark = note;
        return move;
    }

    /** Gives money back to the wallet's cash for a subscription order, written as a refund. */
    public synchronized Move refund(AccountRoutes.User user, BigDecimal amount, String subscribeOrderId, String note) {
        BigDecimal in = positive(amount);
        cash.put(user.userId, money(cash(user).add(in)));
        Move move = addMove(user, REFUND, "退款", in, format(TIME, new Date()));
        move.status = "已退款";
        move.subscribeOrderId = subscribeOrderId;
        move.remark = note;
        return move;
    }

    /** The newest cash-out code texted to the phone, or null. */
    public synchronized String latestAuthCode(String phoneNo) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).phoneNo.equals(phoneNo)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    // ---- the requests ----

    private synchronized Object wallet(AccountRoutes.User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        BigDecimal gift = giftMoney(user);
        BigDecimal c = cash(user);
        m.put("giftMoney", gift);
        m.put("balance", c);
        m.put("totalAmount", money(gift.add(c)));
        m.put("availableAmount", c);
        return m;
    }

    private synchronized Object balance(AccountRoutes.User user) {
        BigDecimal gift = giftMoney(user);
        BigDecimal c = cash(user);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalAmount", money(gift.add(c)));
        m.put("availableAmount", c);
        return m;
    }

    private synchronized Object giftList(AccountRoutes.User user, boolean all) {
        String today = format(DAY, new Date());
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = gifts.size() - 1; i >= 0; i--) {
            Gift g = gifts.get(i);
            if (g.userId.equals(user.userId) && (all || (!g.opened && !g.expired(today)))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("accountNo", g.giftNo);
                m.put("itemId", g.giftNo);
                m.put("itemName", g.itemName);
                m.put("item", g.itemName);
                m.put("money", g.money);
                m.put("balance", (g.opened ? g.left : g.money).toPlainString());
                m.put("createTime", g.createTime);
                m.put("expireDate", g.expireDate);
                m.put("opened", g.opened);
                m.put("expired", g.expired(today));
                list.add(m);
            }
        }
        return list;
    }

    /**
     * Opens the gift whose number is sent, or every unopened gift when the user's accountNo (or
     * nothing) is sent. Each opened gift credits the gift money and is written in the book; a gift
     * opens once, so a second call finds none and is refused.
     */
    private synchronized Object openGift(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        String accountNo = r.field("accountNo");
        String today = format(DAY, new Date());
        String now = format(TIME, new Date());
        boolean all = AccountRoutes.isBlank(accountNo) || accountNo.equals(user.accountNo);
        int opened = 0;
        boolean expired = false;
        for (Gift g : gifts) {
            if (!g.userId.equals(user.userId) || g.opened || !(all || accountNo.equals(g.giftNo))) {
                continue;
            }
            if (g.expired(today)) {
                expired = true;
                continue;
            }
            g.opened = true;
            opened++;
            Move move = addMove(user, RECHARGE, "红包入账", g.money, now);
            move.payingWay = "红包";
            move.status = "已到账";
            move.remark = g.itemName + "，有效期至" + g.expireDate;
        }
        if (opened == 0) {
            if (expired) {
                throw ApiException.badRequest("GIFT_EXPIRED", "红包已过期");
            }
            throw ApiException.badRequest("GIFT_NONE", "没有可以打开的红包");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("opened", opened);
        m.put("giftMoney", giftMoney(user));
        return m;
    }

    /** The gift money tasks of wallet.json; their pages are on this server. */
    private Object tasks(Request r) {
        accounts.requireUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("giftmoneyTasks")) {
            JsonObject t = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("task", t.get("task").getAsString());
            m.put("url", r.baseUrl() + t.get("url").getAsString());
            boolean share = t.has("share") && t.get("share").getAsBoolean();
            m.put("share", share);
            if (share && t.has("shareResult")) {
                JsonObject s = t.getAsJsonObject("shareResult");
                Map<String, Object> sm = new LinkedHashMap<>();
                for (String key : s.keySet()) {
                    String value = s.get(key).getAsString();
                    sm.put(key, key.equals("shareUrl") ? r.baseUrl() + value : value);
                }
                m.put("shareResult", sm);
            }
            list.add(m);
        }
        return list;
    }

    private synchronized Object book(AccountRoutes.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = moves.size() - 1; i >= 0; i--) {
            Move m = moves.get(i);
            if (m.userId.equals(user.userId)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("transactionId", m.transactionId);
                row.put("transactionType", m.transactionType);
                row.put("typeName", m.typeName);
                row.put("createTime", m.createTime);
                row.put("amount", signed(m.amount));
                list.add(row);
            }
        }
        return list;
    }

    /** WalletPayResult: only the part named by the move's type is filled. */
    private synchronized Object bookDetail(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        String id = r.query("transactionId");
        String type = r.query("transactionType");
        Move move = null;
        for (Move m : moves) {
            if (m.transactionId.equals(id) && m.userId.equals(user.userId)) {
                move = m;
            }
        }
        if (move == null) {
            throw ApiException.badRequest("TRANSACTION_UNKNOWN", "交易记录不存在");
        }
        if (!AccountRoutes.isBlank(type) && !type.equals(move.transactionType)) {
            throw ApiException.badRequest("TRANSACTION_TYPE_WRONG", "交易类型不符");
        }
        Map<String, Object> part = new LinkedHashMap<>();
        part.put("createTime", move.createTime);
        part.put("typeName", move.typeName);
        part.put("status", move.status);
        part.put("remark", move.remark);
        switch (move.transactionType) {
            case RECHARGE:
                part.put("orderId", move.transactionId);
                part.put("payingWay", move.payingWay);
                part.put("payedTime", move.createTime);
                break;
            case PAY:
                part.put("payingWay", move.payingWay);
                part.put("payedTime", move.createTime);
                part.put("productName", move.productName);
                part.put("subscribeOrderId", move.subscribeOrderId);
                break;
            case ENCASH:
                part.put("cardNo", move.cardNo);
                break;
            default:
                part.put("subscribeOrderId", move.subscribeOrderId);
                break;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put(move.transactionType, part);
        return result;
    }

    /** POST /wallet_encash_authcode: texts a code to the user's own phone. */
    private synchronized Object sendEncashCode(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        String phoneNo = r.field("phoneNo") == null ? "" : r.field("phoneNo").replace(" ", "");
        if (phoneNo.isEmpty()) {
            throw ApiException.badRequest("PHONE_EMPTY", "手机号不能为空");
        }
        if (!phoneNo.equals(user.getPhoneNo())) {
            throw ApiException.badRequest("PHONE_NOT_OWNER", "请使用注册手机号接收验证码");
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            code.append(random.nextInt(10));
        }
        outbox.add(new AuthCode(phoneNo, code.toString(), System.currentTimeMillis()));
        System.out.println("[stub sms] " + phoneNo + " encash code " + code);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("phoneNo", phoneNo);
        return m;
    }

    /**
     * POST /wallet_encash: checks the code texted to the user's phone, the card and the amount
     * (at least encashMinAmount; amount plus fee within the cash), takes amount plus fee from the
     * cash and writes an encash entry.
     */
    private synchronized Object encash(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        String holder = r.field("cardHolderName");
        String cardNumber = r.field("cardNumber") == null ? "" : r.field("cardNumber").replace(" ", "");
        if (AccountRoutes.isBlank(holder)) {
            throw ApiException.badRequest("CARD_HOLDER_EMPTY", "请输入持卡人姓名");
        }
        if (!cardNumber.matches("\\d{12,19}")) {
            throw ApiException.badRequest("CARD_NUMBER_INVALID", "银行卡号格式不正确");
        }
        BigDecimal amount;
        try {
            amount = money(new BigDecimal(r.field("amount") == null ? "" : r.field("amount").trim()));
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("AMOUNT_INVALID", "请输入提现金额");
        }
        if (amount.compareTo(encashMin) < 0) {
            throw ApiException.badRequest("AMOUNT_TOO_SMALL", "提现金额不能少于" + encashMin.toPlainString() + "元");
        }
        checkCode(user.getPhoneNo(), r.field("authCode"));
        BigDecimal due = money(amount.add(encashFee));
        takeCash(user, due, "BALANCE_NOT_ENOUGH", "可提现余额不足");
        outbox.removeIf(c -> c.phoneNo.equals(user.getPhoneNo()));
        Move move = addMove(user, ENCASH, "提现", due.negate(), format(TIME, new Date()));
        move.status = "处理中";
        move.cardNo = maskCard(cardNumber);
        move.remark = "提现" + amount.toPlainString() + "元，手续费" + encashFee.toPlainString() + "元";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("transactionId", move.transactionId);
        m.put("amount", amount);
        m.put("fee", encashFee);
        m.put("status", move.status);
        return m;
    }

    private synchronized Object smsOutbox(Request r) {
        String phoneNo = r.query("phoneNo");
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = outbox.size() - 1; i >= 0; i--) {
            AuthCode c = outbox.get(i);
            if (phoneNo == null || phoneNo.replace(" ", "").equals(c.phoneNo)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("phoneNo", c.phoneNo);
                m.put("purpose", "encash");
                m.put("authCode", c.code);
                m.put("sentTime", format(TIME, new Date(c.sentAt)));
                list.add(m);
            }
        }
        return list;
    }

    // ---- helpers ----

    private Move addMove(AccountRoutes.User user, String type, String typeName, BigDecimal amount, String time) {
        Move move = new Move(String.format("T%08d", nextMove++), user.userId, type, typeName, money(amount), time);
        moves.add(move);
        return move;
    }

    private void takeCash(AccountRoutes.User user, BigDecimal due, String code, String text) {
        BigDecimal have = cash(user);
        if (have.compareTo(due) < 0) {
            throw ApiException.badRequest(code, text);
        }
        cash.put(user.userId, money(have.subtract(due)));
    }

    private void checkCode(String phoneNo, String code) {
        if (AccountRoutes.isBlank(code)) {
            throw ApiException.badRequest("AUTH_CODE_EMPTY", "验证码不能为空");
        }
        AuthCode latest = null;
        for (AuthCode c : outbox) {
            if (c.phoneNo.equals(phoneNo)) {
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

    private static BigDecimal positive(BigDecimal amount) {
        if (amount == null || amount.signum() <= 0) {
            throw ApiException.badRequest("AMOUNT_INVALID", "金额必须大于0");
        }
        return money(amount);
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    private static String signed(BigDecimal amount) {
        return (amount.signum() > 0 ? "+" : "") + amount.toPlainString();
    }

    private static String maskCard(String cardNumber) {
        return "**** **** **** " + cardNumber.substring(cardNumber.length() - 4);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
