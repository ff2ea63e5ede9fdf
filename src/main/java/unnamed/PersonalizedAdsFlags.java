/*
 * Answers two ads-policy questions from measurement flags registered once, in a static block,
 * under a single namespace; both flags default to true.
 */
package unnamed;

public final class PersonalizedAdsFlags implements AdsPolicy {
    public static final FlagValue<Boolean> signalsCollectionEnabled;
    public static final FlagValue<Boolean> translationEnabled;
    static {
        // Both flags are created against this one registry, so they resolve from the same
        // namespace.
        FlagRegistry registry = new FlagRegistry(FlagNamespace.of("com.google.android.gms.measurement"));
        signalsCollectionEnabled = FlagValue.create(registry, "measurement.personalized_ads_signals_collection_enabled", true);
        translationEnabled = FlagValue.create(registry, "measurement.personalized_ads_property_translation_enabled", true);
    }

    @Override // unnamed.AdsPolicy
    public final boolean isSignalsCollectionEnabled() {
        // Reads the flag's current value on every call rather than caching it here.
        return signalsCollectionEnabled.get().booleanValue();
    }

    @Override // unnamed.AdsPolicy
    public final boolean isTranslationEnabled() {
        return translationEnabled.get().booleanValue();
    }
}
