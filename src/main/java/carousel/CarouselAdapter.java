/*
 * Feeds a home strip of fixed-width cards from a news list or, when that is null, from a gallery
 * list. Each bound card shows the trimmed title and a cross-faded Glide image. A tap calls
 * HomeFragment's onNewsClicked with the position, strip type and item, or onGalleryClicked with
 * the gallery.
 */
package carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.melroto.R;
import com.melroto.enums.CarouselType;
import com.melroto.model.Category;
import com.melroto.model.Gallery;
import com.melroto.model.News;
import com.melroto.ui.fragments.HomeFragment;

import java.util.ArrayList;

/**
 * The cards of a home strip: news, or galleries when news is null. Every card is width pixels
 * wide; a tap goes to the home screen's onNewsClicked or onGalleryClicked.
 */
public final class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CardHolder> {
    public final Context context;
    public final HomeFragment homeFragment;
    public final CarouselType type;
    /**
     * Decides the mode: non-null means news cards, null means gallery cards.
     */
    public final ArrayList<News> news;
    /**
     * Must be non-null whenever news is null, or item counting and binding throw.
     */
    public final ArrayList<Gallery> galleries;
    public final int width;

    public CarouselAdapter(Context context, HomeFragment homeFragment, Category category, CarouselType type,
                           ArrayList<News> news, ArrayList<Gallery> galleries, int width) {
        this.context = context;
        this.homeFragment = homeFragment;
        this.type = type;
        this.news = news;
        this.galleries = galleries;
        this.width = width;
    }

    @Override
    public int getItemCount() {
        // With news null and four galleries this returns 4; news wins when both lists are given.
        return news != null ? news.size() : galleries.size();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(context).inflate(R.layout.cell_carousel2_item, parent, false);
        // Set after inflation, once the parent has given the card layout params, so every card
        // takes this pixel width instead of the layout file's.
        card.getLayoutParams().width = width;
        return new CardHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        String image;
        if (news != null) {
            News item = news.get(position);
            holder.title.setText(item.title.trim());
            image = item.image;
            // The position captured at bind is the one reported on tap, together with this strip's
            // type.
            holder.itemView.setOnClickListener(view -> homeFragment.onNewsClicked(position, type, item));
        } else {
            Gallery item = galleries.get(position);
            holder.title.setText(item.title.trim());
            image = item.image;
            holder.itemView.setOnClickListener(view -> homeFragment.onGalleryClicked(item));
        }
        // Runs for both modes with the image picked above; Glide replaces any earlier load into
        // the recycled view.
        Glide.with(context).load(image).transition(DrawableTransitionOptions.withCrossFade()).into(holder.image);
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public CardHolder(View card) {
            super(card);
            image = card.findViewById(R.id.image);
            title = card.findViewById(R.id.title);
        }
    }
}
