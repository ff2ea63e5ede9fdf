package unnamed;

public final class CompactTypeIndexMap {
    public static final int ordinalMap[];

    static {
        ordinalMap = new int[CompactMessageBase.Operation.all().length];
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError e1) {
        }
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError e1) {
        }
    }
}
