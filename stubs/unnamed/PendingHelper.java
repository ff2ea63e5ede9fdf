package unnamed;

/** Stand-in for a sign-in SDK helper that the login screen keeps a field of and calls nothing on. */
public class PendingHelper {
}
