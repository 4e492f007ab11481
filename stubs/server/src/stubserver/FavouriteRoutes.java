/*
 * Keeps favourites only in memory, as a map from user id to an ordered list that listOf creates
 * empty on first use, so they are lost when the process ends. Every handler is synchronized on
 * this object, first resolves the caller through accounts.requireUser, and then reads or rewrites
 * that list in place. Adding needs a known market snapshot and puts the id first, while listing
 * silently skips ids whose snapshot is now null. Both sort routes go through sameSet, which
 * rejects repeats and any set that differs from the stored one, and then replace the list
 * wholesale. The daily rate is the percent change from preClose to price, rounded half-up to two
 * places, and zero when preClose is zero.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Each user's favourite securities (自选股), in the user's own order: GET
 * /securities_favourites (the list with the quote at the market clock: StockFavouriteResult), GET
 * /securities_favourite?securityId= (favourite or not), POST /securities_favourite (add), PUT
 * /securities_favourite (remove), PUT /securities_sort (securityIds: the whole list in its new
 * order) and PUT /securities_sort_by_rule (securityIds, sortColumn price|dailyRate|symbol|name,
 * sortRule asc|desc: sorted here by the quotes). A visitor has favourites too.
 */
public class FavouriteRoutes {

    private final AccountRoutes accounts;
    private final MarketRoutes market;
    private final Map<String, List<String>> favourites = new LinkedHashMap<>();

    public FavouriteRoutes(AccountRoutes accounts, MarketRoutes market) {
        this.accounts = accounts;
        this.market = market;
    }

    public void register(Router router, String base) {
        router.get(base + "/securities_favourites", this::list);
        router.get(base + "/securities_favourite", this::isFavourite);
        router.post(base + "/securities_favourite", this::add);
        router.put(base + "/securities_favourite", this::remove);
        router.put(base + "/securities_sort", this::sort);
        router.put(base + "/securities_sort_by_rule", this::sortByRule);
    }

    /** The user's favourite security ids in order (a copy). */
    public synchronized List<String> favourites(AccountRoutes.User user) {
        return new ArrayList<>(listOf(user));
    }

    // ---- the requests ----

    private synchronized Object list(Request r) {
        AccountRoutes.User user = accounts.requireUser(r);
        String accountNo = r.query("accountNo");
        if (!AccountRoutes.isBlank(accountNo) && !accountNo.equals(user.accountNo)) {
            throw ApiException.forbidden("只能查看自己的自选股");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : listOf(user)) {
            MarketRoutes.Snapshot s = market.snapshot(id);
            if (s != null) {
                rows.add(row(s));
            }
        }
        return rows;
    }

