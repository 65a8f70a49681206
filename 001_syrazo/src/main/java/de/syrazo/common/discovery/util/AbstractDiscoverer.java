package de.syrazo.common.discovery.util;

import de.syrazo.common.discovery.Discoverer;
import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.ElementDiscoveredEvent;
import de.syrazo.common.discovery.ElementGoneEvent;
import de.syrazo.common.discovery.ElementWithIdentifier;
import de.syrazo.utilities.observer.Notifier;
import de.syrazo.utilities.observer.Observer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.GuardedBy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class to handle observers and managing the set of discovered elements.
 */
public abstract class AbstractDiscoverer<E extends ElementWithIdentifier> implements
		Discoverer<E> {

	private static final Logger LOG = LoggerFactory
			.getLogger(AbstractDiscoverer.class);

	private final Notifier<DiscoveryEvent<E>> notifier = new Notifier<DiscoveryEvent<E>>();

	/**
	 * Guards only replacement of the elements set; the set itself is never mutated after
	 * publication.
	 */
	private final Object elementsMutex = new Object();
	/**
	 * Copy-on-write: each change builds a new set and swaps the reference, so readers can use the
	 * current set without locking.
	 */
	@GuardedBy("elementsMutex")
	private Set<E> elements = Collections.emptySet();

	/**
	 * @param element The discovered element (can not be null)
	 * @throws IllegalArgumentException
	 *             If element is null
	 */
	protected final void discovered(E element) {

		if (element == null) {
			throw new IllegalArgumentException("element argument must not be null");
		}

		synchronized (this.elementsMutex) {
			// Duplicates are ignored and produce no event, so observers see each element
			// discovered once.
			if (this.elements.contains(element)) {
				return;
			}

			final Set<E> elementsCopy = new HashSet<E>(this.elements);
			elementsCopy.add(element);
			this.elements = elementsCopy;
			LOG.debug("Discovered new element: '{}'", element.getIdentifier());
		}

		// Observers are notified outside the lock so a slow or reentrant observer cannot block
		// other discovery changes.
		try {
			this.notifier.notifyObservers(new ElementDiscoveredEvent<E>(element));
		} catch (final Throwable e) {
			LOG.warn("Unexpected error while notifying observers: {}", e.getMessage(), e);
		}
	}

	/**
	 * Remove element by id!
	 * 
	 * @param elementIdentifier The identifier of the gone element.
	 * @throws IllegalArgumentException
	 *             If elementIdentifier is null
	 */
	protected final void gone(String elementIdentifier) {

		if (elementIdentifier == null) {
			throw new IllegalArgumentException("elementIdentifier argument must not be null");
		}

		synchronized (this.elementsMutex) {
			final Set<E> elementsCopy = new HashSet<E>(this.elements);

			boolean removed = false;
			for (final Iterator<E> iterator = elementsCopy.iterator(); iterator.hasNext();) {
				final E e = iterator.next();
				// Matches by identifier, not equality; only the first match is removed and then
				// the loop stops.
				if (elementIdentifier.equals(e.getIdentifier())) {
					iterator.remove();
					removed = true;
					break;
				}
			}

			// Unknown identifiers produce no event.
			if (!removed) {
				// Element is not in our discovered elements and thus can not be gone
				return;
			}

			this.elements = elementsCopy;
			LOG.debug("Element is gone: '{}'", elementIdentifier);
		}
		try {
			this.notifier.notifyObservers(new ElementGoneEvent<E>(elementIdentifier));
		} catch (final Throwable e) {
			LOG.warn("Unexpected error while notifying observers: {}", e.getMessage(), e);
		}
	}

	/**
	 * Remove element by Instance!
	 * @param element The element which is gone
	 * @throws IllegalArgumentException
	 *             If element is null
	 * @throws IllegalArgumentException
	 *             If the identifier of the element is null
	 */
	protected final void gone(E element) {

		if (element == null) {
			throw new IllegalArgumentException("element argument must not be null");
		}

		final String elementIdentifier = element.getIdentifier();
		if (elementIdentifier == null) {
			throw new IllegalArgumentException("Identifier of element must not be null");
		}

		synchronized (this.elementsMutex) {
			if (!this.elements.contains(element)) {
				// Element is not in our discovered elements and thus can not be gone
				return;
			}
			final Set<E> elementsCopy = new HashSet<E>(this.elements);
			elementsCopy.remove(element);
			this.elements = elementsCopy;
		}

		// Unlike the other methods, observer exceptions are not caught here and reach the caller.
		this.notifier.notifyObservers(new ElementGoneEvent<E>(elementIdentifier));
	}

	@Nonnull
	@Override
	public final Set<E> getDiscoveredElements() {
		// Reads the reference without the lock; the wrapped set is an immutable snapshot because
		// it is never modified after being stored.
		return Collections.unmodifiableSet(this.elements);
	}

	@Nonnull
	@Override
	public final Set<E> addObserver(Observer<DiscoveryEvent<E>> observer) {
		if (observer == null) {
			throw new IllegalArgumentException("observer argument must not be null");
		}

		// Holding the lock while registering ensures the returned snapshot and the subsequent
		// events neither miss nor duplicate an element.
		synchronized (this.elementsMutex) {
			this.notifier.addObserver(observer);
			return getDiscoveredElements();
		}
	}

	@Override
	public final void removeObserver(Observer<DiscoveryEvent<E>> observer) {
		if (observer == null) {
			throw new IllegalArgumentException("observer argument must not be null");
		}
		this.notifier.removeObserver(observer);
	}

}
