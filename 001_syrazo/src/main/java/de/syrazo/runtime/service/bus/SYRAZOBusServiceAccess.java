/*
 * API a component uses to reach the bus. It returns a local and a global modifiable model group,
 * and it publishes a model under an entity identifier with a URL schema and MIME type, returning a
 * disposable access point.
 */
package de.syrazo.runtime.service.bus;

import de.syrazo.api.IOLITEAPI;
import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.utilities.disposeable.Disposeable;

import java.net.URI;

import javax.annotation.Nonnull;

public interface SYRAZOBusServiceAccess extends IOLITEAPI {

    interface MIMETypes {

        @Nonnull
        String JSON = "application/json";

    }

    interface ModelAccessPoint extends Disposeable {

        URI getURI();

        String getMimeType();

    }

    /**
     * Values intended for publish's urlSchema parameter, plain and secure WebSockets.
     */
    @Nonnull
    String URL_SCHEMA_WEBSOCKETS = "ws";
    @Nonnull
    String URL_SCHEMA_SECURE_WEBSOCKETS = "wss";

    /**
     * Fixed identifiers in the SYRAZO namespace for the rules and environment models.
     */
    @Nonnull
    ModelIdentifier IDENTIFIER_RULES_MODEL = ModelIdentifier.createInSYRAZONamespace("Rules");
    @Nonnull
    ModelIdentifier IDENTIFIER_ENVIRONMENT_MODEL = ModelIdentifier.createInSYRAZONamespace("Environment");

    @Nonnull
    ModifiableModelGroup<Object> getLocalGroup() throws SYRAZOBusException;

    @Nonnull
    ModifiableModelGroup<Object> getGlobalGroup() throws SYRAZOBusException;

    @Nonnull
    ModelAccessPoint publish(final Model<?> model, final EntityIdentifier identifier, final String urlSchema, final String mimeType) throws SYRAZOBusException;

}
