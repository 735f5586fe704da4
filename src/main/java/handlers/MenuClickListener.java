/*
 * FastAdapter click callback for the drawer: category rows close the drawer and start
 * NewsListActivity with a CATEGORY list type and the row's category; other rows are left alone.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.melroto.enums.ListType;
import com.melroto.ui.activities.MainActivity;
import com.melroto.ui.activities.NewsListActivity;
import com.melroto.ui.cell.CategoryItem;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * A row of the drawer menu: a category opens its news list and the drawer closes.
 */
public final class MenuClickListener implements Function4<View, IAdapter<IItem<?>>, IItem<?>, Integer, Boolean> {
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean invoke(View view, IAdapter<IItem<?>> adapter, IItem<?> item, Integer position) {
        if (!(item instanceof CategoryItem)) {
            // False leaves non-category rows to any other click handling.
            return false;
        }
        // The drawer is closed before the new screen starts, so it is already shut when the user
        // comes back.
        activity.closeDrawer();
        Intent intent = new Intent(activity, NewsListActivity.class);
        intent.putExtra("type", ListType.CATEGORY);
        intent.putExtra("category", ((CategoryItem) item).category);
        activity.startActivity(intent);
        return true;
    }
}
