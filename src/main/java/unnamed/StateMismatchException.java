/*
 * An IllegalStateException subtype whose constructor takes a State, an int action and a long
 * dateMs.
 */
package unnamed;

public final class StateMismatchException extends IllegalStateException {

    public StateMismatchException(final State currentState, final int action, final long dateMs)
    {
    }

}
