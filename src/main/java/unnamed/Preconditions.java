/*
 * Static guards that throw at once on a false condition or a null reference.
 */
package unnamed;

/**
 * Argument and state checks that throw with the given message.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns the reference unchanged, so the check can sit inline in an assignment.
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
