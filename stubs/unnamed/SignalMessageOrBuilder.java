package unnamed;

/** Stand-in for the read interface a SignalMessage and its builder share. */
public interface SignalMessageOrBuilder {
}
