/*
 * Holds one SharedValue, created when this class is initialized and shared by every reader.
 */
package unnamed;

public final class SharedInstanceHolder {
  public static final SharedValue instance = new SharedValue();
}
