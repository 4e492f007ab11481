/*
 * Shows one knowledge case: who posted it, the recommended security with its prices and holding
 * period, the reasoning, an optional image, and a chart that can switch between minute and K-line
 * views. onCreate binds the views, reads the author and ids from the intent, starts the case
 * query, checks the toolbar's default tab, and registers the tab listener only after that. When
 * the query succeeds, the case is stored and displayed, securityId and securityType are updated,
 * and a daily K-line is placed in fl_kchart; later tab changes replace that chart. onResume starts
 * MarketDataService for securityId, and onPause and onDestroy post a StopTimerEvent on the event
 * bus.
 */
package com.daltazo.legion.ui.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.forum.ForumCaseApi;
import com.daltazo.legion.http.apis.legion.forum.ForumCaseResult;
import com.daltazo.legion.http.apis.marketdata.SecurityResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.expert.detail.ExpertHomeActivity;
import com.daltazo.legion.ui.marketdata.MarketDataToolBar;
import com.daltazo.legion.ui.marketdata.MarketdataLauncher;
import com.daltazo.legion.ui.marketdata.datasouce.MarketDataService;
import com.daltazo.legion.ui.marketdata.datasouce.StopTimerEvent;
import com.daltazo.legion.ui.marketdata.index.fragments.IndexKLineFragment;
import com.daltazo.legion.ui.marketdata.stock.fragments.StockKLineFragment;
import com.daltazo.legion.ui.marketdata.widget.SecurityMinuteFragment;
import com.daltazo.legion.ui.widget.PortraitShapeTransformer;
import com.daltazo.view.ViewUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class KnowledgeCaseDetailActivity extends LegionActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * It has three uses: the default toolbar tab, which is tab 1 and gives the day K-line in
     * onCheckedChanged; and the fallback case id when the intent carries no case_id.
     */
    private static final int DEFAULT_INDEX = 1;

    @Bind(R.id.tv_security_name)
    TextView tvSecurityName;
    @Bind(R.id.tv_security_id)
    TextView tvSecurityId;
    @Bind(R.id.ll_security_info)
    LinearLayout llSecurityInfo;
    @Bind(R.id.iv_portrait_small)
    ImageView ivPortraitSmall;
    @Bind(R.id.tv_post_user_name)
    TextView tvPostUserName;
    @Bind(R.id.tv_post_time)
    TextView tvPostTime;
    @Bind(R.id.tv_recommend_price)
    TextView tvRecommendPrice;
    @Bind(R.id.ll_recommend_price)
    LinearLayout llRecommendPrice;
    @Bind(R.id.tv_stop_loss_price)
    TextView tvStopLossPrice;
    @Bind(R.id.ll_stop_loss_price)
    LinearLayout llStopLossPrice;
    @Bind(R.id.tv_security_hoding_period)
    TextView tvSecurityHodingPeriod;
    @Bind(R.id.ll_security_hoding_period)
    LinearLayout llSecurityHodingPeriod;
    @Bind(R.id.tv_knowledge_case_content)
    TextView tvKnowledgeCaseContent;
    @Bind(R.id.mdt_bar)
    MarketDataToolBar mdtBar;
    @Bind(R.id.fl_kchart)
    FrameLayout flKchart;
    @Bind(R.id.ll_knowledge_case_content)
    LinearLayout llKnowledgeCaseContent;
    @Bind(R.id.tv_view_comment)
    TextView tvViewComment;
    @Bind(R.id.ll_view_comment)
    LinearLayout llViewComment;
    @Bind(R.id.iv_case_image)
    ImageView ivCaseImage;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    /**
     * It is first set from the intent and later replaced by the id in the loaded case. It is the
     * symbol passed to every chart and to the market service.
     */
    private String securityId;
    private String accountNo;
    /**
     * It is set only when the loaded case has a security and stays null until then; while it is
     * null, showKLine picks StockKLineFragment.
     */
    private String securityType;
    /**
     * It stays null until the query succeeds, and toMarketData returns early while it is null.
     */
    private ForumCaseResult forumCaseResult;
    /**
     * K线图tab指引位置
     */
    private int chartTabPosition = 0;

    /**
     * It comes from the intent, with 1 as the default. It is used for the query and passed on to
     * the reply screen.
     */
    private int caseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_case_detail);
        ButterKnife.bind(this);
        setTitle("详情");
        setDataFromIntent();
        setCaseData();
        // Tab 1 is the day K-line, matching the chart that the query's success handler puts in
        // place.
        mdtBar.setDefaultChecked(DEFAULT_INDEX);
        // The listener is attached after the default tab is set, so later checks drive chart
        // changes.
        addChartSwitchLister();
    }

    private void addChartSwitchLister() {
        mdtBar.setOnCheckedChangeListener(this);
    }

    // 切换到分时
    private void showMinuteLine(String symbol, String type) {
        // This uses commit, which fails if called after the state is saved; it is reached only
        // from a tab change.
        SecurityMinuteFragment minuteFragment = new SecurityMinuteFragment();
        Bundle args = createBundle(symbol);
        // type is securityType; when it is null or any other type, the flag is not set and the
        // fragment keeps its own default.
        if ("STRUCTURED_FUND".equals(type)) {
            // 分级基金不显示5档行情
            args.putBoolean("_showFiveHand", false);
        }
        minuteFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_kchart, minuteFragment)
                .commit();
    }

    // 显示K线图
    public void showKLine(String symbol, String period) {
        LegionFragment fragment;
        // INDEX securities get the index K-line. Any other type, including null before the case
        // loads, gets the stock K-line.
        if ("INDEX".equals(securityType)) {
            fragment = new IndexKLineFragment();
        } else {
            fragment = new StockKLineFragment();
        }

        Bundle args = createBundle(symbol);
        args.putString("period", period);
        fragment.setArguments(args);
        // The case may load after the screen has stopped; the chart is still put in place.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_kchart, fragment)
                .commitAllowingStateLoss();
    }

    private Bundle createBundle(String symbol) {
        Bundle args = new Bundle();
        args.putString("__securityId__", symbol);
        return args;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab index is the checked button's position among the group's children, so this
        // switch depends on the toolbar's child order. For example, the third button gives 2,
        // which is the week chart. An index outside 0 to 3 leaves the chart unchanged.
        chartTabPosition = group.indexOfChild(findViewById(checkedId));
        switch (chartTabPosition) {
            case 0:
                showMinuteLine(securityId, securityType);
                break;
            case 1:
                showKLine(securityId, "day");
                break;
            case 2:
                showKLine(securityId, "week");
                break;
            case 3:
                showKLine(securityId, "month");
                break;
        }
    }

    //获取数据
    private void setCaseData() {
        // call fetches the case by caseId through the gateway's ForumCaseApi; onSuccess then
        // receives the result to store and display.
        new LegionAsyncTask<ForumCaseResult>() {
            @Override
            public ForumCaseResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(ForumCaseApi.class).query(caseId);
            }

            @Override
            protected void onSuccess(ForumCaseResult forumCaseResult) throws Exception {
                super.onSuccess(forumCaseResult);
                setKnowledgeCaseResult(forumCaseResult);
                setCaseView(forumCaseResult);
                // This replaces the id from the intent, so later charts and market service starts
                // use the value from the case.
                securityId = forumCaseResult.getSecurityId();
                // A case may come without a security, as toMarketData allows.
                if (forumCaseResult.getSecurity() != null) {
                    tvSecurityName.setText(forumCaseResult.getSecurity().getName());
                    securityType = forumCaseResult.getSecurity().getType();
                }
                // The chart always starts as the daily K-line after loading, whatever tab is
                // checked at that moment.
                showKLine(securityId, "day");
            }
        }.execute();
    }

    private void setKnowledgeCaseResult(ForumCaseResult forumCaseReuslt) {
        this.forumCaseResult = forumCaseReuslt;
    }

    private void setCaseView(ForumCaseResult forumCaseReuslt) {
        // Prices get a ￥ prefix; for example, a recommend price of 12.5 is shown as ￥12.5.
        tvRecommendPrice.setText("￥" + forumCaseReuslt.getRecommendPrice());
        tvStopLossPrice.setText("￥" + forumCaseReuslt.getStoplossPrice());
        tvSecurityHodingPeriod.setText(forumCaseReuslt.getHoldPeriod());
        tvKnowledgeCaseContent.setText(forumCaseReuslt.getRecommendReason());

        // A null or empty URL hides the image view. Otherwise Picasso loads the image into it and
        // the view is made visible.
        if (forumCaseReuslt.getCaseImageUrl() == null || forumCaseReuslt.getCaseImageUrl().length() == 0) {
            ViewUtils.setViewGone(ivCaseImage);
        } else {
            Picasso.with(this).load(forumCaseReuslt.getCaseImageUrl()).into(ivCaseImage);
            ViewUtils.setViewVisible(ivCaseImage);
        }
    }

    private void setDataFromIntent() {
        Intent intent = getIntent();

        securityId = intent.getStringExtra("security_id");
        accountNo = intent.getStringExtra("account_no");
        String userName = intent.getStringExtra("user_name");
        String createTime = intent.getStringExtra("create_time");
        String protrait = intent.getStringExtra("portrait");
        // If case_id is missing, DEFAULT_INDEX is used, which gives case 1.
        caseId = intent.getIntExtra("case_id", DEFAULT_INDEX);

        // The id is wrapped in parentheses; for example, 600000 is shown as (600000).
        tvSecurityId.setText("(" + securityId + ")");
        tvPostUserName.setText(userName);
        tvPostTime.setText(createTime);

        PortraitShapeTransformer.setPortrait(ivPortraitSmall, protrait);
    }

    @OnClick(R.id.rl_case_author)
    public void toExpertHome() {
        // accountNo comes only from the intent and is never updated from the loaded case.
        Intent intent = new Intent(KnowledgeCaseDetailActivity.this, ExpertHomeActivity.class);
        intent.putExtra("dxs_accountno", accountNo);
        startActivity(intent);
    }

    @OnClick(R.id.ll_view_comment)
    public void toCaseReply() {
        Intent intent = new Intent(KnowledgeCaseDetailActivity.this,
                KnowledgeCaseReplyActivity.class);
        // The reply screen receives the same caseId that was used for the query.
        intent.putExtra("case_id", caseId);
        startActivity(intent);
    }

    /**
     * 启动行情服务
     */
    protected void startMarketService(String symbol) {
        // Each call sends a new start request carrying the symbol under the same key the chart
        // fragments use.
        Intent service = new Intent(this, MarketDataService.class);
        service.putExtra("__securityId__", symbol);
        startService(service);
    }

    /**
     * 开始服务
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume. Before the case loads it uses the intent's id, and after
        // loading it uses the case's id. It pairs with the stop event posted in onPause.
        startMarketService(securityId);
    }

    /**
     * 停止行情服务
     */
    @Override
    protected void onPause() {
        super.onPause();
        eventBus.post(new StopTimerEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.post(new StopTimerEvent());
    }

    @OnClick(R.id.fl_kchart)
    public void toMarketData() {
        // case data may not have loaded yet
        if (forumCaseResult == null) {
            return;
        }
        // Only a case with a security opens market data. The four copied fields make up the
        // SecurityResult that MarketdataLauncher receives.
        ForumCaseResult.Security security = forumCaseResult.getSecurity();
        if (security != null) {
            SecurityResult securityResult = new SecurityResult();
            securityResult.setSecurityId(security.getSecurityId());
            securityResult.setSymbol(security.getSymbol());
            securityResult.setType(security.getType());
            securityResult.setName(security.getName());
            MarketdataLauncher.launch(this, securityResult); // 携带security数据
        }
    }
}
