package com.melroto.ui.activities;

/**
 * Forwards a click on the name view to changeUserName.
 */
public final class ChangeUserNameListener extends u2.b_2 {
	public final VideoDetailActivity activity;

	public ChangeUserNameListener(VideoDetailActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void a() {
		this.activity.changeUserName();
	}
}
