/*
 * Keeps a live, identifier-keyed set of the drivers held in an environment's drivers list. The
 * constructor subscribes a list observer whose added and removed callbacks feed the inherited add
 * and remove, keying each driver with DriverIdentifier. A two-state machine guards teardown:
 * Running holds the list subscription and releases it on the first dispose, then switches to
 * Disposed, which only logs a warning on any later call.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.runtime.service.drivermanagement.util.elementset.MapBasedElementSet;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AllDrivers extends MapBasedElementSet<Driver>
{
	private enum Disposed implements State
	{
		INSTANCE;

		@Override
		public void disposed(@Nonnull AllDrivers context)
		{
			LOGGER.warn("Ignoring call, already disposed");
		}

		@Override
		public String toString()
		{
			return getClass().getSimpleName();
		}
	}

	/**
	 * Forwards list additions and removals to the consumers given at construction; its own
	 * disposal callback does nothing, since teardown goes through the Disposeable held by Running.
	 */
	private static final class DriversObserver implements ListAdapterUtility.ListObserver<Driver>
	{
		private final Consumer<Driver> addedConsumer;
		private final Consumer<Driver> removedConsumer;

		private DriversObserver(@Nonnull Consumer<Driver> added, @Nonnull Consumer<Driver> removed)
		{
			this.addedConsumer = added;
			this.removedConsumer = removed;
		}

		@Override
		public void added(@Nonnull Driver element)
		{
			addedConsumer.accept(element);
		}

		@Override
		public void disposed()
		{
			// intentionally empty
		}

		@Override
		public void removed(@Nonnull Driver element)
		{
			removedConsumer.accept(element);
		}
	}

	private static final class Running implements State
	{
		@Nonnull
		private final Disposeable observer;

		private Running(@Nonnull Disposeable observerDisposeable)
		{
			this.observer = observerDisposeable;
		}

		@Override
		public void disposed(@Nonnull AllDrivers context)
		{
			// The list subscription is released first; then setState, which re-enters the lock
			// already held by disposed, marks the set as Disposed so a second dispose only warns.
			observer.dispose();
			context.setState(Disposed.INSTANCE);
		}

		@Override
		public String toString()
		{
			return getClass().getSimpleName();
		}
	}

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AllDrivers.class);
	@Nonnull
	private State state;

	AllDrivers(@Nonnull Environment environment)
	{
		super(String.format("All devices of '%s'", environment.getName()), DriverIdentifier.INSTANCE);

		Validate.notNull(environment, "'environment' must not be null");

		final ListAdapterUtility.ListObserver<Driver> driversObserver = new DriversObserver(this::add, this::remove);
		this.state = new Running(ListAdapterUtility.observe(environment,
				EnvironmentPackage.Literals.ENVIRONMENT__DRIVERS, Driver.class, driversObserver));
	}

	@Override
	protected synchronized void disposed()
	{
		// Delegates to the current state; being synchronized, two concurrent dispose calls cannot
		// both see Running and dispose the subscription twice.
		this.state.disposed(this);
	}

	private synchronized void setState(@Nonnull State newState)
	{
		LOGGER.trace("Changing state: '{}' -> '{}'", state, newState);
		this.state = newState;
	}

	private interface State
	{
		void disposed(@Nonnull AllDrivers context);
	}
}
