/*
 * Shows one video item passed in the intent. It plays the video in an ExoPlayer view that can move
 * into a fullscreen dialog and back, shows the first comment of a fetched comment list, and places
 * a banner ad and an optional sticky ad taken from the app config. onCreate builds everything in
 * order after ButterKnife binds the views, and the bound click targets call changeUserName,
 * openComment and sendTapped. The autoplay mode read here is the value ViewSettingsActivity stores
 * under the same preferences key. onDestroy releases the player and disposes the pending comment
 * request, so neither may be used afterwards.
 */
package com.melroto.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import base.StickyAdListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.melroto.R;
import com.melroto.enums.CommentType;
import com.melroto.model.BaseItem;
import com.melroto.model.Comment;

import events.VideoOpenedEvent;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import j4.CommentNameCallback;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import n4.FullscreenButtonListener;
import n4.LatestCommentConsumer;
import n4.LatestCommentErrorConsumer;

import org.greenrobot.eventbus.EventBus;

import re.TextInputDialog;

import util.AdDimensions;
import util.AppUtils;
import utils.PrefUtils;

public class VideoDetailActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Collects the comment request subscription so onDestroy can cancel it; onDestroy also sets it
     * to null, so nothing may be added after destruction.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public StyledPlayerView playerView;
    /**
     * Hosts playerView while fullscreen; exitFullscreen takes the view out of it and dismisses it.
     */
    public Dialog fullscreenDialog;
    public ExoPlayer player;
    /**
     * Normal parent of playerView, to which exitFullscreen returns it.
     */
    public LinearLayout container;
    /**
     * Read from the intent extra "video"; onCreate needs it non-null, since it reads title,
     * subtitle, video and id right away.
     */
    public BaseItem item;
    /**
     * Stays null when the config gives no sticky ad unit id.
     */
    public AdView stickyAd;
    @BindView(R.id.adContainer)
    RelativeLayout adContainer;
    @BindView(R.id.answer)
    TextView answer;
    @BindView(R.id.comment)
    TextView body;
    @BindView(R.id.bottom_ad)
    RelativeLayout bottomView;
    @BindView(R.id.comment_text)
    EditText commentText;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.lastComment)
    ConstraintLayout lastComment;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.myname)
    TextView myname;
    @BindView(R.id.exo_sound)
    ImageButton soundButton;
    @BindView(R.id.sticky_container)
    RelativeLayout stickyContainer;
    @BindView(R.id.count)
    TextView totalComment;
    @BindView(R.id.user_name)
    TextView userName;

    /**
     * Hides the comment block for an empty list; otherwise fills it from the first element, which
     * must be a Comment.
     */
    public static void showLatestComment(VideoDetailActivity activity, List items) {
        if (items.size() == 0) {
            activity.lastComment.setVisibility(View.GONE);
        } else {
            // The count comes from item.total, not from the list size, so a one-element list can
            // still show a total such as 57.
            activity.totalComment.setText("" + activity.item.total);
            activity.lastComment.setVisibility(View.VISIBLE);
            Comment comment = (Comment) items.get(0);
            activity.userName.setText(comment.name);
            activity.body.setText(comment.body);
            activity.date.setText(comment.fullDate());
            // The like label is a fixed word followed by the count in parentheses, so 3 likes
            // shows "(3)" after the word.
            activity.like.setText("Beğen (" + comment.likes + ")");
        }
    }

    /**
     * Blank input is ignored; otherwise the trimmed name is both stored and shown, so "  abc "
     * becomes "abc".
     */
    public static void saveCommentName(VideoDetailActivity activity, String newName) {
        if (!newName.trim().isEmpty()) {
            PrefUtils.saveUserName(activity, newName.trim());
            activity.myname.setText(newName.trim());
        }
    }

    /**
     * Undoes fullscreen by moving playerView from the dialog back into container.
     */
    public final void exitFullscreen() {
        // Phones are locked back to portrait, while devices where R.bool.isTablet is true keep
        // their current orientation.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        fullscreenDialog.dismiss();
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        container.addView(playerView);
        playerView.requestFocus();
    }

    /**
     * Opens a single-line text dialog for changing the commenter name shown next to the comment
     * field.
     */
    @OnClick
    public void changeUserName() {
        TextInputDialog dialog = new TextInputDialog(this);
        dialog.title = "Yorumcu isminiz";
        dialog.message = "Yorumlarda görünmesini istediğiniz isminizi giriniz.";
        dialog.okLabel = "Değiştir";
        dialog.cancelLabel = "Vazgeç";
        dialog.selectAll = true;
        dialog.cancelable = true;
        // Prefilled with the name on screen, and selectAll marks all of it so that typing replaces
        // it.
        dialog.text = myname.getText().toString();
        dialog.inputType = InputType.TYPE_CLASS_TEXT;
        dialog.multiLine = false;
        dialog.onOk = new CommentNameCallback(4, this);
        // Cancelling runs EmptyNameCallback, which does nothing with the text.
        dialog.onCancel = new EmptyNameCallback();
        dialog.show();
    }

    /**
     * Sets up the whole screen in one pass: views, the video title and subtitle, the toolbar, the
     * player and its autoplay, the fullscreen dialog, the sound icon, the comment request and the
     * ads.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Binding must follow setContentView, since the binding looks up the layout's views and
        // throws if one is missing.
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        // Marks on the shared app object that a video was opened and counts the openings, then
        // posts VideoOpenedEvent to EventBus subscribers.
        app.videoOpened = true;
        app.videoOpenCount++;
        EventBus.getDefault().post(new VideoOpenedEvent());
        item = (BaseItem) getIntent().getSerializableExtra("video");
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView subtitleView = (TextView) findViewById(R.id.subtitle);
        titleView.setText(item.title.trim());
        // The subtitle may contain HTML; Html.fromHtml strips the markup, so "<b>News</b>" becomes
        // "News".
        subtitleView.setText(Html.fromHtml(item.subtitle.trim()).toString());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        container = (LinearLayout) findViewById(R.id.container);
        playerView = (StyledPlayerView) findViewById(R.id.videoPlayer);
        playerView.setShowVrButton(false);
        playerView.setShowSubtitleButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setShowNextButton(false);
        playerView.setShowMultiWindowTimeBar(false);
        // Seek-back and seek-forward buttons jump 10000 ms, that is 10 seconds.
        player = new ExoPlayer.Builder(this).setSeekBackIncrementMs(10000).setSeekForwardIncrementMs(10000).build();
        playerView.setPlayer(player);
        Uri uri = Uri.parse(item.video);
        player.setMediaItem(MediaItem.fromUri(uri));
            // autoplay_mode is the index chosen in ViewSettingsActivity. A value of 0 prepares and
            // plays at once, 1 plays only on Wi-Fi, and any other value only shows the controls
            // without calling prepare; when unset it defaults to 0.
            int autoplayMode = getSharedPreferences("Haber7", MODE_PRIVATE).getInt("autoplay_mode", 0);
            if (autoplayMode == 0) {
                player.prepare();
                player.setPlayWhenReady(true);
            } else if (autoplayMode != 1) {
                playerView.showController();
            } else {
                // getActiveNetworkInfo returns null when there is no network. That case falls to
                // the controller branch, as does any non-Wi-Fi connection.
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting() && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    player.prepare();
                    player.setPlayWhenReady(true);
                } else {
                    playerView.showController();
                }
            }
            // On back, the dialog first runs its default back handling and then exitFullscreen,
            // which puts the player view back in the activity layout.
            fullscreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                @Override
                public final void onBackPressed() {
                    super.onBackPressed();
                    exitFullscreen();
                }
            };
            playerView.setFullscreenButtonClickListener(new FullscreenButtonListener(2, this));
            // Only updateKeepScreenOn reacts to events. Every other callback is intentionally empty.
            Player.Listener listener = new Player.Listener() {
                // keep the screen on unless the player is idle or ended
                public final void updateKeepScreenOn(int state) {
                    playerView.setKeepScreenOn(state != Player.STATE_IDLE && state != Player.STATE_ENDED);
                }

                // The player's state changes reach updateKeepScreenOn through this callback.
                @Override
                public final void onPlaybackStateChanged(int state) {
                    updateKeepScreenOn(state);
                }
            };
            player.addListener(listener);
            soundButton.setOnClickListener(new SoundToggleListener(this));
            // The icon reflects the volume at creation: a volume of exactly 0 shows sound_off, and
            // any other volume shows sound_on.
            if (player.getVolume() == 0f) {
                soundButton.setImageResource(R.drawable.sound_off);
            } else {
                soundButton.setImageResource(R.drawable.sound_on);
            }
            // Returns null when no name was saved, and TextView shows null as empty text.
            myname.setText(getSharedPreferences("Haber7", MODE_PRIVATE).getString("userName", null));
            // The comment block stays hidden until the request below delivers at least one
            // comment.
            findViewById(R.id.line).setVisibility(View.GONE);
            lastComment.setVisibility(View.GONE);
            String url = "https://www.newsportal.example/api/video/comments/" + item.id;
            // The request runs on the io scheduler and delivers its result on the main thread,
            // where views may be touched.
            Single<List<Comment>> request = this.app.api.getComments(url, 1).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
            LatestCommentConsumer consumer = new LatestCommentConsumer(2, this);
            LatestCommentErrorConsumer errorConsumer = new LatestCommentErrorConsumer(3, this);
            Disposable disposable = request.subscribe(consumer, errorConsumer);
            // Added to disposables so that onDestroy cancels the request if it is still running.
            disposables.add(disposable);
            String videoBannerId = this.app.config.ads.android.video;
            // An empty unit id hides the banner container. Otherwise the first configured size
            // from video_sizes is used.
            if (!videoBannerId.isEmpty()) {
                AdDimensions size = AppUtils.toSize(this.app.config.ads.android.video_sizes.get(0));
                // The container's minimum height is the ad height converted from dp to pixels,
                // reserving space before the ad loads, while AdSize itself takes dp values.
                adContainer.setMinimumHeight(AppUtils.dpToPx(this, (int) size.height));
                AdRequest adRequest = new AdRequest.Builder().build();
                BaseAdView adView = new AdView(this);
                adView.setAdUnitId(videoBannerId);
                adView.setAdSize(new AdSize((int) size.width, (int) size.height));
                adView.loadAd(adRequest);
                adContainer.addView(adView);
            } else {
                adContainer.setVisibility(View.GONE);
            }
            String stickyId = this.app.config.ads.android.sticky;
            // The sticky ad is created only for a non-empty unit id; with an empty id, stickyAd
            // stays null and the container stays empty.
            if (!stickyId.isEmpty()) {
                stickyAd = new AdView(this);
                stickyAd.setAdUnitId(stickyId);
                AdDimensions size = AppUtils.toSize(this.app.config.ads.android.sticky_sizes.get(0));
                stickyAd.setAdSize(new AdSize((int) size.width, (int) size.height));
                stickyContainer.addView(stickyAd);
                AdRequest adRequest = new AdRequest.Builder().build();
                stickyAd.loadAd(adRequest);
                stickyAd.setAdListener(new StickyAdListener());
            }
            return;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_detail, menu);
        return true;
    }

    /**
     * Releasing frees the player's resources, and disposing stops the comment callback from
     * reaching views of a destroyed activity. Both fields become null, so any later use throws.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.player.release();
        this.player = null;
        this.disposables.dispose();
        this.disposables = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home acts as back, and share passes the video title and url to the inherited share
        // method; the superclass result is returned in every case.
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.share) {
            share(this.item.title, this.item.url);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // Playback pauses each time the activity leaves the foreground, and nothing in this class
        // resumes it.
        super.onPause();
        this.player.pause();
        Timber.d("TAGx onPause");
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Opens CommentsActivity for this video, passing its id and CommentType.VIDEO.
     */
    @OnClick
    public void openComment() {
        Intent intent = new Intent(this, CommentsActivity.class);
        intent.putExtra("id", this.item.id);
        intent.putExtra("type", CommentType.VIDEO);
        startActivity(intent);
    }

    @OnClick
    public void sendTapped() {
        String text = this.commentText.getText().toString().trim();
        // Only text longer than 2 characters after trimming is sent, so "ab" is ignored and "abc"
        // is sent; the field is cleared only after a send.
        if (text.length() > 2) {
            sendComment(this.item.id, text, "video");
            this.commentText.setText("");
        }
    }
}
