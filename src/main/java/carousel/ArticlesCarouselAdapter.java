/*
 * Feeds the home screen's horizontal strip of columnists. Each card shows the first writer's name,
 * the trimmed title and a circle-cropped picture loaded by Glide. A tap hands the card's Article
 * to the ArticleListener given at construction.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melroto.R;
import com.melroto.model.Article;
import com.melroto.ui.cell.ArticleListener;

import java.util.ArrayList;

/**
 * The columnists' cards of the home strip: picture, name and title; a tap goes to the listener.
 */
public final class ArticlesCarouselAdapter extends RecyclerView.Adapter<ArticlesCarouselAdapter.CardHolder> {
    public final Context context;
    /**
     * Held as passed in; after changing it, the owner must notify this adapter for the strip to
     * match.
     */
    public final ArrayList<Article> articles;
    public final ArticleListener listener;

    public ArticlesCarouselAdapter(Context context, ArrayList<Article> articles, ArticleListener listener) {
        this.context = context;
        this.articles = articles;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent's layout params but not attached; RecyclerView attaches it.
        return new CardHolder(LayoutInflater.from(context).inflate(R.layout.cell_carousel_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        Article article = articles.get(position);
        // Each article needs at least one writer; only the first writer's name is shown.
        holder.name.setText(article.writer.get(0).name);
        holder.title.setText(article.title.trim());
        Glide.with(context).load(article.image).transform(new CircleCrop()).into(holder.image);
        // Set on every bind, so a recycled card always opens the article it now shows.
        holder.itemView.setOnClickListener(view -> listener.onArticleClicked(article));
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;
        public final TextView title;

        public CardHolder(View card) {
            super(card);
            image = card.findViewById(R.id.image);
            name = card.findViewById(R.id.name);
            title = card.findViewById(R.id.title);
        }
    }
}
