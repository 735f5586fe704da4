/*
 * Shows a swipeable run of news articles, one NewsFragment per page, built from a serialized list
 * passed in the starting intent along with a start index and an outer flag. The pager's selection
 * callback keeps currentPosition, the page counter label and the options menu in step, and each
 * selection counts a page view and posts a PageViewEvent. The comment badge, the comment screen,
 * share and WhatsApp actions all read the News at the shown page. The activity listens on the
 * default EventBus from onCreate to onDestroy, so a logo tap can close it.
 */
package com.melroto.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseListActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melroto.R;
import com.melroto.enums.CommentType;
import com.melroto.model.News;
import com.melroto.ui.fragments.NewsFragment;

import events.LogoTappedEvent;
import events.PageViewEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class NewsDetailActivity extends BaseListActivity {

    /**
     * Page shown when the intent carries no "index" extra.
     */
    public static final int INITIAL_POSITION = 0;

    /**
     * Copied into the fragment arguments of every page as "outer".
     */
    public boolean fromOuter;
    /**
     * Last page reported by onPageSelected; the menu badge and onCommentSent look up the page by
     * this value, while the share, WhatsApp and comment actions ask the pager directly.
     */
    public int currentPosition;
    public ArrayList<News> newsList;

    @BindView(R.id.page_number)
    TextView pageNumber;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_newsdetail);
        ButterKnife.bind(this);

        //window theme
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.tint_statusbar));
        // The light navigation bar flag is applied only from Android O (API 26) upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        app.subScreenOpened = true;

        //actionbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //intent data
        Intent intent = getIntent();
        // The "data" extra must hold a non-null list, because updatePageNumber at the end of
        // onCreate and the adapter both call size on it.
        newsList = (ArrayList<News>) intent.getSerializableExtra("data");
        fromOuter = intent.getBooleanExtra("outer", false);
        int index = intent.getIntExtra("index", INITIAL_POSITION);

        //adapter
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        this.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        this.viewPager.setPageTransformer(new CompositePageTransformer());
        this.viewPager.setAdapter(adapter);

        //event
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                currentPosition = position;

                //add a count to the number of views
                app.pageViewCount++;

                EventBus.getDefault().post(new PageViewEvent());

                updatePageNumber();
                // Makes onCreateOptionsMenu run again, so the badge shows the comment count of the
                // newly selected article.
                invalidateOptionsMenu();
            }
        };
        // registers the page change callback
        this.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Jumps to the requested page without animation; updatePageNumber is then called directly
        // so the label is right even if the pager raises no selection for this jump.
        this.viewPager.setCurrentItem(index, false);
        updatePageNumber();

        //eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes on any LogoTappedEvent posted to the default bus, so one logo tap closes every
     * registered NewsDetailActivity, not only the one that was tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoTappedEvent event) {

        finish();
    }

    @OnClick
    public void logoTapped() {

        EventBus.getDefault().post(new LogoTappedEvent());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.news_detail, menu);

        News news = newsList.get(currentPosition);

        MenuItem item = menu.findItem(R.id.comment);
        View view = item.getActionView();
        TextView badge = (TextView) view.findViewById(R.id.badge);
        // Articles without counters show a 0 badge instead of failing on the null.
        if (news.counters == null) {
            badge.setText(String.valueOf(0));
        }
        else {
            badge.setText(String.valueOf(news.counters.comments));
        }
        // The comment item uses a custom action view, whose clicks do not reach
        // onOptionsItemSelected, so the view gets its own listener.
        view.setOnClickListener(v -> openComments());

        return true;
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        else if (id == R.id.comment) {
            openComments();

        }
        else if (id == R.id.whatsapp) {

            // The shared text is the title and the URL joined by a space, and setPackage limits
            // the chooser to the WhatsApp app.
            News news = newsList.get(viewPager.getCurrentItem());

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, news.title + " " + news.url);
            startActivity(Intent.createChooser(sendIntent, "Paylaş"));

        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick
    public void shareTapped() {

        News news = newsList.get(viewPager.getCurrentItem());

        // Nothing is shared unless the article has both a URL and a title.
        if (news.url != null && news.title != null) {
            share(news.title, news.url);
        }
    }

    @OnClick
    public void moveBack() {
        // On the first page the back arrow does nothing.
        if (viewPager.getCurrentItem() == 0) {
            return;
        }
        // getCurrentItem already reports the new page at this point, so the label updates on the
        // tap without waiting for the scroll to finish.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        updatePageNumber();
    }

    @OnClick
    public void moveNext() {
        // On the last page the forward arrow does nothing.
        if (viewPager.getCurrentItem() == newsList.size() - 1) {
            return;
        }
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        updatePageNumber();
    }

    public final void updatePageNumber() {
        int currentPosition = viewPager.getCurrentItem();
        // Shows the 1-based position over the total; the int sum is done before string
        // concatenation, so position 2 of 5 reads "3 / 5".
        pageNumber.setText(currentPosition + 1 + " / " + newsList.size());
    }

    public final void openComments() {

        // The comment screen receives the shown article's id together with CommentType.NEWS.
        News news = newsList.get(viewPager.getCurrentItem());

        Intent intent = new Intent(this, CommentsActivity.class);
        intent.putExtra("id", news.id);
        intent.putExtra("type", CommentType.NEWS);
        startActivity(intent);
    }

    /**
     * A comment sent from the page on screen is stored: that page counts it and reloads its
     * comments.
     */
    @Override
    public void onCommentSent() {
        // The fragment manager can hold fragments for several pages at once, so only the one whose
        // index matches currentPosition reloads.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment && ((NewsFragment) fragment).index == currentPosition) {
                ((NewsFragment) fragment).reloadComments();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // When this screen is the root of its task, MainActivity is started after the back press,
        // so leaving the article lands on the main screen.
        if (this.isTaskRoot()) {

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /*
    CLASS PagerAdapter
     */

    public final class PagerAdapter extends FragmentStateAdapter {

        public PagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public final Fragment createFragment(int position) {
            // Each page is a fresh NewsFragment carrying its position, its News object and the
            // outer flag as arguments; onCommentSent matches on that position.
            Fragment fragment = new NewsFragment();
            Bundle args = new Bundle();
            args.putInt("index", position);
            args.putSerializable("news", newsList.get(position));
            args.putBoolean("outer", fromOuter);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public final int getItemCount() {

            // One page per article.
            return newsList.size();
        }
    }
}
