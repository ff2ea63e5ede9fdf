package unnamed;

/** Stand-in for the source JsonRequestBuilder is generated for. */
public class JsonRequestSource {
}
