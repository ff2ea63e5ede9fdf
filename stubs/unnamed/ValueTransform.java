package unnamed;

/** Stand-in for a function from one value to another. */
public interface ValueTransform<I, O> {
    O apply(I input);
}
