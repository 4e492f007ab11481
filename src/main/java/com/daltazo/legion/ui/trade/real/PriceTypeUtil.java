/*
 * Maps a price-type position index and an exchange code to the string constant for that order
 * price type. The same index means different things on each exchange: "sz" accepts 0 to 5 and "sh"
 * accepts 0 to 2. Any other index or exchange code ends in an IllegalArgumentException rather than
 * a default value.
 */
package com.daltazo.legion.ui.trade.real;

import android.text.TextUtils;

public class PriceTypeUtil {
    /**
     * 根据用户输入，返回价格类型
     * 深市价格类型： 0限价，1对方最优，2本方最优，3即时成交剩余撤销，4全额成交或撤销，5五档即时成交剩余撤销
     * 沪市价格类型： 0限价，1五档即时成交剩余撤销，2五档即时成交剩余转换
     */
    public static String getPriceType(int positions, String exchange) {
        String priceType;
        // Exchange codes are compared case-sensitively by TextUtils.equals, so "SZ" or a null
        // exchange falls through to the final exception.
        if (TextUtils.equals(exchange, "sz")) {
            switch (positions) {
                case 0:
                    priceType = "PRICE_TYPE_PLACEMENT_LIMIT";
                    break;
                case 1:
                    priceType = "PLACEMENT_COUNTERPARTY_BEST";
                    break;
                case 2:
                    priceType = "PLACEMENT_OUR_BEST";
                    break;
                case 3:
                    priceType = "PLACEMENT_OTHER_CANCEL";
                    break;
                case 4:
                    priceType = "PLACEMENT_ALLFILL_OR_CANCEL";
                    break;
                case 5:
                    priceType = "PLACEMENT_5LEVEL_OTHER_CANCEL";
                    break;
                default:
                    throw new IllegalArgumentException("错误的价格类型：" + positions);
            }
        } else if (TextUtils.equals(exchange, "sh")) {
            switch (positions) {
                case 0:
                    priceType = "PRICE_TYPE_PLACEMENT_LIMIT";
                    break;
                case 1:
                    // Example: position 1 yields the five-level constant on "sh" but the
                    // counterparty-best constant on "sz", and position 5 on "sh" throws.
                    priceType = "PLACEMENT_5LEVEL_OTHER_CANCEL";
                    break;
                case 2:
                    priceType = "PLACEMENT_5LEVEL_OTHER_CHANGE";
                    break;
                default:
                    throw new IllegalArgumentException("错误的价格类型：" + positions);
            }
        } else {
            throw new IllegalArgumentException("错误的交易所类型："+exchange);
        }
        return priceType;
    }
}
