/*
 * Wraps a WidgetResourceFactory, keeps every resource it creates and closes them all when it is
 * itself closed. It uses a State object: Producing delegates creation and tracks results, and its
 * close switches the adapter to Closed for good. In Closed, create throws and close only logs a
 * warning. Both public methods are synchronized, so tracking and the state switch are serialized.
 */
package de.syrazo.models.hccui.controller.widget.factory;

import de.syrazo.models.hccui.WidgetActionException;
import de.syrazo.models.hccui.WidgetResource;
import de.syrazo.models.hccui.WidgetResourceFactory;
import de.syrazo.models.hccui.WidgetSize;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AllResourcesClosingFactoryAdapter implements WidgetResourceFactory, AutoCloseable {

    /**
     * Terminal singleton state; once set, the adapter never produces again.
     */
    private enum Closed implements State {

        INSTANCE;

        @Override
        public void close(@Nonnull final AllResourcesClosingFactoryAdapter context) throws Exception {
            LOGGER.warn("Already closed");
        }

        @Nonnull
        @Override
        public WidgetResource<?> create(@Nonnull final String widgetType, @Nonnull final WidgetSize size,
                                        @Nonnull final Map<String, String> configuration)
                throws WidgetActionException {
            // The message is the enum's simple class name, as returned by toString.
            throw new WidgetActionException(this.toString());
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    private static final class Producing implements State {

        @Nonnull
        private final WidgetResourceFactory delegate;

        /**
         * Holds every resource returned by the delegate since construction, until close empties
         * it.
         */
        @Nonnull
        private final Set<AutoCloseable> resourcesToClose = new HashSet<>();

        private Producing(@Nonnull final WidgetResourceFactory adaptee) {
            delegate = adaptee;
        }

        @Override
        public void close(@Nonnull final AllResourcesClosingFactoryAdapter context) throws Exception {
            // Removal sits in finally, so each resource leaves the set whether its close succeeded
            // or threw. Failures are logged and not rethrown, so one failing resource does not
            // keep the others open.
            final Iterator<AutoCloseable> controllerIterator = resourcesToClose.iterator();
            while (controllerIterator.hasNext()) {
                try {
                    controllerIterator.next().close();
                } catch (Exception ex) {
                    LOGGER.warn("One of widget resources failed to close. Ignoring error: '{}'", ex.getMessage());
                } finally {
                    controllerIterator.remove();
                }
            }

            // The switch happens only after every tracked resource has been tried, so any later
            // create fails.
            context.setState(Closed.INSTANCE);
        }

        @Nonnull
        @Override
        public WidgetResource<?> create(@Nonnull final String widgetType, @Nonnull final WidgetSize size,
                                        @Nonnull final Map<String, String> configuration)
                throws WidgetActionException {
            final WidgetResource<?> widgetResource;
            try {
                widgetResource = delegate.create(widgetType, size, configuration);
                LOGGER.trace("Initialized resource '{}' for widget '{}'", widgetResource, widgetType);
            } catch (WidgetActionException ex) {
                // Only WidgetActionException is wrapped with added context; other exceptions pass
                // through unchanged. In both cases nothing is tracked.
                throw new WidgetActionException(
                        String.format("Failed to initialized widget resource due to error: '%s'", ex.getMessage()),
                        ex);
            }
            // Added only after the delegate returned, so failed creations never enter the close
            // set.
            resourcesToClose.add(widgetResource);
            return widgetResource;
        }

        @Override
        public String toString() {
            return String.format("%s[delegate='%s']", this.getClass().getSimpleName(), delegate);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AllResourcesClosingFactoryAdapter.class);

    /**
     * Changed only through setState, which is called from Producing.close while the synchronized
     * close holds the lock.
     */
    @Nonnull
    private State state;

    public AllResourcesClosingFactoryAdapter(@Nonnull final WidgetResourceFactory factory) {
        state = new Producing(Objects.requireNonNull(factory, "'factory' must not be null"));
    }

    @Override
    public synchronized void close() throws Exception {
        // A second close reaches Closed, which only logs a warning.
        state.close(this);
    }

    @Nonnull
    @Override
    public synchronized WidgetResource<?> create(@Nonnull final String widgetType, @Nonnull final WidgetSize size,
                                                 @Nonnull final Map<String, String> configuration)
            throws WidgetActionException {
        // The null checks run before the state is consulted, so a null argument raises
        // NullPointerException even after close.
        Objects.requireNonNull(widgetType, "'widgetType' must not be null");
        Objects.requireNonNull(size, "'size' must not be null");
        Objects.requireNonNull(configuration, "'configuration' must not be null");
        return state.create(widgetType, size, configuration);
    }

    @Override
    public String toString() {
        return String.format("%s[state='%s']", this.getClass().getSimpleName(), state);
    }

    private void setState(@Nonnull final State newState) {
        state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }

    private interface State {

        void close(@Nonnull final AllResourcesClosingFactoryAdapter context) throws Exception;

        @Nonnull
        WidgetResource<?> create(@Nonnull final String widgetType, @Nonnull final WidgetSize size,
                                 @Nonnull final Map<String, String> configuration)
                throws WidgetActionException;
    }
}
