/*
 * Collects one PropertyValuesHolder per property call. start() then hands them all to a single
 * ObjectAnimator aimed at the view, so every property shares one duration and interpolator. The
 * run is wrapped in a ValueAnimation, so the optional listener receives Animation callbacks with
 * that wrapper.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * view.animate() for this package's Animation types: the named properties of the view move
 * together from their current values to their targets when start() is called.
 */
public final class ViewPropertyCompat {
    private final View view;
    /**
     * Duration and interpolator are written to this animator at once, so those setters may come
     * before or after the property calls.
     */
    private final ObjectAnimator animator = new ObjectAnimator();
    private final ArrayList<PropertyValuesHolder> targets = new ArrayList<>();
    /**
     * Only one listener is kept; a later setListener replaces the earlier one.
     */
    private Animation.AnimationListener listener;

    private ViewPropertyCompat(View view) {
        this.view = view;
    }

    public static ViewPropertyCompat animate(View view) {
        return new ViewPropertyCompat(view);
    }

    public ViewPropertyCompat alpha(float value) {
        return target(View.ALPHA, value);
    }

    public ViewPropertyCompat scaleX(float value) {
        return target(View.SCALE_X, value);
    }

    public ViewPropertyCompat scaleY(float value) {
        return target(View.SCALE_Y, value);
    }

    public ViewPropertyCompat translationX(float value) {
        return target(View.TRANSLATION_X, value);
    }

    public ViewPropertyCompat translationY(float value) {
        return target(View.TRANSLATION_Y, value);
    }

    private ViewPropertyCompat target(Property<View, Float> property, float value) {
        // A single value is the end; the start is read from the view when the animation starts.
        targets.add(PropertyValuesHolder.ofFloat(property, value));
        return this;
    }

    public ViewPropertyCompat setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public ViewPropertyCompat setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
        return this;
    }

    public ViewPropertyCompat setListener(Animation.AnimationListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // Target and values are applied only here, so properties added after start() don't join
        // that run.
        animator.setTarget(view);
        animator.setValues(targets.toArray(new PropertyValuesHolder[0]));

        // Wrapped after the values are set, so the ValueAnimation constructor adds its relay to
        // this animator before start.
        ValueAnimation animation = new ValueAnimation(animator);
        if (listener != null) {
            animation.addListener(listener);
        }
        animation.start();
    }
}
