/*
 * Publishes a heating model over HTTP for one user by walking it as a visitor. Visiting the model
 * registers a GET under the path segments "api", "heating", "rooms" that returns the whole model
 * as JSON, plus a GET for "timezoneOffset" under "api", "heating". It then visits each room, which
 * registers GET and PUT for the room, GET and POST for its intervals, and one GET, PUT and DELETE
 * handler per interval through a room observer. Every URL handle is grouped into
 * ApplicationInterfaceURLHandle containers: one per room, all under a root container, so a single
 * room or everything can be torn down. Any registration failure in the visit methods becomes an
 * IllegalStateException.
 */
package de.syrazo.runtime.service.heating.rest.api.heating.http;

import de.syrazo.common.requesthandler.IOLITEHTTPRequestHandler;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.heating.http.HTTPServiceFacade;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingComponentVisitor;
import de.syrazo.runtime.service.heating.rest.api.heating.HeatingModel;
import de.syrazo.runtime.service.heating.rest.api.heating.Interval;
import de.syrazo.runtime.service.heating.rest.api.heating.Room;
import de.syrazo.runtime.service.heating.rest.api.heating.RoomObserver;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonObjectRequestHandlerAdapter;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.JsonWritingVisitor;
import de.syrazo.runtime.service.heating.rest.api.heating.serialization.TimezoneOffsetMinutesWritingVisitor;
import de.syrazo.runtime.service.http.IOLITEHTTPServiceException;
import de.syrazo.utilities.string.encoder.RFC3986URLEncoder;
import de.syrazo.utilities.string.encoder.URLEncoder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HTTPServiceFacadeHandlerAddingVisitor implements HeatingComponentVisitor {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(HTTPServiceFacadeHandlerAddingVisitor.class);

    /**
     * Per-room handle groups, so removeHandler(Room) can find and remove exactly that room's
     * handlers; lookup depends on Room's equals and hashCode.
     */
    @Nonnull
    private final Map<Room, HTTPServiceFacade.URLHandle> roomHandles = new HashMap<>();
    /**
     * Path snapshot after "api" and "heating", the base for paths that sit beside the rooms
     * collection, such as the time zone offset.
     */
    @Nonnull
    private final PathBuilder.Memento rootMemento;
    /**
     * Path snapshot after "api", "heating", "rooms", the base for the rooms collection and for
     * each room's own path; every use starts a new PathBuilder from it.
     */
    @Nonnull
    private final PathBuilder.Memento roomMemento;
    @Nonnull
    private final HTTPServiceFacade serviceFacade;
    @Nonnull
    private final UserIdentifier user;
    /**
     * Root container of every handle this visitor registers, directly or through the per-room
     * groups; removeHandler() removes all of them through it.
     */
    @Nonnull
    private final ApplicationInterfaceURLHandle handle = new ApplicationInterfaceURLHandle();

    public HTTPServiceFacadeHandlerAddingVisitor(@Nonnull final HTTPServiceFacade httpServiceFacade, @Nonnull final UserIdentifier userIdentifier) {
        this.serviceFacade = Objects.requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null");
        final PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.append("api");
        pathBuilder.append("heating");
        // The root snapshot is taken before "rooms" is appended, so both mementos share the
        // "api/heating" prefix.
        this.rootMemento = pathBuilder.createMemento();
        pathBuilder.append("rooms");
        this.roomMemento = pathBuilder.createMemento();
        this.user = Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");
    }

    /**
     * Registers the model-level handlers first and then visits each room; synchronized with the
     * other visit and removal methods, so roomHandles and the root handle are changed by one
     * thread at a time.
     */
    @Override
    public final synchronized void visit(@Nonnull final HeatingModel heatingModel) {
        Objects.requireNonNull(heatingModel, "'heatingModel' must not be null");
        try {
            final RequestHandlerChain.RequestHandlerChainBuilder chainBuilder = new RequestHandlerChain.RequestHandlerChainBuilder();
            // The rooms collection path serves the whole heating model, written by a
            // JsonWritingVisitor.
            chainBuilder.withGet(new JsonRequestHandler(heatingModel, JsonWritingVisitor::new));
            handle.registerHandler(serviceFacade.handle(new PathBuilder(roomMemento).getPath())
                    .restrictedFor(user)
                    .with(chainBuilder.build()));
        } catch (IOLITEHTTPServiceException e) {
            throw new IllegalStateException(String.format("Unable to register HTTPRequest handler for rooms: %s", e.getMessage()), e);
        }

        final PathBuilder timezoneBuilder = new PathBuilder(rootMemento);
        timezoneBuilder.append("timezoneOffset");
        final RequestHandlerChain.RequestHandlerChainBuilder chainBuilder = new RequestHandlerChain.RequestHandlerChainBuilder();
        // Same model, but written by TimezoneOffsetMinutesWritingVisitor.
        chainBuilder.withGet(new JsonRequestHandler(heatingModel, TimezoneOffsetMinutesWritingVisitor::new));
        try {
            handle.registerHandler(serviceFacade.handle(timezoneBuilder.getPath())
                    .restrictedFor(user)
                    .with(chainBuilder.build()));
        } catch (IOLITEHTTPServiceException e) {
            throw new IllegalStateException(String.format("Unable to register HTTPRequest handler for time zone offset: %s", e.getMessage()), e);
        }

        // Each room's accept calls back into visit(Room), which registers that room's handlers.
        heatingModel.getRooms().forEach(child -> child.accept(this));
    }

    @Override
    public final synchronized void visit(@Nonnull final Room room) {
        Objects.requireNonNull(room, "'room' must not be null");
        // Collects all handles for this room, so they can be removed together later.
        ApplicationInterfaceURLHandle roomHandle = new ApplicationInterfaceURLHandle();

        final PathBuilder builder = new PathBuilder(roomMemento);
        try {
            // Encoding the identifier keeps characters such as a space or a slash from breaking
            // the path segment; for example, "Living Room" becomes "Living%20Room".
            final URLEncoder encoder = new RFC3986URLEncoder();
            final String encodedRoomIdentifier = encoder.encode(room.getIdentifier());
            builder.append(encodedRoomIdentifier);
            final RequestHandlerChain.RequestHandlerChainBuilder chainBuilder = new RequestHandlerChain.RequestHandlerChainBuilder();
            chainBuilder.withGet(new JsonRequestHandler(room, JsonWritingVisitor::new));
            // PUT changes the room from a JSON object body.
            chainBuilder.withPut(new JsonObjectRequestHandlerAdapter(new ChangeRoomJsonObjectRequestHandler(room)));
            roomHandle.registerHandler(serviceFacade.handle(builder.getPath())
                    .restrictedFor(user)
                    .with(chainBuilder.build()));

            final RequestHandlerChain.RequestHandlerChainBuilder intervalsChainBuilder = new RequestHandlerChain.RequestHandlerChainBuilder();
            // The supplier builds a new HashSet of the room's intervals on every GET, so each
            // response reflects the intervals present at request time, in no fixed order.
            intervalsChainBuilder.withGet(new JsonChildRequestHandler(() -> new HashSet<>(room.getIntervals())));
            intervalsChainBuilder.withPost(new JsonObjectRequestHandlerAdapter(new CreateIntervalJsonObjectRequestHandler(room)));
            // Appended only after the room path is registered, so the builder now points at the
            // room's "intervals" path.
            builder.append("intervals");
            roomHandle.registerHandler(serviceFacade.handle(builder.getPath())
                    .restrictedFor(user)
                    .with(intervalsChainBuilder.build()));

            // The observer gets its own builder, positioned at the intervals path, which it
            // extends by each interval identifier.
            final PathBuilder intervalPathBuilder = new PathBuilder();
            intervalPathBuilder.setMemento(builder.createMemento());
            final IntervalHandlerAddingRoomObserver observer = new IntervalHandlerAddingRoomObserver(serviceFacade, intervalPathBuilder, room, user);
            // Cleanup runs when the room's handle group is removed: the observer stops receiving
            // events and every interval handle it registered is removed.
            roomHandle.registerHandler(() -> {
                room.detach(observer);
                observer.intervalHandles.remove();
            });
            // Attaching covers intervals added later; the next line registers the ones the room
            // already has, which the observer would not otherwise be told about.
            room.attach(observer);
            room.getIntervals().forEach(observer::onIntervalAdded);

            roomHandles.put(room, roomHandle);
            handle.registerHandler(roomHandle);
        } catch (IOLITEHTTPServiceException e) {
            throw new IllegalStateException(String.format("Unable to register HTTPRequest handler for room '%s': %s", room.getIdentifier(), e.getMessage()), e);
        }
    }

    /**
     * Intervals need no work here; their handlers are registered by
     * IntervalHandlerAddingRoomObserver.
     */
    @Override
    public final void visit(@Nonnull final Interval interval) {
        Objects.requireNonNull(interval, "'interval' must not be null");
    }

    /**
     * Removes the handlers that are registered for the given {@code room}.
     *
     * @param room {@code Room} for which the handlers should be removed.
     */
    public final synchronized void removeHandler(@Nonnull final Room room) {
        Objects.requireNonNull(room, "'room' must not be null");

        // A null result means the room was never visited or was already removed, so there is
        // nothing to remove.
        final HTTPServiceFacade.URLHandle correspondingHandler = roomHandles.remove(room);
        if (correspondingHandler == null) {
            LOGGER.trace("No handlers found for room '{}' for user '{}'. No handler has been removed.", room, user);
            return;
        }
        // Removing the group removes the room's handlers and runs the observer cleanup;
        // unregistering it from the root keeps removeHandler() from removing it a second time.
        correspondingHandler.remove();
        handle.unregisterHandler(correspondingHandler);
        LOGGER.debug("URLHandler of user '{}' for room '{}' has been removed.", user, room);
    }

    /**
     * Removes all handlers that are still registered.
     */
    public final void removeHandler() {
        // Removes the root container and, with it, every room group still registered in it.
        handle.remove();
    }

    @Override
    public final String toString() {
        return String.format("%s{serviceFacade=%s}", getClass().getSimpleName(), serviceFacade);
    }

    /**
     * Registers one handler set per interval at "<intervals path>/<interval identifier>" and keeps
     * the handles in intervalHandles, which the room cleanup removes.
     */
    private static final class IntervalHandlerAddingRoomObserver implements RoomObserver {
        @Nonnull
        private final HTTPServiceFacade serviceFacade;
        @Nonnull
        private final PathBuilder pathBuilder;
        @Nonnull
        private final Room room;
        @Nonnull
        private final UserIdentifier user;
        @Nonnull
        private final ApplicationInterfaceURLHandle intervalHandles = new ApplicationInterfaceURLHandle();

        private IntervalHandlerAddingRoomObserver(@Nonnull final HTTPServiceFacade facade, @Nonnull final PathBuilder builder, @Nonnull final Room room,
                @Nonnull final UserIdentifier user) {
            this.serviceFacade = facade;
            this.pathBuilder = builder;
            this.room = room;
            this.user = user;
        }

        @Override
        public void onIntervalAdded(@Nonnull final Interval interval) {
            // The builder is shared across calls, so its position is saved here and restored in
            // the finally block; for intervals "a" then "b", the paths end in "intervals/a" and
            // "intervals/b" rather than "intervals/a/b".
            final PathBuilder.Memento pathMemento = pathBuilder.createMemento();
            pathBuilder.append(interval.getIdentifier());
            try {
                final RequestHandlerChain.RequestHandlerChainBuilder intervalChainBuilder = new RequestHandlerChain.RequestHandlerChainBuilder();
                intervalChainBuilder.withGet(new JsonRequestHandler(interval, JsonWritingVisitor::new));
                intervalChainBuilder.withPut(new JsonObjectRequestHandlerAdapter(new ChangeIntervalJsonObjectRequestHandler(room, interval)));
                final IOLITEHTTPRequestHandler intervalDeletionHandler = new DeleteIntervalRequestHandler(room, interval);
                final ObservableHttpRequestHandlerDecorator observableHandler = new ObservableHttpRequestHandlerDecorator(intervalDeletionHandler);
                intervalChainBuilder.withDelete(observableHandler);
                // the interval's URL handle is removed once its deletion handler has been invoked
                final HTTPServiceFacade.URLHandle intervalHandle = serviceFacade.handle(pathBuilder.getPath())
                        .restrictedFor(user)
                        .with(intervalChainBuilder.build());
                intervalHandles.registerHandler(intervalHandle);
                // After a DELETE, the handle is removed from the facade and also dropped from
                // intervalHandles, so a later room removal does not remove it again.
                observableHandler.attach(() -> {
                    intervalHandle.remove();
                    intervalHandles.unregisterHandler(intervalHandle);
                });
            } catch (IOLITEHTTPServiceException e) {
                // Logged rather than thrown, so a failing interval does not interrupt the loop in
                // visit(Room) over the remaining intervals.
                LOGGER.error("Unable to register new observer for interval '{}': {}", interval, e.getMessage());
            } finally {
                pathBuilder.setMemento(pathMemento);
            }
        }

        /**
         * Does nothing; an interval's handlers go away only through its DELETE callback or when
         * the whole room is removed.
         */
        @Override
        public void onIntervalRemoved(@Nonnull final Interval removedInterval) {

        }
    }
}
