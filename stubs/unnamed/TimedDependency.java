package unnamed;

/** Stand-in for a dependency refreshed at an interval: the dependency, the interval in milliseconds and the settings. */
public class TimedDependency<T> {
    public final T dependency;
    public final long intervalMillis;
    public final Settings settings;

    public TimedDependency(T dependency, long intervalMillis, Settings settings) {
        this.dependency = dependency;
        this.intervalMillis = intervalMillis;
        this.settings = settings;
    }
}
