/*
 * Toolbar wrapper with its own title and subtitle text views. The two-argument constructor reads
 * the legion_title and legion_back attributes, inflates layout_navigation_bar, binds the views,
 * applies the title and back icon, and then adds the content as a child. The title setters write
 * into the text views and set the toolbar's own title to the empty string resource, so the
 * toolbar's built-in title does not show next to them.
 */
package com.daltazo.legion.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class NavigationBar extends FrameLayout {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.tv_sub_title)
    TextView tvSubTitle;

    private CharSequence title;
    private boolean showBack;


    public NavigationBar(Context context) {
        // Delegates with null attributes, so the title is empty and the back icon is shown by
        // default.
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.legion);

        title = typeArray.getText(R.styleable.legion_legion_title);
        // The back icon is shown unless the attribute is set to false.
        showBack = typeArray.getBoolean(R.styleable.legion_legion_back,true);
        // The TypedArray is recycled once both values have been read out.
        typeArray.recycle();
        View navigationBarContentView = inflate(getContext(), R.layout.layout_navigation_bar, null);
        // Binding has to happen before tvTitle and toolbar are used on the next lines, because
        // they are null until bound.
        ButterKnife.bind(this, navigationBarContentView);
        tvTitle.setText(title);
        if (showBack)toolbar.setNavigationIcon(R.drawable.back_bg);
        setContentView(navigationBarContentView);
    }
    private void setContentView(View navigationBarContentView) {
        addView(navigationBarContentView);
    }

    public void setTitle(CharSequence title) {
        // Sets the toolbar's own title to the empty string resource so only tvTitle shows.
        toolbar.setTitle(R.string.empty);
        tvTitle.setText(title);
    }
    public void setTitle(int resStr) {
        setTitle(getResources().getString(resStr));
    }

    public void setSubtitle(int resStr) {
        setSubtitle(getResources().getString(resStr));
    }
    public void setSubtitle(CharSequence title){
        toolbar.setTitle(R.string.empty);
        tvSubTitle.setText(title);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    /**
     * Colours the toolbar and title view instead of this FrameLayout, because super is not called.
     */
    @Override
    public void setBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
        tvTitle.setBackgroundColor(color);
    }

    public Toolbar getbar() {
        return toolbar;
    }

    /**
     * The argument is a boxed Boolean, so passing null throws NullPointerException when it is
     * unboxed.
     */
    public void setBackBtnVisibility(Boolean isVisiable) {
        if (isVisiable){
            toolbar.setNavigationIcon(R.drawable.back_bg);
        }else{
            // A null icon removes the back button from the toolbar.
            toolbar.setNavigationIcon(null);
        }
    }
}
