/*
 * Loads securities.json once in the constructor, where walkDay and walkHistory fill each
 * Security's minute arrays and daily candles from seeded Random instances, so nothing is generated
 * later. Every handler then reads those arrays only up to minutesSoFar(), which counts the MINUTES
 * entries not after the volatile clock string. Moving the clock through setClock therefore changes
 * quote, minute, kline's last candle, search prices and snapshot together without recomputing
 * anything. kline appends today's candle, built by today(), to the stored history before group
 * folds the series into weeks or months. Snapshot carries the clock-time price, rounded to the
 * security's scale, to callers outside the class.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The market-data server (base path /marketdata): GET /quote?securities=a,b (MarketData),
 * GET /minute?security= (MinuteData: time "HHmm", price, volume, avgPrice), GET
 * /kline?security=&fqtype=&period=day|week|month[&limit=] (KChartModel: date, open, high, low,
 * close, volume) and GET /securities?limit=&filter=&type= (Stock) over the securities of
 * securities.json. fqtype may be empty, qfq or hfq (no dividends are modelled, so all three give
 * the same series). An index's quote has no order book (its five levels are zero) but the market
 * breadth of its exchange (rise, fall and flat counts) and totalChangePercent, its turnover so far
 * against the previous day's.
 *
 * <p>The trading day's 241 minutes (09:30-11:30, 13:01-15:00) and 800 days of history are walked
 * from each security's previous close with a fixed seed, so every run gives the same numbers. A
 * market clock (default 15:00, or -Dstubserver.clock=HH:mm, or PUT /stub/clock?time=HH:mm) cuts the
 * day: the quote is the last minute up to the clock and the minute series stops there.
 */
public class MarketRoutes {

    /** A quote as the simulator needs it. */
    public static class Snapshot {
        public final String securityId;
        public final String symbol;
        public final String exchange;
        public final String name;
        public final String type;
        public final boolean suspended;
        public final BigDecimal price;
        public final BigDecimal preClose;
        public final BigDecimal limitUp;
        public final BigDecimal limitDown;
        public final int scale;

        Snapshot(Security s, double price) {
            this.securityId = s.securityId;
            this.symbol = s.symbol;
            this.exchange = s.exchange;
            this.name = s.name;
            this.type = s.type;
            this.suspended = s.suspended;
            this.scale = s.scale;
            this.price = s.money(price);
            this.preClose = s.money(s.preClose);
            this.limitUp = s.limitPercent > 0 ? s.money(s.limitUp) : null;
            this.limitDown = s.limitPercent > 0 ? s.money(s.limitDown) : null;
        }
    }

    static class Candle {
        final String date;
        final double open;
        final double high;
        final double low;
        final double close;
        final long volume;

        Candle(String date, double open, double high, double low, double close, long volume) {
            this.date = date;
            this.open = open;
            this.high = high;
            this.low = low;
            this.close = close;
            this.volume = volume;
        }
    }

    static class Security {
        String securityId;
        String symbol;
        String exchange;
        String name;
        String pinyin;
        String type;
        double preClose;
        double volatility;
        double dailyVolatility;
        double baseVolume;
        double tick;
        double limitPercent;
        double totalShares;
        double floatShares;
        double eps;
        double nav;
        double amountPerShare;
        boolean suspended;
        int scale;
        double limitUp;
        double limitDown;
        double[] minutePrice;
        long[] minuteVolume;
        List<Candle> history;

        double round(double price) {
            double r = Math.round(price / tick) * tick;
            if (limitPercent > 0) {
                r = Math.min(limitUp, Math.max(limitDown, r));
            }
            return Math.max(tick, r);
        }

        BigDecimal money(double value) {
            return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
        }

        String fmt(double value) {
            return money(value).toPlainString();
        }

        boolean isIndex() {
            return "INDEX".equals(type);
        }

        boolean isFund() {
            return type.endsWith("FUND") || "ETF".equals(type) || "LOF".equals(type);
        }
    }

    static final List<String> MINUTES = buildMinutes();

    private final List<Security> securities = new ArrayList<>();
    private final Map<String, Security> byId = new LinkedHashMap<>();
    private final String tradingDay;
    private volatile String clock;

