/*
 * Wraps an inflated footer layout and gives the pulling view three controls: a hint state that
 * switches between the hint text and a progress bar, a bottom margin on the content that grows as
 * the user pulls past the end, and a hide/show switch. All three act on the inner content view.
 * The casts to LinearLayout params require that view's parent to give it such params.
 */
package com.daltazo.widget.mywidget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltazo.widget.R;

/**
 * Load-more footer shared by XListView and XScrollView. Pulling up past the end grows its bottom
 * margin; while loading it shows a progress bar instead of the hint.
 */
class XListViewFooter extends LinearLayout {

    /**
     * Only LOADING changes which view is shown; NORMAL and READY differ only in their hint text.
     */
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_LOADING = 2;

    private final View mContent;
    private final ProgressBar mProgressBar;
    private final TextView mHintView;
    private int mState = STATE_NORMAL;

    XListViewFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, this, false);
        addView(view);
        mContent = view.findViewById(R.id.xlistview_footer_content);
        mProgressBar = (ProgressBar) view.findViewById(R.id.xlistview_footer_progressbar);
        mHintView = (TextView) view.findViewById(R.id.xlistview_footer_hint_textview);
    }

    void setState(int state) {
        mState = state;
        if (state == STATE_LOADING) {
            // INVISIBLE rather than GONE keeps the footer's size steady while it switches between
            // hint and progress.
            mHintView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.INVISIBLE);
            mHintView.setVisibility(View.VISIBLE);
            mHintView.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
        }
    }

    int getState() {
        return mState;
    }

    void setBottomMargin(int height) {
        // A negative margin, as when a drag reverses upward, is floored at 0.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        // Layout is requested only when the margin actually changes, which avoids a relayout on
        // every move event.
        if (lp.bottomMargin != height) {
            lp.bottomMargin = height;
            mContent.setLayoutParams(lp);
        }
    }

    int getBottomMargin() {
        return ((LayoutParams) mContent.getLayoutParams()).bottomMargin;
    }

    /**
     * Folds the footer away entirely, so a list without paging shows no empty row.
     */
    void hide() {
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        // show restores WRAP_CONTENT, so a fixed height from the layout file does not survive a
        // hide/show cycle.
        lp.height = 0;
        mContent.setLayoutParams(lp);
        mContent.setVisibility(View.GONE);
    }

    void show() {
        LayoutParams lp = (LayoutParams) mContent.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        mContent.setLayoutParams(lp);
        mContent.setVisibility(View.VISIBLE);
    }

    /**
     * XListView checks this so that a fling cannot load while the footer is hidden.
     */
    boolean isContentShown() {
        return mContent.getVisibility() == View.VISIBLE;
    }
}
