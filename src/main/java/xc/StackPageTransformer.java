/*
 * ViewPager transformer that leaves the current page, and any page moving off to the left,
 * untransformed. It pulls each page to its right back under the current one, smaller and lower by
 * its distance.
 */
package xc;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import util.AppUtils;

/**
 * Lays the covers out as a stack: the next covers sit behind the current one, each a little
 * smaller and lower, and a cover swiped away slides off to the left.
 */
public final class StackPageTransformer implements ViewPager.PageTransformer {
    /**
     * Vertical drop per stack level, 16 dp converted to pixels once.
     */
    public final int step;

    public StackPageTransformer(FragmentActivity activity) {
        step = AppUtils.dpToPx(activity, 16);
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position <= 0) {
            page.setTranslationX(0);
            page.setTranslationY(0);
            page.setScaleX(1);
            page.setScaleY(1);
        } else {
            // Each level back shrinks by 8% and drops one step. At position 1 the page is at 92%
            // scale and 16 dp lower; at position 2 it is at 84% and 32 dp lower.
            float scale = 1 - 0.08f * position;
            // Cancels the pager's own horizontal offset, so the page sits behind the current one
            // instead of beside it.
            page.setTranslationX(-page.getWidth() * position);
            page.setTranslationY(step * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
