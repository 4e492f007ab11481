/*
 * Shows the knowledge fields of one type, named by intent extras, in two tabbed lists, one ordered
 * by star count and one by update time. onCreate binds the views, reads the type, and then starts
 * two queries through the injected gateway. Each successful query fills its own adapter, whose
 * view holder draws the rows and opens KnowledgeDetailActivity on a tap. Both lists are loaded up
 * front, and the tab handlers only swap styles and which list is visible.
 */
package com.daltazo.legion.ui.knowledge;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.http.LegionHttpOutboundGateway;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldApi;
import com.daltazo.legion.http.apis.legion.forum.ForumFieldResult;
import com.daltazo.legion.ui.LegionActivity;
import com.daltazo.legion.ui.LegionAsyncTask;
import com.daltazo.view.ViewUtils;

import in.srain.cube.views.list.ListViewDataAdapter;
import in.srain.cube.views.list.ViewHolderBase;

import java.util.List;

import javax.inject.Inject;

public class KnowledgeTypeActivity extends LegionActivity {
    /**
     * These values are passed as the sort argument of queryTypeFields, one for each list.
     */
    public static final String SORT_RULE_STAR_NUM = "starNum";
    public static final String SORT_RULE_UPDATE_TIME = "updateTime";
    /**
     * These are the intent extra keys a caller uses to pass the type id and its display name.
     */
    public static final String TYPE = "type";
    public static final String TYPENAME = "typeName";
    @Bind(R.id.tv_popular)
    TextView tvPopular;
    @Bind(R.id.tv_new)
    TextView tvNew;
    @Bind(R.id.lv_popular_knowledge)
    ListView lvPopularKnowledge;
    @Bind(R.id.lv_new_knowledge)
    ListView lvNewKnowledge;
    /**
     * The inject adapter's injectMembers fills this field, and it must be set before either
     * query's call reads it.
     */
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    /**
     * Each adapter is created on its first result and reused by later binds.
     */
    ListViewDataAdapter<ForumFieldResult> popularKnowledgeAdapter;
    ListViewDataAdapter<ForumFieldResult> newKnowledgeAdapter;
    /**
     * setDataFromIntent overwrites these defaults, leaving null when the extra is absent, because
     * getStringExtra returns null.
     */
    private String type = "";
    private String typeName = "";
    /**
     * All popular rows share this flag, and it becomes true once any row is drawn as collected.
     */
    private boolean isCollected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_type);
        // The views are bound before the queries start, because the success callbacks set adapters
        // on the list views.
        ButterKnife.bind(this);
        // type must be read before the refreshes, since each query's call reads it.
        setDataFromIntent();
        // The two queries are independent, and neither tab handler runs here, so which list shows
        // at first is set by the layout.
        refreshPopularKnowledge();
        refreshNewKnowledge();
    }

    private void setDataFromIntent() {
        Intent intent = getIntent();
        type = intent.getStringExtra(TYPE);
        typeName = intent.getStringExtra(TYPENAME);
        setTitle(typeName);
    }

    private void refreshPopularKnowledge() {
        new LegionAsyncTask<List<ForumFieldResult>>() {

            @Override
            public List<ForumFieldResult> call() throws Exception {
                // Asks the forum field API for this type's fields, sorted by star count.
                return legionHttpOutboundGateway.delegate(ForumFieldApi.class).queryTypeFields(type, SORT_RULE_STAR_NUM);
            }

            @Override
            protected void onSuccess(List<ForumFieldResult> forumFieldResults) throws Exception {
                super.onSuccess(forumFieldResults);
                bindPopularKnowledge(forumFieldResults);
            }

        }.execute();
    }

    /**
     * Replaces the adapter's contents rather than appending, so a result of 3 items after an
     * earlier 5 leaves 3 rows. The adapter is set again on each call, and notifyDataSetChanged
     * redraws the list.
     */
    private void bindPopularKnowledge(List<ForumFieldResult> forumFieldResults) {
        if (popularKnowledgeAdapter == null) {
            popularKnowledgeAdapter = new ListViewDataAdapter<>();
        }
        lvPopularKnowledge.setAdapter(popularKnowledgeAdapter);
        popularKnowledgeAdapter.getDataList().clear();
        popularKnowledgeAdapter.getDataList().addAll(forumFieldResults);
        // The activity is passed because PopularViewHolder is an inner class and needs it as the
        // enclosing instance.
        popularKnowledgeAdapter.setViewHolderClass(this, PopularViewHolder.class);
        popularKnowledgeAdapter.notifyDataSetChanged();
    }

    private void refreshNewKnowledge() {
        new LegionAsyncTask<List<ForumFieldResult>>() {

            @Override
            public List<ForumFieldResult> call() throws Exception {
                // This query is the same as the popular one except that it sorts by update time.
                return legionHttpOutboundGateway.delegate(ForumFieldApi.class).queryTypeFields(type, SORT_RULE_UPDATE_TIME);
            }

            @Override
            protected void onSuccess(List<ForumFieldResult> forumFieldResults) throws Exception {
                super.onSuccess(forumFieldResults);
                bindNewKnowledge(forumFieldResults);
            }

        }.execute();
    }

    private void bindNewKnowledge(List<ForumFieldResult> forumFieldResults) {
        if (newKnowledgeAdapter == null) {
            newKnowledgeAdapter = new ListViewDataAdapter<>();
        }
        lvNewKnowledge.setAdapter(newKnowledgeAdapter);
        newKnowledgeAdapter.getDataList().clear();
        newKnowledgeAdapter.getDataList().addAll(forumFieldResults);
        newKnowledgeAdapter.setViewHolderClass(this, NewViewHolder.class);
        newKnowledgeAdapter.notifyDataSetChanged();
    }

    /**
     * Marks the popular tab as the selected left button and the new tab as the unselected bordered
     * right tab, then shows only the popular list. No data is reloaded.
     */
    @OnClick(R.id.tv_popular)
    public void tabPopular() {
        tvPopular.setBackgroundResource(R.drawable.new_blue_left_button_bg);
        tvPopular.setTextColor(getResources().getColor(R.color.theme_new_white));
        tvNew.setBackgroundResource(R.drawable.new_blue_right_border_bg);
        tvNew.setTextColor(getResources().getColor(R.color.theme_new_blue));
        ViewUtils.setViewVisible(lvPopularKnowledge);
        ViewUtils.setViewGone(lvNewKnowledge);
    }

    @OnClick(R.id.tv_new)
    public void tabNew() {
        tvPopular.setBackgroundResource(R.drawable.new_blue_left_border_bg);
        tvPopular.setTextColor(getResources().getColor(R.color.theme_new_blue));
        tvNew.setBackgroundResource(R.drawable.new_blue_right_button_bg);
        tvNew.setTextColor(getResources().getColor(R.color.theme_new_white));
        ViewUtils.setViewGone(lvPopularKnowledge);
        ViewUtils.setViewVisible(lvNewKnowledge);
    }

    /**
     * This holder is non-static so that it can use the activity's resources and set the activity's
     * isCollected flag.
     */
    final class PopularViewHolder extends ViewHolderBase<ForumFieldResult> {
        @Bind(R.id.tv_knowledge_title)
        TextView tvKnowledgeTitle;
        @Bind(R.id.tv_star_num)
        TextView tvStarNum;
        @Bind(R.id.rl_popular_field)
        RelativeLayout rlPopularField;
        /**
         * The star label's layout drawables are captured once, so a row that is not collected can
         * restore them after a reused view showed the collected star.
         */
        private Drawable[] defaultStarDrawables;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.item_popular_knowledge, null);
            ButterKnife.bind(this, view);
            defaultStarDrawables = tvStarNum.getCompoundDrawables();
            return view;
        }

        @Override
        public void showData(int position, ForumFieldResult fieldResult) {
            tvKnowledgeTitle.setText(fieldResult.getTitle());
            // Concatenating with an empty string turns the count into text, because an int passed
            // to setText is read as a string resource id.
            tvStarNum.setText("" + fieldResult.getStarNum());
            // Both branches set the drawable because row views are reused, and without the else a
            // recycled row could keep a collected star.
            if (fieldResult.isCollected()) {
                setCollectStarView();
            } else {
                // Indexes 0 to 3 are the left, top, right and bottom drawables as
                // getCompoundDrawables returns them.
                tvStarNum.setCompoundDrawables(defaultStarDrawables[0], defaultStarDrawables[1],
                        defaultStarDrawables[2], defaultStarDrawables[3]);
            }
            dealOnClick(fieldResult);
        }

        private void setCollectStarView() {
            Drawable collectStar = getResources().getDrawable(R.drawable.ic_collected);
            // setCompoundDrawables draws nothing without bounds, so the bounds are sized to the
            // drawable's minimum width and height.
            collectStar.setBounds(0, 0, collectStar.getMinimumWidth(), collectStar.getMinimumHeight());
            tvStarNum.setCompoundDrawables(collectStar, null, null, null);
            isCollected = true;
        }

        private void dealOnClick(final ForumFieldResult fieldResult) {
            // The listener is replaced on each showData, so a reused row opens the field it now
            // shows.
            rlPopularField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = rlPopularField.getContext();
                    Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                    // The id arrives as a string and is parsed to int, so a non-numeric id throws
                    // NumberFormatException when the row is tapped.
                    intent.putExtra("field_id", Integer.parseInt(fieldResult.getId()));
                    intent.putExtra("field_title", fieldResult.getTitle());
                    intent.putExtra("account_no",fieldResult.getAccountNo());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * This holder is static and needs nothing from the activity; it shows only the title and
     * update time.
     */
    static final class NewViewHolder extends ViewHolderBase<ForumFieldResult> {
        @Bind(R.id.tv_knowledge_title)
        TextView tvKnowledgeTitle;
        @Bind(R.id.tv_update_time)
        TextView tvUpdateTime;
        @Bind(R.id.rl_new_field)
        RelativeLayout rlNewField;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.item_new_knowledge, null);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int position, ForumFieldResult fieldResult) {
            tvKnowledgeTitle.setText(fieldResult.getTitle());
            tvUpdateTime.setText(fieldResult.getUpdateTime());
            dealOnClick(fieldResult);
        }

        private void dealOnClick(final ForumFieldResult fieldResult) {
            // Like the popular row, the listener is reset for each shown item, but here no account
            // number is passed.
            rlNewField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = rlNewField.getContext();
                    Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                    // The string id is parsed to int here too, so a non-numeric id throws on tap.
                    intent.putExtra("field_id", Integer.parseInt(fieldResult.getId()));
                    intent.putExtra("field_title", fieldResult.getTitle());
                    context.startActivity(intent);
                }
            });
        }
    }

}
