/*
 * Opens stock, index and fund screens through the stock search and compares what they show with
 * what the server at the legion.server property returns for the same request. A helper, pick,
 * types into the search and clicks the first result. The next helper, open, checks the started
 * activity's class, builds the activity, and then runs every service it asked for so quotes and
 * charts arrive. Service controllers are kept per class name for one test and destroyed
 * afterwards. A local settle waits for the app's SafeAsyncTask pool as well as the UI. Screenshots
 * are saved along the way, with landscape screens drawn at a fixed size. The refresh test moves
 * the server's clock and puts it back when done.
 */
package com.daltazo.legion.ui.marketdata;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.marketdata.index.IndexActivity;
import com.daltazo.legion.ui.marketdata.index.IndexHorizontalActivity;
import com.daltazo.legion.ui.marketdata.stock.StockActivity;
import com.daltazo.legion.ui.marketdata.stock.StockHorizontalActivity;
import com.daltazo.legion.ui.marketdata.structuredfund.StructuredFundActivity;
import com.daltazo.legion.ui.security.StockFilterActivity;
import com.daltazo.legion.util.SafeAsyncTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A security picked in the search opens its own screen, which shows the stand-in's quote, five
 * levels, minute chart and K-lines, turns to landscape and refreshes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecurityScreensTest {

    /**
     * Held per test instance, and JUnit makes a new instance for each test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Keyed by service class name, so a service started twice in one test is created once and then
     * given each intent; without this every start would create a fresh service.
     */
    private final Map<String, ServiceController<Service>> services = new HashMap<String, ServiceController<Service>>();

    @Before
    public void server() throws Exception {
        StubServer.ensureStarted();
    }

    @After
    public void stopServices() {
        // Destroys every service a test created, so none carries over into the next test.
        for (ServiceController<Service> service : services.values()) {
            service.destroy();
        }
    }

    @Test
    public void aStockOpensItsScreenWithQuoteFiveLevelsMinuteChartAndKLine() throws Exception {
        // Picking by symbol must land on the stock screen; open fails with a class name mismatch
        // if the search starts a different activity.
        StockActivity activity = open(pick("600519"), StockActivity.class);
        JsonObject quote = quote("sh600519");
        assertEquals("贵州茅台(600519)", text(activity, R.id.tv_title2));
        assertEquals(quote.get("price").getAsString(), text(activity, R.id.tv_current_price));
        assertEquals(quote.get("dayHigh").getAsString(), text(activity, R.id.tv_high));
        // The five-level fields and K-line fields are looked up inside the chart container rather
        // than the whole window.
        View chart = activity.findViewById(R.id.fl_kchart);
        assertEquals(quote.get("bidPrice1").getAsString(), text(chart, R.id.tv_buy1_price));
        assertEquals(quote.get("askVolume5").getAsString(), text(chart, R.id.tv_sale5_vol));
        Screens.shoot(activity, "market-stock-minute");

        // On the stock screen, toolbar child 1 is the day K-line: the date shown must match the
        // server's last day candle for the same adjusted request.
        showTab(activity, 1);
        JsonArray days = server("/marketdata/kline?security=sh600519&fqtype=qfq&period=day").getAsJsonArray();
        JsonObject last = days.get(days.size() - 1).getAsJsonObject();
        assertEquals(last.get("date").getAsString(), text(chart, R.id.tv_date));
        Screens.shoot(activity, "market-stock-kline");
    }

    @Test
    public void anIndexOpensItsScreenWithBreadthMinuteChartAndKLine() throws Exception {
        IndexActivity activity = open(pick("szzs"), IndexActivity.class);
        JsonObject quote = quote("sh000001");
        assertEquals(quote.get("price").getAsString(), text(activity, R.id.tv_current_price));
        assertEquals(quote.get("riseCount").getAsString(), text(activity, R.id.tv_rise_count));
        Screens.shoot(activity, "market-index-minute");
        // On the index screen the K-line tab is toolbar child 2, and on the fund screen it is
        // child 3.
        showTab(activity, 2);
        Screens.shoot(activity, "market-index-kline");
    }

    @Test
    public void aFundOpensItsScreenWithItsValueFiveLevelsAndKLine() throws Exception {
        StructuredFundActivity activity = open(pick("510300"), StructuredFundActivity.class);
        JsonObject quote = quote("sh510300");
        assertEquals(quote.get("price").getAsString(), text(activity, R.id.tv_current_price));
        // For the fund, the first extra field shows the server's iopv value.
        assertEquals(quote.get("iopv").getAsString(), text(activity, R.id.tv_extra1));
        Screens.shoot(activity, "market-fund-minute");
        showTab(activity, 3);
        Screens.shoot(activity, "market-fund-kline");
    }

    @Test
    public void theScreensTurnToLandscape() throws Exception {
        StockActivity stock = open(pick("600036"), StockActivity.class);
        stock.findViewById(R.id.bt_to_land).performClick();
        // The landscape button starts a new activity; next takes it and fails if nothing was
        // started.
        StockHorizontalActivity land = open(next(), StockHorizontalActivity.class);
        JsonObject quote = quote("sh600036");
        assertEquals(quote.get("price").getAsString(), text(land, R.id.tv_price));
        assertEquals(quote.get("bidPrice1").getAsString(), text(land, R.id.tv_buy1_price));
        shootLandscape(land, "market-stock-land");
        // In the stock landscape screen, child 2 shows week candles, and the open field is the
        // server's last week open after the "开 " prefix.
        showTab(land, 2);
        JsonArray weeks = server("/marketdata/kline?security=sh600036&fqtype=qfq&period=week").getAsJsonArray();
        assertEquals("开 " + weeks.get(weeks.size() - 1).getAsJsonObject().get("open").getAsString(),
                text(land.findViewById(R.id.fl_kchart), R.id.tv_open));

        IndexActivity index = open(pick("399001"), IndexActivity.class);
        index.findViewById(R.id.bt_to_land).performClick();
        IndexHorizontalActivity indexLand = open(next(), IndexHorizontalActivity.class);
        assertEquals("深证成指", text(indexLand, R.id.tv_stock_name));
        showTab(indexLand, 1);
        // The index day K-line is requested without fqtype, unlike the stock requests above.
        JsonArray days = server("/marketdata/kline?security=sz399001&period=day").getAsJsonArray();
        assertEquals(days.get(days.size() - 1).getAsJsonObject().get("date").getAsString(),
                text(indexLand.findViewById(R.id.fl_kchart), R.id.tv_date));
        shootLandscape(indexLand, "market-index-land");
    }

    @Test
    public void theQuoteRefreshesOnItsTimerAndOnTheRefreshButton() throws Exception {
        // The server's clock is read first so the finally block can put it back for later tests,
        // even if an assertion fails.
        String clock = server("/stub/clock").getAsJsonObject().get("clock").getAsString();
        try {
            setClock("10:00");
            StockActivity activity = open(pick("600036"), StockActivity.class);
            assertEquals(quote("sh600036").get("price").getAsString(), text(activity, R.id.tv_current_price));

            setClock("10:30");
            // Moving the main looper on by 10 seconds lets the screen's timer fire; settle then
            // waits for its background quote call, so the price must match the 10:30 quote.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            settle();
            assertEquals(quote("sh600036").get("price").getAsString(), text(activity, R.id.tv_current_price));

            setClock("11:00");
            activity.findViewById(R.id.tv_refresh).performClick();
            // The progress bar is checked before settling, while the refresh is still running.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.progressBar).getVisibility());
            settle();
            assertEquals(quote("sh600036").get("price").getAsString(), text(activity, R.id.tv_current_price));
            // Once the refresh finishes, the progress bar is hidden again.
            assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        } finally {
            setClock(clock);
        }
    }

    @Test
    public void aSuspendedStockIsMarkedAndAStructuredFundShowsNoFiveLevels() throws Exception {
        StockActivity suspended = open(pick("000002"), StockActivity.class);
        assertEquals(View.VISIBLE, suspended.findViewById(R.id.tv_suspension).getVisibility());
        // A suspended stock shows the suspension mark, and its open price is shown as 0.00.
        assertEquals("0.00", text(suspended, R.id.tv_today_open));

        StructuredFundActivity fund = open(pick("150019"), StructuredFundActivity.class);
        // The structured fund 150019 hides the five-level block completely, while its price still
        // comes from the server.
        assertEquals(View.GONE, fund.findViewById(R.id.fl_five_hand).getVisibility());
        assertEquals(quote("sz150019").get("price").getAsString(), text(fund, R.id.tv_current_price));
    }

    // ---- helpers ----

    /** Types text in the stock search and picks the first match; returns the intent it starts. */
    private Intent pick(String text) {
        Intent intent = new Intent(app, StockFilterActivity.class);
        // The filter screen is given an empty favourite list, so every search result counts as not
        // yet followed.
        intent.putStringArrayListExtra("favorite_stock_list", new ArrayList<String>());
        StockFilterActivity filter = Robolectric.buildActivity(StockFilterActivity.class, intent).setup().get();
        ListView list = (ListView) filter.findViewById(R.id.list_filter_stocks);
        ((EditText) filter.findViewById(R.id.et_stock_symbol)).setText(text);
        // Settling after typing lets the search's background lookup fill the list before the first
        // row is clicked.
        settle();
        // Position 0 with a null view and id 0 selects the first match, so each symbol must come
        // up first in the search.
        list.performItemClick(null, 0, 0);
        return next();
    }

    private Intent next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private <T extends Activity> T open(Intent intent, Class<T> type) {
        // Checks the target class before building, so a wrong screen fails here instead of with a
        // class cast error later.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Quotes and charts come from services that the screen starts, so they are run before the
        // caller makes any assertion.
        runServices();
        return activity;
    }

    private void showTab(Activity activity, int position) {
        MarketDataToolBar bar = (MarketDataToolBar) activity.findViewById(R.id.mdt_bar);
        // Toolbar children are tabs in display order, and which index holds which chart depends on
        // the screen.
        bar.getChildAt(position).performClick();
        // A tab change starts chart services, so they are run before the tab's content is read.
        runServices();
    }

    /** Starts the services the screens asked for, as the system would, and lets them answer. */
    @SuppressWarnings("unchecked")
    private void runServices() {
        // Settling first makes sure the screen has already started its services.
        settle();
        Intent intent;
        // Keeps draining, because a service's answer can make the screen start more services.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<Service> service = services.get(name);
            if (service == null) {
                try {
                    // The class is loaded from the intent's component name; a name that cannot be
                    // loaded is turned into an IllegalStateException.
                    service = Robolectric.buildService((Class<Service>) Class.forName(name), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(name, service);
            }
            // Each intent is delivered with flags 0 and start id 1, whether the service is new or
            // reused.
            service.withIntent(intent).startCommand(0, 1);
        }
        settle();
    }

    /** Screens.settle, again while the app's background calls (SafeAsyncTask) are running. */
    public static void settle() {
        // Reads the pool from SafeAsyncTask's private static EXECUTOR field by reflection, so this
        // depends on that field's name and type.
        ThreadPoolExecutor pool = ReflectionHelpers.getStaticField(SafeAsyncTask.class, "EXECUTOR");
        // Gives up silently after 20 rounds, with no failure, if the pool never goes idle.
        for (int i = 0; i < 20; i++) {
            Screens.settle();
            // Idle means no running task and an empty queue.
            if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty()) {
                // The pool must be seen idle twice, with a UI settle in between, because a
                // finished task can post UI work that starts another task.
                Screens.settle();
                if (pool.getActiveCount() == 0 && pool.getQueue().isEmpty()) {
                    return;
                }
            }
        }
    }

    /** Screens.shoot for a landscape screen: the window drawn 1280 wide and 720 high. */
    private static void shootLandscape(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Exact measure specs force the window to 1280 by 720, no matter how the test environment
        // is configured.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1280, 720);
        // The class runs in native graphics mode, so drawing into this bitmap produces real pixels
        // for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Screenshots go to the legion.screens directory, or target/screens if that property is
        // not set; files with the same name are overwritten.
        File dir = new File(System.getProperty("legion.screens", "target/screens"));
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        try {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    private static void setClock(String time) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("legion.server")
                + "/stub/clock?time=" + time).openConnection();
        connection.setRequestMethod("PUT");
        // Any status other than 200 fails the test at once, so a test never runs with an unchanged
        // clock.
        assertEquals(200, connection.getResponseCode());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        // Limits the lookup to the parent's subtree, which the chart fields need.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static JsonObject quote(String securityId) throws Exception {
        // The quote request takes a list of securities; only the first, and here only, element is
        // returned.
        return server("/marketdata/quote?securities=" + securityId).getAsJsonArray().get(0).getAsJsonObject();
    }

    static JsonElement server(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("legion.server") + path)
                .openConnection();
        // The response body is read as UTF-8, so Chinese names compare correctly; a status of 400
        // or higher throws from getInputStream.
        InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
        try {
            return new JsonParser().parse(reader);
        } finally {
            reader.close();
        }
    }
}
