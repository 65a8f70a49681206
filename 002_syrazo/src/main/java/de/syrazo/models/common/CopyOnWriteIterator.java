package de.syrazo.models.common;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * A {@link ListIterator} derivation specialized to work on the handed list, using copy-on-write behavior. In other
 * words, iteration runs over a snapshot of the underlying list, which is only refreshed by changes made through this
 * iterator.
 *
 * @param <E> the type of the contained elements.
 */
@NotThreadSafe
class CopyOnWriteIterator<E> implements ListIterator<E> {

    /*
     * The underlying list to manipulate via this iterator. All changes the underlying list receives via this iterator
     * are instantly reflected in the list itself.
     */
    @Nonnull
    private final List<E> list;

    /*
     * The copy-on-write data of the underlying list.
     */
    @Nonnull
    private E[] data;

    /*
     * The current index (i.e. the index of the next element) we are iterating over.
     */
    private int currentIndex = 0;

    /*
     * The index of the element last returned by next() or previous(), or -1 if there is none.
     */
    private int lastIndex = -1;

    CopyOnWriteIterator(@Nonnull final List<E> iteratedList) {
        this(iteratedList, 0);
    }

    CopyOnWriteIterator(@Nonnull final List<E> iteratedList,
                        final int startIndex) {
        this.list = Objects.requireNonNull(iteratedList, "'iteratedList' must not be null");
        // A negative start index is clamped to 0; an index beyond the size is clamped by
        // copyListData.
        this.currentIndex = Math.max(0, startIndex);
        copyListData();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void add(@SuppressWarnings("NullableProblems") final E e) {
        // Inserts at the cursor, so the next next() returns the element after the inserted one, as
        // ListIterator requires.
        this.list.add(this.currentIndex < 1 ? 0 : this.currentIndex, e);
        this.currentIndex++;
        copyListData();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean hasNext() {
        return this.currentIndex < this.data.length;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean hasPrevious() {
        return this.currentIndex > 0;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads the snapshot, so changes made to the list by others are not seen until this
        // iterator modifies it.
        this.lastIndex = this.currentIndex;
        return this.data[this.currentIndex++];
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final int nextIndex() {
        return this.currentIndex;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Pre-decrement: the cursor moves back first, then the element before the old position is
        // returned.
        this.lastIndex = --this.currentIndex;
        return this.data[this.currentIndex];
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final int previousIndex() {
        return this.currentIndex - 1;
    }

    /*
     * {@inheritDoc}
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    @Override
    public final void remove() {
        // Removes by index: the element last returned by next() or previous() goes.
        this.list.remove(this.lastIndex);
        // the following element moved one position down
        if (this.lastIndex < this.currentIndex) {
            this.currentIndex--;
        }
        this.lastIndex = -1;
        copyListData();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void set(@SuppressWarnings("NullableProblems") final E e) {
        Objects.requireNonNull(e, "'e' must not be null");
        // Replaces the element last returned by next() or previous().
        this.list.set(this.lastIndex, e);
        copyListData();
    }

    /*
     * {@inheritDoc}
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public final String toString() {
        return String.format("%s[list='%s',currentIndex='%d']",
                             getClass().getSimpleName(),
                             this.list,
                             this.currentIndex);
    }

    /*
     * Obtains a fresh copy of the underlying list data.
     */
    @SuppressWarnings("unchecked")
    private void copyListData() {
        // Re-reads the whole list after every change; each modification costs a full copy.
        this.data = (E[]) this.list.toArray();
        if (this.data.length == 0) {
            this.currentIndex = 0;
        } else {
            // Keeps the cursor inside the new snapshot, e.g. cursor 5 over 3 elements becomes 3,
            // so hasNext() is false.
            this.currentIndex = Math.min(this.currentIndex, this.data.length);
        }
    }
}
