/*
 * Shows an intraday minute price line with a volume chart, and optionally the five-hand frame.
 * Each MarketData received by its @Subscribe handler starts a fetch of minute data for that
 * security. On success, the list and the event's previous close are stored and drawChart renders
 * both charts. The SHOW_FIVE_HAND argument decides whether flFiveHand is visible. When the
 * fragment is being removed, onDestroyView also removes the child fragment found at fg_marketdata.
 */
package com.daltazo.legion.ui.marketdata.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.MarketDataHttpOutboundGateway;
import com.daltazo.legion.http.apis.marketdata.MinuteData;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.chart.stockChart.MinuteChart;
import com.daltazo.legion.ui.chart.stockChart.VolumeChart;
import com.daltazo.legion.ui.marketdata.VolumeDataConvert;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.util.SafeAsyncTask;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SecurityMinuteFragment extends LegionFragment
{
    @Inject
    MarketDataHttpOutboundGateway marketDataHttpOutboundGateway;
    @Bind(R.id.lc_minute)
    MinuteChart lcMinute;
    @Bind(R.id.bc_volume)
    VolumeChart bcVolume;
    @Bind(R.id.ll_content_view)
    LinearLayout llContentView;
    @Bind(R.id.fl_five_hand)
    FrameLayout flFiveHand;

    /**
     * Previous close from the event that triggered the latest successful fetch; the minute line is
     * drawn relative to it.
     */
    private double yesterdayClose;
    /**
     * Starts empty and is replaced as a whole by each successful fetch, never appended to.
     */
    private List<MinuteData>       minuteDatas   = new ArrayList<MinuteData>();

    /**
     * Boolean argument key; when the key is absent the five-hand frame is shown.
     */
    public static final String SHOW_FIVE_HAND="_showFiveHand";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View rootView = inflater
                .inflate(R.layout.fragment_security_minute, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handlerPankou();
    }

    private void handlerPankou()
    {
        // Needs an arguments Bundle set before the view is created; a Bundle without the key falls
        // back to true.
        boolean showFiveHand = getArguments().getBoolean(SHOW_FIVE_HAND, true);
        if (showFiveHand)
        {
            flFiveHand.setVisibility(View.VISIBLE);
        }
        else
        {
            flFiveHand.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void marketDataReceive(final MarketData marketData)
    {
        // Each event starts its own fetch; only the event's security id and previous close are
        // used, not its quote fields.
        new SafeAsyncTask<List<MinuteData>>()
        {

            @Override
            public List<MinuteData> call() throws Exception
            {
                return marketDataHttpOutboundGateway
                        .queryMinuteData(marketData.getSecurityId());
            }

            @Override
            protected void onSuccess(List<MinuteData> minuteDatas)
                    throws Exception
            {
                super.onSuccess(minuteDatas);
                // The content container is revealed on the first data, with a null check because
                // the view may be unbound before the fetch returns.
                if (llContentView != null)
                {
                    llContentView.setVisibility(View.VISIBLE);

                }
                // Qualified with the outer class because the parameter of the same name shadows
                // the field.
                SecurityMinuteFragment.this.minuteDatas = minuteDatas;
                SecurityMinuteFragment.this.yesterdayClose = marketData.getPreClosed();
                drawChart();
            }

            @Override
            protected void onFinally() throws RuntimeException
            {
                super.onFinally();
            }
        }.execute();
    }

    private void drawChart()
    {
        // Null checks cover results that arrive after unbind.
        if (bcVolume != null)
        {
            bcVolume.drawVolumeChart(
                    VolumeDataConvert.transformVolumeData(minuteDatas));
            // The volume chart's label setting is applied after drawing, while the minute chart's
            // options are all set before drawMinuteLine.
            bcVolume.setDrawXLabels(false);
        }

        if (lcMinute != null)
        {
            lcMinute.setOnlyShowMinMax(true);
            lcMinute.setVerticalLineNumber(4);
            lcMinute.drawMinuteLine(minuteDatas, yesterdayClose);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The child at fg_marketdata is removed only when the fragment itself is being removed,
        // not when only its view is torn down.
        if (isRemoving())
        {
            FragmentManager fm = getChildFragmentManager();
            Fragment temp = fm.findFragmentById(R.id.fg_marketdata);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.remove(temp);
            ft.commit();
        }

        // Unbinding comes last, after the child-fragment cleanup, and leaves the chart fields null
        // for any fetch still running.
        ButterKnife.unbind(this);
    }
}
