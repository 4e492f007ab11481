/*
 * Shows another account's expert profile: a user header, profit trend, positions and a paged list
 * of viewpoints, with follow, push, subscribe and share actions. onCreate reads the account number
 * from the intent, nests the content layout inside the XScrollView, binds views and picks the
 * starting tab, while network loading starts from onPrepareOptionsMenu. loadWeiBo is the hub: its
 * result sets the header, follow box, push menu item, title and subscription flag, then calls
 * loadViewPoint and, through handlermdtBar, loadPortfolio or a further loadViewPoint.
 * loadPortfolio stores expertResult and shareResult, which later subscribe, auto-command and share
 * taps read. The page field ties pull-to-refresh and load-more to viewpoint paging.
 */
package com.daltazo.legion.ui.expert.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.SharePopupWindow;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.WeiBoApi;
import com.daltazo.legion.http.apis.legion.WeiBoResult;
import com.daltazo.legion.http.apis.legion.WeiboOpinionResult;
import com.daltazo.legion.http.apis.legion.dynamic.SocialPsuhApi;
import com.daltazo.legion.http.apis.legion.expert.ExpertDetailResult;
import com.daltazo.legion.http.apis.legion.expert.ShareResult;
import com.daltazo.legion.http.apis.legion.expert.SocialFollowApi;
import com.daltazo.legion.ui.AccessDeniedActivity;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.dynamic.WeiBoHeaderView;
import com.daltazo.legion.ui.expert.ExpertSubscribePreViewActivity;
import com.daltazo.legion.ui.expert.fragments.ExpertProfitTrendFragment;
import com.daltazo.legion.ui.expert.fragments.ExpertViewPointFragment;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.widget.mywidget.XScrollView;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as listener for the favourite CheckBox, the mdtBar tab group and the scroll view's refresh
 * and load-more callbacks.
 */
public class ExpertDetailActivity extends LegionActivity implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, XScrollView.IXScrollViewListener {

    private ExpertPositionView positionView;//交易中持仓
    private ExpertProfitView headerView;
    private ExpertViewPointFragment expertViewPointView;// 推荐中动态
    private ExpertProfitTrendFragment expertProfitTrendFragment;//收益走势

    /**
     * Supplies the signed-in account, used to detect the user's own profile in onCreate and
     * visitors in subscribe.
     */
    @Inject
    AccountDataProvider accountDataProvider;

