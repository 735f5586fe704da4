package com.melroto.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only a positive id turns on the hit test; zero or a negative id skips it.
 */
public class AllowChildInterceptTouchEventDrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

    public int interceptTouchEventChildId;

    public void setInterceptTouchEventChildId(int childId) {
        interceptTouchEventChildId = childId;
    }

    public AllowChildInterceptTouchEventDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Lets the configured child keep the touch when it is hit, so the drawer does not steal it
        if (interceptTouchEventChildId > 0) {
            View child = findViewById(interceptTouchEventChildId);
            if (child != null) {
                View parent = (View) child.getParent();

                Rect parentRect = new Rect();
                parent.getHitRect(parentRect);

                Rect rect = new Rect();
                child.getHitRect(rect);

                // The y value is shifted up by the parent's top. For example, top 100 and touch
                // y 350 test y 250 against the child's rect.
                boolean hit = rect.contains(
                        (int) ev.getX(),
                        ((int) ev.getY()) - parentRect.top
                );

                if (hit) {
                    requestDisallowInterceptTouchEvent(true);
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

}
