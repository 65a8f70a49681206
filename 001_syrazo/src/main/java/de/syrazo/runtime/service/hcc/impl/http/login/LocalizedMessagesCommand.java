/*
 * Answers a request with every translated message as one flat JSON object that maps each message
 * key to its text. The "language" parameter is lowercased and turned into a language-only Locale.
 * If the parameter is absent, or that locale is not in the JVM's list of available locales, the
 * localizer built once for the default locale is used instead. Localizers for other languages are
 * created fresh on each request from the same factory, which is built from HCC2Service's class.
 */
package de.syrazo.runtime.service.hcc.impl.http.login;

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

    /**
     * Name of the parameter that includes the requested language to concrete messages in.
     */
    @Nonnull
    private static final String PARAMETER_NAME_LANGUAGE = "language";

    @Nonnull
    private final ResourceBundleMessageLocalizerFactory localizerFactory = new ResourceBundleMessageLocalizerFactory(HCC2Service.class);
    /**
     * Built once when the command is created, so the JVM default locale is read at that moment and
     * a later change to it is not picked up here.
     */
    @Nonnull
    private final MessageLocalizer defaultLocalizer = this.localizerFactory.createMessageLocalizer(Locale.getDefault());

    /**
     *
     * Creates a message localizing command.
     *
     */
    public LocalizedMessagesCommand() {

    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse execute(@Nonnull final IOLITEHTTPRequest request) {
        final String languageParameter = request.getParameter(LocalizedMessagesCommand.PARAMETER_NAME_LANGUAGE);
        if (languageParameter == null) {
            LocalizedMessagesCommand.LOGGER.debug("No language parameter passed. Returning SYRAZO default translation.");
            return LocalizedMessagesCommand.toJSON(this.defaultLocalizer);
        }

        // The whole value is used as a language code with no country part, so "DE" becomes "de"
        // and is served if the JVM lists it, while "de_DE" becomes the language "de_de", fails the
        // check below and falls back to the default.
        final String lowercasePassedValue = languageParameter.toLowerCase();
        final Locale language = new Locale(lowercasePassedValue);
        if (!LocaleUtils.isAvailableLocale(language)) {
            LocalizedMessagesCommand.LOGGER.debug("Passed language '{}' is invalid. Returning SYRAZO default translation.", lowercasePassedValue);
            return LocalizedMessagesCommand.toJSON(this.defaultLocalizer);
        }
        return LocalizedMessagesCommand.toJSON(this.localizerFactory.createMessageLocalizer(language));
    }

    @Nonnull
    private static IOLITEHTTPResponse toJSON(@Nonnull final MessageLocalizer messages) {
        assert messages != null : "messages must not be null";
        final JSONObject jsonResponse = new JSONObject();
        // Each key the localizer reports becomes one JSON entry, so an empty key set yields the
        // response "{}".
        final Set<String> keys = messages.getAllMessageKeys();
        for (final String key : keys) {
            try {
                jsonResponse.put(key, messages.getMessage(key));
            } catch (final LocalizedMessageUnknown e) {
                // Should never happen because we request all messages
                // known
                // by the bundle and simply put them to the
                // resulting JSON-object
                throw new IllegalStateException(e.getMessage(), e);
            }
        }
        // The JSON text is serialized once here and sent with content type application/json.
        return new IOLITEHTTPStaticResponse(jsonResponse.toString(), "application/json");
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }

}
