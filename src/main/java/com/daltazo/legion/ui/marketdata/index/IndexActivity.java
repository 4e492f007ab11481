/*
 * Shows a security's detail screen: quote figures, rise/flat/fall counts, and a chart area that
 * switches between a minute-line fragment and day, week or month K-line fragments. onCreate
 * inflates the layout and binds the views. When a security is set, it shows the minute line and
 * listens to the period bar. MarketData from the event bus fills the text views and recolors the
 * price, change and percent texts. RefreshEvent and dataToUIView swap the progress spinner with
 * the refresh text. Favorite state is shown both by a checkbox and by a button label.
 */
package com.daltazo.legion.ui.marketdata.index;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;
import com.daltazo.legion.ui.marketdata.SecurityActivity;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.events.RefreshEvent;
import com.daltazo.legion.ui.marketdata.index.fragments.IndexKLineFragment;
import com.daltazo.legion.ui.marketdata.stock.ClickRefreshEvent;
import com.daltazo.legion.ui.marketdata.widget.SecurityMinuteFragment;
import com.squareup.otto.Subscribe;

public class IndexActivity extends SecurityActivity implements RadioGroup.OnCheckedChangeListener {
    @OnClick(R.id.tv_refresh)
    public void clickrefresh(){
        // Only posts the request; the actual reload is done by whatever subscribes to
        // ClickRefreshEvent.
        eventBus.post(new ClickRefreshEvent());
    }
    @Subscribe
    public void refresh(RefreshEvent ev){
        // The spinner replaces the refresh text until dataToUIView receives the next MarketData
        // and swaps them back.
        progressBar.setVisibility(View.VISIBLE);
        tvRefresh.setVisibility(View.GONE);
    }
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.tv_refresh_parent)
    FrameLayout tvRefreshParent;
    @Bind(R.id.rb_favorite)
    CheckBox rbFavorite;

    @Bind(R.id.tv_up_down)
    TextView tvUpDown;//涨跌%
    @Bind(R.id.tv_profit)
    TextView tvProfit;//当前涨幅状态
    @Bind(R.id.tv_current_price)
    TextView tvCurrentPrice;//当前价格
    @Bind(R.id.tv_today_open)
    TextView tvTodayOpen;//今开
    @Bind(R.id.tv_yesterday_close)
    TextView tvYesterdayClose;//昨收
    @Bind(R.id.tv_vol)
    TextView tvVol;//成交量
    @Bind(R.id.tv_high)
    TextView tvHigh;//最高
    @Bind(R.id.tv_low)
    TextView tvLow;//最低
    @Bind(R.id.tv_vol_amount)
    TextView tvVolAmount;//成交金额

    @Bind(R.id.tv_label_today_open)
    TextView tvLabelTodayOpen;
    @Bind(R.id.tv_label_yesterday_close)
    TextView tvLabelYesterdayClose;
    @Bind(R.id.tv_label_volume)
    TextView tvLabelVolume;
    @Bind(R.id.tv_label_avg_price)
    TextView tvLabelAvgPrice;

    @Bind(R.id.tv_total_change)
    TextView tvTotalChange;
    @Bind(R.id.tv_rise_count)
    TextView tvRiseCount;
    @Bind(R.id.tv_flat_count)
    TextView tvFlatCount;
    @Bind(R.id.tv_fall_count)
    TextView tvFallCount;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title2)
    TextView tvTitle;
    @Bind(R.id.tv_sub_title2)
    TextView tvSubTitle;


    @Bind(R.id.mdt_bar)
    MarketDataToolBar mdtBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hidebar();

        setContentView(R.layout.activity_index);
        ButterKnife.bind(this);
        // Without a security, no chart fragment is added and the period bar gets no listener, so
        // its buttons change nothing.
        if (!getSecurity().isEmpty()) {
            showMinuteLine();
            mdtBar.setOnCheckedChangeListener(this);
        }
    }

    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Override
    @Subscribe
    public void dataToUIView(MarketData marketData) {
        progressBar.setVisibility(View.GONE);
        tvRefresh.setVisibility(View.VISIBLE);

        // The raw getDailyChangePercent string is also parsed as a number in changeColor, so it
        // must stay plain digits without the "%" added here.
        tvUpDown.setText(marketData.getDailyChangePercent() + "%");
        tvProfit.setText(marketData.getDailyChange());
        tvTodayOpen.setText(marketData.getOpen());
        tvYesterdayClose.setText(marketData.getPreClose());
        tvCurrentPrice.setText(marketData.getPrice());
        tvHigh.setText(marketData.getDayHigh());
        tvLow.setText(marketData.getDayLow());
        tvVol.setText(marketData.getVolume());
        tvVolAmount.setText(marketData.getAmount());
        tvSubTitle.setText(marketData.getTime());

        tvTotalChange.setText(marketData.getTotalChangePercent() + "%");
        // The + "" turns each count into a String, which keeps setText from reading a numeric
        // argument as a string resource id.
        tvFallCount.setText(marketData.getFallCount() + "");
        tvFlatCount.setText(marketData.getFlatCount() + "");
        tvRiseCount.setText(marketData.getRiseCount() + "");
        tvTitle.setText(getString(R.string.format_security_title, marketData.getSecurityName(), marketData.getSymbol()));


        changeColor(marketData);

    }

    /**
     * The layout's original text colors, captured on the first changeColor call so that a later
     * non-negative change can restore them.
     */
    private ColorStateList priceColors, profitColors, upDownColors;

    private void changeColor(MarketData marketData) {

        // Captured only once, before any recolor; reading getTextColors after a green recolor
        // would return green.
        if (priceColors == null) {
            priceColors = tvCurrentPrice.getTextColors();
            profitColors = tvProfit.getTextColors();
            upDownColors = tvUpDown.getTextColors();
        }
        // Parses the percent string; a non-numeric value throws NumberFormatException. Falls
        // (below zero) turn green; anything else restores the layout's original colors.
        if (Double.valueOf(marketData.getDailyChangePercent()) < 0.00) {
            // Example: "-0.35" parses to -0.35 < 0, so all three texts turn theme_green, while
            // "0.00" keeps the original colors.
            int color = getResources().getColor(R.color.theme_green);
            tvCurrentPrice.setTextColor(color);
            tvProfit.setTextColor(color);
            tvUpDown.setTextColor(color);
        } else {
            tvCurrentPrice.setTextColor(priceColors);
            tvProfit.setTextColor(profitColors);
            tvUpDown.setTextColor(upDownColors);
        }
    }

    /**
     * 分时线
     */
    private void showMinuteLine() {
        // Replaces whatever fragment is in fl_kchart with a new minute fragment, with
        // _showFiveHand set to false in its arguments.
        SecurityMinuteFragment fragment = new SecurityMinuteFragment();
        Bundle bundle = getBundle();
        bundle.putBoolean("_showFiveHand", false);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_kchart, fragment).commit();
    }

    /**
     * K线
     * @param period K线周期
     */
    public void showKLine(String period) {
        // period goes into the "period" argument; onCheckedChanged only ever supplies day, week or
        // month.
        IndexKLineFragment fragment = new IndexKLineFragment();
        Bundle bundle = getBundle();
        bundle.putString("period", period);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_kchart, fragment).commit();
    }

    @Bind(R.id.bt_to_land)
    Button btToLand;

    @Bind(R.id.fl_kchart)
    FrameLayout flKchart;


    @OnClick(R.id.bt_to_land)
    public void toLandSpaceStock() {
        // Reuses this activity's own Intent, so its existing extras carry over. The class is
        // switched and the id is added under __securityId__, which IndexHorizontalActivity's
        // getBundle reads.
        Intent intent = getIntent();
        intent.setClass(IndexActivity.this, IndexHorizontalActivity.class);
        intent.putExtra("__securityId__", getSecurity().getSecurityId());
        startActivity(intent);
    }

    private Bundle getBundle() {
        // A new Bundle on each call gives every fragment its own arguments, to which callers add
        // their own keys.
        Bundle bundle = new Bundle();
        bundle.putString("__securityId__", getSecurity().getSecurityId());
        return bundle;
    }

    @OnClick(R.id.btn_back)
    public void clickLeftBtn() {
        finish();
    }

    @Bind(R.id.btn_add_favorite)
    Button btnAddFavorite;

    /**
     * 更新自选按钮状态
     */
    @Override
    protected void favouriteChanged(boolean isFavourite) {
        if (isFavourite) {
            btnAddFavorite.setText("删除自选");
        } else {
            btnAddFavorite.setText("添加至自选");
        }
        rbFavorite.setChecked(isFavourite);
    }

    @Override
    protected void addFavouriteLister() {
        // Checking the box calls favourite() and unchecking calls unFavourite(), both inherited
        // from SecurityActivity.
        rbFavorite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    favourite();
                } else {
                    unFavourite();
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The index of the checked button among the group's children picks the chart: 0 minute, 1
        // day, 2 week, 3 month. Any other position leaves the chart as it is, so the layout's
        // child order matters.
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
        }
    }

    @OnClick(R.id.btn_add_favorite)
    public void favorite() {
        // The label is set here directly after the inherited favourite/unFavourite calls, as well
        // as in favouriteChanged.
        if (isFavorite) {
            unFavourite();
            btnAddFavorite.setText("添加至自选");
        } else {
            favourite();
            btnAddFavorite.setText("删除自选");
        }
    }

    @OnClick(R.id.btn_copy_security_id)
    public void copySecurityId() {
        // Uses the older android.text.ClipboardManager, whose setText copies plain text.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(getSecurity().getSecurityId());
        toast("复制股票代码成功");
    }
}
