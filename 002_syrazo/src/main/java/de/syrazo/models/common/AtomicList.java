package de.syrazo.models.common;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

/**
 * An atomic list.
 * <p>
 * <b>NOTE:</b> This interface does not assume anything about laziness or sharing of the returned iterators. Thus, every
 * implementation can decide for itself if mutating the iterator has an effect on the list or not.
 *
 * @param <E> the type of the contained elements.
 */
public interface AtomicList<E> extends List<E> {

    /**
     * Add a new element to this list, if and only if no existing element in this list matches the filtering Predicate.
     * <p>
     * Implementations need to make sure that checking the filtering Predicate and adding the element happen as one
     * atomic operation.
     *
     * @param filter  the Predicate to use for filtering.
     * @param element the element to add.
     * @return {@code true} if the element was added to this list, {@code false} otherwise.
     */
    boolean addIfAbsent(@Nonnull final Predicate<? super E> filter, @Nonnull final E element);

    /**
     * Add a new element to this list, if and only if no existing element in this list matches the filtering Predicate.
     * <p>
     * Implementations need to make sure that checking the filtering Predicate, obtaining the element from the Supplier
     * and adding it happen as one atomic operation. The Supplier is only invoked if no matching element exists.
     *
     * @param filter          the Predicate to use for filtering.
     * @param elementProvider the Supplier for the element to add, if no such element currently exist in the list.
     * @return {@code true} if the element was added to this list, {@code false} otherwise.
     */
    boolean addIfAbsent(@Nonnull final Predicate<? super E> filter, @Nonnull final Supplier<E> elementProvider);

    /**
     * Compute (obtain) a new element if it is absent, i.e. if and only if no existing element in this list matches the
     * filtering Predicate.
     * <p>
     * <b>NOTE:</b> If an element is absent in this list, the obtained element is added as well. Checking the filtering
     * Predicate, obtaining the element and adding it (to this list) happen as one atomic operation.
     *
     * @param filter          the Predicate to use for filtering.
     * @param elementProvider the Supplier for the element to add, if no such element currently exist in the list.
     * @return the existing matching element or the newly added one.
     */
    @Nonnull
    E computeIfAbsent(@Nonnull final Predicate<? super E> filter, @Nonnull final Supplier<E> elementProvider);

    /**
     * A convenience method for finding the first element matching the filtering Predicate.
     * <p>
     * <b>NOTE:</b> This can be a quite expensive operation for large lists.
     *
     * @param filter the Predicate to use for filtering.
     * @return the first matching element or {@link Optional#empty()}.
     */
    @Nonnull
    Optional<E> findFirst(@Nonnull final Predicate<? super E> filter);
}
