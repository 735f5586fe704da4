// Small replacement for the stack view's OrientedViewPager (com.kodadimobil.viewpager_stackview,
// not served here): an androidx ViewPager. The app pages it horizontally only, so vertical paging
// is not replaced.
package com.kodadimobil.viewpager_stackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class OrientedViewPager extends ViewPager {

    public enum Orientation { VERTICAL, HORIZONTAL }

    public OrientedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(Orientation orientation) {
        if (orientation != Orientation.HORIZONTAL) {
            throw new UnsupportedOperationException("Only horizontal paging is replaced");
        }
    }
}
