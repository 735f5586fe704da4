/*
 * Hands a tap on a news detail header's video button to that header's news fragment.
 */
package action;

import android.view.View;

import com.melroto.ui.cell.NewsDetailMainItem;

/**
 * The video button of a news detail header opens the story's video.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final NewsDetailMainItem item;

    public VideoClickListener(NewsDetailMainItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The value 2 selects the video; ItemClickListener passes 1 for the gallery.
        item.newsFragment.openGalleryOrVideo(2);
    }
}
