/*
 * Base screen for placing a simulated stock order, with a SimulatorTradeObserver as its model and
 * update redrawing the views whenever that model notifies. onCreate calls the subclass hook
 * onViewCreate and creates the model. It then starts asynchronous loads of the account's cash and
 * total asset and of the stock passed in the intent, and finally ties the price and quantity
 * fields to the model. Picking another stock goes through a filter screen and comes back via
 * onActivityResult, and a bound stock starts MarketDataService for its security. Subclasses supply
 * onViewCreate, getPrice, getFormatQuantity and doTrading, which runs from the confirm dialog.
 */
package com.daltazo.legion.ui.trade.simulator.action;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.daltazo.legion.R;
import com.daltazo.legion.core.LegionRequestCode;
import com.daltazo.legion.core.TextWatcherAdapter;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.SimulatorApi;
import com.daltazo.legion.http.apis.legion.SimulatorPosition;
import com.daltazo.legion.http.apis.legion.SimulatorResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.SessionIllegalAsyncTask;
import com.daltazo.legion.ui.marketdata.datasouce.MarketData;
import com.daltazo.legion.ui.marketdata.datasouce.MarketDataService;
import com.daltazo.legion.ui.marketdata.datasouce.StopTimerEvent;
import com.daltazo.legion.ui.security.SecurityTradeFilterActivity;
import com.daltazo.legion.ui.trade.PopTradeKeyBoard;
import com.daltazo.legion.ui.trade.Stock;
import com.daltazo.legion.ui.widget.LegionCashBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import javax.inject.Inject;

public abstract class SimulatorTradeActivity extends LegionActivity implements Observer {
  /**
   * The single model of this screen, created in instanceObserver. It is null until onCreate
   * reaches that step.
   */
  SimulatorTradeObserver tradeObserver;
  /**
   * Intent extra key under which the opening intent may carry a serialized Stock.
   */
  public static final String STOCK_INFO = "stockInfo";
  @Inject protected LegionHttpOutboundGateway legionHttpOutboundGateway;
  @Bind(R.id.et_price) protected EditText etPrice;
  @Bind(R.id.et_quantity) protected EditText etQuantity;
  @Bind(R.id.tv_amount) protected TextView mTvAmount;
  @Bind(R.id.tv_select_stock) TextView mTvSymbol;
  @Inject
  PopTradeKeyBoard popSecurityTradeKeyBoard;
  @Bind(R.id.lc_cash_bar) LegionCashBar mLcCashBar;
  @Bind(R.id.tv_limitDown_price) TextView tvLimitDownPrice;
  @Bind(R.id.tv_limitUp_price) TextView tvLimitUpPrice;
  @Bind(R.id.tv_available_quantity) TextView tvAvailableQuantity;
  /**
   * Makes updateMarketView fill the limit prices and default price only once per bound stock.
   * bindStock clears it.
   */
  private boolean loadFirst = false;

