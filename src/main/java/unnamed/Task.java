/*
 * The contract for work that completes once. Listeners are added with the Executor they run on,
 * and the outcome can be polled.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

/**
 * A piece of work that completes once, with a result or an exception, and tells the listeners
 * added to it.
 */
public abstract class Task<TResult> {
    /**
     * Returns the task, so additions can be chained.
     */
    @NonNull
    public abstract Task<TResult> addOnFailureListener(@NonNull Executor executor,
                                                       @NonNull OnFailureListener listener);

    @NonNull
    public abstract Task<TResult> addOnSuccessListener(@NonNull Executor executor,
                                                       @NonNull OnSuccessListener<? super TResult> listener);

    public abstract boolean isSuccessful();

    /**
     * CompletableTaskTest shows the subclass throwing IllegalStateException while the task is
     * pending and TaskRuntimeException after it fails.
     */
    public abstract TResult getResult();

    @Nullable
    public abstract Exception getException();
}