    @Bind(R.id.fl_lock)
    FrameLayout flLock;
    @Bind(R.id.ll_position_parent)
    LinearLayout llPositionParent;
    @Bind(R.id.tv_subscribe_expire_date)
    TextView tvSubscribeExpireDate;
    @Bind(R.id.fl_expire_date_parent)
    FrameLayout flExpireDateParent;
    @Bind(R.id.tv_follow_button)
    TextView tvFollowPrice;
    @Bind(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @Bind(R.id.rb_favorite)
    CheckBox cbFavourite;
    @Bind(R.id.rl_tv_auto_command)
    RelativeLayout rlAuoCommand;
    @Bind(R.id.slv_parent)
    XScrollView slvParent;
    @Bind(R.id.ll_portfolio_parent)
    LinearLayout llPortfolioParent;
    @Bind(R.id.fl_dynamic_parent)
    FrameLayout flDynamicParent;
    @Bind(R.id.mdt_bar)
    MarketDataToolBar mdtBar;

    /**
     * Null until loadPortfolio succeeds; doSubscribe does nothing while it is null.
     */
    private ExpertDetailResult expertResult;
    /**
     * Taken from expertResult.getShare(); sharing does nothing while it is null.
     */
    private ShareResult shareResult;
    /**
     * Read once from the dxs_accountno extra and sent with every request below.
     */
    private String accountNo;
    private WeiBoHeaderView weiBoHeaderView;
    /**
     * Starts from the isSubscribe extra (false if absent) and is replaced by each loadWeiBo result
     * before viewpoints are bound.
     */
    private boolean isSubscribe;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    SharePopupWindow sharePopupWindow;
    /**
     * Zero-based viewpoint page: refresh and menu preparation reset it to 0, load-more adds one,
     * and a failed viewpoint load with page above 0 takes one back.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountNo = getIntent().getStringExtra("dxs_accountno");
        // When the shown account is the user's own, ExpertOwnDetailActivity opens instead;
        // finish() does not end this method, so the setup below still runs before the activity
        // closes.
        if (accountDataProvider.current().getAccountNo().equals(accountNo)) {
            Intent intent = new Intent(this, ExpertOwnDetailActivity.class);
            startActivity(intent);
            finish();
        }
        // Both layouts are inflated without a parent and the content one is put into the scroll
        // view before setContentView and ButterKnife.bind, so bind, which searches the window, can
        // also find views that live in the content layout.
        View parentView = getLayoutInflater().inflate(R.layout.activity_expert_detail, null);
        View contentView = getLayoutInflater().inflate(R.layout.layout_dynamic_contentview, null);
        XScrollView scrollView = ButterKnife.findById(parentView, R.id.slv_parent);
        scrollView.setContentView(contentView);
        setContentView(parentView);
        ButterKnife.bind(this);
        isSubscribe = getIntent().getBooleanExtra("isSubscribe", false);
        // initViewState needs the bound slvParent, and defaultCheckMdtbar comes last because
        // checking a tab drives onCheckedChanged, which toggles panels and paging.
        initViewState();
        initComponent();
        defaultCheckMdtbar();
    }

    //默认选中
    private void defaultCheckMdtbar() {
        // Opens on tab 0 (viewpoints) when either the push or dymic extra is true, else on tab 1
        // (portfolio).
        boolean showDymic = false;
        if (getIntent().getBooleanExtra("push", false)||getIntent().getBooleanExtra("dymic",false))
            showDymic = true;
        // The listener is set before check so that the initial check runs onCheckedChanged and
        // sets panel visibility.
        mdtBar.setOnCheckedChangeListener(this);
        if (showDymic) {
            // Paging is enabled here before the check; onCheckedChanged enables it again for tab 0
            // and disables it for tab 1.
            slvParent.setPullLoadEnable(true);
            mdtBar.check(mdtBar.getChildAt(0).getId());
        } else
            mdtBar.check(mdtBar.getChildAt(1).getId());
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Network loading starts here, not in onCreate; each time the menu is prepared, paging
        // resets and the whole header chain reloads.
        page = 0;
        loadWeiBo();
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Load-more starts off; the selected tab or a viewpoint result turns it on later.
     */
    private void initViewState() {
        slvParent.setPullLoadEnable(false);//上拉加载关闭
        slvParent.setPullRefreshEnable(true);//下拉刷新打开
        slvParent.setIXScrollViewListener(this);
    }

    private void initComponent() {
        // The fragments are declared in the layouts and found by id, so these casts fail if a
        // layout hosts a different fragment class there.
        headerView = (ExpertProfitView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_header);
        positionView = (ExpertPositionView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_position);
        expertViewPointView = (ExpertViewPointFragment) getSupportFragmentManager().findFragmentById(R.id.fg_expert_dynamic);
        weiBoHeaderView = (WeiBoHeaderView) getSupportFragmentManager().findFragmentById(R.id.fg_user_headerview);
        expertProfitTrendFragment = (ExpertProfitTrendFragment) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_trend);
    }

    @OnClick({R.id.fl_lock, R.id.ll_subscribe})
    public void subscribe(View v) {
        subscribe();
    }

    @OnClick(R.id.bt_subscribe_renewal)
    public void clickRenewal() {
        subscribe();
    }

    /**
     * Shared by the lock overlay, subscribe row and renewal button: visitors go to
     * AccessDeniedActivity, others to doSubscribe.
     */
    private void subscribe() {
        if (accountDataProvider.current().isVisitor()) {
            startActivity(new Intent(this, AccessDeniedActivity.class));
        } else {
            doSubscribe();
        }
    }

    private void doSubscribe() {
        if (null != expertResult) {
            Intent intent = new Intent(this, ExpertSubscribePreViewActivity.class);
            intent.putExtra("dxs_accountno", accountNo);
            intent.putExtra("portfolioName", expertResult.getCreateUserName());
            // The amount comes from the tag loadPortfolio set to expertResult.getPrice(); its text
            // must parse as an int, so a tag of 30 gives 30 while text like 30.5 throws
            // NumberFormatException.
            intent.putExtra("amount", Integer.valueOf(tvFollowPrice.getTag().toString()));
            intent.putExtra("shareResult", getShareResult());
            startActivity(intent);
        }
    }

    @OnClick(R.id.rl_tv_auto_command)
    public void autoCommand() {
        Intent intent = new Intent(this, LegionWebViewActivity.class);
        // The URl extra is added only when the copy-trading link is non-empty; loadPortfolio also
        // hides this row in that case.
        if (!TextUtils.isEmpty(expertResult.getCopyTradingUrl()))
            intent.putExtra("URl", expertResult.getCopyTradingUrl());
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // cbFavourite drives this: checking sends a follow request, unchecking an unfollow, and
        // either success reloads the header, which resets the box from the server.
        if (isChecked) {
            favourite();
        } else {
            unFavourite();
        }
    }

