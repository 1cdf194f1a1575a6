/*
 * Adapts a ValueAnimator to the Animation API. Duration and interpolator go straight to the
 * animator, start() runs it, and one adapter added at construction passes on its start and end.
 * Subclasses reach the package-visible animator field to add their own update listeners.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import java.util.ArrayList;

/**
 * An Animation timed by a ValueAnimator. When the animator starts or ends, the Animation's hook
 * runs first, then each of its listeners is told, with this Animation handed to it.
 */
class ValueAnimation extends Animation {
    final ValueAnimator animator;

    ValueAnimation(ValueAnimator animator) {
        this.animator = animator;
        // Only start and end are passed on; the animator's cancel and repeat reach no
        // AnimationListener through this adapter.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                onStart();
                for (AnimationListener listener : currentListeners()) {
                    listener.onAnimationStart(ValueAnimation.this);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd();
                for (AnimationListener listener : currentListeners()) {
                    listener.onAnimationEnd(ValueAnimation.this);
                }
            }
        });
    }

    /**
     * When listeners is null the result is an empty list, so the loops need no null check.
     */
    private ArrayList<AnimationListener> currentListeners() {
        // A copy, so a listener may add another while it is told.
        return listeners == null ? new ArrayList<AnimationListener>() : new ArrayList<>(listeners);
    }

    @Override
    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    @Override
    public Animation setDuration(long duration) {
        // Returns this, so setters can be chained as Animation declares.
        animator.setDuration(duration);
        return this;
    }

    public void start() {
        animator.start();
    }
}
