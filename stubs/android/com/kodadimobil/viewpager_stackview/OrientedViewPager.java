// Small replacement for the stack view's OrientedViewPager (com.kodadimobil.viewpager_stackview,
// not served here): an androidx ViewPager that pages horizontally, or vertically when told so.
package com.kodadimobil.viewpager_stackview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class OrientedViewPager extends ViewPager {

    public enum Orientation { VERTICAL, HORIZONTAL }

    private Orientation orientation = Orientation.HORIZONTAL;
    private PageTransformer pageTransformer;
    private boolean reverseDrawingOrder;

    public OrientedViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
        setPageTransformer(reverseDrawingOrder, pageTransformer);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, @Nullable PageTransformer transformer) {
        this.reverseDrawingOrder = reverseDrawingOrder;
        pageTransformer = transformer;
        boolean needed = transformer != null || orientation == Orientation.VERTICAL;
        super.setPageTransformer(reverseDrawingOrder, needed ? new OrientedTransformer() : null);
    }

    /**
     * Runs the given transformer; a vertical pager then moves each page from its row slot to a
     * column slot.
     */
    private final class OrientedTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            if (orientation == Orientation.VERTICAL) {
                page.setTranslationX(-position * page.getWidth());
                page.setTranslationY(position * page.getHeight());
            }
            if (pageTransformer != null) {
                pageTransformer.transformPage(page, position);
            }
        }
    }

    /**
     * A vertical pager hands the pager its touches with x and y swapped (scaled to the other
     * side), so an up/down drag pages.
     */
    private MotionEvent swapped(MotionEvent event) {
        if (orientation == Orientation.VERTICAL && getWidth() > 0 && getHeight() > 0) {
            float x = event.getY() / getHeight() * getWidth();
            float y = event.getX() / getWidth() * getHeight();
            event.setLocation(x, y);
        }
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapped(event));
        swapped(event);
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapped(event));
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return orientation == Orientation.HORIZONTAL && super.canScrollHorizontally(direction);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return orientation == Orientation.VERTICAL && super.canScrollHorizontally(direction);
    }
}
