/*
 * Runs a two-step show or hide of a source view into a transform view, with subclasses supplying
 * the actual animations. Show first moves and scales the source, then reveals the transform view
 * in a growing circle. Hide runs the same steps in reverse: the circle shrinks, then the source
 * moves back. Each step starts from the previous step's end callback, and computeDurations must
 * run first because both steps read the durations it stores in shared instance fields.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public abstract class BaseTransition {
    /**
     * Shared by every transition instance and used by the subclasses' animations.
     */
    static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    static final Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Set by computeDurations on each show or hide, so a new call overwrites the values a running
     * sequence is still reading.
     */
    private long translateDuration;
    private long scaleDuration;

    /**
     * Splits the total duration between the move and the reveal in proportion to distance against
     * size. Example: offsets 40 and 20 with a 400 by 300 transform view give 60 against 400, so
     * 300 ms becomes 39 ms and 260 ms after truncation. When every value is 0, the 0/0 is NaN,
     * which casts to 0 for both.
     */
    private void computeDurations(View sourceView, View transformView, long duration) {
        int translationX = computeHorizontalOffset(sourceView, transformView);
        int translationY = computeVerticalOffset(sourceView, transformView);

        // The larger of the two offsets is weighted by 1.5 against the transform view's larger
        // side.
        float translateOffset = Math.max(Math.abs(translationX), Math.abs(translationY)) * 1.5f;
        float scaleOffset = Math.max(Math.abs(transformView.getWidth()), Math.abs(transformView.getHeight()));

        translateDuration = (long) (duration * (translateOffset / (translateOffset + scaleOffset)));
        scaleDuration = (long) (duration * (scaleOffset / (translateOffset + scaleOffset)));
    }

    /**
     * Gives where the source's centre ends up after the move, in the transform view's own
     * coordinates. With the example in computeHorizontalOffset this is 0 - 20 + 50 + 100 = 130.
     */
    int getRevealCenterX(View sourceView, View transformView) {
        return ViewPositions.getAbsoluteLeft(sourceView) - ViewPositions.getAbsoluteLeft(transformView) + sourceView.getWidth() / 2 + computeHorizontalOffset(sourceView, transformView);
    }

    long getTranslateDuration() {
        return translateDuration;
    }

    abstract void prepareShow(View startView);

    /**
     * The caller's onStart fires when the move begins and its onEnd only after the reveal ends;
     * cancel and repeat from the move are ignored.
     */
    public void animateShow(final View sourceView, final View transformView, long duration, final View startView, final ViewTransition.TransitionCallback callback) {
        computeDurations(sourceView, transformView, duration);

        runShowAnimation(sourceView, transformView, new AnimationCallback() {
            @Override
            public void onStart() {
                // startView is optional; when present it fades in alongside the move.
                if (startView != null) {
                    prepareShow(startView);
                }

                if (callback != null) {
                    callback.onStart();

                }
            }

            @Override
            public void onEnd() {
                runCircularReveal(sourceView, transformView, new BaseTransition.CircularCallback() {
                            @Override
                            public void onStart() {
                                // The source is hidden as the reveal begins, so only the growing
                                // transform view shows from then on.
                                sourceView.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onEnd() {
                                if (callback != null) {
                                    callback.onEnd();
                                }

                            }
                        }

                );
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRepeat() {

            }
        });
    }

    /**
     * Implementations must call the callback's onStart and onEnd, since the fade, the caller's
     * onStart and the whole reveal step depend on them.
     */
    abstract void runShowAnimation(View sourceView, View transformView, AnimationCallback callback);

    /**
     * Implementations must forward start and end; the caller's onEnd for a show comes from this
     * end.
     */
    abstract void runCircularReveal(View sourceView, View transformView, CircularCallback callback);

    /**
     * The vertical counterpart of getRevealCenterX, built from tops, the source height and the
     * vertical offset.
     */
    int getRevealCenterY(View sourceView, View transformView) {
        return ViewPositions.getAbsoluteTop(sourceView) - ViewPositions.getAbsoluteTop(transformView) + sourceView.getHeight() / 2 + computeVerticalOffset(sourceView, transformView);
    }

    long getScaleDuration() {
        return scaleDuration;
    }

    abstract void prepareHide(View endView);

    /**
     * endView starts fading out at once, before the circular hide, so the two overlap.
     */
    public void animateHide(final View sourceView, final View transformView, long duration, final View endView, final ViewTransition.TransitionCallback callback) {
        computeDurations(sourceView, transformView, duration);

        if (endView != null) {
            prepareHide(endView);
        }

        runCircularHide(sourceView, transformView, new BaseTransition.CircularCallback() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onEnd() {
                runHideAnimation(sourceView, transformView, new AnimationCallback() {
                    @Override
                    public void onStart() {
                        // The source was hidden by the show's reveal, so it is made visible again
                        // as it starts moving back.
                        sourceView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onEnd() {
                        if (callback != null) {
                            callback.onEnd();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRepeat() {

                    }
                });


            }
        });
    }

    /**
     * Implementations must forward end, which delivers the caller's onEnd for a hide.
     */
    abstract void runHideAnimation(View sourceView, View transformView, AnimationCallback callback);

    /**
     * Implementations must forward start and end; the move back runs only after end.
     */
    abstract void runCircularHide(View sourceView, View transformView, CircularCallback callback);

    /**
     * Moves the source's centre toward the transform view's centre, capped at one source width.
     * Equal centres give 0. Moving right: if the capped value is smaller than the gap between left
     * edges, it becomes that gap plus half a source width, the mirror of moving left. Example:
     * source at 0 with width 100 and transform at 20 with width 400 give 170, then 100 after the
     * cap, which stays as it passes the gap of 20.
     */
    int computeHorizontalOffset(View sourceView, View transformView) {
        int sourceWidth = sourceView.getWidth();

        int sourceLeft = ViewPositions.getAbsoluteLeft(sourceView);
        int sourceRight = sourceWidth + sourceLeft;
        int sourceCenterX = sourceLeft + sourceWidth / 2;

        int transformViewWidth = transformView.getWidth();
        int transformLeft = ViewPositions.getAbsoluteLeft(transformView);
        int transformRight = transformViewWidth + transformLeft;
        int transformCenterX = transformLeft + transformViewWidth / 2;

        int offset = 0;
        int rightOverhang;
        if (sourceCenterX > transformCenterX) {
            offset = transformCenterX - sourceCenterX;
            if (-offset >= sourceWidth) {
                offset = -sourceWidth;
            }

            rightOverhang = sourceRight - transformRight;
            if (-offset < rightOverhang) {
                offset = -(rightOverhang + sourceWidth / 2);
            }
        } else if (sourceCenterX < transformCenterX) {
            offset = transformCenterX - sourceCenterX;
            if (offset >= sourceWidth) {
                offset = sourceWidth;
            }

            if (offset < transformLeft - sourceLeft) {
                offset = transformLeft - sourceLeft + sourceWidth / 2;
            }
        }
        return offset;
    }

    /**
     * Moves the source's centre toward the transform view's centre by at most an eighth of the
     * source height, then widens the shift to cover the gap between edges, with no half-height
     * term unlike the horizontal case. Example: source at top 0 with height 80 and transform at
     * 100 with height 400 give 260, then 10 after the cap, then 100 because the tops differ by
     * 100. A source at 500 with height 80 over a transform at 0 with height 400 gives -180,
     * aligning the bottoms.
     */
    int computeVerticalOffset(View sourceView, View transformView) {
        int sourceHeight = sourceView.getHeight();

        int sourceTop = ViewPositions.getAbsoluteTop(sourceView);
        int sourceBottom = sourceHeight + sourceTop;
        int sourceCenterY = sourceTop + sourceHeight / 2;

        int transformViewHeight = transformView.getHeight();
        int transformTop = ViewPositions.getAbsoluteTop(transformView);
        int transformBottom = transformViewHeight + transformTop;
        int transformCenterY = transformTop + transformViewHeight / 2;

        int offset = 0;
        int bottomOverhang;
        if (sourceCenterY > transformCenterY) {
            offset = transformCenterY - sourceCenterY;
            if (-offset >= sourceHeight / 8) {
                offset = -sourceHeight / 8;
            }

            bottomOverhang = sourceBottom - transformBottom;
            if (-offset < bottomOverhang) {
                offset = -bottomOverhang;
            }
        } else if (sourceCenterY < transformCenterY) {
            offset = transformCenterY - sourceCenterY;
            if (offset >= sourceHeight / 8) {
                offset = sourceHeight / 8;
            }

            if (offset < transformTop - sourceTop) {
                offset = transformTop - sourceTop;
            }
        }
        return offset;
    }


    /**
     * Bridges a subclass's move animation to the show and hide sequences.
     */
    interface AnimationCallback {
        public void onStart();

        public void onEnd();

        public void onCancel();

        public void onRepeat();
    }

    /**
     * Bridges a subclass's circular reveal or hide to the show and hide sequences.
     */
    interface CircularCallback {
        public void onStart();

        public void onEnd();
    }
}
