/*
 * Declares how EMF adapters are built for an environment-model device or property together with
 * its exposed DeviceAPI counterpart; DeviceListObserver attaches each device adapter to the model
 * device and calls dispose when that device leaves the list.
 */
package de.syrazo.app.api.device.controller;

import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.models.environment.Device;
import de.syrazo.models.properties.Property;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Adapter;

interface AdapterFactory {
    /**
     * Allows auto closing an adapter.
     */
    public static interface DisposableAdapter extends Adapter {
        void dispose();
    }

    @Nonnull
    DisposableAdapter createDeviceAdapter(@Nonnull Device environmentDevice, @Nonnull de.syrazo.app.api.device.Device exposedDevice);

    @Nonnull
    <T> DisposableAdapter createPropertyAdapter(@Nonnull Property<T> environmentProperty, @Nonnull DeviceProperty<T, ?> exposedProperty);
}
