/*
 * Shows a day's six times in one cell. The item holds the list of time strings, and its ViewHolder
 * writes entry N into TextView hourN for N from 0 to 5 on each bind. The strings are shown as they
 * are, with no parsing or formatting, and entries past index 5 are ignored.
 */
package com.melroto.ui.cell;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melroto.R;

import java.util.List;

import adapter.AdapterWrapper;
import adapter.Item;

import base.BaseCellItem;

public final class PrayAllTimeItem extends BaseCellItem {
    /**
     * Must hold at least six entries. bind reads indexes 0 to 5, and a shorter list throws
     * IndexOutOfBoundsException.
     */
    public List<String> hours;

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_pray_times;
    }

    @Override
    public final int getType() {
        return R.id.pray_times_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    public static class ViewHolder extends AdapterWrapper.ViewHolder {

        @BindView(R.id.hour0)
        TextView hour0;

        @BindView(R.id.hour1)
        TextView hour1;

        @BindView(R.id.hour2)
        TextView hour2;

        @BindView(R.id.hour3)
        TextView hour3;

        @BindView(R.id.hour4)
        TextView hour4;

        @BindView(R.id.hour5)
        TextView hour5;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item cellItem) {
            PrayAllTimeItem item = (PrayAllTimeItem) cellItem;

            // List position alone decides which of the six fixed slots a time lands in, e.g.
            // hours.get(2) always goes to hour2.
            hour0.setText(item.hours.get(0));
            hour1.setText(item.hours.get(1));
            hour2.setText(item.hours.get(2));
            hour3.setText(item.hours.get(3));
            hour4.setText(item.hours.get(4));
            hour5.setText(item.hours.get(5));

        }

        @Override
        public final void unbind(Item cellItem) {
            // Nothing to release, since bind sets only text.
            PrayAllTimeItem item = (PrayAllTimeItem) cellItem;

        }
    }
}
