package unnamed;

/** Stand-in for the read interface a Payload and its builder share. */
public interface PayloadOrBuilder {
}
