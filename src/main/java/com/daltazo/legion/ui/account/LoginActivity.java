/*
 * Signs a user in with phone number and password. While typing, the phone field is spaced as 3-4-4
 * digits, and the login button is enabled only while the agreement box is checked. Login first
 * runs field validation. On success it sends the number with spaces stripped and the password
 * through the gateway, stores the returned token in AccountDataProvider, queries gift records and
 * then opens MainActivity. A progress overlay stays up for the login request. Other taps open the
 * find-password, register and agreement screens, and the back key opens an exit dialog instead.
 */
package com.daltazo.legion.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.apis.legion.account.TokenResult;
import com.daltazo.legion.apis.legion.wallet.WalletGiftMoneyIncomeResult;
import com.daltazo.legion.apis.legion.wallet.WalletHttpOutboundGateway;
import com.daltazo.legion.core.TextWatcherAdapter;
import com.daltazo.legion.data.AccountDataProvider;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.MainActivity;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.common.LegionProgress;
import com.daltazo.legion.util.SafeAsyncTask;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.mobsandgeeks.saripaar.annotation.TextRule;

import java.util.List;

import javax.inject.Inject;

public class LoginActivity extends LegionActivity {

  @Password(order = 3, messageResId = R.string.validate_password_null) @InjectView(R.id.et_password) EditText mEtPassword;
  /**
   * Rules run in their order value: required, then a minimum length of 13, then the password rule.
   * 13 counts the two inserted spaces: 3 + 1 + 4 + 1 + 4 characters.
   */
  @Required(order = 1, messageResId = R.string.validate_phone_no_null)
  @TextRule(order = 2, minLength = 13, messageResId = R.string.validate_phone_no_length) @InjectView(R.id.et_phoneNo) EditText mEtPhoneNo;
  @InjectView(R.id.slv_parent) ScrollView slvParent;
  @InjectView(R.id.btn_login) Button btnLogin;
  @InjectView(R.id.tv_argment) TextView tvArgment;

  @Inject AccountDataProvider accountDataProvider;
  @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;
  @Inject WalletHttpOutboundGateway walletHttpOutboundGateway;
  @Inject MainTabbarIndicator mainTabbarIndicator;

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hidebar();
    setContentView(R.layout.activity_login);

    setTitle(R.string.title_login);

    // The label text is an HTML string resource, rendered into styled text by Html.fromHtml.
    tvArgment.setText(Html.fromHtml(getString(R.string.label_login_argment)));

    // Formats the phone number as "xxx xxxx xxxx" while typing
    mEtPhoneNo.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        super.onTextChanged(s, start, before, count);
        // Inserting into the Editable fires onTextChanged again; the charAt != ' ' checks stop the
        // recursion once the space is in place. Example: typing "1381" gives length 4 with '1' at
        // index 3, so it becomes "138 1". Later "138 12345" has '5' at index 8, so it becomes "138
        // 1234 5".
        if (s.length() > 3 && s.charAt(3) != ' ') {
          mEtPhoneNo.getText().insert(3, " ");
        }
        if (s.length() > 8
            && s.charAt(8) != ' ') {
          mEtPhoneNo.getText().insert(8, " ");
        }
      }
    });
  }

  @OnClick(R.id.ll_label_find_password) public void goToFindPasswordPage(){
    startActivity(new Intent(this, FindPasswordActivity.class));
  }

  /**
   * 注册
   */
  @OnClick(R.id.ll_label_register) public void register() {
    startActivity(new Intent(this, RegisterActivity.class));
  }

  /**
   * 登录
   */
  @OnClick(R.id.btn_login) public void login() {
    // login only starts validation; the request itself is sent from onValidationSucceeded.
    validate();
  }

  @Override public void onValidationSucceeded() {
    LegionProgress.show(getSupportFragmentManager(), R.string.progress_login);
    // The Editables are read here and turned into strings inside call().
    final Editable phone = mEtPhoneNo.getText();
    final Editable password = mEtPassword.getText();
    new SafeAsyncTask<TokenResult>() {
      @Override public TokenResult call() throws Exception {
        // replaceAll removes the formatter's spaces, so the gateway gets bare digits.
        return legionHttpOutboundGateway.login(phone.toString().replaceAll(" ", ""), password.toString());
      }

      @Override protected void onSuccess(final TokenResult tokenResult) throws Exception {
        super.onSuccess(tokenResult);
        // The token is stored before toHome begins the follow-up wallet request.
        accountDataProvider.update(tokenResult);
        toHome();
      }

      @Override protected void onException(final Exception e) throws RuntimeException {
        // Only the message is toasted here; onFinally still hides the progress overlay.
        toast(e.getMessage());
      }

      @Override protected void onFinally() throws RuntimeException {
        super.onFinally();
        // Runs after both success and failure, so the overlay never stays up.
        LegionProgress.hide(getSupportFragmentManager());
      }
    }.execute();
  }


  /**
   * 跳转到主页
   */
  private void toHome(){
    // MainActivity is started only from this task's onSuccess, after the gift query returns.
    new SessionIllegalAsyncTask<List<WalletGiftMoneyIncomeResult>>() {
      @Override public List<WalletGiftMoneyIncomeResult> call() throws Exception {
        return walletHttpOutboundGateway.queryGift();
      }

      @Override protected void onSuccess(final List<WalletGiftMoneyIncomeResult> walletGiftMoneyIncomeResults) throws Exception {
        super.onSuccess(walletGiftMoneyIncomeResults);
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        // Only the first gift record's money is passed, as the "luckMoneyAmount" extra; an empty
        // list adds no extra.
        if (!walletGiftMoneyIncomeResults.isEmpty())
          intent.putExtra("luckMoneyAmount", walletGiftMoneyIncomeResults.get(0).getMoney());
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it finished and receives this intent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
      }
    }.execute();
  }

  @OnCheckedChanged(R.id.cb_argument) public void checkChange(CompoundButton buttonView, boolean isChecked){
    // The login button is enabled exactly while the agreement box is checked.
    if(isChecked)
      btnLogin.setEnabled(true);
    else
      btnLogin.setEnabled(false);
  }

  @OnFocusChange(R.id.et_phoneNo) public void pwdFocus(View view, boolean isfocus){
    // Runs on every focus change of the phone field, gained or lost. After a 300 ms delay the
    // handled message scrolls the parent down by 300 pixels.
    Handler handler = new Handler() {
      @Override public void handleMessage(Message msg) {
        slvParent.smoothScrollBy(0, 300);
      }
    };
    handler.sendMessageDelayed(new Message(), 300);
  }

  @OnClick(R.id.tv_argment) public void openArgment(){
    startActivity(new Intent(this, LoginArgumentActivity.class));
  }

  @Override protected void onBackKey() {
    // The back key opens this exit dialog in place of closing the screen. Confirm calls
    // mainTabbarIndicator.exitSystem and then dismisses the dialog; cancel only dismisses it.
    DialogFragment dialogFragment = new DialogFragment() {
      @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_exit_system, null);
        inflate.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            mainTabbarIndicator.exitSystem();
            dismiss();
          }
        });
        inflate.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            dismiss();
          }
        });
        return inflate;
      }
    };
    dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    // Non-cancelable, so back presses and outside touches cannot close it; only its two buttons
    // can.
    dialogFragment.setCancelable(false);
    dialogFragment.show(getSupportFragmentManager(), "exitAlert");
  }
}
