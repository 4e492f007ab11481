/*
 * Shows a five-level order book, with five ask and five bid prices plus their volumes, and a
 * current price, and keeps it refreshed. MarketData objects reach marketDataReceive through its
 * @Subscribe handler and are drawn directly. loadMarketData instead fetches through the injected
 * gateway and then fetches again every MARKET_DATA_REFRESH_TIME_GAP while the parent fragment is
 * visible or RepoActivity reports itself alive. Both paths end in bindDataToView, which records
 * the previous close so that each price can be coloured against it. setClickLister makes the
 * FrameLayout rows of llContentView clickable and passes the tapped price text to the listener.
 */
package com.daltazo.legion.ui.marketdata.widget;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.marketdata.MarketDataFormat;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.ui.trade.brokermenu.repo.RepoActivity;
import com.daltazo.legion.util.SafeAsyncTask;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

import javax.inject.Inject;

public class MarketDataFiveHandFragment extends LegionFragment
{
    @Inject
    MarketDataHttpOutboundGateway  marketDataHttpOutboundGateway;
    @Bind(R.id.sale5)
    TextView                       sale5;
    @Bind(R.id.sale4)
    TextView                       sale4;
    @Bind(R.id.sale3)
    TextView                       sale3;
    @Bind(R.id.sale2)
    TextView                       sale2;
    @Bind(R.id.sale1)
    TextView                       sale1;
    @Bind(R.id.buy1)
    TextView                       buy1;
    @Bind(R.id.buy2)
    TextView                       buy2;
    @Bind(R.id.buy3)
    TextView                       buy3;
    @Bind(R.id.buy4)
    TextView                       buy4;
    @Bind(R.id.buy5)
    TextView                       buy5;

    @Bind(R.id.tv_current_price)
    TextView                       mTvCurrentprice;
    @Bind(R.id.tr_current_price)
    TableRow                       mTabRow;
    @Bind(R.id.iv_line)
    ImageView                      mIvLine;
    @Bind(R.id.ll_content_view)
    LinearLayout                   llContentView;

    /**
     * Set by loadMarketData; every polling round reads its security id again, so a later
     * loadMarketData call changes what subsequent rounds request.
     */
    private Stock stockInfo;
    /**
     * Receives tapped prices; while it is null, onClick leaves every row unclickable.
     */
    MarketClickLister clickLister;

