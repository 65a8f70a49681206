package de.syrazo.drivers.framework.stream;

import java.io.IOException;
import java.time.Duration;

import javax.annotation.Nonnull;

/**
 * This interface should abstract stream based interactions with external systems.
 * One can attach observer to the incoming streams and connect / disconnect on demand.
 * The stream must provide all fetched messages to all attached observer.
 *
 * When used directly with an implementation of {@link MessageReader} or {@link MessageReaderFactory}
 * it is a communication interface to one or more devices using a stream with generic message type.
 * This could get an implementation for in and output streams (example: TCP to one device).
 *
 * If the stream provides only an incoming stream (Example: stdin, true UDP broadcast) then the
 * related implementation could be read-only; what this exactly means is implementation specific.
 *
 * @param <M> Type of messages which are handled by this stream
 */
public interface MessageStream<M> extends AutoCloseable {
    /**
     * Attach an observer to this stream. All read messages after attaching
     * the new observer will be forwarded to this observer. Before attaching
     * all messages will lost.
     *
     * If MessageStream is connected then onConnected() is called instantly.
     * If MessageStream is disconnected then onDisconnected() is called instantly.
     *
     * @param observer to attach
     *
     * @return TRUE if observer was not attached before and is attached after the call
     *         FALSE if observer was attached before and the call did not change this
     */
    boolean attach(@Nonnull MessageStreamObserver<M> observer);

    /**
     * Connect this stream. This means that the object deals with the external
     * system actively and creates reader's / writer's single interface sessions.
     *
     * The concrete meaning of this call depends on the specific implementation of a stream.
     * An object of the same class could implement a TCP client, UDP server, serial line or
     * whatever. This decision depends on the use case!
     *
     * @param timeout from receiving new messages. Must not be null.
     *
     * @return TRUE if this stream was not connected and is connected after the call;
     *         FALSE if this stream was connected and the status is unchanged
     *
     * @throws IOException in case of connection errors
     */
    boolean connect(@Nonnull Duration timeout) throws IOException;

    /**
     * Detach an observer from this stream. The detached observer @p will not more be
     * notified of incoming messages.
     *
     * @param observer that should be detached
     *
     * @return TRUE if an observer was detached or FALSE otherwise.
     */
    boolean detach(@Nonnull MessageStreamObserver<M> observer);

    /**
     * Disconnect this stream. This means that the object does not deal with the external
     * system anymore. It's up to the implementation if an internal infrastructure will be
     * kept open (like server sockets) to listen and wait for connections behind the scenes.
     *
     * @return TRUE if this stream was connected and is disconnected after this call;
     *         FALSE if this stream was disconnected and the status is unchanged
     */
    boolean disconnect();
}
