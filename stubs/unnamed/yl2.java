package unnamed;

/** Stand-in for the clock an l02 service is built from. */
public class yl2 {
}
