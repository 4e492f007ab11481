/*
 * Wraps one Retrofit RestAdapter and turns each server operation of the trading app into a plain
 * Java call: login and registration, password changes, expert portfolio listings, favourites, real
 * and simulated orders, bank transfers, fills, messages, contests and banners. Every method builds
 * a fresh API proxy with restAdapter.create and passes its arguments through, sometimes reshaping
 * them first. Passwords are hashed with Strings.md5 before they are sent, and order requests are
 * flattened into comma-separated fields joined by "|". Only login and register read the Context,
 * which they use to collect device details. Nothing here catches exceptions, so any failure of a
 * remote call reaches the caller unchanged.
 */
package com.daltazo.legion;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.daltazo.legion.apis.legion.SimulatorApi;
import com.daltazo.legion.apis.legion.SimulatorPosition;
import com.daltazo.legion.apis.legion.SimulatorResult;
import com.daltazo.legion.apis.legion.account.MessageUnReadResult;
import com.daltazo.legion.apis.legion.account.PasswordApi;
import com.daltazo.legion.apis.legion.account.TokenApi;
import com.daltazo.legion.apis.legion.account.TokenResult;
import com.daltazo.legion.apis.legion.account.UserApi;
import com.daltazo.legion.apis.legion.account.UserMessageApi;
import com.daltazo.legion.apis.legion.ad.AdBannerApi;
import com.daltazo.legion.apis.legion.ad.BannerResult;
import com.daltazo.legion.apis.legion.contest.ContestApi;
import com.daltazo.legion.apis.legion.contest.ContestResult;
import com.daltazo.legion.apis.legion.favourite.SecurityFavouriteApi;
import com.daltazo.legion.apis.legion.favourite.StockFavouriteResult;
import com.daltazo.legion.apis.legion.portfolio.ExperDetailResult;
import com.daltazo.legion.apis.legion.portfolio.ExpertApi;
import com.daltazo.legion.apis.legion.portfolio.ExpertResult;
import com.daltazo.legion.apis.legion.portfolio.ExpertSubscribe;
import com.daltazo.legion.apis.legion.portfolio.ExpertSubscribeMessage;
import com.daltazo.legion.apis.legion.portfolio.ExpertSubscribeMessageResult;
import com.daltazo.legion.apis.legion.portfolio.PortfolioArticleApi;
import com.daltazo.legion.apis.legion.portfolio.PortfolioArticleResult;
import com.daltazo.legion.apis.legion.portfolio.PortfolioFavouriteApi;
import com.daltazo.legion.apis.legion.portfolio.PortfolioFavouriteResult;
import com.daltazo.legion.apis.legion.portfolio.PortfolioIndexApi;
import com.daltazo.legion.apis.legion.portfolio.PortfolioIndexModel;
import com.daltazo.legion.apis.legion.portfolio.PortfolioPositionHistoryApi;
import com.daltazo.legion.apis.legion.portfolio.PortfolioPositionHistoryResult;
import com.daltazo.legion.apis.legion.trade.BankBalanceRequestApi;
import com.daltazo.legion.apis.legion.trade.CancelPlacementApi;
import com.daltazo.legion.apis.legion.trade.CancelablePlacementApi;
import com.daltazo.legion.apis.legion.trade.FillHistoryQueryResult;
import com.daltazo.legion.apis.legion.trade.FillQueryApi;
import com.daltazo.legion.apis.legion.trade.FillQueryResult;
import com.daltazo.legion.apis.legion.trade.MyPositionApi;
import com.daltazo.legion.apis.legion.trade.MyPositionModel;
import com.daltazo.legion.apis.legion.trade.Placement;
import com.daltazo.legion.apis.legion.trade.PlacementQueryResult;
import com.daltazo.legion.apis.legion.trade.PlacementRequest;
import com.daltazo.legion.apis.legion.trade.PositionPlacementApi;
import com.daltazo.legion.apis.legion.trade.SecurityAccountInfoApi;
import com.daltazo.legion.apis.legion.trade.SecurityAccountInfoModel;
import com.daltazo.legion.apis.legion.trade.TradeBindApi;
import com.daltazo.legion.apis.legion.trade.TransferApi;
import com.daltazo.legion.apis.legion.trade.TransferHistory;
import com.daltazo.legion.apis.legion.trade.TransferQueryApi;
import com.daltazo.legion.ui.trade.real.PriceTypeUtil;
import com.daltazo.legion.util.Strings;

import java.util.Collections;
import java.util.List;

