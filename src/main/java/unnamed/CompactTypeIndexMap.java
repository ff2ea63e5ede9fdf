/*
 * Maps each CompactMessageBase.Operation ordinal to a fixed number from 1 to 7 for use in switch
 * statements. Slots for any other ordinal stay 0.
 */
package unnamed;

public final class CompactTypeIndexMap {
    public static final int ordinalMap[];

    static {
        // Sized by the operation count so every constant's ordinal is in range. For example, if
        // GET_PARSER has ordinal 4, ordinalMap[4] becomes 5.
        ordinalMap = new int[CompactMessageBase.Operation.all().length];
        // Each write has its own try, so a constant missing at run time throws NoSuchFieldError
        // only for that entry and leaves its slot 0.
        try {
            ordinalMap[CompactMessageBase.Operation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[CompactMessageBase.Operation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[CompactMessageBase.Operation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[CompactMessageBase.Operation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[CompactMessageBase.Operation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[CompactMessageBase.Operation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[CompactMessageBase.Operation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e1) {
        }
    }
}
