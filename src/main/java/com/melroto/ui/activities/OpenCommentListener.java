/*
 * Forwards a debounced click on the comment header to VideoDetailActivity.openComment, which opens
 * the full comment list for the video.
 */
package com.melroto.ui.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OpenCommentListener extends DebouncingOnClickListener {
	public final VideoDetailActivity activity;

	public OpenCommentListener(VideoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void doClick(View view) {
		this.activity.openComment();
	}
}
