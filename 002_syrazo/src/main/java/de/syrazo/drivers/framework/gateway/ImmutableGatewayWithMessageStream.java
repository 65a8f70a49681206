/*
 * A gateway whose identifier, message stream and send callback are fixed at construction; a send
 * only passes the message to the callback. The methods are final, so subclasses cannot change this
 * behaviour.
 */
package de.syrazo.drivers.framework.gateway;

import de.syrazo.drivers.framework.stream.MessageStream;

import java.util.Objects;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

public class ImmutableGatewayWithMessageStream<M> implements GatewayWithMessageStream<M> {
    private final @Nonnull String identifier;
    private final @Nonnull MessageStream<M> stream;
    private final @Nonnull Consumer<M> sendConsumer;

    public ImmutableGatewayWithMessageStream(@Nonnull String gatewayIdentifier,
                                             @Nonnull MessageStream<M> messageStream,
                                             @Nonnull Consumer<M> messageConsumer) {
        // All three arguments are checked here, so the getters never return null.
        identifier = Objects.requireNonNull(gatewayIdentifier, "'gatewayIdentifier' must not be null");
        stream = Objects.requireNonNull(messageStream, "'messageStream' must not be null");
        sendConsumer = Objects.requireNonNull(messageConsumer, "'messageConsumer' must not be null");
    }

    @Override
    public final @Nonnull String getIdentifier() {
        return identifier;
    }

    @Override
    public final @Nonnull MessageStream<M> getMessageStream() {
        return stream;
    }

    @Override
    public final void send(@Nonnull M message) {
        // A null message is rejected before the consumer sees it.
        Objects.requireNonNull(message, "'message' must not be null");

        // Unlike the interface, this send declares no IOException, so any failure inside the
        // consumer can only surface as an unchecked exception.
        sendConsumer.accept(message);
    }

    @Override
    public final String toString() {
        // The send consumer is left out of the text.
        return String.format(
                "%s[identifier='%s',stream='%s']",
                getClass().getSimpleName(),
                identifier,
                stream
        );
    }
}
