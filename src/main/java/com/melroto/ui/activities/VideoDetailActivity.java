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

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.melroto.App;
import com.melroto.R;
import com.melroto.enums.CommentType;
import com.melroto.model.BaseItem;
import com.melroto.model.Comment;

import events.VideoOpenedEvent;

import j4.a0_2;

import java.util.ArrayList;
import java.util.List;

import k6.s_2;

import logging.Logger;

import n4.a2_2;
import n4.c0_2;
import n4.d0_2;
import n4.d1_2;
import n4.f2_2;
import n4.g1_2;
import n4.g2_2;
import n4.h2_2;
import n4.i1_2;
import n4.j2_2;
import n4.o_2;
import n4.p;
import n4.p0_2;
import n4.w_2;
import n4.x0;
import n4.x2_2;

import n6.g0_2;
import n6.m0_2;

import q6.e_2;
import q6.f_2;
import q6.h_2;
import q6.j_2;

import utils.AppUtils;
import utils.PrefUtils;
import utils.Size;

import z9.o0_2;
import z9.v_2;

/**
 * Plays the video passed in the "video" extra, shows the newest comment, lets the user set a
 * commenter name and post comments, and adds optional banner and sticky ads.
 */
public class VideoDetailActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public de.a_2 disposables = new de.a_2();
    public StyledPlayerView playerView;
    public Dialog fullscreenDialog;
    public p0_2 player;
    public LinearLayout container;
    public BaseItem item;
    public h_2 stickyAd;
    @BindView
    RelativeLayout adContainer;
    @BindView
    TextView answer;
    @BindView
    TextView body;
    @BindView
    RelativeLayout bottomView;
    @BindView
    EditText commentText;
    @BindView
    TextView date;
    @BindView
    ConstraintLayout lastComment;
    @BindView
    TextView like;
    @BindView
    TextView myname;
    @BindView
    ImageButton soundButton;
    @BindView
    RelativeLayout stickyContainer;
    @BindView
    TextView totalComment;
    @BindView
    TextView userName;

    /**
     * An empty list hides the comment block; otherwise only the first element is shown and it must
     * be a Comment or the cast throws. The count shown comes from item.total, not from the list
     * size.
     */
    public static void showLatestComment(VideoDetailActivity activity, List items) {
        if (items.size() == 0) {
            activity.lastComment.setVisibility(View.GONE);
        } else {
            activity.totalComment.setText("" + activity.item.total);
            activity.lastComment.setVisibility(View.VISIBLE);
            Comment comment = (Comment) items.get(0);
            activity.userName.setText(comment.name);
            activity.body.setText(comment.body);
            activity.date.setText(comment.fullDate());
            activity.like.setText("Beğen (" + comment.likes + ")");
        }
    }

    /**
     * Blank or whitespace-only names are ignored; the trimmed value is both stored and displayed,
     * so "  Ali " becomes "Ali".
     */
    public static void saveCommentName(VideoDetailActivity activity, String newName) {
        if (!newName.trim().isEmpty()) {
            PrefUtils.saveUserName(activity, newName.trim());
            activity.myname.setText(newName.trim());
        }
    }

    /**
     * The player view must leave its current parent before it goes back into container, because a
     * view can have only one parent. Only phones are pinned back to portrait; tablets keep their
     * orientation.
     */
    public final void exitFullscreen() {
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((ViewGroup) playerView.getParent()).removeView(playerView);
        fullscreenDialog.dismiss();
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        container.addView(playerView);
        playerView.requestFocus();
    }

    /**
     * The dialog is prefilled with the name currently shown. EmptyNameCallback ignores its input.
     */
    @OnClick
    public void changeUserName() {
        re.a_2 dialog = new re.a_2(this);
        dialog.b = "Yorumcu isminiz";
        dialog.c = "Yorumlarda görünmesini istediğiniz isminizi giriniz.";
        dialog.d = "Değiştir";
        dialog.e = "Vazgeç";
        dialog.j = true;
        dialog.f = true;
        dialog.h = myname.getText().toString();
        dialog.i = 1;
        dialog.g = false;
        dialog.k = new a0_2(4, this);
        dialog.l = new EmptyNameCallback();
        dialog.a();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        // Rotation is left free here; only exitFullscreen pins phones back to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        App app = this.app;
        app.videoOpened = true;
        app.videoOpenCount++;
        ig.b_2.b().e(new VideoOpenedEvent());
        // The extra is required: if it is missing, item is null and the next title.trim() throws.
        item = (BaseItem) getIntent().getSerializableExtra("video");
        TextView textView = (TextView) findViewById(R.id.title);
        TextView textView2 = (TextView) findViewById(R.id.subtitle);
        textView.setText(item.title.trim());
        // Html.fromHtml(...).toString() drops the markup and keeps plain text for the subtitle.
        textView2.setText(Html.fromHtml(item.subtitle.trim()).toString());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().m(true);
        getSupportActionBar().n();
        container = (LinearLayout) findViewById(R.id.container);
        playerView = (StyledPlayerView) findViewById(R.id.videoPlayer);
        playerView.setShowVrButton(false);
        playerView.setShowSubtitleButton(false);
        playerView.setShowPreviousButton(false);
        playerView.setShowNextButton(false);
        playerView.setShowMultiWindowTimeBar(false);
        w_2 builder = new w_2(playerView.getContext());
        // Each builder write follows the same check on builder.s, and s is set to true last, just
        // before the builder is handed to p0_2.
        n6.a_2.e(!builder.s);
        builder.n = 10000L;
        n6.a_2.e(!builder.s);
        builder.o = 10000L;
        n6.a_2.e(!builder.s);
        builder.s = true;
        player = new p0_2(builder);
        playerView.setPlayer(player);
        p0_2 playerImpl = player;
        Uri uri = Uri.parse(item.video);
        g1_2.a_2 mediaItemBuilder = new g1_2.a_2();
        mediaItemBuilder.b = uri;
        g1_2 mediaItem = mediaItemBuilder.a();
        o0_2 mediaItems = v_2.x(mediaItem);
        playerImpl.B0();
        ArrayList mediaSources = new ArrayList();
        for (int i = 0; i < mediaItems.z; i++) {
            g1_2 current = (g1_2) mediaItems.get(i);
            mediaSources.add(playerImpl.q.c(current));
        }
        playerImpl.B0();
        playerImpl.l0();
        playerImpl.Z();
        playerImpl.G++;
        ArrayList holders = playerImpl.o;
        // Entries are removed from the last index down so the remaining indices stay valid. L is
        // then updated with the number removed.
        if (!holders.isEmpty()) {
            int size = holders.size();
            for (int i = size - 1; i >= 0; i--) holders.remove(i);
            playerImpl.L = playerImpl.L.b(size);
        }
        ArrayList sourceHolders = new ArrayList();
        for (int i = 0; i < mediaSources.size(); i++) {
            a2_2.c_2 holder = new a2_2.c_2((p5.v_2) mediaSources.get(i), playerImpl.p);
            sourceHolders.add(holder);
            // Inserting at i keeps holders in the same order as mediaSources.
            holders.add(i + 0, new p0_2.d_2(holder.a.K, holder.b));
        }
        playerImpl.L = playerImpl.L.e(sourceHolders.size());
        j2_2 timeline = new j2_2(holders, playerImpl.L);
        // If this condition fails, the method skips everything below and throws d1_2 at the end.
        if (timeline.q() || -1 < timeline.E) {
            int startIndex = timeline.b(playerImpl.F);
            f2_2 maskedInfo = playerImpl.o0(playerImpl.h0, timeline, playerImpl.p0(timeline, startIndex, -9223372036854775807L));
            f2_2 playbackInfo;
            // The codes 1 and 4 are the ones the listener below treats as idle and ended. 4 is
            // used when the timeline is empty or the index is past its end, and 2 otherwise.
            if (startIndex == -1 || maskedInfo.e == 1) {
                playbackInfo = maskedInfo.f(maskedInfo.e);
            } else if (timeline.q() || startIndex >= timeline.E) {
                playbackInfo = maskedInfo.f(4);
            } else {
                playbackInfo = maskedInfo.f(2);
            }
            long startPositionUs = m0_2.L(-9223372036854775807L);
            p5.o0_2 shuffleOrder = playerImpl.L;
            x0 internalPlayer = playerImpl.k;
            ((g0_2) internalPlayer.D).a(17, new x0.a_2(sourceHolders, shuffleOrder, startIndex, startPositionUs)).a();
            playerImpl.z0(playbackInfo, 0, 1, false, !playerImpl.h0.b.a.equals(playbackInfo.b.a) && !playerImpl.h0.a.q(), 4, playerImpl.k0(playbackInfo), -1, false);
            // The mode index matches autoplayOptions in ViewSettingsActivity: 0 plays at once, 1
            // plays only on Wi-Fi, and any other value never starts playback. A missing preference
            // counts as 0.
            int autoplayMode = getSharedPreferences("Haber7", MODE_PRIVATE).getInt("autoplay_mode", 0);
            if (autoplayMode == 0) {
                player.e();
                player.u0(true);
            } else if (autoplayMode != 1) {
                playerView.f(playerView.e());
            } else {
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mWifi = connManager.getActiveNetworkInfo();
                // getActiveNetworkInfo is null when there is no network, so that case and mobile
                // data both take the no-autoplay branch.
                if (mWifi != null && mWifi.isConnectedOrConnecting() && mWifi.getType() == ConnectivityManager.TYPE_WIFI) {
                    player.e();
                    player.u0(true);
                } else {
                    playerView.f(playerView.e());
                }
            }
            fullscreenDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
                @Override
                public final void onBackPressed() {
                    super.onBackPressed();
                    exitFullscreen();
                }
            };
            playerView.setFullscreenButtonClickListener(new n4.a0_2(2, this));
            p0_2 exoPlayer2 = player;
            // Only S reacts to events. Every other callback is intentionally empty.
            h2_2.c_2 listener = new h2_2.c_2() {
                public final void F(f5.a_2 metadata) {
                }

                public final void K(int value) {
                }

                public final void L(h2_2.a_2 commands) {
                }

                public final void M(p error) {
                }

                public final void N(g1_2 mediaItem, int reason) {
                }

                public final void P(x2_2 tracks) {
                }

                public final void Q(boolean enabled) {
                }

                // keep the screen on unless the player is idle or ended
                public final void S(int state) {
                    playerView.setKeepScreenOn(state != 1 && state != 4);
                }

                public final void V(boolean enabled) {
                }

                public final void W(p error) {
                }

                public final void X(s_2 parameters) {
                }

                public final void Y(o_2 deviceInfo) {
                }

                public final void Z(int reason, h2_2.d_2 oldPosition, h2_2.d_2 newPosition) {
                }

                public final void a0(int value, boolean enabled) {
                }

                public final void b(o6.v_2 videoSize) {
                }

                public final void b0(int value) {
                }

                public final void e0(int value) {
                }

                public final void f0(List cues) {
                }

                public final void g0(int value, boolean enabled) {
                }

                public final void i() {
                }

                public final void i0(g2_2 playbackParameters) {
                }

                public final void j0(i1_2 mediaMetadata) {
                }

                public final void k0(int width, int height) {
                }

                public final void l0(h2_2.b_2 events) {
                }

                public final void n0(boolean enabled) {
                }

                public final void q(a6.d_2 cueGroup) {
                }

                public final void R(int value, boolean enabled) {
                }

                public final void v() {
                }

                public final void w() {
                }

                public final void x(boolean enabled) {
                }

                public final void A() {
                }
            };
            exoPlayer2.l.a(listener);
            soundButton.setOnClickListener(new SoundToggleListener(this));
            player.B0();
            // The icon is chosen from the player's current state, so it is correct before the
            // first tap.
            if (player.A.f) {
                soundButton.setImageResource(R.drawable.sound_off);
            } else {
                soundButton.setImageResource(R.drawable.sound_on);
            }
            // Null when no name was ever saved, which leaves the name view empty.
            myname.setText(getSharedPreferences("Haber7", MODE_PRIVATE).getString("userName", (String) null));
            findViewById(R.id.line).setVisibility(View.GONE);
            lastComment.setVisibility(View.GONE);
            // The comment block stays hidden until the request answers. The observer is added to
            // disposables so onDestroy can dispose it.
            String url = "https://www.newsportal.example/api/video/comments/" + item.id;
            be.d_2 flowable = this.app.api.getComments(url, 1).a(ce.a_2.a()).d(qe.a_2.a);
            c0_2 consumer = new c0_2(2, this);
            d0_2 errorConsumer = new d0_2(3, this);
            je.c_2 observer = new je.c_2<>(consumer, errorConsumer);
            flowable.b(observer);
            disposables.b(observer);
            String videoBannerId = this.app.config.ads.android.video;
            // An empty banner id hides the container. Only the first entry of video_sizes is used,
            // and an empty list would throw at get(0).
            if (!videoBannerId.isEmpty()) {
                Size size = AppUtils.parseSize(this.app.config.ads.android.video_sizes.get(0));
                // The size is in dp and converted to pixels so the space is reserved before the ad
                // loads.
                adContainer.setMinimumHeight(AppUtils.dpToPx(this, (int) size.height));
                e_2 adRequest = new e_2(new e_2.a_2());
                j_2 adView = new h_2(this);
                adView.setAdUnitId(videoBannerId);
                adView.setAdSize(new f_2((int) size.width, (int) size.height));
                adView.a(adRequest);
                adContainer.addView(adView);
            } else {
                adContainer.setVisibility(View.GONE);
            }
            String stickyId = this.app.config.ads.android.sticky;
            // Unlike the banner, an empty sticky id leaves stickyContainer visible but empty.
            if (!stickyId.isEmpty()) {
                stickyAd = new h_2(this);
                stickyAd.setAdUnitId(stickyId);
                Size size = AppUtils.parseSize(this.app.config.ads.android.sticky_sizes.get(0));
                stickyAd.setAdSize(new f_2((int) size.width, (int) size.height));
                stickyContainer.addView(stickyAd);
                e_2 adRequest = new e_2(new e_2.a_2());
                stickyAd.a(adRequest);
                stickyAd.setAdListener(new StickyAdListener());
            }
            return;
        }
        throw new d1_2();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_detail, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // player and disposables are set to null after teardown, so nothing may use them after
        // onDestroy.
        super.onDestroy();
        p0_2 exoPlayer = this.player;
        exoPlayer.B0();
        exoPlayer.B0();
        exoPlayer.z.e(1, exoPlayer.j());
        exoPlayer.w0(null);
        exoPlayer.b0 = new a6.d_2(exoPlayer.h0.r, o0_2.A);
        this.player = null;
        this.disposables.e();
        this.disposables = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item2) {
        int id = item2.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.share) {
            share(this.item.title, this.item.url);
        }
        // The superclass is still called for every item, including the ones handled here.
        return super.onOptionsItemSelected(item2);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.player.a();
        Logger.log("TAGx onPause");
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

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
        // Only trimmed text longer than two characters is sent. "ok" is ignored and kept in the
        // field, while "iyi" is sent and the field is cleared.
        if (text.length() > 2) {
            sendComment(this.item.id, text, "video");
            this.commentText.setText("");
        }
    }
}
