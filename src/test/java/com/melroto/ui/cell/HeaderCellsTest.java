/*
 * Binds one header item and then another of the same class with the same identifier. It checks
 * that the reused holder shows a view the first binding hid: the title for a home category header
 * and the count for a section header. Both helpers set the fields directly and use identifier 1,
 * so show puts the second item into the first one's holder, which assertSame confirms.
 */
package com.melroto.ui.cell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.melroto.model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Header rows bound again for another header, as a list reuses their holders. */
@RunWith(RobolectricTestRunner.class)
public class HeaderCellsTest {
    final CellHost host = new CellHost();

    static HomeCategoryHeaderItem home(int id, String title) {
        HomeCategoryHeaderItem item = new HomeCategoryHeaderItem();
        item.category = new Category();
        item.category.id = id;
        item.category.title = title;
        item.category.color = "EF6C00";
        // One identifier for all, so the list binds the new header to the holder of the old one.
        item.setIdentifier(1);
        return item;
    }

    static SectionHeaderItem section(int type, int count) {
        SectionHeaderItem item = new SectionHeaderItem();
        item.sectionType = type;
        item.commentCount = count;
        item.setIdentifier(1);
        return item;
    }

    @Test
    public void galleryHeaderShowsItsTitleAfterTheSportsHeader() {
        HomeCategoryHeaderItem.ViewHolder sports = host.show(home(10, "Spor"));
        assertEquals(View.GONE, sports.title.getVisibility());
        HomeCategoryHeaderItem.ViewHolder gallery = host.show(home(9960, "Galeri"));
        // The second header landed in the very same holder, so binding it must undo the visibility
        // the first binding set.
        assertSame(sports, gallery);
        // The header for id 9960 must make the title visible again, so the binding has to set
        // visibility both ways, not only hide it.
        assertEquals(View.VISIBLE, gallery.title.getVisibility());
        assertEquals("Galeri", gallery.title.getText().toString());
    }

    @Test
    public void commentsHeaderShowsItsCountAfterTheRelatedHeader() {
        SectionHeaderItem.ViewHolder related = host.show(section(2, 0));
        // Type 2 with a count of 0 hides the count view.
        assertEquals(View.GONE, related.count.getVisibility());
        // Type 1 with 4 must make the reused count view visible and show the number as text.
        SectionHeaderItem.ViewHolder comments = host.show(section(1, 4));
        assertSame(related, comments);
        assertEquals(View.VISIBLE, comments.count.getVisibility());
        assertEquals("4", comments.count.getText().toString());
    }
}
