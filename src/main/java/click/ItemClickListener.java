/*
 * Sends taps on a news detail header's buttons to the header's news fragment.
 */
package click;

import android.view.View;

import com.melroto.ui.cell.NewsDetailMainItem;

/**
 * A button of a news detail header. 1: the gallery button opens the story's photo gallery.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final NewsDetailMainItem item;

    public ItemClickListener(int kind, NewsDetailMainItem item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Only kind 1 acts, passing 1; VideoClickListener passes 2 for the video.
        switch (kind) {
            case 1:
                item.newsFragment.openGalleryOrVideo(1);
                break;
        }
    }
}
