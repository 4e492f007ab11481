/*
 * Fragment that fetches a PortfolioIndexModel for one account and draws it as a line chart, with a
 * name-and-last-rate caption for each line. The fetched model is kept in a field, so it is drawn
 * at once when the view exists or later in onCreateView, and a recreated view redraws it without a
 * new request. showTrend chooses between the chart and the no-trend text, builds the x labels from
 * the expert's days and caps both lines to that count.
 */
package com.daltazo.legion.ui.expert.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.PortfolioIndexApi;
import com.daltazo.legion.http.apis.legion.expert.PortfolioIndexModel;
import com.daltazo.legion.http.apis.legion.expert.PortfolioReturnModel;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.chart.ChartDataSetCreater;
import com.daltazo.legion.util.DecimalUtils;
import com.daltazo.view.ViewUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 收益走势: the expert's cumulative daily rate against the comparison index (/portfolioIndex),
 * drawn as two lines over the same days.
 */
public class ExpertProfitTrendFragment extends LegionFragment {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    private LineChart lcProfitTrend;
    private TextView tvPortfolioName;
    private TextView tvCompareName;
    private TextView tvNoTrend;

    /**
     * Last model fetched; it survives onDestroyView so the next onCreateView can redraw it.
     */
    private PortfolioIndexModel model;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_expert_profit_trend, container, false);
        lcProfitTrend = ButterKnife.findById(v, R.id.lc_profit_trend);
        tvPortfolioName = ButterKnife.findById(v, R.id.tv_portfolio_name);
        tvCompareName = ButterKnife.findById(v, R.id.tv_compare_name);
        tvNoTrend = ButterKnife.findById(v, R.id.tv_no_trend);
        // These chart settings are applied on every view creation, since each view holds a fresh
        // chart.
        lcProfitTrend.setDescription("");
        lcProfitTrend.setNoDataText(getString(R.string.label_no_profit_trend));
        lcProfitTrend.setTouchEnabled(false);
        lcProfitTrend.setDrawLegend(false);
        lcProfitTrend.setDrawYValues(false);
        if (model != null) {
            showTrend(model);
        }
        return v;
    }

    /**
     * Loads the trend of the expert with this account number and draws it.
     */
    public void bindData(final String accountNo) {
        new LegionAsyncTask<PortfolioIndexModel>() {

            @Override
            public PortfolioIndexModel call() throws Exception {
                return legionHttpOutboundGateway.delegate(PortfolioIndexApi.class).get_index(accountNo);
            }

            @Override
            protected void onSuccess(PortfolioIndexModel result) throws Exception {
                super.onSuccess(result);
                model = result;
                // A result that arrives after the view is gone is only kept, not drawn.
                if (lcProfitTrend != null) {
                    showTrend(result);
                }
            }
        }.execute();
    }

    private void showTrend(PortfolioIndexModel result) {
        PortfolioIndexModel portfolio = result.getPortfolio();
        PortfolioIndexModel compare = result.getCompare();
        List<PortfolioReturnModel> portfolioIndexes = indexesOf(portfolio);
        List<PortfolioReturnModel> compareIndexes = indexesOf(compare);
        // Without expert days there is nothing to draw, even if the index has data: the chart is
        // hidden, the no-trend text is shown and both captions are cleared.
        if (portfolioIndexes.isEmpty()) {
            ViewUtils.setViewGone(lcProfitTrend);
            ViewUtils.setViewVisible(tvNoTrend);
            tvPortfolioName.setText("");
            tvCompareName.setText("");
            return;
        }
        ViewUtils.setViewVisible(lcProfitTrend);
        ViewUtils.setViewGone(tvNoTrend);

        // The x axis uses only the expert's update times; the index line is laid on the same
        // positions.
        ArrayList<String> xVals = new ArrayList<String>();
        for (PortfolioReturnModel m : portfolioIndexes) {
            xVals.add(m.getUpdateTime());
        }
        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(line(portfolioIndexes, xVals.size(), ChartDataSetCreater.RED));
        // An empty index list leaves a single line and an empty second caption.
        if (!compareIndexes.isEmpty()) {
            dataSets.add(line(compareIndexes, xVals.size(), ChartDataSetCreater.LINE_COLOR));
        }
        lcProfitTrend.setData(new LineData(xVals, dataSets));
        lcProfitTrend.notifyDataSetChanged();
        lcProfitTrend.invalidate();

        // last() cannot fail here, because the expert list was checked non-empty above and the
        // index caption calls it only after its own empty check.
        tvPortfolioName.setText(getString(R.string.format_profit_trend_line, nameOf(portfolio),
                DecimalUtils.formatNumberPercent(last(portfolioIndexes))));
        tvCompareName.setText(compareIndexes.isEmpty() ? ""
                : getString(R.string.format_profit_trend_line, nameOf(compare),
                DecimalUtils.formatNumberPercent(last(compareIndexes))));
    }

    private static LineDataSet line(List<PortfolioReturnModel> indexes, int count, int color) {
        ArrayList<Entry> entries = new ArrayList<Entry>();
        // Entry i goes to x index i, and the loop stops at count, so a line never runs past the
        // labels. With 5 expert days and 7 index days the index line gets entries 0 to 4; with 3
        // index days it ends at x 2.
        for (int i = 0; i < indexes.size() && i < count; i++) {
            entries.add(new Entry(indexes.get(i).getDailyRate(), i));
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setDrawCircles(false);
        set.setLineWidth(1.5f);
        set.setColor(color);
        return set;
    }

    /**
     * A null model or a null list both become a new empty list, so callers can test isEmpty
     * without null checks.
     */
    private static List<PortfolioReturnModel> indexesOf(PortfolioIndexModel model) {
        if (model == null || model.getIndexes() == null) {
            return new ArrayList<PortfolioReturnModel>();
        }
        return model.getIndexes();
    }

    private static String nameOf(PortfolioIndexModel model) {
        return model == null || model.getName() == null ? "" : model.getName();
    }

    /**
     * The caption rate is the last entry's daily rate; the list must not be empty.
     */
    private static double last(List<PortfolioReturnModel> indexes) {
        return indexes.get(indexes.size() - 1).getDailyRate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lcProfitTrend = null;
        tvPortfolioName = null;
        tvCompareName = null;
        tvNoTrend = null;
    }
}
