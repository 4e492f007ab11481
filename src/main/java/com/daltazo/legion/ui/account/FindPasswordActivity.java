/*
 * Resets a forgotten password by phone number in two steps. The code button asks the injected
 * gateway to send a check code to the typed number, and the modify button submits the number, the
 * new password and the code. Each request runs in a SafeAsyncTask, and any failure is shown as a
 * toast of the exception message. After a send succeeds, TimeCount disables the code button for 60
 * seconds and shows the seconds left on it. When the countdown ends it re-enables the button.
 */
package com.daltazo.legion.ui.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.util.SafeAsyncTask;

import javax.inject.Inject;

public class FindPasswordActivity extends LegionActivity{

  @InjectView(R.id.et_phoneNo) EditText etUserName;
  @InjectView(R.id.et_new_password) EditText etNewPassword;
  @InjectView(R.id.et_checkcode) EditText etCheckCode;
  @InjectView(R.id.btn_get_checkcode) Button mBtnGetCheckcode;

  @Inject LegionHttpOutboundGateway legionHttpOutboundGateway;

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_find_password);
    // Must follow setContentView; the view ids only resolve once the layout is set, and the fields
    // stay null otherwise.
    ButterKnife.inject(this);

    setTitle(R.string.title_find_password);
  }

  @OnClick(R.id.btn_get_checkcode) public void getCheckCode(View view){
    final String phoneNo = etUserName.getText().toString();
    // An empty number stops here with a toast, and no request is sent.
    if(TextUtils.isEmpty(phoneNo)){
      toast("手机号不能为空");
      return;
    }
    new SafeAsyncTask<Void>() {
      @Override public Void call() throws Exception {
        legionHttpOutboundGateway.modifyPasswordSendCheckCode(phoneNo);
        return null;
      }
      @Override protected void onSuccess(final Void aVoid) throws Exception {
        super.onSuccess(aVoid);
        // The countdown starts only after the send call returns without an exception: 60000 ms in
        // total, with one tick per 1000 ms.
        new TimeCount(60000, 1000).start();
      }
      @Override protected void onException(final Exception e) throws RuntimeException {
        super.onException(e);
        toast(e.getMessage());
      }
    }.execute();
  }

  @OnClick(R.id.btn_modify_password) public void modifyPassword(){
    final String phoneNo = etUserName.getText().toString();
    // The fields are checked in order (phone, new password, code); the first empty one shows its
    // toast and returns.
    if(TextUtils.isEmpty(phoneNo)){
      toast("手机号不能为空");
      return;
    }
    final String pwd = etNewPassword.getText().toString();
    if(TextUtils.isEmpty(pwd)){
      toast("密码不能为空");
      return;
    }
    final String authCode = etCheckCode.getText().toString();
    if(TextUtils.isEmpty(authCode)){
      toast("验证码不能为空");
      return;
    }

    new SafeAsyncTask<Void>() {
      @Override public Void call() throws Exception {
        legionHttpOutboundGateway.modifyPassword(phoneNo, pwd, authCode);
        return null;
      }
      @Override protected void onSuccess(final Void aVoid) throws Exception {
        super.onSuccess(aVoid);
        toast("修改成功");
        // The screen closes only after the server call succeeds; on failure the user keeps the
        // entered values.
        finish();
      }
      @Override protected void onException(final Exception e) throws RuntimeException {
        super.onException(e);
        toast(e.getMessage());
      }
    }.execute();
  }

  /**
   * Inner class, so its callbacks work directly on the enclosing activity's mBtnGetCheckcode.
   */
  class TimeCount extends CountDownTimer {
    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    /**
     * Restores the button for another request and gives it a new label.
     */
    @Override public void onFinish() {
      mBtnGetCheckcode.setText("重新验证");
      mBtnGetCheckcode.setEnabled(true);
      mBtnGetCheckcode.setClickable(true);
    }

    @Override public void onTick(long millisUntilFinished) {
      mBtnGetCheckcode.setEnabled(false);
      mBtnGetCheckcode.setClickable(false);
      // Integer division drops the fraction: 59400 ms left gives 59 before the suffix.
      mBtnGetCheckcode.setText(millisUntilFinished / 1000 + "秒");
    }
  }
}
