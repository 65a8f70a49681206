/*
 * Answers a request with all login UI messages as one flat JSON object mapping each message key to
 * its text, in the language named by the optional language parameter. A missing parameter, or a
 * language not among the platform's available locales, falls back to a localizer for the JVM
 * default locale, built once per instance. A valid language gets a freshly created localizer on
 * every request.
 */
package de.syrazo.runtime.service.resident.ui.login;

import de.syrazo.common.i18n.LocalizedMessageUnknown;
import de.syrazo.common.i18n.MessageLocalizer;
import de.syrazo.common.i18n.ResourceBundleMessageLocalizerFactory;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.common.requesthandler.IOLITEHTTPStaticResponse;
import de.syrazo.runtime.service.hcc.impl.HCC2Service;

import java.util.Locale;
import java.util.Set;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.LocaleUtils;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class LocalizedMessagesCommand implements LoginCommand {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(LocalizedMessagesCommand.class);

    @Nonnull
    private static final String PARAMETER_NAME_LANGUAGE = "language";

    @Nonnull
    private final ResourceBundleMessageLocalizerFactory localizerFactory = new ResourceBundleMessageLocalizerFactory(HCC2Service.class);

    @Nonnull
    private final MessageLocalizer defaultLocalizer = localizerFactory.createMessageLocalizer(Locale.getDefault());

    @Nonnull
    private static IOLITEHTTPResponse toJSON(@Nonnull final MessageLocalizer messages) {
        assert messages != null : "messages must not be null";

        final JSONObject jsonResponse = new JSONObject();

        // A key listed by getAllMessageKeys but unknown to getMessage means the localizer is
        // inconsistent. It is rethrown unchecked and fails the whole request.
        final Set<String> keys = messages.getAllMessageKeys();
        for (final String key : keys) {
            try {
                jsonResponse.put(key, messages.getMessage(key));
            } catch (final LocalizedMessageUnknown e) {
                throw new IllegalStateException(e.getMessage(), e);
            }
        }

        return new IOLITEHTTPStaticResponse(jsonResponse.toString(), "application/json");
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse execute(@Nonnull final IOLITEHTTPRequest request) {
        final String languageParameterValue = request.getParameter(PARAMETER_NAME_LANGUAGE);

        if (languageParameterValue == null) {
            LOGGER.debug("No language parameter passed. Returning SYRAZO default translation.");
            return toJSON(defaultLocalizer);
        }

        // Only a language code is used. For example, "DE" becomes Locale("de"), which is served if
        // the JVM lists that locale, while "de-AT" becomes a language "de-at" that no available
        // locale has, so the default is returned.
        final String lowercasePassedValue = languageParameterValue.toLowerCase();

        final Locale language = new Locale(lowercasePassedValue);

        if (LocaleUtils.isAvailableLocale(language)) {
            return toJSON(localizerFactory.createMessageLocalizer(language));
        } else {
            LOGGER.debug("Passed language '{}' is invalid. Returning SYRAZO default translation.", lowercasePassedValue);
            // Fallback to default language
            return toJSON(defaultLocalizer);
        }
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
