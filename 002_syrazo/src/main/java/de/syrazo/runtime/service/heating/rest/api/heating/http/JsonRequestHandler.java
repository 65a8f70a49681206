/*
 * Answers every request, whatever its method or sub-path, by letting the heating component accept
 * a visitor that the factory builds around a Gson JSON writer over an in-memory buffer, then
 * returning the buffered text as a JSON response. An IOException raised while writing is logged
 * and answered with an internal-error response that carries the component and the failure message.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingComponent;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.GsonSingleton;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonWritingVisitorFactory;
import de.syrazo.runtime.service.http.response.ErrorResponse;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Custom request handler serializing our heating component model into JSON and writing it into the http response.
 */
public class JsonRequestHandler implements IOLITEHTTPRequestHandler {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(JsonRequestHandler.class);

    @Nonnull
    private final HeatingComponent heatingComponent;

    @Nonnull
    private final JsonWritingVisitorFactory visitorFactory;

    public JsonRequestHandler(@Nonnull final HeatingComponent component, @Nonnull final JsonWritingVisitorFactory factory) {
        heatingComponent = component;
        visitorFactory = Objects.requireNonNull(factory, "'factory' must not be null");
    }

    @Override
    @Nonnull
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        try (final StringWriter writer = new StringWriter()) {
            // A new buffer, writer and visitor are made for each request, so concurrent requests
            // never share writer state; the component drives the visitor, which writes into the
            // buffer.
            heatingComponent.accept(visitorFactory.create(GsonSingleton.INSTANCE.newJsonWriter(writer)));
            // The buffer is read only after accept returns, so it holds the whole document the
            // visitor wrote.
            return new JsonResponse(writer.toString());
        } catch (final IOException e) {
            final String errorMessage = String.format("Serialization of component '%s' failed: %s", heatingComponent, e.getMessage());
            LOGGER.error(errorMessage, e);
            return ErrorResponse.internalError(errorMessage);
        }
    }

    /**
     * Holds no resources of its own, so removing the mapping needs no cleanup here.
     */
    @Override
    public void handlerRemoved(@Nonnull final String mapping, final EntityIdentifier callerEntityID) {
    }

    @Override
    public String toString() {
        return String.format("%s[heatingComponent='%s',visitorFactory='%s']", getClass().getSimpleName(), heatingComponent, visitorFactory);
    }

}
