/*
 * Builds the profile tab: a header with the user's name, account and gift money, followed by rows
 * that each start another screen after a login check. showUser refreshes the header and the row
 * state whenever the tab is resumed or shown again, and it asks the wallet for gift money only for
 * a logged-in user. The account book is fetched and listed in a dialog before its detail screen
 * opens. Logout runs a server call whose outcome is ignored, then clears the local account data
 * and restarts the task at login.
 */
package com.daltazo.legion.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.dataprovider.TradeAccountDataProvider;
import com.daltazo.legion.dataprovider.UnReadMessageProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.account.AccountBookApi;
import com.daltazo.legion.http.apis.legion.account.AccountBookResult;
import com.daltazo.legion.http.apis.legion.account.TokenApi;
import com.daltazo.legion.http.apis.legion.account.TokenResult;
import com.daltazo.legion.http.apis.legion.wallet.WalletApi;
import com.daltazo.legion.http.apis.legion.wallet.WalletResult;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.dynamic.ReplyMessageActivity;
import com.daltazo.legion.ui.dynamic.XunniuHelperActivity;
import com.daltazo.legion.ui.expert.ApplyExpertActivity;
import com.daltazo.legion.ui.expert.detail.ExpertOwnDetailActivity;
import com.daltazo.legion.ui.forum.ForumMyPostActivity;
import com.daltazo.legion.ui.mine.accountbook.AccountBookDetailActivity;
import com.daltazo.legion.ui.mine.components.MineItem;
import com.daltazo.legion.ui.mine.order.ExpertSubscribeOrderActivity;
import com.daltazo.legion.ui.user.ChangePasswordActivity;
import com.daltazo.legion.ui.user.LoginActivity;
import com.daltazo.legion.util.SafeAsyncTask;
import com.daltazo.view.ViewUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>我的 tab</p>
 * The user's name and gift money, then one MineItem row for each screen that only this page
 * opens: lucky money, the account book, subscription orders, the user's own page, posts and
 * messages, applying to be an expert, the password, and logging out. A visitor is sent to login
 * by any row that needs an account.
 */
public class MyHomeFragment extends LegionFragment {

    /**
     * The gateway serves every request here. The account and trade account providers supply login
     * and expert state and are cleared on logout, and the unread provider feeds the reply row's
     * dot.
     */
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;
    @Inject
    TradeAccountDataProvider tradeAccountDataProvider;
    @Inject
    UnReadMessageProvider unReadMessageProvider;

