/*
 * Holds exchange codes and minimum lot sizes for repo orders, and derives from them whether a
 * price is allowed, the minimum investment, and display text for the largest lendable amount.
 * Exchange matching is case-sensitive: only "sh" and "sz" are recognised.
 */
package com.daltazo.legion.ui.trade.brokermenu.repo;

public class RepoUtils {

  public static final String REPO_EXCHANGE_SH = "sh";
  public static final String REPO_EXCHANGE_SZ = "sz";
  public static final double INVEST_RATE_ADD_ONE = 0.001;

  public static final int REPO_SH_MIN_PRICE = 100000;
  public static final int REPO_SZ_MIN_PRICE = 1000;

  public static Boolean isRepoExchangeSh(String exchange){
    return exchange.equals(REPO_EXCHANGE_SH);
  }

  public static Boolean isRepoExchangeSz(String exchange){
    return exchange.equals(REPO_EXCHANGE_SZ);
  }

  /**
   * A price is legal when it is an exact multiple of its exchange's minimum. For sh, 200000 passes
   * and 150000 fails. 0 passes for either exchange, and an unrecognised exchange always fails.
   */
  public static Boolean isPriceLegal(String exchange,int price){
    if(isRepoExchangeSh(exchange)){
      return (price % REPO_SH_MIN_PRICE == 0);
    }
    if(isRepoExchangeSz(exchange)){
      return (price % REPO_SZ_MIN_PRICE == 0);
    }
    return false;
  }

  public static int getMinInvestMoney(String exchange){
    if(isRepoExchangeSh(exchange)){
      return REPO_SH_MIN_PRICE;
    }
    if(isRepoExchangeSz(exchange)){
      return REPO_SZ_MIN_PRICE;
    }
    return 0;
  }

  /**
   * Rounds cash down to a whole number of lots, then writes the ten-thousands part followed by "万"
   * and the remainder. For example, 123456 on sz becomes 123000 and then "12万3000", while on sh it
   * becomes 100000 and then "10万". The exchange must be sh or sz, because otherwise the divisor is
   * 0 and the division throws ArithmeticException.
   */
  public static String getLendAvailableText(int cashAvailable, String exchange){
    String lendAvailableString = "";
    int minInvestMoney = getMinInvestMoney(exchange);
    int lendAvailable = cashAvailable / minInvestMoney * minInvestMoney;
    int tenthousands = lendAvailable / 10000;
    if(tenthousands != 0){
      lendAvailableString += tenthousands + "";
      lendAvailableString += "万";
    }

    int thousands = lendAvailable % 10000;
    if(thousands != 0){
      lendAvailableString += thousands;
    }

    // When both parts are zero, for example cash below one lot, the result is "0" rather than an
    // empty string.
    if(lendAvailableString.equals("")){
      lendAvailableString = "0";
    }
    return lendAvailableString;
  }

}
