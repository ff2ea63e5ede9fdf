package unnamed;

/** Stand-in for the session an AdService is built from. */
public class AdSession {
}
