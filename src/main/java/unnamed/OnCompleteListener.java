package unnamed;

import android.support.annotation.NonNull;

/**
 * Callback that a listener queue runs once for each time it was added, after the task completes.
 */
interface OnCompleteListener<TResult> {
    /**
     * Called once the task has completed, successfully or not.
     *
     * @param task the completed task
     */
    void onComplete(@NonNull Task<TResult> task);
}
