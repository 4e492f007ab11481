/*
 * Shows one of two child screens in the trade tab. Experts and users whose start-contest flag is
 * set get the simulator home; everyone else gets the contest screen. The choice is made when the
 * view is created and again on every later visibility hint change, so a user who sets the flag
 * later is switched at the next change. Each pass first hides every child, then shows or adds the
 * chosen one under its tag.
 */
package com.daltazo.legion.ui.trade;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltazo.legion.R;
import com.daltazo.legion.dataprovider.AccountDataProvider;
import com.daltazo.legion.ui.LegionFragment;
import com.daltazo.legion.ui.trade.contest.ContestFragment;
import com.daltazo.legion.ui.trade.simulator.SimulatorHomeFragment;

import java.util.List;

import javax.inject.Inject;

public class TradeHomeFragment extends LegionFragment {

    public static final String CONTEST = "__contest";
    public static final String SIMULATOR = "__simulator";
    public static final String REALLOGIN = "__reallogin";
    public static final String REAL = "__real";

    @Inject
    AccountDataProvider accountDataProvider;
    @Inject
    SharedPreferences sharedPreferences;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_home, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every hint change once the view exists, so the shown child is chosen again each
        // time. A pager may set the hint before the fragment is attached; onViewCreated shows it.
        if (getView() != null) {
            show();
        }
    }

    private void show() {
        hideFragment();
        if (accountDataProvider.isExpert()) {//大咖得操作模拟交易
            showFragment(SIMULATOR, new SimulatorHomeFragment());
        } else {
            // Same key as TradeActionIndicator.isPermission, so this screen and the buy and sell
            // checks agree.
            boolean isClickStartContest = sharedPreferences.getBoolean(accountDataProvider.getUserId() + "start_contest", false);
            if (isClickStartContest) {
                showFragment(SIMULATOR, new SimulatorHomeFragment());
            } else {
                showFragment(CONTEST, new ContestFragment());
            }
        }
    }

    private void hideFragment() {
        List<Fragment> fragmentList = getChildFragmentManager().getFragments();
        if (fragmentList != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : fragmentList) {
                // Null lists and null entries are skipped; hidden children stay in the manager.
                if (fragment != null) transaction.hide(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    private void showFragment(String tag, Fragment mContentFragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        // The passed fragment is used only when no child has this tag yet; otherwise it is
        // discarded and the existing child is shown.
        if (fragment == null) {
            fragment = mContentFragment;
            fragmentTransaction.add(R.id.fl_content, fragment, tag);
        } else {
            // A reused child is told it is visible again, because showing it does not set the
            // hint.
            fragment.setUserVisibleHint(true);
            fragmentTransaction.show(fragment);
        }
        // Commits even after state is saved; the change may then be lost if the fragment is
        // restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
