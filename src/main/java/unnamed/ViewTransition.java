/*
 * Entry point for the show and hide transitions: with(view) returns a Builder holding the source
 * view, a duration, an optional start view and a callback. show and hide then run the matching
 * BaseTransition sequence against a transform view, using the implementation chosen by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;

public class ViewTransition {
    /**
     * Read once when the class loads, so every Builder uses the same implementation.
     */
    private static final boolean useLegacyAnimation = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    public static Builder with(View view) {
        return new Builder(view);
    }

    public static class Builder {
        private View sourceView;
        private BaseTransition transition;
        private long duration;
        private View startView;
        private ViewTransition.TransitionCallback callback;

        public Builder(View view) {
            sourceView = view;
            transition = useLegacyAnimation ? new SupportTransition() : new ViewPropertyTransition();
            // The duration defaults to 300 milliseconds.
            duration = 300;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setStartView(View startView) {
            this.startView = startView;
            return this;
        }

        public Builder setCallback(ViewTransition.TransitionCallback callback) {
            this.callback = callback;
            return this;
        }

        public void show(View transformView) {
            // A null transform view fails before anything animates.
            if (transformView == null) {
                throw new IllegalStateException("transformView is not set.");
            }

            // Show runs only while the source is visible; once the reveal hides it, a second show
            // does nothing.
            if (sourceView.getVisibility() == View.VISIBLE) {
                transition.animateShow(sourceView, transformView, duration, startView, callback);
            }
        }

        public void hide(View transformView) {
            if (transformView == null) {
                throw new IllegalStateException("transformView is not set.");
            }

            // Hide runs only while the source is not visible, as a completed show leaves it.
            if (sourceView.getVisibility() != View.VISIBLE) {
                // startView is passed as the end view, so the same view fades in on show and out
                // on hide.
                transition.animateHide(sourceView, transformView, duration, startView, callback);
            }
        }
    }

    /**
     * onStart fires when a sequence's first step starts, and onEnd after its last step ends.
     */
    public interface TransitionCallback {
        public void onStart();
        public void onEnd();
    }
}
