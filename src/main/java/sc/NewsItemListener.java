/*
 * Decides what a tap on a list row opens and reports whether the tap was handled. Category
 * headers, gallery rows and video rows open straight from the row's own data. Any other story row
 * is mapped from its adapter position to an index in the fragment's newsList by counting the
 * NewsItem rows above it.
 */
package sc;

import android.view.View;

import com.melroto.enums.ListType;
import com.melroto.model.BaseItem;
import com.melroto.model.Gallery;
import com.melroto.model.News;
import com.melroto.ui.cell.CategoryHeaderItem;
import com.melroto.ui.cell.NewsItem;
import com.melroto.ui.fragments.AnyListFragment;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import kotlin.jvm.functions.Function4;

/**
 * Row taps of a list screen. A category header opens that category's list; a gallery row opens
 * the gallery, a video row the video; a story row opens the story at its place in newsList, which
 * holds the shown stories in row order (the carousel, search and header rows hold none).
 */
public final class NewsItemListener implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    public final AnyListFragment fragment;

    public NewsItemListener(AnyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean invoke(View view, IAdapter adapter, IItem item, Integer position) {
        if (item instanceof CategoryHeaderItem) {
            fragment.openCategory(((CategoryHeaderItem) item).category);
            return true;
        }
        if (!(item instanceof NewsItem)) {
            return false;
        }
        BaseItem row = ((NewsItem) item).baseItem;
        // Copies the row into a Gallery because both openers take a Gallery, not a BaseItem.
        if (row.type == ListType.GALLERY || row.type == ListType.VIDEO) {
            Gallery gallery = new Gallery();
            gallery.id = row.id;
            gallery.title = row.title;
            gallery.subtitle = row.subtitle;
            gallery.url = row.url;
            gallery.video = row.video;
            if (row.type == ListType.GALLERY) {
                fragment.openPhotoGallery(gallery);
            } else {
                // Video rows carry the comment count in total.
                gallery.counters = new News.Counter();
                gallery.counters.comments = row.total;
                fragment.openVideoGallery(gallery);
            }
            return true;
        }
        if (row.type == ListType.GALLERY_DETAIL) {
            // Rows of a gallery detail list are left unhandled.
            return false;
        }
        // Counts the NewsItem rows before position to get the story's index. With rows [carousel,
        // NewsItem, header, NewsItem, NewsItem], a tap at position 4 gives index 2.
        int index = 0;
        for (int i = 0; i < position; i++) {
            if (fragment.itemAdapter.getAdapterItem(i) instanceof NewsItem) {
                index++;
            }
        }
        fragment.openNews(index, null, fragment.newsList.get(index));
        return true;
    }
}
