/*
 * Builds a horizontal row of tick views once from styled attributes, then keeps their look in step
 * with a single rating count. init reads and clamps the attribute values, creates the children
 * with addTicks and paints them with redrawTicks. Later clicks, setRating and setIsClickable only
 * recolour or rewire the existing children. Each child carries its zero-based index as a tag,
 * which is how a tap becomes a rating. No method rebuilds the children, so the tick count and the
 * tick kind are fixed after construction.
 */
package com.daltazo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltazo.widget.R;

/**
 * A row of prb_totalTicks ticks of which the first {@link #getRating()} are selected. A tick is
 * either a drawable (prb_tickNormalDrawable / prb_tickSelectedDrawable, when both are given) or the
 * prb_symbolicTick text in its normal or selected colour. While clickable, tapping the n-th tick
 * sets the rating to n and tells the {@link RatingListener}.
 */
public class ProperRatingBar extends LinearLayout {

    private static final int DEFAULT_TOTAL_TICKS = 5;
    private static final int DEFAULT_NORMAL_COLOR = Color.GRAY;
    private static final int DEFAULT_SELECTED_COLOR = 0xFFFFB400;

    private int totalTicks;
    private int rating;
    private boolean clickable;
    private String symbolicTick;
    private int symbolicTickNormalColor;
    private int symbolicTickSelectedColor;
    private float customTextSize;
    private int customTextStyle;
    private Drawable tickNormalDrawable;
    private Drawable tickSelectedDrawable;
    private int tickSpacing;
    /**
     * True when either drawable is missing; then every tick is a TextView, otherwise every tick is
     * an ImageView. redrawTicks casts each child according to this flag, so the flag must not
     * change unless the children are rebuilt.
     */
    private boolean useSymbolicTick;

    private RatingListener listener;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Every attribute is read before the TypedArray is recycled below; none may be read after
        // the recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProperRatingBar);
        totalTicks = a.getInt(R.styleable.ProperRatingBar_prb_totalTicks, DEFAULT_TOTAL_TICKS);
        rating = a.getInt(R.styleable.ProperRatingBar_prb_defaultRating, 0);
        clickable = a.getBoolean(R.styleable.ProperRatingBar_prb_clickable, false);
        symbolicTick = a.getString(R.styleable.ProperRatingBar_prb_symbolicTick);
        // With no prb_symbolicTick in XML, the default symbol comes from a string resource.
        if (symbolicTick == null) {
            symbolicTick = context.getString(R.string.prb_default_symbolic_string);
        }
        customTextSize = a.getDimension(R.styleable.ProperRatingBar_android_textSize,
                context.getResources().getDimension(R.dimen.prb_symbolic_tick_default_text_size));
        customTextStyle = a.getInt(R.styleable.ProperRatingBar_android_textStyle, Typeface.NORMAL);
        symbolicTickNormalColor = a.getColor(R.styleable.ProperRatingBar_prb_symbolicTickNormalColor, DEFAULT_NORMAL_COLOR);
        symbolicTickSelectedColor = a.getColor(R.styleable.ProperRatingBar_prb_symbolicTickSelectedColor, DEFAULT_SELECTED_COLOR);
        tickNormalDrawable = a.getDrawable(R.styleable.ProperRatingBar_prb_tickNormalDrawable);
        tickSelectedDrawable = a.getDrawable(R.styleable.ProperRatingBar_prb_tickSelectedDrawable);
        tickSpacing = a.getDimensionPixelOffset(R.styleable.ProperRatingBar_prb_tickSpacing,
                context.getResources().getDimensionPixelOffset(R.dimen.prb_drawable_tick_default_spacing));
        a.recycle();

