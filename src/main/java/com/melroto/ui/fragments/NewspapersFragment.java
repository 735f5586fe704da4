/*
 * Loads the newspaper list and shows it in a horizontal stacked pager that scrolls as if endless.
 * onCreateView hides the pager behind a spinner and starts the request. onNewspapersLoaded appends
 * the results, refreshes the adapter, jumps to the middle page and posts a CenterPagerRunnable
 * after 500 ms. NewspaperPagerAdapter reports a hundred pages per newspaper and maps each raw
 * position back with a modulo, so starting in the middle leaves room to swipe both ways.
 */
package com.melroto.ui.fragments;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melroto.R;
import com.melroto.model.Newspaper;
import com.kodadimobil.viewpager_stackview.OrientedViewPager;

import java.util.ArrayList;
import java.util.List;

import vc.BaseFragment;
import vc.NewspaperClickListener;

import xc.StackPageTransformer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class NewspapersFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    OrientedViewPager viewPager;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    /**
     * Shared with NewspaperPagerAdapter and empty until the list arrives.
     */
    public final ArrayList<Newspaper> newspapers = new ArrayList<>();
    public NewspaperPagerAdapter pagerAdapter;
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newspaper, container, false);
        ButterKnife.bind(this, view);

        pagerAdapter = new NewspaperPagerAdapter(requireActivity());
        viewPager.setOrientation(OrientedViewPager.Orientation.HORIZONTAL);
        // Keeps four built pages on each side of the current one.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        // install the page transformer; populate() runs only when none was set before
        StackPageTransformer transformer = new StackPageTransformer(requireActivity());
        // The true flag makes the pager draw its pages from last to first.
        viewPager.setPageTransformer(true, transformer);
        // The pager stays hidden until loading finishes. The shown error path only hides the
        // spinner.
        viewPager.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);

        // The list is fetched on the io scheduler and delivered on the main thread.
        Single request = app.api.getNewspapers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        Disposable disposable = request.subscribe(new n4.ListResultConsumer(5, NewspapersFragment.this), new i4.LoadErrorConsumer(5, NewspapersFragment.this));
        disposables.add(disposable);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending list result from reaching this destroyed view.
        disposables.dispose(); disposables = null;
    }

    //region Helper
    public final class NewspaperPagerAdapter extends PagerAdapter {
        public final Context context;

        public NewspaperPagerAdapter(FragmentActivity activity) {
            context = activity;
        }

        @Override
        public final Object instantiateItem(@NonNull ViewGroup collection, int position) {
            // The raw position wraps around the list. With 5 newspapers, position 253 shows
            // newspapers.get(3).
            Newspaper newspaper = newspapers.get(position % newspapers.size());
            // The layout is inflated without a parent and then added to the pager. The returned
            // layout is the key that isViewFromObject compares against.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.cell_newspaper, null);
            ImageView imageView = layout.findViewById(R.id.image);
            Glide.with(NewspapersFragment.this.requireContext()).load(newspaper.medium).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            // The listener receives the raw position, which getNewspaper maps back with the same
            // modulo.
            layout.setOnClickListener(new NewspaperClickListener(this, position));
            collection.addView(layout);
            return layout;
        }

        @Override
        public final int getCount() {
            // Reports a hundred copies of the list, so 5 newspapers give 500 pages and an empty
            // list gives none.
            return newspapers.size()*100;
        }

        @Override
        public final void destroyItem(@NonNull ViewGroup collection, int position, @NonNull Object object) {
            collection.removeView((View) object);
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * The newspaper shown on a raw page position.
         */
        public final Newspaper getNewspaper(int position) {
            return newspapers.get(position % newspapers.size());
        }
    }
    //endregion

    public static void onNewspapersLoaded(NewspapersFragment fragment, List<Newspaper> newspapers) {
        if (!newspapers.isEmpty()) {
            Timber.d("TAGx %s", newspapers.get(0).title);
        }
        // Results are appended to what the list already holds.
        fragment.newspapers.addAll(newspapers);
        // tell the pager and its observers that the data changed
        fragment.pagerAdapter.notifyDataSetChanged();
        // Half of size*100 is always a multiple of size, so the start page shows the first
        // newspaper. For example, 5 newspapers give middle 250, and 250 % 5 = 0.
        int middle = (fragment.newspapers.size()*100)/2;
        // The false flag jumps straight to the page with no scroll animation.
        fragment.viewPager.setCurrentItem(middle, false);
        // Runs a CenterPagerRunnable with this fragment half a second later.
        new Handler().postDelayed(new CenterPagerRunnable(fragment), 500);
    }

    public static void onLoadError(NewspapersFragment fragment, Throwable e) {
        // Logs the failure and hides the spinner, leaving the pager hidden.
        Timber.e(e.getLocalizedMessage());
        fragment.spinner.setVisibility(View.GONE);
    }
}
