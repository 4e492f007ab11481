/*
 * Turns raw finger movement into a growing header at the top or a growing footer margin at the
 * bottom. On release it decides whether a refresh or a load-more starts, then animates the part
 * back with one Scroller. onTouchEvent feeds updateHeaderHeight and updateFooterHeight, which also
 * switch the hint state. The release branch calls startRefresh or startLoadMore and the reset
 * methods, and computeScroll applies the Scroller's positions to whichever part mScrollBack names.
 * mPullRefreshing and mPullLoading stay true until the owner calls the matching stop method, and
 * while set they keep the same action from starting again.
 */
package com.daltazo.widget.mywidget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ListView with a pull-to-refresh header and a load-more footer. Pulling the first row down past
 * the header's height and releasing calls {@link IXListViewListener#onRefresh()}; pulling the end
 * up (or tapping the footer, or flinging to the end) calls {@link IXListViewListener#onLoadMore()}.
 * The owner ends each with {@link #stopRefresh()} / {@link #stopLoadMore()}.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** Pull distance is divided by this, so the header follows the finger with some resistance. */
    private static final float OFFSET_RADIO = 1.8f;
    /** The footer is "ready" once pulled up this far (px). */
    private static final int PULL_LOAD_MORE_DELTA = 50;
    private static final int SCROLL_DURATION = 400;
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;

    /**
     * -1 marks that no gesture is in progress; the next touch event seeds it.
     */
    private float mLastY = -1;
    private Scroller mScroller;
    /**
     * Names the part the running Scroller animation drives; one Scroller serves both parts, so a
     * new reset replaces the one in flight.
     */
    private int mScrollBack;
    private OnScrollListener mScrollListener;
    private IXListViewListener mListViewListener;

    private XListViewHeader mHeaderView;
    /**
     * Stays 0 until the first layout; every check against it is guarded, so an unmeasured header
     * never arms a refresh.
     */
    private int mHeaderViewHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    private XListViewFooter mFooterView;
    /**
     * Off until setPullLoadEnable(true), which also shows the footer that initWithContext hid.
     */
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    private boolean mIsFooterReady = false;

    /**
     * Taken from onScroll, where the count includes the header and footer rows.
     */
    private int mTotalItemCount;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context, new DecelerateInterpolator());
        // super is called so the list itself receives scroll events; the overridden setter only
        // stores the caller's listener.
        super.setOnScrollListener(this);

        mHeaderView = new XListViewHeader(context);
        // The header is added as a non-selectable row with no data object.
        addHeaderView(mHeaderView, null, false);

        mFooterView = new XListViewFooter(context);
        mFooterView.hide();
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a load runs, so one tap cannot start a second load.
                if (mEnablePullLoad && !mPullLoading) {
                    startLoadMore();
                }
            }
        });

        // The header content's height is only known after layout; it is the pull distance that
        // arms a refresh, and the height the header keeps while refreshing.
        mHeaderView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mHeaderView.getContentHeight();
                if (height > 0 && height != mHeaderViewHeight) {
                    mHeaderViewHeight = height;
                    // A refresh that started before the height was known, as autoRefresh on a
                    // fresh screen does, opens the header now that a height exists.
                    if (mPullRefreshing) {
                        mHeaderView.setVisibleHeight(mHeaderViewHeight);
                    }
                }
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, as the last fixed view, before the first adapter is set.
        if (!mIsFooterReady) {
            // The flag is set before adding, so later adapters reuse the same footer row.
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    /**
     * Turns pull-to-refresh on or off; off hides the header content.
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Content is made invisible rather than gone, so its measured height stays available to
        // mHeaderViewHeight.
        mHeaderView.setContentVisible(enable);
    }

    /**
     * Turns load-more on or off; off folds the footer away and ends a running load.
     */
    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (!enable) {
            // With the flag dropped here, a later stopLoadMore does nothing.
            mPullLoading = false;
            mFooterView.hide();
        } else {
            // A load still running keeps its progress state when load-more is turned back on.
            if (!mPullLoading) {
                mFooterView.setState(XListViewFooter.STATE_NORMAL);
            }
            mFooterView.show();
        }
    }

    /**
     * Ends a refresh: the header folds away and shows the time of this refresh.
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            // Month-day and 24-hour time in the default locale.
            mHeaderView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date()));
            mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            // mPullRefreshing is already false, so resetHeaderHeight scrolls the header all the
            // way to 0.
            resetHeaderHeight();
        }
    }

    /**
     * Ends a load-more: the footer returns to its hint.
     */
    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            mFooterView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    /**
     * Starts a refresh as if the user had pulled: the header shows its progress and
     * {@link IXListViewListener#onRefresh()} is called after the current message, so a screen
     * calling this while it is set up finishes that first.
     */
    public void autoRefresh() {
        if (!mEnablePullRefresh || mPullRefreshing) {
            return;
        }
        // Jumping to the top brings the header into view so its progress can be seen.
        setSelection(0);
        mPullRefreshing = true;
        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
        // Before the first layout the height is 0, so opening waits for the layout listener.
        if (mHeaderViewHeight > 0) {
            mHeaderView.setVisibleHeight(mHeaderViewHeight);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListViewListener != null) {
                    mListViewListener.onRefresh();
                }
            }
        });
    }

    public boolean isRefreshing() {
        return mPullRefreshing;
    }

    public boolean isLoadingMore() {
        return mPullLoading;
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The list listens to its own scrolling; the caller's listener is told of every event.
        mScrollListener = l;
    }

    private void updateHeaderHeight(float delta) {
        // delta is negative when the finger moves up; setVisibleHeight floors the sum at 0.
        mHeaderView.setVisibleHeight((int) delta + mHeaderView.getVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            // With 120px of header content, READY is shown once the visible height exceeds 120,
            // which takes about 216px of finger travel (120 × 1.8).
            if (mHeaderViewHeight > 0 && mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                mHeaderView.setState(XListViewHeader.STATE_READY);
            } else {
                mHeaderView.setState(XListViewHeader.STATE_NORMAL);
            }
        }
        // Pinning to the first row keeps the list from scrolling its items while the header grows.
        setSelection(0);
    }

    /**
     * Scrolls the header back: fully away, or to its full height while a refresh runs.
     */
    private void resetHeaderHeight() {
        int height = mHeaderView.getVisibleHeight();
        if (height == 0) {
            return;
        }
        // While refreshing, a header no taller than its content height is left alone; only height
        // above that is scrolled back.
        if (mPullRefreshing && height <= mHeaderViewHeight) {
            return;
        }
        int finalHeight = 0;
        if (mPullRefreshing && height > mHeaderViewHeight) {
            finalHeight = mHeaderViewHeight;
        }
        mScrollBack = SCROLL_BACK_HEADER;
        // Animates from the current height to the target, for example 300 to 120 while refreshing
        // or 300 to 0 otherwise; computeScroll applies each step.
        mScroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    private void updateFooterHeight(float delta) {
        // The footer's pull distance is stored as its bottom margin, which setBottomMargin floors
        // at 0.
        int height = mFooterView.getBottomMargin() + (int) delta;
        if (mEnablePullLoad && !mPullLoading) {
            // Pulling 100px raw adds (int)(100 / 1.8) = 55px, past the 50px mark, so the hint
            // becomes READY.
            mFooterView.setState(height > PULL_LOAD_MORE_DELTA ? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
        }
        mFooterView.setBottomMargin(height);
    }

    private void resetFooterHeight() {
        int bottomMargin = mFooterView.getBottomMargin();
        // Unlike the header, the footer always returns to zero, even while loading.
        if (bottomMargin > 0) {
            mScrollBack = SCROLL_BACK_FOOTER;
            mScroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startRefresh() {
        mPullRefreshing = true;
        mHeaderView.setState(XListViewHeader.STATE_REFRESHING);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mPullLoading = true;
        mFooterView.setState(XListViewFooter.STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private boolean isAtEnd() {
        // The end is reached when the last row, the footer, is visible; a count of 0 before the
        // first onScroll never counts.
        return mTotalItemCount > 0 && getLastVisiblePosition() == mTotalItemCount - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Seeds the start point for a gesture whose ACTION_DOWN this view did not see.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // The header takes priority: it gets the move when the first row shows and either
                // the header is already open or the finger moves down. An upward move on an open
                // header shrinks it.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (mEnablePullLoad && isAtEnd()
                        && (mFooterView.getBottomMargin() > 0 || deltaY < 0)) {
                    // The sign is flipped so that an upward move (negative deltaY) grows the
                    // footer.
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                // Every action other than DOWN and MOVE ends the gesture and settles the header
                // and footer.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (mEnablePullRefresh && !mPullRefreshing && mHeaderViewHeight > 0
                            && mHeaderView.getVisibleHeight() > mHeaderViewHeight) {
                        // startRefresh sets mPullRefreshing before resetHeaderHeight runs, so the
                        // header settles at its content height instead of closing.
                        startRefresh();
                    }
                    resetHeaderHeight();
                }
                if (isAtEnd()) {
                    if (mEnablePullLoad && !mPullLoading && mFooterView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        // The event still reaches ListView, so normal scrolling and item clicks keep working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the Scroller is active, each frame sets the current height or
        // margin and asks for another frame.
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

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling that stops with the footer in view loads the next page.
        if (scrollState == SCROLL_STATE_IDLE && mEnablePullLoad && !mPullLoading && !mPullRefreshing
                && mFooterView.isContentShown() && isAtEnd()) {
            startLoadMore();
        }
        if (mScrollListener != null) {
            mScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recorded before the caller is told, so isAtEnd sees the latest count.
        mTotalItemCount = totalItemCount;
        if (mScrollListener != null) {
            mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Told when the user asks for fresh data (pull down) or the next page (pull up).
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
