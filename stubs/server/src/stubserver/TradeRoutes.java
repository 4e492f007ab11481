/*
 * Keeps broker accounts in memory and serves them through the routes set up in register. The
 * accounts are seeded from trade.json by replaying each account's past fills. Every handler is
 * synchronized on this object, so the shared id counters, sessions and account state change one
 * request at a time. A broker login is the token-to-account entry that bind puts in sessions, and
 * loggedIn and real refuse calls from a token without one. Waiting limit orders are matched
 * lazily: most account handlers call match first, which fills any order whose price the current
 * quote or repo rate has reached, so nothing fills between calls. Each order fills whole, at a
 * single price.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The broker's side of real trading, base path /legion: the securities accounts a broker
 * keeps (trade.json), bound to an app user by a broker login, with their cash, positions, orders,
 * fills, bank transfers, treasury repos and trade password.
 *
 * <p>Calls (from the app's Retrofit interfaces under http/apis/legion/trade and the screens'
 * own): GET /trade_accounts; POST /security_account (bind = broker login); GET /position
 * (?tradingId[&fields=sec,plc] as SimulatorResult, ?category=DEFAULT|OTHER as MyPositionModel
 * list); POST /placement, GET /placement (today's orders), GET /placement_history; GET
 * /cancelable_placement, POST /cancel_placement; GET /position_placement; GET /fill (today) and
 * /fill?startDate&endDate (history, yyyyMMdd); GET /transfer_bank, POST /transfer, GET
 * /transfer_history; GET /trade_repos, GET /trade_repo; POST /trade_password; POST
 * /expert_actual_import.
 *
 * <p>Passwords (trade, bank, old/new) arrive encrypted as core/LegionEncryptor does it, with the
 * session token (X-DXS-TOKEN) as the key: AES-128/CBC/PKCS5, key MD5(token), Base64(IV +
 * ciphertext). A broker login holds for the app session (token) that made it; every account call
 * needs it. Rules: buys in whole lots of 100 with cash for amount and commission; sales only of
 * shares held before today (T+1); a limit price within the day's limits; limit orders wait until
 * the quote reaches them; the Shanghai market takes only limit and the two five-level price types;
 * commission (at least 5 yuan) on every fill and stamp tax on sales; sale proceeds can buy at once
 * but go to the bank only from the next day; transfers need the trade password (to the bank) or
 * the bank password (to the broker) and stay within the cash or the bank balance; a repo lends
 * whole lots (100000 yuan in Shanghai, 1000 in Shenzhen) at a rate no higher than the market's.
 */
public class TradeRoutes {

    static final String LIMIT = "PRICE_TYPE_PLACEMENT_LIMIT";
    static final String STATUS_PLACED = "PLACED";
    static final String STATUS_FILLED = "FILLED";
    static final String STATUS_CANCELLED = "CANCELLED";
    static final String TRANSFER_TO_BANK = "TRANSFER_TO_BANK";
    static final String TRANSFER_TO_BROKER = "TRANSFER_TO_BROKER";
    static final String DEFAULT_PORTFOLIO = "DEFAULT";
    private static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");

    private static final Map<String, String> PRICE_TYPES = new LinkedHashMap<>();

    static {
        PRICE_TYPES.put(LIMIT, "限价委托");
        PRICE_TYPES.put("PLACEMENT_COUNTERPARTY_BEST", "对方最优价格");
        PRICE_TYPES.put("PLACEMENT_OUR_BEST", "本方最优价格");
        PRICE_TYPES.put("PLACEMENT_OTHER_CANCEL", "即时成交剩余撤销");
        PRICE_TYPES.put("PLACEMENT_5LEVEL_OTHER_CANCEL", "五档即时成交剩余撤销");
        PRICE_TYPES.put("PLACEMENT_5LEVEL_OTHER_CHANGE", "五档即时成交剩余转限价");
        PRICE_TYPES.put("PLACEMENT_ALLFILL_OR_CANCEL", "全额成交或撤销");
    }

    /** Price types the Shanghai market takes (the rest are Shenzhen's only). */
    private static final Set<String> SH_PRICE_TYPES = new LinkedHashSet<>(java.util.Arrays.asList(
            LIMIT, "PLACEMENT_5LEVEL_OTHER_CANCEL", "PLACEMENT_5LEVEL_OTHER_CHANGE"));

    private static class Repo {
        String securityId;
        String symbol;
        String name;
        String exchange;
        int days;
        BigDecimal interestRate;
        int interestRateBase;
        BigDecimal commission;
        int minAmount;
        BigDecimal preClose;
        BigDecimal open;
        BigDecimal dayHigh;
        BigDecimal dayLow;
        BigDecimal amount;
        long volume;
    }

    private static class Position {
        final String securityId;
        int quantity;
        int frozen;
        int boughtToday;
        BigDecimal cost = BigDecimal.ZERO;

        Position(String securityId) {
            this.securityId = securityId;
        }

        int canSell() {
            return quantity - frozen - boughtToday;
        }
    }

    private static class Order {
        String placementId;
        String securityId;
        String symbol;
        String exchange;
        String name;
        String type;
        String tradeType;
        String priceType;
        int quantity;
        BigDecimal limitPrice;
        BigDecimal frozenCash = BigDecimal.ZERO;
        String status;
        BigDecimal fillPrice;
        String createTime;
    }

    private static class Fill {
        String fillId;
        String placementId;
        String date;
        String time;
        String securityId;
        String symbol;
        String name;
        String tradeType;
        String tradeTypeDisplay;
        int quantity;
        BigDecimal price;
        BigDecimal amount;
        BigDecimal commission = BigDecimal.ZERO;
        BigDecimal stampTax = BigDecimal.ZERO;
        BigDecimal cashChange;
        BigDecimal cashAfter;
        int positionAfter;
    }

    private static class Loan {
        Repo repo;
        int quantity;
        BigDecimal amount;
        BigDecimal rate;
        BigDecimal interest;
        String expireDate;
        String cashTransferableDate;
    }

    private static class Transfer {
        String requestId;
        String type;
        BigDecimal amount;
        String time;
    }

    private static class Bank {
        String code;
        String name;
        BigDecimal balance;
    }

    private static class Account {
        String broker;
        String accountNo;
        String tradePassword;
        String bankPassword;
        BigDecimal cash;
        BigDecimal frozenCash = BigDecimal.ZERO;
        /** Today's sale proceeds: they buy at once but reach the bank only tomorrow. */
        BigDecimal unsettled = BigDecimal.ZERO;
        Bank bank;
        int tradingId;
        String userId;
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final Map<String, Order> byRequestId = new LinkedHashMap<>();
        final List<Fill> fills = new ArrayList<>();
        final List<Loan> loans = new ArrayList<>();
        final List<Transfer> transfers = new ArrayList<>();
        final Set<String> imports = new LinkedHashSet<>();

        BigDecimal available() {
            return cash.subtract(frozenCash);
        }

        BigDecimal transferable() {
            BigDecimal t = available().subtract(unsettled);
            return t.signum() < 0 ? BigDecimal.ZERO : t;
        }
    }

    private final AccountRoutes accounts;
    private final MarketRoutes market;
    private final BigDecimal commissionRate;
    private final BigDecimal minCommission;
    private final BigDecimal stampTaxRate;
    private final int boardLot;
    private final BigDecimal maxTransfer;
    private final Map<String, String> brokers = new LinkedHashMap<>();
    private final List<Account> brokerAccounts = new ArrayList<>();
    private final Map<String, Repo> repos = new LinkedHashMap<>();
    /** The broker logins: session token -> the account logged in with it. */
    private final Map<String, Account> sessions = new LinkedHashMap<>();
    private int nextTradingId = 70001;
    private int nextOrder = 1;
    private int nextFill = 1;
    private int nextHistory = 1;

