package unnamed;

/** Stand-in for a protobuf enum: each value has its wire number. */
public interface NumberedEnum {
    int getNumber();
}
