/*
 * Mutable entry pairing a Date with a display label and a minutes count; the time is construction
 * time until setTime replaces it, the label starts null and minutes starts at 0.
 */
package unnamed;

import java.util.Date;

public class TimeSlot {
    public Date time;
    public String label;
    public int minutes;

    public TimeSlot() {
        this.time = new Date();
    }

    public Date getTime() {
        return time;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public String getLabel() {
        return label;
    }

    public int getMinutes() {
        return minutes;
    }
}
