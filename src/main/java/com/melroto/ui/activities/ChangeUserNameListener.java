/*
 * Forwards a debounced click on the user-name view to VideoDetailActivity.changeUserName, which
 * opens the dialog for editing the commenter name.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ChangeUserNameListener extends DebouncingOnClickListener {
	public final VideoDetailActivity activity;

	public ChangeUserNameListener(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(View view) {
		this.activity.changeUserName();
	}
}
