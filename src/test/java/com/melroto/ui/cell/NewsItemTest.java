/*
 * Binds NewsItem rows in a CellHost and checks two layouts. In a gallery detail list, the image's
 * dimension ratio comes from a width and height pair in the image file name, with 16:9 otherwise.
 * The date field shows position over total, and only position 0 shows the title and photo count.
 * In a MyPage list, the title and date take fixed text sizes.
 */
package com.melroto.ui.cell;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melroto.enums.ListType;
import com.melroto.model.BaseItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsItemTest {
    final CellHost host = new CellHost();

    static NewsItem row(ListType type, String image, int position) {
        NewsItem item = new NewsItem();
        item.baseItem = new BaseItem();
        item.baseItem.type = type;
        // The title has a space at each end; the header row is expected to show it trimmed.
        item.baseItem.title = " Galeri ";
        item.baseItem.subtitle = "Açıklama";
        item.baseItem.image = image;
        item.baseItem.total = 12;
        item.position = position;
        return item;
    }

    @Test
    public void galleryPhotoTakesTheRatioInItsFileName() {
        // The pair must be in the file name itself: w800_h600 in a directory gives 16:9, while
        // extra dots after the pair in the name still give 1200:675.
        String[][] cases = {{"http://h/img/foto_w800_h600.jpg", "800:600"}, {"http://h/img/w1200_h675_a.b.png", "1200:675"},
                {"http://h/img/foto.jpg", "16:9"}, {"http://h/w800_h600/foto.jpg", "16:9"}};
        for (String[] c : cases) {
            NewsItem.ViewHolder holder = host.show(row(ListType.GALLERY_DETAIL, c[0], 3));
            // Each case's URL is used as the failure message.
            assertEquals(c[0], c[1], ((ConstraintLayout.LayoutParams) holder.image.getLayoutParams()).dimensionRatio);
            // Position 3 of a total of 12 reads 3/12, and rows other than position 0 hide the
            // title.
            assertEquals("3/12", holder.date.getText().toString());
            assertEquals(View.GONE, holder.title.getVisibility());
        }
        NewsItem.ViewHolder header = host.show(row(ListType.GALLERY_DETAIL, cases[0][0], 0));
        assertEquals("Galeri", header.title.getText().toString());
        // A total of 12 gives the count line shown on the first row.
        assertEquals("12 Fotoğraf", header.category.getText().toString());
    }

    @Test
    public void myPageTitleTakesItsStyle() {
        NewsItem.ViewHolder holder = host.show(row(ListType.MYPAGE, "http://h/img/foto.jpg", 0));
        // The expected sizes convert 16 sp and 12 sp with the activity's display metrics, matching
        // the view's pixel text size within 0.01.
        float title = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, host.activity.getResources().getDisplayMetrics());
        float date = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, host.activity.getResources().getDisplayMetrics());
        assertEquals(title, holder.title.getTextSize(), 0.01f);
        assertEquals(date, holder.date.getTextSize(), 0.01f);
    }
}
