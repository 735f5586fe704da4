/*
 * Binds the single title TextView of a PrayCityItem.ViewHolder, throwing IllegalStateException if
 * the layout lacks it or it is not a TextView.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class PrayCityItem$ViewHolder_ViewBinding implements Unbinder {
    public PrayCityItem$ViewHolder_ViewBinding(PrayCityItem.ViewHolder viewHolder, View view) {
        viewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
