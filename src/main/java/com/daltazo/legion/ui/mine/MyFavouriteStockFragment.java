/*
 * Shows the current user's favourite securities in a pull-to-refresh list and sends every change
 * to the server instead of editing the list in place. Each change (move to top, remove, sort) is a
 * request followed by loadData, so the order shown always comes from the server. loadData runs on
 * resume, when the tab becomes visible, on pull to refresh and on return from the stock search.
 * favourites is the one list shared by the adapter, getSecurityIds and the sort and move requests,
 * and bindData is the only place that refills it.
 */
package com.daltazo.legion.ui.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.EmptyResult;
import com.daltazo.legion.http.apis.legion.favourite.SecuritiesFavoriteSortApi;
import com.daltazo.legion.http.apis.legion.favourite.SecurityFavouriteApi;
import com.daltazo.legion.http.apis.legion.favourite.StockFavouriteResult;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.marketdata.MarketdataLauncher;
import com.daltazo.legion.ui.security.StockFilterActivity;
import com.daltazo.legion.ui.widget.NavigationBar;
import com.daltazo.widget.mywidget.XListView;
import com.mobsandgeeks.adapters.InstantAdapter;
import com.mobsandgeeks.adapters.ViewHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>自选 tab</p>
 * The user's favourite securities. It hosts MyFavouriteStockActivity's content (the layout
 * activity_favourite_list: navigation bar and list) inside the home screen, without the back
 * button. A row opens the security; a long press moves it to the top or removes it; the column
 * heads sort the list by price or daily rate; "添加" opens the stock search, whose add buttons
 * make new favourites.
 */
public class MyFavouriteStockFragment extends LegionFragment implements XListView.IXListViewListener {

    /**
     * Request code of the stock search; whatever it changed shows when it comes back.
     */
    public static final int REQUEST_ADD_FAVOURITE = 21;
    /**
     * These are the column and rule names sent to the sort request; sortBy passes one column and
     * one rule from this set.
     */
    public static final String SORT_COLUMN_PRICE = "price";
    public static final String SORT_COLUMN_RATE = "dailyRate";
    public static final String SORT_RULE_DESC = "desc";
    public static final String SORT_RULE_ASC = "asc";

    /**
     * The gateway builds the API proxy for every request here, and the account provider supplies
     * the account number for the list request.
     */
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;
    @Inject
    AccountDataProvider accountDataProvider;

    /**
     * These views are looked up in onCreateView and stay null until then. That is why
     * setUserVisibleHint, onFinally and bindData check xlvList before using it.
     */
    NavigationBar navMyFavouriteStock;
    XListView xlvList;
    TextView tvEmpty;