    public TradeRoutes(AccountRoutes accounts, MarketRoutes market) {
        this.accounts = accounts;
        this.market = market;
        JsonObject config = DataFiles.json("trade.json");
        JsonObject fees = config.getAsJsonObject("fees");
        commissionRate = fees.get("commissionRate").getAsBigDecimal();
        minCommission = money(fees.get("minCommission").getAsBigDecimal());
        stampTaxRate = fees.get("stampTaxRate").getAsBigDecimal();
        boardLot = config.get("boardLot").getAsInt();
        maxTransfer = money(config.get("maxTransfer").getAsBigDecimal());
        for (JsonElement e : config.getAsJsonArray("brokers")) {
            JsonObject o = e.getAsJsonObject();
            brokers.put(o.get("code").getAsString(), o.get("name").getAsString());
        }
        for (JsonElement e : config.getAsJsonArray("repos")) {
            JsonObject o = e.getAsJsonObject();
            Repo repo = new Repo();
            repo.securityId = o.get("securityId").getAsString();
            repo.symbol = o.get("symbol").getAsString();
            repo.name = o.get("name").getAsString();
            repo.exchange = o.get("exchange").getAsString();
            repo.days = o.get("days").getAsInt();
            repo.interestRate = o.get("interestRate").getAsBigDecimal().setScale(3, RoundingMode.HALF_UP);
            repo.interestRateBase = o.get("interestRateBase").getAsInt();
            repo.commission = o.get("commission").getAsBigDecimal();
            repo.minAmount = o.get("minAmount").getAsInt();
            repo.preClose = o.get("preClose").getAsBigDecimal();
            repo.open = o.get("open").getAsBigDecimal();
            repo.dayHigh = o.get("dayHigh").getAsBigDecimal();
            repo.dayLow = o.get("dayLow").getAsBigDecimal();
            repo.amount = o.get("baseAmount").getAsBigDecimal();
            repo.volume = repo.amount.divide(HUNDRED, 0, RoundingMode.DOWN).longValue();
            repos.put(repo.securityId, repo);
        }
        for (JsonElement e : config.getAsJsonArray("accounts")) {
            brokerAccounts.add(loadAccount(e.getAsJsonObject()));
        }
    }

    public void register(Router router, String base) {
        router.get(base + "/trade_accounts", this::tradeAccounts);
        router.post(base + "/security_account", this::bind);
        router.get(base + "/position", this::position);
        router.post(base + "/placement", this::place);
        router.get(base + "/placement", this::todayPlacements);
        router.get(base + "/placement_history", this::placementHistory);
        router.get(base + "/cancelable_placement", this::cancelablePlacements);
        router.post(base + "/cancel_placement", this::cancelPlacement);
        router.get(base + "/position_placement", this::positionPlacements);
        router.get(base + "/fill", this::fills);
        router.get(base + "/transfer_bank", this::transferBanks);
        router.post(base + "/transfer", this::transfer);
        router.get(base + "/transfer_history", this::transferHistory);
        router.get(base + "/trade_repos", this::repoList);
        router.get(base + "/trade_repo", this::repoDetail);
        router.post(base + "/trade_password", this::changeTradePassword);
        router.post(base + "/expert_actual_import", this::actualImport);
    }

    // ---- accounts and the broker login ----

    private synchronized Object tradeAccounts(Request r) {
        AccountRoutes.User user = accounts.requireUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        if (user.visitor) {
            return list;
        }
        Map<String, Object> simulator = new LinkedHashMap<>();
        simulator.put("tradingId", user.tradingId);
        simulator.put("simulator", true);
        simulator.put("expertId", Integer.parseInt(user.userId));
        simulator.put("expert", user.expert);
        simulator.put("auth", true);
        list.add(simulator);
        Account account = boundAccount(user);
        if (account != null) {
            Map<String, Object> real = accountJson(account, user);
            String token = r.header("X-DXS-TOKEN");
            boolean loggedIn = sessions.get(token) == account;
            real.put("auth", loggedIn);
            if (loggedIn) {
                // the credential of this broker login, readable only with this session's token
                real.put("pwd", encrypt(account.tradePassword, token));
            }
            list.add(real);
        }
        return list;
    }

    private synchronized Object bind(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        String broker = r.field("broker");
        String accountNo = r.field("securityAccountNo");
        if (AccountRoutes.isBlank(broker) || !brokers.containsKey(broker.trim())) {
            throw ApiException.badRequest("BROKER_UNKNOWN", "请选择券商");
        }
        if (AccountRoutes.isBlank(accountNo)) {
            throw ApiException.badRequest("ACCOUNT_EMPTY", "请输入资金账号");
        }
        String password = decrypt(r, r.field("tradePassword"), "请输入交易密码");
        Account account = null;
        for (Account a : brokerAccounts) {
            if (a.broker.equals(broker.trim()) && a.accountNo.equals(accountNo.trim())) {
                account = a;
            }
        }
        if (account == null) {
            throw ApiException.badRequest("ACCOUNT_UNKNOWN", brokers.get(broker.trim()) + "无此资金账号: " + accountNo.trim());
        }
        if (!account.tradePassword.equals(password)) {
            throw ApiException.badRequest("TRADE_PASSWORD_WRONG", "交易密码错误");
        }
        if (account.userId != null && !account.userId.equals(user.userId)) {
            throw ApiException.badRequest("ACCOUNT_BOUND", "该证券账户已被其他用户绑定");
        }
        // a user trades in one real account: binding another one replaces it
        Account previous = boundAccount(user);
        if (previous != null && previous != account) {
            previous.userId = null;
            sessions.values().removeIf(a -> a == previous);
        }
        account.userId = user.userId;
        if (account.tradingId == 0) {
            account.tradingId = nextTradingId++;
        }
        sessions.put(r.header("X-DXS-TOKEN"), account);
        Map<String, Object> result = accountJson(account, user);
        result.put("auth", true);
        return result;
    }

    private Map<String, Object> accountJson(Account account, AccountRoutes.User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tradingId", account.tradingId);
        m.put("simulator", false);
        m.put("expertId", Integer.parseInt(user.userId));
        m.put("expert", user.expert);
        m.put("broker", account.broker);
        m.put("brokerName", brokers.get(account.broker));
        m.put("brokerNo", account.accountNo);
        return m;
    }

    // ---- positions ----

