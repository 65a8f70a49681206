package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.PropertyType;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class acts as a singleton proxy for another {@link PropertyTypeFactory}.
 * 
 * <p>
 * The first non-empty {@link Optional} returned by {@link PropertyTypeFactory#create()} of the delegate {@link PropertyTypeFactory} is
 * kept. The kept {@link Optional} is returned by every further call to {@link #create()}.
 * </p>
 * 
 * <p>
 * This class is thread-safe.
 * </p>
 *
 * @param <P>
 *            the type of {@link PropertyType} created by this factory
 */
public class SingletonFactoryProxy<P extends PropertyType<?, ?>> implements PropertyTypeFactory<P> {
    /**
     * Terminal state: once entered it is never left, so the delegate is not called again after the
     * first non-empty result.
     */
    private static final class GotInstance<P extends PropertyType<?, ?>> implements State<P> {
        @Nonnull
        private final Optional<P> instance;

        private GotInstance(@Nonnull final Optional<P> instance) {
            this.instance = instance;
        }

        @Override
        @Nonnull
        public Optional<P> create(@Nonnull final SingletonFactoryProxy<P> context) {
            return this.instance;
        }

        @Override
        public String toString() {
            return String.format("%s[instance='%s']", this.getClass().getSimpleName(), this.instance);
        }
    }

    /**
     * Initial state. An empty result from the delegate leaves this state in place, so the next
     * call asks the delegate again.
     */
    private static final class NoInstance<P extends PropertyType<?, ?>> implements State<P> {
        @Nonnull
        private final PropertyTypeFactory<P> delegate;

        private NoInstance(@Nonnull final PropertyTypeFactory<P> delegate) {
            this.delegate = delegate;
        }

        @Override
        @Nonnull
        public Optional<P> create(@Nonnull final SingletonFactoryProxy<P> context) {
            final Optional<P> created = this.delegate.create();
            // Only a present value is cached; caching an empty Optional would stop all later
            // attempts to create the instance.
            if (created.isPresent()) {
                // Runs inside the synchronized create() of the context, so the state switch cannot
                // race with another caller.
                context.setState(new GotInstance<>(created));
            }
            return created;
        }

        @Override
        public String toString() {
            return String.format("%s[delegate='%s']", this.getClass().getSimpleName(), this.delegate);
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SingletonFactoryProxy.class);

    /**
     * The current state, either still delegating or holding the created instance.
     */
    @Nonnull
    private State<P> state;

    /**
     * Constructs a singleton factory proxy configured by the specified factory.
     * 
     * @param delegateFactory
     *            the singleton instance factory. Must not be <code>null</code>
     */
    public SingletonFactoryProxy(@Nonnull final PropertyTypeFactory<P> delegateFactory) {
        Objects.requireNonNull(delegateFactory, "'delegateFactory' must not be null");
        this.state = new NoInstance<>(delegateFactory);
    }

    /**
     * Creates a non-empty singleton instance in the first successful call and caches it for all further calls.
     */
    @Nonnull
    @Override
    public synchronized Optional<P> create() {
        // The state object decides whether to delegate or return the cached value; the lock makes
        // the check and the switch one step.
        return this.state.create(this);
    }

    /**
     * @return A string representation of this object. Never returns <code>null</code>.
     */
    @Override
    public String toString() {
        return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
    }

    private interface State<P extends PropertyType<?, ?>> {
        @Nonnull
        Optional<P> create(@Nonnull final SingletonFactoryProxy<P> context);
    }

    /**
     * Called only from NoInstance while the lock on this proxy is held, which is why the field
     * needs no volatile.
     */
    private void setState(@Nonnull final State<P> state) {
        this.state = state;
        LOGGER.trace("Changed state to: '{}'", state);
    }
}
