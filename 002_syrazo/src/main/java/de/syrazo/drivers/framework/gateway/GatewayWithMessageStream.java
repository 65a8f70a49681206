/*
 * A gateway that exposes a message stream of type M and can send messages of that type; a send may
 * fail with an IOException.
 */
package de.syrazo.drivers.framework.gateway;

import de.syrazo.drivers.framework.stream.MessageStream;

import java.io.IOException;

import javax.annotation.Nonnull;

public interface GatewayWithMessageStream<M> extends Gateway {
    @Nonnull
    MessageStream<M> getMessageStream();

    void send(@Nonnull M message) throws IOException;
}
