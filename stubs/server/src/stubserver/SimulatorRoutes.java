package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The simulated trading account, base path /legion, from SimulatorApi: POST
 * /simulator_placement (tradingId, requestId, securityId, tradeType BUY|SELL, priceType, price,
 * quantity; tradingId 0 or absent means the user's own simulated account, as the older trade
 * screens send it), POST /simulator_placement_cancel (placementId), GET
 * /simulator_position[?fields=sec,plc] (SimulatorResult / SimulatorPosition) and GET
 * /simulator_position_security?securityId= (SimulatorResult.Security).
 *
 * <p>Each registered user gets an account with the initial cash of account.json. A market order
 * (any priceType but PRICE_TYPE_PLACEMENT_LIMIT) fills at once at the market stand-in's quote; a
 * limit order fills at the quote when its price reaches it, otherwise it waits (its cash or shares
 * held back) until the quote reaches it or it is cancelled. Buying beyond the available cash,
 * selling beyond the sellable shares, a suspended security, an index, a buy quantity that is not
 * whole lots, and a limit price outside the day's limits are refused with a message. No fees.
 */
public class SimulatorRoutes {

    static final String LIMIT = "PRICE_TYPE_PLACEMENT_LIMIT";
    static final String STATUS_PLACED = "PLACED";
    static final String STATUS_FILLED = "FILLED";
    static final String STATUS_CANCELLED = "CANCELLED";

    private static class Position {
        final String securityId;
        int quantity;
        int frozen;
        BigDecimal cost = BigDecimal.ZERO;

        Position(String securityId) {
            this.securityId = securityId;
        }
    }

    private static class Order {
        String placementId;
        String securityId;
        String tradeType;
        String priceType;
        int quantity;
        BigDecimal limitPrice;
        BigDecimal frozenCash = BigDecimal.ZERO;
        String status;
        BigDecimal fillPrice;
        String createTime;
        // set by check, read by enter
        boolean fillsNow;
        BigDecimal fillAt;
        BigDecimal reserve = BigDecimal.ZERO;
    }

    private static class Account {
        final AccountRoutes.User user;
        BigDecimal cash;
        BigDecimal frozenCash = BigDecimal.ZERO;
        final Map<String, Position> positions = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final Map<String, Order> byRequestId = new LinkedHashMap<>();

        Account(AccountRoutes.User user, BigDecimal cash) {
            this.user = user;
            this.cash = cash;
        }

        BigDecimal available() {
            return cash.subtract(frozenCash);
        }
    }

    private final AccountRoutes accounts;
    private final MarketRoutes market;
    private final BigDecimal initialCash;
    private final int boardLot;
    private final Map<String, Account> byUser = new LinkedHashMap<>();
    private int nextOrder = 1;

    public SimulatorRoutes(AccountRoutes accounts, MarketRoutes market) {
        this.accounts = accounts;
        this.market = market;
        JsonObject config = DataFiles.json("account.json").getAsJsonObject("simulator");
        initialCash = config.get("initialCash").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
        boardLot = config.get("boardLot").getAsInt();
    }

    public void register(Router router, String base) {
        router.post(base + "/simulator_placement", this::place);
        router.post(base + "/simulator_placement_cancel", this::cancel);
        router.get(base + "/simulator_position", this::position);
        router.get(base + "/simulator_position_security", this::positionSecurity);
    }

    // ---- the requests ----

    private synchronized Object place(Request r) {
        Account account = account(r);
        String requestId = r.field("requestId");
        if (!AccountRoutes.isBlank(requestId) && account.byRequestId.containsKey(requestId)) {
            // the same request sent again: it was placed once already
            return new LinkedHashMap<String, Object>();
        }
        match(account);
        Order order = check(account, r.field("securityId"), r.field("tradeType"), r.field("priceType"),
                r.field("price"), r.field("quantity"));
        enter(account, order);
        if (!AccountRoutes.isBlank(requestId)) {
            account.byRequestId.put(requestId, order);
        }
        return new LinkedHashMap<String, Object>();
    }

