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
 * {@link de.syrazo.utilities.time.series.DataEntries.DoubleEntry}.
 *
 */
class DoubleResultList extends AbstractResultList<DataEntries.DoubleEntry> {

    /**
     * Kept by reference; later changes in the caller's arrays affect only entries not yet cached.
     */
    private final long[] timestamps;
    private final double[] values;
    /**
     * Lazily filled cache; a slot is null until that index is read or all entries are created.
     */
    private final DataEntries.DoubleEntry[] entries;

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
    public DoubleResultList(final long[] timestampArray, final double[] valueArray) {
        this.timestamps = Validate.notNull(timestampArray, "timestampArray must not be null");
        this.values = Validate.notNull(valueArray, "valueArray must not be null");
        Validate.isTrue(timestampArray.length == valueArray.length,
                        "timestampArray and valueArray must have the same length");

        this.entries = new DataEntries.DoubleEntry[this.timestamps.length];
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
        return (o instanceof DataEntries.DoubleEntry)
               && ArrayUtils.contains(this.entries, o);
    }

    @Override
    public final Iterator<DataEntries.DoubleEntry> iterator() {
        initAllEntries();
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
        return Arrays.copyOf(this.entries, this.entries.length);
    }

    @Override
    public final <T> T[] toArray(final T[] a) {
        initAllEntries();
        return toArray(a, this.entries);
    }

    @Override
    public final boolean containsAll(final Collection<?> c) {
        // Runs on the cache after creating all entries, so every index can be
        // matched.
        initAllEntries();
        return containsAllEntries(c, this.entries);
    }

    @Override
    public final DataEntries.DoubleEntry get(final int index) {
        // Indices out of range throw ArrayIndexOutOfBoundsException from the array access.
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
    public final ListIterator<DataEntries.DoubleEntry> listIterator() {
        initAllEntries();
        return Arrays.asList(this.entries).listIterator();
    }

    @Override
    public final ListIterator<DataEntries.DoubleEntry> listIterator(final int index) {
        initAllEntries();
        return Arrays.asList(this.entries).listIterator(index);
    }

    @Override
    public final List<DataEntries.DoubleEntry> subList(final int fromIndex,
                                                       final int toIndex) {
        // Creates entries only for the requested range; fromIndex > toIndex throws when the array
        // is sized.
        for (int i = fromIndex; i < toIndex; ++i) {
            initEntry(i);
        }

        final DataEntries.DoubleEntry[] subArray = new DataEntries.DoubleEntry[toIndex - fromIndex];
        System.arraycopy(this.entries, fromIndex, subArray, 0, toIndex - fromIndex);

        // Backed by a new array, so this sub-list does not follow later changes to this list.
        return Arrays.asList(subArray);
    }

}
