/*
 * Abstract holder exposing four sources, each through its own accessor and type.
 */
package unnamed;

public abstract class SourceHolder {

    public abstract PrimarySource getFirstSource();

    public abstract SecondarySource getSecondSource();

    public abstract TertiarySource getThirdSource();

    public abstract QuaternarySource getFourthSource();
}
