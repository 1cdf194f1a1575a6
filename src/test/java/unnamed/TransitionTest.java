/*
 * Lays out a source view, a hidden panel and a hidden, transparent start view in a FrameLayout. It
 * runs show and hide through both SupportTransition and ViewTransition, advancing the looper a
 * second each time so the animations finish. Both must reach the same end state and tell the
 * callback start then end once per run. Further tests cover ViewTransition's guards and
 * ViewPropertyTransition's offset and duration results.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    /**
     * Kept for the whole test, so after show and hide it holds four entries.
     */
    private final List<String> told = new ArrayList<>();
    private final ViewTransition.TransitionCallback callback = new ViewTransition.TransitionCallback() {
        @Override
        public void onStart() {
            told.add("start");
        }

        @Override
        public void onEnd() {
            told.add("end");
        }
    };

    private FrameLayout container;
    private View source;
    private View panel;
    private View startView;

    @Before
    public void layOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // The panel is 200 by 100 at the origin, and the 100-square source sits inside it at left
        // 10. The start view lies below at top 300.
        panel = place(0, 0, 200, 100);
        panel.setVisibility(View.INVISIBLE);
        source = place(10, 0, 100, 100);
        startView = place(0, 300, 50, 50);
        startView.setAlpha(0f);
        startView.setVisibility(View.INVISIBLE);
        activity.setContentView(container);
        // A zero-length idle runs only the tasks already due, without moving the clock.
        idle(0);
    }

    private View place(int left, int top, int width, int height) {
        View view = new View(container.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        container.addView(view, params);
        return view;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs show, then hide, each to its end, checking the views and the callback after each.
     */
    private void assertShowsAndHides(Runnable show, Runnable hide) {
        show.run();
        idle(1000);
        assertEquals(View.INVISIBLE, source.getVisibility());
        assertEquals(40f, source.getTranslationX(), 0f);
        assertEquals(1.2f, source.getScaleX(), 0f);
        assertEquals(1.2f, source.getScaleY(), 0f);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // A null clip shows that any reveal clip was cleared by the end.
        assertNull(panel.getClipBounds());
        assertEquals(View.VISIBLE, startView.getVisibility());
        assertEquals(1f, startView.getAlpha(), 0f);
        assertEquals(List.of("start", "end"), told);

        hide.run();
        idle(1000);
        assertEquals(View.VISIBLE, source.getVisibility());
        assertEquals(0f, source.getTranslationX(), 0f);
        assertEquals(1f, source.getScaleX(), 0f);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        // The start view ends GONE, not INVISIBLE as it began, so it no longer takes layout space.
        assertEquals(View.GONE, startView.getVisibility());
        assertEquals(List.of("start", "end", "start", "end"), told);
    }

    @Test
    public void supportTransitionShowsAndHides() {
        final SupportTransition transition = new SupportTransition();
        assertShowsAndHides(
                () -> transition.animateShow(source, panel, 300, startView, callback),
                () -> transition.animateHide(source, panel, 300, startView, callback));
    }

    @Test
    public void viewTransitionShowsAndHides() {
        final ViewTransition.Builder builder = ViewTransition.with(source).setDuration(300)
                .setStartView(startView).setCallback(callback);
        assertShowsAndHides(() -> builder.show(panel), () -> builder.hide(panel));
    }

    @Test
    public void viewTransitionGuards() {
        // An invisible source makes show a no-op: the panel stays hidden and the callback hears
        // nothing.
        source.setVisibility(View.INVISIBLE);
        ViewTransition.with(source).setCallback(callback).show(panel);
        idle(1000);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(List.of(), told);

        assertThrows(IllegalStateException.class, () -> ViewTransition.with(source).show(null));
        assertThrows(IllegalStateException.class, () -> ViewTransition.with(source).hide(null));
    }

    private int horizontalOffset(int sourceLeft, int panelLeft) {
        // layout() sets the bounds directly, past the FrameLayout margins, so each case has exact
        // positions.
        source.layout(sourceLeft, 0, sourceLeft + 100, 100);
        panel.layout(panelLeft, 0, panelLeft + 400, 100);
        return new ViewPropertyTransition().computeHorizontalOffset(source, panel);
    }

    private int verticalOffset(int sourceTop) {
        source.layout(0, sourceTop, 100, sourceTop + 80);
        panel.layout(0, 0, 100, 400);
        return new ViewPropertyTransition().computeVerticalOffset(source, panel);
    }

    @Test
    public void offsetsMirrorAndCap() {
        // Source 380..480 over a 400-wide panel at 0 gives -100, and source -80..20 gives 100, its
        // mirror image. A panel at 500 or a source at 800 gives 550 and -550.
        assertEquals(-100, horizontalOffset(380, 0));
        assertEquals(100, horizontalOffset(-80, 0));
        assertEquals(550, horizontalOffset(0, 500));
        assertEquals(-550, horizontalOffset(800, 0));

        // An 80-tall source at the top of a 400-tall panel gives 10; flush with the panel's bottom
        // at 320, it gives -10.
        assertEquals(10, verticalOffset(0));
        assertEquals(-10, verticalOffset(320));
    }

    @Test
    public void durationSplitAndShowMoveLength() {
        ViewPropertyTransition transition = new ViewPropertyTransition();
        // This class's show accepts a null start view and a null callback.
        transition.animateShow(source, panel, 300, null, null);
        assertEquals(69, transition.getTranslateDuration());
        assertEquals(230, transition.getScaleDuration());
        // The source's own ViewPropertyAnimator holds the translate duration, so the move runs on
        // source.animate().
        assertEquals(69, source.animate().getDuration());
    }
}
