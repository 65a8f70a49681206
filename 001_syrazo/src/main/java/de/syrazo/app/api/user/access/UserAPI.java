package de.syrazo.app.api.user.access;

import de.syrazo.api.IOLITEAPI;

/**
 * This interface contains information about the current user using the calling
 * application.
 */
public interface UserAPI extends IOLITEAPI {

	/**
	 * This interface defines the observer used to handle changes for
	 * {@link UserAPI}.
	 */
	public static interface UserAPIObserver {

		/**
		 * Handles changes of {@link UserAPI#getUser}.
		 * 
		 * @param user
		 *            The changed value.
		 */
		void userChanged(User user);

	}

	/**
	 * Registers an observer to listen for changes on {@link UserAPI#getUser}.
	 * 
	 * @param observer
	 *            The observer to be informed about such changes. {@code null}
	 *            unregisters any observer.
	 */
	void setObserver(UserAPIObserver observer);

	/**
	 * Returns information about current user.
	 * 
	 * @return The current user.
	 */
	User getUser();

}
