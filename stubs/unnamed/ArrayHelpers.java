package unnamed;

/** Stand-in for the sparse-array helpers: array sizing and binary search over the used part of a key array. */
public final class ArrayHelpers {
    /** A long array length at least need, sized to fill a power-of-two allocation. */
    public static int idealSize(int need) {
        int bytes = need * 8;
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                return ((1 << i) - 12) / 8;
            }
        }
        return need;
    }

    /** The index of value in array[0..size), or the complement of where it would go. */
    public static int binarySearch(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }
}
