package de.syrazo.common.discovery.util;

import de.syrazo.common.discovery.Discoverer;
import de.syrazo.common.discovery.DiscoveryEvent;
import de.syrazo.common.discovery.ElementDiscoveredEvent;
import de.syrazo.common.discovery.ElementGoneEvent;
import de.syrazo.common.discovery.ElementWithIdentifier;
import de.syrazo.utilities.observer.Notifier;
import de.syrazo.utilities.observer.Observer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Abstract base class implementing the {@link Discoverer} interface.
 * Classes deriving from this class only need to take care of notifying about
 * {@link ElementDiscoveredEvent}s and
 * {@link ElementGoneEvent}s to the protected methods of
 * this class:
 * </p>
 * 
 * <ul>
 * <li>{@link #discovered(ElementWithIdentifier)} to notify about a discovered element, and
 * <li>{@link #gone(String)} for gone elements.
 * </ul>
 * 
 * <strong>Note:</strong><br>
 * The notification of this events to the protected methods has to be done in a
 * threading safe order, as the concrete behavior of this discoverer is
 * undefined if the operations are not called in the natural event order.
 * 
 * @see Discoverer
 */
public abstract class AbstractDiscoverer<E extends ElementWithIdentifier> implements Discoverer<E> {

    /**
     * Logger used for logging discovery events.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractDiscoverer.class);

    /**
     * Notifier for all registered observers.
     */
    @Nonnull
    private final Notifier<DiscoveryEvent<E>> notifier = new Notifier<DiscoveryEvent<E>>();

    /**
     * <p>
     * Map of all discovered elements.
     * </p>
     * <p>
     * The identifier of all elements are used as keys, and the elements as
     * values in the corresponding map entries.
     * </p>
     */
    @Nonnull
    private final Map<String, E> elements = new HashMap<>();

    @Override
    @Nonnull
    public final Set<E> addObserver(@Nonnull Observer<DiscoveryEvent<E>> observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");

        Set<E> result;

        // Registering and taking the snapshot under the same lock means an element discovered
        // concurrently appears either in the returned set or as a later event. This works only
        // because discovered and gone update the map under this lock before notifying.
        synchronized (this.elements) {
            this.notifier.addObserver(observer);
            // A copy is returned so the caller can iterate it while discovery keeps changing the
            // map.
            result = new HashSet<>(this.elements.values());
        }

        return result;
    }

    @Override
    @Nonnull
    public final Set<E> getDiscoveredElements() {
        Set<E> result;

        synchronized (this.elements) {
            // A copy is returned so callers never see the live map.
            result = new HashSet<>(this.elements.values());
        }

        return result;
    }

    @Override
    public final void removeObserver(@Nonnull Observer<DiscoveryEvent<E>> observer) {
        Objects.requireNonNull(observer, "'observer' must not be null");

        this.notifier.removeObserver(observer);
    }

    /**
     * <p>
     * Notifies about a discovered element.
     * </p>
     * <p>
     * Information about already discovered elements will be replaced by the
     * given information, and observers are notified again.
     * </p>
     * 
     * @param element
     *            element which is discovered
     */
    protected final void discovered(@Nonnull E element) {
        Objects.requireNonNull(element, "'element' must not be null");

        String elementIdentifier = element.getIdentifier();
        E oldMapping;

        synchronized (this.elements) {
            // The identifier is the key, so a second report for the same identifier replaces the
            // stored element instead of adding a duplicate.
            oldMapping = this.elements.put(elementIdentifier, element);
        }

        if (oldMapping != null) {
            LOGGER.debug("New information for element '{}' received. Old information replaced.", elementIdentifier);
        } else {
            LOGGER.debug("Discovered new element: '{}'", elementIdentifier);
        }

        // Observers are notified outside the lock, so a slow observer cannot block addObserver or
        // other updates. Any exception from an observer is logged and does not propagate into the
        // subclass that reported the element.
        try {
            this.notifier.notifyObservers(new ElementDiscoveredEvent<E>(element));
        } catch (Throwable e) {
            LOGGER.warn("Unexpected error while notifying observers: {}", e.getMessage(), e);
        }
    }

    /**
     * <p>
     * Notifies about an element which is gone.
     * </p>
     * <p>
     * Elements which were discovered at least once before will be removed and
     * observers are notified about the change.
     * </p>
     * 
     * @param elementIdentifier
     *            identifier of the element which is gone
     */
    protected final void gone(@Nonnull String elementIdentifier) {
        Objects.requireNonNull(elementIdentifier, "'elementIdentifier' must not be null");

        E removedElement;

        synchronized (this.elements) {
            // An identifier that was never discovered, or was already removed, yields null here.
            removedElement = this.elements.remove(elementIdentifier);
        }

        // Unknown or repeated gone reports produce no event, so observers never see a gone without
        // an earlier discovered.
        if (removedElement == null) {
            return;
        }

        LOGGER.debug("Element is gone: '{}'", elementIdentifier);

        try {
            this.notifier.notifyObservers(new ElementGoneEvent<E>(elementIdentifier));
        } catch (Throwable e) {
            LOGGER.warn("Unexpected error while notifying observers: {}", e.getMessage(), e);
        }
    }
}
