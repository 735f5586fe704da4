/*
 * A ListView that keeps every touch for itself and, once the list is scrolled off its top, asks
 * its parent not to intercept, so a surrounding container gets the drag only while the list rests
 * at its top.
 */
package com.melroto.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends each gesture to this view's own onTouchEvent instead of to its row
        // views.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean isAtBottom = false;
        boolean isAwayFromTop = false;
        boolean isScrolling = false;

        // With no rows all flags stay false, so the parent may still intercept.
        if (getChildCount() > 0) {

            // isAwayFromTop is true when the list is scrolled away from its top. isScrolling
            // always equals it, since isAtBottom needs isAwayFromTop.
            isAwayFromTop = !(getFirstVisiblePosition() == 0 && getChildAt(0).getTop() == 0);

            isAtBottom = isAwayFromTop && getLastVisiblePosition() == getChildCount();

            isScrolling = isAwayFromTop || isAtBottom;

        }
        if (isScrolling) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

}
