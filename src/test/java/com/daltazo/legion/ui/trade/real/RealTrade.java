package com.daltazo.legion.ui.trade.real;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.NewUser;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.marketdata.datasouce.MarketDataService;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.ui.trade.real.action.StockTradeActivity;
import com.daltazo.legion.util.SafeAsyncTask;
import com.github.johnpersano.supertoasts.ManagerSuperToast;
import com.github.johnpersano.supertoasts.SuperToast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for real trading: a new user signed in to the app and logged in to a broker through
 * BindActivity, the trade screens' steps, the main looper run until the app's calls are answered,
 * and the text of a screen's last toast.
 */
public final class RealTrade {

    private RealTrade() {
    }

    /** Registers a new user at the server stand-in and signs the app in as that user. */
    public static void signUp() throws Exception {
        // SuperToast's manager is static: a toast left queued by an earlier test, whose window is
        // gone, would fail this test's first toast
        Queue<?> toasts = ReflectionHelpers.getField(
                ReflectionHelpers.callStaticMethod(ManagerSuperToast.class, "getInstance"), "mQueue");
        toasts.clear();
        StubServer.ensureStarted();
        NewUser.register("实盘").signIn();
        NewUser.clicksEnabled();
    }

    /** Logs in to the broker through BindActivity's form and returns the screen. */
    public static BindActivity bind(int brokerIndex, String accountNo, String tradePassword) {
        BindActivity activity = Robolectric.buildActivity(BindActivity.class).setup().get();
        ((Spinner) activity.findViewById(R.id.sp_broker)).setSelection(brokerIndex);
        type(activity, R.id.et_security_account_no, accountNo);
        type(activity, R.id.et_trade_password, tradePassword);
        click(activity, R.id.btn_trade_login);
        return activity;
    }

    /** A new user bound to the broker account. */
    public static void signUpAndBind(int brokerIndex, String accountNo, String tradePassword) throws Exception {
        signUp();
        bind(brokerIndex, accountNo, tradePassword);
    }

    /** Shows the fragment in an activity of its own, as its tab would, resumed. */
    public static FragmentActivity host(Fragment fragment) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        controller.start().resume().visible();
        settle();
        return controller.get();
    }

    /** Opens the screen a startActivity asked for (screens started before it are passed over). */
    public static <T extends Activity> T follow(Class<T> screen) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        if (intent == null) {
            throw new AssertionError(screen.getSimpleName() + " was not opened");
        }
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The rows a list shows, without its header and footer views. */
    public static List<View> rows(ListView list) {
        List<View> rows = new ArrayList<View>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    /** The text of the view with the id, under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Types the text into the EditText with the id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view with the id and lets the screen's calls finish. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Runs the main looper until the app's background tasks (SafeAsyncTask's pool) and the looper
     * have been idle together for three 100 ms steps of the virtual clock, 10 ms of real time each.
     * Tasks run one at a time with the clock moved on 1 ms after each, so an animation that posts
     * itself again at once (a pull-to-refresh header scrolling back) comes to its end instead of
     * running in one instant forever, as it would in ShadowLooper.idleFor.
     */
    public static void settle() {
        ThreadPoolExecutor pool = ReflectionHelpers.getStaticField(SafeAsyncTask.class, "EXECUTOR");
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 30000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            if (!looper.isIdle()) {
                looper.runOneTask();
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                continue;
            }
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty();
            ShadowSystemClock.advanceBy(Duration.ofMillis(100));
            quiet = busy ? 0 : quiet + 1;
            // Quiet steps wait too: a task just handed to a starting worker thread is neither
            // queued nor active yet, and three instant checks would miss it.
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Lets the screen's quote service post the first quote, which fills the price box. */
    public static String quote(StockTradeActivity screen) {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<MarketDataService> quotes = Robolectric.buildService(MarketDataService.class, service)
                .create().startCommand(0, 1);
        // the service's first fetch is a second after its start
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        settle();
        quotes.destroy();
        return ((EditText) screen.findViewById(R.id.et_price)).getText().toString();
    }

    /** Asks to place the order typed and confirms it in the dialog. */
    public static void place(StockTradeActivity screen, String quantity) {
        type(screen, R.id.et_quantity, quantity);
        click(screen, R.id.btn_trade_action);
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("stockDialog");
        dialog.getView().findViewById(R.id.bt_confirm).performClick();
        settle();
    }

    /** Picks the stock on the list the trade screen opens, as the list would hand it back. */
    public static void pick(StockTradeActivity screen, String securityId, String symbol, String name) {
        click(screen, R.id.tv_select_stock);
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Stock stock = new Stock();
        stock.setSecurityId(securityId);
        stock.setSymbol(symbol);
        stock.setExchange(securityId.substring(0, 2));
        stock.setName(name);
        stock.setType("STOCK");
        ArrayList<Stock> stocks = new ArrayList<Stock>();
        stocks.add(stock);
        shadowOf(screen).receiveResult(request, 11, new Intent().putExtra("stocks", stocks));
        settle();
    }

    /** The text of the last toast a LegionActivity or LegionFragment showed, or null. */
    public static String toast(Object screen) {
        SuperToast toast = ReflectionHelpers.getField(screen, "toast");
        // read, it is let go (shown 1 s, faded in 0.5 s), so that none is left behind
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        settle();
        return toast == null ? null : toast.getText().toString();
    }

}
