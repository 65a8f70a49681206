package de.syrazo.runtime.service.hcc.impl.http.registration;

import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.models.hccui.controller.Messages;

import java.util.Enumeration;
import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.commons.lang3.Validate;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Command for getting localized messages for displaying the hub UI.
 * 
 */
class LocalizedMessagesCommand implements RegistrationCommand {
    // ---------------------------- Constants ----------------------------------
    private static final long serialVersionUID = -8720793435106025248L;
    private static final Logger LOGGER = LoggerFactory.getLogger(LocalizedMessagesCommand.class);

    // ---------------------------- Methods ----------------------------------
    /**
     * Executes this command. Returns the default SYRAZO translation, if the localized version is not available or the passed locale is invalid.
     * 
     * @param context the HCC registration context. Must not be <code>null</code>.
     * @param request the request for this command. Must not be <code>null</code>.
     * 
     * @return a JSON response, which provides the requested UI properties.
     * 
     * @throws NullPointerException if <code>context</code> or <code>request</code> is null. 
     */
    @Override
    public final IOLITEHTTPResponse execute(RegistrationContext context, RegistrationRequest request) {
        Validate.notNull(context, "context must not be null");
        Validate.notNull(request, "request must not be null");
        String languageParameter = request.getLanguageParameter();
        
        if(languageParameter == null) {
            LOGGER.debug("No language parameter passed. Returning SYRAZO default translation.");
            return toJSON(Messages.getDefaultMessageInstance());
        }
        // Lowercasing makes the lookup case-insensitive, so "DE" and "de" resolve to the same
        // language-only locale; the lowercased value is also what gets logged.
        String lowercasePassedValue = languageParameter.toLowerCase();
        Locale language = new Locale(lowercasePassedValue);
        // Only locales known to the JVM are accepted; anything else, including an empty string,
        // falls through to the default translation instead of failing the request.
        if (LocaleUtils.isAvailableLocale(language)) {
            return toJSON(Messages.getInstanceForLanguage(language));
        }

        LOGGER.debug("Passed language '{}' is invalid. Returning SYRAZO default translation.", lowercasePassedValue);
        return toJSON(Messages.getDefaultMessageInstance());
        
    }


    /**
     * Creates a JSON response with all available messages for the passed instance.
     * 
     * @param messages the messages object for creating the JSON response. Must not be <code>null</code>.
     * 
     * @return the JSON response
     */
    private static IOLITEHTTPResponse toJSON(Messages messages) {
        // The message set is flattened into one JSON object of key to string, so the UI gets every
        // key in a single response.
        assert messages != null : "messages must not be null";
        JSONObject jsonResponse = new JSONObject();
        Enumeration<String> keyEnum = messages.getAllKeys();
        while (keyEnum.hasMoreElements()) {
            String key = keyEnum.nextElement();
            String value = messages.getString(key);
            // JSONObject.put replaces an earlier value, so a key returned twice by the enumeration
            // keeps only its last value.
            jsonResponse.put(key, value);
        }
        
        return new IOLITEHTTPStaticResponse(jsonResponse.toString(), "application/json");
    }
}
