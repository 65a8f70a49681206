/*
 * Runs a driver as a two-state machine, Stopped and Started, held in the state field. Starting
 * builds a Started state that attaches itself to a new gateway discoverer. Started routes device
 * configuration, gateway discovery, gateway loss and device removal to one driver per gateway
 * identifier, taken from a caching factory built around the driver factory and the driver API.
 * Stopping detaches and closes the discoverer, disposes every gateway driver handed out, and
 * returns to Stopped. start and stop synchronize on the driver object; a second start throws, and
 * a second stop only logs a warning.
 */
package de.syrazo.drivers.framework.gateway;

import de.syrazo.drivers.basic.DriverConstants;
import de.syrazo.drivers.framework.Driver;
import de.syrazo.drivers.framework.DriverAPI;
import de.syrazo.drivers.framework.device.Device;
import de.syrazo.drivers.framework.device.DeviceConfigurationObserver;
import de.syrazo.drivers.framework.exception.DriverStartFailedException;
import de.syrazo.drivers.framework.gateway.discovery.GatewayDiscoverer;
import de.syrazo.drivers.framework.gateway.discovery.GatewayDiscovererFactory;
import de.syrazo.drivers.framework.gateway.discovery.GatewayDiscoveryObserver;

import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DriverWithGateways<G extends Gateway> implements Driver {
    private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(DriverWithGateways.class);

    /**
     * The current state. It is Stopped after construction and is replaced only through setState.
     */
    private @Nonnull State<G> state;
    private final @Nonnull DriverFactory<G> driverFactory;
    private final @Nonnull GatewayDiscovererFactory<G> discovererFactory;

    public DriverWithGateways(@Nonnull DriverFactory<G> factory,
                              @Nonnull GatewayDiscovererFactory<G> gatewayDiscovererFactory) {
        driverFactory = Validate.notNull(factory, "'factory' must not be null");
        discovererFactory = Validate.notNull(
                gatewayDiscovererFactory,
                "'gatewayDiscovererFactory' must not be null"
        );
        // A new driver begins stopped, so the first call that does work is start.
        state = new Stopped<>();
    }

    @Override
    @Nonnull
    public final synchronized DeviceConfigurationObserver start(@Nonnull DriverAPI driverAPI,
                                                                @Nonnull Set<Device> existingDevices)
    throws DriverStartFailedException {
        Validate.notNull(driverAPI, "'driverAPI' must not be null");
        Validate.notNull(existingDevices, "'existingDevices' must not be null");

        // In Stopped this returns the new Started state, which is also the observer the caller
        // uses to report device changes; in Started it throws.
        return state.start(this, driverAPI, existingDevices);
    }

    @Override
    public final synchronized void stop() {
        // In Started this tears everything down; in Stopped it only logs.
        state.stop(this);
    }

    @Override
    public final String toString() {
        return String.format(
                "%s[state='%s',driverFactory='%s',discovererFactory='%s']",
                getClass().getSimpleName(),
                state,
                driverFactory,
                discovererFactory
        );
    }

    /**
     * A new discoverer is created on each start, and Started.stop closes it.
     */
    private @Nonnull GatewayDiscoverer<G> createDiscoverer(@Nonnull DriverAPI driverAPI) {
        return discovererFactory.create(driverAPI);
    }

    /**
     * Each start gets a new caching factory, so gateway drivers disposed by an earlier stop are
     * never handed out again.
     */
    private @Nonnull GatewayDriverFactory<G> createGatewayDriverFactory(@Nonnull DriverAPI driverAPI) {
        return new GatewayDriverFlyweightFactory<>(
                new DriverAdapterFactory<>(
                        driverFactory,
                        driverAPI
                )
        );
    }

    /**
     * The callers already hold this monitor from start or stop; Java monitors are reentrant, so
     * this does not block.
     */
    private synchronized void setState(@Nonnull State<G> newState) {
        state = newState;
        LOGGER.trace("Changed state to '{}'", newState);
    }

    private interface State<G extends Gateway> {
        @Nonnull
        DeviceConfigurationObserver start(@Nonnull DriverWithGateways<G> context,
                                          @Nonnull DriverAPI driverAPI,
                                          @Nonnull Set<Device> existingDevices)
        throws DriverStartFailedException;

        void stop(@Nonnull DriverWithGateways<G> context);
    }

    private static final class Stopped<G extends Gateway> implements State<G> {
        @Override
        public @Nonnull DeviceConfigurationObserver start(@Nonnull DriverWithGateways<G> context,
                                                          @Nonnull DriverAPI driverAPI,
                                                          @Nonnull Set<Device> existingDevices)
        throws DriverStartFailedException {
            // The Started constructor attaches to the discoverer and replays the existing devices.
            // If it throws, setState is never reached and the driver stays Stopped.
            Started<G> started = new Started<>(
                    context.createGatewayDriverFactory(driverAPI),
                    context.createDiscoverer(driverAPI),
                    existingDevices
            );

            context.setState(started);
            return started;
        }

        @Override
        public void stop(@Nonnull DriverWithGateways<G> context) {
            LOGGER.warn("'{}' already stopped", context);
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * One object acts as the state, the discovery observer and the configuration observer, so
     * every event reaches the same set of gateway drivers.
     */
    private static final class Started<G extends Gateway>
            implements State<G>, GatewayDiscoveryObserver<G>, DeviceConfigurationObserver {
        /**
         * A concurrent key set, so onRemoved and stop can iterate while getDriver adds entries
         * without a ConcurrentModificationException.
         */
        private final @Nonnull Set<GatewayDriver<G>> drivers = ConcurrentHashMap.newKeySet();
        private final @Nonnull GatewayDiscoverer<G> discoverer;
        private final @Nonnull GatewayDriverFactory<G> gatewayDriverFactory;

        private Started(@Nonnull GatewayDriverFactory<G> factory,
                        @Nonnull GatewayDiscoverer<G> gatewayDiscoverer,
                        @Nonnull Set<Device> existingDevices) {
            discoverer = gatewayDiscoverer;
            gatewayDriverFactory = factory;

            // A false result only logs a warning; start still succeeds.
            if (!discoverer.attach(this)) {
                LOGGER.warn("Gateway discoverer reported did not confirm the attachment of observer");
            }

            // Each device already known at start passes through onConfigured as if it had just
            // been configured, so it is routed to its gateway's driver.
            existingDevices.forEach(this::onConfigured);
        }

        @Override
        public void onConfigured(@Nonnull Device device) {
            Validate.notNull(device, "'device' must not be null");

            Optional<String> gatewayIdentifier = GatewayIdentifierAttributeUtility.getGatewayIdentifier(device);
            if (!gatewayIdentifier.isPresent()) {
                LOGGER.warn(
                        "No gateway identifier configured in device '{}'. Changing its status to configuration error.",
                        device.getIdentifier()
                );

                // A device with no gateway identifier is marked with a configuration error and is
                // not routed to any gateway driver.
                device.error(DriverConstants.DeviceStatus.Configuration_Error);

                return;
            }

            // The driver is created on first use, so a device can be configured before its gateway
            // has been discovered.
            getDriver(gatewayIdentifier.get()).onConfigured(device);
        }

        @Override
        public void onDiscovered(@Nonnull G gateway) {
            Validate.notNull(gateway, "'gateway' must not be null");

            // The key is the gateway's own identifier, so the gateway reaches the same driver as
            // the devices whose attribute holds that identifier.
            getDriver(gateway.getIdentifier()).onDiscovered(gateway);
        }

        @Override
        public void onGone(@Nonnull String gatewayIdentifier) {
            Validate.notNull(gatewayIdentifier, "'gatewayIdentifier' must not be null");

            // An identifier that was never seen before still creates a driver, which then receives
            // onGone.
            getDriver(gatewayIdentifier).onGone();
        }

        @Override
        public void onRemoved(@Nonnull String deviceIdentifier) {
            Validate.notNull(deviceIdentifier, "'deviceIdentifier' must not be null");

            // This is a linear scan over the drivers handed out so far. Only the first driver that
            // claims the device is told about the removal. If none claims it, the loop ends and
            // the warning below is logged.
            for (GatewayDriver<G> driver : drivers) {
                if (driver.isDeviceOfGateway(deviceIdentifier)) {
                    driver.onRemoved(deviceIdentifier);

                    return;
                }
            }

            LOGGER.warn("No gateway associated with removed device '{}'", deviceIdentifier);
        }

        /**
         * Keeps every gateway driver handed out, so removals reach it and stop disposes it.
         */
        private @Nonnull GatewayDriver<G> getDriver(@Nonnull String gatewayIdentifier) {
            // The caching factory returns the same instance for the same identifier, so adding it
            // again leaves the set unchanged.
            GatewayDriver<G> driver = gatewayDriverFactory.get(gatewayIdentifier);
            drivers.add(driver);
            return driver;
        }

        @Override
        public @Nonnull DeviceConfigurationObserver start(@Nonnull DriverWithGateways<G> context,
                                                          @Nonnull DriverAPI driverAPI,
                                                          @Nonnull Set<Device> existingDevices)
        throws DriverStartFailedException {
            // The state is not changed, so the running instance keeps working.
            throw new DriverStartFailedException("Already started");
        }

        @Override
        public void stop(@Nonnull DriverWithGateways<G> context) {
            // A false result from detach only logs a warning, so stop goes on.
            if (!discoverer.detach(this)) {
                LOGGER.warn("Received false when detaching discovery observer from discoverer '{}'", discoverer);
            }

            try {
                discoverer.close();
                LOGGER.trace("Closed discoverer '{}'", discoverer);
            } catch (Exception e) {
                // A failure to close is logged and swallowed, so stop still disposes the drivers
                // and switches back to Stopped.
                LOGGER.warn("Closing discoverer '{}' failed, ignoring unexpected error: {}", discoverer, e.getMessage());
            }

            drivers.forEach(GatewayDriver::dispose);
            // The size is logged before the set is cleared, so it shows how many drivers were
            // disposed.
            LOGGER.trace("Disposed all of {} gateway drivers", drivers.size());
            drivers.clear();

            // A later start builds a new caching factory and a new discoverer.
            context.setState(new Stopped<>());
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }
}
