/*
 * Shows the favourite-stock screen. onCreate sets the layout, calls hidebar, then sets up a
 * navigation bar whose back button is shown and closes the activity.
 */
package com.daltazo.legion.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.widget.NavigationBar;
import com.daltazo.widget.mywidget.XListView;

/**
 * <p>我的自选股</p>
 */
public class MyFavouriteStockActivity extends LegionActivity {

    /**
     * Not annotated with Bind; onCreate looks it up by id after setContentView, which must come
     * first for the lookup to find it.
     */
    NavigationBar navMyFavouriteStock;
    @Bind(R.id.xlv_list)
    XListView xlvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_list);

        hidebar();
        //初始化导航
        this.navMyFavouriteStock = ButterKnife.findById(this, R.id.nav_my_favorite_stock);
        this.navMyFavouriteStock.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        navMyFavouriteStock.setBackBtnVisibility(true);
    }
}
