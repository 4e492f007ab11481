/*
 * Builds a bottom sheet from R.layout.pop_share whose buttons pick a WeChat channel, then hands
 * the ShareResult to the nested ShareService, which answers through a callback. The callback shows
 * a toast and, on success only, posts ShareSuccessEvent on the Otto bus, which is injected on
 * first post. ShareService keeps the last accepted channel and content in static fields shared by
 * every instance. lastSharedChannel and lastShared read them back.
 */
package com.daltazo.legion.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.expert.ShareResult;
import com.daltazo.legion.thirdparty.dagger.Injector;
import com.daltazo.legion.wxapi.ShareSuccessEvent;
import com.daltazo.widget.popuwindow.BottomPopupWindow;
import com.squareup.otto.Bus;

import javax.inject.Inject;

/**
 * Bottom menu that shares a ShareResult (title, content, link, thumbnail) to WeChat friends or
 * moments. The share itself goes to the share service; when the service reports success a
 * ShareSuccessEvent is posted on the event bus.
 */
public class SharePopupWindow {

    /**
     * Channel names passed to ShareService and recorded as the last shared channel.
     */
    public static final String CHANNEL_WECHAT_FRIEND = "wechat_friend";
    public static final String CHANNEL_WECHAT_MOMENTS = "wechat_moments";

    private final Context context;
    private final LayoutInflater inflater;

    @Inject
    Bus eventBus;

    /**
     * Replaced on each show(), and null until the first one.
     */
    private BottomPopupWindow popupWindow;

    public SharePopupWindow(Context context, LayoutInflater inflater) {
        this.context = context;
        this.inflater = inflater;
    }

    /**
     * Opens the menu at the bottom of the window that holds parent. A null share does nothing.
     */
    public void show(View parent, final ShareResult shareResult) {
        if (shareResult == null) {
            return;
        }
        View contentView = inflater.inflate(R.layout.pop_share, null);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_share_title);
        tvTitle.setText(TextUtils.isEmpty(shareResult.getShareTitle())
                ? context.getString(R.string.share_default_title) : shareResult.getShareTitle());
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button closes the menu first; cancel does nothing else, because it falls
                // to the default case. popupWindow is assigned at the end of show(), before any
                // click can arrive, so it is set here.
                popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.bt_share_wechat_friend:
                        share(CHANNEL_WECHAT_FRIEND, shareResult);
                        break;
                    case R.id.bt_share_wechat_moments:
                        share(CHANNEL_WECHAT_MOMENTS, shareResult);
                        break;
                    default:
                        break;
                }
            }
        };
        contentView.findViewById(R.id.bt_share_wechat_friend).setOnClickListener(clickListener);
        contentView.findViewById(R.id.bt_share_wechat_moments).setOnClickListener(clickListener);
        contentView.findViewById(R.id.bt_share_cancel).setOnClickListener(clickListener);
        popupWindow = new BottomPopupWindow(parent.getContext(), parent, contentView);
        popupWindow.update();
    }

    public boolean isShowing() {
        // False before the first show() and after the window is dismissed.
        return popupWindow != null && popupWindow.isShowing();
    }

    private void share(String channel, final ShareResult shareResult) {
        ShareService.send(channel, shareResult, new ShareService.Callback() {
            @Override
            public void onResult(boolean success) {
                // The callback runs synchronously inside send, so the toast and the event happen
                // during the button click.
                if (success) {
                    Toast.makeText(context, R.string.share_success, Toast.LENGTH_SHORT).show();
                    // Only a successful share is announced on the bus; a failure shows just a
                    // toast.
                    bus().post(new ShareSuccessEvent(shareResult));
                } else {
                    Toast.makeText(context, R.string.share_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Injected on first use rather than in the constructor, which runs while a screen is being
     * injected.
     */
    private Bus bus() {
        // This lazy injection needs SharePopupWindow among the graph's injects; once filled,
        // eventBus stays set.
        if (eventBus == null) {
            Injector.inject(this);
        }
        return eventBus;
    }

    /**
     * Stand-in for the WeChat share service (the WeChat open SDK, which cannot be had here): it
     * takes the content for a channel and answers at once, as the SDK's callback screen would,
     * with success when there is a link or a text to share.
     */
    static final class ShareService {

        interface Callback {
            void onResult(boolean success);
        }

        private static String lastChannel;
        private static ShareResult lastShared;

        private ShareService() {
        }

        static void send(String channel, ShareResult shareResult, Callback callback) {
            // Any one of link, content or title counts. A share with only a title succeeds; one
            // with all three empty fails and is not recorded.
            boolean hasContent = !TextUtils.isEmpty(shareResult.getShareUrl())
                    || !TextUtils.isEmpty(shareResult.getShareContent())
                    || !TextUtils.isEmpty(shareResult.getShareTitle());
            if (hasContent) {
                // Static, so this overwrites whatever any other instance shared last, and it is
                // never cleared.
                lastChannel = channel;
                lastShared = shareResult;
            }
            callback.onResult(hasContent);
        }
    }

    /** The channel of the last share the share service accepted, or null (for tests). */
    public static String lastSharedChannel() {
        return ShareService.lastChannel;
    }

    /** The content of the last share the share service accepted, or null (for tests). */
    public static ShareResult lastShared() {
        return ShareService.lastShared;
    }
}
