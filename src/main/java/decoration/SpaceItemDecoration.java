/*
 * Row decoration: getItemOffsets reserves space pixels below each child, and onDraw, when divider
 * is set, draws a light gray line across each gap.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical space below each row; with divider set, a thin line is drawn in that space.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final boolean divider;
    private final Paint paint = new Paint();

    public SpaceItemDecoration(int space, boolean divider) {
        this.space = space;
        this.divider = divider;
        paint.setColor(Color.LTGRAY);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the last row also gets the gap.
        outRect.bottom = space;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (!divider) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Half the gap below the row: with space 16 the line sits 8 px under the child's
            // bottom, centred in the gap.
            float y = child.getBottom() + space / 2f;
            // The line spans the list's inner width, inside its side padding.
            canvas.drawLine(parent.getPaddingLeft(), y, parent.getWidth() - parent.getPaddingRight(), y, paint);
        }
    }
}
