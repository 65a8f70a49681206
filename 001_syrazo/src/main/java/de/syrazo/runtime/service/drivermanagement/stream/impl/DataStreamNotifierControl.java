package de.syrazo.runtime.service.drivermanagement.stream.impl;

import de.syrazo.runtime.service.drivermanagement.stream.DataStreamInstanceEvent;
import de.syrazo.runtime.service.drivermanagement.stream.DataStreamNotifier;
import de.syrazo.runtime.service.drivermanagement.stream.DataStreamRegistrationEvent;
import de.syrazo.utilities.disposeable.Disposeable;

/**
 * Control interface for {@link DataStreamNotifier}.
 *
 * This interface allows to control the behavior of the DataStreamNotifier.
 * You may use it to access the configured DataStreamNotifier proxy instance
 * that you use to add observers to the notifier.
 *
 * This interface additionally provides methods to directly
 * notify event observers.
 */
public interface DataStreamNotifierControl extends Disposeable {

	/**
	 * Provides an instance of {@link DataStreamNotifier}.
	 * Observers should always work with the notifiers returned
	 * by this method only.
	 *
	 * @return A {@code DataStreamNotifier}.
	 */
	public DataStreamNotifier getNotifier();

	/**
	 * Notifies all observers about a certain stream event.
	 *
	 * @param event Stream event to notify about.
	 * @param sessionID Session identifiers that identify observers which shall be notified.
	 */
	public void notify(final DataStreamInstanceEvent event,final String ... sessionID);

	/**
	 * Notifies all observers about a certain stream registration event.
	 *
	 * @param event Stream event to notify about.
	 */
	public void notify(final DataStreamRegistrationEvent event);
}
