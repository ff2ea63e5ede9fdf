package unnamed;

/** Stand-in for the key of a DataStore query. */
public class RequestKey {
}
