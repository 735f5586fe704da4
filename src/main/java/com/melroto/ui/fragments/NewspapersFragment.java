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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melroto.R;
import com.melroto.model.Newspaper;
import com.kodadimobil.viewpager_stackview.OrientedViewPager;

import java.util.ArrayList;
import java.util.List;

import vc.BaseFragment;
import vc.NewspaperClickListener;

import xc.StackPageTransformer;

/**
 * Newspaper covers in a horizontal stacked pager that scrolls as if endless over a short list.
 */
public class NewspapersFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    OrientedViewPager viewPager;
    @BindView(R.id.spinner)
    ProgressBar spinner;

    public final ArrayList<Newspaper> newspapers = new ArrayList<>();
    public NewspaperPagerAdapter pagerAdapter;
    public de.a_2 disposables = new de.a_2();

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_newspaper, container, false);
        ButterKnife.a(v, this);

        pagerAdapter = new NewspaperPagerAdapter(N());
        viewPager.setOrientation(OrientedViewPager.h_2.HORIZONTAL);
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
        // install the page transformer; r() runs only when none was set before
        StackPageTransformer transformer = new StackPageTransformer(N());
        boolean noTransformerBefore = viewPager.r0 == null;
        viewPager.r0 = transformer;
        viewPager.setChildrenDrawingOrderEnabledCompat(true);
        viewPager.t0 = 2;
        if (noTransformerBefore) {
            viewPager.r();
        }
        // The pager stays hidden and the spinner shows until the list loads.
        viewPager.setVisibility(View.GONE);
        spinner.setVisibility(View.VISIBLE);

        be.d_2 request = app.api.getNewspapers()
                .a(ce.a_2.a())
                .d(qe.a_2.a);
        je.c_2 observer = new je.c_2<>(new n4.SearchErrorConsumer(5, NewspapersFragment.this), new i4.LoadErrorConsumer(5, NewspapersFragment.this));
        request.b(observer);
        disposables.b(observer);

        return v;
    }

    @Override
    public final void B() {
        Z = true;
        disposables.e(); disposables = null;
    }

    //region Helper
    public final class NewspaperPagerAdapter extends a2.a_2 {
        public final Context context;

        public NewspaperPagerAdapter(FragmentActivity activity) {
            context = activity;
        }

        @Override
        public final Object c(@NonNull ViewGroup collection, int position) {
            // Positions wrap by modulo. With 5 papers, page 12 shows newspapers[2]. Never reached
            // when empty, since the count is then 0.
            Newspaper newspaper = newspapers.get(position % newspapers.size());
            ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.cell_newspaper, null);
            ImageView imageView = layout.findViewById(R.id.image);
            Glide.with(NewspapersFragment.this.g()).load(newspaper.medium).F(k3.f_2.b()).p().into(imageView);
            // The listener receives the raw page position, not the wrapped index.
            layout.setOnClickListener(new NewspaperClickListener(this, position));
            collection.addView(layout);
            return layout;
        }

        @Override
        public final int b() {
            // 100 pages per newspaper make the list look endless; an empty list gives 0 pages.
            return newspapers.size()*100;
        }

        @Override
        public final void a(@NonNull ViewGroup collection, @NonNull Object view) {
            collection.removeView((View) view);
        }

        @Override
        public final boolean d(@NonNull View view, @NonNull Object object) {
            // Each page's key is its inflated layout, so a view matches only by identity.
            return view == object;
        }
    }
    //endregion

    public static void onNewspapersLoaded(NewspapersFragment fragment, List<Newspaper> newspapers) {
        if (!newspapers.isEmpty()) {
            yg.a_2.a("TAGx %s", newspapers.get(0).title);
        }
        // Appends without clearing, so a second load would repeat entries.
        fragment.newspapers.addAll(newspapers);
        a2.a_2 adapter = fragment.pagerAdapter;
        // tell the pager and its observers that the data changed
        synchronized (adapter) {
            DataSetObserver observer = adapter.b;
            if (observer != null) {
                observer.onChanged();
            }
        }
        adapter.a.notifyChanged();
        OrientedViewPager viewPager = fragment.viewPager;
        // Middle page is size × 50, always a multiple of size. With 6 papers it is 300, and 300 %
        // 6 = 0, so it opens on the first newspaper.
        int middle = (fragment.newspapers.size()*100)/2;
        viewPager.R = false;
        viewPager.w(middle, 0, true, false);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(new CenterPagerRunnable(fragment), 500);
    }

    public static void onLoadError(NewspapersFragment fragment, Throwable e) {
        // On failure the spinner hides while the pager stays hidden.
        yg.a_2.b(e.getLocalizedMessage());
        fragment.spinner.setVisibility(View.GONE);
    }
}
