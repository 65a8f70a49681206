/*
 * Turns activation and deactivation requests into starting and stopping one driver, using a small
 * state machine of Deactivated and Active. Both public requests are synchronized and delegate to
 * the current state. From Deactivated, activation creates a DriverAPI from the factory and starts
 * the driver with it and the supplier's current devices. It then wraps the driver in a decorator
 * whose on-stopped callback disposes that API, and switches to Active holding the wrapper. From
 * Active, deactivation stops the wrapper and switches back. A request that matches the current
 * state is logged and ignored.
 */
package de.syrazo.runtime.service.drivermanagement.driver.activation;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.drivermodel.driverapi.DriverActivationRequestProcessor;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.exception.DriverAPIFactoryException;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;
import de.syrazo.drivers.framework.util.driverapi.DriverAPIFactory;
import de.syrazo.runtime.service.drivermanagement.device.environment.DriverLifecycleCallbackDecorator;
import de.syrazo.utilities.disposeable.DisposeableReference;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DriverActivationAdapter implements DriverActivationRequestProcessor {
    
    private interface State {
        
        void activate(@Nonnull DriverActivationAdapter context) throws DriverActivationException;

        void deactivate(@Nonnull DriverActivationAdapter context) throws DriverActivationException;
    }
    
    /**
     * Holds the wrapper built in startDriver, not the raw driver, so stopping it goes through the
     * wrapper's on-stopped callback.
     */
    private static final class Active implements State {
        
        @Nonnull
        private final Driver driver;

        private Active(@Nonnull final Driver driver) {
            this.driver = driver;
        }
        
        @Override
        public void activate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException {
            LOGGER.warn("Ignoring activate request for '{}', already active", this.driver);
        }

        @Override
        public void deactivate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException {
            // Stop runs first; if it throws, setState is not reached and the adapter remains
            // Active.
            this.driver.stop();
            context.setState(Deactivated.INSTANCE);
        }
        
        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }
    
    /**
     * Stateless, so a single enum constant serves every adapter.
     */
    private static enum Deactivated implements State {
        INSTANCE;
        
        @Override
        public void activate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException {
            // startDriver must return before the state changes, so a failed start leaves the
            // adapter Deactivated and a later activate tries again.
            context.setState(new Active(context.startDriver()));
        }

        @Override
        public void deactivate(@Nonnull final DriverActivationAdapter context) throws DriverActivationException {
            LOGGER.warn("Ignoring deactivate request, already deactivated");
        }
        
        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DriverActivationAdapter.class);

    @Nonnull
    private final Driver driver;

    @Nonnull
    private final DriverAPIFactory apiFactory;

    /**
     * Starts as Deactivated and is replaced only through setState, called from within a state's
     * activate or deactivate.
     */
    @Nonnull
    private State state;
    
    @Nonnull
    private final DevicesSupplier devicesSupplier;

    /**
     * Constructor
     *
     * @param driverToActivate  Driver instance to activate
     * @param driverAPIFactory  Factory for the driver API the driver gets started with upon activation
     * @param existingDevicesSupplier supplier for existing devices the driver gets started with upon activation
     */
    public DriverActivationAdapter(@Nonnull final Driver driverToActivate, @Nonnull final DriverAPIFactory driverAPIFactory, @Nonnull final DevicesSupplier existingDevicesSupplier) {
        this.state = Deactivated.INSTANCE;
        this.driver = Validate.notNull(driverToActivate, "'driverToActivate' must not be null");
        this.apiFactory = Validate.notNull(driverAPIFactory, "'driverAPIFactory' must not be null");
        this.devicesSupplier = Validate.notNull(existingDevicesSupplier, "'existingDevicesSupplier' must not be null");
    }

    @Override
    public synchronized void activate() throws DriverActivationException {
        this.state.activate(this);
    }

    @Override
    public synchronized void deactivate() throws DriverActivationException {
        this.state.deactivate(this);
    }

    @Override
    public String toString() {
        return String.format("%s[state='%s',driver='%s',driverAPIFactory='%s']",
                this.getClass().getSimpleName(), this.state, this.driver, this.apiFactory);
    }
    
    /**
     * Called while activate or deactivate already holds this monitor; Java locks are reentrant, so
     * this does not block.
     */
    private synchronized void setState(@Nonnull final State newState) {
        LOGGER.trace("Changing state: '{}' -> '{}'", this.state, newState);
        this.state = newState;
    }

    @Nonnull
    private synchronized Driver startDriver() throws DriverActivationException {
        final DisposeableReference<DriverAPI> driverAPI;
        try {
            // If the factory fails, no API exists yet, so nothing needs disposing.
            driverAPI = this.apiFactory.create();
        } catch (final DriverAPIFactoryException e) {
            throw new DriverActivationException(String.format("Factory failed to create DriverAPI: %s", e.getMessage()), e);
        }

        try {
            // The supplier is asked anew on every activation, so the driver starts with the
            // devices that exist at that moment.
            this.driver.start(driverAPI.getValue(), this.devicesSupplier.getExistingDevices());
        } catch (final DriverStartFailedException e) {
            driverAPI.dispose();
            throw new DriverActivationException(String.format("Driver failed to start: %s", e.getMessage()), e);
        } catch (final Throwable t) {
            driverAPI.dispose();
            throw new DriverActivationException(String.format("Driver start caused severe unexpected error: %s", t.getMessage()), t);
        }

        LOGGER.debug("Started driver '{}'", this.driver);

        final DriverLifecycleCallbackDecorator.Builder builder = new DriverLifecycleCallbackDecorator.Builder();
        builder.setDelegate(this.driver);
        // Registers disposal of the API as the on-stopped callback of the decorator returned here.
        builder.setOnStoppedCallback(driverAPI::dispose);
        return builder.build();
    }
}
