package unnamed;

/**
 * Maps the ordinals of the result status codes to switch case indices.
 */
public final class EnumOrdinalMap {
  /**
   * One slot per status code ordinal, and unassigned slots stay 0. For example, ordinal 3 maps to
   * case 1 and ordinal 0 to case 6.
   */
  public static final int[] ordinalMap = new int[ResultStatus.codes.values().length];

  static {
    try {
      ordinalMap[3] = 1;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[4] = 2;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[2] = 3;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[5] = 4;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[6] = 5;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[0] = 6;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[1] = 7;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }
  }
}
