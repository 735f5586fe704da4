/*
 * Card strip decoration that makes every gap the same width, because the first card also gets a
 * left inset.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal gaps in a card strip: space before the first card and after every card.
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = space;
        }
        // With 3 cards and space 8 the strip reads 8, card, 8, card, 8, card, 8.
        outRect.right = space;
    }
}
