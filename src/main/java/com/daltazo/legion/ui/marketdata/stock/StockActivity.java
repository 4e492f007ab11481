/*
 * Shows one security's quote and chart, driven by events on the Otto bus: a RefreshEvent swaps the
 * refresh text for the spinner, and each MarketData swaps it back, writes every quote field with
 * the market_no_value text for missing values, fills the fourth row through bindExtra and colours
 * the price by the sign of the day's change. The chart area fl_kchart holds one fragment at a
 * time, replaced whenever the tool bar's checked tab changes, and chartTabPosition remembers that
 * tab for the landscape screen. The favourite switch is set by favouriteChanged and acts only
 * after addFavouriteLister attaches its listener. Subclasses swap the fourth row and the five
 * levels through bindExtra and isShowFiveHand.
 */
package com.daltazo.legion.ui.marketdata.stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.chart.SecurityConst;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;
import com.daltazo.legion.ui.marketdata.SecurityActivity;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.events.RefreshEvent;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockKLineFragment;
import com.daltazo.legion.ui.marketdata.widget.SecurityMinuteFragment;
import com.squareup.otto.Subscribe;

/**
 * Stock detail screen: the quote with its day range, volume, turnover and price limits, the
 * minute chart with the five bid and ask levels or the day, week and month K-lines in fl_kchart,
 * the favourite switch and the way to the landscape screen. The security comes from the extras
 * MarketdataLauncher puts.
 */
