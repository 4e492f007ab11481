/*
 * Fills the four text views of one stock row: bind finds each view by id in the inflated row and
 * casts it into the matching ViewHolder field, and unbind sets all four back to null. It runs from
 * the holder's createView, right after the row layout is inflated, so showData can write to the
 * fields.
 */
package com.daltazo.legion.ui.security;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;

public class StockFilterActivity$ViewHolder$$ViewBinder<T extends StockFilterActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the row layout, naming the field in its
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_stock_name, "field 'tvStockName'");
    target.tvStockName = (TextView) finder.castView(view, R.id.tv_stock_name, "field 'tvStockName'");
    view = (View) finder.findRequiredView(source, R.id.tv_stock_symbol, "field 'tvStockSymbol'");
    target.tvStockSymbol = (TextView) finder.castView(view, R.id.tv_stock_symbol, "field 'tvStockSymbol'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_favourite_stock, "field 'tvAddFavouriteStock'");
    target.tvAddFavouriteStock = (TextView) finder.castView(view, R.id.tv_add_favourite_stock, "field 'tvAddFavouriteStock'");
    view = (View) finder.findRequiredView(source, R.id.tv_symbol_pinyin, "field 'tvSymbolPinyin'");
    target.tvSymbolPinyin = (TextView) finder.castView(view, R.id.tv_symbol_pinyin, "field 'tvSymbolPinyin'");
  }

  @Override public void unbind(T target) {
    target.tvStockName = null;
    target.tvStockSymbol = null;
    target.tvAddFavouriteStock = null;
    target.tvSymbolPinyin = null;
  }
}
