package unnamed;

/** Stand-in for the ads SDK provider of a subscriber of type T that an l02 service is built with. */
public interface kd2<T> {
}
