package de.syrazo.models.hccui.controller.apps;

import de.syrazo.models.app.AppState;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;

import org.apache.commons.lang3.Validate;

/**
 * Utility methods used by containers controllers of the {@link AppsAreaController}.
 */
final class ContainerControllerUtils {
	/** Pattern of URL pointing to the app launcher servlet. */
	private static final String APP_HANDLERS_URL_PATTERN = "../%s/%s?%s=%s";

	/**
	 * A private constructor which throws an UnsupportedOperationException when 
	 * somebody tries to create an instance of this utility class via reflection.
	 */
	private ContainerControllerUtils() {
		throw new UnsupportedOperationException("Utility class");
	}
	
	/* Public methods */
	
	/**
	 * Returns {@code true} if the specified URI points to an empty path.
	 * 
	 * @param uri An URI.
	 * @return {@code true} if the URI is empty, else {@code false}.
	 * @throws NullPointerException if {@code uri} is {@code null}.
	 */
	public static boolean isEmpty(final URI uri) {
		Validate.notNull(uri, "uri must not be null");
		
		// An empty path counts as empty even when the URI has a scheme or host. A URI whose path
		// is undefined, such as an opaque URI, throws NullPointerException here.
		return (uri.getPath().length() == 0);
	}
	
	/**
	 * Creates a URL pointing to the launcher of the specified app instance.
	 *
	 * @param appInstanceIdentifier The identifier of the app instance.
	 * @return The URI used to run the app: It consists of two parts separated by '?'. The part of
	 * the URI before this symbol points to the launcher servlet. The part after '?' consists of
	 * an assignment of the format &lt;Parameter Name&gt;=&lt;Value&gt;. The parameter value is
	 * URL encoded.
	 */
	public static String createFrontendURL(AppInstanceIdentifier appInstanceIdentifier) {
		final String encodedID = encodeId(appInstanceIdentifier);
		// Produces "../hcc/applauncher?app=<encoded id>".
		return String.format(APP_HANDLERS_URL_PATTERN, "hcc",
				"applauncher", "app", encodedID);
	}
	
	/*  Methods for helper */
	/**
	 * Encodes the specified application identifier using UTF-8 for URL representation.
	 * 
	 * @param appInstanceIdentifier An {@link AppInstanceIdentifier}.
	 * @return An URL encoded representation of the {@link AppInstanceIdentifier}.
	 * @throws IllegalStateException If UTF-8 encoding is not supported.
	 */
	private static String encodeId(final AppInstanceIdentifier appInstanceIdentifier) {
		assert (appInstanceIdentifier != null) : "appInstanceIdentifier must not be null";
		final String encodedID;
		// UTF-8 is a charset that every Java platform must support, so this branch should not be
		// reached.
		try {
			// URL encode the String representation
			encodedID = URLEncoder.encode(appInstanceIdentifier.value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// This is a runtime exception because if UTF-8 cannot be encoded the configuration
			// of the environment is invalid
			throw new IllegalStateException("Failed to encode " + appInstanceIdentifier + ": " + e.getMessage(), e);
		}
		return encodedID;
	}
	
	/**
	 * Converts an AppState as represented by the SYRAZO App Management Service to an App model
	 * state.
	 * 
	 * @param state The state which should be converted.
	 * @return The AppState used by the AppModel.
	 * @throws IllegalArgumentException if no conversion is possible (e.g. because an unknown state
	 * is specified).
	 */
	public static AppState convertToAppModelState(
			final de.syrazo.runtime.service.appmanagement.AppState state) {
		
		AppState result;	
		
		// Several runtime states map to a single model state. Any state not listed here throws
		// IllegalArgumentException, and a null state throws NullPointerException.
		if (state.equals(de.syrazo.runtime.service.appmanagement.AppState.UNINSTALLED)) {
			result = AppState.UNINSTALLED;
		} else if (state.equals(de.syrazo.runtime.service.appmanagement.AppState.STARTED)) {
			result = AppState.STARTED;
		} else if (state.equals(de.syrazo.runtime.service.appmanagement.AppState.INACTIVE)
				|| state.equals(de.syrazo.runtime.service.appmanagement.AppState.UNINITIALIZED)
				|| state.equals(de.syrazo.runtime.service.appmanagement.AppState.STOPPED)) {
			// app is not running
			result = AppState.STOPPED;
		} else if (state.equals(de.syrazo.runtime.service.appmanagement.AppState.INSTALLED)) {
			// INSTALLED is mapped separately from the stopped states, so an installed app that has
			// never run is not shown as stopped.
			result = AppState.INSTALLED;
		} else {
			throw new IllegalArgumentException(String.format("Cannot convert AppState '%s'.", state));
		}
		
		return result;
	}
}
