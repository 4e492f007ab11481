/*
 * Stand-in for ConvenientBanner (com.bigkoo:convenientbanner), which Maven Central does not serve:
 * only the members this app calls. A support-library ViewPager shows the pages it is given.
 */
package com.bigkoo.convenientbanner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One page per data item; each page's view comes from a holder of the creator, which is then
 * given the item.
 */
public class CBPageAdapter<T> extends PagerAdapter {

    protected List<T> mDatas;
    protected CBViewHolderCreator mHolderCreator;

    public CBPageAdapter(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        // The count is exactly the number of items, so the pager stops at the first and last page,
        // unlike ConvenientBanner, whose adapter by default pages round endlessly.
        return mDatas == null ? 0 : mDatas.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
        View view = holder.createView(container.getContext());
        if (mDatas != null && !mDatas.isEmpty()) {
            holder.UpdateUI(container.getContext(), position, mDatas.get(position));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Makes a page's view and fills it with its item.
     */
    public interface Holder<T> {
        View createView(android.content.Context context);

        void UpdateUI(android.content.Context context, int position, T data);
    }
}
