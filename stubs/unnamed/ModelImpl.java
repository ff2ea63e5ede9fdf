package unnamed;

/** Stand-in for the model ModelFactory builds: the dependency it is built from. */
public class ModelImpl {
    public final AppDependency dependency;

    public ModelImpl(AppDependency dependency) {
        this.dependency = dependency;
    }
}
