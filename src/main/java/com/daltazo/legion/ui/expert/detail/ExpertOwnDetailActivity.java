/*
 * Shows the signed-in expert's own profile: a weibo header, a tab bar switching between an opinion
 * list and a portfolio section, follower and fee labels, and share and edit menu actions. onCreate
 * nests a second layout inside the first layout's XScrollView and loads the first opinion page,
 * while onResume reloads the weibo header and portfolio each time. Each load runs on a
 * LegionAsyncTask and binds into fragments found once in initComponentView. The page field links
 * pull-to-refresh, load-more and the opinion request, and the portfolio result is kept in
 * expertResult and share for later clicks and menu actions.
 */
package com.daltazo.legion.ui.expert.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.WeiBoApi;
import com.daltazo.legion.http.apis.legion.WeiBoResult;
import com.daltazo.legion.http.apis.legion.WeiboOpinionResult;
import com.daltazo.legion.http.apis.legion.expert.ExpertDetailResult;
import com.daltazo.legion.http.apis.legion.expert.ShareResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.dynamic.WeiBoHeaderView;
import com.daltazo.legion.ui.expert.ExpertSubScribeListActivity;
import com.daltazo.legion.ui.expert.ExpertViewPointPublishActivity;
import com.daltazo.legion.ui.expert.edit.PersonalInformationEditActivity;
import com.daltazo.legion.ui.expert.fragments.ExpertProfitTrendFragment;
import com.daltazo.legion.ui.expert.fragments.ExpertViewPointFragment;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;
import com.daltazo.legion.ui.trade.action.ImportActualTrackRecordActivity;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.widget.mywidget.XScrollView;

import java.util.List;

import javax.inject.Inject;

/**专家自己查看自己的页面**/

public class ExpertOwnDetailActivity extends LegionActivity implements RadioGroup.OnCheckedChangeListener,XScrollView.IXScrollViewListener {


    @Bind(R.id.tv_subscribe_person)
    TextView tvSubscribePerson;
    @Bind(R.id.tv_subscribe_charge)
    TextView tvSubscribeCharge;
    @Bind(R.id.mdt_bar)
    MarketDataToolBar mdtBar;
    @Bind(R.id.ll_portfolio_parent)
    LinearLayout llPortfolioParent;
    @Bind(R.id.fl_dynamic_parent)
    FrameLayout flDynamicParent;
    @Bind(R.id.ll_publish)
    LinearLayout llPublish;//发布按钮
    @Bind(R.id.slv_parent)
    XScrollView slvParent;
    @Bind(R.id.rl_expert_import)
    RelativeLayout rlExpertimport;//导入实盘
    /**
     * Fragments taken from the inflated layout in initComponentView; they are null until onCreate
     * has run it, and every load binds into them.
     */
    private ExpertProfitTrendFragment expertProfitTrendFragment;
    private ExpertViewPointFragment expertViewPointView;
    private ExpertPositionView positionView;
    private ExpertProfitView headerView;
    /**
     * Latest portfolio result; until the first loadPortfolio succeeds it is null, and charge and
     * edit then launch without the useWallet extra.
     */
    private ExpertDetailResult expertResult;
    private WeiBoHeaderView weiBoHeaderView;

    @Inject
    SharePopupWindow sharePopupWindow;

    @Inject
    AccountDataProvider accountDataProvider;//查询当前账号
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;//查询专家业绩

    /**
     * Zero-based index of the opinion page to request; refresh resets it to 0, load-more
     * increments it, and a failed request steps it back.
     */
    private int page;
    /**
     * Share payload from the portfolio result; while it is null the share menu item does nothing.
     */
    private ShareResult share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //动态加载头部
        LayoutInflater headerInflater = getLayoutInflater();
        View headerContentView = headerInflater.inflate(R.layout.activity_expert_own_detail, null);
        LayoutInflater contentInflater = getLayoutInflater();
        View view = contentInflater.inflate(R.layout.layout_dynamic_own_contentview, null);
        // The content layout is handed to the scroll view of the header layout before the header
        // becomes the activity's content view, so both layouts sit under one scroller.
        XScrollView xbs = (XScrollView) ButterKnife.findById(headerContentView, R.id.slv_parent);
        xbs.setContentView(view);
        setContentView(headerContentView);

        // The title reads the current account's name, so a current account must already exist when
        // the screen opens.
        navBar.setTitle(accountDataProvider.current().getUserName());
        // Runs after setContentView so the fragments declared in the inflated layouts can be found
        // by id.
        initComponentView();

