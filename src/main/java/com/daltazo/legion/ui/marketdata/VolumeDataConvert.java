/*
 * Builds volume-bar lists for charts from minute data or K-line models. Each bar is coloured red
 * or green by price movement, and the list is padded with VolumeChartData.EMPTY up to a fixed
 * count.
 */
package com.daltazo.legion.ui.marketdata;

import com.daltazo.legion.http.apis.marketdata.KChartModel;
import com.daltazo.legion.http.apis.marketdata.MinuteData;
import com.daltazo.legion.ui.chart.ChartDataSetCreater;
import com.daltazo.legion.ui.chart.stockChart.VolumeChartData;

import java.util.ArrayList;
import java.util.List;

public class VolumeDataConvert {
    /**
     * Minute lists are padded to this many entries; longer input is kept whole.
     */
    private static final int MINUTE_MAX_SIZE = 242;
    public static List<VolumeChartData> transformVolumeData(List<MinuteData> datas){
        List<VolumeChartData> charts =new ArrayList<>();
        for (int i = 0;i<datas.size();i++) {
            MinuteData data = datas.get(i);
            VolumeChartData mchart = new VolumeChartData();
            mchart.setVolume(data.getVolume());
            mchart.setDate(data.getTime());
            // Each minute is compared with the one before it, and index 0 is compared with itself,
            // so it is red. A price equal to the previous one is also red.
            boolean compare = data.getFloatPrice()-datas.get(i-1>0?i-1:0).getFloatPrice()>=0;
            if (compare) {
                mchart.setColor(ChartDataSetCreater.RED);
            } else {
                mchart.setColor(ChartDataSetCreater.GREEN);
            }
            charts.add(mchart);
        }
        int maxSize = MINUTE_MAX_SIZE;
        while(charts.size()< maxSize){
            charts.add(VolumeChartData.EMPTY);
        }
        return charts;
    }
    /**
     * Green when the bar falls and red when it rises. An unchanged bar is green only if it opened
     * below the previous close: open 10, close 10 and previous close 10.5 gives green.
     */
    private static int judgeColor(double openPrice, double closePrice, double prevClose) {
        if (openPrice > closePrice) {
            return ChartDataSetCreater.GREEN;
        }
        if (openPrice < closePrice) {
            return ChartDataSetCreater.RED;
        }
        return openPrice < prevClose ? ChartDataSetCreater.GREEN : ChartDataSetCreater.RED;
    }

    public static List<VolumeChartData> convertKChartVolumeData(List<KChartModel> models, int maxCount) {

        List<VolumeChartData> datas = new ArrayList<>();
        int size = models.size();
        for (int i = 0; i < size; i++) {
            KChartModel model = models.get(i);
            VolumeChartData data = new VolumeChartData();

            data.setDate(model.getDate());
            data.setVolume(model.getVolume());
            // The first bar uses its own close as the previous close.
            int preIndex = i - 1 < 0 ? i:i-1 ;
            data.setColor(judgeColor(model.getOpen(), model.getClose(), models.get(preIndex).getClose()));
            datas.add(data);
        }

        while (datas.size() < maxCount) {
            datas.add(VolumeChartData.EMPTY);
        }

        return datas;
    }
}
