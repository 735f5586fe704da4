/*
 * Click handler for one carousel page: it holds the news and position bound with it and reports
 * them, with the adapter's type, to the adapter's fragment.
 */
package listener;

import android.view.View;

import com.melroto.model.News;
import com.melroto.ui.cell.CarouselItem;

/**
 * A page of a headline carousel: tells the owning fragment which news was tapped.
 */
public final class CarouselItemClickListener implements View.OnClickListener {
    public final CarouselItem.CarouselAdapter adapter;
    public final News news;
    public final int position;

    public CarouselItemClickListener(CarouselItem.CarouselAdapter adapter, News news, int position) {
        this.adapter = adapter;
        this.news = news;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // adapter.type is read at click time, while news and position were fixed at bind.
        adapter.fragment.onNewsClicked(position, adapter.type, news);
    }
}
