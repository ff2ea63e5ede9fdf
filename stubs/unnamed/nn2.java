package unnamed;

/** Stand-in for the session an l02 service is built from. */
public class nn2 {
}
