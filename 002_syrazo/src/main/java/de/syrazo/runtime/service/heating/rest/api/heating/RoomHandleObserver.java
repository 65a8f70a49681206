/*
 * Keeps one handler-adding visitor per user, and keeps each visitor in step with the rooms of the
 * heating model. When a user is created, a new visitor for that user walks the whole model and is
 * then stored under the user's identifier. A later room addition is visited by every stored
 * visitor, and a room removal removes that room's handler from each visitor. Removing one user, or
 * all users, calls removeHandler on the affected visitors and drops them. The map is a plain
 * HashMap, so every method that touches it is synchronized on this object.
 */
package de.syrazo.runtime.service.heating.rest.api.heating;

import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.heating.http.HTTPServiceFacade;
import de.syrazo.runtime.service.heating.rest.api.heating.http.HTTPServiceFacadeHandlerAddingVisitor;
import de.syrazo.runtime.service.usermanagement.SYRAZOUser;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RoomHandleObserver implements HeatingModelObserver {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RoomHandleObserver.class);

    @Nonnull
    private final Map<UserIdentifier, HTTPServiceFacadeHandlerAddingVisitor> applicationInterfaceHandles = new HashMap<>();
    @Nonnull
    private final HeatingModel heatingModel;
    @Nonnull
    private final HTTPServiceFacade serviceFacade;

    RoomHandleObserver(@Nonnull final HeatingModel model, @Nonnull final HTTPServiceFacade httpServiceFacade) {
        this.heatingModel = Objects.requireNonNull(model, "'model' must not be null");
        this.serviceFacade = Objects.requireNonNull(httpServiceFacade, "'httpServiceFacade' must not be null");
    }

    @Override
    public final synchronized void onRoomAdded(@Nonnull final Room room) {
        Objects.requireNonNull(room, "'room' must not be null");

        applicationInterfaceHandles.values().forEach(handle -> handle.visit(room));
        LOGGER.debug("{} observers notified about the addition of room '{}' to the heating model.", applicationInterfaceHandles.size(), room);
    }

    @Override
    public final synchronized void onRoomRemoved(@Nonnull final Room room) {
        Objects.requireNonNull(room, "'room' must not be null");

        applicationInterfaceHandles.values().forEach(handle -> handle.removeHandler(room));
        LOGGER.debug("{} observers notified about the removal of room '{}' to the heating model.", applicationInterfaceHandles.size(), room);
    }

    public final synchronized void onUserCreated(@Nonnull final SYRAZOUser user) {
        final HTTPServiceFacadeHandlerAddingVisitor handlerAddingVisitor = new HTTPServiceFacadeHandlerAddingVisitor(serviceFacade, user.getIdentifier());
        heatingModel.accept(handlerAddingVisitor);

        applicationInterfaceHandles.put(user.getIdentifier(), handlerAddingVisitor);
    }

    public final synchronized void onUserRemoved(@Nonnull final UserIdentifier user) {
        // Removing the entry first means that a second removal for the same user only logs a
        // warning.
        final HTTPServiceFacadeHandlerAddingVisitor handleVisitor = applicationInterfaceHandles.remove(user);
        if (handleVisitor == null) {
            LOGGER.warn("Unknown user '{}' was removed. No handler has been unregistered.", user);
            return;
        }
        handleVisitor.removeHandler();
        LOGGER.debug("Unregistered Handlers of user '{}'.", user);
    }

    public final synchronized void removeAllHandlers() {
        applicationInterfaceHandles.values().forEach(HTTPServiceFacadeHandlerAddingVisitor::removeHandler);
        // Cleared after the handlers are removed, so later room events reach no visitor.
        applicationInterfaceHandles.clear();
    }

    @Override
    public final String toString() {
        return String.format("%s{applicationInterfaceHandles=%s, heatingModel=%s, serviceFacade=%s}",
            getClass().getSimpleName(),
            applicationInterfaceHandles,
            heatingModel,
            serviceFacade
        );
    }
}
