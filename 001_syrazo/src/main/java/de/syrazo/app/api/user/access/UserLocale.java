package de.syrazo.app.api.user.access;

import java.util.Locale;

/**
 * This interface contains information about a user's locale. Any information
 * here is optional. Use null checks to determine if information is present.
 */
public interface UserLocale {

	/**
	 * This interface defines the observer used to handle changes for
	 * {@link UserLocale}.
	 */
	public static interface UserLocaleObserver {

		/**
		 * Handles changes of {@link UserLocale#getLanguage}.
		 * 
		 * @param language
		 *            The changed value.
		 */
		void languageChanged(String language);

		/**
		 * Handles changes of {@link UserLocale#getCountry}.
		 * 
		 * @param country
		 *            The changed value.
		 */
		void countryChanged(String country);

		/**
		 * Handles changes of {@link UserLocale#getVariant}.
		 * 
		 * @param variant
		 *            The changed value.
		 */
		void variantChanged(String variant);

	}

	/**
	 * Registers an observer to listen for changes on
	 * {@link UserLocale#getLanguage}, {@link UserLocale#getCountry}, and
	 * {@link UserLocale#getVariant}.
	 * 
	 * @param observer
	 *            The observer to be informed about such changes. {@code null}
	 *            unregisters any observer.
	 */
	void setObserver(UserLocaleObserver observer);

	/**
	 * Returns a ISO 639 conform language tag.
	 * 
	 * @return An ISO 639 conform language tag or {@code null} if not set.
	 */
	String getLanguage();

	/**
	 * Returns a ISO 3166 conform country code.
	 * 
	 * @return An ISO 3166 conform country code or {@code null} if not set.
	 */
	String getCountry();

	/**
	 * Returns variant information
	 * 
	 * @see java.util.Locale
	 * 
	 * @return Variant information or {@code null} if not set.
	 */
	String getVariant();

	/**
	 * Returns a ready to use {@link java.util.Locale} object from the values
	 * provided by this object.
	 * 
	 * @return A ready to use {@link java.util.Locale} object using this object's
	 *         values.
	 */
	Locale getLocale();

}