    private synchronized Object position(Request r) {
        String category = r.query("category");
        if (category != null) {
            Account account = loggedIn(r);
            match(account);
            List<Map<String, Object>> list = new ArrayList<>();
            if (DEFAULT_PORTFOLIO.equals(category)) {
                Map<String, Object> portfolio = new LinkedHashMap<>();
                portfolio.put("portfolioId", DEFAULT_PORTFOLIO);
                portfolio.put("portfolioName", "默认组合");
                List<Map<String, Object>> details = new ArrayList<>();
                for (Position p : account.positions.values()) {
                    details.add(positionDetailJson(p));
                }
                portfolio.put("details", details);
                list.add(portfolio);
            } else if (!"OTHER".equals(category)) {
                throw ApiException.badRequest("CATEGORY_INVALID", "持仓类别不正确: " + category);
            }
            // the stand-in keeps no portfolio other than the account's own holdings
            return list;
        }
        Account account = real(r);
        match(account);
        String fields = r.query("fields");
        boolean sec = fields != null && fields.contains("sec");
        boolean plc = fields != null && fields.contains("plc");
        List<Map<String, Object>> securities = new ArrayList<>();
        BigDecimal securityValue = BigDecimal.ZERO;
        BigDecimal holdingProfit = BigDecimal.ZERO;
        BigDecimal dailyProfit = BigDecimal.ZERO;
        for (Position p : account.positions.values()) {
            Map<String, Object> s = securityJson(p);
            securityValue = securityValue.add((BigDecimal) s.get("marketValue"));
            holdingProfit = holdingProfit.add((BigDecimal) s.get("profit"));
            dailyProfit = dailyProfit.add((BigDecimal) s.get("dailyProfit"));
            securities.add(s);
        }
        for (Loan loan : account.loans) {
            Map<String, Object> s = loanJson(loan);
            securityValue = securityValue.add(loan.amount);
            securities.add(s);
        }
        BigDecimal total = money(account.cash.add(securityValue));
        for (Map<String, Object> s : securities) {
            BigDecimal mv = (BigDecimal) s.get("marketValue");
            s.put("weight", total.signum() == 0 ? BigDecimal.ZERO
                    : mv.multiply(HUNDRED).divide(total, 2, RoundingMode.HALF_UP));
        }
        BigDecimal yesterday = total.subtract(dailyProfit);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("expertId", account.userId);
        result.put("totalAsset", total);
        result.put("cashValue", money(account.cash));
        result.put("securityValue", money(securityValue));
        result.put("cashAvailable", money(account.available()));
        result.put("cashTransferable", money(account.transferable()));
        result.put("entrustValue", money(account.frozenCash));
        result.put("holdingProfit", money(holdingProfit));
        result.put("dailyProfit", money(dailyProfit));
        result.put("dailyRate", yesterday.signum() == 0 ? BigDecimal.ZERO
                : dailyProfit.multiply(HUNDRED).divide(yesterday, 2, RoundingMode.HALF_UP));
        if (sec) {
            result.put("securities", securities);
        }
        if (plc) {
            List<Map<String, Object>> inProgress = new ArrayList<>();
            for (Order order : account.orders) {
                if (STATUS_PLACED.equals(order.status)) {
                    inProgress.add(simulatorPlacementJson(order));
                }
            }
            result.put("inProgress", inProgress);
        }
        return result;
    }

    // ---- orders ----

    private synchronized Object place(Request r) {
        Account account = real(r);
        checkTradePassword(r, account, r.field("tradePassword"));
        String requestId = r.field("requestId");
        if (!AccountRoutes.isBlank(requestId) && account.byRequestId.containsKey(requestId)) {
            // the same request sent again: it was placed once already
            return new LinkedHashMap<String, Object>();
        }
        match(account);
        String securityId = r.field("securityId");
        if (AccountRoutes.isBlank(securityId)) {
            throw ApiException.badRequest("SECURITY_EMPTY", "请选择要交易的证券");
        }
        String tradeType = r.field("tradeType");
        if (!"BUY".equals(tradeType) && !"SELL".equals(tradeType)) {
            throw ApiException.badRequest("TRADE_TYPE_INVALID", "交易类型不正确");
        }
        int quantity = parseQuantity(r.field("quantity"));
        Repo repo = repos.get(securityId.trim());
        Order order = repo != null
                ? placeRepo(account, repo, tradeType, r.field("priceType"), r.field("price"), quantity)
                : placeStock(account, securityId.trim(), tradeType, r.field("priceType"), r.field("price"), quantity);
        if (!AccountRoutes.isBlank(requestId)) {
            account.byRequestId.put(requestId, order);
        }
        return new LinkedHashMap<String, Object>();
    }

    private Order placeStock(Account account, String securityId, String tradeType, String priceTypeField,
                             String priceField, int quantity) {
        MarketRoutes.Snapshot quote = market.snapshot(securityId);
        if (quote == null) {
            throw ApiException.badRequest("SECURITY_UNKNOWN", "证券不存在: " + securityId);
        }
        if ("INDEX".equals(quote.type)) {
            throw ApiException.badRequest("SECURITY_NOT_TRADEABLE", "指数不能交易");
        }
        if (quote.suspended) {
            throw ApiException.badRequest("SECURITY_SUSPENDED", quote.name + "停牌，暂不能交易");
        }
        String priceType = AccountRoutes.isBlank(priceTypeField) ? LIMIT : priceTypeField.trim();
        if (!PRICE_TYPES.containsKey(priceType)) {
            throw ApiException.badRequest("PRICE_TYPE_INVALID", "委托方式不正确");
        }
        if ("sh".equals(quote.exchange) && !SH_PRICE_TYPES.contains(priceType)) {
            throw ApiException.badRequest("PRICE_TYPE_NOT_SUPPORTED", "上海市场不支持" + PRICE_TYPES.get(priceType));
        }
        boolean limit = LIMIT.equals(priceType);
        BigDecimal limitPrice = null;
        if (limit) {
            limitPrice = parsePrice(priceField, quote.scale);
            if (quote.limitUp != null && (limitPrice.compareTo(quote.limitUp) > 0 || limitPrice.compareTo(quote.limitDown) < 0)) {
                throw ApiException.badRequest("PRICE_OUT_OF_LIMIT", "委托价格超出涨跌停范围（"
                        + quote.limitDown.toPlainString() + " - " + quote.limitUp.toPlainString() + "）");
            }
        }
        // Every price type other than a limit fills at once and in full at the last price here.
        // The stub keeps no five-level depth and no remainder to cancel or convert, as the named
        // exchange order types would. A limit order that already crosses the quote also fills at
        // the quote, not at its limit.
        boolean fillsNow = !limit || ("BUY".equals(tradeType)
                ? limitPrice.compareTo(quote.price) >= 0 : limitPrice.compareTo(quote.price) <= 0);
        Order order = newOrder(quote.securityId, quote.symbol, quote.exchange, quote.name, quote.type, tradeType, priceType, quantity);
        order.limitPrice = limitPrice;
        if ("BUY".equals(tradeType)) {
            if (quantity % boardLot != 0) {
                throw ApiException.badRequest("QUANTITY_NOT_LOT", "买入数量必须是" + boardLot + "的整数倍");
            }
            BigDecimal price = fillsNow ? quote.price : limitPrice;
            BigDecimal amount = price.multiply(BigDecimal.valueOf(quantity));
            BigDecimal need = amount.add(commission(amount));
            if (need.compareTo(account.available()) > 0) {
                throw ApiException.badRequest("CASH_NOT_ENOUGH", "可用资金不足，最多可买" + mostBuyable(account, price) + "股");
            }
            if (!fillsNow) {
                order.frozenCash = need;
                account.frozenCash = account.frozenCash.add(need);
            }
        } else {
            Position p = account.positions.get(quote.securityId);
            int canSell = p == null ? 0 : p.canSell();
            if (quantity > canSell) {
                String hint = p != null && p.boughtToday > 0 ? "（今日买入的股份下一交易日才能卖出）" : "";
                throw ApiException.badRequest("POSITION_NOT_ENOUGH", "可卖数量不足，当前可卖" + canSell + "股" + hint);
            }
            if (!fillsNow) {
                p.frozen += quantity;
            }
        }
        account.orders.add(order);
        if (fillsNow) {
            fill(account, order, quote.price);
        }
        return order;
    }

