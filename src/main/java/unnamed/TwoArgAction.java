/*
 * Callback taking two values and returning nothing.
 */
package unnamed;

public interface TwoArgAction<T, U> {
    void accept(T item1, U item2);
}
