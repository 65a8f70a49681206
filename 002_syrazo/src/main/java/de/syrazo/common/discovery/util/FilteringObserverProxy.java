package de.syrazo.common.discovery.util;

import de.syrazo.common.discovery.DiscoveryEventObserver;
import de.syrazo.common.discovery.ElementWithIdentifier;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Proxy for any {@link DiscoveryEventObserver} filtering the observation of
 * discovered elements.
 * </p>
 * <p>
 * If the delegate observer should not be informed about discovered elements
 * which do not pass a defined filter (i.e.
 * {@link Predicate#test(Object)} on a predicate returns false),
 * instances of this class can be used.
 * </p>
 * <p>
 * Only elements matching the specified filter are passed to the delegate
 * observer.
 * </p>
 * <p>
 * Instances of this class are not threading safe.
 * </p>
 */
public class FilteringObserverProxy<E extends ElementWithIdentifier> implements DiscoveryEventObserver<E> {

    /**
     * Logger used for logging discovery and gone events.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(FilteringObserverProxy.class);

    /**
     * Delegate observer notified when an observed element matches the
     * {@link #filter}.
     */
    @Nonnull
    private final DiscoveryEventObserver<E> delegate;

    /**
     * Set of all identifiers of elements added to the delegate observer.
     */
    @Nonnull
    private final Set<String> matchedElementIdentifiers = new HashSet<>();

    /**
     * Filter applied to any discovered element.
     */
    @Nonnull
    private final Predicate<? super E> filter;

    /**
     * Creates a new filtering observer proxy.
     * 
     * @param delegateObserver
     *            delegate the elements are passed to when they match the given
     *            filter
     * @param elementFilter
     *            filter applied to any element
     */
    public FilteringObserverProxy(@Nonnull DiscoveryEventObserver<E> delegateObserver, @Nonnull Predicate<? super E> elementFilter) {
        super();

        this.filter = Objects.requireNonNull(elementFilter, "'elementFilter' must not be null");
        this.delegate = Objects.requireNonNull(delegateObserver, "'delegateObserver' must not be null");
    }

    @Override
    public final void onDiscovered(@Nonnull E element) {
        Objects.requireNonNull(element, "'element' must not be null");

        // Rejected elements are not recorded. A later gone for them is therefore swallowed as
        // well.
        if (!this.filter.test(element)) {
            LOGGER.trace("Element '{}' not matching filter '{}'", element, this.filter);

            return;
        }

        // The filter is evaluated on every discovery. An element that stops matching after an
        // update is not reported as gone to the delegate.
        String elementIdentifier = element.getIdentifier();

        // The identifier is recorded before delegating. A repeated discovery of an already matched
        // element is still forwarded; the set simply ignores the duplicate.
        this.matchedElementIdentifiers.add(elementIdentifier);
        this.delegate.onDiscovered(element);

        LOGGER.trace("Passed element '{}' matching filter '{}' to delegate", element, this.filter);
    }

    @Override
    public final void onGone(@Nonnull String elementIdentifier) {
        Objects.requireNonNull(elementIdentifier, "'elementIdentifier' must not be null");

        // Remove doubles as the membership test. Only identifiers earlier passed to the delegate
        // produce onGone, and each at most once until it matches again.
        if (!this.matchedElementIdentifiers.remove(elementIdentifier)) {
            LOGGER.trace("Ignoring onGone for element '{}' not matching filter '{}'", elementIdentifier, this.filter);

            return;
        }

        this.delegate.onGone(elementIdentifier);

        LOGGER.trace("Informed delegate about gone element '{}'", elementIdentifier);
    }

    @Override
    public final String toString() {
        return String.format("%s[filter='%s',delegate='%s']", getClass().getSimpleName(), this.filter, this.delegate);
    }
}
