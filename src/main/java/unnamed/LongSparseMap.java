/*
 * Map from long keys to values in two parallel arrays kept sorted by key, so lookups binary-search
 * the first size slots. Slots may hold the DELETED sentinel; the garbage flag makes size, valueAt,
 * toString and the insert paths compact first. put appends directly when the key exceeds the last
 * one, otherwise putOrReplace replaces, reuses a DELETED slot or shifts entries right; both grow
 * the arrays through ArrayHelpers.idealSize when full.
 */
package unnamed;

public class LongSparseMap<E> implements Cloneable {
    public static final Object DELETED = new Object();
    public long[] keys;
    public Object[] values;
    public int size;
    public boolean garbage = false;

    public LongSparseMap() {
        int initialCapacity = ArrayHelpers.idealSize(10);
        keys = new long[initialCapacity];
        values = new Object[initialCapacity];
    }

    /**
     * Moves live entries to the front in order and nulls each vacated value slot. Example: keys
     * 1,3,5 with values a,DELETED,c become keys 1,5 with values a,c and size 2.
     */
    public final void gc() {
        int n = size;
        int o = 0;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        garbage = false;
        size = o;
    }

    public int size() {
        if (garbage) {
            gc();
        }
        return size;
    }

    /**
     * The index counts live entries only, in key order, because compaction runs first.
     */
    public E valueAt(int index) {
        if (garbage) {
            gc();
        }
        return (E) values[index];
    }

    @Override
    @SuppressWarnings("unchecked")
    public LongSparseMap<E> clone() {
        LongSparseMap<E> clone = null;
        try {
            // Object.clone copies size and garbage; the arrays are copied afterwards so the two
            // maps do not share storage, though the stored values themselves are shared.
            clone = (LongSparseMap<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    public void clear() {
        int n = size;
        // Values are nulled so they can be collected; keys stay in place because size alone bounds
        // every search.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        size = 0;
        garbage = false;
    }

    public void put(long key, E value) {
        // Fast path for ascending inserts with no search. Example: keys 2,4 then put(7) stores 7
        // at index 2 and size becomes 3.
        if (size == 0 || key > keys[size - 1]) {
            if (garbage && size >= keys.length) {
                gc();
            }
            int pos = size;
            if (pos >= keys.length) {
                int n = ArrayHelpers.idealSize(pos + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }
            keys[pos] = key;
            values[pos] = value;
            size = pos + 1;
            return;
        }
        putOrReplace(key, value);
    }

    public void putOrReplace(long key, E value) {
        // A negative result is read as the complement of the insertion point. Example: keys 2,4
        // and key 3 give ~1, so i becomes 1 and 4 is shifted right, giving keys 2,3,4.
        int i = ArrayHelpers.binarySearch(keys, size, key);
        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;
            // A DELETED slot exactly at the insertion point takes the new key without shifting,
            // and order is still kept.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
            } else {
                if (garbage && size >= keys.length) {
                    gc();

                    // Search again because indices may have changed.
                    i = ~ArrayHelpers.binarySearch(keys, size, key);
                }
                if (size >= keys.length) {
                    int n = ArrayHelpers.idealSize(size + 1);
                    long[] nkeys = new long[n];
                    Object[] nvalues = new Object[n];
                    System.arraycopy(keys, 0, nkeys, 0, keys.length);
                    System.arraycopy(values, 0, nvalues, 0, values.length);
                    keys = nkeys;
                    values = nvalues;
                }
                if (size - i != 0) {
                    System.arraycopy(keys, i, keys, i + 1, size - i);
                    System.arraycopy(values, i, values, i + 1, size - i);
                }
                keys[i] = key;
                values[i] = value;
                size++;
            }
        }
    }

    public E getValue(long key) {
        return getOrDefault(key, null);
    }

    public E getOrDefault(long key, E valueIfKeyNotFound) {
        int i = ArrayHelpers.binarySearch(keys, size, key);
        // A DELETED slot still holds its key, so the search can find it and it must be reported as
        // absent.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            if (garbage) {
                this.gc();
            }
            buffer.append(keys[i]);
            buffer.append('=');
            Object value = valueAt(i);
            // A map stored inside itself prints as a placeholder instead of recursing without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
