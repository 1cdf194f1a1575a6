/*
 * Animates a reveal radius with a ValueAnimator and, on every frame, clips the view to the square
 * that bounds the circle of that radius. ValueAnimation passes the animator's end to onEnd here,
 * which drops the clip, and then tells the listeners. The nested listener class maps the four
 * Animation callbacks onto hooks that take no arguments.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

/**
 * Runs a reveal radius from its start to its end value. Below API 21 a plain view has no circular
 * clip, so while it runs the view is clipped to the circle's bounding square, and the clip is
 * cleared when it ends.
 */
public class CircularRevealAnimator extends ValueAnimation {
    private final View view;

    CircularRevealAnimator(final View view, final int centreX, final int centreY, float startRadius, float endRadius) {
        // The animator is built in the super call, so the update listener below joins the same
        // animator that ValueAnimation listens to.
        super(ValueAnimator.ofFloat(startRadius, endRadius));
        this.view = view;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Rounded up so the square never cuts into the circle. A radius of 10.2 becomes
                // 11, and with centre (50, 40) the clip runs from (39, 29) to (61, 51).
                int radius = (int) Math.ceil((Float) animation.getAnimatedValue());
                view.setClipBounds(new Rect(centreX - radius, centreY - radius, centreX + radius, centreY + radius));
            }
        });
    }

    @Override
    public void onEnd() {
        view.setClipBounds(null);
    }

    /**
     * A listener told of the reveal without the Animation itself.
     */
    public abstract static class CircularRevealListener implements Animation.AnimationListener {
        public abstract void onStart();

        public abstract void onEnd();

        public abstract void onCancel();

        public abstract void onRepeat();

        @Override
        public final void onAnimationStart(Animation animation) {
            onStart();
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            onEnd();
        }

        @Override
        public final void onAnimationCancel(Animation animation) {
            onCancel();
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {
            onRepeat();
        }
    }
}
