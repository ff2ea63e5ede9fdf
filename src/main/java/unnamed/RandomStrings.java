package unnamed;

import java.util.Random;

public class RandomStrings {
    public static final Random RANDOM = new Random();

    /**
     * A null chars draws from all char values with no letter or digit filter. Otherwise each char
     * is picked uniformly from the whole array, which must not be empty.
     */
    public static String randomStringFrom(int length, String chars) {
        if (chars == null) {
            return randomString(length, 0, 0, false, false, null, RANDOM);
        } else {
            char[] charsArray = chars.toCharArray();
            return charsArray == null ? randomString(length, 0, 0, false, false, null, RANDOM) :
                    randomString(length, 0, charsArray.length, false, false, charsArray, RANDOM);
        }

    }

    /**
     * <p>Creates a random string based on a variety of options, using
     * supplied source of randomness.</p>
     * <p>
     * <p>If start and end are both {@code 0}, start and end are set
     * to '{@code  }' and '{@code z}', the ASCII printable
     * characters, will be used, unless letters and numbers are both
     * {@code false}, in which case, start and end are set to
     * {@code 0} and {@code Integer.MAX_VALUE}.
     * <p>
     * <p>If set is not {@code null}, characters between start and
     * end are chosen.</p>
     * <p>
     * <p>This method accepts a user-supplied {@link Random}
     * instance to use as a source of randomness. By seeding a single
     * {@link Random} instance with a fixed seed and using it for each call,
     * the same random sequence of strings can be generated repeatedly
     * and predictably.</p>
     *
     * @param length  the length of random string to create
     * @param start   the position in set of chars to start at
     * @param end     the position in set of chars to end before
     * @param letters only allow letters?
     * @param numbers only allow numbers?
     * @param chars   the set of chars to choose randoms from, must not be empty.
     *                If {@code null}, then it will use the set of all chars.
     * @param random  a source of randomness.
     * @return the random string
     * @throws ArrayIndexOutOfBoundsException if there are not
     *                                        {@code (end - start) + 1} characters in the set array.
     * @throws IllegalArgumentException       if {@code length} &lt; 0.
     */
    public static String randomString(int length, int start, int end, boolean letters, boolean numbers, char[] chars, Random random) {
        if (length == 0) {
            return "";
        }
        if (length < 0) {
            throw new IllegalArgumentException("Requested random string length " + length + " is less than 0.");
        }
        // Example: with letters set, start is ' ' (32) and end is 'z' + 1 (123), so gap is 91.
        // With no filters, the full int range is drawn and cast to char.
        if ((start == 0) && (end == 0)) {
            end = 'z' + 1;
            start = ' ';
            if (!letters && !numbers) {
                start = 0;
                end = Integer.MAX_VALUE;
            }
        }

        char[] buffer = new char[length];
        int gap = end - start;

        // The buffer fills from the end backwards. Each length++ undoes the loop's decrement, so a
        // rejected char retries the same slot.
        while (length-- != 0) {
            char ch;
            if (chars == null) {
                ch = (char) (random.nextInt(gap) + start);
            } else {
                ch = chars[random.nextInt(gap) + start];
            }
            if ((letters && Character.isLetter(ch))
                    || (numbers && Character.isDigit(ch))
                    || (!letters && !numbers)) {
                // 56320 to 57343 are low surrogates. Each one is preceded by a random high
                // surrogate so the pair stays valid, which needs two free slots; with one slot
                // left the char is retried.
                if (ch >= 56320 && ch <= 57343) {
                    if (length != 0) {
                        buffer[length--] = ch;
                        buffer[length] = (char) (55296 + random.nextInt(128));
                    } else {
                        length++;
                    }
                } else if (ch >= 55296 && ch <= 56191) {
                    if (length != 0) {
                        buffer[length--] = (char) (56320 + random.nextInt(128));
                        buffer[length] = ch;
                    } else {
                        length++;
                    }
                } else if (ch >= 56192 && ch <= 56319) {
                    length++;
                } else {
                    buffer[length] = ch;
                }
            } else {
                length++;
            }
        }
        return new String(buffer);
    }

}
