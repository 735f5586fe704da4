package base;

import androidx.fragment.app.Fragment;

import com.melroto.App;
import com.melroto.enums.CarouselType;
import com.melroto.model.Gallery;
import com.melroto.model.News;

/**
 * Base of the app's fragments (also named vc.BaseFragment and fragment.BaseFragment). The carousel
 * cells call the hooks below; a fragment showing carousels overrides them.
 */
public class BaseFragment extends Fragment {
    public App app = App.instance;

    /**
     * A news card in a carousel was tapped. position is the raw page or card position.
     */
    public void onNewsClicked(int position, CarouselType type, News news) {
    }

    public void onGalleryClicked(Gallery gallery) {
    }
}
