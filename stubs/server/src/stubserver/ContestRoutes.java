package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The simulated-trading contest, base path /legion, from ContestApi: GET
 * /contest[?contestId=] (ContestResult) and the ranking page GET
 * /legion/html/contest/toplist.html[?contestId=] that SimulatorHomeFragment opens (the rules page,
 * intro.html, is a plain file under resources/stubserver/html/contest).
 *
 * <p>The contests come from contests.json; "today" is the market stand-in's trading day. Without a
 * contestId the contest now running is meant, else the next to start, else the last one. Every
 * registered user with a simulated account plays; players rank by that account's return on its
 * initial cash (SimulatorRoutes.standings), ties by user id. countDown is the number of days
 * until the start, 0 once the contest has started.
 */
public class ContestRoutes {

    private static class Contest {
        final String contestId;
        final String name;
        final LocalDate startDay;
        final LocalDate endDay;
        final List<Integer> reward = new ArrayList<>();

        Contest(JsonObject o) {
            contestId = o.get("contestId").getAsString();
            name = o.get("name").getAsString();
            startDay = LocalDate.parse(o.get("startDay").getAsString());
            endDay = LocalDate.parse(o.get("endDay").getAsString());
            JsonArray rewards = o.getAsJsonArray("reward");
            if (rewards != null) {
                for (JsonElement e : rewards) {
                    reward.add(e.getAsInt());
                }
            }
        }
    }

    private final AccountRoutes accounts;
    private final MarketRoutes market;
    private final SimulatorRoutes simulator;
    private final List<Contest> contests = new ArrayList<>();

    public ContestRoutes(AccountRoutes accounts, MarketRoutes market, SimulatorRoutes simulator) {
        this.accounts = accounts;
        this.market = market;
        this.simulator = simulator;
        JsonObject data = DataFiles.json("contests.json");
        for (JsonElement e : data.getAsJsonArray("contests")) {
            contests.add(new Contest(e.getAsJsonObject()));
        }
    }

    public void register(Router router, String base) {
        router.get(base + "/contest", this::contest);
        // registered before the server's /legion/html/** pages, so this one is built from the state
        router.get(base + "/html/contest/toplist.html", this::toplistPage);
    }

    // ---- the requests ----

    private Object contest(Request r) {
        accounts.requireSession(r);
        Contest contest = find(r.query("contestId"));
        LocalDate today = today();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("contestId", contest.contestId);
        m.put("name", contest.name);
        m.put("startDay", contest.startDay.toString());
        m.put("endDay", contest.endDay.toString());
        m.put("status", status(contest, today));
        m.put("countDown", today.isBefore(contest.startDay) ? ChronoUnit.DAYS.between(today, contest.startDay) : 0);
        m.put("players", today.isBefore(contest.startDay) ? 0 : simulator.standings().size());
        return m;
    }

    private Object toplistPage(Request r) {
        Contest contest = find(r.query("contestId"));
        LocalDate today = today();
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html>\n<html lang=\"zh-CN\">\n<head>\n<meta charset=\"UTF-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n")
                .append("<title>").append(escape(contest.name)).append("排行榜</title>\n")
                .append("<style>body{font-family:sans-serif;font-size:15px;color:#333;margin:16px}")
                .append("h1{font-size:18px;text-align:center}table{width:100%;border-collapse:collapse}")
                .append("td,th{padding:6px;border-bottom:1px solid #ddd;text-align:left}</style>\n</head>\n<body>\n")
                .append("<h1>").append(escape(contest.name)).append("排行榜</h1>\n")
                .append("<p>").append(contest.startDay).append(" 至 ").append(contest.endDay).append("</p>\n");
        if (today.isBefore(contest.startDay)) {
            html.append("<p id=\"count-down\">距比赛开始还有").append(ChronoUnit.DAYS.between(today, contest.startDay))
                    .append("天</p>\n");
        } else {
            List<SimulatorRoutes.Standing> standings = simulator.standings();
            if (standings.isEmpty()) {
                html.append("<p id=\"empty\">暂无选手</p>\n");
            } else {
                html.append("<table id=\"ranks\">\n<tr><th>名次</th><th>选手</th><th>收益率</th><th>总资产</th><th>奖励</th></tr>\n");
                for (int i = 0; i < standings.size(); i++) {
                    SimulatorRoutes.Standing s = standings.get(i);
                    html.append("<tr><td>").append(i + 1).append("</td><td>").append(escape(name(s.user)))
                            .append("</td><td>").append(s.rate.toPlainString()).append("%</td><td>")
                            .append(s.totalAsset.toPlainString()).append("</td><td>")
                            .append(reward(contest, i + 1)).append("</td></tr>\n");
                }
                html.append("</table>\n");
            }
        }
        html.append("</body>\n</html>\n");
        return new Router.Raw(200, "text/html; charset=UTF-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---- the work ----

    private LocalDate today() {
        return LocalDate.parse(market.tradingDay());
    }

    /** The named contest, or (no id) the running one, else the next to start, else the last. */
    private Contest find(String contestId) {
        if (!AccountRoutes.isBlank(contestId)) {
            for (Contest c : contests) {
                if (c.contestId.equals(contestId.trim())) {
                    return c;
                }
            }
            throw ApiException.badRequest("CONTEST_UNKNOWN", "比赛不存在: " + contestId);
        }
        LocalDate today = today();
        Contest next = null;
        Contest last = null;
        for (Contest c : contests) {
            if (!today.isBefore(c.startDay) && !today.isAfter(c.endDay)) {
                return c;
            }
            if (today.isBefore(c.startDay) && (next == null || c.startDay.isBefore(next.startDay))) {
                next = c;
            }
            if (today.isAfter(c.endDay) && (last == null || c.endDay.isAfter(last.endDay))) {
                last = c;
            }
        }
        if (next != null) {
            return next;
        }
        if (last != null) {
            return last;
        }
        throw ApiException.notFound("暂无比赛");
    }

    private static String status(Contest contest, LocalDate today) {
        return today.isBefore(contest.startDay) ? "UPCOMING" : today.isAfter(contest.endDay) ? "ENDED" : "RUNNING";
    }

    private static int reward(Contest contest, int rank) {
        return rank <= contest.reward.size() ? contest.reward.get(rank - 1) : 0;
    }

    private static String name(AccountRoutes.User user) {
        return AccountRoutes.isBlank(user.getUserName()) ? user.accountNo : user.getUserName();
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : (text == null ? "" : text).toCharArray()) {
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
