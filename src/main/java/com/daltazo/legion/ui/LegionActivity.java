/*
 * Base screen for the app's activities. It installs a shell layout with a NavigationBar and a
 * content frame; each setContentView overload then places a subclass's layout inside that frame
 * and binds it with ButterKnife. onCreate must run before either overload, because both look up a
 * frame that exists only in the shell. The activity injects the event bus, is registered on it
 * only while resumed, and reports resume and pause to StatService. The back key and the navigation
 * icon both lead to onBackKey, which subclasses override.
 */
package com.daltazo.legion.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.daltazo.legion.R;
import com.daltazo.legion.thirdparty.dagger.Injector;
import com.daltazo.legion.ui.widget.NavigationBar;
import com.daltazo.view.ViewUtils;
import com.github.johnpersano.supertoasts.SuperToast;
import com.squareup.otto.Bus;

import javax.inject.Inject;

public abstract class LegionActivity extends AppCompatActivity {

    public static final String TITLE = "title";
    protected NavigationBar navBar;
    protected ImageView ivNavLine;
    @Inject
    protected Bus eventBus;
    private SuperToast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly so that the override below is bypassed and the shell
        // layout becomes the window content.
        super.setContentView(R.layout.activity_legion_layout);

        navBar = (NavigationBar) ButterKnife.findById(this, R.id.nav_bar);
        ivNavLine = (ImageView) ButterKnife.findById(this, R.id.iv_legion_nav_line);
        // The NavigationBar's toolbar serves as the action bar, and its built-in title is hidden
        // so that titles appear only through navBar.
        setSupportActionBar(navBar.getbar());
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }
        // Fills eventBus; this has to happen before onResume registers the activity on it.
        Injector.inject(this);
        navBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackKey();
            }
        });
        setNavgationbarTitle();
        Log.d("LegionActivity", getClass().getName());
    }

    private void setNavgationbarTitle() {
        // An intent carrying TITLE, such as "Settings", shows that text in the bar, while a
        // missing or empty extra leaves the bar's title unchanged.
        String titleStr = getIntent().getStringExtra(TITLE);
        if (!TextUtils.isEmpty(titleStr)) {
            navBar.setTitle(titleStr);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        FrameLayout view = (FrameLayout) findViewById(R.id.fl_root_view);
        // The layout is inflated without a parent and then added to the frame, and the fields are
        // bound against this inflated view rather than the whole window.
        View v = this.getLayoutInflater().inflate(layoutResID, null);
        view.addView(v);
        ButterKnife.bind(this, v);

    }

    @Override
    public void setContentView(View view) {
        FrameLayout v = (FrameLayout) findViewById(R.id.fl_root_view);
        v.addView(view);
        ButterKnife.bind(this, view);
    }

    public void hidebar() {
        ViewUtils.setViewGone(navBar);
        ViewUtils.setViewGone(ivNavLine);
    }

    protected void toast(String toastString) {
        // A single toast is created on the first call with a 1000 ms duration and centred
        // vertically; later calls reuse it and only replace the text before showing it.
        if (toast == null) {
            toast = SuperToast.create(this, toastString, 1000);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        }
        toast.setText(toastString);
        toast.show();
    }

    public void setTitle(CharSequence text) {
        this.navBar.setTitle(text);
    }

    public void setSubTitle(CharSequence text) {
        this.navBar.setSubtitle(text);

    }

    public void setTitleBackgroundColor(int resId) {
        navBar.setBackgroundColor(resId);

    }


    @Override
    public void setTitle(int titleId) {
        // The string is resolved and routed through the CharSequence overload, so the title goes
        // to the navigation bar rather than the window title.
        setTitle(getString(titleId));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so events reach this activity only while it is
        // resumed.
        eventBus.register(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        eventBus.unregister(this);
        StatService.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and ignored, the back key is consumed after calling onBackKey,
        // and every other key falls back to the default handling.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                break;
            case KeyEvent.KEYCODE_BACK:
                onBackKey();
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    protected void onBackKey() {
        finish();
    }

    public MenuItem findMenu(int menu) {
        // Menu.findItem returns null when the menu has no item with that id.
        return this.navBar.getbar().getMenu().findItem(menu);
    }
}
