/*
 * ButterKnife.bind(activity) finds this binding class by its name and calls the constructor with
 * the activity's window view. The constructor assigns every @BindView field of VideoDetailActivity
 * and attaches the three debounced click listeners. Each lookup throws if its view id is missing
 * or if the view has the wrong type, and the description strings name the field or method in that
 * error. The click listeners route taps on the name, the comment header and the send button to the
 * activity's handlers.
 */
package com.melroto.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class VideoDetailActivity_ViewBinding implements Unbinder {
	public VideoDetailActivity_ViewBinding(VideoDetailActivity activity, View view) {
		// The myname view is both a bound field and a click target, so it is fetched once and used
		// for both.
		View nameView = Utils.findRequiredView(view, R.id.myname, "field 'myname' and method 'changeUserName'");
		activity.myname = Utils.castView(nameView, R.id.myname, "field 'myname'", TextView.class);
		this.viewMyName = nameView;
		// Debouncing drops a repeat click that arrives before the listener re-enables, so one tap
		// opens only one name dialog.
		nameView.setOnClickListener(new ChangeUserNameListener(activity));
		activity.lastComment = Utils.castView(Utils.findRequiredView(view, R.id.lastComment, "field 'lastComment'"), R.id.lastComment, "field 'lastComment'", ConstraintLayout.class);
		activity.userName = Utils.castView(Utils.findRequiredView(view, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'", TextView.class);
		activity.date = Utils.castView(Utils.findRequiredView(view, R.id.date, "field 'date'"), R.id.date, "field 'date'", TextView.class);
		activity.body = Utils.castView(Utils.findRequiredView(view, R.id.comment, "field 'body'"), R.id.comment, "field 'body'", TextView.class);
		activity.like = Utils.castView(Utils.findRequiredView(view, R.id.like, "field 'like'"), R.id.like, "field 'like'", TextView.class);
		activity.answer = Utils.castView(Utils.findRequiredView(view, R.id.answer, "field 'answer'"), R.id.answer, "field 'answer'", TextView.class);
		activity.totalComment = Utils.castView(Utils.findRequiredView(view, R.id.count, "field 'totalComment'"), R.id.count, "field 'totalComment'", TextView.class);
		activity.commentText = Utils.castView(Utils.findRequiredView(view, R.id.comment_text, "field 'commentText'"), R.id.comment_text, "field 'commentText'", EditText.class);
		activity.soundButton = Utils.castView(Utils.findRequiredView(view, R.id.exo_sound, "field 'soundButton'"), R.id.exo_sound, "field 'soundButton'", ImageButton.class);
		activity.adContainer = Utils.castView(Utils.findRequiredView(view, R.id.adContainer, "field 'adContainer'"), R.id.adContainer, "field 'adContainer'", RelativeLayout.class);
		activity.stickyContainer = Utils.castView(Utils.findRequiredView(view, R.id.sticky_container, "field 'stickyContainer'"), R.id.sticky_container, "field 'stickyContainer'", RelativeLayout.class);
		activity.bottomView = Utils.castView(Utils.findRequiredView(view, R.id.bottom_ad, "field 'bottomView'"), R.id.bottom_ad, "field 'bottomView'", RelativeLayout.class);
		// comment_header and send are looked up only for their clicks, since no activity field
		// holds them.
		View headerView = Utils.findRequiredView(view, R.id.comment_header, "method 'openComment'");
		this.viewCommentHeader = headerView;
		headerView.setOnClickListener(new OpenCommentListener(activity));
		View sendView = Utils.findRequiredView(view, R.id.send, "method 'sendTapped'");
		this.viewSend = sendView;
		sendView.setOnClickListener(new SendTappedListener(activity));
	}

	/**
	 * Keep references to the three clickable views that got listeners.
	 */
	public final View viewCommentHeader;
	public final View viewSend;
	public final View viewMyName;

	@Override
	@CallSuper
	public void unbind() {

	}
}