    /** A reverse repo: the account lends cash (tradeType SELL) at an annual rate (the price). */
    private Order placeRepo(Account account, Repo repo, String tradeType, String priceTypeField, String priceField,
                            int quantity) {
        if (!"SELL".equals(tradeType)) {
            throw ApiException.badRequest("REPO_SELL_ONLY", "国债逆回购只能融券卖出（借出资金）");
        }
        if (!AccountRoutes.isBlank(priceTypeField) && !LIMIT.equals(priceTypeField.trim())) {
            throw ApiException.badRequest("PRICE_TYPE_NOT_SUPPORTED", "国债逆回购只能限价委托");
        }
        BigDecimal rate = parsePrice(priceField, 3);
        BigDecimal amount = BigDecimal.valueOf(quantity).multiply(HUNDRED);
        if (amount.remainder(BigDecimal.valueOf(repo.minAmount)).signum() != 0) {
            throw ApiException.badRequest("REPO_AMOUNT_NOT_LOT", "sh".equals(repo.exchange)
                    ? "交易沪市国债，借出资金必须为10万元的整数倍" : "交易深市国债，借出资金必须为1000元的整数倍");
        }
        BigDecimal need = amount.add(repoCommission(repo, amount));
        if (need.compareTo(account.available()) > 0) {
            throw ApiException.badRequest("CASH_NOT_ENOUGH", "资金余额不足");
        }
        Order order = newOrder(repo.securityId, repo.symbol, repo.exchange, repo.name, "REPO", tradeType, LIMIT, quantity);
        order.limitPrice = rate;
        account.orders.add(order);
        // a lender's rate is met when the market pays at least as much
        if (rate.compareTo(repo.interestRate) <= 0) {
            fillRepo(account, order, repo);
        } else {
            order.frozenCash = need;
            account.frozenCash = account.frozenCash.add(need);
        }
        return order;
    }

    private Order newOrder(String securityId, String symbol, String exchange, String name, String type,
                           String tradeType, String priceType, int quantity) {
        Order order = new Order();
        order.placementId = String.format("R%08d", nextOrder++);
        order.securityId = securityId;
        order.symbol = symbol;
        order.exchange = exchange;
        order.name = name;
        order.type = type;
        order.tradeType = tradeType;
        order.priceType = priceType;
        order.quantity = quantity;
        order.status = STATUS_PLACED;
        order.createTime = now();
        return order;
    }

    private synchronized Object cancelPlacement(Request r) {
        Account account = loggedIn(r);
        Order order = cancel(account, r.field("placementId"));
        return "撤单成功：" + order.name + " " + order.quantity + unit(order.type);
    }

    private Order cancel(Account account, String placementId) {
        match(account);
        if (AccountRoutes.isBlank(placementId)) {
            throw ApiException.badRequest("PLACEMENT_EMPTY", "请选择要撤销的委托");
        }
        for (Order order : account.orders) {
            if (order.placementId.equals(placementId.trim())) {
                if (!STATUS_PLACED.equals(order.status)) {
                    throw ApiException.badRequest("PLACEMENT_NOT_CANCELABLE",
                            STATUS_FILLED.equals(order.status) ? "该委托已成交，不能撤销" : "该委托已撤销");
                }
                release(account, order);
                order.status = STATUS_CANCELLED;
                return order;
            }
        }
        throw ApiException.badRequest("PLACEMENT_UNKNOWN", "委托不存在: " + placementId);
    }

