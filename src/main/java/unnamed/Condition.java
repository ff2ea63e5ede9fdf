/*
 * Single no-argument check that answers true or false when called.
 */
package unnamed;

public interface Condition {
  boolean check();
}
