/*
 * Keeps a device in the NEEDS_PLACE group while it belongs to an environment but has no place, and
 * out of it otherwise. observe creates an EMF adapter that registers itself on the device,
 * evaluates membership at once, and re-evaluates whenever the place identifier or the device's
 * environment changes. The adapter is a two-state machine: Running reacts to notifications and to
 * disposal, while Disposed only logs warnings. dispose detaches the adapter and switches state, so
 * it takes effect once. Group changes go through the addToGroup and removeFromGroup method
 * references inherited from EnvironmentGroupManager.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.groups;

import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages the group membership of a {@link Device device} in regard to its
 * {@link ConfigurationGroupType#NEEDS_PLACE .../NeedsPlace group} membership.
 *
 */
final class NeedsPlaceManager extends EnvironmentGroupManager< Device > {

	private static final class NeedsPlaceAdapter extends AdapterImpl implements Disposeable {

		private interface State {

			void dispose( @Nonnull NeedsPlaceAdapter context );

			boolean isDisposed( @Nonnull NeedsPlaceAdapter context );

			void notifyChanged( @Nonnull NeedsPlaceAdapter context, @Nonnull Notification msg );

		}

		private enum Disposed implements State {

			INSTANCE;

			@Override
			public void dispose( @Nonnull final NeedsPlaceAdapter context ) {
				LOGGER.warn( "Already disposed" ); //$NON-NLS-1$
			}

			@Override
			public boolean isDisposed( @Nonnull final NeedsPlaceAdapter context ) {
				return true;
			}

			@Override
			public void notifyChanged( @Nonnull final NeedsPlaceAdapter context, @Nonnull final Notification msg ) {
				LOGGER.warn( "Already disposed" ); //$NON-NLS-1$
			}

			@Override
			public String toString() {
				return getClass().getSimpleName();
			}

		}

		private enum Running implements State {

			INSTANCE;

			@Override
			public void dispose( @Nonnull final NeedsPlaceAdapter context ) {
				// The adapter is detached before switching to Disposed, so no further
				// notifications arrive. A repeated dispose only logs a warning.
				context.removeAdapter();
				context.setState( Disposed.INSTANCE );
			}

			@Override
			public boolean isDisposed( @Nonnull final NeedsPlaceAdapter context ) {
				return false;
			}

			@Override
			public void notifyChanged( @Nonnull final NeedsPlaceAdapter context, @Nonnull final Notification msg ) {
				// Either of the two features can change the decision in updateLabel, so both
				// trigger a re-check. All other features are ignored.
				if ( ( msg.getFeature() != EnvironmentPackage.Literals.ELEMENT_WITH_POSITION__PLACE_IDENTIFIER )
						&& ( msg.getFeature() != EnvironmentPackage.Literals.DEVICE__ENVIRONMENT ) ) {
					return;
				}

				context.updateLabel();
			}

			@Override
			public String toString() {
				return getClass().getSimpleName();
			}

		}

		/**
		 * Every public method delegates to this field. volatile publishes a switch to Disposed to
		 * other threads.
		 */
		@Nonnull
		private volatile State state;

		@Nonnull
		private final Device device;

		@Nonnull
		private final Consumer< ? super Device > add;

		@Nonnull
		private final Consumer< ? super Device > remove;

		private NeedsPlaceAdapter( @Nonnull final Device deviceToObserve, @Nonnull final Consumer< ? super Device > addToGroup,
				@Nonnull final Consumer< ? super Device > removeFromGroup ) {
			super();

			this.add = addToGroup;
			this.remove = removeFromGroup;

			// The state and fields are set before the adapter is registered, so a notification
			// that arrives immediately finds them ready.
			this.state = Running.INSTANCE;
			this.device = deviceToObserve;
			this.device.eAdapters().add( this );

			// Membership is evaluated once at start rather than waiting for the first
			// notification.
			updateLabel();
		}

		@Override
		public void dispose() {
			this.state.dispose( this );
		}

		@Override
		public boolean isDisposed() {
			return this.state.isDisposed( this );
		}

		@Override
		public void notifyChanged( final Notification msg ) {
			Validate.notNull( msg, "'msg' must not be null" ); //$NON-NLS-1$

			this.state.notifyChanged( this, msg );
		}

		private void removeAdapter() {
			this.device.eAdapters().remove( this );
			LOGGER.trace( "Removed adapter from device '{}'", this.device.getId() ); //$NON-NLS-1$
		}

		private void setState( @Nonnull final State newState ) {
			this.state = newState;
		}

		private void updateLabel() {
			// A device without an environment is always removed, whatever its place.
			if ( this.device.getEnvironment() == null ) {
				this.remove.accept( this.device );
				return;
			}

			// With an environment set, a null place adds the device to the group, and a present
			// place removes it.
			if ( this.device.getPlace() == null ) {
				this.add.accept( this.device );
			}
			else {
				this.remove.accept( this.device );
			}
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger( NeedsPlaceManager.class );

	/**
	 * Binds this manager to the given environment and to the NEEDS_PLACE group type.
	 */
	NeedsPlaceManager( @Nonnull final Environment environment ) {
		super( environment, ConfigurationGroupType.NEEDS_PLACE );
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Observes the {@link Device} and adds/removes it to/from the
	 * {@link ConfigurationGroupType#NEEDS_PLACE needs place} group.
	 */
	@Override
	@Nonnull
	public Disposeable observe( @Nonnull final Device element ) {
		Validate.notNull( element, "'element' must not be null" ); //$NON-NLS-1$

		// Each call creates a separate adapter for the given device, bound to this manager's
		// group.
		return new NeedsPlaceAdapter( element, this::addToGroup, this::removeFromGroup );
	}

}