  /**
   * 价格类型
   */
  protected String priceType = "PRICE_TYPE_PLACEMENT_LIMIT";
  protected SecurityTradeBottomView bottomView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // tradeObserver must exist before loadCashBarData, obtainSecurityData and addTextLister run,
    // since each of them writes to it.
    onViewCreate();
    instanceObserver();
    loadCashBarData();
    obtainSecurityData();
    addTextLister();
  }

  private void instanceObserver() {
    tradeObserver = new SimulatorTradeObserver();
    tradeObserver.addObserver(this);
    update(tradeObserver, null);
  }

  private void addTextLister() {
    // Every change in either field pushes both texts into the model. Each setter notifies, so
    // update runs twice per keystroke.
    etPrice.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        autoFill();
      }
    });
    etQuantity.addTextChangedListener(new TextWatcherAdapter() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        autoFill();
      }
    });
  }

  private void autoFill() {
    tradeObserver.setInputQuantity(etQuantity.getText().toString());
    tradeObserver.setInputPrice(etPrice.getText().toString());
  }

  private void obtainSecurityData() {
    // The stock is optional. Without it, nothing is bound until the user picks one through
    // selectStock.
    Stock stockInfo = (Stock) getIntent().getSerializableExtra(STOCK_INFO);
    if (stockInfo != null) {
      bindStock(stockInfo);
    }
  }

  private void bindStock(final Stock stockInfo) {
    // Clearing loadFirst lets the next MarketData notification refill the limit prices and the
    // default price for the new stock.
    loadFirst = false;
    // setStock notifies with the Stock itself, so updateStock sets the symbol text and starts
    // MarketDataService for this security.
    tradeObserver.setStock(stockInfo);

    // Loads how many shares of this security can be sold. The result reaches the views through the
    // notification from setAvailableSellQuantity.
    new SessionIllegalAsyncTask<SimulatorResult.Security>() {
      @Override public SimulatorResult.Security call() throws Exception {
        return legionHttpOutboundGateway.delegate(SimulatorApi.class).simulatorPositionSecurity(stockInfo.getSecurityId());
      }

      @Override protected void onSuccess(SimulatorResult.Security security) throws Exception {
        super.onSuccess(security);
        tradeObserver.setAvailableSellQuantity(new BigDecimal(security.getCanSellQuantity()));
      }
    }.execute();
  }

  @OnClick(R.id.btn_add) public void priceAdd() {
    // Steps the model's price up by 0.01, or shows 0.00 when no price is typed. Setting the text
    // fires the watcher, which stores the new price back in the model.
    etPrice.setText(tradeObserver.addOnePrice());
  }

  @OnClick(R.id.btn_subtract) public void priceSubtract() {
    // Same as priceAdd, but steps down by 0.01.
    etPrice.setText(tradeObserver.subtractOnePrice());
  }

  @OnClick(R.id.tv_select_stock) public void selectStock() {        // 搜索股票
    // This reuses the screen's own intent, so any existing extras, STOCK_INFO included, go to the
    // next screen along with the selection mode, cash, total asset and title.
    Intent intent = getIntent();
    intent.putExtra("selectModel", "single");
    intent.putExtra("__cash_rate__",tradeObserver.getCashAvailable());
    intent.putExtra("__market_value__",tradeObserver.getTotalAsset());
    // The title shown in the navigation bar (LegionActivity keeps no copy of it).
    intent.putExtra("title", ((TextView) navBar.findViewById(R.id.tv_title)).getText().toString());
    // Subclasses may override nextPageClass to choose a different target screen.
    nextPageClass(intent);
    startActivityForResult(intent, LegionRequestCode.DEFAULT);
    overridePendingTransition(0, 0);
  }

  protected void nextPageClass(Intent intent) {
    intent.setClass(this, SecurityTradeFilterActivity.class);
  }

  @OnTouch(R.id.et_quantity) public boolean onTouch() {
    // Focuses the field and shows the keyboard popup. Returning true consumes the touch, so the
    // field's default handling does not run.
    etQuantity.requestFocusFromTouch();
    popSecurityTradeKeyBoard.showKeyBoard(etQuantity);
    return true;
  }

  @OnClick(R.id.btn_trade_action) public void tradeAction() {
    // The checks run in order: stock, then price, then quantity. The first one missing is reported
    // by toast and stops the order. Only emptiness is checked here.
    String val = tradeObserver.getInputQuantity();

    if (tradeObserver.getStock() == null) {
      toast("\u8bf7\u9009\u62e9\u80a1\u7968");
    } else {
      String price = tradeObserver.getInputPrice();
      if (TextUtils.isEmpty(price)) {
        toast("\u8bf7\u8f93\u5165\u4ef7\u683c");
      } else if (TextUtils.isEmpty(val)) {
        toast("\u59d4\u6258\u6570\u91cf\u4e0d\u80fd\u4e3a\u7a7a");
      } else {
        // The dialog inflates its own layout and fills it through bindDataToView. doTrading runs
        // only on confirm, and both buttons dismiss the dialog.
        DialogFragment dialogFragment = new DialogFragment(){
          @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View inflate = inflater.inflate(R.layout.dialog_security_trade_confirm, null);
            bindDataToView(inflate);
            inflate.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                doTrading();
                dismiss();
              }
            });
            inflate.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                dismiss();
              }
            });
            return inflate;
          }
        };
        dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE,0);
        // Non-cancelable, so the back key and outside taps cannot close it; only the two buttons
        // can.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getSupportFragmentManager(),"stockDialog");
      }
    }
  }


  /**
   * Subclass hook that submits the order. It is called from the confirm dialog only after the
   * stock, price and quantity were checked non-empty.
   */
  protected abstract void doTrading();

  protected void bindDataToView(View inflate) {
    TextView tvSymbol = ButterKnife.findById(inflate, R.id.tv_symbol);
    TextView tvName = ButterKnife.findById(inflate, R.id.tv_name);
    TextView tvPrice = ButterKnife.findById(inflate, R.id.tv_price);
    TextView tvQuantity = ButterKnife.findById(inflate, R.id.tv_quantity);
    TextView tvAmount = ButterKnife.findById(inflate, R.id.tv_amount);

    // Reads from the model, not from the edit texts. getStock is non-null here because tradeAction
    // checked it before showing the dialog.
    tvAmount.setText(tradeObserver.getSpendPrice());
    tvSymbol.setText(tradeObserver.getStock().getSymbol());
    tvName.setText(tradeObserver.getStock().getName());
    tvPrice.setText(tradeObserver.getInputPrice());
    tvQuantity.setText(tradeObserver.getInputQuantity());
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only result code 11 is handled. The first stock in the returned list replaces the current
    // one, and an empty list leaves it unchanged.
    if (resultCode == 11) {
      ArrayList<Stock> stocks = (ArrayList<Stock>) data.getSerializableExtra("stocks");
      if (stocks.size() != 0) {
        bindStock(stocks.get(0));
      }
    }
  }

  private void loadCashBarData() {
    // Fetches the simulator account's assets. The two setters each notify, so the cash bar is
    // redrawn twice.
    new SessionIllegalAsyncTask<SimulatorPosition>() {
      @Override public SimulatorPosition call() throws Exception {
        return legionHttpOutboundGateway.delegate(SimulatorApi.class).simulatorAsset();
      }

      @Override protected void onSuccess(SimulatorPosition simulatorPosition) throws Exception {
        super.onSuccess(simulatorPosition);
        tradeObserver.setCashAvailable(simulatorPosition.getCashAvailable());
        tradeObserver.setTotalAsset(simulatorPosition.getTotalAsset());
      }
    }.execute();
  }

  /**
   * Runs for every model notification, and data tells what changed. A Stock or a MarketData is
   * handled by its own branch. The observer itself, sent for cash, asset, price, quantity and
   * sellable quantity, redraws the cash bar, the order amount and the available quantity.
   */
  @Override public void update(Observable observable, Object data) {
    updateStock(data);
    updateMarketView(data);
    if (data instanceof SimulatorTradeObserver) {
      updateCashBar(data);
      mTvAmount.setText(getString(R.string.format_stock_sum_price, tradeObserver.getSpendPrice()));
      tvAvailableQuantity.setText(getFormatQuantity());
    }
  }

  private void updateMarketView(Object data) {
    // Only the first MarketData after a stock is bound fills these views, so later notifications
    // do not overwrite a price the user typed.
    if (data instanceof MarketData && !loadFirst) {
      loadFirst = true;
      MarketData marketData = tradeObserver.getMarketData();
      tvLimitDownPrice.setText(marketData.getLimitDown());
      tvLimitUpPrice.setText(marketData.getLimitUp());
      // Setting the price fires the text watcher, which stores it in the model and triggers
      // another update.
      etPrice.setText(getPrice());
      tvAvailableQuantity.setText(getFormatQuantity());
    }
  }

  /**
   * 获取价格
   */
  protected abstract String getPrice();

  /**
   * 获取可用数量
   */
  protected abstract String getFormatQuantity();

  private void updateCashBar(Object data) {
    mLcCashBar.setTotalAsset(tradeObserver.getTotalAsset());
    mLcCashBar.setAvailableCashValue(tradeObserver.getCashAvailable());
  }

  private void updateStock(Object data) {
    if (data instanceof Stock) {
      // Shows name and symbol separated by five spaces.
      mTvSymbol.setText(tradeObserver.getStock().getName() + "     " + tradeObserver.getStock().getSymbol());
      Intent service = new Intent(SimulatorTradeActivity.this, MarketDataService.class);
      service.putExtra("__securityId__", tradeObserver.getStock().getSecurityId());
      startService(service);
    }
  }

  protected abstract void onViewCreate();

  @Override protected void onDestroy() {
    super.onDestroy();
    // Posts StopTimerEvent on the event bus once the screen is destroyed.
    eventBus.post(new StopTimerEvent());
  }
}
