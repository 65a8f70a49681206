package de.syrazo.common.i18n;

import java.util.Locale;
import java.util.Set;

/**
 * Object for accessing localized texts. Interface for providing
 * localized messages.
 */
public interface MessageLocalizer {

	/**
	 * Retrieves the message associated with the given <code>messageKey</code>
	 * in the locale provided by this localizer.
	 * @param messageKey message key used to lookup the messsage.
	 * @return the localized message.
	 * @throws LocalizedMessageUnknown if no message associated with
	 * the given <code>messageKey</code> was found.
	 */
	String getMessage(
			final String messageKey)
			throws LocalizedMessageUnknown;

	/**
	 * Optionally gets a message for a given message key.
	 * @param messageKey message key associated with the respective message.
	 * @param defaultValue default message in case the key is not found.
	 * @return localized message or default value.
	 */
	String optMessage(
			final String messageKey,
			final String defaultValue);

	/**
	 * Tests if there actually is a message for a given message key.
	 * Use this method if you want to handle missing messages.
	 * @param messageKey message key
	 * @return <code>True</code> if the message key is bound to a message known by this instance.
	 */
	boolean hasMessage(
			final String messageKey);

	/**
	 * Getter for the locale the messages are retrieved for.
	 * @return the locale.
	 */
	Locale getLocale();

	/**
	 * Returns an unmodifiable set of all message keys of this
	 * instance, including those that were retrieved from the
	 * parent instance.
	 * @return all message keys.
	 */
	Set<String> getAllMessageKeys();
}
