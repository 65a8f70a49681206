/*
 * Mirrors a list of environment-model devices into the DeviceAPI. Each added device gets a fresh
 * API device, a synchronizing adapter from the AdapterFactory attached to the model device, and an
 * entry in the API's device list. Each removal undoes those steps, looked up by device id. Calls
 * are forwarded to a swappable state object: Running until disposed() is called, Disposed
 * afterwards. The Running state owns the id-to-adapter map, and the Disposed state only logs
 * warnings. disposed() is synchronized, while added and removed read the volatile state field
 * without locking.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.controller.AdapterFactory.DisposableAdapter;
import de.syrazo.app.api.device.metadata.DeviceFactory;
import de.syrazo.models.common.util.ListAdapterUtility;
import de.syrazo.models.environment.Device;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class DeviceListObserver implements ListAdapterUtility.ListObserver<Device> {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DeviceListObserver.class);
    @Nonnull
    private volatile State state;

    public DeviceListObserver(@Nonnull DeviceAPI busAPI, @Nonnull AdapterFactory factory) {
        Objects.requireNonNull(busAPI, "'busAPI' must not be null");
        Objects.requireNonNull(factory, "'factory' must not be null");
        this.state = new Running(busAPI, factory);
    }

    @Override
    public final void added(@Nonnull Device environmentDevice) {
        Objects.requireNonNull(environmentDevice, "'environmentDevice' must not be null");
        this.state.added(environmentDevice);
    }

    @Override
    public final synchronized void disposed() {
        // Passes this so the Running state can switch the observer to Disposed. A second call
        // reaches the Disposed state and only logs a warning.
        this.state.disposed(this);
    }

    @Override
    public final void removed(@Nonnull Device device) {
        Objects.requireNonNull(device, "exposedDevice must not be null");
        this.state.removed(device);
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName();
    }

    /**
     * Only called from Running.disposed. The trace log prints the new state's toString, which for
     * the terminal state is its simple class name, Disposed.
     */
    private void setState(@Nonnull State newState) {
        this.state = newState;
        LOGGER.trace("Changed state to: '{}'", newState);
    }

    private interface State {

        void added(@Nonnull Device environmentDevice);

        void disposed(@Nonnull DeviceListObserver context);

        void removed(@Nonnull Device environmentDevice);
    }

    /**
     * Terminal state with no transition out. Every event is ignored apart from a warning that
     * names this state.
     */
    private enum Disposed implements State {

        INSTANCE;

        @Override
        public void added(@Nonnull Device environmentDevice) {
            LOGGER.warn("'{}'", this);
        }

        @Override
        public void disposed(@Nonnull DeviceListObserver context) {
            LOGGER.warn("'{}'", this);
        }

        @Override
        public void removed(@Nonnull Device environmentDevice) {
            LOGGER.warn("'{}'", this);
        }

        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    private static final class Running implements State {

        @Nonnull private final AdapterFactory adapterFactory;
        @Nonnull private final DeviceAPI deviceAPI;
        /**
         * Keyed by environment device id. It holds the adapter attached to each added device so
         * removed() can look it up and disposed() can dispose all of them.
         */
        @Nonnull private final Map<String, DisposableAdapter> attachedAdapters = new HashMap<>();

        private Running(@Nonnull DeviceAPI busAPI, @Nonnull AdapterFactory factory) {
            this.deviceAPI = busAPI;
            this.adapterFactory = factory;
        }

        @Override
        public void added(@Nonnull Device environmentDevice) {
            LOGGER.trace("Got new device: {}", environmentDevice);

            final String deviceId = environmentDevice.getId();

            // Checked before anything is created, so a device without an id throws and leaves the
            // map, the model device and the API list untouched.
            Objects.requireNonNull(deviceId, "'deviceId' must not be null");
            final de.syrazo.app.api.device.Device device = DeviceFactory.eINSTANCE.createDevice();
            final DisposableAdapter deviceAdapter = this.adapterFactory.createDeviceAdapter(environmentDevice, device);

            // Stored under the id that removed() later uses to find and dispose this adapter.
            this.attachedAdapters.put(deviceId, deviceAdapter);
            environmentDevice.eAdapters().add(deviceAdapter);

            this.deviceAPI.getDevices().add(device);
            LOGGER.debug("Added new device identified by '{}'", environmentDevice.getId());
        }

        @Override
        public void disposed(@Nonnull DeviceListObserver context) {
            // The state switches before the adapters are disposed, so events arriving during or
            // after disposal go to Disposed instead of touching this map. The map itself is not
            // cleared.
            context.setState(Disposed.INSTANCE);

            this.attachedAdapters.values().forEach(DisposableAdapter::dispose);
        }

        @Override
        public void removed(@Nonnull Device environmentDevice) {
            final String deviceId = environmentDevice.getId();

            Objects.requireNonNull(deviceId, "removed device must have a device id");

            final DisposableAdapter correspondingAdapter =
                    this.attachedAdapters.remove(deviceId);

            // A missing adapter is logged but does not stop the API list cleanup below.
            if (correspondingAdapter == null) {
                LOGGER.error("No adapter found for device '{}'", deviceId);
            } else {
                correspondingAdapter.dispose();
            }

            // Matches API devices by comparing their identifier with the environment id. The
            // boolean result only decides which debug message is logged.
            if (!this.deviceAPI.getDevices().removeIf((d) -> deviceId.equals(d.getIdentifier()))) {
                LOGGER.debug("Device '{}' was not among the exposed devices.", deviceId);
            } else {
                LOGGER.debug("Device '{}' removed from exposed device list.", deviceId);
            }
        }
    }
}
