/*
 * Implements every listener callback as an empty method, so a subclass overrides only the events
 * it needs, as the transitions do for start and end.
 */
package unnamed;

public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationCancel(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
