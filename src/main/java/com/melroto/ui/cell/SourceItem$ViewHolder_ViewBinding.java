/*
 * Finds the title view under the cell root and stores it as a TextView in SourceItem.ViewHolder.
 * It throws, naming the field, if the view is missing or is not a TextView. unbind releases
 * nothing.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melroto.R;

public class SourceItem$ViewHolder_ViewBinding implements Unbinder {
    public SourceItem$ViewHolder_ViewBinding(SourceItem.ViewHolder target, View source) {
        target.title = Utils.castView(Utils.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
