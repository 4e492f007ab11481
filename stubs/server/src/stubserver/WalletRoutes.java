package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The wallet's gift money, as far as the account jobs read it: a new user gets the new-user gift
 * (account.json, "newUserGift") when registering; GET /wallet_gift_open lists the unopened gifts
 * (WalletGiftMoneyIncomeResult: accountNo, money, balance, itemName, expireDate, createTime), POST
 * /wallet_gift_open opens them, GET /wallet_giftmoney_income lists every gift, GET
 * /wallet_balance gives the opened amount (totalAmount, availableAmount).
 */
public class WalletRoutes implements AccountRoutes.RegistrationListener {

    private static class Gift {
        final String giftNo;
        final String userId;
        final String itemName;
        final BigDecimal money;
        final String createTime;
        final String expireDate;
        boolean opened;

        Gift(String giftNo, String userId, String itemName, BigDecimal money, String createTime, String expireDate) {
            this.giftNo = giftNo;
            this.userId = userId;
            this.itemName = itemName;
            this.money = money;
            this.createTime = createTime;
            this.expireDate = expireDate;
        }
    }

    private final AccountRoutes accounts;
    private final JsonObject newUserGift = DataFiles.json("account.json").getAsJsonObject("newUserGift");
    private final List<Gift> gifts = new ArrayList<>();
    private int nextGift = 1;

    public WalletRoutes(AccountRoutes accounts) {
        this.accounts = accounts;
    }

    public void register(Router router, String base) {
        router.get(base + "/wallet_gift_open", r -> giftList(accounts.requireRegistered(r), false));
        router.post(base + "/wallet_gift_open", this::openGift);
        router.get(base + "/wallet_giftmoney_income", r -> giftList(accounts.requireRegistered(r), true));
        router.get(base + "/wallet_balance", this::balance);
    }

    @Override
    public synchronized void onRegistered(AccountRoutes.User user) {
        Calendar now = Calendar.getInstance();
        String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(now.getTime());
        now.add(Calendar.DAY_OF_MONTH, newUserGift.get("validDays").getAsInt());
        String expire = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now.getTime());
        gifts.add(new Gift(String.format("G%08d", nextGift++), user.userId,
                newUserGift.get("itemName").getAsString(),
                newUserGift.get("money").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP),
                createTime, expire));
    }

    private synchronized Object giftList(AccountRoutes.User user, boolean all) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Gift g : gifts) {
            if (g.userId.equals(user.userId) && (all || !g.opened)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("accountNo", g.giftNo);
                m.put("itemId", g.giftNo);
                m.put("itemName", g.itemName);
                m.put("item", g.itemName);
                m.put("money", g.money);
                m.put("balance", g.money.toPlainString());
                m.put("createTime", g.createTime);
                m.put("expireDate", g.expireDate);
                m.put("opened", g.opened);
                list.add(m);
            }
        }
        return list;
    }

    /** Opens the gift whose number is sent, or every unopened gift when the user's accountNo is sent. */
    private synchronized Object openGift(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        String accountNo = r.field("accountNo");
        int opened = 0;
        for (Gift g : gifts) {
            if (g.userId.equals(user.userId) && !g.opened
                    && (AccountRoutes.isBlank(accountNo) || accountNo.equals(user.accountNo) || accountNo.equals(g.giftNo))) {
                g.opened = true;
                opened++;
            }
        }
        if (opened == 0) {
            throw ApiException.badRequest("GIFT_NONE", "没有可以打开的红包");
        }
        return new LinkedHashMap<String, Object>();
    }

    private synchronized Object balance(Request r) {
        AccountRoutes.User user = accounts.requireRegistered(r);
        BigDecimal total = BigDecimal.ZERO;
        for (Gift g : gifts) {
            if (g.userId.equals(user.userId) && g.opened) {
                total = total.add(g.money);
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalAmount", total);
        m.put("availableAmount", total);
        return m;
    }
}
