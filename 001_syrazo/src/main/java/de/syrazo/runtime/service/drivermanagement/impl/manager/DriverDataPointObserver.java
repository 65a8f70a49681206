package de.syrazo.runtime.service.drivermanagement.impl.manager;

import de.syrazo.drivers.api.AbstractDataPointGroupObserver;
import de.syrazo.drivers.api.AbstractSYRAZODriverObserver;
import de.syrazo.drivers.api.DataPointGroup;
import de.syrazo.drivers.api.DataPointGroupIdentifier;
import de.syrazo.drivers.api.DataPointIdentifier;
import de.syrazo.drivers.api.DriverIdentifier;
import de.syrazo.drivers.api.SYRAZODriver;
import de.syrazo.drivers.api.events.DataPointEvent;
import de.syrazo.drivers.api.events.DataPointGroupEvent;
import de.syrazo.utilities.disposeable.AbstractDisposeable;
import de.syrazo.utilities.disposeable.Disposeable;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Helper class to observe {@link DataPointGroup}s and {@link DataPoint}s
 * presented in a {@link SYRAZODriver}.
 * 
 */
abstract class DriverDataPointObserver extends AbstractDisposeable {

	/**
	 * Observer for a {@link DataPointGroup}.
	 */
	private final class DataPointGroupObserver
	extends AbstractDataPointGroupObserver
	implements Disposeable {
		/**
		 * {@link DataPointIdentifier}s of data points that are currently
		 * active.
		 */
		private final Set<DataPointIdentifier> dataPointIdentifiers = 
				new HashSet<DataPointIdentifier>();

		/**
		 * Flag to indicate whether this instance is disposed or not.
		 */
		private final AtomicBoolean disposed = new AtomicBoolean(false);

		@Override
		public void dispose() {
			// getAndSet makes dispose idempotent: only the first caller clears the set.
			if (disposed.getAndSet(true)) {
				return;
			}

			synchronized (dataPointIdentifiers) {
				dataPointIdentifiers.clear();
			}
		}

		@Override
		public boolean isDisposed() {
			return disposed.get();
		}

		@Override
		protected void unknownNotify(final DataPointEvent event) {
			// Events arriving after disposal are dropped silently.
			if (isDisposed()) {
				return;
			}

			final DataPointIdentifier dataPointIdentifier =
					event.getDataPointIdentifier();
			// An event without a data point identifier is rejected with an exception instead of
			// being forwarded.
			if (dataPointIdentifier == null) {
				throw new IllegalArgumentException(
						MessageFormat.format(
								"dataPointIdentifier is null in event ''{0}''",
								event));
			}
			// Events naming a different driver are logged and dropped rather than passed on.
			if (!hasCorrectDriverIdentifier(dataPointIdentifier)) {
				LOG.error(
						"Received event for data point identifier '{}' "
						+ "from driver '{}'. Driver identifiers don't match, "
						+ "ignoring event",
						dataPointIdentifier, identifier);
				return;
			}

			// instruct sub-class
			DriverDataPointObserver.this.unknownNotify(event);
		}

		@Override
		protected void added(final DataPointIdentifier dataPointIdentifier) {
			if (isDisposed()) {
				return;
			}

			if (!hasCorrectDriverIdentifier(dataPointIdentifier)) {
				LOG.error(
						"Received event for data point identifier '{}' "
						+ "from driver '{}'. Driver identifiers don't match, "
						+ "ignoring event",
						dataPointIdentifier, identifier);
				return;
			}

			// The set removes duplicates, so the sub-class hears about each data point once while
			// it stays active, even if the group reports it again or the initial listing overlaps
			// an event.
			synchronized (dataPointIdentifiers) {
				// add identifier, if not already added
				if (!dataPointIdentifiers.add(dataPointIdentifier)) {
					// if already in set, return
					return;
				}
			}

			// instruct sub-class
			DriverDataPointObserver.this.added(dataPointIdentifier);
		}

		@Override
		protected void removed(final DataPointIdentifier dataPointIdentifier) {
			if (isDisposed()) {
				return;
			}

			if (!hasCorrectDriverIdentifier(dataPointIdentifier)) {
				LOG.error(
						"Received event for data point identifier '{}' "
						+ "from driver '{}'. Driver identifiers don't match, "
						+ "ignoring event",
						dataPointIdentifier, identifier);
				return;
			}

			// Only identifiers that were added are forwarded as removed, so unknown or repeated
			// removals produce no callback.
			synchronized (dataPointIdentifiers) {
				// remove identifier; if it was not in the set, return
				if (!dataPointIdentifiers.remove(dataPointIdentifier)) {
					return;
				}
			}

			// instruct sub-class
			DriverDataPointObserver.this.removed(dataPointIdentifier);
		}

		/**
		 * Returns a set of {@link DataPointIdentifier}s.
		 * @return a copy of the set of {@link DataPointIdentifier}s
		 */
		Set<DataPointIdentifier> getDataPointIdentifiers() {
			// Returns a copy so callers can iterate while events change the set.
			synchronized (dataPointIdentifiers) {
				return new HashSet<DataPointIdentifier>(
						dataPointIdentifiers);
			}
		}
	}

