/*
 * Holds completion listeners that dispatch drains in order, removing each one before it runs so it
 * is called at most once. The dispatching flag lets a single caller drain at a time, and a
 * concurrent or nested dispatch returns at once while the running loop picks up anything added
 * meanwhile.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

class ListenerQueue<TResult> {
    private final Object lock = new Object();
    private Queue<OnCompleteListener<TResult>> listeners;
    private boolean dispatching;

    public void dispatch(@NonNull Task<TResult> task) {
        OnCompleteListener<TResult> listener;
        synchronized (lock) {
            if (listeners == null || dispatching) {
                return;
            }

            dispatching = true;
        }

        while (true) {
            synchronized (lock) {
                listener = listeners.poll();
                if (listener == null) {
                    dispatching = false;
                    break;
                }
            }

            // Called outside the lock, so other threads can add listeners while it runs.
            listener.onComplete(task);
        }
    }

    public void addListener(@NonNull OnCompleteListener<TResult> listener) {
        synchronized (lock) {
            if (listeners == null) {
                listeners = new ArrayDeque<>();
            }

            listeners.add(listener);
        }
    }
}
