/*
 * Static helpers that keep no state: dp to pixel conversion, drawable lookup by name, starting the
 * photo viewer or a view intent, reading the HTML body template, parsing ad sizes and turning a
 * News into a list row. Each call works only on its arguments and the given Context.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

import com.melroto.R;
import com.melroto.enums.ListType;
import com.melroto.model.BaseItem;
import com.melroto.model.News;
import com.melroto.ui.activities.PhotoGalleryActivity;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Helpers shared by the screens and cells.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        // Scales by the display's density and rounds, so 16 dp on an xhdpi screen (density 2)
        // gives 32 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * The drawable named name, e.g. "ic_category_3"; 0 when there is none.
     */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Shows the image at url in the photo viewer.
     */
    public static void openImage(Context context, String url) {
        ArrayList<String> photos = new ArrayList<>();
        photos.add(url);
        Intent intent = new Intent(context, PhotoGalleryActivity.class);
        // Passes a one-item list with index 0, so the viewer shows this single image.
        intent.putExtra("photos", photos);
        intent.putExtra("index", 0);
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        // Starts whatever activity handles ACTION_VIEW for the URI. If none is installed,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The HTML page news and article bodies are shown in, with the placeholders $BODY$,
     * $FONTSIZE$, $LINEHEIGHT$ and $TWITTER.WIDGET$.
     */
    public static String loadHtmlTemplate(Context context) {
        try (InputStream in = context.getResources().openRawResource(R.raw.template)) {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure comes out as an unchecked IllegalStateException, so callers need no
            // try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Parses an ad size of the form "320x50".
     */
    public static AdDimensions toSize(String size) {
        // Trims and lowercases first, so " 320X50 " splits into ["320", "50"] and gives width 320
        // and height 50. Without an x, parts[1] throws ArrayIndexOutOfBoundsException, and a part
        // that is not a number throws NumberFormatException.
        String[] parts = size.trim().toLowerCase().split("x");
        return new AdDimensions(Float.parseFloat(parts[0].trim()), Float.parseFloat(parts[1].trim()));
    }

    /**
     * The list row for a news story; the category shown is the story's first.
     */
    public static BaseItem newsToItem(News news, ListType type) {
        BaseItem item = new BaseItem();
        item.id = news.id;
        item.title = news.title;
        item.subtitle = news.subtitle;
        item.image = news.image;
        item.url = news.url;
        item.date = news.date;
        // A null or empty category list leaves item.category unset.
        if (news.categories != null && !news.categories.isEmpty()) {
            item.category = news.categories.get(0).title;
        }
        item.type = type;
        return item;
    }
}
