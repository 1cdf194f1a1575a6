/*
 * The BaseTransition steps built on the platform ViewPropertyAnimator and ViewAnimationUtils
 * circular reveal, which ViewTransition picks from Lollipop on. The steps match
 * SupportTransition's except in interpolators: the reveal decelerates and the move back
 * accelerates. Each listener maps Animator events onto BaseTransition's callbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public class ViewPropertyTransition extends BaseTransition {
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    void prepareShow(final View startView) {
        // view.animate returns the view's single ViewPropertyAnimator, so this listener replaces
        // any listener set earlier on startView through it. startView becomes visible when its
        // fade starts.
        startView.animate().alpha(1.0f).setDuration(getScaleDuration()).setInterpolator(accelerateDecelerateInterpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                startView.setVisibility(View.VISIBLE);
            }
        }).start();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    final void runShowAnimation(View sourceView, View transformView, final AnimationCallback callback) {
        // The source scales to 1.2 and moves by the computed offsets over the translate duration,
        // and all four Animator events are forwarded.
        sourceView.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .translationX(computeHorizontalOffset(sourceView, transformView))
                .translationY(computeVerticalOffset(sourceView, transformView))
                .setInterpolator(accelerateInterpolator)
                .setDuration(getTranslateDuration())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animator) {
                        callback.onCancel();
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        callback.onEnd();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                        callback.onRepeat();
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        callback.onStart();
                    }
                })
                .start();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void runCircularReveal(View sourceView, View transformView, final CircularCallback callback) {
        final int x = getRevealCenterX(sourceView, transformView);
        final int y = getRevealCenterY(sourceView, transformView);
        // The centre is given in the transform view's coordinates, and the radius grows from half
        // the source width to half the transform view's diagonal.
        final Animator anim = ViewAnimationUtils.createCircularReveal(transformView, x, y, sourceView.getWidth() / 2, (float) Math.hypot(transformView.getWidth(), transformView.getHeight()) / 2);

        transformView.setVisibility(View.VISIBLE);

        // The reveal decelerates here, while the compat version accelerates.
        anim.setInterpolator(decelerateInterpolator);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                callback.onEnd();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
                callback.onStart();
            }
        });

        if (transformView.getVisibility() == View.VISIBLE) {
            anim.setDuration(getScaleDuration());
            anim.start();
            // The transform view is enabled only once its reveal has started.
            transformView.setEnabled(true);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    void prepareHide(final View endView) {
        // endView is set to GONE when its fade ends.
        endView.animate().alpha(0.0f).setDuration(getScaleDuration()).setInterpolator(accelerateDecelerateInterpolator).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                endView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        }).start();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    final void runHideAnimation(View sourceView, View transformView, final AnimationCallback callback) {
        // The move back returns the source to scale 1 and zero translation with the shared
        // accelerating interpolator.
        sourceView.animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .translationX(0.0f)
                .translationY(0.0f)
                .setInterpolator(accelerateInterpolator)
                .setDuration(getTranslateDuration())
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        callback.onCancel();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callback.onEnd();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        callback.onRepeat();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        callback.onStart();
                    }
                })
                .start();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    final void runCircularHide(View sourceView, final View transformView, final CircularCallback callback) {
        int x = getRevealCenterX(sourceView, transformView);
        int y = getRevealCenterY(sourceView, transformView);
        // The radii are swapped relative to the reveal, so the circle shrinks to half the source
        // width.
        Animator anim = ViewAnimationUtils.createCircularReveal(transformView, x, y, (float) Math.hypot(transformView.getWidth(), transformView.getHeight()) / 2, sourceView.getWidth() / 2);
        anim.setInterpolator(decelerateInterpolator);

        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {
                callback.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The transform view is hidden before the callback, which starts the source's move
                // back.
                transformView.setVisibility(View.INVISIBLE);
                callback.onEnd();
            }
        });

        if (transformView.getVisibility() == View.VISIBLE) {
            anim.setDuration(getScaleDuration());
            anim.start();
            transformView.setEnabled(true);
        }
    }
}
