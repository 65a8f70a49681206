/*
 * Mirrors changes of an observed element set into a target set: each added element is converted by
 * the mapping function and added to the target, and each removed element's identifier is converted
 * by the identifier mapping and removed from the target. The behaviour is delegated to a state
 * object, which is either Running or Disposed. Dispose switches from Running to Disposed once;
 * after that, notifications and repeated dispose calls are only logged. Every public method is
 * synchronized on the mapper, so a state switch and a notification never interleave.
 */
package de.syrazo.runtime.service.drivermanagement.util.elementset.mapping;

import de.syrazo.runtime.service.drivermanagement.util.elementset.ElementSetObserver;
import de.syrazo.runtime.service.drivermanagement.util.elementset.ObservableElementSet;
import de.syrazo.utilities.disposeable.Disposeable;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class ElementMapper<E, R> implements ElementSetObserver<E>, Disposeable {
	/**
	 * Terminal state: it reports disposed and ignores every call apart from logging a warning.
	 */
	private static final class Disposed<E, R> implements State<E, R> {

		@Override
		public void dispose(@Nonnull final ElementMapper<E, R> context) {
			LOGGER.warn("Ignoring dispose, '{}' already disposed", context);
		}

		@Override
		public boolean isDisposed(@Nonnull final ElementMapper<E, R> context) {
			return true;
		}

		@Override
		public void onAdded(@Nonnull final ElementMapper<E, R> context, @Nonnull final E element, @Nonnull final String identifier) {
			LOGGER.warn("Ignoring  for element with identifier '{}', '{}' is disposed", identifier, context);
		}

		@Override
		public void onRemoved(@Nonnull final ElementMapper<E, R> context, @Nonnull final E element, @Nonnull final String identifier) {
			LOGGER.warn("Ignoring  for element with identifier '{}', '{}' is disposed", identifier, context);
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	/**
	 * Active state that holds the target set and both mapping functions given to the mapper's
	 * constructor.
	 */
	private static final class Running<E, R> implements State<E, R> {
		@Nonnull
		private final ObservableElementSet<R> target;

		@Nonnull
		private final MappingFunction<? super E, ? extends R> mapping;

		private final MappingFunction<String, String> identifierMapping;

		private Running(@Nonnull final ObservableElementSet<R> targetSet,
				@Nonnull final MappingFunction<? super E, ? extends R> mappingFunction, @Nonnull final MappingFunction<String, String> identifierMappingFunction) {
			this.target = targetSet;
			this.mapping = mappingFunction;
			this.identifierMapping = identifierMappingFunction;
		}

		@Override
		public void dispose(@Nonnull final ElementMapper<E, R> context) {
			// setState is synchronized on the same mapper whose lock dispose already holds, which
			// Java permits because monitors are reentrant.
			context.setState(new Disposed<E, R>());
			LOGGER.trace("Disposed '{}'", context);
		}

		@Override
		public boolean isDisposed(@Nonnull final ElementMapper<E, R> context) {
			return false;
		}

		@Override
		public void onAdded(@Nonnull final ElementMapper<E, R> context, @Nonnull final E element, @Nonnull final String identifier) {
			// The target's add result decides the log line: false means the target already held an
			// equal mapped element, and nothing else happens in that case.
			if (this.target.add(this.mapping.map(element))) {
				LOGGER.trace("Mapped element '{}' and added to mapped set", identifier);
			} else {
				LOGGER.trace("Mapped set already contained mapped element of '{}'", identifier);
			}
		}

		@Override
		public void onRemoved(@Nonnull final ElementMapper<E, R> context, @Nonnull final E element, @Nonnull final String identifier) {
			// Removal ignores the element and goes by identifier only, so it succeeds only if the
			// mapped identifier matches the one under which the target holds the mapped element;
			// with an identity mapping, removing "a" here removes "a" from the target.
			if (this.target.remove(this.identifierMapping.map(identifier))) {
				LOGGER.trace("Mapped element '{}' and removed from mapped set", identifier);
			} else {
				LOGGER.trace("Mapped set did not contain mapped element of '{}'", identifier);
			}
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	/**
	 * Each operation receives the owning mapper as context, so a state can replace itself through
	 * setState without holding a back reference.
	 */
	private interface State<E, R> {
		void dispose(@Nonnull ElementMapper<E, R> context);

		boolean isDisposed(@Nonnull ElementMapper<E, R> context);

		void onAdded(@Nonnull ElementMapper<E, R> context, @Nonnull E element, @Nonnull String identifier);

		void onRemoved(@Nonnull ElementMapper<E, R> context, @Nonnull E element, @Nonnull String identifier);
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(ElementMapper.class);

	@Nonnull
	private State<E, R> state;

	/**
	 * The null checks run before any state exists, so a mapper always starts in Running with all
	 * three collaborators present.
	 */
	ElementMapper(@Nonnull final ObservableElementSet<R> targetSet,
			@Nonnull final MappingFunction<? super E, ? extends R> mappingFunction,
			@Nonnull final MappingFunction<String, String> identifierMappingFunction) {
		Validate.notNull(targetSet, "'targetSet' must not be null");
		Validate.notNull(mappingFunction, "'mappingFunction' must not be null");
		Validate.notNull(identifierMappingFunction, "'identifierMappingFunction' must not be null");
		this.state = new Running<E, R>(targetSet, mappingFunction, identifierMappingFunction);
	}

	@Override
	public synchronized void dispose() {
		this.state.dispose(this);
	}

	@Override
	public synchronized boolean isDisposed() {
		return this.state.isDisposed(this);
	}

	@Override
	public synchronized void onAdded(@Nonnull final E element, @Nonnull final String identifier) {
		this.state.onAdded(this, element, identifier);
	}

	@Override
	public synchronized void onRemoved(@Nonnull final E element, @Nonnull final String identifier) {
		this.state.onRemoved(this, element, identifier);
	}

	/**
	 * This is reached only from Running.dispose, which runs under the mapper's lock.
	 */
	private synchronized void setState(@Nonnull final State<E, R> newState) {
		LOGGER.trace("Changing state: '{}' -> '{}'", this.state, newState);
		this.state = newState;
	}
}
