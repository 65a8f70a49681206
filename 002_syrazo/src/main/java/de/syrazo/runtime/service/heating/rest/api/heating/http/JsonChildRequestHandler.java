/*
 * Serves a collection of heating components as a single JSON array. The supplier is called on
 * every request, so each response shows the collection as it is then. Each component writes itself
 * by accepting a shared JsonWritingVisitor. An IOException during writing is logged and turned
 * into an internal-error response.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import com.google.gson.stream.JsonWriter;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.common.requesthandler.IOLITEHTTPRequest;
import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.common.requesthandler.IOLITEHTTPResponse;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingComponent;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingComponentVisitor;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.GsonSingleton;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonWritingVisitor;
import de.syrazo.runtime.service.http.response.ErrorResponse;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collection;
import java.util.Objects;
import java.util.function.Supplier;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonChildRequestHandler implements IOLITEHTTPRequestHandler {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(JsonChildRequestHandler.class);

    /**
     * Called once per request rather than once at construction.
     */
    @Nonnull
    private final Supplier<Collection<HeatingComponent>> heatingComponents;

    public JsonChildRequestHandler(@Nonnull final Supplier<Collection<HeatingComponent>> component) {
        Objects.requireNonNull(component, "'component' must not be null");
        this.heatingComponents = component;
    }

    @Nonnull
    @Override
    public final IOLITEHTTPResponse handleRequest(final IOLITEHTTPRequest request, final EntityIdentifier callerEntityID, final String subPath) {
        // The StringWriter buffers the whole array in memory; the response body is taken from it
        // after the array is closed.
        try (StringWriter writer = new StringWriter()) {
            JsonWriter jsonWriter = GsonSingleton.INSTANCE.newJsonWriter(writer);
            // The array brackets surround whatever the components write, so an empty collection
            // produces "[]" and two intervals produce "[{...},{...}]".
            jsonWriter.beginArray();
            final HeatingComponentVisitor jsonWritingVisitor = new JsonWritingVisitor(jsonWriter);
            heatingComponents.get().forEach(component -> component.accept(jsonWritingVisitor));
            jsonWriter.endArray();
            return new JsonResponse(writer.toString());
        } catch (final IOException e) {
            // The message shows the supplier's string form, not the components, because the
            // supplier is not called again after a failure.
            final String errorMessage = String.format("Serialization of component '%s' failed: %s", heatingComponents, e.getMessage());
            LOGGER.error(errorMessage, e);
            return ErrorResponse.internalError(errorMessage);
        }
    }

    /**
     * Does nothing, because the handler keeps no per-mapping state to release.
     */
    @Override
    public void handlerRemoved(@Nonnull String mapping, EntityIdentifier callerEntityID) {

    }
}
