package de.syrazo.models.common.util;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * This class filters the elements of a list. It is intended to be used with the {@link ListAdapterUtility}.
 * 
 * @param <E> Type Parameter
 */
public final class ListObserverFilterDecorator<E> implements ListAdapterUtility.ListObserver<E> {

	private @Nonnull final Predicate<? super E> filter;
	private @Nonnull final ListAdapterUtility.ListObserver<? super E> delegate;

	/**
	 * Creates a filtering observer.
	 * 
	 * @param listElementFilter Filter for elements. Must not be null.
	 * @param listObserver The observer for reacting to changes of the list. Must not be null
	 */
	public ListObserverFilterDecorator(final @Nonnull Predicate<? super E> listElementFilter, final @Nonnull ListAdapterUtility.ListObserver<? super E> listObserver) {
		super();
		this.filter = Validate.notNull(listElementFilter, "'listElementFilter' must not be null");
		this.delegate = Validate.notNull(listObserver, "'listObserver' must not be null");
	}

	/**
	 * The filter is tested on both add and remove, so the delegate sees matched adds and removes
	 * in pairs as long as the predicate's result for an element does not change.
	 */
	@Override
	public void added(final @Nonnull E element) {
		if(this.filter.test(element)) {
			this.delegate.added(element);
		}
	}

	/**
	 * Disposal is always forwarded, whatever the filter says.
	 */
	@Override
	public void disposed() {
		this.delegate.disposed();
	}

	@Override
	public void removed(final @Nonnull E element) {
		if(this.filter.test(element)) {
			this.delegate.removed(element);
		}
	}
}
