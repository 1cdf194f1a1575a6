/*
 * A static factory that returns the clip-based animator unstarted, so the caller sets the duration
 * and listeners and then calls start().
 */
package unnamed;

import android.view.View;

/**
 * Circular reveal below API 21, where ViewAnimationUtils.createCircularReveal is missing.
 */
public final class CircularRevealCompat {
    private CircularRevealCompat() {
    }

    public static CircularRevealAnimator createCircularReveal(View view, int centreX, int centreY, float startRadius, float endRadius) {
        return new CircularRevealAnimator(view, centreX, centreY, startRadius, endRadius);
    }
}
