/*
 * Pushes the whole heating model as JSON to one web socket client whenever the model or one of its
 * rooms changes. An endpoint starts closed. onConnect opens it, registers the inner ModelObserver
 * on the model and on each current room, and sends an initial snapshot. onClose marks it closed
 * and removes those registrations. Every observer callback re-serializes the full model, and all
 * sending goes through sendText, which refuses to send once closed. Client messages, pings and
 * pongs are ignored.
 */
package de.syrazo.runtime.service.heating.websocket;

import de.syrazo.common.identifier.EntityIdentifier;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingComponent;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModelObserver;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.RoomObserver;
import de.syrazo.runtime.service.heating.rest.api.heating.configuration.HeatingMode;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.GsonSingleton;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonWritingVisitor;
import de.syrazo.runtime.service.http.SYRAZOWebSocket;
import de.syrazo.runtime.service.http.SYRAZOWebSocketSession;
import de.syrazo.runtime.service.http.WebSocketClosingCode;

import java.io.IOException;
import java.io.StringWriter;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple Web Socket endpoint that observes the heating model and sends it to the client on every change.
 */
final class HeatingWebSocketEndpoint implements SYRAZOWebSocket {

    /**
     * One instance listens both to the model and to each room, so every kind of change ends in the
     * same full-model send through the enclosing endpoint.
     */
    private final class ModelObserver implements HeatingModelObserver, RoomObserver {

        @Nonnull
        private final HeatingModel model;

        private ModelObserver(@Nonnull HeatingModel heatingModel) {
            this.model = heatingModel;
        }

        @Override
        public void onComfortTemperatureChanged(double newValue) {
            sendModelUpdate(model);
        }

        @Override
        public void onHeatingModeChanged(@Nonnull HeatingMode newMode) {
            sendModelUpdate(model);
        }

        @Override
        public void onIntervalAdded(@Nonnull Interval newInterval) {
            sendModelUpdate(model);
        }

        @Override
        public void onIntervalRemoved(@Nonnull Interval removedInterval) {
            sendModelUpdate(model);
        }

        @Override
        public void onRoomAdded(@Nonnull Room room) {
            sendModelUpdate(model);
            // Attaching here lets later changes inside the new room also trigger updates; rooms
            // present at connect time are attached by startObserving instead.
            room.attach(this);
        }

        @Override
        public void onRoomRemoved(@Nonnull Room room) {
            sendModelUpdate(model);
            room.detach(this);
        }

        @Override
        public void onTargetTemperatureChanged(double newValue) {
            sendModelUpdate(model);
        }

        @Override
        public String toString() {
            return String.format("%s", getClass().getSimpleName());
        }

        private void startObserving() {
            // A failed attach is only logged, and the rooms below are still attached, so room
            // changes can still be pushed.
            if (!model.attach(this)) {
                LOGGER.error("Could not attach to heating model.");
            }
            model.getRooms().forEach(r -> r.attach(this));
        }

        private void stopObserving() {
            if (!model.detach(this)) {
                LOGGER.error("Could not detach from heating" + "model.");
            }
            model.getRooms().forEach(r -> r.detach(this));
        }

    }

    private static final Logger LOGGER = LoggerFactory.getLogger(HeatingWebSocketEndpoint.class);

    @Nonnull
    private final EntityIdentifier callerId;
    /**
     * Starts true, so any send before onConnect or after onClose is rejected by sendText with an
     * IOException.
     */
    private boolean closed = true;

    @Nonnull
    private final HeatingModel heatingModel;

    @Nonnull
    private final ModelObserver modelObserver;

    @Nonnull
    private final SYRAZOWebSocketSession session;

    HeatingWebSocketEndpoint(@Nonnull SYRAZOWebSocketSession session, @Nonnull EntityIdentifier callerId, @Nonnull HeatingModel heatingModel) {
        this.session = Validate.notNull(session, "'session' must not be null");
        this.callerId = Validate.notNull(callerId, "'callerId' must not be null");
        this.heatingModel = Validate.notNull(heatingModel, "'heatingModel' must not be null");
        this.modelObserver = new ModelObserver(heatingModel);
    }

    @Nonnull
    private static String serializeHeatingModel(@Nonnull HeatingComponent model) throws IOException {
        try (StringWriter writer = new StringWriter()) {
            // The visitor walks the component and writes its JSON into the StringWriter through a
            // writer from the shared GsonSingleton; the collected string becomes the message.
            model.accept(new JsonWritingVisitor(GsonSingleton.INSTANCE.newJsonWriter(writer)));
            return writer.toString();
        }
    }

    /**
     * Synchronized like onConnect and sendText, so no send can run while the flag and the
     * registrations change.
     */
    @Override
    public final synchronized void onClose(WebSocketClosingCode closingCode, byte[] data) {
        LOGGER.trace("onClose for {}: {} {}", callerId, closingCode, data);
        closed = true;
        modelObserver.stopObserving();
    }

    @Override
    public final synchronized void onConnect() {
        LOGGER.trace("onConnect for {}", callerId);
        closed = false;
        // Observing starts before the snapshot is sent, so a change made meanwhile is not lost:
        // its sendText call waits for the lock and goes out after the snapshot.
        modelObserver.startObserving();

        try {
            sendText(serializeHeatingModel(heatingModel));
        } catch (IOException e) {
            LOGGER.error("Could not send initial heating model to WS client due to: {}", e.getMessage(), e);
        }
    }

    @Override
    public void onMessage(byte[] message) {
        // ignore
    }

    @Override
    public void onMessage(String message) {
        // ignore
    }

    @Override
    public void onPing(byte[] data) {
        // ignore
    }

    @Override
    public void onPong(byte[] data) {
        // ignore
    }

    //@formatter:off
    @Override
    public final String toString() {
        return String.format("%s[callerId='%s']",
                             getClass().getSimpleName(),
                             callerId.value);
    }
    //@formatter:on

    private void sendModelUpdate(@Nonnull HeatingComponent model) {
        // Failures, including a closed connection, are logged here rather than thrown back into
        // the observer callback.
        try {
            sendText(serializeHeatingModel(model));
        } catch (IOException e) {
            LOGGER.error("Could not send heating model update to WS client due to: {}", e.getMessage(), e);
        }
    }

    private synchronized void sendText(@Nonnull String text) throws IOException {
        if (closed) {
            throw new IOException("connection is already closed");
        }

        try {
            this.session.sendMessage(text);
        } catch (Throwable anyThrowable) {
            // Any throwable from the session, unchecked ones included, becomes an IOException
            // whose message carries the full text and the original message; the original throwable
            // is not attached as cause.
            throw new IOException(String.format("failed to send \"%s\" due to error: %s", text, anyThrowable.getMessage()));
        }
    }

}
