package unnamed;

/** Stand-in for the subscriber type an l02 service's subscriber provider gives. */
public class bk1 {
}
