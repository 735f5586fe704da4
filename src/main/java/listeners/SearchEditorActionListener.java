/*
 * Editor action handler of a search row: on the search key it trims the text, stores the query on
 * the item, then posts a SearchEvent.
 */
package listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melroto.ui.cell.SearchItem;

import org.greenrobot.eventbus.EventBus;

import events.SearchEvent;

/**
 * The search key of a search row posts a SearchEvent. In a search list (searchFocused) the list
 * reloads with the query; in the drawer the main screen opens the search.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchItem item;

    public SearchEditorActionListener(SearchItem item) {
        this.item = item;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            // Other IME actions return false, so the keyboard's default handling runs.
            return false;
        }
        item.query = view.getText().toString().trim();
        // searchFocused fills both submit and handled: true reloads the open list, and false
        // leaves the main screen to open the search.
        EventBus.getDefault().post(new SearchEvent(item.query, item.searchFocused, item.searchFocused));
        return true;
    }
}
