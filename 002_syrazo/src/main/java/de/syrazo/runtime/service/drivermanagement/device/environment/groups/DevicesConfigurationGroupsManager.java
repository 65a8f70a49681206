/*
 * Keeps the configuration groups of an environment's devices up to date by attaching three
 * per-device group managers to each device: one for friendly names, one for places and one for
 * incomplete configurations. observe hands a DeviceObserver to ListAdapterUtility for the
 * environment's devices feature. When a device is added, the observer asks every manager to
 * observe it and stores the returned Disposeables as one SetOfDisposeables keyed by that device.
 * When the device is removed, that entry is taken out and disposed, and disposing the observer
 * disposes every remaining entry. The deviceDisposables map is shared by these three callbacks and
 * is guarded by synchronizing on the map itself.
 */
package de.syrazo.runtime.service.drivermanagement.device.environment.groups;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.utilities.disposeable.Disposeable;
import de.syrazo.utilities.disposeable.SetOfDisposeables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A manager for {@link de.syrazo.models.environment.Group Groups} that categorise the configuration state of
 * {@link Device Devices}.
 *
 */
public final class DevicesConfigurationGroupsManager implements GroupsManager< Environment > {

	/**
	 * Registers {@link GroupsManager#observe(Object) label managers} for
	 * added {@link Device devices} and {@link Disposeable#dispose() disposes}
	 * those when devices are removed.
	 *
	 * Devices that are removed before been added won't have their label managers
	 * disposed.
	 */
	private static final class DeviceObserver implements ListAdapterUtility.ListObserver< Device > {

		/**
		 * Filled once per observer, so every device of one environment is handled by the same
		 * three manager instances. Because this is a HashSet, the order in which they observe a
		 * device is unspecified.
		 */
		private final Set< GroupsManager< Device > > groupManagers = new HashSet<>();
		/**
		 * Holds one combined Disposeable per device. Adding a device that is already present
		 * replaces its earlier entry.
		 */
		private final Map< Device, Disposeable > deviceDisposables = new HashMap<>();

		private DeviceObserver( @Nonnull final Environment environment ) {
			this.groupManagers.add( new NeedsFriendlyNameChangeManager( environment ) );
			this.groupManagers.add( new NeedsPlaceManager( environment ) );
			this.groupManagers.add( new ConfigurationIncompleteManager( environment ) );
		}

		@Override
		public void added( @Nonnull final Device element ) {
			Validate.notNull( element, "'element' must not be null" ); //$NON-NLS-1$

			// The managers observe the device before the lock is taken, so their observe work
			// never runs while deviceDisposables is locked.
			final Collection< Disposeable > disposables = new ArrayList<>( this.groupManagers.size() );
			for ( final GroupsManager< Device > manager : this.groupManagers ) {
				disposables.add( manager.observe( element ) );
			}
			// Guards the map against removed and disposed calls made at the same time on other
			// threads.
			synchronized ( this.deviceDisposables ) {
				this.deviceDisposables.put( element, SetOfDisposeables.create( disposables ) );
			}

			DevicesConfigurationGroupsManager.LOGGER.trace( "Set up label managers for device '{}'", element.getId() ); //$NON-NLS-1$
		}

		@Override
		public void disposed() {
			final Collection< Disposeable > allDisposables;
			synchronized ( this.deviceDisposables ) {
				// The entries are copied and the map is cleared inside the lock, then disposed
				// outside it. The map is therefore already empty when the first dispose runs, and
				// no dispose call holds the lock.
				allDisposables = new HashSet<>( this.deviceDisposables.values() );
				this.deviceDisposables.clear();
			}

			allDisposables.forEach( Disposeable::dispose );
		}

		@Override
		public void removed( @Nonnull final Device element ) {
			Validate.notNull( element, "'element' must not be null" ); //$NON-NLS-1$

			final Disposeable managerDisposable;
			synchronized ( this.deviceDisposables ) {
				managerDisposable = this.deviceDisposables.remove( element );
			}
			// A device that never went through added, or was already removed, has no entry. It is
			// logged and skipped rather than failing.
			if ( managerDisposable == null ) {
				DevicesConfigurationGroupsManager.LOGGER.warn( "No label manager found for device '{}'", element.getId() ); //$NON-NLS-1$
				return;
			}

			managerDisposable.dispose();
			DevicesConfigurationGroupsManager.LOGGER.trace( "Disposed label managers of device '{}'", element.getId() ); //$NON-NLS-1$
		}

	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger( DevicesConfigurationGroupsManager.class );

	/**
	 * {@inheritDoc}
	 * <p>
	 * Registers label managers for all devices by observing the environment's
	 * devices.
	 */
	@Override
	@Nonnull
	public Disposeable observe( @Nonnull final Environment element ) {
		Validate.notNull( element, "'element' must not be null" ); //$NON-NLS-1$

		// Each call builds a fresh DeviceObserver, and with it fresh managers, for the given
		// environment.
		return ListAdapterUtility.observe( element, EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class, new DeviceObserver( element ) );
	}
}