        // Opinions load only here and on pull actions, not in onResume, so returning to the screen
        // keeps the pages already loaded.
        loadWeiboOpinion();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The weibo header and portfolio reload on every resume, so data changed on screens opened
        // from here shows when the user comes back.
        loadWeiBo();
        loadPortfolio();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is prepared, so toolbar visibility and pull settings are
        // reapplied on every menu invalidation; the default tab is applied only once.
        initViewState();
        return super.onPrepareOptionsMenu(menu);
    }

    private void initViewState() {
        //默认配置,后面根据情况显示隐藏
        MenuItem shareMenu = findMenu(R.id.m_share);
        MenuItem editMenu = findMenu(R.id.m_edit);
       // Only expert accounts get the tab bar and share item; for others mdtBar is GONE and no tab
       // is ever checked, so the opinion and portfolio sections keep their layout visibility.
       if(tradeAccountDataProvider.isAnyTradeAccountExpert()){//专家账号显示 share
           // The listener is set before check() below, so the initial check runs onCheckedChanged
           // and applies that tab's visibility.
           mdtBar.setOnCheckedChangeListener(this);
           boolean manager=getIntent().getBooleanExtra("manager",false);
           // An id of -1 means no tab is checked yet; a true manager extra (default false) then
           // opens the portfolio tab at index 1, otherwise the opinion tab at index 0.
           if (mdtBar.getCheckedRadioButtonId() != -1){
               // Keep the tab the user already selected.
           }else if (manager){
               mdtBar.check(mdtBar.getChildAt(1).getId());
           }else{
               mdtBar.check(mdtBar.getChildAt(0).getId());
           }
           mdtBar.setVisibility(View.VISIBLE);
           shareMenu.setVisible(true);
       }else{
           mdtBar.setVisibility(View.GONE);
           shareMenu.setVisible(false);
       }
        if (accountDataProvider.isVisitor()) {//游客用户无编辑权限
            editMenu.setVisible(false);
        } else {
            editMenu.setVisible(true);
        }

        // Pull gestures reach onRefresh and onLoadMore only after this listener is set, which
        // happens on menu preparation rather than in onCreate.
        slvParent.setPullLoadEnable(true);
        slvParent.setPullRefreshEnable(true);
        slvParent.setIXScrollViewListener(this);
    }

    private void initComponentView() {
        this.weiBoHeaderView=(WeiBoHeaderView) getSupportFragmentManager().findFragmentById(R.id.fg_user_headerview);
        this.headerView = (ExpertProfitView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_header);
        this.positionView = (ExpertPositionView) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_position);
        this.expertViewPointView = (ExpertViewPointFragment) getSupportFragmentManager().findFragmentById(R.id.fg_expert_dynamic);
        this.expertProfitTrendFragment = (ExpertProfitTrendFragment) getSupportFragmentManager().findFragmentById(R.id.fg_portfolio_trend);
    }

    /**
     * 绑定数据到portfolio
     */
    private void bindPortfolioDataToView(ExpertDetailResult portfolio) {
       headerView.bindData(portfolio);

        // Both labels come from the same result; the fee text joins price and price unit and ends
        // with a per-month suffix.
        tvSubscribePerson.setText("当前跟单用户 ："+ portfolio.getFollowCount()+"人");
        tvSubscribeCharge.setText("跟单费 ："+portfolio.getPrice()+portfolio.getPriceUnit()+"/月");

    }

    @OnClick(R.id.btn_back)
    public void back() {
        onBackKey();
    }

    @OnClick(R.id.fl_subscribe_person)
    public void subscribe() {
        Intent intent=new Intent(this,ExpertSubScribeListActivity.class);
        intent.putExtra("dxs_accountno",accountDataProvider.current().getAccountNo());
        startActivity(intent);
    }

    @OnClick(R.id.fl_subscribe_charge)
    public void charge() {
        Intent intent=new Intent(this,PersonalInformationEditActivity.class);
        // The same edit activity opens with type charge here and personaledit from the menu;
        // useWallet is added only once a portfolio result has arrived.
        intent.putExtra("type","charge");
        if (expertResult!=null){
            intent.putExtra("useWallet",expertResult.isUseWallet());
        }
        startActivity(intent);
    }

    @OnClick(R.id.rl_expert_import)
    public void importRecord() {
        // Reuses the intent that launched this screen and changes only its target class, so the
        // import screen receives the same extras, such as manager.
        Intent intent=getIntent();
        intent.setClass(this,ImportActualTrackRecordActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.ll_publish)//发布
    public void publish() {
        Intent intent=new Intent(this,ExpertViewPointPublishActivity.class);
        startActivity(intent);
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is mapped to its position among mdtBar's children; an id that is not a
        // child gives -1, which matches no case and changes nothing.
        int index = group.indexOfChild(ButterKnife.findById(this, checkedId));
        switch (index) {
            case 0:
                flDynamicParent.setVisibility(View.VISIBLE);
                llPublish.setVisibility(View.VISIBLE);
                llPortfolioParent.setVisibility(View.GONE);
                slvParent.setPullLoadEnable(true);
                break;
            case 1:
                llPortfolioParent.setVisibility(View.VISIBLE);
                llPublish.setVisibility(View.GONE);
                flDynamicParent.setVisibility(View.GONE);
                // Load-more is disabled on the portfolio tab because paging applies only to the
                // opinion list; switching back to tab 0 re-enables it.
                slvParent.setPullLoadEnable(false);
                break;
        }

    }
    @Override
    public void onRefresh() {
        // Refresh starts the opinion list over at page 0 and reloads all three sections.
        this.page = 0;
        loadWeiboOpinion();
        loadPortfolio();
        loadWeiBo();
    }

    @Override
    public void onLoadMore() {
        // The page counter advances before the request; an empty page is not rolled back, so later
        // load-more calls skip ahead. A failed request gives the page back.
        this.page++;
        loadWeiboOpinion();
    }

    private void loadWeiBo() {
        new LegionAsyncTask<WeiBoResult>() {
            @Override
            public WeiBoResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(WeiBoApi.class).get(accountDataProvider.current().getAccountNo());
            }

            protected void onSuccess(WeiBoResult result) throws Exception {
                weiBoHeaderView.bindData(result);
            }

            protected void onFinally() throws RuntimeException {
                super.onFinally();
            }
        }.execute();
    }

    /**
     * 查询投资组合
     *
     */

    private void loadPortfolio() {
        // Shown before the task starts; hide() in onFinally pairs with it.
        LegionProgress.show(getSupportFragmentManager());
        new LegionAsyncTask<ExpertDetailResult>() {
            @Override
            public ExpertDetailResult call() throws Exception {
                return legionHttpOutboundGateway.queryExpert(accountDataProvider.current().getAccountNo());
            }

            @Override
            protected void onSuccess(ExpertDetailResult expertDetailResult) throws Exception {
                super.onSuccess(expertDetailResult);
                expertResult=expertDetailResult;
                // Import is hidden for simulator accounts and for experts using the wallet and
                // shown otherwise; for example, a live account with useWallet false sees it.
                if (tradeAccountDataProvider.isSimulator()||(expertDetailResult.isUseWallet())){
                    rlExpertimport.setVisibility(View.GONE);
                }else{
                    rlExpertimport.setVisibility(View.VISIBLE);
                }
                // Storing share here is what makes the share menu action work.
                share = expertDetailResult.getShare();
                headerView.bindData(expertDetailResult);
                positionView.bindPositionDataToView(expertDetailResult.getPositions());
                expertProfitTrendFragment.bindData(accountDataProvider.current().getAccountNo());
                bindPortfolioDataToView(expertDetailResult);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void loadWeiboOpinion() {
        new LegionAsyncTask<List<WeiboOpinionResult>>() {

            @Override
            public List<WeiboOpinionResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(WeiBoApi.class).list(accountDataProvider.current().getAccountNo(), page);

            }

            protected void onSuccess(List<WeiboOpinionResult> weiboOpinionResults) throws Exception {
                super.onSuccess(weiboOpinionResults);
                // A first page with fewer than 10 items, for example 7, means there is nothing
                // more to load, so load-more is turned off; any later page, or a first page of 10
                // or more, turns it back on.
                if (page==0&&weiboOpinionResults.size()<10){
                    slvParent.setPullLoadEnable(false);
                }else{
                    slvParent.setPullLoadEnable(true);
                }
                // A later page that comes back empty shows a "no more" toast and disables
                // load-more without rebinding, so the list keeps its items; for example, an empty
                // page 3 leaves pages 0 to 2 shown.
                if (page!=0&&weiboOpinionResults.isEmpty()){//如果不是第一页，且请求到空数据
                    toast("没有更多了");
                    slvParent.setPullLoadEnable(false);//设置加载更多为不显示
                }else{//正常情况处理数据
                    // The second argument is false only for page 0, which tells bindData whether
                    // this result is a later page.
                    expertViewPointView.bindData(weiboOpinionResults, page != 0, true);
                }

            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // Steps back only when above 0, so a failed first-page load or refresh leaves page
                // at 0; for example, a failed page 2 sets page to 1, and the next load-more asks
                // for page 2 again.
                if (page > 0) {
                    page--;
                }
            }

            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Both spinners stop after every opinion request, whichever pull started it,
                // including failed ones.
                slvParent.stopLoadMore();
                slvParent.stopRefresh();
            }
        }.execute();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.expert_own_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.m_share://发起分享
                // Before the portfolio has loaded, share is null, so tapping share does nothing
                // but the event is still consumed.
                if (share != null) {
                    sharePopupWindow.show(slvParent,share);
                }
                break;
            case R.id.m_edit://资料编辑
                Intent intent=new Intent(this,PersonalInformationEditActivity.class);
                intent.putExtra("type","personaledit");
                if (expertResult!=null){
                    intent.putExtra("useWallet",expertResult.isUseWallet());
                }
                startActivity(intent);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }


}
