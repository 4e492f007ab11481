/*
 * Sends the app's account, expert and trading calls through one Retrofit RestAdapter. Each method
 * builds a service proxy for its API interface and calls it synchronously, so results come back
 * directly and errors surface as exceptions. Login, registration and device registration also
 * gather device details from the Android Context (device id, screen size, OS release, push token)
 * and send them with the request. The adapter and Context come in through the constructor and are
 * shared by every call.
 */
package com.daltazo.legion.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.daltazo.legion.core.LegionEncryptor;
import com.daltazo.legion.http.apis.legion.SimulatorPosition;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.http.apis.legion.account.TokenApi;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.http.apis.legion.account.UserApi;
import com.daltazo.legion.http.apis.legion.expert.ExpertApi;
import com.daltazo.legion.http.apis.legion.expert.ExpertDetailResult;
import com.daltazo.legion.http.apis.legion.trade.MyPositionApi;
import com.daltazo.legion.http.apis.legion.trade.TransferApi;
import com.daltazo.legion.http.apis.legion.trade.TransferBankResult;

import java.util.List;

import retrofit.RestAdapter;

public class LegionHttpOutboundGateway {

  public final static String APP_NAME = "legion";

  public final static String APP_VERSION = "1.0.0";

  public final static String PUSH_CHANNEL = "android-getui";

  public final static String LEGION_SERVER = ServerAddress.of("http://api.brokerage.example/legion");

  /**
   * Read by the device-info helpers, so the login and registration calls need it to be set.
   */
  Context context;

  protected RestAdapter restAdapter;

  /**
   * Leaves the adapter and Context unset, so only the two-argument constructor gives a gateway
   * whose calls can run.
   */
  public LegionHttpOutboundGateway() {
  }

  public LegionHttpOutboundGateway(RestAdapter restAdapter, Context context) {
    this.context = context;
    this.restAdapter = restAdapter;
  }

  /**
   * Builds a new proxy from the shared adapter on every call, so callers need no setup of their
   * own.
   */
  public <T> T delegate(Class<T> tClass){
    return restAdapter.create(tClass);
  }

  /**
   * Reads the id from TelephonyManager, which Android guards behind a phone-state permission.
   */
  private String getDeviceId() {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(
        Context.TELEPHONY_SERVICE);
    return tm.getDeviceId();
  }

  /**
   * Reads the "channelId" entry from the default shared preferences and sends an empty string when
   * it was never stored.
   */
  private String getPushToken() {
    SharedPreferences preferences =
        PreferenceManager.getDefaultSharedPreferences(this.context);
    return preferences.getString("channelId", "");
  }

  /**
   * Joins the width and height with the literal "icon_x", so a 1080 by 1920 display gives
   * "1080icon_x1920".
   */
  private String getDeviceScreen() {

    WindowManager wm = (WindowManager) context.getSystemService(
        Context.WINDOW_SERVICE);
    Display screen = wm.getDefaultDisplay();
    StringBuilder screenInfo =
        new StringBuilder().append(screen.getWidth()).append("icon_x").append(
            screen.getHeight());
    return screenInfo.toString();
  }

  /**
   * The password is sent only as its LegionEncryptor.md5 value, and imei, sim, installChannel and
   * ip are always sent empty.
   */
  public TokenResult login(String userName, String userPwd) {

    String appName = APP_NAME;
    String appVer = APP_VERSION;
    String deviceId = getDeviceId();
    String deviceType = Build.DEVICE;
    String deviceScreen = getDeviceScreen();
    String osType = "Android";
    String osVer = android.os.Build.VERSION.RELEASE;
    String pushToken = getPushToken();
    String pushChannel = PUSH_CHANNEL;
    String imei = "";
    String sim = "";
    String installChannel = "";
    String ip = "";

    // Same as delegate(TokenApi.class), just written out.
    TokenApi apis = restAdapter.create(TokenApi.class);
    return apis.login(userName, LegionEncryptor.md5(userPwd), appName, appVer,
        deviceId, deviceType, deviceScreen, osType, osVer, pushToken,
        pushChannel, imei, sim, installChannel, ip);
  }

  public TokenResult register(String userNo, String userPwd, String mobileCode,
      String nickName, String referee, String portrait) {
    String appName = APP_NAME;
    String appVer = APP_VERSION;
    String deviceId = getDeviceId();
    String deviceType = Build.DEVICE;
    String deviceScreen = getDeviceScreen();
    String osType = "Android";
    String osVer = android.os.Build.VERSION.RELEASE;
    String pushToken = getPushToken();
    String pushChannel = PUSH_CHANNEL;
    String imei = "";
    String sim = "";
    String installChannel = "";
    String ip = "";

    UserApi apis = delegate(UserApi.class);
    return apis.register(userNo, LegionEncryptor.md5(userPwd), mobileCode,
        nickName, referee, portrait, appName, appVer, deviceId, deviceType,
        deviceScreen, osType, osVer, pushToken, pushChannel, imei, sim,
        installChannel, ip);
  }

  /**
   * Registers the device without user credentials. The device id fills both the first argument and
   * the device-id argument.
   */
  public TokenResult deviceRegister(){
    String appName = APP_NAME;
    String appVer = APP_VERSION;
    String deviceId = getDeviceId();
    String deviceType = Build.DEVICE;
    String deviceScreen = getDeviceScreen();
    String osType = "Android";
    String osVer = android.os.Build.VERSION.RELEASE;
    String pushToken = getPushToken();
    String pushChannel = PUSH_CHANNEL;
    String imei = "";
    String sim = "";
    String installChannel = "";
    String ip = "";

    UserApi apis = delegate(UserApi.class);
    return apis.deviceRegister(deviceId, appName, appVer, deviceId, deviceType,
        deviceScreen, osType, osVer, pushToken, pushChannel,
        imei, sim, installChannel, ip);
  }

  /**
   * Takes no arguments, so the server decides which user to return, presumably from the token
   * header the request interceptor adds.
   */
  public TokenResult getCurrentUser(){
    UserApi apis = delegate(UserApi.class);
    return apis.get();
  }

  /**
   * The second argument is always the literal "p".
   */
  public ExpertDetailResult queryExpert(String expertId) {
    ExpertApi expertApi = delegate(ExpertApi.class);
    return expertApi.get(expertId, "p");
  }

  public SimulatorPosition securityAccountInfo(int expertId) {
    return delegate(MyPositionApi.class).simulatorAsset(expertId);
  }

  /**
   * Gives back only the securities list from the position result and drops the rest of the
   * response.
   */
  public List<SimulatorResult.Security> realPosition(int expertId) {
    SimulatorResult result = delegate(MyPositionApi.class).positionSecurity(expertId);
    return result.getSecurities();
  }

  public List<TransferBankResult> loadTransferBanks(int expertid){
    TransferApi api = delegate(TransferApi.class);
    return api.listBanks(expertid);
  }

}
