package com.melroto.ui.activities;

/**
 * Forwards a click on the send button to sendTapped.
 */
public final class SendTappedListener extends u2.b_2 {
    public final VideoDetailActivity activity;

	public SendTappedListener(VideoDetailActivity activity2) {
		this.activity = activity2;
	}

	@Override 
	public final void a() {
		this.activity.sendTapped();
	}
}
