package unnamed;

/** Stand-in for the options of a Play services API request. */
public class RequestOptions {
}