    /**
     * The adapter is created in initList over favourites, so after notifyDataSetChanged it shows
     * that list's current contents.
     */
    private InstantAdapter<StockFavouriteResult> adapter;
    /**
     * The list is final and is only cleared and refilled, never replaced, because the adapter was
     * given this exact list.
     */
    private final List<StockFavouriteResult> favourites = new ArrayList<>();
    /**
     * The column last sorted by and its rule, so a second tap on the same head turns the order.
     */
    private String sortColumn;
    private String sortRule;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same layout as the standalone activity is reused here.
        View view = inflater.inflate(R.layout.activity_favourite_list, null);
        navMyFavouriteStock = ButterKnife.findById(view, R.id.nav_my_favorite_stock);
        xlvList = ButterKnife.findById(view, R.id.xlv_list);
        tvEmpty = ButterKnife.findById(view, R.id.tv_favourite_empty);
        // A tab has nowhere to go back to.
        navMyFavouriteStock.setBackBtnVisibility(false);
        // The menu and the list are set up only after the views are found, since both use them.
        initMenu();
        initList(inflater);
        return view;
    }

    private void initMenu() {
        // getbar returns the toolbar inside the navigation bar. Only the add item is handled; any
        // other item returns false and is left to other handlers.
        Toolbar toolbar = navMyFavouriteStock.getbar();
        toolbar.inflateMenu(R.menu.favourite_stock);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.m_add_favourite) {
                    toAddFavourite();
                    return true;
                }
                return false;
            }
        });
    }

    private void initList(LayoutInflater inflater) {
        // The column heads sit in a list header so they scroll with the rows. Tapping price or
        // rate calls sortBy with that column.
        View header = inflater.inflate(R.layout.item_favourite_stock_header, null);
        ButterKnife.findById(header, R.id.tv_sort_price).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortBy(SORT_COLUMN_PRICE);
            }
        });
        ButterKnife.findById(header, R.id.tv_sort_rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortBy(SORT_COLUMN_RATE);
            }
        });
        // The header is added as not selectable and with no data, and it goes in before
        // setAdapter, as older ListView versions require. It shifts row positions, which is why
        // the click listeners ask the list's adapter for the item instead of indexing favourites.
        xlvList.addHeaderView(header, null, false);

        // Rows use item_favourite_stock, and the rate view gets the handler below.
        adapter = new InstantAdapter<StockFavouriteResult>(getActivity(), R.layout.item_favourite_stock,
                StockFavouriteResult.class, favourites);
        // The rate is coloured by its sign: red up, green down.
        adapter.setViewHandler(R.id.rate, new ViewHandler<StockFavouriteResult>() {
            @Override
            public void handleView(ListAdapter listAdapter, View parent, View view, StockFavouriteResult stock, int position) {
                // handlerStockView receives the rate with a percent sign appended; for example,
                // 1.25 becomes "1.25%" and -0.8 becomes "-0.8%".
                handlerStockView((TextView) view, stock.getDailyRate() + "%");
            }
        });
        xlvList.setAdapter(adapter);
        // Load-more is off and pull to refresh is on; a pull reaches onRefresh through the
        // listener set next.
        xlvList.setPullLoadEnable(false);
        xlvList.setPullRefreshEnable(true);
        xlvList.setXListViewListener(this);
        xlvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's own header and the column heads return null here.
                Object item = parent.getAdapter().getItem(position);
                // Only a real row opens the market data screen, and it opens it for that row's
                // security.
                if (item instanceof StockFavouriteResult) {
                    MarketdataLauncher.launch(getActivity(), ((StockFavouriteResult) item).getSecurityResult());
                }
            }
        });
        xlvList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getAdapter().getItem(position);
                // A long press on a header returns false, so the event is not consumed; a real row
                // opens the move-to-top or delete dialog.
                if (item instanceof StockFavouriteResult) {
                    showActions((StockFavouriteResult) item);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab loads when it is shown (setUserVisibleHint).
        if (!isHidden()) {
            loadData();
        }
    }

    /**
     * MainTableBar calls this with true each time the tab is shown again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while xlvList is still null, so nothing loads
        // then and onResume covers that first load.
        if (isVisibleToUser && xlvList != null) {
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled search also triggers a reload.
        if (requestCode == REQUEST_ADD_FAVOURITE) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The whole list comes in one call.
    }

    /**
     * Fetches the favourites of the current user and shows them in the server's order.
     */
    public void loadData() {
        new LegionAsyncTask<List<StockFavouriteResult>>() {
            @Override
            public List<StockFavouriteResult> call() throws Exception {
                // The account number is read when the request runs, so the request follows whoever
                // is logged in at that moment.
                return legionHttpOutboundGateway.delegate(SecurityFavouriteApi.class)
                        .stockList(accountDataProvider.current().getAccountNo());
            }

            @Override
            protected void onSuccess(List<StockFavouriteResult> results) throws Exception {
                super.onSuccess(results);
                bindData(results);
            }

            @Override
            protected void onFinally() throws RuntimeException {
                super.onFinally();
                // stopRefresh runs after success and failure alike, so the pull indicator never
                // stays on, provided the view still exists.
                if (xlvList != null) {
                    xlvList.stopRefresh();
                }
            }
        }.execute();
    }

    private void bindData(List<StockFavouriteResult> results) {
        // A result that arrives after the view is destroyed is dropped.
        if (xlvList == null) {
            return;
        }
        favourites.clear();
        // A null result counts as empty and shows the empty hint.
        if (results != null) {
            favourites.addAll(results);
        }
        adapter.notifyDataSetChanged();
        tvEmpty.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The security ids in the order shown.
     */
    public ArrayList<String> getSecurityIds() {
        // A new list is built on every call, so callers may change it, as moveToTop does.
        ArrayList<String> ids = new ArrayList<>();
        for (StockFavouriteResult favourite : favourites) {
            ids.add(favourite.getSecurityId());
        }
        return ids;
    }

    /**
     * Opens the stock search with the current favourites, so it shows which are added already.
     */
    public void toAddFavourite() {
        Intent intent = new Intent(getActivity(), StockFilterActivity.class);
        // The ids go under the key favorite_stock_list in the order they are displayed.
        intent.putStringArrayListExtra("favorite_stock_list", getSecurityIds());
        startActivityForResult(intent, REQUEST_ADD_FAVOURITE);
    }

    private void showActions(final StockFavouriteResult stock) {
        // The order of actions matters: index 0 is move to top, and any other index deletes, as
        // the click handler checks.
        String[] actions = {getString(R.string.favourite_move_top), getString(R.string.favourite_delete)};
        new AlertDialog.Builder(getActivity())
                .setTitle(stock.getName())
                .setItems(actions, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            moveToTop(stock);
                        } else {
                            remove(stock);
                        }
                    }
                })
                .show();
    }

    /**
     * Sends the whole list with this security first (PUT /securities_sort), then shows the new
     * order.
     */
    public void moveToTop(final StockFavouriteResult stock) {
        // For example, with ids [A, B, C] and C chosen, remove drops C and add puts it first,
        // giving [C, A, B], which is sent as "C,A,B". If the id is not in the list, remove does
        // nothing and the id is still put first.
        final ArrayList<String> ids = getSecurityIds();
        ids.remove(stock.getSecurityId());
        ids.add(0, stock.getSecurityId());
        new LegionAsyncTask<EmptyResult>() {
            @Override
            public EmptyResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(SecuritiesFavoriteSortApi.class).update(join(ids));
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                toast(getString(R.string.favourite_move_top_success));
                // The list is reloaded instead of reordered locally, so the screen shows what the
                // server stored.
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
     * Removes the security from the favourites (PUT /securities_favourite).
     */
    public void remove(final StockFavouriteResult stock) {
        new LegionAsyncTask<EmptyResult>() {
            @Override
            public EmptyResult call() throws Exception {
                // Only the security id is sent; this request carries no account number.
                return legionHttpOutboundGateway.delegate(SecurityFavouriteApi.class).delete(stock.getSecurityId());
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                toast(getString(R.string.delete_favorite_security_success));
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
     * Sorts by the column on the server (PUT /securities_sort_by_rule): high to low first, and the
     * other way on a second tap of the same head.
     */
    public void sortBy(final String column) {
        // With nothing shown there is nothing to sort, and the saved sort state stays as it was.
        if (favourites.isEmpty()) {
            return;
        }
        // A first tap on price, or a tap on price after sorting by rate, gives desc. A second
        // price tap after a successful price desc gives asc. A third gives desc again, since
        // anything but desc on the same column resets to desc.
        final String rule = column.equals(sortColumn) && SORT_RULE_DESC.equals(sortRule) ? SORT_RULE_ASC : SORT_RULE_DESC;
        // The ids are read before the request is sent, so the server sorts exactly the list on
        // screen.
        final String ids = join(getSecurityIds());
        new LegionAsyncTask<EmptyResult>() {
            @Override
            public EmptyResult call() throws Exception {
                return legionHttpOutboundGateway.delegate(SecuritiesFavoriteSortApi.class).update(ids, column, rule);
            }

            @Override
            protected void onSuccess(EmptyResult emptyResult) throws Exception {
                super.onSuccess(emptyResult);
                // The state is saved only after the server accepts, so after a failed request the
                // next tap picks the same rule again.
                sortColumn = column;
                sortRule = rule;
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
     * "a,b,c": the ids in one form field.
     */
    private static String join(List<String> ids) {
        // For example, [A, B, C] gives "A,B,C"; an empty list gives an empty string, and a null id
        // is appended as "null".
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(id);
        }
        return builder.toString();
    }
}
