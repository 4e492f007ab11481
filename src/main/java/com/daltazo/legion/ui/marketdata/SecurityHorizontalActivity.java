/*
 * Full-screen chart screen for one security with minute, day, week and month tabs. onCreate
 * inflates the layout, shows the title, draws the minute line and then checks the tab named by the
 * chartTabPosition extra. Checking a tab goes through onCheckedChanged to the abstract
 * showMinuteLine or showKLine. bindView copies a MarketData's time, volume and price into the
 * header, and MarketDataService runs from onResume until onPause posts StopTimerEvent.
 */
package com.daltazo.legion.ui.marketdata;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.datasouce.MarketDataService;
import com.daltazo.legion.ui.marketdata.datasouce.StopTimerEvent;

public abstract class SecurityHorizontalActivity extends LegionActivity implements RadioGroup.OnCheckedChangeListener {
    @Bind(R.id.tv_stock_name)
    TextView tvStockName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_volume)
    TextView tvVolume;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.mdt_bar)
    MarketDataToolBar mdtBar;
    private ColorStateList defaultPriceColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hidebar();
        setContentView(R.layout.activity_security_horizontal_screen);
        tvStockName.setText(getIntent().getStringExtra("title"));
        // The toolbar already checks its first button, so checking position 0 again fires no
        // change, and this call draws the default minute line. Positions 1 to 3 do fire and
        // replace it, while an out-of-range position leaves the minute line.
        showMinuteLine();
        // Registered before the initial check so that a nonzero tab position reaches
        // onCheckedChanged.
        mdtBar.setOnCheckedChangeListener(this);
        int charttabposition = getIntent().getIntExtra("chartTabPosition", 0);
        RadioButton childAt = (RadioButton) mdtBar.getChildAt(charttabposition);
        if(childAt != null){
            childAt.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id that is not among the children gives -1 and falls through to the default minute
        // line.
        int position = group.indexOfChild(findViewById(checkedId));
        switch (position){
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
                showMinuteLine();
        }
    }

    protected abstract void showMinuteLine();

    protected abstract void showKLine(String level);
    protected void bindView(MarketData data){
        if (data.getTime() != null) {
            // The second space-separated token is shown, so a value such as "D 10:31:00" shows
            // "10:31:00"; the time must contain a space.
            String[] minuteTime = data.getTime().split(" ");
            tvTime.setText(minuteTime[1]);
        }
        tvVolume.setText(data.getVolume());
        tvPrice.setText(data.getPrice());
        changeColor(data);
    }



    private void changeColor(MarketData data) {
        // A price below the previous close turns green; otherwise its layout colour is restored.
        if (defaultPriceColors == null)
            defaultPriceColors = tvPrice.getTextColors();
        if (data.getPriced() - data.getPreClosed() < 0)
            tvPrice.setTextColor(getResources().getColor(R.color.theme_green));
        else
            tvPrice.setTextColor(defaultPriceColors);
    }
    protected void setToolBarVisible(int visible){
        mdtBar.setVisibility(visible);
    }
    @OnClick(R.id.btn_close)
    public void close(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startMarketService();
    }
    protected void startMarketService(){
        Intent intent = new Intent(this, MarketDataService.class);
        intent.putExtra("__securityId__", getIntent().getStringExtra("__securityId__"));
        startService(intent);
    }
    @Override
    protected void onPause() {
        super.onPause();
        eventBus.post(new StopTimerEvent());
    }
}
