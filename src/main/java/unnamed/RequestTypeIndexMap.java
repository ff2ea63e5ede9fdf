/*
 * Separate table mapping each ProtoMessageBase.Operation ordinal to a fixed number from 1 to 7.
 * Ordinals that are not listed map to 0.
 */
package unnamed;

public final class RequestTypeIndexMap {
    public static final int ordinalMap[];
    static {
        // Sized by the operation count so every ordinal is in range. For example, if
        // GET_DEFAULT_INSTANCE has ordinal 3, ordinalMap[3] becomes 4.
        ordinalMap = new int[ProtoMessageBase.Operation.all().length];
        // Each write has its own try, so a constant missing at run time throws NoSuchFieldError
        // only for that entry and leaves its slot 0.
        try {
            ordinalMap[ProtoMessageBase.Operation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[ProtoMessageBase.Operation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[ProtoMessageBase.Operation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[ProtoMessageBase.Operation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[ProtoMessageBase.Operation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[ProtoMessageBase.Operation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinalMap[ProtoMessageBase.Operation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
