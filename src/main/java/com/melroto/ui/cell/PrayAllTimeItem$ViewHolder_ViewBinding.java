/*
 * Fills the six hour fields of a PrayAllTimeItem.ViewHolder, matching each field hourN to view id
 * hourN. findRequiredView makes a missing id throw IllegalStateException when the holder is
 * created, and castView does the same when a view is not a TextView.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class PrayAllTimeItem$ViewHolder_ViewBinding implements Unbinder {
    public PrayAllTimeItem$ViewHolder_ViewBinding(PrayAllTimeItem.ViewHolder viewHolder, View view) {
        viewHolder.hour0 = Utils.castView(Utils.findRequiredView(view, R.id.hour0, "field 'hour0'"), R.id.hour0, "field 'hour0'", TextView.class);
        viewHolder.hour1 = Utils.castView(Utils.findRequiredView(view, R.id.hour1, "field 'hour1'"), R.id.hour1, "field 'hour1'", TextView.class);
        viewHolder.hour2 = Utils.castView(Utils.findRequiredView(view, R.id.hour2, "field 'hour2'"), R.id.hour2, "field 'hour2'", TextView.class);
        viewHolder.hour3 = Utils.castView(Utils.findRequiredView(view, R.id.hour3, "field 'hour3'"), R.id.hour3, "field 'hour3'", TextView.class);
        viewHolder.hour4 = Utils.castView(Utils.findRequiredView(view, R.id.hour4, "field 'hour4'"), R.id.hour4, "field 'hour4'", TextView.class);
        viewHolder.hour5 = Utils.castView(Utils.findRequiredView(view, R.id.hour5, "field 'hour5'"), R.id.hour5, "field 'hour5'", TextView.class);
    }

    /**
     * Empty, so the holder's view references are not cleared on unbind.
     */
    @Override
    public void unbind() {
    }
}
