/*
 * Gives the read-only result lists of this package a common base. Subclasses implement the reading
 * List methods over their own entry arrays and can delegate toArray(T[]) and containsAll to the
 * two static helpers here. Every mutating method declared below is final and throws
 * UnsupportedOperationException.
 */
package de.syrazo.utilities.time.series;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * Abstract implementation of {@link java.util.List} that does not support any
 * kind of modification methods.
 * All those methods will simply throw {@link UnsupportedOperationException}s.
 *
 * @param <T> The type of elements in the result list.
 */
abstract class AbstractResultList<T> implements List<T> {

    /**
     * Follows the List.toArray(T[]) contract for a subclass's entry array. If a is too short,
     * Arrays.copyOf returns a new array of a's runtime type; otherwise the entries are copied into
     * a itself. A null argument makes Validate throw NullPointerException.
     */
    protected static <T> T[] toArray(final T[] a, final Object[] entries) {
        Validate.notNull(a, "a must not be null");
        Validate.notNull(entries, "entries must not be null");

        if (a.length < entries.length) {
            // Copy without need for extra checks.
            return (T[]) Arrays.copyOf(entries, entries.length, a.getClass());
        }

        System.arraycopy(entries, 0, a, 0, entries.length);
        // When a has spare room, the slot right after the last entry is set to null. For example,
        // with a of length 5 and 3 entries, a[0..2] are filled, a[3] is null and a[4] is left
        // untouched.
        if (a.length > entries.length) {
            a[entries.length] = null;
        }

        return a;
    }

    /**
     * Copies the collection into a HashSet and removes each entry; anything left over is not among
     * the entries. Matching uses equals and hashCode, duplicates in the collection count once, and
     * an empty collection yields true.
     */
    protected static boolean containsAllEntries(final Collection<?> collection,
                                                final Object[] entries) {
        Validate.notNull(collection, "collection must not be null");
        Validate.notNull(entries, "entries must not be null");

        final Collection<?> remainingEntries = new HashSet<>(collection);

        for (final Object entry: entries) {
            remainingEntries.remove(entry);
        }

        return remainingEntries.isEmpty();
    }

// Methods that don't support modification of data:
    @Override
    public final boolean add(final T entry) {
        // Final and throwing, so no subclass can make this list modifiable through these methods.
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    @Override
    public final boolean remove(final Object o) {
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    @Override
    public final boolean addAll(final Collection<? extends T> c) {
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    @Override
    public final boolean addAll(final int index, final Collection<? extends T> c) {
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    @Override
    public final boolean removeAll(final Collection<?> c) {
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    @Override
    public final boolean retainAll(final Collection<?> c) {
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    @Override
    public final T set(final int index, final T entry) {
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    @Override
    public final void add(final int index, final T element) {
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    @Override
    public final T remove(final int index) {
        throw new UnsupportedOperationException("Operation not supported by a result list.");
    }

    // End of unsupported modifying methods.


}
