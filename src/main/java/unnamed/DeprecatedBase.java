/*
 * Empty abstract base marked deprecated, with no members of its own.
 */
package unnamed;

@Deprecated
public abstract class DeprecatedBase {
}
