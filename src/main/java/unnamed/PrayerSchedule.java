/*
 * Turns one day's PrayerTimes into labelled TimeSlot entries for display. The constructor copies
 * the main times, derives extra slots from sunrise and maghrib, and then reads labels from string
 * resources. getSchedule returns the labelled slots in a fixed order.
 */
package unnamed;

import android.content.Context;

import com.mobilexsoft.agenda.R;

import java.util.ArrayList;
import java.util.Date;

public class PrayerSchedule {
    private TimeSlot dayStart = new TimeSlot();
    private TimeSlot imsak = new TimeSlot();
    private TimeSlot sunrise = new TimeSlot();
    private TimeSlot duha = new TimeSlot();
    private TimeSlot dhuhr = new TimeSlot();
    private TimeSlot asr = new TimeSlot();
    private TimeSlot maghrib = new TimeSlot();
    private TimeSlot isha = new TimeSlot();
    private TimeSlot spare = new TimeSlot();
    private TimeSlot ishraq = new TimeSlot();
    private TimeSlot asrEnd = new TimeSlot();
    private TimeSlot firstThird = new TimeSlot();
    private TimeSlot secondThird = new TimeSlot();
    private TimeSlot midnight = new TimeSlot();

    public PrayerSchedule(PrayerTimes times, Date now, int sunriseOffset, Context context) {
        dayStart.setTime(times.getDayStart());
        imsak.setTime(times.getImsak());
        sunrise.setTime(times.getSunrise());
        dhuhr.setTime(times.getDhuhr());
        asr.setTime(times.getAsr());
        maghrib.setTime(times.getMaghrib());
        isha.setTime(times.getIsha());

        // sunriseOffset is in minutes: with sunrise at 06:00 and an offset of 45, ishraq is 06:45
        // and duha, 20 minutes later, is 07:05.
        ishraq.setTime(new Date(times.getSunrise().getTime() + sunriseOffset * 60000));
        duha.setTime(new Date(times.getSunrise().getTime() + (sunriseOffset + 20) * 60000));
        asrEnd.setTime(times.getMaghrib());

        // The span from maghrib to now is split into thirds and halves. Example: maghrib 18:00 and
        // now 06:00 next day give 720 minutes, so the thirds fall at 22:00 and 02:00 and midnight
        // at 00:00. Integer division drops leftover minutes, so 725 gives 241 per third. A now
        // before maghrib gives a negative span, and the slots then fall before maghrib.
        int minutes = minutesBetween(times.getMaghrib(), now);
        firstThird.setTime(new Date(times.getMaghrib().getTime() + (minutes / 3) * 60000));
        secondThird.setTime(new Date(times.getMaghrib().getTime() + (minutes / 3) * 60000 * 2));
        midnight.setTime(new Date(times.getMaghrib().getTime() + (minutes / 2) * 60000));

        assignLabels(context);
    }

    /**
     * Java division truncates toward zero: 90 seconds gives 1 and -90 seconds gives -1.
     */
    private int minutesBetween(Date from, Date to) {
        return (int) ((to.getTime() - from.getTime()) / 60000);
    }

    private void assignLabels(Context context) {
        imsak.setLabel(context.getString(R.string.lblimsak));
        sunrise.setLabel(context.getString(R.string.lblgunes));
        dhuhr.setLabel(context.getString(R.string.lblogle));
        asr.setLabel(context.getString(R.string.lblikindi));
        maghrib.setLabel(context.getString(R.string.lblaksam) + "\n" + context.getString(R.string.evvabin));
        // Only maghrib gets a minutes value; every other slot keeps 0.
        maghrib.setMinutes(5);
        isha.setLabel(context.getString(R.string.lblyatsi));
        duha.setLabel(context.getString(R.string.duha));
        asrEnd.setLabel(context.getString(R.string.evvabin));
        ishraq.setLabel(context.getString(R.string.israk));
        firstThird.setLabel(context.getString(R.string.gece) + " 1/3");
        secondThird.setLabel(context.getString(R.string.gece) + " 2/3");
        midnight.setLabel(context.getString(R.string.geceyarisi));
    }

    /**
     * Builds a new list on each call from the same TimeSlot objects, so editing an entry changes
     * the schedule. Midnight sits between the two thirds, which keeps the night entries in time
     * order.
     */
    public ArrayList<TimeSlot> getSchedule() {
        ArrayList<TimeSlot> items = new ArrayList<>();
        items.add(imsak);
        items.add(sunrise);
        items.add(ishraq);
        items.add(duha);
        items.add(dhuhr);
        items.add(asr);
        items.add(maghrib);
        items.add(isha);
        items.add(firstThird);
        items.add(midnight);
        items.add(secondThird);

        return items;
    }
}
