/*
 * Gives each drawer grid position its span count, from its place in a list of count rows.
 */
package base;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The drawer menu's grid: the categories sit two to a row; the search and tag rows at the top and
 * the footer and bottom rows at the end (the last two of count rows) take a full row.
 */
public final class MenuSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int count;

    public MenuSpanSizeLookup(int count) {
        this.count = count;
    }

    @Override
    public int getSpanSize(int position) {
        // With count 10, positions 0, 1, 8 and 9 take both spans, and positions 2 to 7 take one
        // each.
        return position < 2 || position >= count - 2 ? 2 : 1;
    }
}
