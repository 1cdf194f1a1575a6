/*
 * Copies each time that is set as a system property into the Intent as epoch milliseconds, and
 * leaves unset ones to MainActivity's defaults. Once the activity is up, it reads the schedule
 * list's rows in order.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobilexsoft.agenda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app with Robolectric as its host (README: "Starting the app"): launches MainActivity
 * with an Intent whose extras come from -D properties, and prints the text of each row that the
 * screen shows. Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    /**
     * Each name must match the extra key that MainActivity reads; now is passed as a long, like
     * the prayer times.
     */
    private static final String[] TIMES = {"imsak", "sunrise", "dhuhr", "asr", "maghrib", "isha", "now"};

    @Test
    public void launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        for (String name : TIMES) {
            String value = System.getProperty(name);
            if (value != null) {
                // A value that isn't a whole number throws NumberFormatException here, before the
                // activity starts.
                intent.putExtra(name, Long.parseLong(value));
            }
        }
        String sunriseOffset = System.getProperty("sunriseOffset");
        if (sunriseOffset != null) {
            intent.putExtra("sunriseOffset", Integer.parseInt(sunriseOffset));
        }

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // setup() has already taken the activity through create, start and resume. Idling the main
        // looper then runs any posted work before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout list = activity.findViewById(R.id.schedule_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println(((TextView) list.getChildAt(i)).getText());
        }
    }
}
