package de.syrazo.app.api.user.access;

/**
 * This interface represents user related details.
 */
public interface User {

	/**
	 * This interface defines the observer used to handle changes for
	 * {@link User}.
	 */
	public static interface UserObserver {

		/**
		 * Handles changes of {@link User#getIdentifier}.
		 * 
		 * @param identifier
		 *            The changed value.
		 */
		public void identifierChanged(String identifier);

		/**
		 * Handles changes of {@link User#getLocale}.
		 * 
		 * @param locale
		 *            The changed value.
		 */
		public void localeChanged(UserLocale locale);

	}

	/**
	 * Registers an observer to listen for changes on {@link User#getIdentifier}
	 * and {@link User#getLocale}.
	 * 
	 * @param observer
	 *            The observer to be informed about such changes. {@code null}
	 *            unregisters any observer.
	 */
	void setObserver(UserObserver observer);

	/**
	 * Returns the identifier of the current user.
	 * 
	 * @return The identifier of the current user.
	 */
	String getIdentifier();

	/**
	 * Returns details about the current user's locale.
	 * 
	 * @return The current user's locale.
	 */
	UserLocale getLocale();

}
