/*
 * Wraps a bus service access so that models from the bus's global model group can be published per
 * user and the environment model can be read, until the wrapper is closed. Each public call is
 * synchronized and handed to the current state object. The publishing state is built in the
 * constructor and remembers every access point it hands out. The closed state rejects publishing
 * and environment reads. Closing the publishing state disposes those access points and swaps in
 * the closed state through setState, and later closes do nothing. The global model group is
 * fetched once, when the facade is built, and every lookup reuses it.
 */
package de.syrazo.runtime.service.heating.bus;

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

public class BusServiceFacade implements AutoCloseable {
    

    /**
     * Current behaviour; it starts as the publishing state and can only move to the closed state,
     * so calls after close are refused.
     */
    @Nonnull
    private FacadeState state;

    private static final class PublishingState implements FacadeState {
        
        @Nonnull private final SYRAZOBusServiceAccess access;
        @Nonnull private final ModifiableModelGroup<Object> globalModelGroup;
        /**
         * Access points handed out so far, kept so that close can dispose them; being a set, an
         * access point equal to one already held is stored once.
         */
        @Nonnull private final Collection<SYRAZOBusServiceAccess.ModelAccessPoint> modelAccessPoints;

        /**
         * Throws NullPointerException when the bus reports no global group, so a facade is never
         * built without one; a SYRAZOBusException from the lookup also reaches the caller.
         */
        private PublishingState(@Nonnull final SYRAZOBusServiceAccess busServiceAccess) throws SYRAZOBusException {
            this.modelAccessPoints = new HashSet<>();

            this.access = busServiceAccess;
            this.globalModelGroup = access.getGlobalGroup();
            Objects.requireNonNull(globalModelGroup, "Bus returned no global model group (null).");
        }

        @Override
        @Nonnull
        public SYRAZOBusServiceAccess.ModelAccessPoint publishModel(@Nonnull final ModelIdentifier modelIdentifier, @Nonnull final UserIdentifier  userIdentifier) throws SYRAZOBusException {
            Objects.requireNonNull(modelIdentifier, "'modelIdentifier' must not be null");
            Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");

            // Only models already in the global group can be published; an unknown identifier is
            // treated as a caller error, hence IllegalArgumentException rather than a bus
            // exception.
            final Model<?> model = this.globalModelGroup.getModel(modelIdentifier);
            if (model == null)
            {
                throw new IllegalArgumentException(String.format("The ModelIdentifier '%s' is unknown.", modelIdentifier));
            }

            // Publishes with the fixed arguments "ws" and "application/json" for the given user; a
            // bus failure propagates as SYRAZOBusException and nothing is recorded.
            final SYRAZOBusServiceAccess.ModelAccessPoint modelAccessPoint = this.access.publish(model, userIdentifier, "ws", "application/json");
            // A repeated access point is only logged; it is still returned and is disposed once on
            // close.
            if (!this.modelAccessPoints.add(modelAccessPoint))
            {
                LOGGER.warn("SYRAZOBusServiceAccess returned the same ModelAccessPoint twice");
                return modelAccessPoint;
            }

            LOGGER.debug("Published model '{}' for user '{}'.", modelIdentifier, userIdentifier);
            return modelAccessPoint;
        }

        @Override
        @Nonnull
        public Environment getEnvironment() {
            // Each check below turns a broken group into an IllegalStateException that names the
            // reason, instead of a NullPointerException or a ClassCastException at the cast.
            final Model<Object> model = globalModelGroup.getModel(Environment.IDENTIFIER);
            if (model == null)
            {
                throw new IllegalStateException(String.format("Model group is missing environment model '%s'", Environment.IDENTIFIER));
            }

            final Object modelValue = model.getValue();
            if (modelValue == null)
            {
                throw new IllegalStateException(String.format("Model '%s' in model group has null value", Environment.IDENTIFIER));
            }

            if (!(modelValue instanceof Environment))
            {
                final String errorMessage = String.format("Model '%s' in model group does not hold '%s' value but '%s'", Environment.IDENTIFIER, Environment.class.getName(), modelValue.getClass().getName());
                throw new IllegalStateException(errorMessage);
            }

            return (Environment)modelValue;
        }

        @Override
        public void close(@Nonnull final BusServiceFacade context) {
            // Disposes every recorded access point and then replaces itself; close already holds
            // the facade's lock, and the synchronized setState re-enters it because Java monitors
            // are reentrant.
            this.modelAccessPoints.forEach(Disposeable::dispose);
            LOGGER.debug("Disposed all user specific models.");
            context.setState(new ClosedState());
        }

        @Override
        @Nonnull
        public String toString() {
            return "PUBLISHING";
        }
    }

    /**
     * Terminal state: nothing leads back to publishing, and a repeated close is a no-op rather
     * than an error.
     */
    private static final class ClosedState implements FacadeState {
        
        @Override
        @Nonnull
        public SYRAZOBusServiceAccess.ModelAccessPoint publishModel(@Nonnull ModelIdentifier modelIdentifier, @Nonnull UserIdentifier userIdentifier) {
            throw new IllegalStateException(String.format("Already in state '%s'.", this.toString()));
        }

        @Override
        public void close(@Nonnull BusServiceFacade context) {
            //do nothing
        }

        @Override
        @Nonnull
        public Environment getEnvironment() {
            throw new IllegalStateException(String.format("Already in state '%s'.", this.toString()));
        }

        @Override
        @Nonnull
        public String toString() {
            return "CLOSED";
        }
    }





    private interface FacadeState {
        
        @Nonnull
        SYRAZOBusServiceAccess.ModelAccessPoint publishModel(@Nonnull final ModelIdentifier modelIdentifier, @Nonnull final UserIdentifier userIdentifier) throws SYRAZOBusException;

        void close(@Nonnull final BusServiceFacade context);

        @Nonnull
        Environment getEnvironment();
    }
    /**
     * Called only by the state objects from inside synchronized facade methods; it logs the
     * transition using the states' toString names.
     */
    private synchronized void setState(@Nonnull FacadeState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", this.state, newState);
        this.state = newState;
    }

    @Nonnull
    private final static Logger LOGGER = LoggerFactory.getLogger(BusServiceFacade.class);





    public BusServiceFacade(@Nonnull final SYRAZOBusServiceAccess busServiceAccess) throws SYRAZOBusException {
        this.state = new PublishingState(Objects.requireNonNull(busServiceAccess, "'busServiceAccess' must not be null"));
    }

    /**
     * The null checks run before the state is consulted, so even a closed facade reports null
     * arguments as NullPointerException.
     */
    public final synchronized SYRAZOBusServiceAccess.ModelAccessPoint publishModel(@Nonnull final ModelIdentifier modelIdentifier, @Nonnull final UserIdentifier  userIdentifier) throws SYRAZOBusException {
        Objects.requireNonNull(modelIdentifier, "'modelIdentifier' must not be null");
        Objects.requireNonNull(userIdentifier, "'userIdentifier' must not be null");
        return this.state.publishModel(modelIdentifier, userIdentifier);
    }

    @Nonnull
    public final synchronized Environment getEnvironment() {
        return this.state.getEnvironment();
    }

    @Override
    public final synchronized void close() {
        this.state.close(this);
    }

    @Override
    public final String toString() {
        // Not synchronized; the state part reads PUBLISHING or CLOSED through the state's
        // toString.
        return String.format("%s{state=%s}", this.getClass().getSimpleName(), this.state);
    }

}
