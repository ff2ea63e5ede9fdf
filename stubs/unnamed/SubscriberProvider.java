package unnamed;

/** Stand-in for the ads SDK provider of a subscriber of type T that an AdService is built with. */
public interface SubscriberProvider<T> {
}
