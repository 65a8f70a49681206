/*
 * Wraps another resolver and remembers the last successful lookup, so repeated requests for the
 * same namespace URI and name skip the delegate. The work is split into two states.
 * NoElementResolved asks the delegate and switches to HoldingLastResolvedElement on a hit. The
 * holding state answers from its cache when the key matches; otherwise it asks the delegate and
 * replaces itself, falling back to the empty state on a miss. The public resolve is synchronized,
 * so every state switch happens under the proxy's lock.
 */
package de.syrazo.models.properties.typeresolver;

import de.syrazo.models.properties.ElementWithNamespace;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.ThreadSafe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A  proxy for an {@link ElementWithNamespaceResolver} that caches the resolved element in order to avoid querying the persistence layer again and again. The proxy caches
 * only one element.
 *
 * @see ElementWithNamespaceResolver
 */
@ThreadSafe
public class LastElementCachingResolverProxy<E extends ElementWithNamespace> implements ElementWithNamespaceResolver<E> {

	/**
	 * Immutable snapshot of one key and the element found for it. The stored Optional is always
	 * present, because both states build this only after isPresent returns true.
	 */
	private static final class HoldingLastResolvedElement<E extends ElementWithNamespace> implements State<E> {
		@Nonnull
		private final Optional<E> cachedProfile;
		@Nonnull
		private final String cachedNamespaceURI;
		@Nonnull
		private final String cachedName;

		private HoldingLastResolvedElement(@Nonnull Optional<E> profileOptional, @Nonnull String namespaceURI, @Nonnull String name) {
			this.cachedProfile = profileOptional;
			this.cachedNamespaceURI = namespaceURI;
			this.cachedName = name;
		}

		@Nonnull
		@Override
		public Optional<E> resolve(@Nonnull LastElementCachingResolverProxy<E> context, @Nonnull String namespaceURI, @Nonnull String name) {
			// Example: after resolving ('ns', 'a'), a second call with ('ns', 'a') returns the
			// cached Optional without touching the delegate. A call with ('ns', 'b') goes to the
			// delegate.
			if (name.equals(this.cachedName) && namespaceURI.equals(this.cachedNamespaceURI)) {
				return this.cachedProfile;
			}
			Optional<E> profile = context.delegate.resolve(namespaceURI, name);
			// A miss drops the old cache instead of keeping it. Failures are therefore never
			// cached, and the next call asks the delegate again.
			context.setState(profile.isPresent() ? new HoldingLastResolvedElement<>(profile, namespaceURI, name) : new NoElementResolved<>());
			return profile;
		}

		@Override
		public String toString() {
			return String.format("%s[profileId='%s#%s']", this.getClass().getSimpleName(), this.cachedNamespaceURI, this.cachedName);
		}
	}

	private static final class NoElementResolved<E extends ElementWithNamespace> implements State<E> {
		@Nonnull
		@Override
		public Optional<E> resolve(@Nonnull LastElementCachingResolverProxy<E> context, @Nonnull String namespaceURI, @Nonnull String name) {
			Optional<E> profile = context.delegate.resolve(namespaceURI, name);
			if (profile.isPresent()) {
				context.setState(new HoldingLastResolvedElement<>(profile, namespaceURI, name));
			}
			return profile;
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(LastElementCachingResolverProxy.class);

	@Nonnull
	private final ElementWithNamespaceResolver<E> delegate;
	@Nonnull
	private State<E> state = new NoElementResolved<>();

	public LastElementCachingResolverProxy(@Nonnull ElementWithNamespaceResolver<E> delegateResolver) {
		this.delegate = Objects.requireNonNull(delegateResolver, "'delegateResolver' must not be null");
	}

	@Nonnull
	@Override
	public final synchronized Optional<E> resolve(@Nonnull String namespaceURI, @Nonnull String name) {
		// The checks run before dispatch because the holding state calls equals on these
		// arguments.
		Objects.requireNonNull(namespaceURI, "'namespaceURI' must not be null");
		Objects.requireNonNull(name, "'name' must not be null");
		return this.state.resolve(this, namespaceURI, name);
	}

	@Override
	public final String toString() {
		return String.format("%s[state='%s',delegate='%s']", this.getClass().getSimpleName(), this.state, this.delegate);
	}

	/**
	 * Called only by the states, always while the synchronized resolve holds the lock.
	 */
	private void setState(@Nonnull State<E> newState) {
		this.state = newState;
		LOGGER.trace("Changed state to: '{}'", newState);
	}

	private interface State<E extends ElementWithNamespace> {
		@Nonnull
		Optional<E> resolve(@Nonnull LastElementCachingResolverProxy<E> context, @Nonnull String namespaceURI, @Nonnull String name);
	}
}
