package com.melroto.ui.cell;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class SearchTagItem$ViewHolder_ViewBinding implements Unbinder {
    private SearchTagItem.ViewHolder target;

    /**
     * Binds the HorizontalScrollView by R.id.scrollView, the same id the item hands to the drawer
     * layout.
     */
    public SearchTagItem$ViewHolder_ViewBinding(SearchTagItem.ViewHolder target, View source) {
        this.target = target;
        target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView,
                "field 'scrollView'", HorizontalScrollView.class);
    }

    @Override
    public void unbind() {
        SearchTagItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scrollView = null;
    }
}
