/*
 * Pull-to-refresh frame that applies the same settings from every constructor and adapts the
 * library handler to a one-method RefreshLister. A caller registers through listenRefresh. That
 * installs a PtrHandler which allows a pull only when the library's default check says the content
 * can be pulled down, and which forwards each refresh start to the listener. It can also schedule
 * an automatic refresh.
 */
package com.daltazo.legion.thirdparty.ultra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class PullRefreshContainer extends PtrClassicFrameLayout {

    public PullRefreshContainer(Context context) {
        super(context);
        appendConfig();
    }

    public PullRefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        appendConfig();
    }

    public PullRefreshContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        appendConfig();
    }

    private void appendConfig() {
        // set last update time

        setLastUpdateTimeRelateObject(this);

        //在刷新时不隐藏headerview
        setKeepHeaderWhenRefresh(true);
        // With false, the refresh starts on release rather than as soon as the pull reaches the
        // trigger distance.
        setPullToRefresh(false);
        // The header moves by the finger distance divided by the resistance, so a 250px drag moves
        // it 100px.
        setResistance(2.5f);
        // Mostly horizontal drags do not start a pull, which lets the frame hold horizontally
        // scrolling children.
        disableWhenHorizontalMove(true);
    }

    private void postAutoRefresh() {
        // Posted with a 100 ms delay instead of calling autoRefresh directly, so the refresh runs
        // later from the message queue.
        postDelayed(new Runnable() {
            public void run() {
                autoRefresh();
            }
        }, 100);
    }

    /**
     * 无默认自动刷新监听
     * @param lister 刷新回调
     * @param refresh 是否自动刷新
     */
    public void listenRefresh(final RefreshLister lister,boolean refresh) {
        // A null listener is ignored: no handler is installed and no auto refresh is scheduled,
        // even when refresh is true.
        if (lister != null) {
            setPtrHandler(new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    lister.onRefreshBegin();
                }
            });

            if (refresh){
                postAutoRefresh();
            }
        }
    }

    /**
     * Shortcut that registers the listener and always schedules an automatic refresh.
     */
    public  void listenRefresh(RefreshLister lister) {
        listenRefresh(lister,true);
    }


    /**
     * Callback run when the library begins a refresh, either from a user pull or from
     * postAutoRefresh.
     */
    public interface RefreshLister {
        public void onRefreshBegin();
    }

}
