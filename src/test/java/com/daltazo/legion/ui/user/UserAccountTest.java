/*
 * Tries registration, log-in, log-out, visitor mode and password change by building the real
 * screens with Robolectric against the stub server. Each test takes a fresh phone number from
 * newPhone, and may register it straight over HTTP with registerOnServer and authCode to skip the
 * screens it does not exercise. An activity's start of another screen is only recorded as an
 * intent, so started waits for it, checks its class and hands it back to be built. Asynchronous
 * work is waited out by loops of at most 40 Screens.settle calls in started, awaitTag and
 * awaitToast, whose assertions fail if nothing arrives in time.
 */
package com.daltazo.legion.ui.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionEncryptor;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.support.Screens;
import com.daltazo.legion.support.StubServer;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.mine.MyHomeFragment;
import com.github.johnpersano.supertoasts.SuperToast;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs of ui/user, tried through the screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    /**
     * Counter added to the time in newPhone, so numbers made within the same microsecond still
     * differ.
     */
    private static int phones;

    @Before
    public void setUp() throws Exception {
        // The helpers below build every address from the legion.server property, so the server
        // must answer before the first request.
        StubServer.ensureStarted();
        // LegionHttpOutboundGateway sends the device id, which needs this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void registerANewPhoneWithPortraitLandsLoggedInOnHome() throws Exception {
        String phone = newPhone();
        RegisterActivity first = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The agreement link starts UserProtocolActivity; its WebView's last loaded address is cut
        // down to a path by dropping the legion.server prefix and fetched with GET, which must
        // give 200.
        click(first.findViewById(R.id.tv_argment));
        UserProtocolActivity agreement = Robolectric.buildActivity(UserProtocolActivity.class,
                started(first, UserProtocolActivity.class)).setup().get();
        String page = shadowOf((WebView) agreement.findViewById(R.id.wv_webView)).getLastLoadedUrl();
        assertEquals(200, status("GET", page.substring(System.getProperty("legion.server").length()), null));
        // The field takes the spaced form such as "135 1234 5678"; authCode strips the spaces
        // before asking the server.
        first.etPhoneNo.setText(phone);
        click(first.btnGetCheckcode);
        // Sending the code is asynchronous; awaitTag waits until the screen tags the button TRUE,
        // so authCode finds a recorded message.
        awaitTag(first.btnGetCheckcode);
        first.etCheckcode.setText(authCode(phone));
        click(first.btnRegister);

        // RegisterActivity2 is built from the intent the first screen started, so the extras it
        // was given pass on to it.
        RegisterActivity2 second = Robolectric.buildActivity(RegisterActivity2.class, started(first, RegisterActivity2.class))
                .setup().get();
        File picture = File.createTempFile("portrait", ".png");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        // Calls uploadFile directly instead of going through an image picker; the upload is
        // asynchronous and ends when ivPortrait gets a content description holding the returned
        // address.
        second.uploadFile(Uri.fromFile(picture));
        // Polls at most 40 times; if no address arrives, the description stays empty and the
        // assertion below fails.
        for (int i = 0; i < 40 && second.ivPortrait.getContentDescription().length() == 0; i++) {
            Screens.settle();
        }
        String portrait = second.ivPortrait.getContentDescription().toString();
        // The returned portrait address must lie under the server's /upload/portrait/ path.
        assertTrue(portrait, portrait.startsWith(System.getProperty("legion.server") + "/upload/portrait/"));
        // substring(9) of the spaced number is its last four digits: "135 1234 5678" gives "5678".
        second.etName.setText("新人" + phone.substring(9));
        second.etPassword.setText("secret1");
        click(second.findViewById(R.id.btn_register));

        // A successful registration starts MainActivity; by then the provider must report a login
        // and hold the uploaded portrait address.
        Intent home = started(second, MainActivity.class);
        assertTrue(second.accountDataProvider.isLogin());
        assertEquals(portrait, second.accountDataProvider.getPortrait());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        Screens.settle();
        // The home screen must not start another screen on top of itself.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The new-user gift of the stand-in is offered on the home screen.
        AlertDialog gift = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gift.isShowing());
    }

    @Test
    public void registerWithAWrongCodeShowsTheServerText() throws Exception {
        String phone = newPhone();
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        screen.etPhoneNo.setText(phone);
        // Pressing register before asking for a code is refused with a toast.
        click(screen.btnRegister);
        assertEquals("请先获取验证码", toast(screen));
        click(screen.btnGetCheckcode);
        awaitTag(screen.btnGetCheckcode);
        String code = authCode(phone);
        // Picks a code that always differs from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        screen.etCheckcode.setText(code.equals("000000") ? "111111" : "000000");
        click(screen.btnRegister);
        // awaitToast skips the earlier toast text, so it returns only once the server's reply has
        // replaced it.
        assertEquals("验证码错误", awaitToast(screen, "请先获取验证码"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void registerRefusesAShortPasswordBeforeSending() throws Exception {
        // The screen is built straight from these extras; the test expects it to stop at the
        // password check, with no toast and no next screen.
        Intent intent = new Intent().putExtra("phoneNo", "13500000000").putExtra("authCode", "123456");
        RegisterActivity2 screen = Robolectric.buildActivity(RegisterActivity2.class, intent).setup().get();
        screen.etName.setText("短密码");
        // Five characters, which the screen rejects with an error on the password field.
        screen.etPassword.setText("12345");
        click(screen.findViewById(R.id.btn_register));
        Screens.settle();
        assertEquals("密码至少六位", screen.etPassword.getError().toString());
        assertNull(toast(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void visitorLooksAroundFromTheLoginScreen() throws Exception {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(screen.findViewById(R.id.tv_have_a_look));
        started(screen, MainActivity.class);
        // The visitor flag is set while the login flag stays false; both are read from the
        // provider the screen holds.
        assertTrue(screen.accountDataProvider.isVisitor());
        assertFalse(screen.accountDataProvider.isLogin());
    }

    @Test
    public void logOutFromTheMinePageAndLogInAgain() throws Exception {
        String phone = newPhone();
        // Registers over HTTP and stores the token, so the test starts already logged in without
        // the register screens.
        TokenResult user = registerOnServer(phone, "pass123");
        accounts().loginSuccess(user);
        MyHomeFragment mine = new MyHomeFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Hosts MyHomeFragment in a bare FragmentActivity, the way SimulatorUser.open hosts
        // fragments.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commit();
        Screens.settle();
        click(mine.getView().findViewById(R.id.mi_logout));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The start of LoginActivity is recorded on the host activity, so started checks the host.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started(host, LoginActivity.class))
                .setup().get();
        assertFalse(accounts().isLogin());
        // The stand-in no longer knows the old token.
        assertEquals(401, status("GET", "/legion/user", user.getUserToken()));
        // The login screen's log-in button leads to ActualLoginActivity, the screen with phone and
        // password fields.
        click(login.findViewById(R.id.btn_login));
        ActualLoginActivity screen = logIn(started(login, ActualLoginActivity.class), phone, "pass123");
        started(screen, MainActivity.class);
        assertTrue(screen.accountDataProvider.isLogin());
        // Logging in again gives the user id returned at registration, so it is the same account.
        assertEquals(user.getUserId(), screen.accountDataProvider.getUserId());
    }

    @Test
    public void wrongPasswordShowsTheServerTextAndStaysOnLogin() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "pass123");
        // The password differs from the registered one in its last character only.
        ActualLoginActivity screen = logIn(new Intent(), phone, "pass124");
        assertEquals("手机号或密码错误", awaitToast(screen, null));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A failed log-in keeps the screen open for another try.
        assertFalse(screen.isFinishing());
        assertFalse(screen.accountDataProvider.isLogin());
    }

    @Test
    public void emptyPhoneIsRefusedByTheLoginScreen() throws Exception {
        // The empty number is caught by the screen's own check, shown as a field error from the
        // app's string resource, with no toast and no next screen.
        ActualLoginActivity screen = logIn(new Intent(), "", "pass123");
        assertEquals(screen.getString(R.string.validate_phone_no_null), screen.mEtPhoneNo.getError().toString());
        assertNull(toast(screen));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void changedPasswordIsTheOnlyOneThatLogsIn() throws Exception {
        String phone = newPhone();
        registerOnServer(phone, "old1234");
        // Built without extras; the account is identified by the phone number and a freshly sent
        // code.
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change.etPhoneNo.setText(phone);
        click(change.mBtnGetCheckcode);
        awaitTag(change.mBtnGetCheckcode);
        change.etCheckCode.setText(authCode(phone));
        change.etNewPassword.setText("new5678");
        click(change.findViewById(R.id.btn_modify_password));
        // On success the screen toasts and finishes itself.
        assertEquals("修改成功", awaitToast(change, null));
        assertTrue(change.isFinishing());

        // After the change the old password gets the server's error text, while the new one
        // reaches the home screen.
        ActualLoginActivity old = logIn(new Intent(), phone, "old1234");
        assertEquals("手机号或密码错误", awaitToast(old, null));
        ActualLoginActivity fresh = logIn(new Intent(), phone, "new5678");
        started(fresh, MainActivity.class);
        assertTrue(fresh.accountDataProvider.isLogin());
    }

    /** Types the phone number and password into the login screen and presses log in. */
    private static ActualLoginActivity logIn(Intent intent, String phone, String password) {
        // Each call builds a fresh login screen, so a failed attempt leaves nothing behind for the
        // next.
        ActualLoginActivity screen = Robolectric.buildActivity(ActualLoginActivity.class, intent).setup().get();
        screen.mEtPhoneNo.setText(phone);
        screen.mEtPassword.setText(password);
        // The log-in request is asynchronous; callers wait for its outcome with started or
        // awaitToast.
        click(screen.btnLogin);
        return screen;
    }

    /** The next screen the screen starts (waiting for the app's calls), which must be the given one. */
    private static Intent started(Activity screen, Class<? extends Activity> next) {
        // peekNextStartedActivity does not remove the intent, so the loop settles only while
        // nothing was started; after 40 rounds a null intent makes the assertion below throw
        // NullPointerException.
        for (int i = 0; i < 40 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
            Screens.settle();
        }
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Reads and writes the application's default shared preferences, where loginSuccess stores the
     * token.
     */
    private static AccountDataProvider accounts() {
        return new AccountDataProvider(android.preference.PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()));
    }

    /**
     * Clicks as a user would: ButterKnife ignores a click until the main looper has run after the
     * last one.
     */
    private static void click(View view) {
        // Running every task queued on the main looper lets ButterKnife accept the next click.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen marks its button: the auth code was sent. */
    private static void awaitTag(View button) {
        // The tag stays null until the code has been sent; a tag of any value other than TRUE
        // fails the assertion.
        for (int i = 0; i < 40 && button.getTag() == null; i++) {
            Screens.settle();
        }
        assertTrue(Boolean.TRUE.equals(button.getTag()));
    }

    /** Waits for a toast other than the one shown before, and gives its text. */
    private static String awaitToast(LegionActivity screen, String before) throws Exception {
        // Stops at the first toast whose text differs from before, or after 40 settles, in which
        // case the caller's assertion sees the old text or null.
        for (int i = 0; i < 40 && (toast(screen) == null || toast(screen).equals(before)); i++) {
            Screens.settle();
        }
        return toast(screen);
    }

    /** The text of the last toast the screen showed, or null. */
    private static String toast(LegionActivity screen) throws Exception {
        // Reads LegionActivity's private field "toast" by reflection; renaming that field makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = LegionActivity.class.getDeclaredField("toast");
        field.setAccessible(true);
        SuperToast toast = (SuperToast) field.get(screen);
        return toast == null ? null : toast.getText().toString();
    }

    /** A fresh number, as the screens show it: "135 1234 5678". */
    private static String newPhone() {
        // "135" and eight digits from the microseconds plus the counter, modulo 100000000:
        // 98765432109 µs with counter 0 gives 65432109, so "13565432109".
        String digits = "135" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        // Splits the eleven digits 3-4-4, giving "135 6543 2109" for the example above.
        return digits.substring(0, 3) + " " + digits.substring(3, 7) + " " + digits.substring(7);
    }

    /** Registers the phone on the stand-in directly, with the password as the app sends it. */
    private static TokenResult registerOnServer(String phone, String password) throws Exception {
        // The server takes the number without spaces.
        String phoneNo = phone.replace(" ", "");
        // The first POST with the number alone asks for a code, just as the register screen does.
        http("POST", "/legion/user", "phoneNo=" + phoneNo, null);
        // The password is sent as LegionEncryptor.md5 of the plain text, the form the javadoc
        // above names, so a later log-in through the screens with the plain password matches. The
        // user name holds non-ASCII text and is therefore URL-encoded; it ends with the digits
        // from index 5 of the bare number.
        String json = http("POST", "/legion/user", "phoneNo=" + phoneNo + "&authCode=" + authCode(phone)
                + "&password=" + LegionEncryptor.md5(password) + "&userName="
                + URLEncoder.encode("用户" + phoneNo.substring(5), "UTF-8"), null);
        return new Gson().fromJson(json, TokenResult.class);
    }

    private static String authCode(String phone) throws Exception {
        // Takes the first message in the array the server recorded for the bare number; an empty
        // array makes get(0) throw.
        String json = http("GET", "/stub/sms?phoneNo=" + phone.replace(" ", ""), null, null);
        return JsonParser.parseString(json).getAsJsonArray().get(0).getAsJsonObject().get("authCode").getAsString();
    }

    /**
     * Reads only the status code and never the body.
     */
    private static int status(String method, String path, String token) throws Exception {
        HttpURLConnection c = connect(method, path, null, token);
        return c.getResponseCode();
    }

    private static String http(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = connect(method, path, form, token);
        // For status 400 and above the body is on the error stream; getInputStream would throw
        // IOException instead.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        return body.toString("UTF-8");
    }

    /**
     * The token, when given, goes in the X-DXS-TOKEN header; the form, when given, is written as
     * the request body in UTF-8.
     */
    private static HttpURLConnection connect(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("legion.server") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("X-DXS-TOKEN", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            OutputStream out = c.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        return c;
    }
}
