package unnamed;

/**
 * Maps the ordinals of the result status codes to switch case indices.
 */
public final class EnumOrdinalMap {
  /**
   * One slot per status code ordinal, and unassigned slots stay 0. For example, INVALID_ARGUMENT
   * maps to case 1 and OK to case 6.
   */
  public static final int[] ordinalMap = new int[ResultStatus.codes.values().length];

  static {
    try {
      ordinalMap[ResultStatus.codes.INVALID_ARGUMENT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[ResultStatus.codes.DEADLINE_EXCEEDED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[ResultStatus.codes.UNKNOWN.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[ResultStatus.codes.NOT_FOUND.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[ResultStatus.codes.ALREADY_EXISTS.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[ResultStatus.codes.OK.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }

    try {
      ordinalMap[ResultStatus.codes.CANCELLED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
      // Do Nothing
    }
  }
}
