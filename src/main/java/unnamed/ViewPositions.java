/*
 * Finds a view's left or top edge relative to the root view by adding each parent's offset while
 * walking up the chain. A view at left 10 in a parent at left 30 under the root gives 40, and
 * translation and scrolling are not included.
 */
package unnamed;

import android.view.View;

public class ViewPositions {
    public static int getAbsoluteLeft(View view) {
        return (view.getParent() == view.getRootView()) ? view.getLeft() : view.getLeft() + getAbsoluteLeft((View) view.getParent());
    }

    public static int getAbsoluteTop(View view) {
        return (view.getParent() == view.getRootView()) ? view.getTop() : view.getTop() + getAbsoluteTop((View) view.getParent());
    }
}