    private ShareResult getShareResult() {
        return shareResult;
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadWeiBo();
        loadPortfolio();
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request so loadViewPoint sends the new number.
        ++page;
        loadViewPoint();
    }

    private void loadViewPoint() {
        new LegionAsyncTask<List<WeiboOpinionResult>>() {

            @Override
            public List<WeiboOpinionResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(WeiBoApi.class).list(accountNo, page);
            }

            @Override
            protected void onSuccess(List<WeiboOpinionResult> weiBoResult) throws Exception {
                super.onSuccess(weiBoResult);
                // Page 0 with fewer than 10 items, e.g. 7, binds them and turns load-more off;
                // page 0 with 10 or more binds and leaves it on; a later page that comes back
                // empty, e.g. page 3 with 0 items, only toasts and turns it off. The second
                // bindData argument is page != 0.
                if (page == 0 && weiBoResult.size() < 10) {
                    slvParent.setPullLoadEnable(false);
                    expertViewPointView.bindData(weiBoResult, page == 0 ? false : true, isSubscribe);
                } else {
                    slvParent.setPullLoadEnable(true);
                    if (page != 0 && weiBoResult.isEmpty()) {
                        toast("没有更多了");
                        slvParent.setPullLoadEnable(false);
                    } else {
                        expertViewPointView.bindData(weiBoResult, page == 0 ? false : true, isSubscribe);
                    }
                }
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // A failed load-more gives its page back so the next attempt asks again.
                if (page > 0) {
                    page--;
                }
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // This task serves both refresh and load-more, so both indicators are stopped
                // whatever the outcome.
                slvParent.stopLoadMore();
                slvParent.stopRefresh();
            }
        }.execute();
    }

    private void loadWeiBo() {
        new LegionAsyncTask<WeiBoResult>() {

            @Override
            public WeiBoResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(WeiBoApi.class).get(accountNo);
            }

            @Override
            protected void onSuccess(WeiBoResult result) throws Exception {
                // isSubscribe is updated before the final loadViewPoint so viewpoints bind with
                // the server's flag; when the portfolio is hidden, handlermdtBar also calls
                // loadViewPoint, so two viewpoint requests run.
                weiBoHeaderView.bindData(result);
                expertProfitTrendFragment.bindData(accountNo);
                handlermdtBar(result);
                // On the first load setChecked runs before the listener is attached, so it sends
                // no follow request; on later loads the listener is already set, and setChecked
                // fires it only if the state changes.
                cbFavourite.setChecked(result.isFollowed());
                cbFavourite.setOnCheckedChangeListener(ExpertDetailActivity.this);
                handlerPush(result);
                navBar.setTitle(result.getUserName());
                isSubscribe = result.isSubscribed();
                loadViewPoint();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
            }
        }.execute();
    }

    private void handlerPush(WeiBoResult result) {
        // The push item is shown only when the user follows or subscribes to this account; its
        // checked state mirrors isAcceptPush.
        boolean visible = result.isFollowed() || result.isSubscribed();
        MenuItem menu = findMenu(R.id.m_push);
        menu.setVisible(visible);
        menu.setChecked(result.isAcceptPush());
        togglePushIcon(menu);
    }

    private void togglePush(MenuItem item) {
        // Flips the item and its icon at once, then captures the new state in isOpen for the
        // background request.
        if (item.isChecked()) {
            item.setChecked(false);
        } else {
            item.setChecked(true);
        }
        togglePushIcon(item);
        final boolean isOpen = item.isChecked();
        // The progress dialog shown here is hidden in onFinally, whether or not the request
        // succeeds.
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<Boolean>() {

            @Override
            public Boolean call() throws Exception {
                legionHttpOutboundGateway.delegate(SocialPsuhApi.class).turnOnOrOffPush(accountNo, isOpen);
                return true;
            }

            @Override
            protected void onSuccess(Boolean aBoolean) throws Exception {
                super.onSuccess(aBoolean);
                toast(isOpen ? "已打开该高手推送" : "已停止接受该高手推送");
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void togglePushIcon(MenuItem item) {
        if (item.isChecked()) {
            item.setIcon(R.drawable.ic_push_open);
        } else {
            item.setIcon(R.drawable.ic_push_off);
        }
    }

    private void handlermdtBar(WeiBoResult result) {
        // With the portfolio shown, the bar stays visible and the portfolio loads; otherwise
        // viewpoints load, tab 0 is forced so its panel and load-more are on, and the bar is
        // hidden.
        if (result.isShowPortfolio()) {
            mdtBar.setVisibility(View.VISIBLE);
            loadPortfolio();
        } else {
            loadViewPoint();
            mdtBar.check(mdtBar.getChildAt(0).getId());
            mdtBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to its index among the group's children: 0 shows the viewpoint
        // panel with load-more, 1 shows the portfolio panel without it, and any other index,
        // including -1 for a view outside the group, changes nothing.
        int position = group.indexOfChild(ButterKnife.findById(this, checkedId));
        switch (position) {
            case 0:
                flDynamicParent.setVisibility(View.VISIBLE);
                llPortfolioParent.setVisibility(View.GONE);
                slvParent.setPullLoadEnable(true);
                break;
            case 1:
                llPortfolioParent.setVisibility(View.VISIBLE);
                flDynamicParent.setVisibility(View.GONE);
                slvParent.setPullLoadEnable(false);
                break;
            default:
                break;
        }
    }

    private void loadPortfolio() {
        new LegionAsyncTask<ExpertDetailResult>() {

            @Override
            public ExpertDetailResult call() throws Exception {
                return legionHttpOutboundGateway.queryExpert(accountNo);
            }

            @Override
            protected void onSuccess(ExpertDetailResult expertResult) throws Exception {
                super.onSuccess(expertResult);
                // The parameter shadows the field, hence the qualified assignment that later
                // subscribe and auto-command taps rely on.
                ExpertDetailActivity.this.expertResult = expertResult;
                shareResult = expertResult.getShare();
                headerView.bindData(expertResult);
                tvFollowPrice.setText(expertResult.getFollowButtonText());
                // The tag keeps the price for doSubscribe, which reads it back as the subscription
                // amount.
                tvFollowPrice.setTag(expertResult.getPrice());
                bindDataToExpireTimeBar(expertResult.getExpireDate());
                positionView.bindPositionDataToView(expertResult.getPositions());
                hideOrShowView(expertResult);
                if (TextUtils.isEmpty(expertResult.getCopyTradingUrl()))
                    rlAuoCommand.setVisibility(View.GONE);
                else
                    rlAuoCommand.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                slvParent.stopLoadMore();
                slvParent.stopRefresh();
            }
        }.execute();
    }

    private void bindDataToExpireTimeBar(String expireDate) {
        // A null expiry date falls back to a fixed text before being formatted into
        // format_subscribe_expire_date.
        String s = expireDate == null ? "一个月" : expireDate;
        tvSubscribeExpireDate.setText(getString(R.string.format_subscribe_expire_date, s));
    }

    private void hideOrShowView(ExpertDetailResult portfolio) {
        // All four hang on isFollowed: followed hides the subscribe row and lock overlay and shows
        // positions and the expiry bar; not followed does the reverse.
        llSubscribe.setVisibility(portfolio.isFollowed() ? View.GONE : View.VISIBLE);
        flLock.setVisibility(portfolio.isFollowed() ? View.GONE : View.VISIBLE);
        llPositionParent.setVisibility(portfolio.isFollowed() ? View.VISIBLE : View.GONE);
        flExpireDateParent.setVisibility(portfolio.isFollowed() ? View.VISIBLE : View.GONE);
    }

    /**
     * Unfollows through SocialFollowApi; failure toasts the exception message, success reloads the
     * header.
     */
    private void unFavourite() {
        new LegionAsyncTask<EmptyResult>() {

            @Override
            public EmptyResult call() throws Exception {
                legionHttpOutboundGateway.delegate(SocialFollowApi.class).delete(accountNo);
                return new EmptyResult();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                loadWeiBo();
                toast("取消关注成功");
            }

        }.execute();
    }

    private void favourite() {
        new LegionAsyncTask<EmptyResult>() {

            @Override
            public EmptyResult call() throws Exception {
                legionHttpOutboundGateway.delegate(SocialFollowApi.class).add(accountNo);
                return new EmptyResult();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                toast(e.getMessage());
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                loadWeiBo();
                toast("已关注");
            }

        }.execute();
    }

    @OnClick(R.id.fl_share_luck_money)
    public void share(View view) {
        shareForWeChat();
    }

    private void shareForWeChat() {
        // Does nothing until loadPortfolio has stored shareResult; the popup is anchored to
        // flDynamicParent.
        if (null != getShareResult())
            sharePopupWindow.show(flDynamicParent, getShareResult());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu optionMenu) {
        getMenuInflater().inflate(R.menu.expert_detail, optionMenu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The push and share items count as handled here; any other item goes to the parent.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.m_push:
                togglePush(item);
                break;
            case R.id.m_share:
                shareForWeChat();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
