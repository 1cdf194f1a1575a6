/*
 * Reads the day's times from the launching Intent into a PrayerTimes and has PrayerSchedule turn
 * them into ordered slots. It then adds one text row per slot to the list. The button and the
 * panel each drive one ViewTransition, and both transitions are built on the button, so hide
 * brings back the view that show hid.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobilexsoft.agenda.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's start: lists the day's schedule on a panel that the button reveals and a click on the
 * panel hides again.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The day's times come in through the launching Intent as epoch milliseconds, each named
        // after its PrayerTimes field; a missing one keeps the field's default.
        Intent intent = getIntent();
        PrayerTimes times = new PrayerTimes();
        times.setImsak(new Date(intent.getLongExtra("imsak", times.getImsak().getTime())));
        times.setSunrise(new Date(intent.getLongExtra("sunrise", times.getSunrise().getTime())));
        times.setDhuhr(new Date(intent.getLongExtra("dhuhr", times.getDhuhr().getTime())));
        times.setAsr(new Date(intent.getLongExtra("asr", times.getAsr().getTime())));
        times.setMaghrib(new Date(intent.getLongExtra("maghrib", times.getMaghrib().getTime())));
        times.setIsha(new Date(intent.getLongExtra("isha", times.getIsha().getTime())));
        // The current time is the fallback for now, and 0 is the fallback for sunriseOffset. Both
        // values go only to PrayerSchedule.
        Date now = new Date(intent.getLongExtra("now", System.currentTimeMillis()));
        int sunriseOffset = intent.getIntExtra("sunriseOffset", 0);

        LinearLayout list = findViewById(R.id.schedule_list);
        // HH:mm is 24-hour and leaves out the date, so a slot after midnight prints as 01:00.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (TimeSlot slot : new PrayerSchedule(times, now, sunriseOffset, this).getSchedule()) {
            TextView row = new TextView(this);
            // Two spaces join the label and the time, and the tests compare rows to this exact
            // text.
            row.setText(slot.getLabel() + "  " + format.format(slot.getTime()));
            list.addView(row);
        }

        final View button = findViewById(R.id.schedule_button);
        final View panel = findViewById(R.id.schedule_panel);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTransition.with(button).show(panel);
            }
        });
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewTransition.with(button).hide(panel);
            }
        });
    }
}
