/*
 * Screen for lending cash in a repo on one security, chosen by the securityId intent extra. On
 * creation it first loads the account's available cash, then the repo terms for the security. Only
 * after both arrive does it fill the inputs, enable the buttons and attach text watchers. Rate and
 * amount live in repoData, and every edit, plus or minus click, or market-fragment tap writes
 * there first. Expected profit, real rate and fee are then recomputed from repoResult. A confirmed
 * order is validated, shown in a dialog and sent as a SELL limit placement, with the rate as price
 * and the amount scaled into quantity.
 */
package com.daltazo.legion.ui.trade.brokermenu.repo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.core.TextWatcherAdapter;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.http.apis.legion.trade.MyPositionApi;
import com.daltazo.legion.http.apis.legion.trade.Placement;
import com.daltazo.legion.http.apis.legion.trade.PlacementRequest;
import com.daltazo.legion.http.apis.legion.trade.RepoApi;
import com.daltazo.legion.http.apis.legion.trade.RepoResult;
import com.daltazo.legion.http.apis.legion.trade.TradeAccountResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.MainTabbarIndicator;
import com.daltazo.legion.ui.UIUtils;
import com.daltazo.legion.ui.expert.ExpertHistoryActivity;
import com.daltazo.legion.ui.marketdata.MarketdataLauncher;
import com.daltazo.legion.ui.marketdata.widget.MarketDataFiveHandFragment;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.ui.widget.LegionProgress;
import com.daltazo.legion.util.BigDecimalUtil;
import com.daltazo.legion.util.DecimalUtils;

import java.math.BigDecimal;
import java.util.UUID;

import javax.inject.Inject;

public class RepoActivity extends LegionActivity {

    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;
    @Inject
    MainTabbarIndicator mainTabbarIndicator;
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;

    /**
     * These views are assigned by ButterKnife.bind in onCreate and stay null until then.
     */
    @Bind(R.id.tv_repo_date_occupied)
    TextView tvRepoOccupiedDate;
    @Bind(R.id.tv_date_lend)
    TextView tvDateLend;
    @Bind(R.id.tv_date_buy_available)
    TextView tvDateBuyAvailable;
    @Bind(R.id.tv_date_withdraw_available)
    TextView tvDateWithdrawAvailable;

    @Bind(R.id.et_invest_rate)
    EditText etInvestRate;
    @Bind(R.id.et_lend_money_amount)
    EditText etLendMoneyAmount;
    @Bind(R.id.tv_expect_profit)
    TextView tvExpectProfit;
    @Bind(R.id.tv_real_profit_rate)
    TextView tvRealProfitRate;
    @Bind(R.id.tv_poundage_amount)
    TextView tvPoundageAmount;
    @Bind(R.id.tv_lend_available)
    TextView tvLendAvailable;

    @Bind(R.id.btn_subtract_rate)
    Button btnSubtractRate;
    @Bind(R.id.btn_add_rate)
    Button btnAddRate;
    @Bind(R.id.btn_subtract_lend_money)
    Button btnSubtractLendMoney;
    @Bind(R.id.btn_add_lend_money)
    Button btnAddLendMoney;

    @Bind(R.id.btn_lend_action)
    Button btnLendAction;

    /**
     * Looked up again in onStart, so the fragment reloads its market data on each start.
     */
    private MarketDataFiveHandFragment marketDataFiveHandFragment;

    /**
     * Null until the repo request succeeds. setRepoNumData and marketData return early while it is
     * null.
     */
    private RepoResult repoResult;
    /**
     * Holds the working values (cash, rate, amount) and the derived figures. It is created eagerly
     * so the security id can be stored before any request returns.
     */
    private RepoData repoData = new RepoData();

