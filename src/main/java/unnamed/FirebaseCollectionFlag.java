package unnamed;

/**
 * Class that implements {@link CollectionFlag}, used to get the status of a flag related to the
 * data collection.
 */
public final class FirebaseCollectionFlag implements CollectionFlag {

  /**
   * Flag for the global Firebase collection, enabled by default.
   */
  public static final FlagValue<Boolean> collectionFlag =
      FlagValue.create(
          new FlagRegistry(FlagNamespace.of("com.google.android.gms.measurement")),
          "measurement.collection.firebase_global_collection_flag_enabled",
          true);

  public FirebaseCollectionFlag() {}

  @Override
  public boolean isEnabled() {
    // Reads the flag on every call, so this class never holds a stale copy.
    return collectionFlag.get();
  }
}