	/**
	 * Internal observer for {@link DataPointGroup}s.
	 */
	private final class InternalSYRAZODriverObserver
	extends AbstractSYRAZODriverObserver
	implements Disposeable {
		/**
		 * A map of active {@link DataPointGroupIdentifier}s and their
		 * corresponding observers.
		 */
		private final Map<DataPointGroupIdentifier,
		DataPointGroupObserver> dataPointGroupObservers = 
		new HashMap<DataPointGroupIdentifier,
		DataPointGroupObserver>();

		/**
		 * Reference to the {@link SYRAZODriver} to be observed.
		 */
		private final SYRAZODriver driver;

		/**
		 * {@code True} if this instance status is disposed. 
		 */
		private final AtomicBoolean disposed = new AtomicBoolean(false);

		/**
		 * Constructor.
		 * @param syrazoDriver driver being observed
		 */
		InternalSYRAZODriverObserver(final SYRAZODriver syrazoDriver) {
			if (syrazoDriver == null) {
				throw new IllegalArgumentException(
						"syrazoDriver argument must not be null");
			}

			driver = syrazoDriver;
		}

		@Override
		public void dispose() {
			// Only the first dispose tears down the group observers and unregisters from the
			// driver.
			if (disposed.getAndSet(true)) {
				return;
			}

			synchronized (dataPointGroupObservers) {
				for (final Disposeable observerDisposeable
						: dataPointGroupObservers.values()) {
					// A failure disposing one group observer is logged so the rest are still
					// disposed and the driver observer is still removed.
					try {
						observerDisposeable.dispose();
					} catch (final Throwable e) {
						LOG.warn(
								"Unexpected error '{}' when disposing observer, "
								+ "ignoring it",
								e.getMessage(), e);
						// ignore
					}
				}
				dataPointGroupObservers.clear();
			}

			// Unregistered last, after all group observers have been disposed.
			driver.removeObserver(this);
		}

		@Override
		public boolean isDisposed() {
			return disposed.get();
		}

		@Override
		protected void unknownNotify(final DataPointGroupEvent groupEvent) {
			// nothing to do
		}

		@Override
		protected void added(
				final DataPointGroupIdentifier groupIdentifier) {
			if (isDisposed()) {
				LOG.warn("Ignoring data point group '{}' because this observer "
						+ "is disposed", groupIdentifier);
				return;
			}

			if (!hasCorrectDriverIdentifier(groupIdentifier)) {
				LOG.error(
						"Received event for data point group identifier '{}' "
						+ "from driver '{}'. Driver identifiers don't match, "
						+ "ignoring event",
						groupIdentifier, identifier);
				return;
			}

			// A group the driver no longer returns is ignored.
			final DataPointGroup dataPointGroup = driver.getDataPointGroup(groupIdentifier);
			if (dataPointGroup == null) {
				return;
			}

			DataPointGroupObserver dataPointGroupObserver;
			// Check and insert under one lock so concurrent add events for a group register only
			// one observer.
			synchronized (dataPointGroupObservers) {
				dataPointGroupObserver = dataPointGroupObservers.get(groupIdentifier);
				if (dataPointGroupObserver != null) {
					// group is already being observed
					return;
				}

				dataPointGroupObserver = new DataPointGroupObserver();
				// The observer is attached before the current data points are replayed; the
				// identifier set in the group observer absorbs any overlap between events and
				// replay.
				dataPointGroup.addObserver(dataPointGroupObserver);
				dataPointGroupObservers.put(groupIdentifier, dataPointGroupObserver);
			}

			/*
			 * provide observers with currently active data points
			 */
			for (final DataPointIdentifier dataPointIdentifier
					: dataPointGroup.getDataPointIdentifiers()) {
				dataPointGroupObserver.added(dataPointIdentifier);
			}
		}

		@Override
		protected void removed(
				final DataPointGroupIdentifier groupIdentifier) {
			if (isDisposed()) {
				LOG.warn("Ignoring data point group '{}' because this observer "
						+ "is disposed", groupIdentifier);
				return;
			}

			if (!hasCorrectDriverIdentifier(groupIdentifier)) {
				LOG.error(
						"Received event for data point group identifier '{}' "
						+ "from driver '{}'. Driver identifiers don't match, "
						+ "ignoring event",
						groupIdentifier, identifier);
				return;
			}

			final DataPointGroupObserver dataPointGroupObserver;
			synchronized (dataPointGroupObservers) {
				// Removing under the lock ensures only one caller goes on to tear down a given
				// group.
				dataPointGroupObserver = dataPointGroupObservers.remove(groupIdentifier);
			}
			if (dataPointGroupObserver == null) {
				return;
			}

			/*
			 * provide observers with currently active data points for removal
			 */
			for (final DataPointIdentifier dataPointIdentifier
					: dataPointGroupObserver.getDataPointIdentifiers()) {
				// Each active data point of the group is reported removed before the observer is
				// disposed; after disposal the callbacks would be ignored.
				dataPointGroupObserver.removed(dataPointIdentifier);
			}

			// finally, dispose observer for removed data point group
			dataPointGroupObserver.dispose();
		}
	}

