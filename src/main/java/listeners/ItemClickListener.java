/*
 * FastAdapter row click handler that dispatches on kind: for kind 3 an ArticleItem row starts
 * ArticleDetailActivity with its article and highlighted flag, and every other row or kind returns
 * false.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melroto.ui.activities.ArticleDetailActivity;
import com.melroto.ui.cell.ArticleItem;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function4;

/**
 * Row click listener of a FastAdapter list; kind picks the screen it serves.
 * 3: ArticleListActivity, an article row opens ArticleDetailActivity (quote writers marked "other").
 */
public class ItemClickListener implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    private final int kind;
    private final Object target;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Boolean invoke(View view, IAdapter adapter, IItem item, Integer position) {
        switch (kind) {
            case 3:
                if (item instanceof ArticleItem) {
                    // Kind 3 requires target to be the hosting Activity.
                    Activity activity = (Activity) target;
                    Intent intent = new Intent(activity, ArticleDetailActivity.class);
                    intent.putExtra("article", ((ArticleItem) item).article);
                    intent.putExtra("other", ((ArticleItem) item).highlighted);
                    activity.startActivity(intent);
                    return true;
                }
                // Non-article rows fall through to the false below and leave the click unconsumed.
                break;
        }
        // False reports the click as not handled.
        return false;
    }
}
