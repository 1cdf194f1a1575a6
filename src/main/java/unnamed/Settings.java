/*
 * A builder collects one string, and Settings takes it at construction, so later builder calls
 * don't change a Settings that is already built.
 */
package unnamed;

/**
 * Holds the value that a SettingsBuilder was given.
 */
public final class Settings {
    public static final String KEY = "settings";

    private final String value;

    public Settings(SettingsBuilder builder) {
        // If the builder's value was never set, this is null.
        value = builder.value;
    }

    public String getValue() {
        return value;
    }

    public static final class SettingsBuilder {
        private String value;

        public SettingsBuilder setValue(String value) {
            this.value = value;
            return this;
        }
    }
}
