/*
 * Tests CompletableTask with an Executor that only queues runnables, so each test chooses when
 * listeners run by calling runPosted. Both listener kinds append to one list, so its contents show
 * which listener fired and how often. The cases cover delivery before and after completion,
 * completing twice, and getResult's exceptions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class CompletableTaskTest {
    private final List<Runnable> posted = new ArrayList<>();
    /**
     * Queuing rather than running shows whether a task calls listeners directly: anything heard
     * before runPosted was not sent through the executor.
     */
    private final Executor executor = posted::add;
    private final List<Object> heard = new ArrayList<>();

    private void runPosted() {
        for (Runnable runnable : posted) {
            runnable.run();
        }
        // Cleared after the run, so the next runPosted runs only the work posted since.
        posted.clear();
    }

    private void listen(CompletableTask<String> task) {
        // heard::add fits both listener types because the list takes any Object.
        task.addOnSuccessListener(executor, heard::add);
        task.addOnFailureListener(executor, heard::add);
    }

    @Test
    public void resultReachesSuccessListenerOnItsExecutorOnly() {
        CompletableTask<String> task = new CompletableTask<>();
        listen(task);
        task.setResult("done");
        assertTrue(heard.isEmpty());
        runPosted();
        assertEquals(List.of("done"), heard);
        assertTrue(task.isSuccessful());
    }

    @Test
    public void exceptionReachesFailureListener() {
        CompletableTask<String> task = new CompletableTask<>();
        listen(task);
        Exception error = new Exception("broken");
        task.setException(error);
        runPosted();
        assertEquals(List.of(error), heard);
        assertFalse(task.isSuccessful());
    }

    @Test
    public void listenerAddedAfterCompletionRunsOnce() {
        CompletableTask<String> task = new CompletableTask<>();
        task.setResult("done");
        listen(task);
        runPosted();
        // The task is already complete, so adding a listener posts at once. posted was cleared, so
        // only this listener runs, and it adds the second done.
        task.addOnSuccessListener(executor, heard::add);
        runPosted();
        assertEquals(List.of("done", "done"), heard);
    }

    @Test
    public void completesOnlyOnce() {
        CompletableTask<String> task = new CompletableTask<>();
        task.setResult("first");
        try {
            task.setResult("second");
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Task is already complete", expected.getMessage());
        }
        // The try variant reports a completed task with false instead of throwing, and the first
        // result stays.
        assertFalse(task.trySetException(new Exception()));
        assertEquals("first", task.getResult());
    }

    @Test
    public void getResultThrowsWhenFailedOrPending() {
        CompletableTask<String> task = new CompletableTask<>();
        try {
            task.getResult();
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Task is not yet complete", expected.getMessage());
        }
        Exception error = new Exception("broken");
        assertTrue(task.trySetException(error));
        try {
            task.getResult();
            fail();
        } catch (TaskRuntimeException expected) {
            assertSame(error, expected.getCause());
        }
    }
}
