/*
 * Shows a portfolio's detail for the portfolioId extra and lets the user subscribe to it, mark it
 * as a favourite, or start a batch buy of its positions. onCreate reads the id, finds the four
 * fragments and starts loadData. A successful load fills the fragments, sets the price and expiry
 * bars, switches between the followed and unfollowed layouts, and only then attaches the favourite
 * checkbox listener. Values that click handlers need later are kept as view tags: the price on
 * tvSubscribePrice and the position list on llBatchBuy. Subscribing calls the server and then runs
 * loadData again to redraw.
 */
package com.daltazo.legion.ui.portfolio.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.daltazo.legion.LegionHttpOutboundGateway;
import com.daltazo.legion.R;
import com.daltazo.legion.apis.legion.EmptyResult;
import com.daltazo.legion.apis.legion.portfolio.ExperDetailResult;
import com.daltazo.legion.apis.legion.portfolio.ExpertPositionResult;
import com.daltazo.legion.core.BottomPopupWindow;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.common.LegionProgress;
import com.daltazo.legion.ui.portfolio.PortfolioBatchBuyActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the listener for the navigation bar's favourite button, turning each change of its
 * checked state into an add or delete request.
 */
public class PortfolioDetailActivity extends LegionActivity implements CompoundButton.OnCheckedChangeListener {
    private PortfolioDetailHeaderView headerView;

    private PortfolioDetailUserInfoView userInfoView;

    private PortfolioDetailPositionView positionView;

    private PortfolioPlacementView placementView;

    private String portfolioId;

    /**
     * Created on the first subscribe click and reused afterwards, so its texts keep the price and
     * title from that first click.
     */
    private BottomPopupWindow popupWindow;

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    @InjectView(R.id.fl_lock)
    FrameLayout flLock;

    @InjectView(R.id.ll_position_parent)
    LinearLayout llPositionParent;

    @InjectView(R.id.tv_subscribe_expire_date)
    TextView tvSubscribeExpireDate;

    @InjectView(R.id.fl_expire_date_parent)
    FrameLayout flExpireDateParent;

    @InjectView(R.id.tv_subscribe_price)
    TextView tvSubscribePrice;

    @InjectView(R.id.ll_subscribe)
    LinearLayout llSubscribe;

