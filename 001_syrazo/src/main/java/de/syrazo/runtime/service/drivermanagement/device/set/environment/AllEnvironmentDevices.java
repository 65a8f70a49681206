/*
 * Mirrors the environment's devices list into an identifier-keyed element set, using
 * DeviceIdentifier to key each device by its id. A DevicesObserver registered at construction
 * turns list additions and removals into the inherited add and remove calls. The returned
 * subscription lives in a Running state; the first dispose releases it and moves to Disposed, and
 * later dispose calls are ignored with a warning.
 */
package de.syrazo.runtime.service.drivermanagement.device.set.environment;

import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.runtime.service.drivermanagement.util.elementset.MapBasedElementSet;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class AllEnvironmentDevices extends MapBasedElementSet<Device>
{
	/**
	 * Bridges the list callbacks to the two consumers supplied by the constructor; its disposed
	 * callback is left empty, as the subscription is torn down by Running.
	 */
	private static final class DevicesObserver implements ListAdapterUtility.ListObserver<Device>
	{
		private final Consumer<Device> addedConsumer;
		private final Consumer<Device> removedConsumer;

		private DevicesObserver(@Nonnull Consumer<Device> added, @Nonnull Consumer<Device> removed)
		{
			this.addedConsumer = added;
			this.removedConsumer = removed;
		}

		@Override
		public void added(@Nonnull Device element)
		{
			addedConsumer.accept(element);
		}

		@Override
		public void disposed()
		{
			// intentionally empty
		}

		@Override
		public void removed(@Nonnull Device element)
		{
			removedConsumer.accept(element);
		}
	}

	private enum Disposed implements State
	{
		INSTANCE;

		@Override
		public void disposed(@Nonnull AllEnvironmentDevices context)
		{
			LOGGER.warn("Ignoring call, already disposed");
		}

		@Override
		public String toString()
		{
			return getClass().getSimpleName();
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
		public void disposed(@Nonnull AllEnvironmentDevices context)
		{
			// The subscription is disposed before the state changes, and setState re-enters the
			// monitor already held by disposed, so the switch to Disposed happens within the same
			// locked call.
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
	private static final Logger LOGGER = LoggerFactory.getLogger(AllEnvironmentDevices.class);
	@Nonnull
	private State state;

	AllEnvironmentDevices(@Nonnull Environment environment)
	{
		super(String.format("All devices of '%s'", environment.getName()), DeviceIdentifier.INSTANCE);

		Validate.notNull(environment, "'environment' must not be null");

		// The method references bind add and remove of this instance, so observed devices land in
		// this set under the key returned by DeviceIdentifier.
		final ListAdapterUtility.ListObserver<Device> devicesObserver = new DevicesObserver(this::add, this::remove);
		this.state = new Running(ListAdapterUtility.observe(environment,
				EnvironmentPackage.Literals.ENVIRONMENT__DEVICES, Device.class, devicesObserver));
	}

	@Override
	protected synchronized void disposed()
	{
		this.state.disposed(this);
	}

	private synchronized void setState(@Nonnull State newState)
	{
		LOGGER.trace("Changing state: '{}' -> '{}'", state, newState);
		this.state = newState;
	}

	private interface State
	{
		void disposed(@Nonnull AllEnvironmentDevices context);
	}
}
