/*
 * Interface of five boolean queries about a flag's state.
 */
package unnamed;

public interface FlagProvider {
    boolean isEnabled();

    boolean isAllowed();

    boolean isPresent();

    boolean isReady();

    boolean isActive();

}