import retrofit.RestAdapter;

public class LegionHttpOutboundGateway {

    /**
     * APP_NAME, APP_VERSION and PUSH_CHANNEL are sent as fixed values with every login and
     * registration, so the server sees the same app identity and push channel from every device.
     */
    public static final String APP_NAME = "legion";
    public static final String APP_VERSION = "1.0.0";
    public static final String PUSH_CHANNEL = "android-getui";
    public static final String LEGION_SERVER = "https://api.stockapp.example/legion";

    /**
     * Only the device helpers read this, so only login and register need a non-null Context.
     */
    Context context;

    /**
     * Every method dereferences this field, so an instance can make calls only after the
     * two-argument constructor has set it.
     */
    protected RestAdapter restAdapter;

    /**
     * Leaves restAdapter and context null, so any API method called on an instance built this way
     * throws NullPointerException.
     */
    public LegionHttpOutboundGateway() {

    }

    public LegionHttpOutboundGateway(RestAdapter restAdapter,Context context) {
        this.context = context;
        this.restAdapter = restAdapter;
    }


    /**
     * Gathers a device fingerprint and sends it with the name and an MD5 hash of the password, so
     * the clear password is never passed to the API; the server's TokenResult is returned as is.
     */
    public TokenResult login(String loginName, String loginPwd) {

        String appName = APP_NAME;
        String appVer = APP_VERSION;
        String deviceId = getDeviceId();
        String deviceType = android.os.Build.DEVICE;
        String deviceScreen = getDeviceScreen();
        String osType = "Android";
        String osVer = android.os.Build.VERSION.RELEASE;
        String pushToken = getPushToken();
        String pushChannel = PUSH_CHANNEL;
        // Hardware ids, app channel and IP are not collected on the client and are always sent as
        // empty strings.
        String hardwareId = "";
        String subHardwareId = "";
        String appChannel = "";
        String ip = "";

        TokenApi tokenApi = restAdapter.create(TokenApi.class);
        TokenResult token = tokenApi.login(loginName, Strings.md5(loginPwd), appName, appVer, deviceId, deviceType, deviceScreen, osType, osVer, pushToken, pushChannel, hardwareId, subHardwareId, appChannel, ip);
        return token;
    }

