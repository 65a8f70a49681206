/*
 * Wraps bus service access in a two-state object. It starts in a publishing state that holds the
 * bus's global model group and records every access point it hands out, and close moves it for
 * good into a closed state. Each public method is synchronized and forwards to the current state
 * object, so a state change and a publication cannot interleave. In the publishing state,
 * getEnvironment reads the environment model from the global group and checks its value, and
 * publishModel looks a model up by identifier and publishes it for one user. Closing disposes
 * every recorded access point; after that, getEnvironment and publishModel throw
 * IllegalStateException, while a second close does nothing.
 */
package de.syrazo.runtime.service.resident.ui.bus;

import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelIdentifier;
import de.syrazo.models.common.ModifiableModelGroup;
import de.syrazo.models.environment.Environment;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.bus.SYRAZOBusException;
import de.syrazo.runtime.service.bus.SYRAZOBusServiceAccess;
import de.syrazo.utilities.disposeable.Disposeable;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Facade for a {@link SYRAZOBusServiceAccess}.
 * <p/>
 * Provides convenience methods for accessing the bus service.
 */
public class BusServiceFacade implements AutoCloseable {

    /**
     * State definition for a BusServiceFacade.
     */
    private interface FacadeState {

        /**
         * The owning facade is passed in so a state can replace itself through setState.
         */
        void close(@Nonnull BusServiceFacade context);

        @Nonnull
        Environment getEnvironment();

        /**
         * Publishes the model with the given identifier for one user and returns the access point
         * the bus created.
         */
        @Nonnull
        SYRAZOBusServiceAccess.ModelAccessPoint publishModel(@Nonnull ModelIdentifier modelIdentifier, @Nonnull UserIdentifier userIdentifier) throws SYRAZOBusException;

    }


    /**
     * Closed-state for a BusServiceFacade.
     */
    private static final class ClosedState implements FacadeState {

        @Override
        public void close(@Nonnull final BusServiceFacade context) {
            // Double-closing a service facade should be ignored, as this state is only reached once everything was
            // cleaned already.
        }

        @Nonnull
        @Override
        public Environment getEnvironment() {
            // A closed facade holds no model group, so reading the environment fails immediately
            // with the state name in the message.
            throw new IllegalStateException(String.format("Already in state '%s'.", this.toString()));
        }

        @Nonnull
        @Override
        public SYRAZOBusServiceAccess.ModelAccessPoint publishModel(@Nonnull final ModelIdentifier modelIdentifier,
                                             @Nonnull final UserIdentifier userIdentifier) {
            // Publishing after close is refused, because ClosedState.close does nothing and could
            // never dispose a new access point.
            throw new IllegalStateException(String.format("Already in state '%s'.", this.toString()));
        }

        @Nonnull
        @Override
        public String toString() {
            // Used in the log messages from setState and in the exception texts above.
            return "CLOSED";
        }
    }


    /**
     * Publishing-state for a BusServiceFacade.
     */
    private static final class PublishingState implements FacadeState {

        @Nonnull
        private final SYRAZOBusServiceAccess access;

        /**
         * Read once at construction; every lookup in getEnvironment and publishModel goes through
         * this group.
         */
        @Nonnull
        private final ModifiableModelGroup<Object> globalModelGroup;

        /**
         * Every access point handed out by publishModel, kept so close can dispose them; a HashSet
         * lets a repeated point be detected when add returns false.
         */
        @Nonnull
        private final Collection<SYRAZOBusServiceAccess.ModelAccessPoint> modelAccessPoints = new HashSet<>();


        private PublishingState(@Nonnull final SYRAZOBusServiceAccess busServiceAccess)
            throws SYRAZOBusException {
            this.access = busServiceAccess;
            this.globalModelGroup = this.access.getGlobalGroup();
            // Failing here aborts the facade constructor, so a facade never exists in the
            // publishing state without a group.
            Objects.requireNonNull(this.globalModelGroup, "Bus returned no global model group (null).");
        }


        @Override
        public void close(@Nonnull final BusServiceFacade context) {
            // Disposes each recorded access point, including ones that callers still hold
            // references to, before leaving this state.
            this.modelAccessPoints.forEach(Disposeable::dispose);
            LOGGER.debug("Disposed all user specific models.");
            // From now on every call other than close throws IllegalStateException.
            context.setState(new ClosedState());
        }

