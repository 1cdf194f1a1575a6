/*
 * Holds a kind code with a list of TimeSlot items and a separate list of other objects; getItems
 * returns the live list, so callers edit it in place.
 */
package unnamed;

import java.util.ArrayList;

public class ItemGroup {
    int kind;
    ArrayList<TimeSlot> items = new ArrayList<>();

    ArrayList<Object> extras = new ArrayList<>();

    public ArrayList<TimeSlot> getItems() {
        return items;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