        useSymbolicTick = tickNormalDrawable == null || tickSelectedDrawable == null;
        // A zero or negative count from XML falls back to the default of 5, so the row is never
        // empty.
        if (totalTicks < 1) {
            totalTicks = DEFAULT_TOTAL_TICKS;
        }
        // Clamping runs after totalTicks is settled because clamp depends on it; with 5 ticks, a
        // default rating of 7 becomes 5 and -2 becomes 0.
        rating = clamp(rating);
        addTicks(context);
        redrawTicks();
    }

    /**
     * Limits a value to 0..totalTicks inclusive; 0 selects no tick and totalTicks selects them
     * all.
     */
    private int clamp(int value) {
        if (value < 0) {
            return 0;
        }
        return value > totalTicks ? totalTicks : value;
    }

    private void addTicks(Context context) {
        // Existing children are removed first, so a second call cannot double the row.
        removeAllViews();
        for (int i = 0; i < totalTicks; i++) {
            View tick;
            if (useSymbolicTick) {
                TextView tv = new TextView(context);
                tv.setText(symbolicTick);
                // getDimension returned pixels, so the size is applied in px and not scaled again
                // as sp.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, customTextSize);
                tv.setTypeface(Typeface.defaultFromStyle(customTextStyle));
                tick = tv;
            } else {
                tick = new ImageView(context);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Spacing is split around each tick, so neighbours are tickSpacing apart.
            lp.leftMargin = tickSpacing / 2;
            // Halving uses integer division and drops an odd pixel: a spacing of 9 gives margins
            // of 4, so neighbours sit 8 apart. The first and last ticks also keep half a spacing
            // at the outer edges.
            lp.rightMargin = tickSpacing / 2;
            // The index tag is the only link from a tapped child back to its position.
            tick.setTag(R.id.prb_child_tag_id, i);
            addView(tick, lp);
        }
        // Click wiring runs after all children exist, because updateTicksClickable walks the
        // current children.
        updateTicksClickable();
    }

    private final OnClickListener tickClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the third tick (tag 2) sets rating 3. The rating and the redraw come before
            // the listener call, so getRating() inside the callback already returns the new value.
            rating = (Integer) v.getTag(R.id.prb_child_tag_id) + 1;
            redrawTicks();
            if (listener != null) {
                listener.onRatePicked(ProperRatingBar.this);
            }
        }
    };

    private void updateTicksClickable() {
        for (int i = 0; i < getChildCount(); i++) {
            View tick = getChildAt(i);
            if (clickable) {
                tick.setOnClickListener(tickClickListener);
            } else {
                tick.setOnClickListener(null);
                // setOnClickListener makes a view clickable even when given null, so clearing the
                // listener alone would leave the tick clickable.
                tick.setClickable(false);
            }
        }
    }

    private void redrawTicks() {
        for (int i = 0; i < getChildCount(); i++) {
            // Ticks before index rating are selected; with rating 2, indexes 0 and 1 get the
            // selected look and the rest the normal one.
            boolean selected = i < rating;
            View tick = getChildAt(i);
            if (useSymbolicTick) {
                ((TextView) tick).setTextColor(selected ? symbolicTickSelectedColor : symbolicTickNormalColor);
            } else {
                ((ImageView) tick).setImageDrawable(selected ? tickSelectedDrawable : tickNormalDrawable);
            }
        }
    }

    /**
     * Number of selected ticks, 0..totalTicks.
     */
    public int getRating() {
        return rating;
    }

    /**
     * Sets the rating (clamped to 0..totalTicks) without telling the listener.
     */
    public void setRating(int rating) {
        // Values outside 0..totalTicks are clamped, and the ticks are repainted at once.
        this.rating = clamp(rating);
        redrawTicks();
    }

    public void setIsClickable(boolean clickable) {
        // Rewires the existing children immediately and leaves the rating unchanged.
        this.clickable = clickable;
        updateTicksClickable();
    }

    public void setListener(RatingListener listener) {
        // Null stops notifications; only taps notify, never setRating.
        this.listener = listener;
    }

    /**
     * Told when the user picks a rating by tapping a tick.
     */
    public interface RatingListener {
        void onRatePicked(ProperRatingBar ratingBar);
    }
}
