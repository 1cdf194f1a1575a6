/*
 * Builds a schedule from fixed times and checks the eleven labels and their instants in order,
 * plus the minutes of the seventh slot. Robolectric supplies the application context that the
 * schedule takes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrayerScheduleTest {
    private static final long DAY = 1_700_000_000_000L;
    private static final long MINUTE = 60_000L;

    private static Date at(int hours, int minutes) {
        // The long MINUTE widens the int minute count, so hours past 24 simply land on the next
        // day: at(27, 0) is DAY plus 1620 minutes.
        return new Date(DAY + (hours * 60 + minutes) * MINUTE);
    }

    @Test
    public void elevenLabelledSlotsInOrder() {
        PrayerTimes times = new PrayerTimes();
        times.setImsak(at(5, 0));
        times.setSunrise(at(6, 30));
        times.setDhuhr(at(13, 0));
        times.setAsr(at(16, 30));
        times.setMaghrib(at(19, 0));
        times.setIsha(at(20, 30));

        // The night runs from maghrib 19:00 to 07:00 the next day: 720 minutes.
        List<TimeSlot> slots = new PrayerSchedule(times, at(31, 0), 45, RuntimeEnvironment.getApplication()).getSchedule();

        List<String> labels = new ArrayList<>();
        List<Date> dates = new ArrayList<>();
        for (TimeSlot slot : slots) {
            labels.add(slot.getLabel());
            dates.add(slot.getTime());
        }
        assertEquals(List.of("İmsak", "Güneş", "İşrak", "Duha", "Öğle", "İkindi", "Akşam\nEvvâbin", "Yatsı",
                "Gece 1/3", "Gece yarısı", "Gece 2/3"), labels);
        // 07:15 is sunrise at 06:30 plus 45 minutes, and the night thirds are 19:00 plus 240, 360
        // and 480 minutes.
        assertEquals(List.of(at(5, 0), at(6, 30), at(7, 15), at(7, 35), at(13, 0), at(16, 30), at(19, 0), at(20, 30),
                at(23, 0), at(25, 0), at(27, 0)), dates);
        assertEquals(5, slots.get(6).getMinutes());
    }
}
