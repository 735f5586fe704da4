package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

/**
 * Binds the single title TextView of PrayCityItem.ViewHolder as a required view.
 */
public class PrayCityItem$ViewHolder_ViewBinding implements Unbinder {
    private PrayCityItem.ViewHolder target;

    public PrayCityItem$ViewHolder_ViewBinding(PrayCityItem.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        PrayCityItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
