/*
 * Base fragment that holds the App instance and the navigation several screens share. The carousel
 * hooks are empty, so a fragment that doesn't override them ignores carousel taps. Each opener
 * copies into the target screen's model type only the fields that screen is given, then starts it
 * with an Intent. All openers need an attached activity, since requireActivity throws otherwise.
 */
package vc;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melroto.App;
import com.melroto.enums.CarouselType;
import com.melroto.enums.ListType;
import com.melroto.model.Article;
import com.melroto.model.BaseItem;
import com.melroto.model.Category;
import com.melroto.model.Gallery;
import com.melroto.model.News;
import com.melroto.ui.activities.ArticleDetailActivity;
import com.melroto.ui.activities.NewsListActivity;
import com.melroto.ui.activities.VideoDetailActivity;

/**
 * Base of the app's fragments. The carousel cells call the hooks below; a fragment showing
 * carousels overrides them. The openers take the user to a gallery, a video or a column from any
 * of the fragments.
 */
public class BaseFragment extends Fragment {
    /**
     * Read from App.instance when the fragment is constructed.
     */
    public App app = App.instance;

    /**
     * A news card in a carousel was tapped. position is the raw page or card position.
     */
    public void onNewsClicked(int position, CarouselType type, News news) {
    }

    public void onGalleryClicked(Gallery gallery) {
    }

    /**
     * The photos of the gallery, in the gallery detail list titled with the gallery's title.
     */
    public void openPhotoGallery(Gallery gallery) {
        // The list screen takes a Category, so the gallery's id and title travel in one.
        Category category = new Category();
        category.id = gallery.id;
        category.title = gallery.title;

        Intent intent = new Intent(requireActivity(), NewsListActivity.class);
        intent.putExtra("type", ListType.GALLERY_DETAIL);
        intent.putExtra("category", category);
        startActivity(intent);
    }

    /**
     * The video screen for a video gallery; total carries its comment count.
     */
    public void openVideoGallery(Gallery gallery) {
        BaseItem item = new BaseItem();
        item.id = gallery.id;
        item.title = gallery.title;
        item.subtitle = gallery.subtitle;
        item.url = gallery.url;
        item.video = gallery.video;
        // A gallery without counters opens with a comment count of 0.
        item.total = gallery.counters == null ? 0 : gallery.counters.comments;

        Intent intent = new Intent(requireActivity(), VideoDetailActivity.class);
        intent.putExtra("video", item);
        startActivity(intent);
    }

    /**
     * The column a story redirects to: the article screen loads it by the redirect's id.
     */
    public void openColumn(News news) {
        Article article = new Article();
        // Only the id is set, and news.redirectContent must be non-null or this throws
        // NullPointerException.
        article.id = news.redirectContent.id;

        Intent intent = new Intent(requireActivity(), ArticleDetailActivity.class);
        intent.putExtra("article", article);
        intent.putExtra("outer", true);
        startActivity(intent);
    }
}
