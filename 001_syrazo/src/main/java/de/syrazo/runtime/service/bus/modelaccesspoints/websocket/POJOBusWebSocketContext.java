/*
 * Extends the scheduler context with what the POJO endpoints need: model lookup by caller and
 * model identifier, which may return null, serialization between communication objects and
 * strings, and unregistering a caller.
 */
package de.syrazo.runtime.service.bus.modelaccesspoints.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.common.Model;
import de.syrazo.runtime.service.bus.request.ModelAPICommunicationObject;
import de.syrazo.utilities.modelserialization.ModelSerialization;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface POJOBusWebSocketContext extends BusWebSocketContext {
    @Nullable
    Model<?> getModel(@Nonnull EntityIdentifier callerID, String modelID);

    @Nonnull
    ModelSerialization<ModelAPICommunicationObject, String> getModelSerialization();

    void unregisterWebSocketForEntity(@Nonnull EntityIdentifier identifier);
}
