package unnamed;

/** Stand-in for the key manager a key factory belongs to. */
public class KeyManagerBase {
}
