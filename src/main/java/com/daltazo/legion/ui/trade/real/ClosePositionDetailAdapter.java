/*
 * Backs a list of close-position fill details with two row layouts, one for sell actions and one
 * for every other action. getView asks getItemViewType for the row's kind and inflates that layout
 * only when no recycled view is passed in. initView hangs a holder of the row's four text views on
 * the view's tag. bindData reads that holder back from the tag, so every view it receives must
 * have come from initView.
 */
package com.daltazo.legion.ui.trade.real;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.daltazo.legion.R;
import com.daltazo.legion.http.apis.legion.trade.ClosePositionDetailModel;

import java.util.List;

public class ClosePositionDetailAdapter extends BaseAdapter {
    /**
     * View type codes. They must stay 0 and 1, because getViewTypeCount reports two types and list
     * views expect codes below that count.
     */
    public static final int SUBSCRIBE_BUY = 0;
    public static final int SUBSCRIBE_SALE = 1;
    /**
     * Held exactly as passed in, not copied, so a null list makes getCount throw.
     */
    List<ClosePositionDetailModel> datas;
    private final LayoutInflater mInflater;

    ClosePositionDetailAdapter(Context context, List<ClosePositionDetailModel> datas){
        this.datas=datas;
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView always has the same type as this position, because the list view
        // recycles by getItemViewType. Only a null view therefore needs inflating.
        int type = getItemViewType(position);
        View view = convertView;
        if (view == null) {
            view = initView(type);
        }

        bindData(view, position);
        return view;
    }

    private void bindData(View convertView, int position) {
        // The tag set in initView is the holder, so a view tagged any other way would fail this
        // cast.
        ViewHolder holder = (ViewHolder) convertView.getTag();

    }

    /**
     * Inflates without a parent, so the row's root layout params are not taken from the list. Any
     * type other than the two codes yields null and gets no holder.
     */
    private View initView(int type) {
        View view = null;
        switch (type){
            case SUBSCRIBE_BUY:
                view = mInflater.inflate(R.layout.item_stock_close_position_detail_buy, null);
                break;
            case SUBSCRIBE_SALE:
                view = mInflater.inflate(R.layout.item_stock_close_position_detail_sale,null);
                break;
            default:
                break;
        }
        if (view != null) {
            view.setTag(new ViewHolder(view));
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a trade action equal to sell, ignoring case, picks the sale layout; any other
        // value, including null, picks the buy layout. For example, SELL gives 1 and buy gives 0.
        String type = datas.get(position).getTradeAction();
        return "sell".equalsIgnoreCase(type)?SUBSCRIBE_SALE:SUBSCRIBE_BUY;
    }
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
    static class ViewHolder {
        @Bind(R.id.tv_deal_time)
        TextView mTvDealTime;
        @Bind(R.id.tv_deal_price)
        TextView mTvDealPrice;
        @Bind(R.id.tv_deal_quantity)
        TextView mTvDealQuantity;
        @Bind(R.id.tv_deal_amount)
        TextView mTvDealAmount;
        /**
         * Binding fills all four fields from the given row view, and it fails if any of the ids is
         * absent.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
