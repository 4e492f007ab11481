/*
 * Connects MarketDataFiveHandFragment's fourteen @Bind view fields to the views of its inflated
 * layout, then clears them again. The fragment calls bind right after inflating in onCreateView.
 * For each id, bind calls findRequiredView, which fails with the quoted field description when the
 * id is absent from the layout. castView then converts the found view to the field's declared
 * type. unbind nulls every one of those fields so a destroyed view hierarchy is no longer
 * referenced from the fragment, and it has to be kept in step with bind whenever a field is added
 * or removed.
 */
package com.daltazo.legion.ui.marketdata.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class MarketDataFiveHandFragment$$ViewBinder<T extends MarketDataFiveHandFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view into the cast that
    // follows.
    View view;
    // Ask labels are bound from sale5 down to sale1 and bid labels from buy1 up to buy5; the order
    // of these calls has no effect, only the id-to-field pairing matters.
    view = finder.findRequiredView(source, R.id.sale5, "field 'sale5'");
    target.sale5 = finder.castView(view, R.id.sale5, "field 'sale5'");
    view = finder.findRequiredView(source, R.id.sale4, "field 'sale4'");
    target.sale4 = finder.castView(view, R.id.sale4, "field 'sale4'");
    view = finder.findRequiredView(source, R.id.sale3, "field 'sale3'");
    target.sale3 = finder.castView(view, R.id.sale3, "field 'sale3'");
    view = finder.findRequiredView(source, R.id.sale2, "field 'sale2'");
    target.sale2 = finder.castView(view, R.id.sale2, "field 'sale2'");
    view = finder.findRequiredView(source, R.id.sale1, "field 'sale1'");
    target.sale1 = finder.castView(view, R.id.sale1, "field 'sale1'");
    view = finder.findRequiredView(source, R.id.buy1, "field 'buy1'");
    target.buy1 = finder.castView(view, R.id.buy1, "field 'buy1'");
    view = finder.findRequiredView(source, R.id.buy2, "field 'buy2'");
    target.buy2 = finder.castView(view, R.id.buy2, "field 'buy2'");
    view = finder.findRequiredView(source, R.id.buy3, "field 'buy3'");
    target.buy3 = finder.castView(view, R.id.buy3, "field 'buy3'");
    view = finder.findRequiredView(source, R.id.buy4, "field 'buy4'");
    target.buy4 = finder.castView(view, R.id.buy4, "field 'buy4'");
    view = finder.findRequiredView(source, R.id.buy5, "field 'buy5'");
    target.buy5 = finder.castView(view, R.id.buy5, "field 'buy5'");
    // These four fields are not row labels: the current-price text, its table row, the divider
    // image and the container whose FrameLayout children the fragment turns into clickable price
    // cells.
    view = finder.findRequiredView(source, R.id.tv_current_price, "field 'mTvCurrentprice'");
    target.mTvCurrentprice = finder.castView(view, R.id.tv_current_price, "field 'mTvCurrentprice'");
    view = finder.findRequiredView(source, R.id.tr_current_price, "field 'mTabRow'");
    target.mTabRow = finder.castView(view, R.id.tr_current_price, "field 'mTabRow'");
    view = finder.findRequiredView(source, R.id.iv_line, "field 'mIvLine'");
    target.mIvLine = finder.castView(view, R.id.iv_line, "field 'mIvLine'");
    view = finder.findRequiredView(source, R.id.ll_content_view, "field 'llContentView'");
    target.llContentView = finder.castView(view, R.id.ll_content_view, "field 'llContentView'");
  }

  /**
   * Reached through ButterKnife.unbind in onDestroyView; after it, code that reads these fields
   * must expect null.
   */
  @Override public void unbind(T target) {
    target.sale5 = null;
    target.sale4 = null;
    target.sale3 = null;
    target.sale2 = null;
    target.sale1 = null;
    target.buy1 = null;
    target.buy2 = null;
    target.buy3 = null;
    target.buy4 = null;
    target.buy5 = null;
    target.mTvCurrentprice = null;
    target.mTabRow = null;
    target.mIvLine = null;
    target.llContentView = null;
  }
}