    /**
     * These views are found in onCreateView and are null before it, which is why
     * setUserVisibleHint and loadWallet check them.
     */
    TextView tvUserName;
    TextView tvAccount;
    TextView tvGiftMoney;
    MineItem miReplyMessage;
    MineItem miApplyExpert;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_home, null);
        tvUserName = ButterKnife.findById(view, R.id.tv_mine_user_name);
        tvAccount = ButterKnife.findById(view, R.id.tv_mine_account);
        tvGiftMoney = ButterKnife.findById(view, R.id.tv_mine_gift_money);
        miReplyMessage = ButterKnife.findById(view, R.id.mi_reply_message);
        miApplyExpert = ButterKnife.findById(view, R.id.mi_apply_expert);

        openOnClick(view, R.id.mi_luck_money, LuckyMoneyListActivity.class);
        // Tapping the gift money amount opens the same lucky money list as the row above it.
        openOnClick(view, R.id.tv_mine_gift_money, LuckyMoneyListActivity.class);
        openOnClick(view, R.id.mi_subscribe_order, ExpertSubscribeOrderActivity.class);
        openOnClick(view, R.id.mi_own_home, ExpertOwnDetailActivity.class);
        openOnClick(view, R.id.mi_my_post, ForumMyPostActivity.class);
        openOnClick(view, R.id.mi_reply_message, ReplyMessageActivity.class);
        openOnClick(view, R.id.mi_xunniu_helper, XunniuHelperActivity.class);
        openOnClick(view, R.id.mi_apply_expert, ApplyExpertActivity.class);
        openOnClick(view, R.id.mi_change_password, ChangePasswordActivity.class);
        // The account book is fetched and shown in a dialog rather than opened as a screen, so it
        // cannot use openOnClick.
        ButterKnife.findById(view, R.id.mi_account_book).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginFirst()) {
                    showAccountBook();
                }
            }
        });
        // Logout has no login check, so a visitor also gets the confirm dialog.
        ButterKnife.findById(view, R.id.mi_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLogout();
            }
        });
        // The user block only sends a visitor to login; for a logged-in user the tap does nothing
        // more.
        ButterKnife.findById(view, R.id.ll_mine_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginFirst();
            }
        });
        return view;
    }

    /**
     * The row opens the screen; the own pages get the user's account number as "dxs_accountno".
     */
    private void openOnClick(View parent, int rowId, final Class<?> screen) {
        // Every screen gets the same extra, whether or not it reads it. The account number is read
        // at tap time, after loginFirst has confirmed a login.
        ButterKnife.findById(parent, rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loginFirst()) {
                    Intent intent = new Intent(getActivity(), screen);
                    intent.putExtra("dxs_accountno", accountDataProvider.current().getAccountNo());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * True for a registered user; a visitor is sent to login and gets false.
     */
    private boolean loginFirst() {
        if (accountDataProvider.isLogin()) {
            return true;
        }
        // Login is started without waiting for a result, so the tap that needed the login is not
        // repeated afterwards.
        startActivity(new Intent(getActivity(), LoginActivity.class));
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab is refreshed through setUserVisibleHint instead.
        if (!isHidden()) {
            showUser();
        }
    }

    /**
     * MainTableBar calls this with true each time the tab is shown again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // tvUserName stands for the whole view here: before onCreateView, showUser would touch
        // null views.
        if (isVisibleToUser && tvUserName != null) {
            showUser();
        }
    }

    /**
     * Name, account, unread replies and which rows apply, then the gift money from the wallet.
     */
    public void showUser() {
        // current() is dereferenced for a visitor too, so the provider has to return a user object
        // in both states.
        TokenResult user = accountDataProvider.current();
        tvUserName.setText(user.getUserName());
        if (accountDataProvider.isLogin()) {
            tvAccount.setText(getString(R.string.format_mine_account, user.getAccountNo()));
            // The gift money arrives later from the wallet; until then the text keeps its previous
            // value.
            loadWallet();
        } else {
            tvAccount.setText(R.string.mine_visitor_hint);
            // A visitor's gift money is blanked, so an amount shown earlier does not stay on
            // screen.
            tvGiftMoney.setText(null);
        }
        miReplyMessage.showNumberDot(unReadMessageProvider.getUnReadCount());
        // The apply row shows only when neither the account nor any trade account is an expert; an
        // expert trade account alone is enough to hide it.
        ViewUtils.setVisibleOrGone(miApplyExpert,
                !accountDataProvider.isExpert() && !tradeAccountDataProvider.isAnyTradeAccountExpert());
    }

    private void loadWallet() {
        new LegionAsyncTask<WalletResult>() {
            @Override
            public WalletResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(WalletApi.class).query();
            }

            @Override
            protected void onSuccess(WalletResult walletResult) throws Exception {
                super.onSuccess(walletResult);
                // The view may be gone by the time the answer arrives. toPlainString avoids
                // exponent notation, so 1E+2 shows as 100.
                if (tvGiftMoney != null) {
                    tvGiftMoney.setText(getString(R.string.format_mine_gift_money, walletResult.getGiftMoney().toPlainString()));
                }
            }
        }.execute();
    }

    /**
     * Lists the wallet's moves (GET /wallet_book); picking one opens its detail.
     */
    public void showAccountBook() {
        new LegionAsyncTask<List<AccountBookResult>>() {
            @Override
            public List<AccountBookResult> call() throws Exception {
                return legionHttpOutboundGateway.delegate(AccountBookApi.class).list();
            }

            @Override
            protected void onSuccess(final List<AccountBookResult> books) throws Exception {
                super.onSuccess(books);
                // If the fragment was detached during the request, no dialog or toast is shown.
                if (getActivity() == null) {
                    return;
                }
                // A null or empty list both give the empty toast instead of an empty dialog.
                if (books == null || books.isEmpty()) {
                    toast(getString(R.string.account_book_empty));
                    return;
                }
                // Each entry becomes one line with its type name, amount and time. The index in
                // items matches the index in books, so the chosen index picks the same entry.
                String[] items = new String[books.size()];
                for (int i = 0; i < books.size(); i++) {
                    AccountBookResult book = books.get(i);
                    items[i] = getString(R.string.format_account_book_item, book.getTypeName(), book.getAmount(), book.getCreateTime());
                }
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.mine_account_book)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openAccountBookDetail(books.get(which));
                            }
                        })
                        .show();
            }
        }.execute();
    }

    /**
     * The extras AccountBookDetailActivity reads: the signed amount and the transaction's id and
     * type.
     */
    public void openAccountBookDetail(AccountBookResult book) {
        Intent intent = new Intent(getActivity(), AccountBookDetailActivity.class);
        // A null or empty amount is sent as "0", so the detail screen always gets a non-empty
        // amount.
        intent.putExtra("amount", TextUtils.isEmpty(book.getAmount()) ? "0" : book.getAmount());
        intent.putExtra("transactionId", book.getTransactionId());
        intent.putExtra("transactionType", book.getTransactionType());
        startActivity(intent);
    }

    private void confirmLogout() {
        // Cancel has no listener and only closes the dialog; only OK logs out.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.mine_logout_confirm)
                .setNegativeButton(R.string.mine_cancel, null)
                .setPositiveButton(R.string.mine_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .show();
    }

    /**
     * Ends the session on the server (DELETE /token), forgets the user here whatever the server
     * said, and goes to login, which starts the home screen afresh.
     */
    public void logout() {
        new SafeAsyncTask<EmptyResult>() {
            @Override
            public EmptyResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(TokenApi.class).loginOut();
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // Local data is cleared in onFinally, so it is cleared whether the server call
                // succeeded or failed.
                accountDataProvider.clear();
                tradeAccountDataProvider.clear();
                // If the fragment is detached, the data is still cleared but no screen is started.
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every screen in the task, so
                    // pressing back from login cannot return to this tab.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }.execute();
    }
}
