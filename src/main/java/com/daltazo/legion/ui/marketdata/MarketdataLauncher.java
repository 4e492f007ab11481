/*
 * Opens the detail screen for a security. A Stock is copied into a SecurityResult, the type
 * selects the activity, and the identity fields travel as intent extras.
 */
package com.daltazo.legion.ui.marketdata;

import android.content.Context;
import android.content.Intent;

import com.daltazo.legion.http.apis.marketdata.SecurityResult;
import com.daltazo.legion.ui.marketdata.index.IndexActivity;
import com.daltazo.legion.ui.marketdata.stock.StockActivity;
import com.daltazo.legion.ui.marketdata.structuredfund.StructuredFundActivity;
import com.daltazo.legion.ui.trade.Stock;

public class MarketdataLauncher {
    public static void launch(Context context, Stock trade){
        SecurityResult result = new SecurityResult();
        result.setSecurityId(trade.getSecurityId());
        result.setSymbol(trade.getSymbol());
        result.setName(trade.getName());
        result.setType(trade.getType());
        result.setSuspensionFlag(trade.isSuspensionFlag());
        launch(context,result);
    }
    public static void launch(Context context, SecurityResult result){
        Intent intent = getIntentByType(context,result.getType());
        // SecurityActivity and SecurityHorizontalActivity read these keys back, so renaming one
        // here breaks those readers; no "exchange" extra is set.
        intent.putExtra("__securityId__",result.getSecurityId());
        intent.putExtra("symbol",result.getSymbol());
        intent.putExtra("type",result.getType());
        intent.putExtra("title",result.getName());
        intent.putExtra("__suspension_flag__",result.isSuspensionFlag());
        // NEW_TASK lets a non-Activity context, such as an application context, start the
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent getIntentByType(Context context, String securityType){
        // StockActivity is the fallback for null or unrecognised types. INDEX maps to
        // IndexActivity, and the five fund types, the same list as MarketDataFormat.isFund, map to
        // StructuredFundActivity.
        Intent intent = new Intent(context,StockActivity.class);
        if("INDEX".equals(securityType)){
            intent.setClass(context,IndexActivity.class);
        }
        if("STOCK".equals(securityType)){
            intent.setClass(context,StockActivity.class);
        }
        if("STRUCTURED_FUND".equals(securityType) ||
                "CLOSE_END_FUND".equals(securityType) ||
                "ETF".equals(securityType) ||
                "LOF".equals(securityType) ||
                "TRADING_MONETARY_FUND".equals(securityType)){
            intent.setClass(context,StructuredFundActivity.class);
        }
        return intent;
    }
}
