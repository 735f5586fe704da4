/*
 * FastAdapter row click handler that dispatches on kind: for kind 2 only a section header with
 * sectionType 1 is handled, and it opens the comments on the NewsDetailActivity that hosts the
 * target fragment.
 */
package n4;

import android.view.View;

import com.melroto.ui.activities.NewsDetailActivity;
import com.melroto.ui.cell.SectionHeaderItem;
import com.melroto.ui.fragments.NewsFragment;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function4;

/**
 * Row taps of a screen's list; kind names the list. 2: a news detail page, where the comments
 * header opens the story's comments; its other rows act on taps inside them, so a tap on such a
 * row itself is left unhandled.
 */
public final class ItemClickListener implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    public final int kind;
    public final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Boolean invoke(View view, IAdapter adapter, IItem item, Integer position) {
        switch (kind) {
            case 2:
                // requireActivity throws if the fragment is detached, and the cast needs a
                // NewsDetailActivity host.
                if (item instanceof SectionHeaderItem && ((SectionHeaderItem) item).sectionType == 1) {
                    ((NewsDetailActivity) ((NewsFragment) target).requireActivity()).openComments();
                    return true;
                }
                break;
        }
        // Any other row or kind reports the click as unhandled.
        return false;
    }
}
