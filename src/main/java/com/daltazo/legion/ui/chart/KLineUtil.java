package com.daltazo.legion.ui.chart;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public class KLineUtil {

	/**
	 * 返回移动平均线
	 *
	 * @param n           5，10，20 etc
	 * @param closeValues 收盘价
	 * @return 对应n的移动平均线数据
	 */
	public static ArrayList<Entry> initMA(int n, ArrayList<Float> closeValues) {
		// Returns null for n below 2. The first n points average all values so far, later ones a
		// sliding window of n: for n=3 and closes 1,2,3,4 the result is 1, 1.5, 2, then
		// (6+4-1)/3=3.
		ArrayList<Entry> maValues = null;
		if (n < 2)
			return maValues;
		maValues = new ArrayList<>();
		float total = 0;
		int size = closeValues.size();
		for (int i = 0; i < size; i++) {
			float itemVal = closeValues.get(i);

			float result;

			if (i < n) {
				total += itemVal;
				result = total / (i + 1);
			} else {
				total = total + itemVal - closeValues.get(i - n);
				result = total / n;
			}

			Entry entry = new Entry(result, i);
			maValues.add(entry);
		}

		return maValues;
	}

}
