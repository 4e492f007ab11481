/*
 * Fragment that shows a LegionWebView created in code rather than inflated from a layout. Once the
 * view exists it attaches a chrome client, then loads the URL stored under LegionWebView.URL in
 * the host activity's intent, not in fragment arguments.
 */
package com.daltazo.legion.ui.web;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltazo.legion.ui.LegionFragment;

public class LegionWebViewFragment extends LegionFragment {

    private LegionWebView legionWebView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view's own init runs here, so injection and settings are in place before
        // onViewCreated loads a page.
        legionWebView = new LegionWebView(inflater.getContext());
        return legionWebView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        legionWebView.setWebChromeClient(new LegionWebViewChromeClient(getActivity(), legionWebView));

        legionWebView.loadUrl(getActivity().getIntent().getStringExtra(LegionWebView.URL));
    }
}
