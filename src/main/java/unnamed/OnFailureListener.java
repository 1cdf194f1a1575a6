/*
 * The failure callback for Task, run on the Executor it was added with.
 */
package unnamed;

import android.support.annotation.NonNull;

/**
 * Called with the exception of a task that failed.
 */
public interface OnFailureListener {
    void onFailure(@NonNull Exception exception);
}