	/**
	 * Logger.
	 */
	private static final Logger LOG =
			LoggerFactory.getLogger(DriverDataPointObserver.class);

	/**
	 * Internal {@link SYRAZODriverObserver}.
	 */
	private final InternalSYRAZODriverObserver driverDataPointObserver;

	/**
	 * Identifier of the driver being observed.
	 */
	private final DriverIdentifier identifier;

	/**
	 * Constructor.
	 * @param driverIdentifier to be observed
	 * @param syrazoDriver reference to the driver
	 */
	DriverDataPointObserver(final DriverIdentifier driverIdentifier,
			final SYRAZODriver syrazoDriver) {

		// Only the driver is checked; a null identifier is stored and fails later, when
		// identifiers are compared.
		if (syrazoDriver == null) {
			throw new IllegalArgumentException(
					"syrazoDriver argument must not be null");
		}

		identifier = driverIdentifier;

		// The observer is registered with the driver at construction, so events may reach a
		// sub-class before its own constructor finishes.
		driverDataPointObserver = new InternalSYRAZODriverObserver(syrazoDriver);

		// register observer
		syrazoDriver.addObserver(driverDataPointObserver);
	}

	/**
	 * Abstract method to be implemented by sub-class when
	 * receiving an "added" notification.
	 * @param dataPointIdentifier identifier of the added data point
	 */
	protected abstract void added(final DataPointIdentifier dataPointIdentifier);

	@Override
	protected final synchronized void disposeHook() {
		// Disposal unregisters from the driver and drops all group observers; later events are
		// ignored.
		driverDataPointObserver.dispose();
	}

	/**
	 * Abstract method to be implemented by sub-class when
	 * receiving an "removed" notification.
	 * @param dataPointIdentifier identifier of the removed data point
	 */
	protected abstract void removed(final DataPointIdentifier dataPointIdentifier);

	/**
	 * Abstract method to be implemented by sub-class when
	 * receiving an "unknown" notification.
	 * @param event data point event notification
	 */
	protected abstract void unknownNotify(final DataPointEvent event);

	/**
	 * Returns {@code true} if the driver identifier of the {@code dataPointGroupIdentifier} matches the driver identifier this observer is observing.
	 * @param dataPointGroupIdentifier with driver identifier to check
	 * @return {@code true} if the driver identifier of the {@code dataPointGroupIdentifier} matches the driver identifier this observer is observing
	 */
	boolean hasCorrectDriverIdentifier(
			final DataPointGroupIdentifier dataPointGroupIdentifier) {

		if (dataPointGroupIdentifier == null) {
			throw new IllegalArgumentException(
					"dataPointGroupIdentifier argument must not be null");
		}

		return dataPointGroupIdentifier.isOfDriver(identifier);
	}

	/**
	 * Returns {@code true} if the driver identifier of the {@code dataPointIdentifier} matches the driver identifier this observer is observing.
	 * @param dataPointIdentifier with driver identifier to check
	 * @return {@code true} if the driver identifier of the {@code dataPointIdentifier} matches the driver identifier this observer is observing
	 */
	boolean hasCorrectDriverIdentifier(
			final DataPointIdentifier dataPointIdentifier) {

		if (dataPointIdentifier == null) {
			throw new IllegalArgumentException(
					"dataPointIdentifier argument must not be null");
		}

		return dataPointIdentifier.isOfDriver(identifier);
	}
}