    private synchronized Object cancelablePlacements(Request r) {
        Account account = loggedIn(r);
        match(account);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Order order : account.orders) {
            if (STATUS_PLACED.equals(order.status)) {
                list.add(placementQueryJson(account, order));
            }
        }
        return list;
    }

    private synchronized Object todayPlacements(Request r) {
        Account account = real(r);
        match(account);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = account.orders.size() - 1; i >= 0; i--) {
            list.add(historyItemJson(account, account.orders.get(i)));
        }
        return list;
    }

    /** Orders by day, newest first; the stand-in's orders are all of its one trading day. */
    private synchronized Object placementHistory(Request r) {
        Account account = real(r);
        match(account);
        List<Map<String, Object>> list = new ArrayList<>();
        if (!account.orders.isEmpty()) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = account.orders.size() - 1; i >= 0; i--) {
                items.add(historyItemJson(account, account.orders.get(i)));
            }
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("date", market.tradingDay());
            day.put("items", items);
            list.add(day);
        }
        return list;
    }

    private synchronized Object positionPlacements(Request r) {
        Account account = loggedIn(r);
        match(account);
        List<Map<String, Object>> list = new ArrayList<>();
        String symbol = r.query("symbol");
        if (symbol != null) {
            String portfolioId = r.query("portfolioId");
            String exchange = r.query("exchange");
            if (portfolioId != null && !DEFAULT_PORTFOLIO.equals(portfolioId)) {
                return list;
            }
            for (int i = account.orders.size() - 1; i >= 0; i--) {
                Order order = account.orders.get(i);
                if (order.symbol.equals(symbol) && (AccountRoutes.isBlank(exchange) || order.exchange.equals(exchange))) {
                    list.add(placementQueryJson(account, order));
                }
            }
            return list;
        }
        LocalDate[] range = dateRange(r);
        LocalDate today = LocalDate.parse(market.tradingDay());
        if (!today.isBefore(range[0]) && !today.isAfter(range[1])) {
            for (int i = account.orders.size() - 1; i >= 0; i--) {
                list.add(placementQueryJson(account, account.orders.get(i)));
            }
        }
        return list;
    }

    // ---- fills ----

    private synchronized Object fills(Request r) {
        Account account = loggedIn(r);
        match(account);
        List<Map<String, Object>> list = new ArrayList<>();
        if (r.query("startDate") == null && r.query("endDate") == null) {
            String today = market.tradingDay();
            for (int i = account.fills.size() - 1; i >= 0; i--) {
                Fill f = account.fills.get(i);
                if (f.date.equals(today)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("tradeTypeDisplay", f.tradeTypeDisplay);
                    m.put("securityName", f.name);
                    m.put("fillTime", f.time);
                    m.put("price", f.price);
                    m.put("quantity", BigDecimal.valueOf(f.quantity));
                    m.put("fillAmount", money(f.amount).toPlainString());
                    list.add(m);
                }
            }
            return list;
        }
        LocalDate[] range = dateRange(r);
        for (int i = account.fills.size() - 1; i >= 0; i--) {
            Fill f = account.fills.get(i);
            LocalDate day = LocalDate.parse(f.date);
            if (day.isBefore(range[0]) || day.isAfter(range[1])) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("positionStr", Integer.toString(f.positionAfter));
            m.put("fillDate", f.date);
            m.put("placementId", f.placementId);
            m.put("tradeType", f.tradeType);
            m.put("tradeTypeDisplay", f.tradeTypeDisplay);
            m.put("symbol", f.symbol);
            m.put("securityName", f.name);
            m.put("fillTime", f.time);
            m.put("fillQty", BigDecimal.valueOf(f.quantity));
            m.put("fillPrice", f.price);
            m.put("fillAmount", money(f.amount).toPlainString());
            m.put("sxf", f.commission);
            m.put("yhs", f.stampTax);
            m.put("fillId", f.fillId);
            m.put("fsje", f.cashChange);
            m.put("balance", f.cashAfter);
            m.put("cashBalance", f.cashAfter);
            list.add(m);
        }
        return list;
    }

    // ---- bank transfers ----

    private synchronized Object transferBanks(Request r) {
        Account account = real(r);
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bankCode", account.bank.code);
        m.put("bankName", account.bank.name);
        list.add(m);
        return list;
    }

    private synchronized Object transfer(Request r) {
        Account account = real(r);
        String requestId = r.field("requestId");
        if (!AccountRoutes.isBlank(requestId)) {
            for (Transfer t : account.transfers) {
                if (requestId.equals(t.requestId)) {
                    return new LinkedHashMap<String, Object>();
                }
            }
        }
        match(account);
        String type = r.field("type");
        if (!TRANSFER_TO_BANK.equals(type) && !TRANSFER_TO_BROKER.equals(type)) {
            throw ApiException.badRequest("TRANSFER_TYPE_INVALID", "转账类型不正确");
        }
        String bankCode = r.field("bankCode");
        if (AccountRoutes.isBlank(bankCode)) {
            throw ApiException.badRequest("BANK_EMPTY", "请选择银行");
        }
        if (!account.bank.code.equals(bankCode.trim())) {
            throw ApiException.badRequest("BANK_UNKNOWN", "该银行未与证券账户建立存管关系");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.field("amount") == null ? "" : r.field("amount").trim());
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("AMOUNT_INVALID", "请输入正确的转账金额");
        }
        if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) {
            throw ApiException.badRequest("AMOUNT_INVALID", "请输入正确的转账金额");
        }
        if (amount.compareTo(maxTransfer) > 0) {
            throw ApiException.badRequest("AMOUNT_OVER_LIMIT", "单笔转账金额不能超过" + maxTransfer.toPlainString() + "元");
        }
        amount = money(amount);
        if (TRANSFER_TO_BANK.equals(type)) {
            String password = decrypt(r, r.field("cashPassword"), "请输入资金密码");
            if (!account.tradePassword.equals(password)) {
                throw ApiException.badRequest("TRADE_PASSWORD_WRONG", "资金密码错误");
            }
            if (amount.compareTo(account.transferable()) > 0) {
                throw ApiException.badRequest("CASH_NOT_ENOUGH", "可取资金不足，当前可取" + money(account.transferable()).toPlainString() + "元");
            }
            account.cash = account.cash.subtract(amount);
            account.bank.balance = account.bank.balance.add(amount);
        } else {
            String password = decrypt(r, r.field("bankPassword"), "请输入银行密码");
            if (!account.bankPassword.equals(password)) {
                throw ApiException.badRequest("BANK_PASSWORD_WRONG", "银行密码错误");
            }
            if (amount.compareTo(account.bank.balance) > 0) {
                throw ApiException.badRequest("BANK_BALANCE_NOT_ENOUGH", "银行账户余额不足");
            }
            account.bank.balance = account.bank.balance.subtract(amount);
            account.cash = account.cash.add(amount);
        }
        Transfer t = new Transfer();
        t.requestId = requestId;
        t.type = type;
        t.amount = amount;
        t.time = now();
        account.transfers.add(t);
        return new LinkedHashMap<String, Object>();
    }

    private synchronized Object transferHistory(Request r) {
        Account account = real(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = account.transfers.size() - 1; i >= 0; i--) {
            Transfer t = account.transfers.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", t.amount);
            m.put("businessTypeDisplay", TRANSFER_TO_BANK.equals(t.type) ? "证券转银行" : "银行转证券");
            m.put("transferTime", t.time);
            m.put("resultDescription", "转账成功");
            list.add(m);
        }
        return list;
    }

    // ---- treasury repos ----

    private synchronized Object repoList(Request r) {
        accounts.requireUser(r);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Repo repo : repos.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("securityId", repo.securityId);
            m.put("symbol", repo.symbol);
            m.put("name", repo.name);
            m.put("exchange", repo.exchange);
            m.put("type", "REPO");
            m.put("suspensionFlag", false);
            m.put("marketPrice", repo.interestRate);
            m.put("price", repo.minAmount);
            m.put("time", market.tradingDay() + " " + market.getClock() + ":00");
            m.put("amount", repo.amount.longValue());
            m.put("volume", repo.volume);
            m.put("preClose", repo.preClose);
            m.put("open", repo.open);
            m.put("dayHigh", repo.dayHigh.max(repo.interestRate));
            m.put("dayLow", repo.dayLow.min(repo.interestRate));
            BigDecimal change = repo.interestRate.subtract(repo.preClose);
            m.put("dailyChange", change);
            m.put("dailyRate", change.divide(repo.preClose, 4, RoundingMode.HALF_UP));
            m.put("interval", interestDays(repo));
            m.put("commission", repo.commission);
            m.put("interestRateBase", repo.interestRateBase);
            m.put("interestRate", repo.interestRate);
            m.put("interest", interestPerThousand(repo));
            list.add(m);
        }
        return list;
    }

    private synchronized Object repoDetail(Request r) {
        accounts.requireUser(r);
        String securityId = r.query("securityId");
        Repo repo = securityId == null ? null : repos.get(securityId.trim());
        if (repo == null) {
            throw ApiException.badRequest("REPO_UNKNOWN", "逆回购品种不存在: " + securityId);
        }
        LocalDate day = LocalDate.parse(market.tradingDay());
        LocalDate expire = expireDate(repo);
        LocalDate transferable = nextTradingDay(expire);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("securityId", repo.securityId);
        m.put("symbol", repo.symbol);
        m.put("name", repo.name);
        m.put("exchange", repo.exchange);
        m.put("type", "REPO");
        m.put("repoDate", day.toString());
        m.put("repoExpireDate", expire.toString());
        m.put("cashTransferableDate", transferable.toString());
        m.put("timeLimit", interestDays(repo));
        m.put("disableCapitalDays", (int) ChronoUnit.DAYS.between(day, transferable));
        m.put("commission", repo.commission);
        m.put("interestRateBase", repo.interestRateBase);
        m.put("interestRate", repo.interestRate);
        m.put("interest", interestPerThousand(repo));
        return m;
    }

    /** The loan's end: its days after today, moved on to a trading day (weekends only). */
    private LocalDate expireDate(Repo repo) {
        LocalDate end = LocalDate.parse(market.tradingDay()).plusDays(repo.days);
        while (end.getDayOfWeek() == DayOfWeek.SATURDAY || end.getDayOfWeek() == DayOfWeek.SUNDAY) {
            end = end.plusDays(1);
        }
        return end;
    }

    private static LocalDate nextTradingDay(LocalDate day) {
        LocalDate next = day.plusDays(1);
        while (next.getDayOfWeek() == DayOfWeek.SATURDAY || next.getDayOfWeek() == DayOfWeek.SUNDAY) {
            next = next.plusDays(1);
        }
        return next;
    }

    /** Interest runs for the calendar days until the money comes back. */
    private int interestDays(Repo repo) {
        return (int) ChronoUnit.DAYS.between(LocalDate.parse(market.tradingDay()), expireDate(repo));
    }

    /** The interest of 1000 yuan lent at the market's rate. */
    private BigDecimal interestPerThousand(Repo repo) {
        return BigDecimal.valueOf(1000).multiply(repo.interestRate).multiply(BigDecimal.valueOf(interestDays(repo)))
                .divide(HUNDRED.multiply(BigDecimal.valueOf(repo.interestRateBase)), 4, RoundingMode.HALF_UP);
    }

    private BigDecimal repoCommission(Repo repo, BigDecimal amount) {
        return money(amount.multiply(repo.commission));
    }

    // ---- the trade password, track record import ----

    private synchronized Object changeTradePassword(Request r) {
        Account account = real(r);
        String oldPassword = decrypt(r, r.field("oldPassword"), "请输入原交易密码");
        String newPassword = decrypt(r, r.field("newPassword"), "请输入新交易密码");
        if (!account.tradePassword.equals(oldPassword)) {
            throw ApiException.badRequest("TRADE_PASSWORD_WRONG", "原交易密码错误");
        }
        if (!newPassword.matches("\\d{6}")) {
            throw ApiException.badRequest("TRADE_PASSWORD_INVALID", "交易密码必须是6位数字");
        }
        if (newPassword.equals(oldPassword)) {
            throw ApiException.badRequest("TRADE_PASSWORD_SAME", "新交易密码不能与原密码相同");
        }
        account.tradePassword = newPassword;
        return new LinkedHashMap<String, Object>();
    }

    private synchronized Object actualImport(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        Account account = boundAccount(user);
        if (account == null) {
            throw ApiException.badRequest("NO_TRADE_ACCOUNT", "请先绑定实盘证券账户");
        }
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(r.field("year").trim()), Integer.parseInt(r.field("month").trim()));
        } catch (RuntimeException e) {
            throw ApiException.badRequest("DATE_INVALID", "请填写正确的年份和月份");
        }
        if (month.isAfter(YearMonth.from(LocalDate.parse(market.tradingDay())))) {
            throw ApiException.badRequest("DATE_IN_FUTURE", "不能导入未来月份的业绩");
        }
        if (month.getYear() < 1990) {
            throw ApiException.badRequest("DATE_INVALID", "请填写正确的年份和月份");
        }
        if (!account.imports.add(month.toString())) {
            throw ApiException.badRequest("IMPORT_REQUESTED", month.getYear() + "年" + month.getMonthValue() + "月的业绩已提交导入申请");
        }
        return new LinkedHashMap<String, Object>();
    }

    // ---- the work ----

    private Account boundAccount(AccountRoutes.User user) {
        for (Account a : brokerAccounts) {
            if (user.userId.equals(a.userId)) {
                return a;
            }
        }
        return null;
    }

    /** The session's logged-in real account, checked against the request's tradingId if sent. */
    private Account real(Request r) {
        Account account = loggedIn(r);
        String tradingId = r.param("tradingId");
        if (!AccountRoutes.isBlank(tradingId) && !tradingId.trim().equals(Integer.toString(account.tradingId))) {
            throw ApiException.badRequest("TRADING_ACCOUNT_UNKNOWN", "交易账户不存在: " + tradingId);
        }
        return account;
    }

    /** The user's bound account, if this session has logged in to it at the broker. */
    private Account loggedIn(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        Account account = boundAccount(user);
        if (account == null) {
            throw ApiException.badRequest("NO_TRADE_ACCOUNT", "请先绑定证券账户");
        }
        if (sessions.get(r.header("X-DXS-TOKEN")) != account) {
            throw ApiException.badRequest("TRADE_LOGIN_REQUIRED", "请先登录交易账户");
        }
        return account;
    }

    private void checkTradePassword(Request r, Account account, String encrypted) {
        String password = decrypt(r, encrypted, "请输入交易密码");
        if (!account.tradePassword.equals(password)) {
            throw ApiException.badRequest("TRADE_PASSWORD_WRONG", "交易密码错误");
        }
    }

    /** Fills the waiting limit orders whose price the quote (or the repo rate) has reached. */
    private void match(Account account) {
        // Orders are checked only when a request runs this, against the quote at that moment,
        // rather than as the market moves. A suspended stock's orders keep waiting. Repo orders
        // are compared with the configured rate, which nothing in this class changes after
        // loading.
        for (Order order : account.orders) {
            if (!STATUS_PLACED.equals(order.status)) {
                continue;
            }
            Repo repo = repos.get(order.securityId);
            if (repo != null) {
                if (order.limitPrice.compareTo(repo.interestRate) <= 0) {
                    release(account, order);
                    fillRepo(account, order, repo);
                }
                continue;
            }
            MarketRoutes.Snapshot quote = market.snapshot(order.securityId);
            if (quote.suspended) {
                continue;
            }
            boolean reached = "BUY".equals(order.tradeType)
                    ? order.limitPrice.compareTo(quote.price) >= 0
                    : order.limitPrice.compareTo(quote.price) <= 0;
            if (reached) {
                release(account, order);
                fill(account, order, quote.price);
            }
        }
    }

    private void release(Account account, Order order) {
        if ("BUY".equals(order.tradeType) || repos.containsKey(order.securityId)) {
            account.frozenCash = account.frozenCash.subtract(order.frozenCash);
            order.frozenCash = BigDecimal.ZERO;
        } else {
            Position p = account.positions.get(order.securityId);
            if (p != null) {
                p.frozen -= order.quantity;
            }
        }
    }

    private void fill(Account account, Order order, BigDecimal price) {
        BigDecimal amount = price.multiply(BigDecimal.valueOf(order.quantity));
        Position p = account.positions.get(order.securityId);
        Fill f = newFill(order, price, amount);
        f.commission = commission(amount);
        if ("BUY".equals(order.tradeType)) {
            if (p == null) {
                p = new Position(order.securityId);
                account.positions.put(order.securityId, p);
            }
            f.cashChange = money(amount.add(f.commission).negate());
            p.quantity += order.quantity;
            p.boughtToday += order.quantity;
            p.cost = p.cost.add(amount).add(f.commission);
        } else {
            f.stampTax = money(amount.multiply(stampTaxRate));
            f.cashChange = money(amount.subtract(f.commission).subtract(f.stampTax));
            account.unsettled = account.unsettled.add(f.cashChange);
            BigDecimal soldCost = p.cost.multiply(BigDecimal.valueOf(order.quantity))
                    .divide(BigDecimal.valueOf(p.quantity), 4, RoundingMode.HALF_UP);
            p.cost = p.cost.subtract(soldCost);
            p.quantity -= order.quantity;
            if (p.quantity == 0) {
                account.positions.remove(order.securityId);
            }
        }
        account.cash = account.cash.add(f.cashChange);
        f.cashAfter = money(account.cash);
        f.positionAfter = p.quantity;
        account.fills.add(f);
        order.status = STATUS_FILLED;
        order.fillPrice = price;
    }

    private void fillRepo(Account account, Order order, Repo repo) {
        BigDecimal amount = BigDecimal.valueOf(order.quantity).multiply(HUNDRED);
        Fill f = newFill(order, repo.interestRate, amount);
        f.tradeTypeDisplay = "融券回购";
        f.commission = repoCommission(repo, amount);
        f.cashChange = money(amount.add(f.commission).negate());
        account.cash = account.cash.add(f.cashChange);
        f.cashAfter = money(account.cash);
        Loan loan = new Loan();
        loan.repo = repo;
        loan.quantity = order.quantity;
        loan.amount = money(amount);
        loan.rate = repo.interestRate;
        loan.interest = amount.multiply(repo.interestRate).multiply(BigDecimal.valueOf(interestDays(repo)))
                .divide(HUNDRED.multiply(BigDecimal.valueOf(repo.interestRateBase)), 2, RoundingMode.HALF_UP);
        loan.expireDate = expireDate(repo).toString();
        loan.cashTransferableDate = nextTradingDay(expireDate(repo)).toString();
        account.loans.add(loan);
        int held = 0;
        for (Loan l : account.loans) {
            if (l.repo == repo) {
                held += l.quantity;
            }
        }
        f.positionAfter = held;
        account.fills.add(f);
        repo.amount = repo.amount.add(amount);
        repo.volume += order.quantity;
        order.status = STATUS_FILLED;
        order.fillPrice = repo.interestRate;
    }

    private Fill newFill(Order order, BigDecimal price, BigDecimal amount) {
        Fill f = new Fill();
        f.fillId = String.format("F%08d", nextFill++);
        f.placementId = order.placementId;
        f.date = market.tradingDay();
        f.time = market.getClock() + ":00";
        f.securityId = order.securityId;
        f.symbol = order.symbol;
        f.name = order.name;
        f.tradeType = order.tradeType;
        f.tradeTypeDisplay = "BUY".equals(order.tradeType) ? "证券买入" : "证券卖出";
        f.quantity = order.quantity;
        f.price = price;
        f.amount = money(amount);
        return f;
    }

    private BigDecimal commission(BigDecimal amount) {
        BigDecimal c = money(amount.multiply(commissionRate));
        return c.compareTo(minCommission) < 0 ? minCommission : c;
    }

    private int mostBuyable(Account account, BigDecimal price) {
        int lots = account.available().divide(price.multiply(BigDecimal.valueOf(boardLot)), 0, RoundingMode.DOWN).intValue();
        while (lots > 0) {
            BigDecimal amount = price.multiply(BigDecimal.valueOf((long) lots * boardLot));
            if (amount.add(commission(amount)).compareTo(account.available()) <= 0) {
                break;
            }
            lots--;
        }
        return lots * boardLot;
    }

    private Map<String, Object> securityJson(Position p) {
        MarketRoutes.Snapshot quote = market.snapshot(p.securityId);
        BigDecimal qty = BigDecimal.valueOf(p.quantity);
        BigDecimal marketValue = money(quote.price.multiply(qty));
        BigDecimal costPrice = p.quantity == 0 ? BigDecimal.ZERO : p.cost.divide(qty, 3, RoundingMode.HALF_UP);
        BigDecimal profit = money(marketValue.subtract(p.cost));
        // shares held from before today moved with the day's change; today's buys from their cost
        int held = p.quantity - p.boughtToday;
        BigDecimal daily = quote.price.subtract(quote.preClose).multiply(BigDecimal.valueOf(held));
        if (p.boughtToday > 0) {
            BigDecimal todayCost = p.quantity == 0 ? BigDecimal.ZERO
                    : p.cost.multiply(BigDecimal.valueOf(p.boughtToday)).divide(qty, 4, RoundingMode.HALF_UP);
            daily = daily.add(quote.price.multiply(BigDecimal.valueOf(p.boughtToday)).subtract(todayCost));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("securityId", quote.securityId);
        m.put("symbol", quote.symbol);
        m.put("exchange", quote.exchange);
        m.put("name", quote.name);
        m.put("type", quote.type);
        m.put("quantity", p.quantity);
        m.put("canSellQuantity", p.canSell());
        m.put("marketPrice", quote.price);
        m.put("costPrice", costPrice);
        m.put("marketValue", marketValue);
        m.put("profit", profit);
        m.put("profitRate", p.cost.signum() == 0 ? BigDecimal.ZERO
                : profit.multiply(HUNDRED).divide(p.cost, 2, RoundingMode.HALF_UP));
        m.put("dailyProfit", money(daily));
        m.put("dailyRate", quote.price.subtract(quote.preClose).multiply(HUNDRED)
                .divide(quote.preClose, 2, RoundingMode.HALF_UP));
        m.put("suspensionFlag", quote.suspended);
        return m;
    }

    private Map<String, Object> loanJson(Loan loan) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("securityId", loan.repo.securityId);
        m.put("symbol", loan.repo.symbol);
        m.put("exchange", loan.repo.exchange);
        m.put("name", loan.repo.name);
        m.put("type", "REPO");
        m.put("quantity", loan.quantity);
        m.put("canSellQuantity", 0);
        m.put("marketPrice", loan.rate);
        m.put("costPrice", loan.rate);
        m.put("marketValue", loan.amount);
        m.put("profit", loan.interest);
        m.put("profitRate", loan.interest.multiply(HUNDRED).divide(loan.amount, 4, RoundingMode.HALF_UP));
        m.put("dailyProfit", BigDecimal.ZERO);
        m.put("dailyRate", BigDecimal.ZERO);
        m.put("suspensionFlag", false);
        return m;
    }

    private Map<String, Object> positionDetailJson(Position p) {
        Map<String, Object> s = securityJson(p);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("securityId", s.get("securityId"));
        m.put("symbol", s.get("symbol"));
        m.put("exchange", s.get("exchange"));
        m.put("securityName", s.get("name"));
        m.put("type", s.get("type"));
        m.put("positionAmount", BigDecimal.valueOf(p.quantity));
        m.put("canSellAmount", BigDecimal.valueOf(p.canSell()));
        m.put("costPrice", s.get("costPrice"));
        m.put("marketPrice", s.get("marketPrice"));
        m.put("marketValue", s.get("marketValue"));
        m.put("profit", s.get("profit"));
        m.put("profitRate", s.get("profitRate"));
        return m;
    }

    /** A PlacementQueryResult. */
    private Map<String, Object> placementQueryJson(Account account, Order order) {
        boolean filled = STATUS_FILLED.equals(order.status);
        BigDecimal price = order.limitPrice == null ? BigDecimal.ZERO : order.limitPrice;
        BigDecimal qty = BigDecimal.valueOf(order.quantity);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("placementId", order.placementId);
        m.put("securityId", order.securityId);
        m.put("securityCode", order.symbol);
        m.put("shortNameCn", order.name);
        m.put("tradeTypeDisplay", tradeTypeDisplay(order));
        m.put("priceTypeDisplay", PRICE_TYPES.get(order.priceType));
        m.put("placementQty", qty);
        m.put("placementPrice", price);
        m.put("placementAmount", money(price.multiply(qty)));
        m.put("fillQty", filled ? qty : BigDecimal.ZERO);
        m.put("fillPrice", filled ? order.fillPrice : BigDecimal.ZERO);
        m.put("fillAmount", filled ? money(fillAmount(order)) : BigDecimal.ZERO);
        m.put("fillRate", filled ? BigDecimal.ONE : BigDecimal.ZERO);
        m.put("placementStatusDisplay", statusDisplay(order));
        m.put("createTimeDisplay", order.createTime);
        m.put("portfolioId", DEFAULT_PORTFOLIO);
        m.put("portfolioName", "默认组合");
        m.put("placementStatus", order.status);
        m.put("fundId", account.accountNo);
        m.put("trader", brokers.get(account.broker));
        m.put("tradeAccountId", Integer.toString(account.tradingId));
        return m;
    }

    /** A PortfolioPositionHistoryResult.Item (today's orders, order history). */
    private Map<String, Object> historyItemJson(Account account, Order order) {
        boolean filled = STATUS_FILLED.equals(order.status);
        Position p = account.positions.get(order.securityId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", order.name);
        m.put("type", order.type);
        m.put("changeTime", order.createTime);
        m.put("direction", tradeTypeDisplay(order));
        m.put("directionType", order.tradeType);
        m.put("costPrice", p == null || p.quantity == 0 ? 0.0
                : p.cost.divide(BigDecimal.valueOf(p.quantity), 3, RoundingMode.HALF_UP).doubleValue());
        m.put("placementPrice", order.limitPrice == null ? "市价" : order.limitPrice.toPlainString());
        m.put("placementQuantity", order.quantity);
        m.put("fillPrice", filled ? order.fillPrice.toPlainString() : "0");
        m.put("fillQuantity", filled ? order.quantity : 0);
        m.put("rejectMessage", statusDisplay(order));
        return m;
    }

    /** A SimulatorResult.Placement (in-progress orders of /position?fields=plc). */
    private Map<String, Object> simulatorPlacementJson(Order order) {
        BigDecimal price = order.limitPrice == null ? BigDecimal.ZERO : order.limitPrice;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("placementId", order.placementId);
        m.put("securityId", order.securityId);
        m.put("symbol", order.symbol);
        m.put("exchange", order.exchange);
        m.put("name", order.name);
        m.put("priceType", order.priceType);
        m.put("tradeType", order.tradeType);
        m.put("tradeTypeName", tradeTypeDisplay(order));
        m.put("createTime", order.createTime);
        m.put("placementStatus", order.status);
        m.put("tradingDayDisplay", order.createTime.substring(0, 10));
        m.put("placementQuantity", order.quantity);
        m.put("placementPrice", price);
        m.put("placementAmount", money(price.multiply(BigDecimal.valueOf(order.quantity))));
        m.put("fillQuantity", BigDecimal.ZERO);
        m.put("fillPrice", BigDecimal.ZERO);
        m.put("fillAmount", BigDecimal.ZERO);
        m.put("rejectMessage", statusDisplay(order));
        return m;
    }

    private BigDecimal fillAmount(Order order) {
        return repos.containsKey(order.securityId)
                ? BigDecimal.valueOf(order.quantity).multiply(HUNDRED)
                : order.fillPrice.multiply(BigDecimal.valueOf(order.quantity));
    }

    private String tradeTypeDisplay(Order order) {
        if (repos.containsKey(order.securityId)) {
            return "融券回购";
        }
        return "BUY".equals(order.tradeType) ? "买入" : "卖出";
    }

    private static String statusDisplay(Order order) {
        return STATUS_FILLED.equals(order.status) ? "已成交" : STATUS_CANCELLED.equals(order.status) ? "已撤单" : "未成交";
    }

    private static String unit(String type) {
        return "REPO".equals(type) ? "张" : "股";
    }

    private static int parseQuantity(String field) {
        int quantity;
        try {
            quantity = new BigDecimal(field == null ? "" : field.trim()).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw ApiException.badRequest("QUANTITY_INVALID", "请输入正确的委托数量");
        }
        if (quantity <= 0) {
            throw ApiException.badRequest("QUANTITY_INVALID", "请输入正确的委托数量");
        }
        return quantity;
    }

    private static BigDecimal parsePrice(String field, int scale) {
        BigDecimal price;
        try {
            price = new BigDecimal(field == null ? "" : field.trim()).setScale(scale, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("PRICE_INVALID", "请输入正确的委托价格");
        }
        if (price.signum() <= 0) {
            throw ApiException.badRequest("PRICE_INVALID", "请输入正确的委托价格");
        }
        return price;
    }

    /** startDate and endDate (yyyyMMdd), both inclusive; either may be left out. */
    private LocalDate[] dateRange(Request r) {
        LocalDate today = LocalDate.parse(market.tradingDay());
        LocalDate start = parseDate(r.query("startDate"), LocalDate.of(1990, 1, 1));
        LocalDate end = parseDate(r.query("endDate"), today);
        if (start.isAfter(end)) {
            throw ApiException.badRequest("DATE_RANGE_INVALID", "开始日期不能晚于结束日期");
        }
        return new LocalDate[]{start, end};
    }

    private static LocalDate parseDate(String value, LocalDate fallback) {
        if (AccountRoutes.isBlank(value)) {
            return fallback;
        }
        try {
            return LocalDate.parse(value.trim(), COMPACT);
        } catch (DateTimeParseException e) {
            throw ApiException.badRequest("DATE_INVALID", "日期格式应为yyyyMMdd: " + value);
        }
    }

    private String now() {
        return market.tradingDay() + " " + market.getClock() + ":00";
    }

    private static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    // ---- the seed ----

    /** One broker account of trade.json; its positions and past fills are replayed from history. */
    private Account loadAccount(JsonObject o) {
        Account a = new Account();
        a.broker = o.get("broker").getAsString();
        a.accountNo = o.get("accountNo").getAsString();
        a.tradePassword = o.get("tradePassword").getAsString();
        a.bankPassword = o.get("bankPassword").getAsString();
        a.cash = money(o.get("cash").getAsBigDecimal());
        JsonObject bank = o.getAsJsonObject("bank");
        a.bank = new Bank();
        a.bank.code = bank.get("code").getAsString();
        a.bank.name = bank.get("name").getAsString();
        a.bank.balance = money(bank.get("balance").getAsBigDecimal());
        JsonArray history = o.getAsJsonArray("history");
        List<Fill> fills = new ArrayList<>();
        for (JsonElement e : history) {
            JsonObject h = e.getAsJsonObject();
            String securityId = h.get("securityId").getAsString();
            MarketRoutes.Snapshot quote = market.snapshot(securityId);
            if (quote == null) {
                throw new IllegalStateException("trade.json: unknown security " + securityId);
            }
            Fill f = new Fill();
            // fills before the stand-in's day: numbered apart from the day's own
            f.fillId = String.format("H%08d", nextHistory);
            f.placementId = String.format("H%08d", nextHistory++);
            f.date = h.get("date").getAsString();
            f.time = h.get("time").getAsString();
            f.securityId = quote.securityId;
            f.symbol = quote.symbol;
            f.name = quote.name;
            f.tradeType = h.get("tradeType").getAsString();
            f.tradeTypeDisplay = "BUY".equals(f.tradeType) ? "证券买入" : "证券卖出";
            f.quantity = h.get("quantity").getAsInt();
            f.price = h.get("price").getAsBigDecimal();
            f.amount = money(f.price.multiply(BigDecimal.valueOf(f.quantity)));
            f.commission = commission(f.amount);
            Position p = a.positions.get(securityId);
            if (p == null) {
                p = new Position(securityId);
                a.positions.put(securityId, p);
            }
            if ("BUY".equals(f.tradeType)) {
                f.cashChange = money(f.amount.add(f.commission).negate());
                p.quantity += f.quantity;
                p.cost = p.cost.add(f.amount).add(f.commission);
            } else {
                f.stampTax = money(f.amount.multiply(stampTaxRate));
                f.cashChange = money(f.amount.subtract(f.commission).subtract(f.stampTax));
                BigDecimal soldCost = p.cost.multiply(BigDecimal.valueOf(f.quantity))
                        .divide(BigDecimal.valueOf(p.quantity), 4, RoundingMode.HALF_UP);
                p.cost = p.cost.subtract(soldCost);
                p.quantity -= f.quantity;
                if (p.quantity == 0) {
                    a.positions.remove(securityId);
                }
            }
            f.positionAfter = p.quantity;
            fills.add(f);
        }
        // the cash after the last fill is the account's cash now; earlier balances follow back
        BigDecimal after = a.cash;
        for (int i = fills.size() - 1; i >= 0; i--) {
            fills.get(i).cashAfter = after;
            after = after.subtract(fills.get(i).cashChange);
        }
        a.fills.addAll(fills);
        return a;
    }

    // ---- LegionEncryptor, read back ----

    private static String decrypt(Request r, String encrypted, String emptyMessage) {
        if (AccountRoutes.isBlank(encrypted)) {
            throw ApiException.badRequest("PASSWORD_EMPTY", emptyMessage);
        }
        String token = r.header("X-DXS-TOKEN");
        try {
            byte[] data = Base64.getDecoder().decode(encrypted.trim());
            if (data.length <= 16) {
                throw new IllegalArgumentException("too short");
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key(token), new IvParameterSpec(data, 0, 16));
            byte[] plain = cipher.doFinal(data, 16, data.length - 16);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // not encrypted with this session's token
            throw ApiException.badRequest("PASSWORD_UNREADABLE", "密码无法识别，请重新登录后再试");
        }
    }

    static String encrypt(String text, String token) {
        try {
            byte[] iv = new byte[16];
            new java.security.SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key(token), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static SecretKeySpec key(String token) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest((token == null ? "" : token).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
