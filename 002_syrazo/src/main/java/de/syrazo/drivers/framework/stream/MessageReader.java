package de.syrazo.drivers.framework.stream;

import java.io.IOException;
import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * This interface should abstract in- and output
 * stream based interactions with external systems. It is supposed to be used with
 * {@link MessageStream}, but this is not a rule!
 *
 * An object of this class represents a single interaction with an external system.
 * This means that a message reader is opened, receives some data for some time and
 * then returns to idle (new reader required for interactions then).
 *
 * A message reader is used asymmetrically. That mean one can only read messages but
 * never write something back. This restriction somehow seems a little bit lame, but
 * follows from the way we handle the stuff on the streams: it's just unclear how we
 * should encode the output at the {@link MessageStream} level.
 *
 * If one needs to write something over the communication channel a reader provides then
 * she has to do this while creating the {@link MessageReader} instance. In most cases
 * this could be done quiet easily and reader instances then should have a protected,
 * boolean "sendMessage(M)"  method or some better public "writeMessage(M)" method on
 * top level.
 *
 * @param <M> Type of messages which are handled by this reader
 */
public interface MessageReader<M> extends AutoCloseable {
    /**
     * This method blocks until a complete message is read from the I/O interface.
     * An absent result tells that no message is currently available.
     * Connection problems are reported by throwing an {@link IOException}.
     *
     * @return A message from the stream. Will be absent if no message is available.
     *
     * @throws IOException Is thrown in case of connection problems.
     */
    @Nonnull
    Optional<M> readMessage() throws IOException;
}
