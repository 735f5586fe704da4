/*
 * Full-screen gallery that pages endlessly through a list of image URLs passed in the intent,
 * starting at a given index. For more than one photo, PhotoPagerAdapter reports a hundred times as
 * many pages and maps every virtual position back to a photo using the list size as modulus, and
 * updatePageNumber uses the same mapping for its label. Each page loads its image with Glide
 * behind a spinner. A tap on a photo posts a ToggleActionBarEvent, which this activity receives
 * while it is registered on the default EventBus, hiding or showing the action bar.
 */
package com.melroto.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.melroto.R;
import com.melroto.ui.custom.HackyViewPager;

import events.ToggleActionBarEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Hold a viewpager with photoview items for displaying image
 */
public class PhotoGalleryActivity extends AppCompatActivity {

    /**
     * Photo shown first when the intent carries no "index" extra.
     */
    public static final int INITIAL_POSITION = 0;

    @BindView(R.id.viewPager)
     HackyViewPager viewPager;
    @BindView(R.id.action_bar)
     RelativeLayout rlActionBar;

    @BindView(R.id.page_number)
    public TextView pageNumber;

    /**
     * Replaced by the "photos" extra, which must be non-empty: every position is taken modulo its
     * size, and an empty list would divide by zero.
     */
    public ArrayList<String> photos = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_gallery);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        photos = (ArrayList<String>) intent.getSerializableExtra("photos");
        int currentPosition = intent.getIntExtra("index", INITIAL_POSITION);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                updatePageNumber();
            }
        });
        viewPager.setAdapter(new PhotoPagerAdapter(this));
        // Starts in the middle of the virtual range so the user can swipe both ways: with 5 photos
        // and index 2 the count is 500 and the start is 250 + 2 = 252, and 252 % 5 = 2. A single
        // photo gives 50, which ViewPager clamps to its only page.
        viewPager.setCurrentItem((photos.size() * 100) / 2 + currentPosition);
        // Leaves 10 pixels between neighbouring pages.
        viewPager.setPageMargin(10);
        updatePageNumber();

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * updates page number ui according to the viewPager current item
     */
    public final void updatePageNumber() {

        // Maps the virtual page to a photo, so page 252 with 5 photos is photo 2 and is shown as
        // "3 / 5".
        int photoIndex = viewPager.getCurrentItem() % photos.size();

        pageNumber.setText(photoIndex + 1 + " / " + photos.size());
    }

    /**
     * on eventbus ToggleActionBarEvent show/hide the action bar
     *
     * @param event action bar toggle event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleActionBarEvent event) {

        if (rlActionBar.getVisibility() == View.VISIBLE) {
            rlActionBar.setVisibility(View.GONE);
        }
        else {
            rlActionBar.setVisibility(View.VISIBLE);
        }
    }

    @OnClick
    public void close() {

        finish();
    }

    /**
     * --------------------------------------------------------------------------------------------- *
     * CLASS PhotoPagerAdapter*
     * --------------------------------------------------------------------------------------------- *
     */
    public final class PhotoPagerAdapter extends PagerAdapter {

        public final Context context;

        public PhotoPagerAdapter(final Context context) {
            this.context = context;
        }

        @Override
        public final int getCount() {
            // A single photo gets exactly one page, so it cannot be swiped; otherwise the list
            // repeats 100 times.
            return (photos.size() == 1) ? 1 : photos.size() * 100;
        }

        @Override
        public final boolean isViewFromObject(final View view, final Object object) {
            // instantiateItem returns the inflated root view as the page object, so an identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public final Object instantiateItem(final ViewGroup container, final int position) {

            // Uses the same modulo mapping as updatePageNumber, so the page and the label name the
            // same photo.
            final String pageUrl = photos.get(position % photos.size());

            // Inflated without attaching, then added to the container below and returned, so
            // isViewFromObject and destroyItem can match it.
            ViewGroup rootView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.photo_gallery_item, container, false);
            ProgressBar spinner = (ProgressBar) rootView.findViewById(R.id.spinner);
            PhotoView photoView = (PhotoView) rootView.findViewById(R.id.image);
            RequestBuilder<Drawable> requestBuilder = Glide.with(photoView.getContext()).load(pageUrl).transition(DrawableTransitionOptions.withCrossFade());
            // ImageLoadListener hides the spinner when the load succeeds or fails, and the image
            // fades in.
            requestBuilder.listener(new ImageLoadListener(spinner)).into(photoView);

            // Taps go through the event bus to the activity's onMessageEvent, which toggles the
            // action bar.
            photoView.setOnClickListener(v -> EventBus.getDefault().post(new ToggleActionBarEvent()));

            container.addView(rootView);
            return rootView;
        }

        @Override
        public final void destroyItem(final ViewGroup container, final int position, final Object object) {
            // Removes exactly the view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
