/*
 * Subclass of the cube load-more list container that only forwards two constructors. The
 * AttributeSet constructor is what lets layout XML inflate it.
 */
package com.daltazo.legion.thirdparty.ultra;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;

public class PullLoadListViewContainer extends LoadMoreListViewContainer {
    public PullLoadListViewContainer(Context context) {
        super(context);
    }

    public PullLoadListViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
