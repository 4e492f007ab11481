/*
 * Shows a hint panel whose explore button opens KnowledgeExploreActivity. onCreateView inflates
 * the layout and binds it, which is what connects the button to toExplore. The new screen is
 * started from the fragment's current context.
 */
package com.daltazo.legion.ui.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionFragment;

public class KnowledgeHintFragment extends LegionFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge_hint, null);
        // Binding here attaches the click listener; without it toExplore is never called.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_to_explore)
    public void toExplore() {
      Context context = getContext();
      Intent intent = new Intent(context, KnowledgeExploreActivity.class);
      context.startActivity(intent);
    }
}
