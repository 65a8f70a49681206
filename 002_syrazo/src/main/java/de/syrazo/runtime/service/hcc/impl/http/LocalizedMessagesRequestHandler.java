/*
 * Serves the caller's localized UI strings as a JavaScript script that fills a global
 * LocalizedMessages object. handleRequest resolves the locale from the caller's user record
 * through the user-management service. It then turns every key of the matching Messages bundle
 * into one assignment line. Callers that are not users, or that the service does not know, get a
 * null locale and a logged warning.
 */
package de.syrazo.runtime.service.hcc.impl.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.models.hccui.controller.Messages;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceAccess;
import de.syrazo.runtime.service.usermanagement.SYRAZOUserManagementServiceException;

import java.util.Enumeration;
import java.util.Locale;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalizedMessagesRequestHandler
		implements IOLITEHTTPRequestHandler {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(LocalizedMessagesRequestHandler.class);
	private static final String TEXT_JS_CONTENT_TYPE = "text/javascript";
	
	private final SYRAZOUserManagementServiceAccess userManagementServiceAccess;
	
	public LocalizedMessagesRequestHandler(final SYRAZOUserManagementServiceAccess userServiceAccess) {
		// A null service fails here with Validate's NullPointerException.
		this.userManagementServiceAccess = Validate.notNull(userServiceAccess);
	}
	
	/**
	 * Keys and values are escaped as JavaScript string literals.
	 */
	private static String transformPropertyFileToJavaScriptCode(final Locale loc) {
		// The script starts with a console message and then assigns a fresh empty
		// LocalizedMessages object, so loading it twice replaces earlier entries rather than
		// merging with them.
		StringBuilder outputStrBuilder = new StringBuilder();
		outputStrBuilder.append("console.info('Loading localized strings');\n");
		outputStrBuilder.append("LocalizedMessages = {};\n");
		final Messages messages = Messages.getInstanceForLanguage(loc);
		// The assert only runs when assertions are enabled on the JVM; otherwise a null bundle
		// fails at getAllKeys.
		assert messages != null : "Messages for locale cannot be null";
		final Enumeration<String> keyEnum = messages.getAllKeys();
		while (keyEnum.hasMoreElements()) {
			String key = keyEnum.nextElement();
			String value = messages.getString(key);
			// Example: key title with value Say "hi" becomes LocalizedMessages["title"] = "Say
			// \"hi\""; escapeEcmaScript keeps quotes and backslashes from ending the string
			// literal early.
			outputStrBuilder.append("LocalizedMessages[\"");
			outputStrBuilder.append(StringEscapeUtils.escapeEcmaScript(key));
			outputStrBuilder.append("\"] = \"");
			outputStrBuilder.append(StringEscapeUtils.escapeEcmaScript(value));
			outputStrBuilder.append("\";\n");
		}
		return outputStrBuilder.toString();
	}
	
	@Override
	@Nonnull
	public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID,
			final String subPath) {
		final Locale locale = getUserLocale(callerEntityID);
		final String outputString = transformPropertyFileToJavaScriptCode(locale);
		// The script is rebuilt on each request, because nothing is cached in this class.
		return new IOLITEHTTPStaticResponse(outputString, TEXT_JS_CONTENT_TYPE);
	}
	
	@Override
	public final void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier entityID) {
		// not necessary
	}
	
	private Locale getUserLocale(final EntityIdentifier callerEntityID) {
		// Only UserIdentifier callers have a user record from which a locale can be read.
		if (!(callerEntityID instanceof UserIdentifier)) {
			LOGGER.warn("Not user calling HCC2 localized messages: {}", callerEntityID);
			return null;
		}
		try {
			final SYRAZOUser userInfo = this.userManagementServiceAccess.getUserInfo((UserIdentifier) callerEntityID);
			return userInfo.getUserLocale();
		} catch (final SYRAZOUserManagementServiceException e) {
			// An unknown user is logged at warn level and treated like a non-user caller.
			LOGGER.warn("Unknown user calling HCC2 localized messages: {}", callerEntityID);
			return null;
		}
	}
	
}
