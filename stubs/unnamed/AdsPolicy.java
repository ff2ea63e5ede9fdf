package unnamed;

/** Stand-in for the measurement personalized-ads flags interface. */
public interface AdsPolicy {
    boolean isSignalsCollectionEnabled();

    boolean isTranslationEnabled();
}
