package unnamed;

/** Stand-in for the result constructors a session is given. */
public class ResultFactory {
}
