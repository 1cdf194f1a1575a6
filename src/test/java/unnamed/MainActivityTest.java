/*
 * Launches MainActivity with fixed times in the Intent and compares the list rows to the whole
 * expected schedule text. It then clicks the button and the panel and checks which of the two is
 * visible once each transition has run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobilexsoft.agenda.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static long at(int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, so seconds and milliseconds are 0 and the times match HH:mm
        // exactly.
        calendar.clear();
        // Calendar is lenient by default, so hours past 23 roll into the next day: at(31, 0) is
        // 07:00 the day after.
        calendar.set(2026, Calendar.DECEMBER, 15, hours, minutes);
        return calendar.getTimeInMillis();
    }

    private static void idle() {
        // One second of looper time lets the transitions' animations run to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void listsTheScheduleAndRevealsItFromTheButton() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("imsak", at(5, 0)).putExtra("sunrise", at(6, 30)).putExtra("dhuhr", at(13, 0))
                .putExtra("asr", at(16, 30)).putExtra("maghrib", at(19, 0)).putExtra("isha", at(20, 30))
                .putExtra("now", at(31, 0)).putExtra("sunriseOffset", 45);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();

        LinearLayout list = activity.findViewById(R.id.schedule_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        // Sunrise at 06:30 plus the offset of 45 gives 07:15. The night from 19:00 to 07:00 is 720
        // minutes, and 240, 360 and 480 minutes after 19:00 give 23:00, 01:00 and 03:00.
        assertEquals(List.of("İmsak  05:00", "Güneş  06:30", "İşrak  07:15", "Duha  07:35", "Öğle  13:00",
                "İkindi  16:30", "Akşam\nEvvâbin  19:00", "Yatsı  20:30", "Gece 1/3  23:00",
                "Gece yarısı  01:00", "Gece 2/3  03:00"), rows);

        View button = activity.findViewById(R.id.schedule_button);
        View panel = activity.findViewById(R.id.schedule_panel);
        button.performClick();
        idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.INVISIBLE, button.getVisibility());

        panel.performClick();
        idle();
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
