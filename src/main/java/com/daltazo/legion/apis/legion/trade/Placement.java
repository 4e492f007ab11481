package com.daltazo.legion.apis.legion.trade;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * <p>下委托</p>
 *
 */
public interface Placement {
	/** <p>委托类型 - 单一委托</p> */
	String PLACEMENT_TYPE_SINGLE = "SINGLE";
	
	/** <p>委托类型 - 批量委托</p> */
	String PLACEMENT_TYPE_MULTI = "MULTI";
	
	/** <p>交易类型 - 买</p> */
	String BUY = "BUY";
	
	/** <p>交易类型 - 卖</p> */
	String SELL = "SELL";
	
	/** <p>委托报价类型 - 限价委托</p> */
	String PLACEMENT_LIMIT = "PRICE_TYPE_PLACEMENT_LIMIT";
	
	/** <p>委托报价类型 - 交易对手方最优价格委托</p> */
	String PLACEMENT_COUNTERPARTY_BEST = "PLACEMENT_COUNTERPARTY_BEST";
	
	/** <p>委托报价类型 - 本方最优价格委托</p> */
	String PLACEMENT_OUR_BEST = "PLACEMENT_OUR_BEST";
	
	/** <p>委托报价类型 - 即时成交剩余撤销</p> */
	String PLACEMENT_OTHER_CANCEL = "PLACEMENT_OTHER_CANCEL";
	
	/** <p>委托报价类型 - 五档即成剩撤</p> */
	String PLACEMENT_5LEVEL_OTHER_CANCEL = "PLACEMENT_5LEVEL_OTHER_CANCEL";
	
	/** <p>委托报价类型 - 五档即成剩转限价</p> */
	String PLACEMENT_5LEVEL_OTHER_CHANGE = "PLACEMENT_5LEVEL_OTHER_CHANGE";
	
	/** <p>委托报价类型 - 全额成交或撤销</p> */
	String PLACEMENT_ALLFILL_OR_CANCEL = "PLACEMENT_ALLFILL_OR_CANCEL";
	
	/**
	 * <p>发起委托</p>
	 * 
	 * @param requestString (单一委托)股票代码+委托数量|交易类型(BUY/SELL)|委托报价类型|价格
	 * 		  (批量委托)股票代码+委托数量|交易类型(BUY/SELL)|委托报价类型|价格,股票代码|交易类型|委托报价类型|价格
	 * @param tradeType 交易类型(BUY/SELL)
	 * @param placementType 委托类型(SINGLE/MULTI)
	 * @param name 投资组合
	 * @param priceType 委托报价类型
	 * @return 委托结果
	 */
	@FormUrlEncoded
	@POST("/placement")
	String placement(@Field("requestString") String requestString,
                     @Field("tradeType") String tradeType,
                     @Field("placementType") String placementType,
                     @Field("name") String name,
                     @Field("priceType") String priceType);
}
