/*
 * Swipe-refresh handler that, for kind 5, resets the list fragment and reloads it. Other kinds do
 * nothing.
 */
package z3;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melroto.ui.fragments.AnyListFragment;

/**
 * Pull to refresh. 5: a list screen clears its rows, cancels running loads and loads again, as
 * it does on a RefreshEvent.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final AnyListFragment fragment;

    public RefreshListener(int kind, AnyListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 5:
                // Clears the rows and disposes the running subscriptions before loading, so a late
                // result from the old load cannot append to the new list.
                fragment.itemAdapter.clear();
                fragment.disposables.clear();
                fragment.loadData();
                break;
        }
    }
}