        @Nonnull
        @Override
        public Environment getEnvironment() {
            // Three checks follow, each throwing IllegalStateException: no model under
            // Environment.IDENTIFIER, a null value, or a value of another type.
            final Model<Object> model = this.globalModelGroup.getModel(Environment.IDENTIFIER);
            if (model == null) {
                throw new IllegalStateException(String.format("Model group is missing environment model '%s'", Environment.IDENTIFIER));
            }

            final Object modelValue = model.getValue();
            if (modelValue == null) {
                throw new IllegalStateException(String.format("Model '%s' in model group has null value", Environment.IDENTIFIER));
            }
            if (!(modelValue instanceof Environment)) {
                throw new IllegalStateException(String.format("Model '%s' in model group does not hold '%s' value but '%s'",
                                    Environment.IDENTIFIER, Environment.class.getName(), modelValue.getClass().getName()));
            }
            // The instanceof check above guarantees that this cast succeeds.
            return (Environment) modelValue;
        }

        @Nonnull
        @Override
        public SYRAZOBusServiceAccess.ModelAccessPoint publishModel(@Nonnull final ModelIdentifier modelIdentifier,
                @Nonnull final UserIdentifier userIdentifier) throws SYRAZOBusException {
            Objects.requireNonNull(modelIdentifier, "'modelIdentifier' must not be null");
            Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");

            final Model<?> model = this.globalModelGroup.getModel(modelIdentifier);
            if (model == null) {
                // An unknown identifier is treated as a caller error, hence
                // IllegalArgumentException rather than the IllegalStateException used by
                // getEnvironment.
                throw new IllegalArgumentException(String.format("The ModelIdentifier '%s' is unknown.", modelIdentifier));
            }

            // Publishes for the given user with transport "ws" and content type
            // "application/json"; a SYRAZOBusException from the bus propagates and nothing is
            // recorded.
            final SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint = this.access.publish(model, userIdentifier, "ws", "application/json");
            if (!this.modelAccessPoints.add(modelAccessPoint)) {
                // Not expected: the bus service should hand out a distinct access point per publication.
                LOGGER.warn("SYRAZOBusServiceAccess returned the same ModelAccessPoint twice");
                // The point is still returned, and the set keeps a single entry for it, so close
                // disposes that entry once.
                return modelAccessPoint;
            }
            LOGGER.debug("Published model '{}' for user '{}'.", modelIdentifier, userIdentifier);
            return modelAccessPoint;
        }

        @Nonnull
        @Override
        public String toString() {
            return "PUBLISHING";
        }
    }


    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(BusServiceFacade.class);

    /**
     * Current state of this {@link BusServiceFacade}.
     */
    @Nonnull
    private FacadeState state;


    public BusServiceFacade(@Nonnull final SYRAZOBusServiceAccess busServiceAccess) throws SYRAZOBusException {
        // Construction reads the global group, so it can throw SYRAZOBusException before any state
        // exists.
        this.state = new PublishingState(Objects.requireNonNull(busServiceAccess, "'busServiceAccess' must not be null"));
    }


    @Override
    public final synchronized void close() {
        // Because close is synchronized like the other public methods, it cannot run in the middle
        // of a publication.
        this.state.close(this);
    }

    @Nonnull
    public final synchronized Environment getEnvironment() {
        return this.state.getEnvironment();
    }

    public final synchronized SYRAZOBusServiceAccess.ModelAccessPoint publishModel(@Nonnull final ModelIdentifier modelIdentifier,
            @Nonnull final UserIdentifier userIdentifier) throws SYRAZOBusException {
        // Checked here as well, so a null argument fails with NullPointerException even in the
        // closed state, before that state can throw IllegalStateException.
        Objects.requireNonNull(modelIdentifier, "'modelIdentifier' must not be null");
        Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");

        return this.state.publishModel(modelIdentifier, userIdentifier);
    }

    @Override
    public final String toString() {
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }

    /**
     * Called only from PublishingState.close, inside the synchronized close, so this thread
     * already holds the lock.
     */
    private synchronized void setState(@Nonnull final FacadeState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

}
