/*
 * Binds the publish screen's content field and sends taps on the publish view to the activity's
 * publish method; unbind clears the field reference.
 */
package com.daltazo.legion.ui.expert;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class ExpertViewPointPublishActivity$$ViewBinder<T extends ExpertViewPointPublishActivity> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
		target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
		view = finder.findRequiredView(source, R.id.tv_publish, "method 'publish'");
		// The debouncing listener ignores further clicks until it re-enables itself, so a quick
		// double tap does not call publish twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(
				View p0
			) {
				target.publish();
			}
		});
	}

	@Override public void unbind(T target) {
		target.etContent = null;
	}
}