    @InjectView(R.id.ll_batch_buy)
    LinearLayout llBatchBuy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portfolio_detail);

        // Order matters here: the id and the fragments must be in place before loadData's
        // callbacks use them.
        obtainParam();
        initComponent();
        loadData();
    }

    private void obtainParam(){
        portfolioId = getIntent().getStringExtra("portfolioId");
    }

    private void initComponent(){
        headerView = (PortfolioDetailHeaderView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_header);
        userInfoView = (PortfolioDetailUserInfoView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_user_info);
        positionView = (PortfolioDetailPositionView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_position);
        placementView = (PortfolioPlacementView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_placement);
    }

    private void loadData(){
        LegionProgress.show(getSupportFragmentManager());

        new SessionIllegalAsyncTask<ExperDetailResult>(){

            @Override
            public ExperDetailResult call() throws Exception {
                return legionHttpOutboundGateway.queryPortfolioOneList(portfolioId);
            }

            @Override
            protected void onSuccess(ExperDetailResult portfolio) throws Exception {
                super.onSuccess(portfolio);

                setTitle(portfolio.getPortfolioName());

                headerView.bindData(portfolio);
                userInfoView.bindData(portfolio);
                // The favourite state is set before addFavouriteViewLister runs below, so on the
                // first load this setChecked sends no favourite request.
                tansformFavouriteViewState(portfolio);
                bindDataToSubScribeView(portfolio.getPrice());
                bindDataToExpireTimeBar(portfolio.getExpireDate());

                List<ExpertPositionResult> positions = portfolio.getPositions();
                positionView.bindPositionDataToView(positions);
                placementView.bindCancelPlacement(portfolio.getPlacements());

                // batchBuy reads this list back from the tag; until a load succeeds, the tag is
                // unset.
                llBatchBuy.setTag(positions);

                hideOrShowView(portfolio);

                // On later loads, such as the one after subscribing, the listener is already
                // attached and is simply set again.
                addFavouriteViewLister();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void addFavouriteViewLister(){
        legionNavigationbar.getRbFavorite().setOnCheckedChangeListener(this);
    }

    private void bindDataToExpireTimeBar(String expireDate){
        // Falls back to a fixed default period text when the server gives no date.
        String date = expireDate == null ? "一个月" : expireDate;
        tvSubscribeExpireDate.setText(getString(R.string.format_subscribe_expire_date, date));
    }

    private void tansformFavouriteViewState(ExperDetailResult portfolio){
        legionNavigationbar.getRbFavorite().setChecked(portfolio.isFavourite());
    }

    private void bindDataToSubScribeView(int price){
        tvSubscribePrice.setText(getString(R.string.portfolio_detail_format_subscribe_price, price));
        // The tag doubles as a loaded flag: subscribe ignores clicks while it is null, and the
        // popup reads the price back from it.
        tvSubscribePrice.setTag(price);
    }

    /**
     * Followed portfolios show positions, the expiry bar and batch buy; the others show the lock
     * and the subscribe row instead. Subscribe uses INVISIBLE rather than GONE, so it keeps its
     * layout space when hidden.
     */
    private void hideOrShowView(ExperDetailResult portfolio){
        llSubscribe.setVisibility(portfolio.isFollowed() ? View.INVISIBLE : View.VISIBLE);
        llBatchBuy.setVisibility(portfolio.isFollowed() ? View.VISIBLE : View.GONE);
        flLock.setVisibility(portfolio.isFollowed() ? View.GONE : View.VISIBLE);
        llPositionParent.setVisibility(portfolio.isFollowed() ? View.VISIBLE : View.GONE);
        flExpireDateParent.setVisibility(portfolio.isFollowed() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.ll_subscribe, R.id.fl_lock})
    public void subscribe(final View view){
        // Before the first successful load there is no price to show, so the click is ignored.
        if (this.tvSubscribePrice.getTag() == null) return;

        if (popupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.popu_subscribe, null);
            TextView tvSubscribePrice = ButterKnife.findById(contentView, R.id.tv_subscribe_price);
            TextView tvLuckMoneyPay = ButterKnife.findById(contentView, R.id.tv_luck_money_pay);
            TextView tvSubscribeHint = ButterKnife.findById(contentView, R.id.tv_subscribe_hint);
            // The price comes from the tag in the Integer's string form, so 30 becomes "30", and
            // the same string feeds format_subscribe_luck_money_pay.
            tvSubscribePrice.setText(this.tvSubscribePrice.getTag().toString());
            tvLuckMoneyPay.setText(getString(R.string.format_subscribe_luck_money_pay, this.tvSubscribePrice.getTag().toString()));
            tvSubscribeHint.setText(getString(R.string.format_portfolio_subscribe, getTitleText()));

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the popup first, then sends the follow request through the
                    // no-argument subscribe.
                    popupWindow.dismiss();
                    subscribe();
                }
            };
            contentView.findViewById(R.id.bt_confirm).setOnClickListener(clickListener);

            // The clicked view becomes the popup's anchor; later clicks reuse the window built
            // with that first anchor.
            popupWindow = new BottomPopupWindow(this, view, contentView);
        }
        popupWindow.update();
    }

    @OnClick(R.id.ll_batch_buy)
    public void batchBuy(){
        // The list was stored by loadData; an empty list shows a toast instead of opening the
        // batch-buy screen.
        List<ExpertPositionResult> positions = (List<ExpertPositionResult>) llBatchBuy.getTag();
        if (positions.isEmpty()) toast("该高手现在空仓");
        else {
            Intent intent = new Intent(this, PortfolioBatchBuyActivity.class);
            // Copied into an ArrayList, which is Serializable, so it can be put into the intent
            // extra.
            intent.putExtra("positions", new ArrayList<>(positions));
            startActivity(intent);
        }
    }

    /**
     * Sends the follow request. On success it shows a toast and reloads the whole screen, so
     * hideOrShowView picks the layout from the fresh result. Failures show the exception's
     * message.
     */
    private void subscribe(){
        new SessionIllegalAsyncTask<Boolean>(){

            @Override
            public Boolean call() throws Exception {
                return legionHttpOutboundGateway.follow(portfolioId);
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                super.onSuccess(aBoolean);
                toast("订阅成功");

                // 刷新页面
                loadData();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);

                toast(e.getMessage());
            }
        }.execute();
    }

    /**
     * Deletes the favourite on the server and wraps the void call in an EmptyResult so that
     * onSuccess has a value.
     */
    private void unFavourite(){
        new SessionIllegalAsyncTask<EmptyResult>(){

            @Override
            public EmptyResult call() throws Exception {
                legionHttpOutboundGateway.deletePortfolioFavourite(portfolioId);
                return new EmptyResult();
            }

            @Override
            protected void onSuccess(EmptyResult result) throws Exception {
                super.onSuccess(result);
                toast("取消关注成功");
            }
        }.execute();
    }

    /**
     * Adds the favourite the same way unFavourite deletes it, with its own confirmation toast.
     */
    private void favourite(){
        new SessionIllegalAsyncTask<EmptyResult>(){

            @Override
            public EmptyResult call() throws Exception {
                legionHttpOutboundGateway.addPortfolioFavourite(portfolioId);
                return new EmptyResult();
            }

            @Override
            protected void onSuccess(EmptyResult result) throws Exception {
                super.onSuccess(result);
                toast("已关注");
            }
        }.execute();
    }

    /**
     * Each change of the checkbox sends one request: checked adds the favourite, unchecked deletes
     * it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) favourite();
        else unFavourite();
    }
}
