/*
 * Ignores failed tasks and, for successful ones, checks the listener under lock both before
 * posting to the executor and again inside the posted runnable.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Passes the result of a successful task to the supplied {@link OnSuccessListener},
 * running it on the given executor.
 */
class OnSuccessForwarder<TResult> implements OnCompleteListener<TResult> {
    private final Executor executor;
    private final Object lock = new Object();
    private OnSuccessListener<? super TResult> listener;

    public OnSuccessForwarder(@NonNull Executor executor,
                              @NonNull OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onComplete(@NonNull final Task<TResult> task) {
        // True only for a completed task without an exception, so getResult below returns the
        // result instead of throwing.
        if (task.isSuccessful()) {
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
                            // The listener is invoked while lock is held, and a null result is
                            // passed through as null.
                            listener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
