package de.syrazo.runtime.service.usermanagement;

import de.syrazo.runtime.identifier.UserIdentifier;

import java.util.Locale;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Represents a user of this syrazo box.
 * 
 */
public interface SYRAZOUser {

	String getEmail();

	String getFullName();

	/**
	 * Optional of the global identifier, empty if the user has none.
	 */
	@Nonnull
	Optional<String> getGlobalIdentifier();

	/**
	 * Getter for the unique identifier, no setter.
	 */
	@Nonnull
	UserIdentifier getIdentifier();
	
	/**
	 * Gets the Java Locale object for a selected Language.
	 * 
	 * @return Locale Language code and country code related to selected language. <br/>
	 * 			E.g.: "en", "us"
	 */
	Locale getUserLocale();

	String getUsername();
	
	/**
	 * Checks if user has a global identifier.
	 * 
	 */
	default boolean hasGlobalIdentifier() {
		
		// True exactly when getGlobalIdentifier returns a non-empty Optional.
		return getGlobalIdentifier().isPresent();
	}

	boolean isAdmin();

	/**
	 * Returns whether an identifier was present before the call.
	 */
	boolean removeGlobalIdentifier();

	void setAdmin(boolean value);

	void setEmail(String value);

	void setFullName(String value);

	/**
	 * Set the global identifier... only helpful for remote users.
	 */
	void setGlobalIdentifier(@Nonnull String value);

	/**
	 * Sets the selected Language Locale
	 * @param newLocale new locale
	 */
	void setUserLocale(Locale newLocale);

	void setUsername(String value);
	
	/**
	* Set the subject id... only helpful for remote users.
	 * @param value subject identifier
	 */
	void setSubjectID(@Nonnull String value);

	/**
	* Returns subject ID for this user
	 * @return subject identifier
	 */
	@Nonnull
	Optional<String> getSubjectID();
}
