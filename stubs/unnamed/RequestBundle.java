package unnamed;

/** Stand-in for a signal request: its settings. */
public class RequestBundle {
    public final Settings settings;

    public RequestBundle(Settings settings) {
        this.settings = settings;
    }

    /** The request settings: the version of the caller's SDK. */
    public static class Settings {
        public final int version;

        public Settings(int version) {
            this.version = version;
        }
    }
}
