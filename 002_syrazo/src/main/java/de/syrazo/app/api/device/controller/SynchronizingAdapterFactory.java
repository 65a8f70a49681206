/*
 * Builds the adapters that keep DeviceAPI objects in step with environment-model objects. Device
 * adapters receive the runtime facade and this factory itself, while property adapters receive
 * only the two properties they link.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

class SynchronizingAdapterFactory implements AdapterFactory {

    @Nonnull
    private final RuntimeFacade runtimeFacade;

    public SynchronizingAdapterFactory(@Nonnull RuntimeFacade facade) {
        this.runtimeFacade = facade;
    }

    @Nonnull
    @Override
    public final DisposableAdapter createDeviceAdapter(@Nonnull Device environmentDevice, @Nonnull de.syrazo.app.api.device.Device device) {
        // Passes this so the device adapter has a factory at hand. The same facade is shared by
        // every device adapter this factory creates.
        return new SynchronizingDeviceAdapter(this.runtimeFacade, this, environmentDevice, device);
    }

    @Override
    @Nonnull
    public final <T, D extends DataEntries.DataEntry> DisposableAdapter createPropertyAdapter(@Nonnull Property<T, ? extends TimeSeries<D>> environmentProperty, @Nonnull DeviceProperty<T, D> property) {
        return new SynchronizingPropertyAdapter<>(environmentProperty, property);
    }

    @Override
    public final String toString() {
        return String.format("%s{runtimeFacade=%s}", getClass().getSimpleName(), this.runtimeFacade);
    }
}
