/*
 * Wraps a Settings built through OptionsBuilder: withValue passes the value to an inner Settings
 * builder and build creates the Settings from it. Each build call makes a new Options from that
 * same builder, and KEY mirrors Settings.KEY.
 */
package unnamed;

public final class Options {
    public static final String KEY = Settings.KEY;

    private final Settings settings;

    private Options(OptionsBuilder builder) {
        settings = new Settings(builder.settingsBuilder);
    }

    public Settings getSettings() {
        return settings;
    }

    public static final class OptionsBuilder {
        private final Settings.SettingsBuilder settingsBuilder = new Settings.SettingsBuilder();

        public OptionsBuilder withValue(String value) {
            settingsBuilder.setValue(value);
            return this;
        }

        public Options build() {
            return new Options(this);
        }
    }
}
