/*
 * Turns an amount carried in an intent extra into a one-time dialog that offers the gift, and
 * opens the gift through the wallet API if the user accepts. offer reads the extra, checks it and
 * then consumes it. Only the positive button leads to open, which reports its outcome as a toast
 * and, on success, moves on to the lucky money list.
 */
package com.daltazo.legion.ui.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.wallet.WalletApi;
import com.daltazo.legion.ui.LegionAsyncTask;

/**
 * 拆红包: login and register start the home screen with "luckMoneyAmount" when the user has an
 * unopened gift (GET /wallet_gift_open); the home screen offers it here. Opening it (POST
 * /wallet_gift_open with the user's account number) puts the gift money into the wallet and shows
 * the lucky money list.
 */
public class LuckMoneyOffer {

    /**
     * offer reads this key with getDoubleExtra, so the value must be put as a double. A missing
     * key, or a value of another type, falls back to 0, which means no offer.
     */
    public static final String LUCK_MONEY_AMOUNT = "luckMoneyAmount";

    /**
     * The class holds only static helpers, so it is never instantiated.
     */
    private LuckMoneyOffer() {
    }

    /**
     * Shows the offer when the intent carries an amount above zero; otherwise does nothing.
     */
    public static void offer(final Activity activity, final LegionHttpOutboundGateway legionHttpOutboundGateway,
                             final AccountDataProvider accountDataProvider, Intent intent) {
        double amount = intent.getDoubleExtra(LUCK_MONEY_AMOUNT, 0);
        // A visitor gets no offer even with an amount, and the extra is then left in the intent.
        // For example, 8.8 with a login shows the dialog, while 0 or -1 returns at once.
        if (amount <= 0 || !accountDataProvider.isLogin()) {
            return;
        }
        // Offered once per intent, so a recreated screen does not ask again.
        intent.removeExtra(LUCK_MONEY_AMOUNT);
        // The amount is formatted into format_luck_money_message. The negative button has no
        // listener, so "later" only closes the dialog and the gift stays unopened until another
        // intent carries an amount.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.luck_money_title)
                .setMessage(activity.getString(R.string.format_luck_money_message, amount))
                .setNegativeButton(R.string.luck_money_later, null)
                .setPositiveButton(R.string.luck_money_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The account number is read when the button is tapped, not when the
                        // dialog is built.
                        open(activity, legionHttpOutboundGateway, accountDataProvider.current().getAccountNo());
                    }
                })
                .show();
    }

    /**
     * Opens the user's gifts; the server refuses a gift already opened, and its message is shown.
     */
    private static void open(final Activity activity, final LegionHttpOutboundGateway legionHttpOutboundGateway,
                            final String accountNo) {
        new LegionAsyncTask<EmptyResult>() {
            @Override
            public EmptyResult call() throws Exception {
                // Only the account number is sent; which gifts are opened is left to the server.
                return legionHttpOutboundGateway.delegate(WalletApi.class).openGift(accountNo);
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                Toast.makeText(activity, R.string.luck_money_opened, Toast.LENGTH_SHORT).show();
                // The list is started only after success, so a refused gift leaves the user on the
                // current screen.
                activity.startActivity(new Intent(activity, LuckyMoneyListActivity.class));
            }

            @Override
            protected void onException(Exception e) throws RuntimeException {
                super.onException(e);
                // The exception's message is shown as it stands, so the server's refusal text
                // reaches the user unchanged.
                Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }
}
