package unnamed;

/** Stand-in for the ads SDK flag giving the refresh interval of timed dependencies, in milliseconds. */
public final class TimingFlags {
    public static final FeatureFlag<Long> interval = FeatureFlag.of("gads:timed_dependency:interval_ms", 60000L);
}
