package com.melroto.ui.activities;

/**
 * Forwards a click on the comment header to openComment.
 */
public final class OpenCommentListener extends u2.b_2 {
	public final VideoDetailActivity activity;

	public OpenCommentListener(VideoDetailActivity activity2) {
		this.activity = activity2;
	}

	@Override
	public final void a() {
		this.activity.openComment();
	}
}
