/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it has moved sideways past the
 * system touch slop, so horizontal drags reach its children while vertical pulls still refresh;
 * startX and isDraggedSideways are per-gesture state reset on each ACTION_DOWN.
 */
package com.melroto.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    public final int touchSlop;
    public float startX;
    public boolean isDraggedSideways;

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The scaled touch slop is the distance in pixels a finger must move before the move
        // counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        float x;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                isDraggedSideways = false;
                break;

            case MotionEvent.ACTION_MOVE:
                x = ev.getX();
                float xDiff = Math.abs(x - startX);
                // A horizontal move beyond the touch slop is left to the children
                if (isDraggedSideways || xDiff > touchSlop) {
                    // The flag latches for the rest of the gesture even if it drifts back; for
                    // example, slop 16, start 100 and x 120 give a difference of 20 and latch.
                    isDraggedSideways = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
