/*
 * The success callback for Task. Task's super bound lets a listener of a supertype take the
 * result.
 */
package unnamed;

/**
 * Called with the result of a task that completed successfully.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
