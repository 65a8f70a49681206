/*
 * Checked exception carrying a message, an optional cause and an NlsKey that names a message key.
 * Callers can look up localized text through getKey independently of the message. Both
 * constructors require a key.
 */
package de.syrazo.runtime.service.hcc.settings.users;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Exception that indicates an error during user creation, removal, etc.
 * 
 */
public class UserManagementException extends Exception {

	/**
	 * Contains the keys for the messages of a thrown {@link UserManagementException}.
	 * 
	 */
	public enum NlsKey {
		
		/**
		 * The key strings differ from the constant names; for example, BAD_LOGIN_NAME maps to
		 * "IncorrectLoginName". Lookups must therefore use getKey, not name().
		 */
		USER_NOT_FOUND("UserNotFound"),
		INVALID_PARAMETERS("InvalidParameters"),	
		INTERNAL_ERROR("InternalError"),		
		LOGIN_NAME_EXISTS("LoginNameAlreadyExists"),
		GLOBAL_LOGIN_NAME_EXISTS("GlobalLoginNameAlreadyExists"),
		BAD_LOGIN_NAME("IncorrectLoginName"),
		BAD_GLOBAL_LOGIN_NAME("IncorrectGlobalLoginName"),
		TOO_SHORT_PASSWORD("TooShortPassword"),
		TOO_LONG_PASSWORD("TooLongPassword"),
		USER_UPDATE_ERROR("UpdateError"),
		INVALID_PASSWORD("InvalidPassword");
		
		@Nonnull
		private final String key;

		private NlsKey(@Nonnull final String nlsKey) {
			key = nlsKey;
		}

		@Nonnull
		public String getKey() {
			return key;
		}

		@Override
		public final String toString() {
			// Prints the enum's class name and key; for example, USER_UPDATE_ERROR gives
			// "NlsKey{key=UpdateError}" rather than the constant name.
			return String.format("%s{key=%s}", getClass().getSimpleName(), key);
		}
	}
	private static final long serialVersionUID = 1009209048439053589L;

	@Nonnull
	private final NlsKey key;

	public UserManagementException(@Nullable final String message, @Nonnull final NlsKey nlsKey) {
		super(message);
		
		key = nlsKey;
	}

	public UserManagementException(@Nullable final String message, @Nonnull final NlsKey nlsKey, @Nullable final Throwable cause) {
		super(message, cause);
		
		key = nlsKey;
	}
	
	/**
	 * Final, so subclasses cannot change which key is reported.
	 */
	@Nonnull
	public final NlsKey getNlsKey() {
		return key;
	}
	
}
