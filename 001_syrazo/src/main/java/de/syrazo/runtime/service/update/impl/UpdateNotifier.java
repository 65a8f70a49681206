package de.syrazo.runtime.service.update.impl;

import de.syrazo.runtime.service.update.Update;
import de.syrazo.runtime.service.update.UpdateObserver;

/**
 * The {@link UpdateNotifier} is responsible to notify all registered {@link UpdateObserver}
 * instances about available updates, failed updates and successful updates.
 *
 */
public interface UpdateNotifier {

	/**
	 * Notifies all registered {@link UpdateObserver} instances about a new version
	 * that is available.
	 *
	 * @param update The update that is available at the update service.
	 */
	void notifyObserversOnUpdate(Update update);

	/**
	 * Notifies all registered {@link UpdateObserver} that a recent update did not succeed.
	 *
	 * @param failedUpdate The update that did not succeed.
	 */
	void notifyObserversOnFailedUpdate(Update failedUpdate);

	/**
	 * Notifies all registered {@link UpdateObserver} instances that an update was successfully
	 * installed.
	 *
	 * @param update The update that was successfully installed.
	 */
	void notifyObserversOnSuccessfulUpdate(Update update);

	/**
	 * Removes the given update observer.
	 *
	 * @param updateObserver
	 *            The observer to remove.
	 */
	void removeObserver(UpdateObserver updateObserver);

	/**
	 * Registers an update listener to get notified about new updates.
	 *
	 * @param observerToRegister The observer to register.
	 */
	void registerObserver(UpdateObserver observerToRegister);
}
