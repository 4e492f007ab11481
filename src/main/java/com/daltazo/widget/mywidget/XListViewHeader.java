/*
 * Wraps an inflated header layout whose height is driven from outside. The pulling view sets the
 * first child's layout height to the pulled distance and reads it back as the current visible
 * height. setState moves the arrow, progress bar and hint text through pull, ready and refreshing,
 * using two rotation animations to flip the arrow. The child starts at height 0, so the header
 * takes no space in the list until a pull or refresh opens it.
 */
package com.daltazo.widget.mywidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltazo.widget.R;

/**
 * Pull-to-refresh header shared by XListView and XScrollView. Its own height is the part pulled
 * into view; the content keeps its height and shows its bottom first.
 */
class XListViewHeader extends LinearLayout {

    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_REFRESHING = 2;

    /**
     * Milliseconds for each half turn of the arrow.
     */
    private static final int ROTATE_DURATION = 180;

    private final View mContent;
    private final ImageView mArrowView;
    private final ProgressBar mProgressBar;
    private final TextView mHintTextView;
    private final TextView mTimeTextView;
    private final Animation mRotateUp;
    private final Animation mRotateDown;
    private int mState = STATE_NORMAL;

    XListViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        // The header starts folded away: nothing of it is visible until the list is pulled.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mContent = view.findViewById(R.id.xlistview_header_content);
        mArrowView = (ImageView) view.findViewById(R.id.xlistview_header_arrow);
        mProgressBar = (ProgressBar) view.findViewById(R.id.xlistview_header_progressbar);
        mHintTextView = (TextView) view.findViewById(R.id.xlistview_header_hint_textview);
        mTimeTextView = (TextView) view.findViewById(R.id.xlistview_header_time);

        // Rotates about the arrow's own centre (0.5, 0.5 of its size), turning it through half a
        // circle.
        mRotateUp = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateUp.setDuration(ROTATE_DURATION);
        // Fill-after holds the arrow in its end angle once the animation finishes; no other code
        // rotates it.
        mRotateUp.setFillAfter(true);
        mRotateDown = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateDown.setDuration(ROTATE_DURATION);
        mRotateDown.setFillAfter(true);
    }

    /**
     * Arrow and hint follow the state: pull (arrow down), release (arrow up), refreshing (progress).
     */
    void setState(int state) {
        // Repeating a state does nothing; XListView sets the state on every move event, so without
        // this check the rotation would restart each frame.
        if (state == mState) {
            return;
        }
        if (state == STATE_REFRESHING) {
            // Clearing the held rotation means a later return to NORMAL shows the arrow unrotated.
            mArrowView.clearAnimation();
            mArrowView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
            mHintTextView.setText(R.string.xlistview_header_hint_loading);
        } else {
            mArrowView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
            if (state == STATE_READY) {
                // Any held angle is cleared before the turn starts, so the turn always begins from
                // the unrotated arrow.
                mArrowView.clearAnimation();
                mArrowView.startAnimation(mRotateUp);
                mHintTextView.setText(R.string.xlistview_header_hint_ready);
            } else {
                // Coming back from "ready" the arrow turns down again; from refreshing it just
                // reappears pointing down.
                if (mState == STATE_READY) {
                    mArrowView.startAnimation(mRotateDown);
                } else {
                    mArrowView.clearAnimation();
                }
                mHintTextView.setText(R.string.xlistview_header_hint_normal);
            }
        }
        // The new state is stored last because the NORMAL branch needs the previous one.
        mState = state;
    }

    int getState() {
        return mState;
    }

    void setRefreshTime(CharSequence time) {
        mTimeTextView.setText(time);
    }

    CharSequence getRefreshTime() {
        return mTimeTextView.getText();
    }

    void setContentVisible(boolean visible) {
        // INVISIBLE keeps the content's space, so getContentHeight still reports its height.
        mContent.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Height of the header content once laid out (0 before the first layout).
     */
    int getContentHeight() {
        // XListView uses this as the pull distance that arms a refresh.
        return mContent.getHeight();
    }

    void setVisibleHeight(int height) {
        // Negative heights from an upward drag are floored at 0.
        if (height < 0) {
            height = 0;
        }
        // The first child is the inflated root added in the constructor; changing its height opens
        // or closes the header.
        View child = getChildAt(0);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Layout is requested only when the height really changes.
        if (lp.height != height) {
            lp.height = height;
            child.setLayoutParams(lp);
        }
    }

    int getVisibleHeight() {
        // Reads the stored layout height rather than a measured one, so it returns the latest set
        // value at once, before layout runs.
        return getChildAt(0).getLayoutParams().height;
    }
}
