/*
 * Connects the registration screen's views and clicks to a RegisterActivity2: bind finds four
 * required views by id, casts them and stores them in the target's fields, then puts debounced
 * click listeners on two more views that call register() and selectPic(view). bind has to run
 * before the target reads those fields. unbind clears only the four stored fields and leaves both
 * click listeners on their views.
 */
package com.daltazo.legion.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltazo.legion.R;

public class RegisterActivity2$$ViewBinder<T extends com.daltazo.legion.ui.user.RegisterActivity2> implements ButterKnife.ViewBinder<T> {
		@Override
		public void bind(final ButterKnife.Finder finder, final T target, Object source) {
			View view;
			view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
			target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
			view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
			target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
			view = finder.findRequiredView(source, R.id.et_advice_code, "field 'etAdviceCode'");
			target.etAdviceCode = finder.castView(view, R.id.et_advice_code, "field 'etAdviceCode'");
			view = finder.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait'");
			target.ivPortrait = finder.castView(view, R.id.iv_portrait, "field 'ivPortrait'");
			// The register button is looked up only to attach its listener, so no field keeps it.
			view = finder.findRequiredView(source, R.id.btn_register, "method 'register'");
			((View)view).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(android.view.View p0) {
					target.register();
				}
			});
			view = finder.findRequiredView(source, R.id.iv_portrait_parent, "method 'selectPic'");
			((View)view).setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(android.view.View p0) {
					// The clicked parent view itself is handed to selectPic, which gives it to the
					// photo selector popup.
					target.selectPic(p0);
				}
			});
		}

		@Override
		public void unbind(T target) {
			target.etName = null;
			target.etPassword = null;
			target.etAdviceCode = null;
			target.ivPortrait = null;
		}
	}
