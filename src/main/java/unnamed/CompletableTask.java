/*
 * A Task completed at most once, either with a result or with an exception, that then notifies
 * queued listeners. Completion state is guarded by lock. ListenerQueue holds the success and
 * failure forwarders, and it is drained after completion and again whenever a listener is added to
 * a completed task. Dispatch runs outside the lock.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

final class CompletableTask<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final ListenerQueue<TResult> listenerQueue = new ListenerQueue<>();

    private boolean completed;
    private TResult result;
    private Exception exception;

    private void checkComplete() {
        Preconditions.checkState(completed, "Task is not yet complete");
    }

    private void checkNotComplete() {
        Preconditions.checkState(!completed, "Task is already complete");
    }

    /**
     * A listener added to a pending task waits in the queue for the set call to drain it, but one
     * added after completion is drained here at once.
     */
    private void notifyIfComplete() {
        synchronized (lock) {
            if (!completed) {
                return;
            }
        }

        listenerQueue.dispatch(this);
    }

    @NonNull
    @Override
    public Task<TResult> addOnFailureListener(@NonNull Executor executor,
                                              @NonNull OnFailureListener listener) {
        // The listener is queued before the completion check, so a task completed concurrently on
        // another thread still reaches it through one of the two dispatch calls.
        listenerQueue.addListener(new OnFailureForwarder<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    @NonNull
    @Override
    public Task<TResult> addOnSuccessListener(@NonNull Executor executor,
                                              @NonNull OnSuccessListener<? super TResult> listener) {
        listenerQueue.addListener(new OnSuccessForwarder<>(executor, listener));
        notifyIfComplete();
        return this;
    }

    public void setException(@NonNull Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");

        synchronized (lock) {
            checkNotComplete();
            completed = true;
            this.exception = exception;
        }

        listenerQueue.dispatch(this);
    }

    /**
     * Null is an accepted result, and the task then counts as successful with getResult returning
     * null.
     */
    public void setResult(TResult result) {
        synchronized (lock) {
            checkNotComplete();
            completed = true;
            this.result = result;
        }

        listenerQueue.dispatch(this);
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // Pending tasks are neither successful nor failed by this test; a failure is a
            // completed task with an exception.
            return completed && exception == null;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            checkComplete();

            if (exception != null) {
                // A failed task throws here instead of returning a null result.
                throw new TaskRuntimeException(exception);
            }

            return result;
        }
    }

    /**
     * Unlike setException, a second completion returns false instead of failing the state check,
     * and the first outcome is kept.
     */
    public boolean trySetException(@NonNull Exception exception) {
        Preconditions.checkNotNull(exception, "Exception must not be null");

        synchronized (lock) {
            if (completed) {
                return false;
            }

            completed = true;
            this.exception = exception;
        }

        listenerQueue.dispatch(this);
        return true;
    }

    @Nullable
    @Override
    public Exception getException() {
        // Null while pending or after success.
        synchronized (lock) {
            return exception;
        }
    }
}
