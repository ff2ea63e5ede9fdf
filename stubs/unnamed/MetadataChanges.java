package unnamed;

/**
 * Stand-in for Cloud Firestore's MetadataChanges: whether metadata-only changes are reported.
 */
public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}
