package de.syrazo.models.environment.facade.observer;

import de.syrazo.models.environment.facade.EnvironmentElement;
import de.syrazo.models.environment.facade.FloorElement;
import de.syrazo.models.environment.facade.ModelElement;
import de.syrazo.models.environment.facade.PlaceElement;
import de.syrazo.models.environment.facade.predicate.HasOneOfIdentifiers;

import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Attaches an observer to all places belonging to a given environment. Optionally, only places with a certain set of identifiers can be considered.
 */
public class AllPlacesObserver implements AutoCloseable {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AllPlacesObserver.class);

    /**
     * Instance's state.
     */
    @Nonnull
    private State state;

    /**
     * Creates a new instance that will attach the delegate observer to all places in the given environment and to newly added places.
     *
     * @param environment
     *            the model to observe, must not be {@code null}
     * @param observerDelegate
     *            the observer to attach, must not be {@code null}
     */
    @SuppressWarnings("null")
    public AllPlacesObserver(@Nonnull EnvironmentElement environment, @Nonnull PlaceObserver observerDelegate) {
        super();

        Objects.requireNonNull(observerDelegate, "'observer' must not be null");
        Objects.requireNonNull(environment, "'environment' must not be null");

        // With no identifier filter, every place is accepted.
        state = new Running(observerDelegate, environment, (ModelElement ignored) -> true);
    }

    /**
     * Creates a new instance that will attach the delegate observer to all places in the given environment with the given identifier.
     * Newly added places will be considered as long as they have an identifier from the given set.
     * If an empty set is passed, all places will be observed.
     *
     * @param environment
     *            the model to observe, must not be {@code null}
     * @param placeIdentifiers
     *            set of identifier of places to observe, must not be {@code null} and contain only valid identifiers.
     * @param observerDelegate
     *            the observer to attach, must not be {@code null}
     */
    @SuppressWarnings("null")
    public AllPlacesObserver(@Nonnull EnvironmentElement environment, @Nonnull Set<String> placeIdentifiers, @Nonnull PlaceObserver observerDelegate) {
        super();

        Objects.requireNonNull(observerDelegate, "'observer' must not be null");
        Objects.requireNonNull(environment, "'environment' must not be null");
        Objects.requireNonNull(placeIdentifiers, "'placeIdentifiers' must not be null");

        // An empty identifier set means no filter at all, rather than matching nothing.
        state = new Running(observerDelegate, environment, placeIdentifiers.isEmpty() ? (ModelElement ignored) -> true : new HasOneOfIdentifiers(placeIdentifiers));
    }

    @Override
    public final synchronized void close() {
        // Synchronized with setState so concurrent closes run the teardown only once.
        state.close(this);
    }

    @Override
    public final String toString() {
        return String.format("%s[state='%s']", getClass().getSimpleName(), state);
    }

    /**
     * @param newState
     *            must not be {@code null}
     */
    private synchronized void setState(@Nonnull State newState) {
        state = newState;
        LOGGER.trace("Changed state '{}'", this);
    }

    /**
     * Internal state.
     */
    private interface State {
        void close(@Nonnull AllPlacesObserver context);
    }

    /**
     * Instance releases all resources acquired by this instance.
     */
    private enum Closed implements State {
        INSTANCE;

        @Override
        public void close(@Nonnull AllPlacesObserver context) {
            LOGGER.warn("Already closed '{}'", context);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * Ready to observe the environment.
     */
    private static final class Running implements State, EnvironmentObserver, FloorObserver {
        @Nonnull
        private final PlaceObserver delegate;
        @Nonnull
        private final EnvironmentElement environment;
        @Nonnull
        private final Predicate<ModelElement> placeFilter;

        /**
         * Creates a new instance and attaches to the given {@code environmentElement}.
         *
         * @param observer
         *            must not be {@code null}
         * @param environmentElement
         *            must not be {@code null}
         * @param filter
         *            predicate to decide whether a place should be considered, must not be {@code null}
         */
        private Running(@Nonnull PlaceObserver observer, @Nonnull EnvironmentElement environmentElement, @Nonnull Predicate<ModelElement> filter) {
            super();

            delegate = observer;
            environment = environmentElement;
            placeFilter = filter;

            environmentElement.attach(this);
        }

        @Override
        public void close(@Nonnull AllPlacesObserver context) {
            // Enters Closed first, so a second close only logs a warning.
            context.setState(Closed.INSTANCE);

            environment.detach(this);
            // Walks the current floors and places; places removed earlier already had the delegate
            // detached in onPlaceRemoved.
            for (FloorElement floorElement : environment.getFloors()) {
                floorElement.detach(this);
                for (PlaceElement placeElement : floorElement.getPlaces()) {
                    // Applies the same filter as attach, so places that were filtered out are not
                    // touched.
                    if (placeFilter.test(placeElement)) {
                        placeElement.detach(delegate);
                    }
                }
            }
        }

        @Override
        public void onFloorAdded(@Nonnull FloorElement element) {
            Validate.notNull(element, "'element' must not be null");
            // Registers this object on the floor; the place events then arrive through
            // onPlaceAdded.
            element.attach(this);
        }

        @Override
        public void onFloorRemoved(@Nonnull FloorElement element) {
            Validate.notNull(element, "'element' must not be null");
            element.detach(this);
        }

        @Override
        public void onPlaceAdded(@Nonnull PlaceElement element) {
            Validate.notNull(element, "'element' must not be null");
            // Places that fail the filter are skipped, so the delegate never sees them.
            if (!placeFilter.test(element)) {
                return;
            }

            element.attach(delegate);
        }

        @Override
        public void onPlaceRemoved(@Nonnull PlaceElement element) {
            Validate.notNull(element, "'element' must not be null");
            if (!placeFilter.test(element)) {
                return;
            }

            element.detach(delegate);
        }
    }
}