    /** Checks one order against the account and returns it unplaced. */
    private Order check(Account account, String securityId, String tradeType, String priceTypeText,
                        String priceText, String quantityText) {
        if (AccountRoutes.isBlank(securityId)) {
            throw ApiException.badRequest("SECURITY_EMPTY", "请选择要交易的证券");
        }
        MarketRoutes.Snapshot quote = market.snapshot(securityId.trim());
        if (quote == null) {
            throw ApiException.badRequest("SECURITY_UNKNOWN", "证券不存在: " + securityId);
        }
        if ("INDEX".equals(quote.type)) {
            throw ApiException.badRequest("SECURITY_NOT_TRADEABLE", "指数不能交易");
        }
        if (quote.suspended) {
            throw ApiException.badRequest("SECURITY_SUSPENDED", quote.name + "停牌，暂不能交易");
        }
        if (!"BUY".equals(tradeType) && !"SELL".equals(tradeType)) {
            throw ApiException.badRequest("TRADE_TYPE_INVALID", "交易类型不正确");
        }
        int quantity;
        try {
            quantity = new BigDecimal(quantityText == null ? "" : quantityText.trim()).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw ApiException.badRequest("QUANTITY_INVALID", "请输入正确的委托数量");
        }
        if (quantity <= 0) {
            throw ApiException.badRequest("QUANTITY_INVALID", "请输入正确的委托数量");
        }
        String priceType = AccountRoutes.isBlank(priceTypeText) ? "MARKET" : priceTypeText.trim();
        boolean limit = LIMIT.equals(priceType);
        BigDecimal limitPrice = null;
        if (limit) {
            try {
                limitPrice = new BigDecimal(priceText == null ? "" : priceText.trim())
                        .setScale(quote.scale, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw ApiException.badRequest("PRICE_INVALID", "请输入正确的委托价格");
            }
            if (limitPrice.signum() <= 0) {
                throw ApiException.badRequest("PRICE_INVALID", "请输入正确的委托价格");
            }
            if (quote.limitUp != null && (limitPrice.compareTo(quote.limitUp) > 0 || limitPrice.compareTo(quote.limitDown) < 0)) {
                throw ApiException.badRequest("PRICE_OUT_OF_LIMIT", "委托价格超出涨跌停范围（"
                        + quote.limitDown.toPlainString() + " - " + quote.limitUp.toPlainString() + "）");
            }
        }
        Order order = new Order();
        order.securityId = quote.securityId;
        order.tradeType = tradeType;
        order.priceType = priceType;
        order.quantity = quantity;
        order.limitPrice = limitPrice;
        order.fillsNow = !limit || ("BUY".equals(tradeType)
                ? limitPrice.compareTo(quote.price) >= 0 : limitPrice.compareTo(quote.price) <= 0);
        order.fillAt = quote.price;
        if ("BUY".equals(tradeType)) {
            if (quantity % boardLot != 0) {
                throw ApiException.badRequest("QUANTITY_NOT_LOT", "买入数量必须是" + boardLot + "的整数倍");
            }
            BigDecimal unitPrice = order.fillsNow ? quote.price : limitPrice;
            order.reserve = unitPrice.multiply(BigDecimal.valueOf(quantity));
            BigDecimal available = account.available();
            if (order.reserve.compareTo(available) > 0) {
                BigDecimal unit = unitPrice.multiply(BigDecimal.valueOf(boardLot));
                int most = available.signum() <= 0 ? 0
                        : available.divide(unit, 0, RoundingMode.DOWN).intValue() * boardLot;
                throw ApiException.badRequest("CASH_NOT_ENOUGH", "可用资金不足，最多可买" + most + "股");
            }
        } else {
            Position p = account.positions.get(quote.securityId);
            int canSell = p == null ? 0 : p.quantity - p.frozen;
            if (quantity > canSell) {
                throw ApiException.badRequest("POSITION_NOT_ENOUGH", "可卖数量不足，当前可卖" + Math.max(0, canSell) + "股");
            }
        }
        return order;
    }

    /** Places a checked order: fills it at once, or holds back its cash or shares while it waits. */
    private void enter(Account account, Order order) {
        order.createTime = now();
        order.placementId = String.format("S%08d", nextOrder++);
        order.status = STATUS_PLACED;
        account.orders.add(order);
        if (order.fillsNow) {
            fill(account, order, order.fillAt);
        } else if ("BUY".equals(order.tradeType)) {
            order.frozenCash = order.reserve;
            account.frozenCash = account.frozenCash.add(order.reserve);
        } else {
            account.positions.get(order.securityId).frozen += order.quantity;
        }
    }

    private synchronized Object cancel(Request r) {
        Account account = account(r);
        match(account);
        String placementId = r.field("placementId");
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
                return new LinkedHashMap<String, Object>();
            }
        }
        throw ApiException.badRequest("PLACEMENT_UNKNOWN", "委托不存在: " + placementId);
    }

    private synchronized Object position(Request r) {
        Account account = account(r);
        match(account);
        String fields = r.query("fields");
        boolean sec = fields != null && fields.contains("sec");
        boolean plc = fields != null && fields.contains("plc");
        Map<String, Object> result = new LinkedHashMap<>();
        List<Map<String, Object>> securities = new ArrayList<>();
        BigDecimal securityValue = BigDecimal.ZERO;
        BigDecimal holdingProfit = BigDecimal.ZERO;
        for (Position p : account.positions.values()) {
            Map<String, Object> s = securityJson(p);
            securityValue = securityValue.add((BigDecimal) s.get("marketValue"));
            holdingProfit = holdingProfit.add((BigDecimal) s.get("profit"));
            securities.add(s);
        }
        BigDecimal total = account.cash.add(securityValue).setScale(2, RoundingMode.HALF_UP);
        for (Map<String, Object> s : securities) {
            BigDecimal mv = (BigDecimal) s.get("marketValue");
            s.put("weight", total.signum() == 0 ? BigDecimal.ZERO
                    : mv.multiply(BigDecimal.valueOf(100)).divide(total, 2, RoundingMode.HALF_UP));
        }
        BigDecimal daily = total.subtract(initialCash);
        result.put("expertId", account.user.userId);
        result.put("totalAsset", total);
        result.put("cashValue", account.cash.setScale(2, RoundingMode.HALF_UP));
        result.put("securityValue", securityValue.setScale(2, RoundingMode.HALF_UP));
        result.put("cashAvailable", account.available().setScale(2, RoundingMode.HALF_UP));
        result.put("cashTransferable", account.available().setScale(2, RoundingMode.HALF_UP));
        result.put("entrustValue", account.frozenCash.setScale(2, RoundingMode.HALF_UP));
        result.put("holdingProfit", holdingProfit.setScale(2, RoundingMode.HALF_UP));
        result.put("dailyProfit", daily.setScale(2, RoundingMode.HALF_UP));
        result.put("dailyRate", daily.multiply(BigDecimal.valueOf(100)).divide(initialCash, 2, RoundingMode.HALF_UP));
        if (sec) {
            result.put("securities", securities);
        }
        if (plc) {
            List<Map<String, Object>> inProgress = new ArrayList<>();
            for (Order order : account.orders) {
                if (STATUS_PLACED.equals(order.status)) {
                    inProgress.add(placementJson(order));
                }
            }
            result.put("inProgress", inProgress);
        }
        return result;
    }

    private synchronized Object positionSecurity(Request r) {
        Account account = account(r);
        match(account);
        String securityId = r.query("securityId");
        if (AccountRoutes.isBlank(securityId)) {
            throw ApiException.badRequest("SECURITY_EMPTY", "请指定证券");
        }
        Position p = account.positions.get(securityId.trim());
        if (p == null) {
            MarketRoutes.Snapshot quote = market.snapshot(securityId.trim());
            if (quote == null) {
                throw ApiException.badRequest("SECURITY_UNKNOWN", "证券不存在: " + securityId);
            }
            p = new Position(quote.securityId);
        }
        return securityJson(p);
    }

    // ---- for the other areas ----

    /** The shares of the security the user holds. */
    public synchronized int quantity(String userId, String securityId) {
        Account a = byUser.get(userId);
        Position p = a == null ? null : a.positions.get(securityId);
        return p == null ? 0 : p.quantity;
    }

    /** What the user's shares of the security cost in all. */
    public synchronized BigDecimal cost(String userId, String securityId) {
        Account a = byUser.get(userId);
        Position p = a == null ? null : a.positions.get(securityId);
        return p == null ? BigDecimal.ZERO : p.cost;
    }

    /** One filled order, for a user-expert's placements. */
    public static class Fill {
        public final String securityId;
        public final String tradeType;
        public final int quantity;
        public final BigDecimal price;
        public final String createTime;

        Fill(Order order) {
            securityId = order.securityId;
            tradeType = order.tradeType;
            quantity = order.quantity;
            price = order.fillPrice;
            createTime = order.createTime;
        }
    }

    /** The user's filled orders, oldest first. */
    public synchronized List<Fill> fills(String userId) {
        List<Fill> list = new ArrayList<>();
        Account a = byUser.get(userId);
        if (a != null) {
            match(a);
            for (Order order : a.orders) {
                if (STATUS_FILLED.equals(order.status)) {
                    list.add(new Fill(order));
                }
            }
        }
        return list;
    }

    /** One simulated account's standing, for the contest ranking. */
    public static class Standing {
        public final AccountRoutes.User user;
        public final BigDecimal totalAsset;
        /** Return on the initial cash, in percent. */
        public final BigDecimal rate;

        Standing(AccountRoutes.User user, BigDecimal totalAsset, BigDecimal rate) {
            this.user = user;
            this.totalAsset = totalAsset;
            this.rate = rate;
        }
    }

    /** Every simulated account with its total asset at the market clock, best return first. */
    public synchronized List<Standing> standings() {
        List<Standing> list = new ArrayList<>();
        for (Account account : byUser.values()) {
            match(account);
            BigDecimal total = account.cash;
            for (Position p : account.positions.values()) {
                total = total.add(market.snapshot(p.securityId).price.multiply(BigDecimal.valueOf(p.quantity)));
            }
            total = total.setScale(2, RoundingMode.HALF_UP);
            BigDecimal rate = total.subtract(initialCash).multiply(BigDecimal.valueOf(100))
                    .divide(initialCash, 2, RoundingMode.HALF_UP);
            list.add(new Standing(account.user, total, rate));
        }
        list.sort((a, b) -> b.rate.compareTo(a.rate) != 0 ? b.rate.compareTo(a.rate)
                : a.user.userId.compareTo(b.user.userId));
        return list;
    }

    // ---- the work ----

    private Account account(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        String tradingId = r.param("tradingId");
        if (!AccountRoutes.isBlank(tradingId) && !"0".equals(tradingId.trim())
                && !tradingId.trim().equals(Integer.toString(user.tradingId))) {
            throw ApiException.badRequest("TRADING_ACCOUNT_UNKNOWN", "交易账户不存在: " + tradingId);
        }
        Account account = byUser.get(user.userId);
        if (account == null) {
            account = new Account(user, initialCash);
            byUser.put(user.userId, account);
        }
        return account;
    }

    /** Fills the waiting limit orders whose price the quote has reached. */
    private void match(Account account) {
        for (Order order : account.orders) {
            if (!STATUS_PLACED.equals(order.status)) {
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
        if ("BUY".equals(order.tradeType)) {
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
        if ("BUY".equals(order.tradeType)) {
            if (p == null) {
                p = new Position(order.securityId);
                account.positions.put(order.securityId, p);
            }
            account.cash = account.cash.subtract(amount);
            p.quantity += order.quantity;
            p.cost = p.cost.add(amount);
        } else {
            account.cash = account.cash.add(amount);
            BigDecimal soldCost = p.cost.multiply(BigDecimal.valueOf(order.quantity))
                    .divide(BigDecimal.valueOf(p.quantity), 4, RoundingMode.HALF_UP);
            p.cost = p.cost.subtract(soldCost);
            p.quantity -= order.quantity;
            if (p.quantity == 0) {
                account.positions.remove(order.securityId);
            }
        }
        order.status = STATUS_FILLED;
        order.fillPrice = price;
    }

    private Map<String, Object> securityJson(Position p) {
        MarketRoutes.Snapshot quote = market.snapshot(p.securityId);
        BigDecimal qty = BigDecimal.valueOf(p.quantity);
        BigDecimal marketValue = quote.price.multiply(qty).setScale(2, RoundingMode.HALF_UP);
        BigDecimal costPrice = p.quantity == 0 ? BigDecimal.ZERO
                : p.cost.divide(qty, 3, RoundingMode.HALF_UP);
        BigDecimal profit = marketValue.subtract(p.cost).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("securityId", quote.securityId);
        m.put("symbol", quote.symbol);
        m.put("exchange", quote.exchange);
        m.put("name", quote.name);
        m.put("type", quote.type);
        m.put("quantity", p.quantity);
        m.put("canSellQuantity", p.quantity - p.frozen);
        m.put("marketPrice", quote.price);
        m.put("costPrice", costPrice);
        m.put("marketValue", marketValue);
        m.put("profit", profit);
        m.put("profitRate", p.cost.signum() == 0 ? BigDecimal.ZERO
                : profit.multiply(BigDecimal.valueOf(100)).divide(p.cost, 2, RoundingMode.HALF_UP));
        // all holdings of the stand-in were bought on its one trading day
        m.put("dailyProfit", profit);
        m.put("dailyRate", quote.price.subtract(quote.preClose).multiply(BigDecimal.valueOf(100))
                .divide(quote.preClose, 2, RoundingMode.HALF_UP));
        m.put("suspensionFlag", quote.suspended);
        return m;
    }

    private Map<String, Object> placementJson(Order order) {
        MarketRoutes.Snapshot quote = market.snapshot(order.securityId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("placementId", order.placementId);
        m.put("securityId", order.securityId);
        m.put("symbol", quote.symbol);
        m.put("exchange", quote.exchange);
        m.put("name", quote.name);
        m.put("priceType", order.priceType);
        m.put("tradeType", order.tradeType);
        m.put("tradeTypeName", "BUY".equals(order.tradeType) ? "买入" : "卖出");
        m.put("createTime", order.createTime);
        m.put("placementStatus", order.status);
        m.put("tradingDayDisplay", order.createTime.substring(0, 10));
        m.put("placementQuantity", order.quantity);
        BigDecimal price = order.limitPrice == null ? BigDecimal.ZERO : order.limitPrice;
        m.put("placementPrice", price);
        m.put("placementAmount", price.multiply(BigDecimal.valueOf(order.quantity)).setScale(2, RoundingMode.HALF_UP));
        boolean filled = STATUS_FILLED.equals(order.status);
        m.put("fillQuantity", filled ? order.quantity : 0);
        m.put("fillPrice", filled ? order.fillPrice : BigDecimal.ZERO);
        m.put("fillAmount", filled ? order.fillPrice.multiply(BigDecimal.valueOf(order.quantity)) : BigDecimal.ZERO);
        m.put("rejectMessage", filled ? "已成交" : STATUS_CANCELLED.equals(order.status) ? "已撤单" : "未成交");
        return m;
    }

    /** The market stand-in's day and clock, as the order's time. */
    private String now() {
        return market.tradingDay() + " " + market.getClock() + ":00";
    }
}