    /**
     * TelephonyManager.getDeviceId needs the phone-state permission and can return null on devices
     * without telephony, in which case login and register send a null id.
     */
    private String getDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getDeviceId();
    }

    /**
     * Reads the push id saved under "channelId"; before anything has been stored this yields an
     * empty string, so login still goes ahead without a push token.
     */
    private String getPushToken() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getString("channelId", "");
    }

    /**
     * Pixel size of the default display in its current rotation, formatted as width then height,
     * e.g. 1080 and 1920 give "1080x1920".
     */
    private String getDeviceScreen() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth() + "x" + display.getHeight();
    }

    public void loginOut() {
        restAdapter.create(TokenApi.class).loginOut();
    }

    public void registerSendCheckCode(String loginName) {
        restAdapter.create(UserApi.class).registerSendAuthCode(loginName);
    }

    /**
     * Sends the same device fingerprint as login, plus the SMS check code and display name, and
     * hashes the password the same way, so an account registered here can later log in through
     * login.
     */
    public TokenResult register(String phoneNo, String password, String checkCode, String name) {
        RestAdapter adapter = restAdapter;
        String appName = APP_NAME;
        String appVer = APP_VERSION;
        String deviceId = getDeviceId();
        String deviceType = Build.DEVICE;
        String deviceScreen = getDeviceScreen();
        String osType = "Android";
        String osVer = Build.VERSION.RELEASE;
        String pushToken = getPushToken();
        String pushChannel = PUSH_CHANNEL;
        String hardwareId = "";
        String subHardwareId = "";
        String appChannel = "";
        String ip = "";

        UserApi userApi = adapter.create(UserApi.class);
        return userApi.register(phoneNo, Strings.md5(password), checkCode, name, appName, appVer, deviceId, deviceType, deviceScreen, osType, osVer, pushToken, pushChannel, hardwareId, subHardwareId, appChannel, ip);

    }

    /**
     * Always returns true; a failed update shows up only as an exception from putUser.
     */
    public Boolean modifyAccount(String portrait, String nikeName, String description){
        restAdapter.create(UserApi.class).putUser(portrait, nikeName, description);
        return true;
    }

    public void modifyPasswordSendCheckCode(String userName) {
        PasswordApi passwordApi = restAdapter.create(PasswordApi.class);
        passwordApi.sendCheckCode(userName);
    }

    /**
     * The API takes the auth code before the hashed password, which is the reverse of this
     * method's parameter order.
     */
    public void modifyPassword(String loginName, String newPassword, String authCode) {
        PasswordApi passwordApi = restAdapter.create(PasswordApi.class);
        String password = Strings.md5(newPassword);
        passwordApi.modifyPassword(loginName, authCode, password);
    }

    public List<ExpertResult> queryPortfolioList() {
        ExpertApi portfolioApi = restAdapter.create(ExpertApi.class);
        return portfolioApi.list("top");
    }

    /**
     * Lists experts of type "dongwu" with an empty order; flag goes into the same third slot that
     * queryTradeTopByType fills with a page number.
     */
    public List<ExpertResult> queryDongwuList(int flag) {
        ExpertApi api = restAdapter.create(ExpertApi.class);
        return api.listByType("dongwu", "", flag);
    }

    /**
     * Leaves the type empty and lets the order string and page choose the listing.
     */
    public List<ExpertResult> queryTradeTopByType(String order,int page) {
        ExpertApi api = restAdapter.create(ExpertApi.class);
        return api.listByType("", order, page);

    }

    public PortfolioIndexModel queryPortfolioReturn(String portfolioId) {
        PortfolioIndexApi returnApi = restAdapter.create(PortfolioIndexApi.class);
        return returnApi.get_index(portfolioId);
    }

    /**
     * Calls the same endpoint as queryPortfolioDetail, so both return the same data for a given
     * id.
     */
    public ExperDetailResult queryPortfolioOneList(String portfolioId) {
        ExpertApi portfolioApi = restAdapter.create(ExpertApi.class);
        return portfolioApi.get_portfolioDetail(portfolioId);
    }

    public ExperDetailResult queryPortfolioDetail(String portfolioId) {
        ExpertApi portfolioApi = restAdapter.create(ExpertApi.class);
        return portfolioApi.get_portfolioDetail(portfolioId);
    }

    public SecurityAccountInfoModel securityAccountInfo() {
        SecurityAccountInfoApi infoApi = restAdapter.create(SecurityAccountInfoApi.class);
        return infoApi.securityAccountInfo();
    }

    public void bind(String securityAccountNo, String tradePassword, String broker) {
        TradeBindApi api= restAdapter.create(TradeBindApi.class);
        api.bind(securityAccountNo, tradePassword, broker);
    }

    public List<PortfolioPositionHistoryResult> queryPortfolioHistory(String portfolioId) {
        PortfolioPositionHistoryApi api= restAdapter.create(PortfolioPositionHistoryApi.class);
        return api.get_list(portfolioId);
    }

    /**
     * Always returns true; if the follow request fails the exception propagates instead.
     */
    public boolean follow(String protfolioId) {
        ExpertSubscribe expertSubscribe= restAdapter.create(ExpertSubscribe.class);
        expertSubscribe.post_follow(protfolioId);
        return true;
    }

    /**
     * Sends one order as a single "symbol,exchange,quantity,price" string with side BUY and mode
     * SINGLE; the fourth argument is empty for single orders, and the server's reply string is
     * returned.
     */
    public String buyStockPlacement(PlacementRequest placementRequest, String priceType) {
        String requestString = getOneRequestString(placementRequest);
        return restAdapter.create(Placement.class).placement(requestString,"BUY","SINGLE","", priceType);
    }

    /**
     * Same encoding as the single buy, with side SELL.
     */
    public String sellStockPlacement(PlacementRequest placementRequest, String priceType) {
        String requestString = getOneRequestString(placementRequest);
        return restAdapter.create(Placement.class).placement(requestString,"SELL","SINGLE","", priceType);
    }

    /**
     * Places each request as its own SINGLE buy rather than one MULTI call, choosing the price
     * type per item from its exchange through PriceTypeUtil.getPriceType(0, exchange). The
     * per-order replies are discarded and "success" is returned once every call has returned; if
     * one call throws, the orders placed before it stay placed and the rest are never sent.
     */
    public String buyStockPlacement(List<PlacementRequest> placementRequests,String symbol) {
        for (PlacementRequest placementRequest : placementRequests) {
            buyStockPlacement(placementRequest,PriceTypeUtil.getPriceType(0,(placementRequest.getExchange())));
        }
        return "success";
    }

    /**
     * Sends every request in one MULTI call with side SELL, passes containIpo through as the
     * fourth argument and leaves the price type empty.
     */
    public void sellStockPlacement(List<PlacementRequest> placementRequests,String containIpo) {
        StringBuffer requestString = getRequestString(placementRequests);
        restAdapter.create(Placement.class).placement(requestString.toString(),"SELL","MULTI",containIpo,"");
    }

    /**
     * Every encoded request is followed by "|", the last one included, e.g. two requests give
     * "A,X,100,10.5|B,Y,200,8.2|"; an empty list gives an empty string.
     */
    private StringBuffer getRequestString(List<PlacementRequest> placementRequests) {
        StringBuffer resultBuffer = new StringBuffer();
        for (PlacementRequest placementRequest : placementRequests) {
            String oneRequestString = getOneRequestString(placementRequest);
            resultBuffer.append(oneRequestString).append("|");
        }
        return resultBuffer;
    }
    //格式：symbol,exchange,quantity,price
    private String getOneRequestString(PlacementRequest placementRequest) {
        // The fields are joined by string concatenation, so a null symbol or exchange is sent as
        // the text "null"; the field order must match what the placement endpoint parses.
        return placementRequest.getSymbol() + "," + placementRequest.getExchange() +
                "," + placementRequest.getQuantity() + "," + placementRequest.getPrice();
    }

    /**
     * Only the first DEFAULT position model is used; when the server returns none, the raw
     * immutable Collections.EMPTY_LIST is returned in place of its details.
     */
    public List<MyPositionModel.MyPortfolioPositionDetail> queryDefaultPosition() {
        MyPositionApi myPositionApi = restAdapter.create(MyPositionApi.class);
        List<MyPositionModel> myPositionModels = myPositionApi.getPosition("DEFAULT");
        return myPositionModels.isEmpty() ? Collections.EMPTY_LIST: myPositionModels.get(0).getDetails();
    }

    /**
     * Returns every OTHER position model as received, without the unwrapping done for DEFAULT.
     */
    public List<MyPositionModel> queryOtherPosition() {
        MyPositionApi myPositionApi = restAdapter.create(MyPositionApi.class);
        List<MyPositionModel> myPositionModels = myPositionApi.getPosition("OTHER");
        return myPositionModels;
    }

    public List<PlacementQueryResult> queryCancelablePlacement() {
        CancelablePlacementApi cancelablePlacement = restAdapter.create(CancelablePlacementApi.class);
        List<PlacementQueryResult> placementQueryResults = cancelablePlacement.getCancelablePlacement();
        return placementQueryResults;
    }

    public String cancelPlacement(String placementId) {
        CancelPlacementApi cancelPlacement = restAdapter.create(CancelPlacementApi.class);
        return cancelPlacement.cancel(placementId);
    }

    public List<PlacementQueryResult> queryPositionPlacement(String portfolioId, String symbol, String exchange) {
        return restAdapter.create(PositionPlacementApi.class).getPositionPlacement(portfolioId, symbol, exchange);
    }

    public List<PlacementQueryResult> queryPositionPlacementHistory(String start, String end) {
        return restAdapter.create(PositionPlacementApi.class).getPositionPlacementHistory(start, end);
    }

    public void addPortfolioFavourite(String portfolioId) {
        restAdapter.create(PortfolioFavouriteApi.class).add(portfolioId);
    }

    public void addStockFavourite(String symbol) {
        restAdapter.create(SecurityFavouriteApi.class).add(symbol);
    }

    public void deletePortfolioFavourite(String portfolioId) {
        restAdapter.create(PortfolioFavouriteApi.class).delete(portfolioId);
    }

    public void deleteStockFavourite(String symbol) {
        restAdapter.create(SecurityFavouriteApi.class).delete(symbol);
    }

    public List<PortfolioFavouriteResult> queryFavouritePortfolio() {
        return restAdapter.create(PortfolioFavouriteApi.class).getList();
    }

    public List<StockFavouriteResult> queryFavouriteStock() {
        return restAdapter.create(SecurityFavouriteApi.class).stockList();
    }

    /**
     * Unwraps the isFavourite flag from the server result for one symbol.
     */
    public boolean queryFavouriteStock(String symbol) {
        return restAdapter.create(SecurityFavouriteApi.class).isFavouriteBySecurityId(symbol).isFavourite();
    }

    public List<ExpertSubscribeMessageResult> queryFollowMessage(String portfolioId) {
        return restAdapter.create(ExpertSubscribeMessage.class).getFollowMessage(portfolioId);
    }

    /**
     * Simulated orders are identified by security id rather than the symbol and exchange pair, and
     * price and quantity are sent as separate arguments instead of an encoded string.
     */
    public void simulatorBuy(PlacementRequest placementRequest, String priceType) {
        restAdapter.create(SimulatorApi.class).placement(placementRequest.getSecurityId(),"BUY",priceType,placementRequest.getPrice(),placementRequest.getQuantity());
    }

    public void simulatorSell(PlacementRequest placementRequest, String priceType) {
        restAdapter.create(SimulatorApi.class).placement(placementRequest.getSecurityId(),"SELL",priceType,placementRequest.getPrice(),placementRequest.getQuantity());
    }

    public List<TransferHistory> queryTransfer() {
        return restAdapter.create(TransferQueryApi.class).query();
    }

    /**
     * The verification code goes in the third slot for transfers to the bank and in the fourth
     * slot for transfers to the broker, with the unused slot sent as null.
     */
    public String transferToBank(String value, String verification) {
        return restAdapter.create(TransferApi.class).transfer("TRANSFER_TO_BANK",value,verification,null);
    }

    public String transferToBroker(String value, String verification) {
        return restAdapter.create(TransferApi.class).transfer("TRANSFER_TO_BROKER",value,null,verification);
    }

    public String sendBalanceRequest(String verification) {
        return restAdapter.create(BankBalanceRequestApi.class).sendBalanceQueryRequest(verification);
    }

    public List<FillQueryResult> queryFillToday() {
        return restAdapter.create(FillQueryApi.class).queryToday();
    }

    public List<FillHistoryQueryResult> queryFillHistory(String start, String end) {
        return restAdapter.create(FillQueryApi.class).queryHistory(start, end);
    }

    public void modifyPortfolioDescAndPrice(String portfolioId, String desc, String price) {
        restAdapter.create(ExpertApi.class).modifyPortfolioThemeAndPrice(portfolioId, desc, price);
    }

    /**
     * Fixed arguments 0 and 10 mean only that one window of articles is ever fetched.
     */
    public List<PortfolioArticleResult> portfolioArticleList(String portfolioId) {
        return restAdapter.create(PortfolioArticleApi.class).list(portfolioId, 0, 10);
    }

    public PortfolioArticleResult create(String portfolioId, String content) {
        return restAdapter.create(PortfolioArticleApi.class).create(portfolioId, content);
    }

    /**
     * Encodes every request as "securityId,PRICE_TYPE_PLACEMENT_LIMIT,price,quantity|", so the
     * whole batch is sent as limit orders regardless of market. The batchPay result is ignored and
     * an empty string is always returned.
     */
    public String simulatorBatchBuy(List<PlacementRequest> placementRequests) {
        StringBuffer symbolSb=new StringBuffer();
        for (PlacementRequest placementRequest : placementRequests) {
            symbolSb.append(placementRequest.getSecurityId()).append(",").append("PRICE_TYPE_PLACEMENT_LIMIT").append(",").append(placementRequest.getPrice()).append(",").append(placementRequest.getQuantity()).append("|");
        }
        restAdapter.create(SimulatorApi.class).batchPay(symbolSb.toString(),"BUY");
        return "";
    }

    public SimulatorPosition getSimulatorAsset() {
        return restAdapter.create(SimulatorApi.class).simulatorAsset();
    }

    public SimulatorResult getSimulatorPosition() {
        return restAdapter.create(SimulatorApi.class).simulatorPosition();
    }
    public MessageUnReadResult getUnReadMessage(){
        return restAdapter.create(UserMessageApi.class).query();
    }

    public void cancelSimulatorPlacement(String placementId) {
        restAdapter.create(SimulatorApi.class).cancelPlacement(placementId);
    }

    /**
     * Looks up the simulated holding for one symbol.
     */
    public SimulatorResult.Security simulatorPosition(String symbol) {
        return restAdapter.create(SimulatorApi.class).simulatorPositionSecurity(symbol);
    }

    /**
     * Unwraps the list of securities from the full simulator position result.
     */
    public List<SimulatorResult.Security> simulatorPosition() {
        SimulatorResult simulatorResult = restAdapter.create(SimulatorApi.class).simulatorPositionSecurity();
        return simulatorResult.getSecurities();
    }

    public ContestResult queryContest(){
        return restAdapter.create(ContestApi.class).contestQuery();
    }

    public List<BannerResult> loadBanner(){
        return restAdapter.create(AdBannerApi.class).banners();
    }
}
