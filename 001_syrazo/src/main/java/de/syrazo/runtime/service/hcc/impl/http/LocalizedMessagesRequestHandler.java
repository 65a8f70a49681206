/*
 * Answers with a JavaScript program that fills a global LocalizedMessages object with every
 * message for the calling user's locale. handleRequest finds the locale through the user
 * management service. transformPropertyFileToJavaScriptCode then turns each message key and value
 * into one assignment line, and the result is sent as a static text/javascript response.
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

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handler for providing all localized messages in JavaScript to client
 */
public class LocalizedMessagesRequestHandler implements IOLITEHTTPRequestHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(LocalizedMessagesRequestHandler.class);

    private static final String TEXT_JS_CONTENT_TYPE = "text/javascript";
    /**
     * Source of the caller's user record; only the locale is read from it.
     */
    private final SYRAZOUserManagementServiceAccess userManagementServiceAccess;

    public LocalizedMessagesRequestHandler(SYRAZOUserManagementServiceAccess userServiceAccess) {
        this.userManagementServiceAccess = Validate.notNull(userServiceAccess);
    }

    @Override
    public final IOLITEHTTPResponse handleRequest(IOLITEHTTPRequest request, EntityIdentifier callerEntityID, String subPath) {

        // The locale is null when the caller is not a UserIdentifier or when the user management
        // service does not know the user; that null is passed on to the message lookup unchanged.
        Locale locale = getUserLocale(callerEntityID);
        String outputString = transformPropertyFileToJavaScriptCode(locale);
        return new IOLITEHTTPStaticResponse(outputString, TEXT_JS_CONTENT_TYPE);
    }

    @Override
    public final void handlerRemoved(String mapping, EntityIdentifier entityID) {
    }

    /**
     * Builds a script that assigns each message to the global LocalizedMessages object, e.g. key
     * "a.b" with value "Hi" gives LocalizedMessages["a.b"] = "Hi";. Keys and values are escaped
     * as JavaScript string literals.
     */
    private static String transformPropertyFileToJavaScriptCode(Locale loc) {
        StringBuilder outputStrBuilder = new StringBuilder();
        outputStrBuilder.append("console.info('Loading localized strings');\n");
        // Replaces any earlier object, so loading the script again drops keys left from a previous
        // locale.
        outputStrBuilder.append("LocalizedMessages = {};\n");
        Messages messages = Messages.getInstanceForLanguage(loc);
        // Checked only when the JVM runs with assertions enabled.
        assert messages != null : "Messages for locale cannot be null";
        Enumeration<String> keyEnum = messages.getAllKeys();
        while (keyEnum.hasMoreElements()) {
            String key = keyEnum.nextElement();
            String value = messages.getString(key);
            // Escaping keeps quotes and backslashes from ending the literal, e.g. the value Say
            // "hi" is written as "Say \"hi\"".
            outputStrBuilder.append("LocalizedMessages[\"").append(StringEscapeUtils.escapeEcmaScript(key)).append("\"] = \"")
                    .append(StringEscapeUtils.escapeEcmaScript(value)).append("\";\n");
        }

        return outputStrBuilder.toString();
    }

    private Locale getUserLocale(EntityIdentifier callerEntityID) {
        // A caller with any other kind of identifier gets no locale, only a logged warning.
        if (!(callerEntityID instanceof UserIdentifier)) {
            LOGGER.warn("Not user calling HCC2 localized messages: {}", callerEntityID);
            return null;
        }
        
        try {
            SYRAZOUser userInfo = userManagementServiceAccess.getUserInfo((UserIdentifier) callerEntityID);
            return userInfo.getUserLocale();
        } catch (SYRAZOUserManagementServiceException e) {
            LOGGER.warn("Unknown user calling HCC2 localized messages: {}", callerEntityID);
            return null;
        }

    }

}
