/*
 * Shows the access-denied layout as a title-less screen with two choices: register opens
 * RegisterActivity and login opens ActualLoginActivity. ButterKnife fills the annotated fields and
 * wires the click handlers once the layout is set.
 */
package com.daltazo.legion.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.user.ActualLoginActivity;
import com.daltazo.legion.ui.user.RegisterActivity;

public class AccessDeniedActivity extends Activity {
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is added, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(R.layout.dialog_access_denied);
        // Binding needs the views to exist, so it runs only after the layout is set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_register)
    public void register(){
        // Neither choice finishes this activity, so it stays beneath the screen it opens.
        startActivity(new Intent(this, RegisterActivity.class));
    }
    @OnClick(R.id.tv_login)
    public void login(){
        startActivity(new Intent(this, ActualLoginActivity.class));
    }
}
