package unnamed;

/** Stand-in for the app configuration an l02 service is built from. */
public class jx0 {
}
