/*
 * Renders one news or gallery entry in any of several list styles. The item's baseItem.type
 * chooses both the layout in getLayoutRes and the matching branch of ViewHolder.bind. Each branch
 * fills only the views its layout uses and loads pictures through loadImage, which center-crops
 * them and can round their corners with Glide. The gallery detail branch also sizes the image from
 * a width and height found in its file name and attaches a Zoomy zoom gesture, which unbind
 * removes by clearing the image's touch listener.
 */
package com.melroto.ui.cell;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melroto.R;
import com.melroto.enums.ListType;
import com.melroto.model.BaseItem;

import base.BaseCellItem;

import com.ablanco.zoomy.Zoomy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import files.PathSeparators;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import adapter.AdapterWrapper;
import adapter.Item;
import timber.log.Timber;
import util.AppUtils;

/**
 * One cell class serves several list types. baseItem.type picks both the layout in getLayoutRes
 * and the branch in bind, so the two switches must stay in step. position is read only for
 * GALLERY_DETAIL.
 */
public final class NewsItem extends BaseCellItem {
    /**
     * baseItem and its type must be set before getLayoutRes or bind is called, as both switch on
     * it.
     */
    public BaseItem baseItem;
    /**
     * 0 marks the gallery heading entry, and any other value is shown as position/total.
     */
    public int position;

    @Override
    public final int getLayoutRes() {
        // Types with no case here, such as MYPAGE and CATEGORY, get cell_news_bar, and bind styles
        // them in its MYPAGE and default branches.
        switch (baseItem.type) {
            case LATEST:
                return R.layout.cell_latest;
            case SETTINGS:
                return R.layout.cell_settings;
            case GALLERY_DETAIL:
                return R.layout.cell_gallery_detail;
            // VIDEO and GALLERY share one layout, and bind tells them apart by the category label,
            // colour and icon.
            case VIDEO:
            case GALLERY:
                return R.layout.cell_gallery;
            default:
                return R.layout.cell_news_bar;
        }
    }

