/*
 * Checks that a value given to the Options builder reaches the Settings that the built Options
 * holds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class OptionsTest {
    @Test
    public void builtOptionsHoldSettingsWithTheValue() {
        Options options = new Options.OptionsBuilder().withValue("weekly").build();
        assertEquals("weekly", options.getSettings().getValue());
    }
}
