/*
 * Immutable holder for a type code, a required flag and two EntityAction values over EntityKey,
 * all set once in the constructor. No argument is checked, so either action may be null.
 */
package unnamed;

public final class ViewStateParams {

  public final int type;

  public final boolean isRequired;

  public final EntityAction<EntityKey> primaryAction;
  public final EntityAction<EntityKey> secondaryAction;

  public ViewStateParams(
      int type,
      boolean isRequired,
      EntityAction<EntityKey> primaryAction,
      EntityAction<EntityKey> secondaryAction) {
    this.type = type;
    this.isRequired = isRequired;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
  }
}
