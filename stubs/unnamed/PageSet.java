package unnamed;

/** Stand-in for the set of pages a session is created over. */
public class PageSet {
}
