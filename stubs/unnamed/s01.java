package unnamed;

/** Stand-in for the repository an ec1 signal source is built with. */
public class s01 {
}
