/*
 * Answers property profile and property type queries from a copy of the environment's property
 * profile model, through a state object. It starts Uninitialized; the first query of any kind
 * builds Initialized, which copies the model, registers itself as a content adapter on the
 * original and becomes the state before answering. While Initialized, every model notification
 * except adapter removal replaces the copy with a fresh one, so queries never read the live model.
 * disposeHook detaches the adapter and moves to Disposed, where each query logs a warning and
 * returns null or an empty list.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.api.AbstractIOLITEAPI;
import de.syrazo.app.api.device.DeviceAPIRequestProcessor;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.PropertyProfile;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyType;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DeviceAPIPropertyProfileRequestProcessor extends AbstractIOLITEAPI implements DeviceAPIRequestProcessor {

	/**
	 * Terminal state: disposing again only logs, and queries degrade to null or empty results
	 * instead of throwing.
	 */
	private enum Disposed implements State {
		INSTANCE;

		@Override
		public void dispose(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context) {
			LOGGER.warn("{}", this);
		}

		@Override
		@Nullable
		public PropertyProfile getProfile(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context, @Nonnull final String profileIdentifier) {
			LOGGER.warn("{}", this);
			return null;
		}

		@Override
		@Nonnull
		public List<PropertyProfile> getProfiles(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context) {
			LOGGER.warn("{}", this);
			return Collections.emptyList();
		}

		@Override
		@Nullable
		public PropertyType<?, ?> getPropertyType(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context, @Nonnull final String key) {
			LOGGER.warn("{}", this);
			return null;
		}

		@Override
		@Nonnull
		public List<PropertyType<?, ?>> getPropertyTypes(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context) {
			LOGGER.warn("{}", this);
			return Collections.emptyList();
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	/**
	 * As an EContentAdapter it also attaches itself to the objects contained in the model, so a
	 * change anywhere in that containment tree reaches notifyChanged.
	 */
	private static final class Initialized extends EContentAdapter implements State {

		/**
		 * Replaced wholesale on each model change, not edited in place.
		 */
		@Nonnull
		private PropertyProfileModel copy;
		@Nonnull
		private final PropertyProfileModel original;

		private Initialized(@Nonnull final PropertyProfileModel model) {
			this.original = model;
			// The copy is made before the adapter is added, so copy is already set when
			// notifications start to arrive.
			this.updateModelCopy();
			model.eAdapters().add(this);
		}

		@Override
		public void dispose(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context) {
			// Removing the adapter from the original also lets EContentAdapter detach it from
			// contained objects; each removal sends REMOVING_ADAPTER, which notifyChanged skips.
			this.original.eAdapters().remove(this);
			context.setState(Disposed.INSTANCE);
		}

		@Override
		@Nullable
		public PropertyProfile getProfile(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context, @Nonnull final String profileIdentifier) {
			// An absent profile is returned as null rather than as an empty Optional.
			return this.copy.getProfile(profileIdentifier).orElse(null);
		}

		@Override
		@Nonnull
		public List<PropertyProfile> getProfiles(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context) {
			return this.copy.getProfiles();
		}

		@Override
		@Nullable
		public PropertyType<?, ?> getPropertyType(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context, @Nonnull final String key) {
			return this.copy.getPropertyType(key).orElse(null);
		}

		@Override
		@Nonnull
		public List<PropertyType<?, ?>> getPropertyTypes(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context) {
			return this.copy.getPropertyTypes();
		}

		@Override
		public void notifyChanged(final Notification notification) {
			// super keeps the adapter attached to added contents and detached from removed ones,
			// so it must run even for notifications that are skipped below.
			super.notifyChanged(notification);

			// Adapter removal changes no model data, so no new copy is needed.
			if (notification.getEventType() == Notification.REMOVING_ADAPTER) {
				return;
			}

			// Each change copies the whole model, so the cost of one notification grows with the
			// model's size.
			this.updateModelCopy();
		}

		private void updateModelCopy() {
			this.copy = EcoreUtil.copy(this.original);
			LOGGER.trace("Updated property profile model copy");
		}
	}

	/**
	 * Lazy starting state: it holds the original model but no adapter, so dispose only switches to
	 * Disposed.
	 */
	private static final class Uninitialized implements State {

		@Nonnull
		private final PropertyProfileModel original;

		private Uninitialized(@Nonnull final PropertyProfileModel profileModel) {
			this.original = profileModel;
		}

		@Override
		public void dispose(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context) {
			context.setState(Disposed.INSTANCE);
		}

		@Override
		@Nullable
		public PropertyProfile getProfile(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context, @Nonnull final String profileIdentifier) {
			// Each query in this state builds Initialized, installs it, then lets it answer this
			// first call; later calls go straight to Initialized.
			final Initialized initialized = new Initialized(this.original);
			context.setState(initialized);
			return initialized.getProfile(context, profileIdentifier);
		}

		@Override
		@Nonnull
		public List<PropertyProfile> getProfiles(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context) {
			final Initialized initialized = new Initialized(this.original);
			context.setState(initialized);
			return initialized.getProfiles(context);
		}

		@Override
		@Nullable
		public PropertyType<?, ?> getPropertyType(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context, @Nonnull final String key) {
			final Initialized initialized = new Initialized(this.original);
			context.setState(initialized);
			return initialized.getPropertyType(context, key);
		}

		@Override
		@Nonnull
		public List<PropertyType<?, ?>> getPropertyTypes(@Nonnull final DeviceAPIPropertyProfileRequestProcessor context) {
			final Initialized initialized = new Initialized(this.original);
			context.setState(initialized);
			return initialized.getPropertyTypes(context);
		}

		@Override
		public String toString() {
			return this.getClass().getSimpleName();
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceAPIPropertyProfileRequestProcessor.class);

	/**
	 * volatile so a state set by one thread is seen by queries on other threads.
	 */
	@Nonnull
	private volatile State state;

	/**
	 * Only checks the environment and its profile model for null; no copy or adapter is made until
	 * the first query.
	 */
	public DeviceAPIPropertyProfileRequestProcessor(@Nonnull final Environment environmentModel) {
		Objects.requireNonNull(environmentModel, "'environmentModel' must not be null");

		final PropertyProfileModel profileModel = environmentModel.getPropertyProfileModel();
		Objects.requireNonNull(profileModel, "'propertyProfileModel' of environment must not be null");

		this.state = new Uninitialized(profileModel);
	}

	@Override
	@Nullable
	public final PropertyProfile getProfile(final String identifier) {
		// A null identifier is refused in every state, Disposed included.
		Objects.requireNonNull(identifier, "'identifier' must not be null");
		return this.state.getProfile(this, identifier);
	}

	@Override
	@Nonnull
	public final List<PropertyProfile> getProfiles() {
		return this.state.getProfiles(this);
	}

	@Override
	@Nullable
	public final PropertyType<?, ?> getPropertyType(final String identifier) {
		Objects.requireNonNull(identifier, "'identifier' must not be null");
		return this.state.getPropertyType(this, identifier);
	}

	@Override
	@Nonnull
	public final List<PropertyType<?, ?>> getPropertyTypes() {
		return this.state.getPropertyTypes(this);
	}

	@Override
	public final String toString() {
		return String.format("%s[state='%s']", this.getClass().getSimpleName(), this.state);
	}

	/**
	 * Disposal depends on the current state: Initialized detaches its adapter, Uninitialized just
	 * switches, Disposed only warns.
	 */
	@Override
	protected final void disposeHook() {
		this.state.dispose(this);
	}

	private void setState(@Nonnull final State newState) {
		this.state = newState;
		LOGGER.trace("Changed state to: '{}'", newState);
	}

	/**
	 * Every method receives the processor so the state can replace itself through setState.
	 */
	private interface State {

		void dispose(@Nonnull DeviceAPIPropertyProfileRequestProcessor context);

		@Nullable
		PropertyProfile getProfile(@Nonnull DeviceAPIPropertyProfileRequestProcessor context, @Nonnull String profileIdentifier);

		@Nonnull
		List<PropertyProfile> getProfiles(@Nonnull DeviceAPIPropertyProfileRequestProcessor context);

		@Nullable
		PropertyType<?, ?> getPropertyType(@Nonnull DeviceAPIPropertyProfileRequestProcessor context, @Nonnull String key);

		@Nonnull
		List<PropertyType<?, ?>> getPropertyTypes(@Nonnull DeviceAPIPropertyProfileRequestProcessor context);
	}
}
