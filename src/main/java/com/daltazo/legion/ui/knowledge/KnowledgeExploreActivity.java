/*
 * Shows a grid of knowledge types read from string arrays and a list of special fields fetched
 * from the server, and starts the next screen from either. onCreate fills the grid and calls
 * refreshSpecialKnowledge, whose result reaches bindSpecialKnowledge. That method refills one
 * lazily made adapter and switches between the list and the no-data text. A grid tap arrives
 * through the binder as a position, which is turned into a type code and name by index.
 */
package com.daltazo.legion.ui.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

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

/**
 * Where the user finds knowledge to follow: the knowledge types, each opening its fields in
 * KnowledgeTypeActivity, and the featured (special) fields from the server, each opening its
 * detail, where it can be collected.
 */
public class KnowledgeExploreActivity extends LegionActivity {

    @Bind(R.id.gv_knowledge_types)
    GridView gvKnowledgeTypes;
    @Bind(R.id.lv_special_knowledge)
    ListView lvSpecialKnowledge;
    @Bind(R.id.tv_no_special_knowledge)
    TextView tvNoSpecialKnowledge;
    @Inject
    LegionHttpOutboundGateway legionHttpOutboundGateway;

    /**
     * Type codes sent to the server and the names shown for them, index for index.
     */
    private String[] typeCodes;
    /**
     * Fills the grid, so a grid position is an index into this array. typeCodes must be at least
     * as long, since toKnowledgeType reads both arrays at the same position.
     */
    private String[] typeNames;
    /**
     * Null until the first result arrives; made then and reused afterwards.
     */
    private ListViewDataAdapter<ForumFieldResult> specialKnowledgeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_explore);
        setTitle(R.string.title_knowledge_explore);
        // Both arrays are read before the grid gets its adapter, so they are set by the time any
        // tap can reach toKnowledgeType.
        typeCodes = getResources().getStringArray(R.array.knowledge_type_codes);
        typeNames = getResources().getStringArray(R.array.knowledge_type_names);
        // Each cell inflates item_knowledge_type and puts typeNames[i] into
        // tv_knowledge_type_name.
        gvKnowledgeTypes.setAdapter(new ArrayAdapter<String>(this, R.layout.item_knowledge_type,
                R.id.tv_knowledge_type_name, typeNames));
        // Only called here, once per onCreate; nothing else in the class reloads the special list.
        refreshSpecialKnowledge();
    }

    private void refreshSpecialKnowledge() {
        new LegionAsyncTask<List<ForumFieldResult>>() {

            @Override
            public List<ForumFieldResult> call() throws Exception {
                // Gets a ForumFieldApi through the gateway's delegate and asks it for the special
                // fields; the list changes only once this result reaches onSuccess.
                return legionHttpOutboundGateway.delegate(ForumFieldApi.class).querySpecialFields();
            }

            @Override
            protected void onSuccess(List<ForumFieldResult> forumFieldResults) throws Exception {
                super.onSuccess(forumFieldResults);
                bindSpecialKnowledge(forumFieldResults);
            }
        }.execute();
    }

    private void bindSpecialKnowledge(List<ForumFieldResult> forumFieldResults) {
        // The adapter is made and attached once; later results refill the same adapter rather than
        // replacing it.
        if (specialKnowledgeAdapter == null) {
            specialKnowledgeAdapter = new ListViewDataAdapter<ForumFieldResult>();
            specialKnowledgeAdapter.setViewHolderClass(this, SpecialViewHolder.class);
            lvSpecialKnowledge.setAdapter(specialKnowledgeAdapter);
        }
        // Clear followed by addAll swaps the whole content; a null result leaves the list empty,
        // just as an empty one does.
        specialKnowledgeAdapter.getDataList().clear();
        if (forumFieldResults != null) {
            specialKnowledgeAdapter.getDataList().addAll(forumFieldResults);
        }
        specialKnowledgeAdapter.notifyDataSetChanged();
        // Decided from the adapter after refilling: 0 fields shows tvNoSpecialKnowledge and hides
        // the list, while 3 fields hides the text and shows the list.
        if (specialKnowledgeAdapter.isEmpty()) {
            ViewUtils.setViewVisible(tvNoSpecialKnowledge);
            ViewUtils.setViewGone(lvSpecialKnowledge);
        } else {
            ViewUtils.setViewGone(tvNoSpecialKnowledge);
            ViewUtils.setViewVisible(lvSpecialKnowledge);
        }
    }

    @OnItemClick(R.id.gv_knowledge_types)
    public void toKnowledgeType(int position) {
        Intent intent = new Intent(this, KnowledgeTypeActivity.class);
        // Position 2, for example, sends typeCodes[2] as TYPE and typeNames[2] as TYPENAME.
        intent.putExtra(KnowledgeTypeActivity.TYPE, typeCodes[position]);
        intent.putExtra(KnowledgeTypeActivity.TYPENAME, typeNames[position]);
        startActivity(intent);
    }

    /**
     * A featured field: its title and star count; a tap opens its detail.
     */
    static final class SpecialViewHolder extends ViewHolderBase<ForumFieldResult> {
        @Bind(R.id.tv_knowledge_title)
        TextView tvKnowledgeTitle;
        @Bind(R.id.tv_star_num)
        TextView tvStarNum;
        @Bind(R.id.rl_popular_field)
        RelativeLayout rlPopularField;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            View view = layoutInflater.inflate(R.layout.item_popular_knowledge, null);
            // Binding right after inflating means showData always finds the holder's fields set.
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void showData(int position, final ForumFieldResult fieldResult) {
            tvKnowledgeTitle.setText(fieldResult.getTitle());
            // A String, so setText does not take the count for a resource id.
            tvStarNum.setText("" + fieldResult.getStarNum());
            // The listener is set again on every showData, so a reused row opens the field it
            // shows now, not the one it first showed.
            rlPopularField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder keeps no activity of its own, so the row's context starts the
                    // detail screen.
                    Context context = rlPopularField.getContext();
                    Intent intent = new Intent(context, KnowledgeDetailActivity.class);
                    // The field id arrives as a String and must be a decimal integer, because
                    // Integer.parseInt throws on anything else.
                    intent.putExtra(KnowledgeHomeFragment.FIELD_ID, Integer.parseInt(fieldResult.getId()));
                    intent.putExtra(KnowledgeHomeFragment.FIELD_TITLE, fieldResult.getTitle());
                    context.startActivity(intent);
                }
            });
        }
    }
}
