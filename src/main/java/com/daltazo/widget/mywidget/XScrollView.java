/*
 * Adds pull-to-refresh and load-more to a ScrollView by hosting one inflated layout that stacks a
 * header, a content area and a footer. Touch moves at the top grow the header's visible height,
 * and touch moves at the bottom grow the footer's bottom margin, both at a reduced rate. When the
 * finger lifts, a pull past a threshold starts a refresh or a load through the listener. A single
 * Scroller, driven from computeScroll, then animates whichever part mScrollBack names back to its
 * resting size. The caller ends each phase with stopRefresh or stopLoadMore.
 */
package com.daltazo.widget.mywidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.daltazo.widget.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ScrollView with the pull-to-refresh header and load-more footer of {@link XListView}. Its one
 * child is vw_xscrollview_layout; the scrolled content goes in through
 * {@link #setContentView(View)} (views declared inside it in a layout file go there as well).
 */
public class XScrollView extends ScrollView {

    /**
     * Finger travel is divided by this before it reaches the header or footer, so a 90 px drag
     * grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    /**
     * Footer bottom margin, in pixels, that a pull must exceed before letting go starts a load.
     */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    /**
     * Duration in milliseconds of the Scroller animation that shrinks the header or footer back.
     */
    private static final int SCROLL_DURATION = 400;
    /**
     * Which view computeScroll feeds the Scroller position to: the header's visible height or the
     * footer's bottom margin.
     */
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;

    private LinearLayout mLayout;
    private LinearLayout mContentLayout;

    /**
     * -1 means no gesture is being tracked, so the next event becomes the reference point and the
     * first move produces no jump.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    private int mScrollBack;
    private IXScrollViewListener mListener;

    private XListViewHeader mHeaderView;
    /**
     * Measured height of the header content; it stays 0 until the first layout, and every
     * readiness check requires it to be above 0.
     */
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private XListViewFooter mFooterView;
    private boolean mEnablePullLoad = false;
    private boolean mPullLoading = false;

    public XScrollView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // The layout is inflated without attaching it, then added through super.addView so that it
        // becomes the ScrollView's single child instead of going through the redirecting overrides
        // below.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.vw_xscrollview_layout, this, false);
        super.addView(layout, -1, layout.getLayoutParams());
        mContentLayout = (LinearLayout) layout.findViewById(R.id.content_layout);

        mHeaderView = new XListViewHeader(context);
        ((LinearLayout) layout.findViewById(R.id.header_layout)).addView(mHeaderView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        mFooterView = new XListViewFooter(context);
        mFooterView.hide();
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEnablePullLoad && !mPullLoading) {
                    startLoadMore();
                }
            }
        });
        ((LinearLayout) layout.findViewById(R.id.footer_layout)).addView(mFooterView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // The header's content height is known only after layout, and it can change later. A
        // refresh already showing is resized to the new full height.
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mHeaderView.getContentHeight();
                if (height > 0 && height != mHeaderViewHeight) {
                    mHeaderViewHeight = height;
                    if (mPullRefreshing) {
                        mHeaderView.setVisibleHeight(mHeaderViewHeight);
                    }
                }
            }
        });
        // This is assigned last on purpose. While mLayout is null, the addView overrides pass
        // children straight to ScrollView, and from now on they redirect them into the content
        // area.
        mLayout = layout;
    }

    /**
     * Puts view in place of the current content, between header and footer.
     */
    public void setContentView(View view) {
        // Any earlier content is dropped, so the content area holds only this view. A view with no
        // layout params is given match-parent width and wrap-content height.
        mContentLayout.removeAllViews();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        mContentLayout.addView(view, lp);
    }

    // Children added after construction (a layout file's, for one) go into the content area:
    // the scroll view itself holds only the header/content/footer layout.

    @Override
    public void addView(View child) {
        if (mLayout == null) {
            super.addView(child);
        } else {
            mContentLayout.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        if (mLayout == null) {
            super.addView(child, index);
        } else {
            mContentLayout.addView(child, index);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Appends at the end (index -1) through the overload that converts the params.
        addView(child, -1, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mLayout == null) {
            super.addView(child, index, params);
        } else {
            // The content area is a LinearLayout, so foreign params are rebuilt as LinearLayout
            // params, and margins are kept when the source carries them.
            LinearLayout.LayoutParams lp = params instanceof ViewGroup.MarginLayoutParams
                    ? new LinearLayout.LayoutParams((ViewGroup.MarginLayoutParams) params)
                    : new LinearLayout.LayoutParams(params.width, params.height);
            mContentLayout.addView(child, index, lp);
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Only the header's content is hidden. Pulling is also blocked, because onTouchEvent
        // checks the same flag.
        mHeaderView.setContentVisible(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Disabling also ends any load in progress, so isLoadingMore turns false at once. Enabling
        // leaves a footer that is loading in its loading state.
        if (!enable) {
            mPullLoading = false;
            mFooterView.hide();
        } else {
            if (!mPullLoading) {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
            mFooterView.show();
        }
    }

    public void stopRefresh() {
        // Does nothing unless a refresh is running. The flag is cleared before resetHeaderHeight,
        // so the header collapses to 0 instead of staying at full height.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
            mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        // Only the footer's state goes back; its margin is left for resetFooterHeight.
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public boolean isRefreshing() {
        return mPullRefreshing;
    }

    public boolean isLoadingMore() {
        return mPullLoading;
    }

    public void setIXScrollViewListener(IXScrollViewListener listener) {
        mListener = listener;
    }

    private boolean isTop() {
        return getScrollY() <= 0;
    }

    private boolean isBottom() {
        // At the bottom when the visible window reaches the end of the inner layout. For example,
        // a layout 1500 px tall, a view 800 px high and scrollY 700 give 1500 >= 1500.
        return getScrollY() + getHeight() >= mLayout.getHeight();
    }

    private void updateHeaderHeight(float delta) {
        // Delta can be negative, so pushing back up shrinks the header. While a refresh runs, the
        // height still follows the finger but the state is left alone.
        mHeaderView.setVisibleHeight((int) delta + mHeaderView.getVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            // READY as soon as the pull exceeds the full header, for example 61 px visible against
            // a 60 px header.
            if (mHeaderViewHeight > 0 && mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                mHeaderView.setState(XListViewHeader.STATE_READY);
            } else {
                mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            }
        }
    }

    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        // A hidden header needs no animation. During a refresh, a header at or below full height
        // is left where it is.
        if (height == 0) {
            return;
        }
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        int finalHeight = 0;
        // A refreshing header pulled to 90 px with a full height of 60 animates from 90 by -30.
        // When no refresh is running, it animates to 0.
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLL_BACK_HEADER;
        // The invalidate leads to computeScroll, which applies each step of this Scroller.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // The bottom margin grows by delta. A margin above 50 px shows READY, unless loading is
        // disabled or a load is already running.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            mFooterView.setState(height > PULL_LOAD_MORE_DELTA ? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
        }
        mFooterView.setBottomMargin(height);
        // Keeps the growing footer in view while it is pulled.
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        if (bottomMargin > 0) {
            mScrollBack = SCROLL_BACK_FOOTER;
            // Animates the margin from its current value down to 0. A margin of 0 or less starts
            // no animation.
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startRefresh() {
        // The flag is set before the listener runs, so isRefreshing is true inside onRefresh and
        // further pulls cannot start a second refresh.
        mPullRefreshing = true;
        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void startLoadMore() {
        // As with a refresh, the flag is set before onLoadMore, which blocks the click, the pull
        // and the scroll triggers until stopLoadMore or disabling clears it.
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A DOWN that never arrived here leaves mLastY at -1, so the first event seen becomes the
        // reference point.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the delta independent of this view's own scrolling
                // while the content moves under the finger.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes the move only at the top, and only when it is already showing
                // (so an upward move can shrink it) or when the finger is moving down.
                if (mEnablePullRefresh && isTop() && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                    // The header takes the movement; the scroll view itself stays at the top.
                    return true;
                } else if (mEnablePullLoad && isBottom() && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // The finger moving up gives a negative deltaY, which is negated to grow the
                    // margin: a 36 px upward move adds 20 px. The event still falls through to
                    // super, so the view also scrolls.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Any other action, such as UP or CANCEL, ends the gesture. It decides on a
                // refresh or a load, then shrinks whatever is still showing.
                mLastY = -1;
                if (isTop()) {
                    if (mEnablePullRefresh && !mPullRefreshing && mHeaderViewHeight > 0
                            && mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (isBottom()) {
                    if (mEnablePullLoad && !mPullLoading && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scrolling down onto the footer loads the next page.
        if (t > oldt && mEnablePullLoad && !mPullLoading && !mPullRefreshing && isBottom()) {
            startLoadMore();
        }
    }

    @Override
    public void computeScroll() {
        // Each frame copies the Scroller's current value into the header height or the footer
        // margin, and postInvalidate requests the next frame until computeScrollOffset returns
        // false. Starting another scroll replaces the one running.
        if (mScroller.computeScrollOffset()) {
            if (mScrollBack == SCROLL_BACK_HEADER) {
                mHeaderView.setVisibleHeight(mScroller.getCurrY());
            } else {
                mFooterView.setBottomMargin(mScroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * Told when the user pulls down for fresh data or up for the next page.
     */
    public interface IXScrollViewListener {
        /**
         * Called from the gesture handling. The header stays in the refreshing state until
         * stopRefresh is called.
         */
        void onRefresh();

        /**
         * Called from a pull, a footer click or scrolling onto the footer. No further load starts
         * until stopLoadMore or setPullLoadEnable(false).
         */
        void onLoadMore();
    }
}
