/*
 * Base for animations that hold a lazily created list of listeners and can be copied, while
 * subclasses supply the interpolator and duration. Copying clones the object and gives the copy
 * its own list holding the same listener objects.
 */
package unnamed;

import android.view.animation.Interpolator;

import java.util.ArrayList;

public abstract class Animation implements Cloneable {
    /**
     * Stays null until the first addListener call, so any code reading it must check for null
     * first.
     */
    ArrayList<AnimationListener> listeners = null;

    public void onStart() { }
    public void onEnd() { }

    public interface AnimationListener {
        void onAnimationStart(Animation animation);
        void onAnimationEnd(Animation animation);
        void onAnimationCancel(Animation animation);
        void onAnimationRepeat(Animation animation);
    }

    public abstract void setInterpolator(Interpolator interpolator);

    public abstract Animation setDuration(long duration);

    public void addListener(AnimationListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<AnimationListener>();
        }
        listeners.add(listener);
    }

    public Animation copy() {
        try {
            Animation anim = (Animation) super.clone();
            if (listeners != null) {
                // A fresh list means later addListener calls on the copy never reach the
                // original's list, though both lists share the listener objects.
                anim.listeners = new ArrayList<AnimationListener>();
                for (int i = 0; i < listeners.size(); ++i) {
                    anim.listeners.add(listeners.get(i));
                }
            }
            return anim;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone is not expected to throw here.
            throw new AssertionError();
        }
    }

    @Override
    public Object clone() {
        return copy();
    }
}
