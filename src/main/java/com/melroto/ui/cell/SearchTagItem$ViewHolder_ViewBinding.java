/*
 * Finds the scrollView view under the cell root and stores it as a HorizontalScrollView in
 * SearchTagItem.ViewHolder. It throws, naming the field, if the view is missing or of another
 * type. unbind releases nothing.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class SearchTagItem$ViewHolder_ViewBinding implements Unbinder {
    public SearchTagItem$ViewHolder_ViewBinding(SearchTagItem.ViewHolder target, View source) {
        target.scrollView = Utils.castView(Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView,
                "field 'scrollView'", HorizontalScrollView.class);
    }

    @Override
    public void unbind() {
    }
}
