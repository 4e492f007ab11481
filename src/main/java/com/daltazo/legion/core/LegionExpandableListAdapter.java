/*
 * Draws the rows of an expandable list from lists of maps. getGroupView and getChildView reuse or
 * inflate the layout, then bindView copies each listed map value into the view with the matching
 * id. The constructor's arguments are kept here as well as passed to the superclass, because both
 * overridden methods do their own binding and never call the superclass's.
 */
package com.daltazo.legion.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * SimpleExpandableListAdapter that also fills ImageViews: a key whose view is an ImageView takes
 * its value as a drawable resource id (an Integer); a TextView takes the value's text. The
 * key and id arrays are parallel, as in SimpleExpandableListAdapter.
 */
public class LegionExpandableListAdapter extends SimpleExpandableListAdapter {

    private final List<? extends Map<String, ?>> groupData;
    private final int groupLayout;
    private final String[] groupFrom;
    private final int[] groupTo;
    private final List<? extends List<? extends Map<String, ?>>> childData;
    private final int childLayout;
    private final String[] childFrom;
    private final int[] childTo;
    /**
     * Made from the Context passed in, so rows take that Context's theme.
     */
    private final LayoutInflater inflater;

    public LegionExpandableListAdapter(Context context,
                                       List<? extends Map<String, ?>> groupData, int groupLayout,
                                       String[] groupFrom, int[] groupTo,
                                       List<? extends List<? extends Map<String, ?>>> childData,
                                       int childLayout, String[] childFrom, int[] childTo) {
        super(context, groupData, groupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
        this.groupData = groupData;
        this.groupLayout = groupLayout;
        this.groupFrom = groupFrom;
        this.groupTo = groupTo;
        this.childData = childData;
        this.childLayout = childLayout;
        this.childFrom = childFrom;
        this.childTo = childTo;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; bindView overwrites every listed field, so old values
        // do not linger.
        View v = convertView != null ? convertView : inflater.inflate(groupLayout, parent, false);
        bindView(v, groupData.get(groupPosition), groupFrom, groupTo);
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        View v = convertView != null ? convertView : inflater.inflate(childLayout, parent, false);
        // childData is indexed by group first, then by child: childData.get(2).get(0) is the first
        // child of the third group.
        bindView(v, childData.get(groupPosition).get(childPosition), childFrom, childTo);
        return v;
    }

    private void bindView(View view, Map<String, ?> data, String[] from, int[] to) {
        // Stops at the shorter array, so an extra key or id is ignored instead of indexing past
        // the end.
        int len = Math.min(from.length, to.length);
        for (int i = 0; i < len; i++) {
            View target = view.findViewById(to[i]);
            // A layout may lack some listed ids; those keys are skipped.
            if (target == null) {
                continue;
            }
            Object value = data.get(from[i]);
            if (target instanceof ImageView) {
                // Any value that is not an Integer, null included, clears the image, so a recycled
                // row does not keep the previous picture.
                if (value instanceof Integer) {
                    ((ImageView) target).setImageResource((Integer) value);
                } else {
                    ((ImageView) target).setImageDrawable(null);
                }
            } else if (target instanceof TextView) {
                ((TextView) target).setText(value == null ? "" : value.toString());
            }
        }
    }
}
