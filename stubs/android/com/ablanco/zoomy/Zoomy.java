// Small replacement for Zoomy (com.ablanco.zoomy, not served here): a registered view reports
// single taps and scales with a two-finger pinch while both fingers are down, back to its size on
// release.
package com.ablanco.zoomy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class Zoomy {

    private static final float MAX_SCALE = 4f;

    private Zoomy() {
    }

    public static final class Builder {

        private View target;
        private TapListener tapListener;

        /**
         * The view zooms in place, so the activity is not needed beyond this.
         */
        public Builder(Activity activity) {
        }

        public Builder target(View target) {
            this.target = target;
            return this;
        }

        public Builder tapListener(TapListener tapListener) {
            this.tapListener = tapListener;
            return this;
        }

        @SuppressLint("ClickableViewAccessibility")
        public void register() {
            // Zoomy itself draws a zoomed copy over the activity's window while the view stays
            // put. Here the view itself is scaled, so a parent that clips its children clips the
            // zoom.
            final View view = target;
            final TapListener listener = tapListener;
            final GestureDetector taps = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    if (listener != null) {
                        listener.onTap(view);
                    }
                    return true;
                }
            });
            final ScaleGestureDetector pinch = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScaleBegin(ScaleGestureDetector detector) {
                    view.setPivotX(detector.getFocusX());
                    view.setPivotY(detector.getFocusY());
                    if (view.getParent() != null) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }

                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scale = Math.max(1f, Math.min(MAX_SCALE, view.getScaleX() * detector.getScaleFactor()));
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    return true;
                }
            });
            view.setOnTouchListener((v, event) -> {
                taps.onTouchEvent(event);
                // The pinch is measured in the unscaled frame, so the view's own scale does not
                // feed back into the finger span.
                MotionEvent unscaled = MotionEvent.obtain(event);
                unscaled.transform(view.getMatrix());
                pinch.onTouchEvent(unscaled);
                unscaled.recycle();
                int action = event.getActionMasked();
                boolean secondLastFingerUp = action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() == 2;
                if (secondLastFingerUp || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    view.animate().scaleX(1f).scaleY(1f);
                }
                return true;
            });
        }
    }
}
