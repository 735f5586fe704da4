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
        // Returning true sends every gesture to this list's onTouchEvent, not to its rows.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean mIsOnBottom = false;
        boolean mIsOnTop = false;
        boolean mIsFullViewScrolling = false;

        if (getChildCount() > 0) {

            // mIsOnTop is true when the list is scrolled away from its top. mIsFullViewScrolling
            // always equals it, since mIsOnBottom needs mIsOnTop.
            mIsOnTop = !(getFirstVisiblePosition() == 0 && getChildAt(0).getTop() == 0);

            mIsOnBottom = mIsOnTop && getLastVisiblePosition() == getChildCount();

            mIsFullViewScrolling = mIsOnTop || mIsOnBottom;

        }
        if (mIsFullViewScrolling) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

}
