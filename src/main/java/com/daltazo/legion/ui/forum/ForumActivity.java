/*
 * Activity that only sets the title and attaches the post list fragment, passing the fragment no
 * arguments.
 */
package com.daltazo.legion.ui.forum;

import android.os.Bundle;
import android.text.TextUtils;

import com.daltazo.legion.R;
import com.daltazo.legion.ui.LegionActivity;

/**
 * The forum of one knowledge field: the field's posts, with publishing and replies, under the
 * field's title. The caller passes the field id as the string extra "forum_id", which
 * ForumPostListFragment reads from this activity's intent, and the title as "field_title".
 */
public class ForumActivity extends LegionActivity {

    public static final String FORUM_ID = "forum_id";
    public static final String FIELD_TITLE = "field_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum);
        String fieldTitle = getIntent().getStringExtra(FIELD_TITLE);
        // A missing or empty "field_title" extra falls back to the generic forum title string.
        setTitle(TextUtils.isEmpty(fieldTitle) ? getString(R.string.title_forum) : fieldTitle);
        // A restored activity gets its list fragment back from the fragment manager, so it is
        // added only on the first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_forum_posts, new ForumPostListFragment())
                    .commit();
        }
    }
}