    @Override
    public final int getType() {
        return R.id.news_id;
    }

    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * Holder shared by every NewsItem layout. Not every layout uses every field, so each branch of
     * bind touches only the views it needs.
     */
    public static class ViewHolder extends AdapterWrapper.ViewHolder {

        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subtitle)
        TextView subtitle;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.category)
        TextView category;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bind(Item cellItem) {
            NewsItem item = (NewsItem) cellItem;

            switch (item.baseItem.type) {

                case VIDEO:
                case GALLERY: {
                    BaseItem model = item.baseItem;

                    Context context = image.getContext();
                    // getDimension returns pixels as a float, and the cast truncates, e.g. 8.75
                    // becomes 8.
                    int cornerRadius = (int) context.getResources().getDimension(R.dimen.default_image_corner);

                    title.setText(model.title.trim());
                    date.setText(model.fullDateWithDay());

                    // VIDEO is the only other type that reaches this branch, and it gets the fixed
                    // Video label, colour and icon.
                    if (model.type == ListType.GALLERY) {
                        category.setText(model.total + " " + "Foto\u011fraf");
                        category.setTextColor(context.getResources().getColor(R.color.photo_text));
                        category.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_galleries, 0, 0, 0);
                    } else {
                        category.setText("Video");
                        category.setTextColor(context.getResources().getColor(R.color.video_text));
                        category.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video, 0, 0, 0);
                    }

                    loadImage(cornerRadius, context, model.image);
                }
                break;

                case GALLERY_DETAIL: {
                    BaseItem model = item.baseItem;
                    int position = item.position;

                    Context context = subtitle.getContext();

                    // Position 0 shows the gallery title and picture count. Every other position
                    // hides them and shows a counter instead, e.g. position 3 of total 12 displays
                    // 3/12.
                    if (position == 0) {
                        title.setVisibility(View.VISIBLE);
                        category.setVisibility(View.VISIBLE);
                        date.setVisibility(View.GONE);

                        title.setText(model.title.trim());
                        category.setText(model.total + " " + "Foto\u011fraf");

                    } else {
                        title.setVisibility(View.GONE);
                        category.setVisibility(View.GONE);
                        date.setVisibility(View.VISIBLE);

                        date.setText(position + "/" + model.total);
                    }

                    subtitle.setText(model.subtitle.trim());

                    // A radius of 0 makes loadImage use plain center crop with no rounding.
                    loadImage(0, context, model.image);

                    // The cast requires the image's layout params to be ConstraintLayout params,
                    // whose dimensionRatio field is set below.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                    // Only the last path segment of the image URL is examined, and it is null when
                    // the URL has no path.
                    String query = Uri.parse(model.image).getLastPathSegment();

                    // File name of the image without its extension
                    String result = null;
                    if (query != null) {
                        for (int i = 0; i < query.length(); i++) {
                            // Any NUL character in the segment aborts bind with
                            // IllegalArgumentException.
                            if (query.charAt(i) == '\0') {
                                throw new IllegalArgumentException("Null byte present in file/path name. There are no known legitimate use cases for such data, but several injection attacks may use it");
                            }
                        }
                        // The colon check runs only where the system separator is a backslash, and
                        // only on text after the last separator of either kind.
                        if (PathSeparators.SYSTEM_SEPARATOR == '\\') {
                            int nameStart = Math.max(query.lastIndexOf(PathSeparators.SYSTEM_SEPARATOR),
                                    query.lastIndexOf(PathSeparators.OTHER_SEPARATOR)) + 1;
                            if (query.indexOf(':', nameStart) != -1) {
                                throw new IllegalArgumentException("NTFS ADS separator (':') in file name is forbidden.");
                            }
                        }
                        final char EXTENSION_SEPARATOR = '.';
                        int index = query.lastIndexOf(EXTENSION_SEPARATOR);
                        // A dot followed by a later slash or backslash is not in the name, so
                        // nothing is cut. Otherwise the extension is dropped, e.g.
                        // photo_w1200_h800.jpg becomes photo_w1200_h800.
                        if (Math.max(query.lastIndexOf('/'), query.lastIndexOf('\\')) > index) {
                            index = -1;
                        }
                        result = index == -1 ? query : query.substring(0, index);
                    }

                    // The file name carries the image size as "w<width>_h<height>"
                    Matcher matcher = Pattern.compile("w[0-9]{1,5}_h[0-9]{1,5}").matcher(result != null ? result : "");
                    if (matcher.find()) {
                        Timber.d("TAGx %s", matcher.group());
                        // For the match w1200_h800, the split gives w1200 and h800, and dropping
                        // the first letter of each yields the ratio 1200:800.
                        String[] split = matcher.group().split("_");
                        String width = split[0];
                        String height = split[1];

                        layoutParams.dimensionRatio = width.substring(1) + ":" + height.substring(1);

                    } else layoutParams.dimensionRatio = "16:9";

                    // Setting the params back on the view makes it lay out again with the new
                    // ratio.
                    image.setLayoutParams(layoutParams);

                    // Zoom gesture handling on the image
                    Activity activity = (Activity) context;
                    // The Activity cast above throws ClassCastException unless the image's context
                    // is an Activity.
                    View target = image;
                    GalleryTapListener tapListener = new GalleryTapListener(this, model);
                    if (target == null) {
                        throw new IllegalArgumentException("Target view must not be null");
                    }
                    // This listener stays on the image until unbind clears it.
                    new Zoomy.Builder(activity).target(target).tapListener(tapListener).register();

                }
                break;

                case LATEST: {
                    BaseItem model = item.baseItem;

                    // LATEST shows only the time of day, via hour(), and needs non-null title and
                    // subtitle.
                    title.setText(model.title.trim());
                    subtitle.setText(model.subtitle.trim());
                    category.setText(model.category);
                    date.setText(model.hour());
                }
                break;

                case SETTINGS: {
                    BaseItem model = item.baseItem;

                    // SETTINGS uses the title as given, without trim, and passes model.image to
                    // AppUtils.getDrawableId to pick a local drawable instead of downloading it.
                    title.setText(model.title);
                    image.setImageResource(AppUtils
                            .getDrawableId(image.getContext(), model.image));
                }
                break;

                case MYPAGE: {
                    BaseItem model = item.baseItem;

                    Context context = image.getContext();
                    int cornerRadius = (int) context.getResources().getDimension(R.dimen.default_image_corner);
                    int width = (int) context.getResources().getDimension(R.dimen.image_width_in_mypage);

                    // MYPAGE reuses cell_news_bar but overrides the image width with a dimension
                    // resource. The params are cast to ConstraintLayout.LayoutParams, so they must
                    // be of that class.
                    ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
                    layoutParams.width = width;
                    image.setLayoutParams(layoutParams);

                    title.setText(model.title.trim());
                    category.setVisibility(View.GONE);
                    date.setText(model.hour());
                    // The two-argument setTextAppearance restyles title and date for this page
                    // over the layout's own text styles.
                    title.setTextAppearance(context, R.style.Text_NewsBoxMyPageTitle);
                    date.setTextAppearance(context, R.style.Text_MyPageDate);
                    loadImage(cornerRadius, context, model.image);
                }
                break;

                default: {

                    BaseItem model = item.baseItem;

                    Context context = image.getContext();
                    int cornerRadius = (int) context.getResources().getDimension(R.dimen.default_image_corner);

                    // This branch covers every type without its own case, CATEGORY among them.
                    // These rows show the full date, and CATEGORY rows also hide the category
                    // label.
                    title.setText(model.title.trim());
                    category.setText(model.category);
                    date.setText(model.fullDate());
                    date.setTextAppearance(context, R.style.Text_NewsListDate);

                    if (model.type == ListType.CATEGORY)
                        category.setVisibility(View.GONE);

                    loadImage(cornerRadius, context, model.image);
                }
                break;

            }
        }

        /**
         * Center-crops the picture to the ImageView. When cornerRadius is not 0, it also rounds
         * the corners, and because transforms run in the order given, the rounding applies after
         * the crop. The request cross-fades in, and into replaces any earlier load on this image
         * view.
         */
        public final void loadImage(int cornerRadius, Context context, String imageUrl) {
            final BaseRequestOptions<RequestOptions> baseOptions = new RequestOptions();
            final RequestOptions options = cornerRadius == 0 ? baseOptions.centerCrop()
                    : baseOptions.transform(new CenterCrop(), new RoundedCorners(cornerRadius));
            Glide.with(context).load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options).into(image);
        }

        @Override
        public final void unbind(Item cellItem) {
            NewsItem item = (NewsItem) cellItem;
            // image can be null when the layout has no view with that id, so it is checked before
            // the Zoomy touch listener is cleared.
            if (image != null) {
                image.setOnTouchListener(null);
            }
        }
    }
}