    public MarketRoutes() {
        JsonObject data = DataFiles.json("securities.json");
        tradingDay = data.get("tradingDay").getAsString();
        long seed = data.get("seed").getAsLong();
        int historyDays = data.get("historyDays").getAsInt();
        for (JsonElement e : data.getAsJsonArray("securities")) {
            Security s = parse(e.getAsJsonObject());
            walkDay(s, seed);
            walkHistory(s, seed, historyDays);
            securities.add(s);
            byId.put(s.securityId, s);
        }
        setClock(System.getProperty("stubserver.clock", "15:00"));
    }

    public void register(Router router, String base) {
        router.get(base + "/quote", this::quote);
        router.get(base + "/minute", this::minute);
        router.get(base + "/kline", this::kline);
        router.get(base + "/securities", this::search);
        router.get("/stub/clock", r -> clockJson());
        router.put("/stub/clock", r -> {
            setClock(r.param("time"));
            return clockJson();
        });
    }

    // ---- the market clock ----

    /** Sets the market clock ("HH:mm", kept within 09:30-15:00). */
    public void setClock(String hhmm) {
        if (hhmm == null || !hhmm.matches("\\d{1,2}:?\\d{2}")) {
            throw ApiException.badRequest("CLOCK_INVALID", "时间格式应为HH:mm");
        }
        String digits = hhmm.replace(":", "");
        if (digits.length() == 3) {
            digits = "0" + digits;
        }
        if (digits.compareTo("0930") < 0) {
            digits = "0930";
        } else if (digits.compareTo("1500") > 0) {
            digits = "1500";
        }
        clock = digits.substring(0, 2) + ":" + digits.substring(2);
    }

    public String getClock() {
        return clock;
    }

    /** The stand-in's one trading day (securities.json), yyyy-MM-dd. */
    public String tradingDay() {
        return tradingDay;
    }

