/*
 * Keeps a device in the NEEDS_NAME group while its friendly name is null or empty, and out of it
 * otherwise. observe creates an EMF adapter that registers itself on the device, checks the
 * current name at once, and checks it again on every friendly-name notification. The adapter is a
 * two-state machine: AwaitingFriendlyNameChange reacts to notifications and to disposal, while
 * Disposed only logs warnings. dispose detaches the adapter and switches to Disposed, so it takes
 * effect once. Membership changes go through the addToGroup and removeFromGroup method references
 * inherited from EnvironmentGroupManager.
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
 * Manages the {@link #observe(Device) observation} of a
 * {@link Device device} in regard to its
 * {@link ConfigurationGroupType#NEEDS_NAME .../NeedsName group} membership.
 *
 */
final class NeedsFriendlyNameChangeManager extends EnvironmentGroupManager< Device > {

	/**
	 * The adapter is also the Disposeable that observe returns, so disposing it stops the
	 * observation of this device.
	 */
	private static final class NeedsFriedlyNameChangeAdapter extends AdapterImpl implements Disposeable {

		private interface State {

			void dispose( @Nonnull NeedsFriedlyNameChangeAdapter context );

			boolean isDisposed( @Nonnull NeedsFriedlyNameChangeAdapter context );

			void notifyChanged( @Nonnull NeedsFriedlyNameChangeAdapter context, @Nonnull Notification msg );

		}

		private enum AwaitingFriendlyNameChange implements State {

			INSTANCE;

			@Override
			public void dispose( @Nonnull final NeedsFriedlyNameChangeAdapter context ) {
				// The adapter is detached before the state changes, so the device sends no further
				// notifications to it. A second dispose reaches Disposed and only warns.
				context.removeAdapter();
				context.setState( Disposed.INSTANCE );
			}

			@Override
			public boolean isDisposed( @Nonnull final NeedsFriedlyNameChangeAdapter context ) {
				return false;
			}

			@Override
			public void notifyChanged( @Nonnull final NeedsFriedlyNameChangeAdapter context, @Nonnull final Notification msg ) {
				// Only the friendly-name feature triggers a re-check. A notification for any other
				// feature, such as the place, is ignored.
				if ( msg.getFeature() != EnvironmentPackage.Literals.ENVIRONMENT_ELEMENT__FRIENDLY_NAME ) {
					return;
				}

				context.nameChanged();
			}

			@Override
			public String toString() {
				return getClass().getSimpleName();
			}

		}

		private enum Disposed implements State {

			INSTANCE;

			@Override
			public void dispose( @Nonnull final NeedsFriedlyNameChangeAdapter context ) {
				LOGGER.warn( "Already disposed" ); //$NON-NLS-1$
			}

			@Override
			public boolean isDisposed( @Nonnull final NeedsFriedlyNameChangeAdapter context ) {
				return true;
			}

			@Override
			public void notifyChanged( @Nonnull final NeedsFriedlyNameChangeAdapter context, @Nonnull final Notification msg ) {
				LOGGER.warn( "Already disposed" ); //$NON-NLS-1$
			}

			@Override
			public String toString() {
				return getClass().getSimpleName();
			}

		}

		/**
		 * Every public method delegates to the current state. volatile makes a switch to Disposed
		 * on one thread visible to notifyChanged running on another.
		 */
		@Nonnull
		private volatile State state;

		@Nonnull
		private final Device device;

		@Nonnull
		private final Consumer< ? super Device > remove;

		@Nonnull
		private final Consumer< ? super Device > add;

		private NeedsFriedlyNameChangeAdapter( @Nonnull final Device deviceToObserve, @Nonnull final Consumer< ? super Device > addToGroup,
				@Nonnull final Consumer< ? super Device > removeFromGroup ) {
			super();

			this.add = addToGroup;
			this.remove = removeFromGroup;

			this.device = deviceToObserve;
			this.state = AwaitingFriendlyNameChange.INSTANCE;

			// All fields are assigned before registration, so a notification that arrives right
			// after add finds the state and consumers set.
			this.device.eAdapters().add( this );

			// The current name is checked once at start, so the device ends up in the right group
			// without waiting for a name change.
			nameChanged();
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

		private void nameChanged() {
			final String friendlyName = this.device.getFriendlyName();
			// A null or empty name adds the device to the group. Any non-empty name, for example
			// "Kitchen lamp", removes it.
			if ( ( friendlyName != null ) && !friendlyName.isEmpty() ) {
				this.remove.accept( this.device );
			}
			else {
				this.add.accept( this.device );
			}
		}

		private void removeAdapter() {
			this.device.eAdapters().remove( this );
			LOGGER.trace( "Removed adapter from device '{}'", this.device.getId() ); //$NON-NLS-1$
		}

		private void setState( @Nonnull final State newState ) {
			this.state = newState;
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger( NeedsFriendlyNameChangeManager.class );

	/**
	 * Binds this manager to the given environment and to the NEEDS_NAME group type.
	 */
	NeedsFriendlyNameChangeManager( @Nonnull final Environment environment ) {
		super( environment, ConfigurationGroupType.NEEDS_NAME );
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Observes {@link Device devices} for friendly name changes and adds/removes
	 * them to/from the {@link ConfigurationGroupType#NEEDS_NAME needs name}
	 * group.
	 */
	@Override
	@Nonnull
	public Disposeable observe( @Nonnull final Device element ) {
		Validate.notNull( element, "'element' must not be null" ); //$NON-NLS-1$

		// The method references are bound to this manager, so every device observed through it
		// shares the same group.
		return new NeedsFriedlyNameChangeAdapter( element, this::addToGroup, this::removeFromGroup );
	}

}