    /**
     * Previous close taken from the latest MarketData; setPrice compares each level against it, so
     * bindDataToView stores it before addHandicap runs.
     */
    private double                 yesterdayClose;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflated with no parent, so the container's layout params are not applied to the root.
        View root = inflater.inflate(R.layout.market_data_view_vertical, null);
        // The @Bind fields stay null until this call and become null again after unbind in
        // onDestroyView.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        mTabRow.setVisibility(View.GONE);
        mIvLine.setVisibility(View.VISIBLE);
        // When the fragment was added with the tag "repo", all ten row labels switch to the
        // lend/borrow strings; any other tag keeps the labels from the layout.
        if(TextUtils.equals("repo",getTag())){
            sale1.setText(R.string.lend1);
            sale2.setText(R.string.lend2);
            sale3.setText(R.string.lend3);
            sale4.setText(R.string.lend4);
            sale5.setText(R.string.lend5);
            buy1.setText(R.string.borrow1);
            buy2.setText(R.string.borrow2);
            buy3.setText(R.string.borrow3);
            buy4.setText(R.string.borrow4);
            buy5.setText(R.string.borrow5);
        }

    }

    /**
     * Rows are wired here only if the view already exists; when llContentView is still null, this
     * call stores the listener and wires nothing.
     */
    public void  setClickLister(MarketClickLister lister){
        this.clickLister=lister;
        if (llContentView!=null){
            int childCount = llContentView.getChildCount();
            onClick(childCount);
        }

    }

    /**
     * Only direct FrameLayout children get the marketdata_five_bg background and a click handler;
     * other children are skipped, and with a null listener the loop changes nothing.
     */
    private void onClick(int childCount) {

        for (int i = 0; i < childCount; i++) {
            // Final so that the anonymous listener captures this exact row.
            final View childAt = llContentView.getChildAt(i);

            if (clickLister!=null&&childAt instanceof FrameLayout)
            {
                childAt.setClickable(true);
                childAt.setBackgroundResource(R.drawable.marketdata_five_bg);
                childAt.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        FrameLayout layout = (FrameLayout) childAt;
                      doClick(layout);
                    }
                });
            }
        }

    }

    private void doClick(FrameLayout layout)
    {
        // The price TextView is taken as the second child (index 1) of the row; an empty price, as
        // before any data has arrived, is not passed to the listener.
        TextView price = (TextView) layout.getChildAt(1);
        String priceStr = price.getText().toString();
        if (!TextUtils.isEmpty(priceStr)){
            clickLister.onClick(priceStr);
        }
    }

    /**
     * Draws an incoming MarketData as is, with no network request.
     */
    @Subscribe
    public void marketDataReceive(MarketData marketData)
    {
        bindDataToView(marketData);
    }

    /**
     * 主动刷新
     */
    public void loadMarketData(Stock stockInfo)
    {
        // Stored in a field because the polling loop in doLoadData reads it again on every round.
        this.stockInfo=stockInfo;
        doLoadData();
    }

    private void doLoadData()
    {
        // call queries the gateway for the stored security id and onSuccess draws the result; the
        // query and the next round's scheduling are independent.
        new SafeAsyncTask<MarketData>()
        {
            @Override
            public MarketData call() throws Exception
            {
                return marketDataHttpOutboundGateway
                        .queryMarketData(stockInfo.getSecurityId());
            }

            @Override
            protected void onSuccess(MarketData marketData) throws Exception
            {
                super.onSuccess(marketData);
                bindDataToView(marketData);
            }
        }.execute();
        // 执行循环监测
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Fragment parentFragment = getParentFragment();
                Activity activity = getActivity();
                boolean fragmentiSs=false;
                boolean repoActivityisAlive=false;
                // The loop continues when a parent fragment exists, is not hidden and is visible.
                // Only when that test fails does the host RepoActivity's static isAlive flag
                // decide. If neither holds, the loop stops until loadMarketData is called again.
                if(parentFragment!=null&&!parentFragment.isHidden()&&parentFragment.isVisible()){
                    fragmentiSs=true;
                }else if(activity instanceof RepoActivity){
                    repoActivityisAlive = RepoActivity.isAlive;
                }

                if (fragmentiSs||repoActivityisAlive)
                {
                    // Each round fetches once and schedules exactly one further round, so a single
                    // chain of rounds runs per loadMarketData call.
                    doLoadData();
                }
            }
        }, MarketDataFormat.MARKET_DATA_REFRESH_TIME_GAP);
    }

    private void bindDataToView(MarketData marketData)
    {
        // Saved before any price is drawn because setPrice reads it for colouring.
        yesterdayClose = marketData.getPreClosed();
        // An empty price leaves the previously shown current price in place.
        if (mTvCurrentprice != null && !TextUtils.isEmpty(marketData.getPrice()))
        {
            mTvCurrentprice.setText(marketData.getPrice());
        }
        addHandicap(marketData);
    }

    private void loadData(final Stock stock)
    {
        new SafeAsyncTask<MarketData>()
        {
            @Override
            public MarketData call() throws Exception
            {
                return marketDataHttpOutboundGateway
                        .queryMarketData(stock.getSecurityId());
            }

            @Override
            protected void onSuccess(MarketData marketData) throws Exception
            {
                super.onSuccess(marketData);
                bindDataToView(marketData);
            }
        }.execute();
    }

    private void addHandicap(MarketData stockData)
    {
        // All ten levels are looked up by id under getView rather than through bound fields; "buy"
        // ids take bid values and "sale" ids take ask values.
        setPrice(R.id.tv_buy1_price, stockData.getBidPrice1());
        setPrice(R.id.tv_buy2_price, stockData.getBidPrice2());
        setPrice(R.id.tv_buy3_price, stockData.getBidPrice3());
        setPrice(R.id.tv_buy4_price, stockData.getBidPrice4());
        setPrice(R.id.tv_buy5_price, stockData.getBidPrice5());
        setPrice(R.id.tv_sale1_price, stockData.getAskPrice1());
        setPrice(R.id.tv_sale2_price, stockData.getAskPrice2());
        setPrice(R.id.tv_sale3_price, stockData.getAskPrice3());
        setPrice(R.id.tv_sale4_price, stockData.getAskPrice4());
        setPrice(R.id.tv_sale5_price, stockData.getAskPrice5());
        setVol(R.id.tv_buy1_vol, stockData.getBidVolume1());
        setVol(R.id.tv_buy2_vol, stockData.getBidVolume2());
        setVol(R.id.tv_buy3_vol, stockData.getBidVolume3());
        setVol(R.id.tv_buy4_vol, stockData.getBidVolume4());
        setVol(R.id.tv_buy5_vol, stockData.getBidVolume5());
        setVol(R.id.tv_sale1_vol, stockData.getAskVolume1());
        setVol(R.id.tv_sale2_vol, stockData.getAskVolume2());
        setVol(R.id.tv_sale3_vol, stockData.getAskVolume3());
        setVol(R.id.tv_sale4_vol, stockData.getAskVolume4());
        setVol(R.id.tv_sale5_vol, stockData.getAskVolume5());

    }

    private void setPrice(int viewId, String price)
    {
        // With no view (before onCreateView or after destroy), a late fetch result is dropped
        // without effect.
        View view = getView();
        if (view != null)
        {
            TextView tv = (TextView) ButterKnife.findById(view, viewId);
            // Green when the price is below the previous close, gray when equal, red when above.
            // For example, with a previous close of 10.0: a price of 9.98 gives 0.02 > 0, so
            // green; "10.00" gives 0, so gray; 10.05 gives -0.05, so red.
            if (BigDecimal.valueOf(yesterdayClose).subtract(new BigDecimal(price))
                    .floatValue() > 0)
            {
                tv.setTextColor(getResources()
                        .getColor(R.color.theme_green));
            }
            else if (BigDecimal.valueOf(yesterdayClose)
                    .subtract(new BigDecimal(price)).floatValue() == 0)
            {
                tv.setTextColor(getResources()
                        .getColor(R.color.text_dark_gray));
            }
            else
            {
                tv.setTextColor(getResources()
                        .getColor(R.color.theme_red));
            }
            tv.setText(price);
        }
    }

    /**
     * Volumes are shown exactly as received, with no colouring or formatting.
     */
    private void setVol(int viewId, String vol)
    {
        View view = getView();
        if (view != null)
        {
            TextView tv = (TextView) ButterKnife.findById(view, viewId);
            tv.setText(vol);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // After this, bound fields are null and getView no longer returns this view, which is why
        // later fetch results are guarded.
        ButterKnife.unbind(this);
    }
    /**
     * Implementers receive the tapped row's price text exactly as it is displayed.
     */
    public interface MarketClickLister{
        public void onClick(String priceStr);
    }
}
