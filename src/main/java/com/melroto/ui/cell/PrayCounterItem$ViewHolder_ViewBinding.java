/*
 * Binds title and remainingTime in a PrayCounterItem.ViewHolder, with remainingTime coming from
 * view id remaining_time. Both lookups are required, so a missing or non-TextView view throws
 * IllegalStateException when the holder is created.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.melroto.R;

import butterknife.internal.Utils;

public class PrayCounterItem$ViewHolder_ViewBinding implements Unbinder {
    public PrayCounterItem$ViewHolder_ViewBinding(PrayCounterItem.ViewHolder viewHolder, View view) {
        viewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        viewHolder.remainingTime = Utils.castView(Utils.findRequiredView(view, R.id.remaining_time, "field 'remainingTime'"), R.id.remaining_time, "field 'remainingTime'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
