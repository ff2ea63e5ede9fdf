package unnamed;

/** Stand-in for the subscriber type an AdService's subscriber provider gives. */
public class AdSubscriber {
}
