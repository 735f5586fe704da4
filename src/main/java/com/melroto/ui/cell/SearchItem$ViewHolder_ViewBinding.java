/*
 * Finds the search_box view under the cell root and stores it as an EditText in
 * SearchItem.ViewHolder.searchBox. It throws, naming the field, if the view is missing or is not
 * an EditText. unbind releases nothing.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class SearchItem$ViewHolder_ViewBinding implements Unbinder {
    public SearchItem$ViewHolder_ViewBinding(SearchItem.ViewHolder target, View source) {
        target.searchBox = Utils.castView(Utils.findRequiredView(source, R.id.search_box, "field 'searchBox'"), R.id.search_box, "field 'searchBox'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
