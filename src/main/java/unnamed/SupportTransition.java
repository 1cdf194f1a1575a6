/*
 * The BaseTransition steps built on ViewPropertyCompat and CircularRevealCompat, which
 * ViewTransition picks below Lollipop. Each step maps the compat listener events onto
 * BaseTransition's callbacks. The move scales the source to 1.2 and shifts it by the computed
 * offsets over the translate duration. The circular steps grow or shrink the transform view's
 * circle between half the source width and half its diagonal over the scale duration.
 */
package unnamed;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class SupportTransition extends BaseTransition {

    @Override
    void prepareShow(final View startView) {
        // The fade runs over the scale duration, and startView becomes visible when the fade
        // starts.
        ViewPropertyCompat.animate(startView).alpha(1.0f).setDuration(getScaleDuration()).setInterpolator(accelerateDecelerateInterpolator).setListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                startView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        }).start();
    }

    @Override
    final void runShowAnimation(View sourceView, View transformView, final AnimationCallback callback) {
        // The translation targets are the computed offsets, and runHideAnimation returns them to 0
        // with scale 1.
        ViewPropertyCompat
                .animate(sourceView)
                .scaleX(1.2f)
                .scaleY(1.2f)
                .translationX(computeHorizontalOffset(sourceView, transformView))
                .translationY(computeVerticalOffset(sourceView, transformView))
                .setInterpolator(accelerateInterpolator)
                .setDuration(getTranslateDuration())
                .setListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        callback.onStart();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        callback.onEnd();
                    }

                    @Override
                    public void onAnimationCancel(Animation animation) {
                        callback.onCancel();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        callback.onRepeat();
                    }
                })
                .start();
    }

    @Override
    final void runCircularReveal(View sourceView, View transformView, final CircularCallback callback) {
        // The circle is centred where the source's centre lands after the move.
        int x = getRevealCenterX(sourceView, transformView);
        int y = getRevealCenterY(sourceView, transformView);
        // The circle starts at the source's size and ends at half the diagonal: a 300 by 400
        // transform view gives 250.
        CircularRevealAnimator anim = CircularRevealCompat.createCircularReveal(transformView, x, y, sourceView.getWidth() / 2, (float) Math.hypot(transformView.getWidth(), transformView.getHeight()) / 2);

        transformView.setVisibility(View.VISIBLE);

        anim.setInterpolator(accelerateInterpolator);
        anim.addListener(new CircularRevealAnimator.CircularRevealListener() {
            // Only start and end are forwarded; cancel and repeat are ignored.
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onEnd() {
                callback.onEnd();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRepeat() {

            }
        });

        if (transformView.getVisibility() == View.VISIBLE) {
            // The scale duration is narrowed to int here.
            anim.setDuration((int) getScaleDuration());
            anim.start();
            // The transform view is enabled only once its reveal has started.
            transformView.setEnabled(true);
        }
    }

    @Override
    void prepareHide(final View endView) {
        // endView is set to GONE when the fade ends, so it also stops taking layout space.
        ViewPropertyCompat.animate(endView).alpha(0.0f).setDuration(getScaleDuration()).setInterpolator(accelerateDecelerateInterpolator).setListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                endView.setVisibility(View.GONE);
            }
        }).start();
    }

    @Override
    final void runHideAnimation(View sourceView, View transformView, final AnimationCallback callback) {
        // This uses a fresh AccelerateDecelerateInterpolator, while the platform version uses the
        // shared accelerating one.
        ViewPropertyCompat
                .animate(sourceView)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .translationX(0.0f)
                .translationY(0.0f)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setDuration(getTranslateDuration())
                .setListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        callback.onStart();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        callback.onEnd();
                    }

                    @Override
                    public void onAnimationCancel(Animation animation) {
                        callback.onCancel();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                        callback.onRepeat();
                    }
                })
                .start();
    }

    @Override
    final void runCircularHide(View sourceView, final View transformView, final CircularCallback callback) {
        int x = getRevealCenterX(sourceView, transformView);
        int y = getRevealCenterY(sourceView, transformView);
        // The radii are swapped relative to the reveal, so the circle shrinks from half the
        // diagonal to half the source width.
        CircularRevealAnimator anim = CircularRevealCompat.createCircularReveal(transformView, x, y, (float) Math.hypot(transformView.getWidth(), transformView.getHeight()) / 2, sourceView.getWidth() / 2);
        anim.setInterpolator(decelerateInterpolator);

        anim.addListener(new CircularRevealAnimator.CircularRevealListener() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onEnd() {
                // The transform view is hidden before the callback, which starts the source's move
                // back.
                transformView.setVisibility(View.INVISIBLE);
                callback.onEnd();
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onRepeat() {

            }
        });

        if (transformView.getVisibility() == View.VISIBLE) {
            anim.setDuration((int) getScaleDuration());
            anim.start();
            transformView.setEnabled(true);
        }
    }
}
