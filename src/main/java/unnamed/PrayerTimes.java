/*
 * Mutable holder for one day's prayer times as Date fields with getters and setters. Every field
 * starts at the epoch except asr, which starts at construction time, and lastPrayer has no
 * accessors.
 */
package unnamed;

import java.util.Date;

public class PrayerTimes {
    /**
     * The fields are public as well as wrapped, so both routes reach the same value, and setters
     * store the Date object itself.
     */
    public Date dayStart = new Date(0);
    public Date imsak = new Date(0);
    public Date sunrise = new Date(0);
    public Date dhuhr = new Date(0);
    public Date asr = new Date();
    public Date maghrib = new Date(0);
    public Date isha = new Date(0);
    public Date lastPrayer = new Date(0);

    public Date getDayStart() {
        return dayStart;
    }

    public void setDayStart(Date dayStart) {
        this.dayStart = dayStart;
    }

    public Date getImsak() {
        return imsak;
    }

    public void setImsak(Date imsak) {
        this.imsak = imsak;
    }

    public Date getSunrise() {
        return sunrise;
    }

    public void setSunrise(Date sunrise) {
        this.sunrise = sunrise;
    }

    public Date getDhuhr() {
        return dhuhr;
    }

    public void setDhuhr(Date dhuhr) {
        this.dhuhr = dhuhr;
    }

    public Date getAsr() {
        return asr;
    }

    public void setAsr(Date asr) {
        this.asr = asr;
    }

    public Date getMaghrib() {
        return maghrib;
    }

    public void setMaghrib(Date maghrib) {
        this.maghrib = maghrib;
    }

    public Date getIsha() {
        return isha;
    }

    public void setIsha(Date isha) {
        this.isha = isha;
    }
}
