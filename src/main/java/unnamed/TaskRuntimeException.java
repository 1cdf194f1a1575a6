/*
 * Unchecked, so getResult can rethrow a checked task exception without declaring it.
 */
package unnamed;

/**
 * Thrown when the result of a failed task is asked for; the task's exception is the cause.
 */
public class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
