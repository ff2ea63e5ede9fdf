package unnamed;

/** Stand-in for the cache an l02 service is built from. */
public class mq0 {
}
