/*
 * Opens the user agreement in the app's web screen. onCreate fills in the page address only when
 * the intent names none, lets LegionWebViewActivity do the loading, and then sets a fixed title.
 */
package com.daltazo.legion.ui.user;

import android.os.Bundle;
import android.widget.TextView;

import com.daltazo.legion.R;
import com.daltazo.legion.http.ServerAddress;
import com.daltazo.legion.ui.web.LegionWebView;
import com.daltazo.legion.ui.web.LegionWebViewActivity;

/**
 * The user service agreement that the register and login screens link to. It is a page of the
 * legion server, shown in the app's web screen; the callers pass nothing, so the page address is
 * this screen's own.
 */
public class UserProtocolActivity extends LegionWebViewActivity {

    /**
     * Address of the agreement page on a device; ServerAddress moves it to the configured server.
     */
    public static final String PROTOCOL_PAGE = "https://api.service.example/legion/html/user_protocol.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // LegionWebViewActivity loads the page named by the intent, so it is set before its
        // onCreate; a caller may still name another page.
        if (getIntent().getStringExtra(LegionWebView.URL) == null) {
            // The test is for null only, so an empty URL extra from a caller is kept as given.
            getIntent().putExtra(LegionWebView.URL, ServerAddress.of(PROTOCOL_PAGE));
        }
        super.onCreate(savedInstanceState);
        // Shown until the page reports its own title.
        TextView title = (TextView) findViewById(R.id.tv_title);
        // findViewById returns null when the layout has no tv_title, so the title is set only if
        // that view exists.
        if (title != null) {
            title.setText(R.string.title_user_protocol);
        }
    }
}