    /**
     * Set true in onStart and false in onStop. It is static, so all instances share it and other
     * classes can read it without a reference.
     */
    public static boolean isAlive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repo);
        // Binding must come before initPage because the load callbacks write into these views.
        ButterKnife.bind(this);
        initPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isAlive = true;
        // onCreate has already stored the security id in repoData, and the fragment needs it here.
        initMarketDataFiveHandFragment();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isAlive = false;
    }

    private void initPage() {
        // A missing extra leaves the id null, and that null is passed on to the repo request and
        // the market fragment.
        String securityId = getIntent().getStringExtra("securityId");
        repoData.setSecurityId(securityId);

        new LegionAsyncTask<SimulatorResult>() {
            @Override
            public SimulatorResult call() throws Exception {
                // call performs the position request for the actual trading account, and onSuccess
                // receives its result.
                TradeAccountResult tradingAccount = tradeAccountDataProvider.getActualTradeAccount();
                int tradingId = tradingAccount.getTradingId();
                return legionHttpOutboundGateway.delegate(MyPositionApi.class).positionSecurity(tradingId);
            }

            @Override
            protected void onSuccess(SimulatorResult simulatorPosition) throws Exception {
                super.onSuccess(simulatorPosition);

                // intValue drops any fraction, so cash of 2500.75 is stored as 2500. All later
                // amount arithmetic uses ints.
                int cashAvailable = simulatorPosition.getCashAvailable().intValue();
                repoData.setCashAvailable(cashAvailable);

                // The repo request is chained here so that cashAvailable is set before
                // initialRepoNumData divides it.
                requestRepoData();
            }
        }.execute();
    }

    private void requestRepoData() {
        new LegionAsyncTask<RepoResult>() {
            @Override
            public RepoResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(RepoApi.class).getRepoData(repoData.getSecurityId());
            }

            @Override
            protected void onSuccess(RepoResult repoResult) throws Exception {
                super.onSuccess(repoResult);
                // Order matters here. repoResult must be stored first because each following step
                // reads it. The watchers are attached last, so the initial setText calls in
                // updateView do not fire them.
                initialRepoResult(repoResult, repoData.getSecurityId());
                initialRepoNumData();
                initialRepoView();
                updateView();
                addInputTextChangedListener();
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // On failure repoResult stays null and setBtnEnable is never reached.
                toast("网络连接错误");
            }
        }.execute();
    }

    /**
     * Keeps the response and writes the requested security id into it, so later reads of
     * repoResult carry that id.
     */
    public void initialRepoResult(RepoResult repoResult, String securityId) {
        this.repoResult = repoResult;
        this.repoResult.setSecurityId(securityId);
    }

    private void addInputTextChangedListener() {
        // Each change re-parses the whole field, recomputes the derived figures and refreshes only
        // the three result labels. The edited field itself is not rewritten, because rewriting it
        // would fire this watcher again.
        etLendMoneyAmount.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Unparseable or empty text is stored as 0, the fallback passed to
                // parseIntWithDefault.
                setInvestMoneyAccountData(etLendMoneyAmount.getText().toString());
                setRepoNumData();
                setInvestLabelDataView();
            }
        });
        etInvestRate.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                setInvestRateData(etInvestRate.getText().toString());
                setRepoNumData();
                setInvestLabelDataView();
            }
        });
    }

    /**
     * Full refresh that also rewrites both inputs. Once the watchers are attached, those setText
     * calls fire them, so the values are read back from the formatted text.
     */
    private void updateView() {
        setRepoNumData();
        setRepoNumDataView();
    }

    private void initMarketDataFiveHandFragment() {
        // The cast requires that the view with id fg_marketdata in this layout holds a
        // MarketDataFiveHandFragment.
        marketDataFiveHandFragment = (MarketDataFiveHandFragment) getSupportFragmentManager().findFragmentById(R.id.fg_marketdata);
        Stock simpleStock = new Stock();
        simpleStock.setSecurityId(repoData.getSecurityId());
        marketDataFiveHandFragment.loadMarketData(simpleStock);
        // Tapping a quote copies its text into the rate and does a full refresh. Before repo data
        // arrives, setRepoNumData skips the math but the inputs are still rewritten.
        marketDataFiveHandFragment.setClickLister(new MarketDataFiveHandFragment.MarketClickLister() {
            @Override
            public void onClick(String investRate) {
                setInvestRateData(investRate);
                updateView();
            }
        });
    }

    private void initialRepoNumData() {
        // Starts the amount at the largest multiple of the exchange minimum that does not exceed
        // available cash, using integer division. For example, cash 2500 with a minimum of 1000
        // gives 2500 / 1000 * 1000 = 2000, and cash below the minimum gives 0.
        int minPrice = RepoUtils.getMinInvestMoney(repoResult.getExchange());
        repoData.setInvestMoneyAmount(repoData.getCashAvailable() / minPrice * minPrice);
        // The rate starts at the repo's quoted interest rate.
        repoData.setInvestRate(repoResult.getInterestRate());
    }

    private void initialRepoView() {
        initialLabelView();

        tvRepoOccupiedDate.setText(repoResult.getDisableCapitalDays() + "天");
        tvDateLend.setText(repoResult.getRepoDate());
        tvDateBuyAvailable.setText(repoResult.getRepoExpireDate());
        tvDateWithdrawAvailable.setText(repoResult.getCashTransferableDate());
        String lendAvailableText = RepoUtils.getLendAvailableText(repoData.getCashAvailable(), repoResult.getExchange());
        tvLendAvailable.setText(lendAvailableText);
    }

    private void initialLabelView() {
        // Buttons are enabled here, after repoResult is set, because the amount click handlers
        // read its exchange.
        setBtnEnable();
        setEtPriceHint();

        setTitle(repoResult.getName());
        setSubTitle(repoResult.getSymbol());
    }

    private void setEtPriceHint() {
        // An exchange that matches neither check keeps the layout's own hint.
        if (RepoUtils.isRepoExchangeSh(repoResult.getExchange())) {
            etLendMoneyAmount.setHint(getString(R.string.label_lend_money_amount_hint_sh));
        } else if (RepoUtils.isRepoExchangeSz(repoResult.getExchange())) {
            etLendMoneyAmount.setHint(getString(R.string.label_lend_money_amount_hint_sz));
        }
    }

    private void setBtnEnable() {
        btnAddLendMoney.setEnabled(true);
        btnSubtractLendMoney.setEnabled(true);
        btnAddRate.setEnabled(true);
        btnSubtractRate.setEnabled(true);
        btnLendAction.setEnabled(true);
    }

    private void setRepoNumData() {
        if (repoResult == null) {
            return;
        }
        // Each zero-divisor guard skips its update and leaves the previous figure in repoData.
        // Expected profit is amount × rate × 0.01 ÷ base × term: amount 100000, rate 3.0, base 365
        // and term 1 give about 8.22.
        if (repoResult.getInterestRateBase() != 0) {
            double expectProfit = repoData.getInvestMoneyAmount() * repoData.getInvestRate() * 0.01
                    / repoResult.getInterestRateBase() * repoResult.getTimeLimit();
            repoData.setExpectProfit(expectProfit);
        }
        if (repoResult.getDisableCapitalDays() != 0) {
            // Spreads the rate over the days the cash is held: rate 3.0, term 1 and 2 held days
            // give 1.5, shown with a percent sign.
            repoData.setRealProfitRate(repoData.getInvestRate() * repoResult.getTimeLimit()
                    / repoResult.getDisableCapitalDays());
        }
        // The fee grows in direct proportion to the amount and has no guard. For example, 100000 ×
        // a commission of 0.00001 = 1.0.
        repoData.setPoundage(repoData.getInvestMoneyAmount() * repoResult.getCommission());
    }

    private void setRepoNumDataView() {
        etInvestRate.setText(DecimalUtils.formatDouble(repoData.getInvestRate(), 3));
        // The amount is written as a plain int. Because the watchers read these fields back, this
        // text becomes the stored value.
        etLendMoneyAmount.setText(repoData.getInvestMoneyAmount() + "");
        tvExpectProfit.setText(DecimalUtils.formatDouble(repoData.getExpectProfit(), 2));
        tvRealProfitRate.setText(DecimalUtils.formatDouble(repoData.getRealProfitRate(), 3) + "%");
        tvPoundageAmount.setText(DecimalUtils.formatDouble(repoData.getPoundage(), 2));
    }

    private void setInvestLabelDataView() {
        tvExpectProfit.setText(DecimalUtils.formatDouble(repoData.getExpectProfit(), 2));
        tvRealProfitRate.setText(DecimalUtils.formatDouble(repoData.getRealProfitRate(), 3) + "%");
        tvPoundageAmount.setText(DecimalUtils.formatDouble(repoData.getPoundage(), 2));
    }

    public void setInvestMoneyAccountData(String investMoney) {
        // Unparseable or empty input stores 0, which isInputDataLegal later rejects.
        repoData.setInvestMoneyAmount(DecimalUtils.parseIntWithDefault(investMoney, 0));
    }

    public void setInvestRateData(String investRateString) {
        double investRate = DecimalUtils.parseDoubleWithDefault(investRateString, 0.0d);
        repoData.setInvestRate(investRate);
    }

    /**
     * Adds RepoUtils.INVEST_RATE_ADD_ONE to the current rate with no upper limit, then does a full
     * refresh.
     */
    @OnClick(R.id.btn_add_rate)
    public void addInvestRate() {
        double investRate = repoData.getInvestRate();
        investRate += RepoUtils.INVEST_RATE_ADD_ONE;

        repoData.setInvestRate(investRate);
        updateView();
        setRepoViewSelectionToEnd();
    }

    @OnClick(R.id.btn_subtract_rate)
    public void subtractInvestRate() {
        double investRate = repoData.getInvestRate();
        investRate -= RepoUtils.INVEST_RATE_ADD_ONE;

        // Clamped at zero. A zero rate is then rejected by isInputDataLegal.
        if (investRate < 0) {
            investRate = 0.0d;
        }
        repoData.setInvestRate(investRate);
        updateView();
        setRepoViewSelectionToEnd();
    }

    @OnClick(R.id.btn_add_lend_money)
    public void addInvestMoneyAccount() {
        int investMoneyAmount = repoData.getInvestMoneyAmount();
        // Steps by one exchange minimum, so an amount that was a multiple stays one. A typed
        // amount that was not a multiple keeps the same remainder.
        investMoneyAmount += RepoUtils.getMinInvestMoney(repoResult.getExchange());
        repoData.setInvestMoneyAmount(investMoneyAmount);
        updateView();
        setRepoViewSelectionToEnd();
    }

    @OnClick(R.id.btn_subtract_lend_money)
    public void subtractInvestMoneyAccount() {
        int investMoneyAmount = repoData.getInvestMoneyAmount();
        investMoneyAmount -= RepoUtils.getMinInvestMoney(repoResult.getExchange());
        // Clamped at zero rather than going negative.
        if (investMoneyAmount < 0) {
            investMoneyAmount = 0;
        }
        repoData.setInvestMoneyAmount(investMoneyAmount);
        updateView();
        setRepoViewSelectionToEnd();
    }

    private void setRepoViewSelectionToEnd() {
        // Moves the cursor to the end of the values just rewritten, so typing continues after
        // them.
        UIUtils.setSelectionToTextEnd(etInvestRate);
        UIUtils.setSelectionToTextEnd(etLendMoneyAmount);
    }

    @OnClick(R.id.btn_lend_action)
    public void doRepoAction() {
        // Invalid input shows one toast and opens no dialog.
        if (isInputDataLegal()) {
            // The dialog reads repoData when its view is created, so it shows the values at the
            // moment it opens.
            DialogFragment dialogFragment = new DialogFragment() {
                @Override
                public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                    View inflate = inflater.inflate(R.layout.dialog_repo_trade_confirm, null);
                    bindDiaLogFragmentDataToView(inflate);
                    inflate.findViewById(R.id.bt_confirm_lend).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The request is built from repoData at the moment of confirming.
                            // Quantity starts as the money amount and is converted inside doRepo.
                            PlacementRequest request = new PlacementRequest();
                            request.setSymbol(repoResult.getSymbol());
                            request.setSecurityId(repoData.getSecurityId());
                            request.setExchange(repoResult.getExchange());
                            request.setQuantity(String.valueOf(repoData.getInvestMoneyAmount()));
                            request.setPrice(repoData.getInvestRate());

                            doRepo(request);

                            // The dialog closes right away, and doRepo reports the outcome through
                            // its progress indicator and toasts.
                            dismiss();
                        }
                    });
                    inflate.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                        }
                    });
                    return inflate;
                }
            };

            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            // Not cancelable, so a back press or an outside touch cannot close it; only the two
            // buttons do.
            dialogFragment.setCancelable(false);
            dialogFragment.show(getSupportFragmentManager(), "repoDialog");
        }
    }

    private boolean isInputDataLegal() {
        // Checks run in order and the first failure wins: rate, non-zero amount, cash cover, then
        // the exchange multiple. For example, with a minimum of 1000, an amount of 2500 fails the
        // last check while 2000 passes.
        boolean isInputDataLegal = false;
        if (repoData.getInvestRate() <= 0.0d) {
            toast("请输入借贷年化收益率");
        } else if (repoData.getInvestMoneyAmount() <= 0) {
            toast("请输入借贷金额");
        } else if (repoData.getInvestMoneyAmount() > repoData.getCashAvailable()) {
            toast("资金余额不足");
        } else if (RepoUtils.isRepoExchangeSh(repoResult.getExchange()) && repoData.getInvestMoneyAmount() % RepoUtils.REPO_SH_MIN_PRICE != 0) {
            toast("交易沪市国债，借出资金必须为10万元的整数倍");
        } else if (RepoUtils.isRepoExchangeSz(repoResult.getExchange()) && repoData.getInvestMoneyAmount() % RepoUtils.REPO_SZ_MIN_PRICE != 0) {
            toast("交易深市国债，借出资金必须为1000元的整数倍");
        } else {
            isInputDataLegal = true;
        }
        return isInputDataLegal;
    }

    protected void bindDiaLogFragmentDataToView(View inflate) {
        TextView tvInvestMoneyAccountAccount = ButterKnife.findById(inflate, R.id.tv_lend_money_amount);
        TextView tvTradeSpecies = ButterKnife.findById(inflate, R.id.tv_trade_species);
        TextView tvInterestRatePerYear = ButterKnife.findById(inflate, R.id.tv_interest_rate_per_year);
        // Shows the same amount and rate that the confirm button will put into the request.
        tvInvestMoneyAccountAccount.setText(repoData.getInvestMoneyAmount() + "元");
        tvTradeSpecies.setText(repoResult.getName() + "  " + repoResult.getSymbol());
        tvInterestRatePerYear.setText(repoData.getInvestRate() + "%");
    }

    private void doRepo(final PlacementRequest request) {
        // The progress indicator is shown before the task starts and hidden in onFinally.
        LegionProgress.show(getSupportFragmentManager(), R.string.progress_sell);
        new LegionAsyncTask<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Converts the amount into an order quantity inside call, which changes the
                // request object before it is sent.
                setRepoRequestQuantity(request);
                TradeAccountResult current = tradeAccountDataProvider.current();
                // Sent as a SELL limit order with the rate as the price. A new random UUID is
                // generated on each call, so every submission carries a different identifier.
                legionHttpOutboundGateway.delegate(Placement.class).placement(request.getSecurityId(),
                        "SELL", "PRICE_TYPE_PLACEMENT_LIMIT",
                        request.getPrice(), request.getQuantity(), current.getTradingId(),
                        current.getPwd(), UUID.randomUUID().toString());
                return true;
            }

            @Override
            protected void onSuccess(Boolean emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                // On success the app moves to the trading home before the toast appears.
                mainTabbarIndicator.toTradingHome();
                toast("借出成功");
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                toast(e.getMessage());
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                LegionProgress.hide(getSupportFragmentManager());
            }
        }.execute();
    }

    private void setRepoRequestQuantity(PlacementRequest request) {
        // Parses the decimal amount string set at confirmation and divides it by
        // BigDecimalUtil.HUNDRED. The result's toString becomes the quantity that is sent.
        BigDecimal investMoney = new BigDecimal(request.getQuantity());
        BigDecimal repoQuantity = BigDecimalUtil.divide(investMoney, BigDecimalUtil.HUNDRED);
        request.setQuantity(repoQuantity.toString());
    }

    /**
     * Reads repoResult directly, so it does nothing until the repo data has loaded.
     */
    @OnClick(R.id.btn_market_data)
    public void marketData() {
        if (repoResult == null) {
            return;
        }
        MarketdataLauncher.launch(this, repoResult.getFullDetailStock());
    }

    @OnClick(R.id.btn_deal_record)
    public void dealRecord() {
        // Opens the history screen with no extras and does not depend on loaded repo data.
        Intent intent = new Intent(this, ExpertHistoryActivity.class);
        startActivity(intent);
    }
}
