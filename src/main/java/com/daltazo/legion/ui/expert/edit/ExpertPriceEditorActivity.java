/*
 * Screen where an expert edits the fee charged for following their trades. onCreate reads the
 * account number and current amount from the intent and prefills the price field. It hides the
 * platform explanations when the intent says no wallet is used, then loads the maximum allowed
 * fee; onResume loads it again. Saving checks the typed price, then sends it in the background
 * behind a progress indicator and closes the screen on success. Two policy texts open fixed web
 * pages, and the checkbox enables or disables saving.
 */
package com.daltazo.legion.ui.expert.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.expert.ExpertApi;
import com.daltazo.legion.http.apis.legion.expert.ExpertDetailResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.web.LegionWebViewActivity;
import com.daltazo.legion.ui.widget.LegionProgress;

import javax.inject.Inject;

public class ExpertPriceEditorActivity extends LegionActivity {
	@Inject
	LegionHttpOutboundGateway legionHttpOutboundGateway;
	@Inject
	AccountDataProvider accountDataProvider;
	@Inject
	TradeAccountDataProvider tradeAccountDataProvider;
	@Bind(R.id.et_subscribe_price)
	EditText etSubscribePrice;
	@Bind(R.id.tv_max_subscribe_price)
	TextView tvMaxSubscribePrice;
	@Bind(R.id.tv_subscribe_description)
	TextView tvSubcribeDescription;
	@Bind(R.id.tv_upgrade_policy)
	TextView tvUpgradePolicy;
	@Bind(R.id.tv_platform_desc)
	TextView tvPlatformDesc;
	@Bind(R.id.tv_platform_charge)
	TextView tvPlatformCharge;
	@Bind(R.id.tv_subscribe_date)
	TextView tvSubDate;
	@Bind(R.id.cb_argument)
	CheckBox cbArgument;
	@Bind(R.id.tv_expert_trade_policy)
	TextView tvExpertTradePolicy;
	@Bind(R.id.bt_save)
	Button btSave;
	/**
	 * Account whose price is changed on save, taken from the intent extra "dxs_accountno".
	 */
	private String accountNo;
	/**
	 * Starting fee as text, used to detect an unchanged entry on save.
	 */
	private String originPrice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("跟单费");
		setContentView(R.layout.activity_expert_price_editor);
		accountNo = getIntent().getStringExtra("dxs_accountno");
		// With no "amount" extra the fee defaults to 0, giving the string "0". An amount of 50
		// becomes "50".
		originPrice = Integer.toString(getIntent().getIntExtra("amount", 0));
		etSubscribePrice.setText(originPrice);
		etSubscribePrice.setSelection(etSubscribePrice.length());//保持输入框光标在文字末尾
		changeLimit();
		//不使用钱包时隐藏平台相关说明
		if(!getIntent().getBooleanExtra("useWallet", false)){
			tvSubcribeDescription.setText(R.string.tile_gaoshou_charge);
			tvUpgradePolicy.setVisibility(View.GONE);
			tvPlatformDesc.setVisibility(View.GONE);
			tvPlatformCharge.setVisibility(View.GONE);
			tvSubDate.setVisibility(View.GONE);
		}
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		changeLimit();
	}

	//刷新跟单最高限制
	private void changeLimit() {
		// The maximum is fetched only when the current trade account is an expert. Otherwise the
		// label keeps whatever text the layout gave it.
		if (tradeAccountDataProvider.current() == null
				|| !tradeAccountDataProvider.current().isExpert()) {
			return;
		}
		new LegionAsyncTask<ExpertDetailResult>() {

			@Override
			public ExpertDetailResult call() throws Exception {
				// The lookup uses the account number from accountDataProvider, not the accountNo
				// taken from the intent.
				return legionHttpOutboundGateway.delegate(ExpertApi.class).get(
						accountDataProvider.current().getAccountNo(), "z");
			}

			@Override
			protected void onSuccess(ExpertDetailResult expertResult)
					throws Exception {
				super.onSuccess(expertResult);
				// A null result leaves the label unchanged. Otherwise the label shows the limit
				// and unit formatted by the string resource.
				if (expertResult != null) {
					tvMaxSubscribePrice.setText(getString(R.string.text_max_subscribe_charge,
							expertResult.getPriceLimit(),
							expertResult.getPriceUnit()));
				}

			}

			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
			}

		}.execute();
	}


	//修改跟单费
	@OnClick(R.id.bt_save)
	public void changeDescription() {
		// The price is final so the background call can capture it.
		final String price = etSubscribePrice.getText().toString();
		if (TextUtils.isEmpty(price)) {
			toast("跟单价不能为空");
		} else if (price.equals(originPrice)) {
			finish();
		} else {
			LegionProgress.show(getSupportFragmentManager());
			new LegionAsyncTask<Boolean>() {

				@Override
				public Boolean call() throws Exception {
					// The API's return value is ignored. Success means only that no exception was
					// thrown, and true is then returned.
					legionHttpOutboundGateway.delegate(ExpertApi.class)
							.modifyPrice(accountNo, price);
					return true;
				}

				@Override
				protected void onSuccess(Boolean result) throws Exception {
					super.onSuccess(result);
					finish();
				}

				@Override
				protected void onException(Exception e)
						throws RuntimeException {
					super.onException(e);
					// On failure the exception message is shown and the screen stays open so the
					// user can retry.
					toast(e.getMessage());
				}

				@Override
				protected void onFinally() throws RuntimeException {
					super.onFinally();
					// The progress indicator is hidden here, after both success and failure.
					LegionProgress.hide(getSupportFragmentManager());
				}

			}.execute();
		}

	}

	/**
	 *  点击出售政策
	 */
	@OnClick(R.id.tv_expert_trade_policy)
	public void clickSellPolicy() {
		Intent intent = new Intent(this, LegionWebViewActivity.class);
		// The page address goes under the extra key spelled exactly "URl".
		intent.putExtra("URl", "http://www.host.example/html/sell_policy.html");
		startActivity(intent);
	}
	//点击升级策略
	@OnClick(R.id.tv_upgrade_policy)
	public void none() {
		Intent intent = new Intent(this, LegionWebViewActivity.class);
		intent.putExtra("URl", "http://www.host.example/html/how_fees.html");
		startActivity(intent);
	}


	//判断checkbox是否改变
	@OnCheckedChanged(R.id.cb_argument)
	public void checkChage(boolean isChecked){
		// Saving is possible only while the checkbox is checked.
		btSave.setEnabled(isChecked);
	}
}
