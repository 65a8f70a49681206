/*
 * Implements AdapterFactory by building a new synchronizing adapter on each call; its only state
 * is the RuntimeFacade, which it hands to device adapters.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;

import javax.annotation.Nonnull;

/**
 * Provides the factory used by DeviceAPI's DeviceListObserver.
 */
class SynchronizingAdapterFactory implements AdapterFactory {
    @Nonnull private final RuntimeFacade runtimeFacade;

    public SynchronizingAdapterFactory(@Nonnull RuntimeFacade facade) {
        runtimeFacade = facade;
    }

    @Override
    public final @Nonnull DisposableAdapter createDeviceAdapter(@Nonnull Device environmentDevice, @Nonnull de.syrazo.app.api.device.Device exposedDevice) {
        // Device adapters receive both the facade and this factory, while property adapters
        // receive only the two properties they connect.
        return new SynchronizingDeviceAdapter(runtimeFacade, this, environmentDevice, exposedDevice);
    }

    @Override
    public final @Nonnull <T> DisposableAdapter createPropertyAdapter(@Nonnull Property<T> environmentProperty, @Nonnull DeviceProperty<T, ?> exposedProperty) {
        // The factory keeps no record of the adapters it creates, so disposing each one is up to
        // whoever holds it.
        return new SynchronizingPropertyAdapter<T>(environmentProperty, exposedProperty);
    }

    @Override
    public final String toString() {
        return String.format("%s{runtimeFacade=%s}", getClass().getSimpleName(), runtimeFacade);
    }
}