    private synchronized Object isFavourite(Request r) {
        AccountRoutes.User user = accounts.requireUser(r);
        String id = required(r.param("securityId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("favourite", listOf(user).contains(id));
        return m;
    }

    private synchronized Object add(Request r) {
        AccountRoutes.User user = accounts.requireUser(r);
        String id = required(r.field("securityId"));
        if (market.snapshot(id) == null) {
            throw ApiException.badRequest("SECURITY_UNKNOWN", "证券不存在: " + id);
        }
        List<String> list = listOf(user);
        if (list.contains(id)) {
            throw ApiException.badRequest("FAVOURITE_EXISTS", "该证券已在自选股中");
        }
        // a new favourite goes to the top of the list
        list.add(0, id);
        return new LinkedHashMap<String, Object>();
    }

    private synchronized Object remove(Request r) {
        AccountRoutes.User user = accounts.requireUser(r);
        String id = required(r.field("securityId"));
        if (!listOf(user).remove(id)) {
            throw ApiException.badRequest("FAVOURITE_NONE", "该证券不在自选股中");
        }
        return new LinkedHashMap<String, Object>();
    }

    /** PUT /securities_sort: securityIds holds every favourite once, in the new order. */
    private synchronized Object sort(Request r) {
        AccountRoutes.User user = accounts.requireUser(r);
        List<String> order = sameSet(user, r.field("securityIds"));
        List<String> list = listOf(user);
        list.clear();
        list.addAll(order);
        return new LinkedHashMap<String, Object>();
    }

    /** PUT /securities_sort_by_rule: orders the favourites by a column of their quotes. */
    private synchronized Object sortByRule(Request r) {
        AccountRoutes.User user = accounts.requireUser(r);
        List<String> order = sameSet(user, r.field("securityIds"));
        String column = r.field("sortColumn") == null ? "" : r.field("sortColumn").trim();
        String rule = r.field("sortRule") == null ? "" : r.field("sortRule").trim().toLowerCase(Locale.ROOT);
        if (!rule.equals("asc") && !rule.equals("desc")) {
            throw ApiException.badRequest("SORT_RULE_INVALID", "排序方式应为asc或desc");
        }
        Comparator<MarketRoutes.Snapshot> by;
        switch (column) {
            case "price":
                by = Comparator.comparing(s -> s.price);
                break;
            case "dailyRate":
                by = Comparator.comparing(FavouriteRoutes::dailyRate);
                break;
            case "symbol":
                by = Comparator.comparing(s -> s.symbol);
                break;
            case "name":
                by = Comparator.comparing(s -> s.name);
                break;
            default:
                throw ApiException.badRequest("SORT_COLUMN_INVALID", "不支持的排序字段: " + column);
        }
        if (rule.equals("desc")) {
            by = by.reversed();
        }
        List<MarketRoutes.Snapshot> snapshots = new ArrayList<>();
        for (String id : order) {
            snapshots.add(market.snapshot(id));
        }
        // a stable sort keeps the sent order among equal values
        snapshots.sort(by);
        List<String> list = listOf(user);
        list.clear();
        for (MarketRoutes.Snapshot s : snapshots) {
            list.add(s.securityId);
        }
        return new LinkedHashMap<String, Object>();
    }

    // ---- helpers ----

    private List<String> listOf(AccountRoutes.User user) {
        List<String> list = favourites.get(user.userId);
        if (list == null) {
            list = new ArrayList<>();
            favourites.put(user.userId, list);
        }
        return list;
    }

    /** The sent ids, which must be exactly the user's favourites (each once). */
    private List<String> sameSet(AccountRoutes.User user, String securityIds) {
        if (AccountRoutes.isBlank(securityIds)) {
            throw ApiException.badRequest("SECURITY_EMPTY", "请指定证券代码");
        }
        Set<String> sent = new LinkedHashSet<>();
        for (String id : securityIds.split("[,;\\s]+")) {
            if (!id.isEmpty() && !sent.add(id)) {
                throw ApiException.badRequest("SECURITY_REPEATED", "证券代码重复: " + id);
            }
        }
        List<String> list = listOf(user);
        if (sent.size() != list.size() || !list.containsAll(sent)) {
            throw ApiException.badRequest("FAVOURITE_CHANGED", "自选股已变化，请刷新后再排序");
        }
        return new ArrayList<>(sent);
    }

    private static String required(String securityId) {
        if (AccountRoutes.isBlank(securityId)) {
            throw ApiException.badRequest("SECURITY_EMPTY", "请指定证券代码");
        }
        return securityId.trim();
    }

    private static BigDecimal dailyRate(MarketRoutes.Snapshot s) {
        if (s.preClose.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return s.price.subtract(s.preClose).multiply(BigDecimal.valueOf(100))
                .divide(s.preClose, 2, RoundingMode.HALF_UP);
    }

    private static Map<String, Object> row(MarketRoutes.Snapshot s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("securityId", s.securityId);
        m.put("symbol", s.symbol);
        m.put("name", s.name);
        m.put("type", s.type);
        m.put("price", s.price);
        m.put("dailyRate", dailyRate(s));
        m.put("suspensionFlag", s.suspended);
        return m;
    }
}
