package unnamed;

/** Stand-in for the Play services API client type that an API request is bound to. */
public interface ApiClient {
}
