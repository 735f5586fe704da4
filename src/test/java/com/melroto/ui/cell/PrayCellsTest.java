/*
 * Checks the two prayer cells with the Joda clock fixed by now and reset after each test.
 * PrayInfoItem turns a prayer index into its name and icon and shows the day as a Gregorian line
 * and a Hijri line. PrayCounterItem takes six times for the day and counts down to the next one,
 * rolling over to the first time of the following day after the last.
 */
package com.melroto.ui.cell;

import static org.junit.Assert.assertEquals;

import com.melroto.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PrayCellsTest {
    final CellHost host = new CellHost();

    static void now(String time) {
        DateTimeUtils.setCurrentMillisFixed(DateTime.parse(time).getMillis());
    }

    @After
    public void clock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void currentPrayerWithGregorianAndHijriDate() {
        String[][] cases = {{"2024-03-11T17:00", "11 March 2024\n1 Ramazan 1445"},
                {"2024-04-10T17:00", "10 April 2024\n1 Şevval 1445"}};
        for (String[] c : cases) {
            now(c[0]);
            PrayInfoItem item = new PrayInfoItem();
            // Index 3 must give the name İkindi and the icon ic_pray_3.
            item.prayerIndex = 3;
            item.timeText = "16:38";
            PrayInfoItem.ViewHolder holder = host.show(item);
            assertEquals("İkindi", holder.title.getText().toString());
            assertEquals("16:38", holder.hour.getText().toString());
            assertEquals(R.drawable.ic_pray_3, WeatherCellTest.res(holder.image));
            // The day text is the Gregorian date, a newline, then the Hijri date for the fixed
            // clock.
            assertEquals(c[1], holder.day.getText().toString());
        }
    }

    @Test
    public void countdownRunsToTheNextTimeOrTomorrowsFirst() {
        // At 13:16, equal to the third time, the countdown already runs to the fourth, 16:38,
        // which is 3:22 away. At 04:00 it runs to the first, 05:42, 1:42 away. At 21:00, after the
        // last, it runs to the next day's 05:42, 8:42 away.
        String[][] cases = {{"13:16", "İkindi", "03:22:00"}, {"04:00", "İmsak", "01:42:00"},
                {"21:00", "İmsak", "08:42:00"}};
        for (String[] c : cases) {
            now("2024-03-12T" + c[0]);
            PrayCounterItem item = new PrayCounterItem();
            item.times = Arrays.asList("05:42", "07:08", "13:16", "16:38", "19:13", "20:34");
            PrayCounterItem.ViewHolder holder = host.show(item);
            // The case's time is used as the failure message.
            assertEquals(c[0], c[1] + " vaktine kalan süre", holder.title.getText().toString());
            assertEquals(c[0], c[2], holder.remainingTime.getText().toString());
        }
    }
}
