package unnamed;

/** Stand-in for the dependency a model is built from. */
public class AppDependency {
}
