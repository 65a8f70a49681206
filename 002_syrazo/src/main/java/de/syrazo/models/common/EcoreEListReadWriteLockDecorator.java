/*
 * Wraps an EcoreEList so that several threads can use it through one ReentrantReadWriteLock.
 * Queries take the read lock and can run together; changes take the write lock and exclude
 * everything else. Iterators are CopyOnWriteIterator snapshots over this decorator itself, so
 * iterating holds no lock between calls, and edits made through an iterator come back through the
 * locked methods. The add-if-absent and compute-if-absent operations keep the write lock across
 * both the search and the insertion. Owner and feature lookups go straight to the delegate.
 */
package de.syrazo.models.common;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.NotifyingList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A decorator class protecting every public access of the {@link EcoreEList} handed at construction time with a
 * read-write lock.
 * <p>
 * <b>NOTE:</b> Every read operation only acquires the read lock, thus allowing for concurrent reads.
 *
 * @param <E> the type of the elements contained in the underlying {@link EcoreEList}.
 */
public class EcoreEListReadWriteLockDecorator<E> implements NotifyingList<E>, InternalEList.Unsettable<E>,
                                                            EStructuralFeature.Setting,
                                                            AtomicList<E> {

    /*
     * The guarded delegate list.
     */
    @Nonnull
    private final EcoreEList<E> delegate;

    /*
     * The only read lock of this decorator, used for every read operation, i.e. wrapped delegate operation.
     */
    @Nonnull
    private final Lock read;

    /*
     * The only write lock of this decorator, used for every write operation, i.e. wrapped delegate operation.
     */
    @Nonnull
    private final Lock write;

    /**
     * Creates a new decorator instance for the handed underlying ecore-list.
     *
     * @param listDelegate the delegate list this instance shall guard.
     */
    public EcoreEListReadWriteLockDecorator(@Nonnull final EcoreEList<E> listDelegate) {
        // A null delegate fails here, at construction, rather than on the first list call.
        Objects.requireNonNull(listDelegate, "'listDelegate' must not be null");
        this.delegate = listDelegate;
        // Both locks come from one ReentrantReadWriteLock. A held write lock excludes all readers
        // and other writers, while any number of threads may hold the read lock together. A thread
        // holding the write lock may also take the read lock, which the streaming searches inside
        // addIfAbsent and computeIfAbsent need.
        final ReadWriteLock lock = new ReentrantReadWriteLock();
        this.read = lock.readLock();
        this.write = lock.writeLock();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean add(final E e) {
        // The writing methods share this shape: take the write lock, call the delegate, and
        // release in finally. An exception from the delegate, such as an index out of range,
        // therefore never leaves the lock held.
        this.write.lock();
        try {
            return this.delegate.add(e);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void add(final int index,
                          @SuppressWarnings("NullableProblems") final E element) {
        // Unlike add(E), this overload refuses null before locking and throws NullPointerException
        // naming the parameter.
        Objects.requireNonNull(element, "'element' must not be null");
        this.write.lock();
        try {
            this.delegate.add(index, element);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean addAll(final Collection<? extends E> c) {
        Objects.requireNonNull(c, "'c' must not be null");
        // An empty collection changes nothing, so false is returned without taking the write lock.
        // The other addAll and addAllUnique overloads and removeAll use the same shortcut.
        if (c.isEmpty()) {
            return false;
        }
        this.write.lock();
        try {
            return this.delegate.addAll(c);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean addAll(final int index,
                                final Collection<? extends E> c) {
        Objects.requireNonNull(c, "'c' must not be null");
        if (c.isEmpty()) {
            return false;
        }
        this.write.lock();
        try {
            return this.delegate.addAll(index, c);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean addAllUnique(final Collection<? extends E> collection) {
        Objects.requireNonNull(collection, "'collection' must not be null");
        if (collection.isEmpty()) {
            return false;
        }
        this.write.lock();
        try {
            return this.delegate.addAllUnique(collection);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean addAllUnique(final int index,
                                      final Collection<? extends E> collection) {
        Objects.requireNonNull(collection, "'collection' must not be null");
        if (collection.isEmpty()) {
            return false;
        }
        this.write.lock();
        try {
            return this.delegate.addAllUnique(index, collection);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean addIfAbsent(@Nonnull final Predicate<? super E> filter,
                                     @Nonnull final E element) {
        Objects.requireNonNull(filter, "'filter' must not be null");
        Objects.requireNonNull(element, "'element' must not be null");
        // Holding the write lock across the check and the add means no other thread can insert a
        // matching element between the anyMatch test and the insertion.
        this.write.lock();
        try {
            // stream() reads through this decorator's own iterator, whose snapshot is taken under
            // the read lock; the current thread may take it while already holding the write lock.
            // Example: with elements [a, b] and a filter matching b, anyMatch is true and false is
            // returned without adding.
            if (stream().anyMatch(filter)) {
                return false;
            }
            // add(E) takes the write lock again. Because the lock is reentrant, this nests instead
            // of blocking, and each finally lowers the hold count by one.
            return add(element);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public boolean addIfAbsent(@Nonnull final Predicate<? super E> filter,
                               @Nonnull final Supplier<E> elementProvider) {
        Objects.requireNonNull(filter, "'filter' must not be null");
        Objects.requireNonNull(elementProvider, "'elementProvider' must not be null");
        this.write.lock();
        try {
            // The supplier runs only after the search found no match, so no element is created
            // when a matching one already exists.
            if (stream().anyMatch(filter)) {
                return false;
            }
            // A supplier returning null throws NullPointerException here. This is still inside the
            // try, so the write lock is released and nothing is added.
            final E newElement = Objects.requireNonNull(elementProvider.get(), "'elementProvider.get()' must not be null");
            return add(newElement);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void addUnique(final E object) {
        this.write.lock();
        try {
            this.delegate.addUnique(object);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void addUnique(final int index,
                                final E object) {
        this.write.lock();
        try {
            this.delegate.addUnique(index, object);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final NotificationChain basicAdd(final E object,
                                            final NotificationChain notifications) {
        // If the caller dispatches the returned notification chain, that happens after the write
        // lock has been released here.
        this.write.lock();
        try {
            return this.delegate.basicAdd(object, notifications);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean basicContains(final Object object) {
        this.read.lock();
        try {
            return this.delegate.basicContains(object);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean basicContainsAll(final Collection<?> collection) {
        // Every element of an empty collection is trivially contained, so true is returned without
        // locking; containsAll does the same.
        Objects.requireNonNull(collection, "'collection' must not be null");
        if (collection.isEmpty()) {
            return true;
        }
        this.read.lock();
        try {
            return this.delegate.basicContainsAll(collection);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final E basicGet(final int index) {
        this.read.lock();
        try {
            return this.delegate.basicGet(index);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final int basicIndexOf(final Object object) {
        this.read.lock();
        try {
            return this.delegate.basicIndexOf(object);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final Iterator<E> basicIterator() {
        // No lock is held for the iterator's lifetime. The iterator snapshots this decorator
        // through its read-locked toArray and sends add, remove and set back through the
        // decorator's write-locked methods. The basic iterators therefore walk the same kind of
        // snapshot as iterator().
        return new CopyOnWriteIterator<>(this);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final int basicLastIndexOf(final Object object) {
        this.read.lock();
        try {
            return this.delegate.basicLastIndexOf(object);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final List<E> basicList() {
        // The returned list is whatever the delegate supplies, not this decorator, so later calls
        // on it are not covered by these locks.
        this.read.lock();
        try {
            return this.delegate.basicList();
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final ListIterator<E> basicListIterator() {
        return new CopyOnWriteIterator<>(this);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final ListIterator<E> basicListIterator(final int index) {
        // The iterator constructor clamps the start index. A negative index starts at 0; for a
        // list of 3 elements, index 7 becomes 3, so hasNext is false right away.
        return new CopyOnWriteIterator<>(this, index);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final NotificationChain basicRemove(final Object object,
                                               final NotificationChain notifications) {
        this.write.lock();
        try {
            return this.delegate.basicRemove(object, notifications);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final Object[] basicToArray() {
        this.read.lock();
        try {
            return this.delegate.basicToArray();
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final <T> T[] basicToArray(final T[] array) {
        this.read.lock();
        try {
            return this.delegate.basicToArray(array);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void clear() {
        // isEmpty takes and drops the read lock on its own. When the list is already empty, clear
        // returns without ever taking the write lock.
        if (isEmpty()) {
            return;
        }
        this.write.lock();
        try {
            this.delegate.clear();
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final E computeIfAbsent(@Nonnull final Predicate<? super E> filter,
                                   @Nonnull final Supplier<E> elementProvider) {
        Objects.requireNonNull(filter, "'filter' must not be null");
        Objects.requireNonNull(elementProvider, "'elementProvider' must not be null");
        // The search and the insertion share one write-lock hold, so two threads asking for the
        // same missing element cannot both add one.
        this.write.lock();
        try {
            // The first match in list order wins. Example: with [a, b1, b2] and a filter matching
            // both b1 and b2, b1 is returned and the supplier is not called.
            final Optional<E> existing = stream().filter(filter).findFirst();
            if (existing.isPresent()) {
                return existing.get();
            }
            final E newElement = Objects.requireNonNull(elementProvider.get(), "'elementProvider.get()' must not be null");
            // The boolean result of add is ignored, and the newly created element is returned.
            add(newElement);
            return newElement;
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean contains(final Object o) {
        this.read.lock();
        try {
            return this.delegate.contains(o);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean containsAll(final Collection<?> c) {
        Objects.requireNonNull(c, "'c' must not be null");
        if (c.isEmpty()) {
            return true;
        }
        this.read.lock();
        try {
            return this.delegate.containsAll(c);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(final Object obj) {
        // Equality and hash are delegated under the read lock, so this decorator compares equal to its
        // delegate's contents.
        this.read.lock();
        try {
            return this.delegate.equals(obj);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final Optional<E> findFirst(@Nonnull final Predicate<? super E> filter) {
        Objects.requireNonNull(filter, "'filter' must not be null");
        // Holding the read lock keeps writers out for the whole search while other readers may
        // proceed; the stream's own snapshot read nests inside this hold.
        this.read.lock();
        try {
            return stream().filter(filter).findFirst();
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final Object get(final boolean resolve) {
        // Returns the decorator itself rather than the delegate, so code that reads this setting's
        // value keeps going through the locks. The resolve flag is ignored.
        return this;
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final E get(final int index) {
        this.read.lock();
        try {
            return this.delegate.get(index);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final EObject getEObject() {
        // Owner and feature lookups are forwarded to the delegate without taking any lock.
        return this.delegate.getEObject();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final EStructuralFeature getEStructuralFeature() {
        return this.delegate.getEStructuralFeature();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final Object getFeature() {
        return this.delegate.getFeature();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final int getFeatureID() {
        return this.delegate.getFeatureID();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final Object getNotifier() {
        return this.delegate.getNotifier();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        this.read.lock();
        try {
            return this.delegate.hashCode();
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final int indexOf(final Object o) {
        this.read.lock();
        try {
            return this.delegate.indexOf(o);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean isEmpty() {
        this.read.lock();
        try {
            return this.delegate.isEmpty();
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean isSet() {
        this.read.lock();
        try {
            return this.delegate.isSet();
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public final Iterator<E> iterator() {
        // The iterator walks the array copied when it was created. Example: iterating over [a, b,
        // c] while another thread removes b still yields a, b and c.
        return new CopyOnWriteIterator<>(this);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final int lastIndexOf(final Object o) {
        this.read.lock();
        try {
            return this.delegate.lastIndexOf(o);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final ListIterator<E> listIterator() {
        return new CopyOnWriteIterator<>(this);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final ListIterator<E> listIterator(final int index) {
        // Uses the same start-index clamping as basicListIterator(int).
        return new CopyOnWriteIterator<>(this, index);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void move(final int newPosition,
                           final E object) {
        this.write.lock();
        try {
            this.delegate.move(newPosition, object);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final E move(final int newPosition,
                        final int oldPosition) {
        this.write.lock();
        try {
            return this.delegate.move(newPosition, oldPosition);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final E remove(final int index) {
        this.write.lock();
        try {
            return this.delegate.remove(index);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean remove(final Object o) {
        this.write.lock();
        try {
            return this.delegate.remove(o);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean removeAll(final Collection<?> c) {
        Objects.requireNonNull(c, "'c' must not be null");
        if (c.isEmpty()) {
            return false;
        }
        this.write.lock();
        try {
            return this.delegate.removeAll(c);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean removeIf(final Predicate<? super E> filter) {
        Objects.requireNonNull(filter, "'filter' must not be null");
        // The predicate runs while the write lock is held, so it may read this list on the same
        // thread, but other threads wait until removeIf returns. replaceAll and sort behave the
        // same for their operator and comparator.
        this.write.lock();
        try {
            return this.delegate.removeIf(filter);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void replaceAll(final UnaryOperator<E> operator) {
        Objects.requireNonNull(operator, "'operator' must not be null");
        this.write.lock();
        try {
            this.delegate.replaceAll(operator);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final boolean retainAll(final Collection<?> c) {
        // There is no empty-collection shortcut here, because retaining nothing removes every
        // element; an empty collection must still reach the delegate.
        Objects.requireNonNull(c, "'c' must not be null");
        this.write.lock();
        try {
            return this.delegate.retainAll(c);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final E set(final int index,
                       @SuppressWarnings("NullableProblems") final E element) {
        // Like add(int, E), this overload refuses a null element before locking.
        Objects.requireNonNull(element, "'element' must not be null");
        this.write.lock();
        try {
            return this.delegate.set(index, element);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void set(final Object newValue) {
        // The whole-value replacement from the Setting interface goes to the delegate under the
        // write lock.
        this.write.lock();
        try {
            this.delegate.set(newValue);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final E setUnique(final int index,
                             final E object) {
        this.write.lock();
        try {
            return this.delegate.setUnique(index, object);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final int size() {
        this.read.lock();
        try {
            return this.delegate.size();
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void sort(final Comparator<? super E> c) {
        Objects.requireNonNull(c, "'c' must not be null");
        this.write.lock();
        try {
            this.delegate.sort(c);
        } finally {
            this.write.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final List<E> subList(final int fromIndex,
                                 final int toIndex) {
        this.read.lock();
        // The read lock is held only while the view is built. Later calls on the returned sub list
        // go through the anonymous list below, which calls this decorator's methods, so each call
        // takes the read or write lock on its own.
        try {
            // A view over this decorator, not over the delegate, so every access through it takes
            // the locks as well.
            final List<E> guarded = this;
            // AbstractList.subList checks the bounds against size() and builds an offset view.
            // Example: subList(1, 3) on [a, b, c, d] yields a view whose get(0) calls
            // guarded.get(1) and returns b.
            return new AbstractList<E>() {
                @Override
                public int size() {
                    return guarded.size();
                }

                @Override
                public E get(final int index) {
                    return guarded.get(index);
                }

                @Override
                public void add(final int index, final E element) {
                    guarded.add(index, element);
                }

                @Override
                public E set(final int index, final E element) {
                    return guarded.set(index, element);
                }

                @Override
                public E remove(final int index) {
                    return guarded.remove(index);
                }
            }.subList(fromIndex, toIndex);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final Object[] toArray() {
        this.read.lock();
        try {
            return this.delegate.toArray();
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final <T> T[] toArray(final T[] a) {
        this.read.lock();
        try {
            return this.delegate.toArray(a);
        } finally {
            this.read.unlock();
        }
    }

    /*
     * {@inheritDoc}
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public final String toString() {
        // The delegate is rendered without taking the read lock.
        return String.format("%s[delegate='%s']",
                             getClass().getSimpleName(),
                             this.delegate);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public final void unset() {
        // Unsetting changes the contents, so it is done under the write lock like the other
        // writers.
        this.write.lock();
        try {
            this.delegate.unset();
        } finally {
            this.write.unlock();
        }
    }
}
