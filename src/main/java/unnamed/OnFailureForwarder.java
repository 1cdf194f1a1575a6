/*
 * Ignores successful tasks and, for failed ones, checks the listener under lock both before
 * posting to the executor and again inside the posted runnable.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Passes the exception of a failed task to the supplied {@link OnFailureListener},
 * running it on the given executor.
 */
class OnFailureForwarder<TResult> implements OnCompleteListener<TResult> {
    private final Executor executor;
    private final Object lock = new Object();
    private OnFailureListener listener;

    public OnFailureForwarder(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull final Task<TResult> task) {
        // Pending tasks also fail this test, but this is reached only from a dispatch that follows
        // completion.
        if (!task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }

            // The listener runs on whatever thread the executor uses, not on the completing
            // thread.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            // The listener is invoked while lock is held.
                            listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }
}
