/*
 * Forwards a debounced click on the send button to VideoDetailActivity.sendTapped, which posts the
 * typed comment if it is long enough.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SendTappedListener extends DebouncingOnClickListener {
    public final VideoDetailActivity activity;

	public SendTappedListener(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override 
	public final void doClick(View view) {
		this.activity.sendTapped();
	}
}
