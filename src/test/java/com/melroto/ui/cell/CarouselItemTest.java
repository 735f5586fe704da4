/*
 * Binds category carousels into a CellHost list and checks the page counter, which shows position
 * modulo the item count plus one, over the count. It also checks that each CarouselItem keeps its
 * own position when another carousel reuses the same row holder. carousel fills the item with
 * untitled-image news and starts position at count times 50. That is a multiple of count, so it
 * lands on the first news.
 */
package com.melroto.ui.cell;

import static org.junit.Assert.assertEquals;

import com.melroto.enums.CarouselType;
import com.melroto.model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import vc.BaseFragment;

@RunWith(RobolectricTestRunner.class)
public class CarouselItemTest {
    final CellHost host = new CellHost();
    final BaseFragment fragment = new BaseFragment();

    CarouselItem carousel(CarouselType type, int count) {
        CarouselItem item = new CarouselItem();
        item.fragment = fragment;
        item.type = type;
        item.items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            News news = new News();
            news.title = "Manşet " + i;
            item.items.add(news);
        }
        // As the lists set it: the middle of the endless pages, on the first news.
        item.position = count * 50;
        return item;
    }

    @Test
    public void counterFollowsThePageAndSurvivesRebinding() {
        // The fragment the carousels point to is attached synchronously before anything is bound.
        host.activity.getSupportFragmentManager().beginTransaction().add(fragment, "home").commitNow();
        // Category carousels: their pages load the news image, which is null here, so nothing is fetched.
        CarouselItem first = carousel(CarouselType.CATEGORY, 3);
        CarouselItem second = carousel(CarouselType.CATEGORY, 5);

        CarouselItem.ViewHolder holder = host.show(first);
        assertEquals("1/3", holder.pageNumber.getText().toString());
        // The start of 150 plus 4 gives 154, and 154 mod 3 is 1, shown as 2/3.
        holder.viewPager.setCurrentItem(first.position + 4, false);
        assertEquals("2/3", holder.pageNumber.getText().toString());
        // The pager's page change must be written back into the item, not kept only in the holder.
        assertEquals(154, first.position);

        // The list moves on, and the other headline carousel comes into the recycled row.
        host.show(new SourceItem());
        holder = host.show(second);
        assertEquals("1/5", holder.pageNumber.getText().toString());
        // The start of 250 plus 3 gives 253, and 253 mod 5 is 3, shown as 4/5.
        holder.viewPager.setCurrentItem(second.position + 3, false);
        assertEquals("4/5", holder.pageNumber.getText().toString());

        // Back on the first, it shows the page it was left on.
        host.show(new SourceItem());
        holder = host.show(first);
        // Rebinding the first carousel must restore its page from the item, rather than keep the
        // second carousel's page or reset to the start.
        assertEquals(154, first.position);
        assertEquals("2/3", holder.pageNumber.getText().toString());
        // The second carousel's position is untouched when the first takes back the holder.
        assertEquals(253, second.position);
    }
}