public class StockActivity extends SecurityActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title2)
    TextView tvTitle;
    @Bind(R.id.tv_sub_title2)
    TextView tvSubTitle;
    @Bind(R.id.rb_favorite)
    CheckBox rbFavorite;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    @Bind(R.id.tv_current_price)
    TextView tvCurrentPrice;//当前价格
    @Bind(R.id.tv_profit)
    TextView tvProfit;//涨跌
    @Bind(R.id.tv_up_down)
    TextView tvUpDown;//涨跌%
    @Bind(R.id.tv_suspension)
    TextView tvSuspension;//停牌
    @Bind(R.id.tv_today_open)
    TextView tvTodayOpen;//今开
    @Bind(R.id.tv_yesterday_close)
    TextView tvYesterdayClose;//昨收
    @Bind(R.id.tv_high)
    TextView tvHigh;//最高
    @Bind(R.id.tv_low)
    TextView tvLow;//最低
    @Bind(R.id.tv_vol)
    TextView tvVol;//成交量
    @Bind(R.id.tv_vol_amount)
    TextView tvVolAmount;//成交金额
    @Bind(R.id.tv_label_extra1)
    protected TextView tvLabelExtra1;
    @Bind(R.id.tv_extra1)
    protected TextView tvExtra1;
    @Bind(R.id.tv_label_extra2)
    protected TextView tvLabelExtra2;
    @Bind(R.id.tv_extra2)
    protected TextView tvExtra2;
    @Bind(R.id.tv_limit_up)
    TextView tvLimitUp;//涨停
    @Bind(R.id.tv_limit_down)
    TextView tvLimitDown;//跌停

    @Bind(R.id.mdt_bar)
    MarketDataToolBar mdtBar;
    @Bind(R.id.btn_add_favorite)
    Button btnAddFavorite;
    @Bind(R.id.bt_to_land)
    Button btToLand;

    /**
     * Position of the chart tab shown: 0 minute, 1 day, 2 week, 3 month; the landscape screen
     * opens on the same tab.
     */
    private int chartTabPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidebar();
        setContentView(R.layout.activity_stock);

        // The title comes from the launching security until the first quote arrives; dataToUIView
        // rewrites it from the quote.
        tvTitle.setText(getString(R.string.format_security_title, getSecurity().getName(), getSecurity().getSymbol()));
        // Read once from the launch extras; a missing flag counts as not suspended and hides the
        // label.
        tvSuspension.setVisibility(getIntent().getBooleanExtra(SecurityConst.SECURITY_SUSPENSION_FLAG, false)
                ? View.VISIBLE : View.GONE);
        // Without a security there is nothing to chart, and the tabs stay inert.
        if (!getSecurity().isEmpty()) {
            // The minute chart is placed first, matching chartTabPosition's default of 0.
            showMinuteLine();
            // The tab listener is attached afterwards, so from here on only tab changes replace
            // the chart.
            mdtBar.setOnCheckedChangeListener(this);
        }
    }

    @OnClick(R.id.tv_refresh)
    public void clickrefresh() {
        // Only posts the request; the spinner is shown by refresh when a RefreshEvent arrives, not
        // here.
        eventBus.post(new ClickRefreshEvent());
    }

    /**
     * A quote fetch has started: the spinner stands in for the refresh text until the quote
     * arrives.
     */
    @Subscribe
    public void refresh(RefreshEvent ev) {
        progressBar.setVisibility(View.VISIBLE);
        tvRefresh.setVisibility(View.GONE);
    }

    @Override
    @Subscribe
    public void dataToUIView(MarketData marketData) {
        // Undoes refresh: the quote is in, so the spinner gives way to the refresh text again.
        progressBar.setVisibility(View.GONE);
        tvRefresh.setVisibility(View.VISIBLE);

        tvTitle.setText(getString(R.string.format_security_title, marketData.getSecurityName(), marketData.getSymbol()));
        tvSubTitle.setText(marketData.getTime());

        tvCurrentPrice.setText(marketData.getPrice());
        tvProfit.setText(marketData.getDailyChange());
        // The percent value is shown as given, with only the sign appended.
        tvUpDown.setText(marketData.getDailyChangePercent() + "%");
        tvTodayOpen.setText(marketData.getOpen());
        tvYesterdayClose.setText(marketData.getPreClose());
        tvHigh.setText(marketData.getDayHigh());
        tvLow.setText(marketData.getDayLow());
        // Volume and amount go through the helpers below, which show market_no_value for an empty
        // or null string.
        tvVol.setText(formatVolume(marketData.getVolume()));
        tvVolAmount.setText(formatAmount(marketData.getAmount()));
        // Price limits are shown as given, or market_no_value when empty.
        tvLimitUp.setText(textOrDash(marketData.getLimitUp()));
        tvLimitDown.setText(textOrDash(marketData.getLimitDown()));
        // Called before changeColor, so subclasses replace only the fourth row while the colour
        // logic stays shared.
        bindExtra(marketData);

        changeColor(marketData);
    }

    /**
     * The fourth row: turnover rate and market value of a stock.
     */
    protected void bindExtra(MarketData marketData) {
        tvLabelExtra1.setText(R.string.market_turnover);
        // An empty turnover shows market_no_value alone rather than a bare percent sign.
        tvExtra1.setText(TextUtils.isEmpty(marketData.getTurnOver()) ? getString(R.string.market_no_value)
                : marketData.getTurnOver() + "%");
        tvLabelExtra2.setText(R.string.market_value);
        tvExtra2.setText(formatAmount(marketData.getMarketValue()));
    }

    /**
     * Red above the previous close, green below it, gray when unchanged.
     */
    private void changeColor(MarketData marketData) {
        int color;
        // parse turns an empty, null or non-numeric change into 0, so such quotes are gray;
        // "-0.12" gives -0.12 and green, "0.00" gives gray.
        double change = parse(marketData.getDailyChange());
        if (change > 0) {
            color = R.color.theme_red;
        } else if (change < 0) {
            color = R.color.theme_green;
        } else {
            color = R.color.text_dark_gray;
        }
        // getColor turns the resource id into the ARGB value the text views take; price, change
        // and percent share it.
        int value = getResources().getColor(color);
        tvCurrentPrice.setTextColor(value);
        tvProfit.setTextColor(value);
        tvUpDown.setTextColor(value);
    }

    protected String formatVolume(String volume) {
        if (TextUtils.isEmpty(volume)) {
            return getString(R.string.market_no_value);
        }
        // A non-numeric volume parses to 0 and is formatted as zero; "12345" reaches the formatter
        // as 12345f.
        return MarketDataFormat.formatVolumeHandAddUnit((float) parse(volume));
    }

    protected String formatAmount(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return getString(R.string.market_no_value);
        }
        return MarketDataFormat.formatAmount(amount);
    }

    protected String textOrDash(String text) {
        // Used for the price limits here and for the IOPV in StructuredFundActivity.
        return TextUtils.isEmpty(text) ? getString(R.string.market_no_value) : text;
    }

    private static double parse(String number) {
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // bad text; both become 0, so callers never see an exception. "1.5e3" gives 1500.0.
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        } catch (NullPointerException e) {
            return 0;
        }
    }

    /**
     * Whether the minute chart shows the five bid and ask levels beside it.
     */
    protected boolean isShowFiveHand() {
        return true;
    }

    /**
     * 分时线
     */
    private void showMinuteLine() {
        // A new fragment each time, replacing whatever K-line or minute chart fl_kchart held.
        SecurityMinuteFragment fragment = new SecurityMinuteFragment();
        Bundle bundle = getBundle();
        // The fragment reads this flag to decide whether the five levels sit beside the chart;
        // subclasses answer through isShowFiveHand.
        bundle.putBoolean(SecurityMinuteFragment.SHOW_FIVE_HAND, isShowFiveHand());
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_kchart, fragment).commit();
    }

    /**
     * K线
     *
     * @param period "day", "week" or "month"
     */
    public void showKLine(String period) {
        StockKLineFragment fragment = new StockKLineFragment();
        Bundle bundle = getBundle();
        // The period joins the security id from getBundle; StockKLineFragment passes it on to
        // KLineService.
        bundle.putString("period", period);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_kchart, fragment).commit();
    }

    private Bundle getBundle() {
        // A fresh bundle on each call, so no two fragments share one argument bundle.
        Bundle bundle = new Bundle();
        bundle.putString(SecurityConst.SECURITY_ID, getSecurity().getSecurityId());
        return bundle;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab is found by its place among the group's children, not by its id, so the child
        // order in the layout decides the chart: checking the third child gives 2 and the week
        // K-line.
        int position = group.indexOfChild(findViewById(checkedId));
        switch (position) {
            case 0:
                showMinuteLine();
                break;
            case 1:
                showKLine("day");
                break;
            case 2:
                showKLine("week");
                break;
            case 3:
                showKLine("month");
                break;
            default:
                // Any other position, such as -1 when the id is not a child of the group, returns
                // before recording, so chartTabPosition keeps the chart still shown.
                return;
        }
        chartTabPosition = position;
    }

    /**
     * The landscape screen gets the launching extras and opens on the tab shown here.
     */
    @OnClick(R.id.bt_to_land)
    public void toLandSpaceStock() {
        // Copying the launching intent carries every extra over, type and suspension flag
        // included; only the target class changes.
        Intent intent = new Intent(getIntent());
        intent.setClass(this, StockHorizontalActivity.class);
        // StockHorizontalActivity.showKLine reads the security id from this extra.
        intent.putExtra(SecurityConst.SECURITY_ID, getSecurity().getSecurityId());
        // Holds 0 until a tab is changed.
        intent.putExtra(CHART_TAB_POSITION, chartTabPosition);
        startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void clickLeftBtn() {
        finish();
    }

    /**
     * 更新自选按钮状态: the initial state, set before the switch has its listener.
     */
    @Override
    protected void favouriteChanged(boolean isFavourite) {
        // The button label follows the state before the switch is set.
        showFavourite(isFavourite);
        // CompoundButton.setChecked calls the listener when the state changes, so once
        // addFavouriteLister has run this would also call favourite or unFavourite.
        rbFavorite.setChecked(isFavourite);
    }

    private void showFavourite(boolean isFavourite) {
        btnAddFavorite.setText(isFavourite ? R.string.market_delete_favorite : R.string.market_add_favorite);
    }

    /**
     * From now on the switch adds and removes the favourite.
     */
    @Override
    protected void addFavouriteLister() {
        rbFavorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label is updated first, so it matches the switch whatever favourite or
                // unFavourite then do.
                showFavourite(isChecked);
                if (isChecked) {
                    favourite();
                } else {
                    unFavourite();
                }
            }
        });
    }

    /**
     * The button turns the switch over, which does the rest.
     */
    @OnClick(R.id.btn_add_favorite)
    public void favorite() {
        rbFavorite.setChecked(!rbFavorite.isChecked());
    }

    @OnClick(R.id.btn_copy_security_id)
    public void copySecurityId() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard then holds the plain id, replacing what it held before.
        cmb.setText(getSecurity().getSecurityId());
        toast(getString(R.string.market_copy_security_id_success));
    }
}
