/*
 * Mutable holder for one calendar entry: a timestamp, start and end dates, an all-day flag, a
 * title, a description and a kind code. Only timestamp, start date, title and the all-day flag can
 * be read back.
 */
package unnamed;

import java.util.Date;

public class CalendarEvent {
    private long timestamp;
    private Date startDate;
    private Date endDate;
    private boolean allDay;
    private String title;
    private String description;
    private int kind;

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the Date object itself, so later changes to that object show through here.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Date getStartDate() {
        return startDate;
    }
}
