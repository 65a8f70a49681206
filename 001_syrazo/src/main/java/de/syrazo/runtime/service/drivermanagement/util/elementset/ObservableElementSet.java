package de.syrazo.runtime.service.drivermanagement.util.elementset;

import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Optional;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Defines a set of elements that allows other to observe additions to and removals from this set.
 *
 * @param <E> type of the elements to be stored in this set
 */
public interface ObservableElementSet<E> extends Disposeable {

    /**
     * Adds a new element to this set.
     *
     * @param element element to be added
     * @return <code>true</code> if the element is not already in this set
     */
    boolean add(@Nonnull E element);

    /**
     * Removes every element in this set from another observable element set when it is also removed from this set.
     *
     * @param other observable element set to change
     */
    @Nonnull Disposeable alsoRemoveFrom(@Nonnull ObservableElementSet<? super E> other);

    /**
     * Attach an observer to this set.
     *
     * @param observer observer to subscribe
     * @return true if this observer has been subscribed
     */
    boolean attach(@Nonnull ElementSetObserver<? super E> observer);

    /**
     * Attach an observer to this set and immediately adds every element in from this set to the observer
     * by calling <code>observer.onAdded()</code> in a synchronous manner.
     *
     * @param observer observer to attach
     * @return <code>true</code> if observer has been attached
     */
    boolean attachAndAddAll(@Nonnull ElementSetObserver<? super E> observer);

    /**
     * Copies the elements of this set for which the given condition is met into the given target set.
     * The returned disposable ends the conditional copy.
     *
     * @param when must be met for elements to be copied
     * @param conditionalCopyTarget observable element set to receive copies of elements meeting the condition
     * @return disposable to detach new elements from this set
     */
    @Nonnull Disposeable conditionalCopy(@Nonnull ElementConditionFactory<? super E> when, @Nonnull ObservableElementSet<E> conditionalCopyTarget);

    /**
     * Copies all elements matching or not matching the given condition to sets of their own.
     *
     * @param condition condition to split elements on
     * @param fulfilled observable element set to add elements of this observable that satisfy the given condition
     * @param notFulfilled observable element set to add those elements to that do not satisfy the given condition
     * @return disposable to free this operation from waiting for elements from this set
     */
    @Nonnull Disposeable conditionalCopy(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> fulfilled, @Nonnull ObservableElementSet<E> notFulfilled);

    /**
     * Moves all elements matching the given condition from this set into another.
     *
     * @param condition use to decide on moving an element
     * @param target new home for elements matching the given condition
     * @return disposable to detach this operation from this set
     */
    @Nonnull Disposeable conditionalMove(@Nonnull ElementConditionFactory<? super E> condition, @Nonnull ObservableElementSet<E> target);

    /**
     * Detach an observer from this set.
     *
     * @param observer observer to be removed
     * @return true, if the removal had an effect and removed the observer from this set, false if no such observer was found
     */
    boolean detach(@Nonnull ElementSetObserver<? super E> observer);

    /**
     * Looks up and returns the element with the given identifier, if any.
     *
     * @param identifier identification of the element to be found
     * @return optional containing the element, if an element with that identifier is present
     */
    @Nonnull Optional<E> getElement(@Nonnull String identifier);

    /**
     * @return all elements in this set
     */
    @Nonnull Set<E> getElements();

    /**
     * Returns the identifiers representing the elements currently in this set.
     *
     * @return a <strong>copy</strong> of the set of identifiers to work with
     */
    @Nonnull Set<String> getIdentifiers();

    /**
     * Removes a given element from this set.
     *
     * @param element element to be removed
     * @return <code>true</code> if an element has been removed, <code>false</code> if this remove had no effect
     */
    boolean remove(@Nonnull E element);

    /**
     * Removes a given element from this set.
     *
     * @param identifier identifier of the element to be removed
     * @return <code>true</code> if an element has been removed, <code>false</code> if this remove had no effect
     */
    boolean remove(@Nonnull String identifier);

}
