package de.syrazo.utilities.time.series;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;

/**
 * Implementation of a result list that uses lazy initialization for
 * {@link de.syrazo.utilities.time.series.DataEntries.BooleanEntry}.
 *
 */
class BooleanResultList extends AbstractResultList<DataEntries.BooleanEntry> {

    /**
     * Held by reference, so later writes to the caller's arrays show up only in entries not yet
     * created.
     */
    private final long[] timestamps;
    private final boolean[] values;
    /**
     * Cache filled lazily; a slot stays null until that index is read or all entries are created.
     */
    private final DataEntries.BooleanEntry[] entries;

    /**
     * Creates a new list from the provided data.
     *
     * <p>
     * This class will hold direct references to the arrays underlying this list
     * so that changes in those arrays will affect this list.
     * That way we can safe copy operations.
     *
     * @param timestampArray Array of timestamps.
     * @param valueArray Array of raw values corresponding to the timestamps in
     *                   {@param timestampArray}.
     */
    public BooleanResultList(final long[] timestampArray,
                             final boolean[] valueArray) {
        this.timestamps = Validate.notNull(timestampArray, "timestampArray must not be null");
        this.values = Validate.notNull(valueArray, "valueArray must not be null");
        Validate.isTrue(timestampArray.length == valueArray.length,
                        "timestampArray and valueArray must have the same length");

        this.entries = new DataEntries.BooleanEntry[this.timestamps.length];
    }

    @Override
    public final int size() {
        return this.timestamps.length;
    }

    @Override
    public final boolean isEmpty() {
        return this.timestamps.length == 0;
    }

    @Override
    public final boolean contains(final Object o) {
        // All entries are created first, so every index is searched.
        initAllEntries();
        return (o instanceof DataEntries.BooleanEntry)
               && ArrayUtils.contains(this.entries, o);
    }

    @Override
    public final Iterator<DataEntries.BooleanEntry> iterator() {
        initAllEntries();
        // Arrays.asList is backed by the cache array, so the iterator sees the cached entries
        // directly.
        return Arrays.asList(this.entries).iterator();
    }

    private void initAllEntries() {
        for (int i = 0; i < this.timestamps.length; ++i) {
            initEntry(i);
        }
    }

    private void initEntry(final int index) {
         if (this.entries[index] == null) {
            this.entries[index] = DataEntries.create(this.timestamps[index], this.values[index]);
        }
    }

    @Override
    public final Object[] toArray() {
        initAllEntries();
        // Returns a copy, so changes to the returned array do not touch the cache.
        return Arrays.copyOf(this.entries, this.entries.length);
    }

    @Override
    public final <T> T[] toArray(final T[] a) {
        initAllEntries();
        return toArray(a, this.entries);
    }

    @Override
    public final boolean containsAll(final Collection<?> c) {
        // All entries are created first, so every index can be matched.
        initAllEntries();
        return containsAllEntries(c, this.entries);
    }

    @Override
    public final DataEntries.BooleanEntry get(final int index) {
        // An index outside 0..size-1 throws ArrayIndexOutOfBoundsException.
        if (this.entries[index] != null) {
            return this.entries[index];
        }

        initEntry(index);
        return this.entries[index];
    }

    @Override
    public final int indexOf(final Object o) {
        initAllEntries();
        return ArrayUtils.indexOf(this.entries,  o);
    }

    @Override
    public final int lastIndexOf(final Object o) {
        // Searches from the back, so it returns the last occurrence.
        initAllEntries();
        return ArrayUtils.lastIndexOf(this.entries, o);
    }

    @Override
    public final ListIterator<DataEntries.BooleanEntry> listIterator() {
        initAllEntries();
        return Arrays.asList(this.entries).listIterator();
    }

    @Override
    public final ListIterator<DataEntries.BooleanEntry> listIterator(final int index) {
        initAllEntries();
        return Arrays.asList(this.entries).listIterator(index);
    }

    @Override
    public final List<DataEntries.BooleanEntry> subList(final int fromIndex,
                                                        final int toIndex) {
        // Creates only the requested range; fromIndex > toIndex makes the array size negative and
        // throws.
        for (int i = fromIndex; i < toIndex; ++i) {
            initEntry(i);
        }

        final DataEntries.BooleanEntry[] subArray = new DataEntries.BooleanEntry[toIndex - fromIndex];
        System.arraycopy(this.entries, fromIndex, subArray, 0, toIndex - fromIndex);

        // The sub-list is built from a new array, so it does not reflect later changes to this
        // list.
        return Arrays.asList(subArray);
    }

}
