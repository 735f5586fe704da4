package n4;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function4;

/**
 * Row taps of a screen's list; kind names the list. 2: a news detail page, whose header, body
 * and comment rows act on taps inside them, so a tap on a row itself is left unhandled.
 */
public final class ItemClickListener implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    public ItemClickListener(int kind, Object target) {
    }

    @Override
    public Boolean invoke(View view, IAdapter adapter, IItem item, Integer position) {
        return false;
    }
}