    private Object clockJson() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tradingDay", tradingDay);
        m.put("clock", clock);
        m.put("minutes", minutesSoFar());
        return m;
    }

    /** How many of the day's minutes have passed by the clock (1..241). */
    int minutesSoFar() {
        String c = clock.replace(":", "");
        int n = 0;
        for (String m : MINUTES) {
            if (m.compareTo(c) <= 0) {
                n++;
            }
        }
        return Math.max(1, n);
    }

    // ---- used by the simulator and tests ----

    /** The quote of the security at the market clock; null when the id is unknown. */
    public Snapshot snapshot(String securityId) {
        Security s = byId.get(securityId);
        if (s == null) {
            return null;
        }
        return new Snapshot(s, s.minutePrice[minutesSoFar() - 1]);
    }

    // ---- the requests ----

    private Object quote(Request r) {
        String ids = r.query("securities");
        if (AccountRoutes.isBlank(ids)) {
            throw ApiException.badRequest("SECURITY_EMPTY", "请指定证券代码");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        List<String> unknown = new ArrayList<>();
        for (String id : ids.split(",")) {
            String trimmed = id.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            Security s = byId.get(trimmed);
            if (s == null) {
                unknown.add(trimmed);
            } else {
                list.add(quoteJson(s));
            }
        }
        if (list.isEmpty()) {
            throw ApiException.badRequest("SECURITY_UNKNOWN", "证券不存在: " + String.join(",", unknown));
        }
        return list;
    }

    private Object minute(Request r) {
        Security s = require(r.query("security"));
        int n = minutesSoFar();
        List<Map<String, Object>> list = new ArrayList<>();
        double amount = 0;
        long volume = 0;
        for (int i = 0; i < n; i++) {
            double p = s.minutePrice[i];
            long v = s.minuteVolume[i];
            amount += p * v;
            volume += v;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("time", MINUTES.get(i));
            m.put("price", s.money(p));
            m.put("volume", v);
            m.put("avgPrice", BigDecimal.valueOf(volume == 0 ? p : amount / volume).setScale(s.scale + 1, RoundingMode.HALF_UP));
            list.add(m);
        }
        return list;
    }

    private Object kline(Request r) {
        Security s = require(r.query("security"));
        // no dividends are modelled, so the adjusted series equal the plain one; only the
        // kind of adjustment is checked
        String fqtype = r.query("fqtype");
        if (!AccountRoutes.isBlank(fqtype) && !fqtype.equalsIgnoreCase("qfq") && !fqtype.equalsIgnoreCase("hfq")) {
            throw ApiException.badRequest("FQTYPE_UNSUPPORTED", "不支持的复权方式: " + fqtype);
        }
        String period = r.query("period");
        if (AccountRoutes.isBlank(period)) {
            period = "day";
        }
        List<Candle> days = new ArrayList<>(s.history);
        days.add(today(s));
        List<Candle> series;
        switch (period.toLowerCase(Locale.ROOT)) {
            case "day":
            case "d":
            case "daily":
                series = days;
                break;
            case "week":
            case "w":
            case "weekly":
                series = group(days, true);
                break;
            case "month":
            case "m":
            case "monthly":
                series = group(days, false);
                break;
            default:
                throw ApiException.badRequest("PERIOD_UNSUPPORTED", "不支持的K线周期: " + period);
        }
        int limit = 120;
        if (r.query("limit") != null) {
            try {
                limit = Math.max(1, Integer.parseInt(r.query("limit")));
            } catch (NumberFormatException e) {
                throw ApiException.badRequest("LIMIT_INVALID", "limit应为正整数");
            }
        }
        int from = Math.max(0, series.size() - limit);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Candle c : series.subList(from, series.size())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", c.date);
            m.put("open", s.money(c.open));
            m.put("high", s.money(c.high));
            m.put("low", s.money(c.low));
            m.put("close", s.money(c.close));
            m.put("volume", c.volume);
            list.add(m);
        }
        return list;
    }

    private Object search(Request r) {
        String filter = r.query("filter");
        String type = r.query("type");
        int limit = 15;
        if (r.query("limit") != null) {
            try {
                limit = Math.max(1, Integer.parseInt(r.query("limit")));
            } catch (NumberFormatException e) {
                throw ApiException.badRequest("LIMIT_INVALID", "limit应为正整数");
            }
        }
        List<Map<String, Object>> result = new ArrayList<>();
        if (AccountRoutes.isBlank(filter)) {
            return result;
        }
        String f = filter.trim().toUpperCase(Locale.ROOT);
        List<Security> first = new ArrayList<>();
        List<Security> rest = new ArrayList<>();
        for (Security s : securities) {
            if (!typeMatches(s, type)) {
                continue;
            }
            boolean prefix = s.symbol.startsWith(f) || s.pinyin.startsWith(f) || s.name.startsWith(filter.trim());
            boolean contains = s.symbol.contains(f) || s.pinyin.contains(f) || s.name.contains(filter.trim())
                    || s.securityId.toUpperCase(Locale.ROOT).contains(f);
            if (prefix) {
                first.add(s);
            } else if (contains) {
                rest.add(s);
            }
        }
        first.addAll(rest);
        for (Security s : first.subList(0, Math.min(limit, first.size()))) {
            double price = s.minutePrice[minutesSoFar() - 1];
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("securityId", s.securityId);
            m.put("symbol", s.symbol);
            m.put("exchange", s.exchange);
            m.put("name", s.name);
            m.put("symbolPinyin", s.pinyin);
            m.put("type", s.type);
            m.put("price", s.fmt(price));
            m.put("dailyChange", s.fmt(price - s.preClose));
            m.put("dailyChangePercent", pct(price, s.preClose));
            m.put("suspensionFlag", s.suspended);
            result.add(m);
        }
        return result;
    }

    private static boolean typeMatches(Security s, String type) {
        if (AccountRoutes.isBlank(type)) {
            return true;
        }
        if (type.equalsIgnoreCase("tradeable")) {
            return !s.isIndex();
        }
        return s.type.equalsIgnoreCase(type);
    }

    // ---- computing ----

    private Security require(String securityId) {
        if (AccountRoutes.isBlank(securityId)) {
            throw ApiException.badRequest("SECURITY_EMPTY", "请指定证券代码");
        }
        Security s = byId.get(securityId.trim());
        if (s == null) {
            throw ApiException.badRequest("SECURITY_UNKNOWN", "证券不存在: " + securityId);
        }
        return s;
    }

    private Map<String, Object> quoteJson(Security s) {
        int n = minutesSoFar();
        double price = s.minutePrice[n - 1];
        double open = s.minutePrice[0];
        double high = open;
        double low = open;
        long volume = 0;
        double amount = 0;
        long inside = 0;
        long outside = 0;
        for (int i = 0; i < n; i++) {
            double p = s.minutePrice[i];
            high = Math.max(high, p);
            low = Math.min(low, p);
            volume += s.minuteVolume[i];
            amount += p * s.minuteVolume[i];
            if (i > 0 && p < s.minutePrice[i - 1]) {
                inside += s.minuteVolume[i];
            } else {
                outside += s.minuteVolume[i];
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("securityId", s.securityId);
        m.put("securityName", s.name);
        m.put("securityType", s.type);
        m.put("symbol", s.symbol);
        m.put("exchange", s.exchange);
        m.put("time", tradingDay + " " + MINUTES.get(n - 1).substring(0, 2) + ":" + MINUTES.get(n - 1).substring(2) + ":00");
        m.put("price", s.fmt(price));
        m.put("preClose", s.fmt(s.preClose));
        m.put("open", s.suspended ? s.fmt(0) : s.fmt(open));
        m.put("dayHigh", s.suspended ? s.fmt(0) : s.fmt(high));
        m.put("dayLow", s.suspended ? s.fmt(0) : s.fmt(low));
        m.put("volume", Long.toString(volume));
        if (s.isIndex() && s.amountPerShare > 0) {
            // an index trades its members' shares, not units at the index level
            amount = volume * s.amountPerShare;
        }
        m.put("amount", BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.put("averagePrice", volume == 0 || s.isIndex() ? s.fmt(price)
                : BigDecimal.valueOf(amount / volume).setScale(s.scale, RoundingMode.HALF_UP).toPlainString());
        m.put("dailyChange", s.fmt(price - s.preClose));
        m.put("dailyChangePercent", pct(price, s.preClose));
        m.put("suspensionFlag", s.suspended);
        if (s.limitPercent > 0) {
            m.put("limitUp", s.fmt(s.limitUp));
            m.put("limitDown", s.fmt(s.limitDown));
        }
        if (s.isIndex()) {
            int rise = 0;
            int fall = 0;
            int flat = 0;
            for (Security other : securities) {
                if (!other.isIndex() && other.exchange.equals(s.exchange)) {
                    double p = other.minutePrice[n - 1];
                    if (other.money(p).compareTo(other.money(other.preClose)) > 0) {
                        rise++;
                    } else if (other.money(p).compareTo(other.money(other.preClose)) < 0) {
                        fall++;
                    } else {
                        flat++;
                    }
                }
            }
            m.put("riseCount", Integer.toString(rise));
            m.put("fallCount", Integer.toString(fall));
            m.put("flatCount", Integer.toString(flat));
            // the change of the day's turnover so far against the whole previous day
            long previous = s.history.isEmpty() ? 0 : s.history.get(s.history.size() - 1).volume;
            m.put("totalChangePercent", previous == 0 ? "0.00" : pct(volume, previous));
            // an index has no order book: its five levels are empty
            for (int k = 1; k <= 5; k++) {
                m.put("bidPrice" + k, s.fmt(0));
                m.put("askPrice" + k, s.fmt(0));
                m.put("bidVolume" + k, "0");
                m.put("askVolume" + k, "0");
            }
            return m;
        }
        // five bid and ask levels around the last price; the sizes are walked from the minute
        Random book = new Random(s.securityId.hashCode() * 31L + n);
        for (int k = 1; k <= 5; k++) {
            double bid = s.suspended ? 0 : price - (k - 1) * s.tick;
            double ask = s.suspended ? 0 : price + k * s.tick;
            if (s.limitPercent > 0 && !s.suspended) {
                bid = bid < s.limitDown - s.tick / 2 ? 0 : bid;
                ask = ask > s.limitUp + s.tick / 2 ? 0 : ask;
            }
            long bidVol = bid == 0 ? 0 : lots(s.baseVolume * (0.2 + book.nextDouble()));
            long askVol = ask == 0 ? 0 : lots(s.baseVolume * (0.2 + book.nextDouble()));
            m.put("bidPrice" + k, s.fmt(bid));
            m.put("askPrice" + k, s.fmt(ask));
            m.put("bidVolume" + k, Long.toString(bidVol));
            m.put("askVolume" + k, Long.toString(askVol));
        }
        m.put("insideVolume", Long.toString(inside));
        m.put("outsideVolume", Long.toString(outside));
        if (s.totalShares > 0) {
            m.put("marketValue", BigDecimal.valueOf(price * s.totalShares).setScale(0, RoundingMode.HALF_UP).toPlainString());
            m.put("cmarketValue", BigDecimal.valueOf(price * s.floatShares).setScale(0, RoundingMode.HALF_UP).toPlainString());
            m.put("turnOver", BigDecimal.valueOf(volume * 100.0 / s.floatShares).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        if (s.eps != 0) {
            m.put("eps", BigDecimal.valueOf(s.eps).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        if (s.isFund() && s.nav > 0) {
            // the fund's indicative value follows its price move from the previous close
            double iopv = s.nav * price / s.preClose;
            m.put("iopv", BigDecimal.valueOf(iopv).setScale(4, RoundingMode.HALF_UP).toPlainString());
            m.put("discountRate", pct(price, iopv));
        }
        return m;
    }

    private static String pct(double value, double base) {
        return BigDecimal.valueOf((value - base) * 100.0 / base).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long lots(double shares) {
        return Math.max(100, Math.round(shares / 100.0) * 100);
    }

    private Candle today(Security s) {
        int n = minutesSoFar();
        double open = s.minutePrice[0];
        double high = open;
        double low = open;
        long volume = 0;
        for (int i = 0; i < n; i++) {
            high = Math.max(high, s.minutePrice[i]);
            low = Math.min(low, s.minutePrice[i]);
            volume += s.minuteVolume[i];
        }
        return new Candle(tradingDay, open, high, low, s.minutePrice[n - 1], volume);
    }

    /** Weeks (ISO, Monday first) or months of the daily candles, each dated by its last day. */
    private static List<Candle> group(List<Candle> days, boolean weeks) {
        List<Candle> out = new ArrayList<>();
        SimpleDateFormat parse = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String key = null;
        Candle acc = null;
        for (Candle d : days) {
            String k;
            if (weeks) {
                Calendar cal = Calendar.getInstance(Locale.CHINA);
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                cal.setMinimalDaysInFirstWeek(4);
                try {
                    cal.setTime(parse.parse(d.date));
                } catch (ParseException e) {
                    throw new IllegalStateException(e);
                }
                k = cal.getWeekYear() + "-" + cal.get(Calendar.WEEK_OF_YEAR);
            } else {
                k = d.date.substring(0, 7);
            }
            if (!k.equals(key)) {
                if (acc != null) {
                    out.add(acc);
                }
                key = k;
                acc = d;
            } else {
                acc = new Candle(d.date, acc.open, Math.max(acc.high, d.high), Math.min(acc.low, d.low),
                        d.close, acc.volume + d.volume);
            }
        }
        if (acc != null) {
            out.add(acc);
        }
        return out;
    }

    private static Security parse(JsonObject o) {
        Security s = new Security();
        s.securityId = o.get("securityId").getAsString();
        s.symbol = o.get("symbol").getAsString();
        s.exchange = o.get("exchange").getAsString();
        s.name = o.get("name").getAsString();
        s.pinyin = o.has("pinyin") ? o.get("pinyin").getAsString().toUpperCase(Locale.ROOT) : "";
        s.type = o.get("type").getAsString();
        s.preClose = o.get("preClose").getAsDouble();
        s.volatility = o.get("volatility").getAsDouble();
        s.dailyVolatility = o.get("dailyVolatility").getAsDouble();
        s.baseVolume = o.get("baseVolume").getAsDouble();
        s.tick = o.get("tick").getAsDouble();
        s.limitPercent = o.get("limitPercent").getAsDouble();
        s.totalShares = o.has("totalShares") ? o.get("totalShares").getAsDouble() : 0;
        s.floatShares = o.has("floatShares") ? o.get("floatShares").getAsDouble() : s.totalShares;
        s.eps = o.has("eps") ? o.get("eps").getAsDouble() : 0;
        s.nav = o.has("nav") ? o.get("nav").getAsDouble() : 0;
        s.amountPerShare = o.has("amountPerShare") ? o.get("amountPerShare").getAsDouble() : 0;
        s.suspended = o.has("suspended") && o.get("suspended").getAsBoolean();
        s.scale = s.tick < 0.01 ? 3 : 2;
        double t = s.tick;
        s.limitUp = Math.round(s.preClose * (1 + s.limitPercent) / t) * t;
        s.limitDown = Math.round(s.preClose * (1 - s.limitPercent) / t) * t;
        return s;
    }

    /** The trading day's minutes: a walk from an opening gap, kept within the price limits. */
    private static void walkDay(Security s, long seed) {
        int n = MINUTES.size();
        s.minutePrice = new double[n];
        s.minuteVolume = new long[n];
        Random r = new Random(seed * 1_000_003L + s.securityId.hashCode());
        double price = s.round(s.preClose * (1 + r.nextGaussian() * s.volatility * 4));
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                price = s.round(price * (1 + r.nextGaussian() * s.volatility));
            }
            // trading is heavier after the open and before the close
            double shape = 1 + 1.5 * Math.exp(-i / 20.0) + Math.exp(-(n - 1 - i) / 20.0);
            double v = s.baseVolume * (0.4 + 1.2 * r.nextDouble()) * shape;
            if (s.suspended) {
                s.minutePrice[i] = s.preClose;
                s.minuteVolume[i] = 0;
            } else {
                s.minutePrice[i] = price;
                s.minuteVolume[i] = s.isIndex() ? Math.round(v) : Math.round(v / 100.0) * 100;
            }
        }
    }

    /** The days before the trading day, walked backwards from the previous close. */
    private void walkHistory(Security s, long seed, int days) {
        Random r = new Random(seed * 7_919L + s.securityId.hashCode());
        List<String> dates = new ArrayList<>();
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        try {
            cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(tradingDay));
        } catch (ParseException e) {
            throw new IllegalStateException("tradingDay must be yyyy-MM-dd", e);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        while (dates.size() < days) {
            cal.add(Calendar.DAY_OF_MONTH, -1);
            int dow = cal.get(Calendar.DAY_OF_WEEK);
            if (dow != Calendar.SATURDAY && dow != Calendar.SUNDAY) {
                dates.add(format.format(cal.getTime()));
            }
        }
        Collections.reverse(dates);
        double[] close = new double[days];
        close[days - 1] = s.preClose;
        for (int k = days - 1; k > 0; k--) {
            double prev = close[k] / (1 + r.nextGaussian() * s.dailyVolatility);
            close[k - 1] = Math.max(s.tick, Math.round(prev / s.tick) * s.tick);
        }
        List<Candle> history = new ArrayList<>();
        for (int k = 0; k < days; k++) {
            double prevClose = k == 0 ? close[0] : close[k - 1];
            double open = Math.max(s.tick, Math.round(prevClose * (1 + r.nextGaussian() * s.dailyVolatility * 0.4) / s.tick) * s.tick);
            double high = Math.round(Math.max(open, close[k]) * (1 + Math.abs(r.nextGaussian()) * s.dailyVolatility * 0.5) / s.tick) * s.tick;
            double low = Math.max(s.tick, Math.round(Math.min(open, close[k]) * (1 - Math.abs(r.nextGaussian()) * s.dailyVolatility * 0.5) / s.tick) * s.tick);
            long volume = Math.round(s.baseVolume * 240 * (0.6 + 0.8 * r.nextDouble()));
            if (!s.isIndex()) {
                volume = volume / 100 * 100;
            }
            history.add(new Candle(dates.get(k), open, high, low, close[k], volume));
        }
        s.history = history;
    }

    private static List<String> buildMinutes() {
        List<String> list = new ArrayList<>();
        for (int t = 9 * 60 + 30; t <= 11 * 60 + 30; t++) {
            list.add(String.format(Locale.ROOT, "%02d%02d", t / 60, t % 60));
        }
        for (int t = 13 * 60 + 1; t <= 15 * 60; t++) {
            list.add(String.format(Locale.ROOT, "%02d%02d", t / 60, t % 60));
        }
        return Collections.unmodifiableList(list);
    }
}
