/*
 * Declares the entry point for building device model objects: one create method per concrete
 * class, plus access to the package metadata that describes those classes.
 */
package de.syrazo.app.api.device.metadata;

import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceBooleanProperty;
import de.syrazo.app.api.device.DeviceDoubleProperty;
import de.syrazo.app.api.device.DeviceIntegerProperty;
import de.syrazo.app.api.device.DeviceStringProperty;
import de.syrazo.app.api.device.impl.DeviceFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface DeviceFactory extends EFactory {

    String copyright = "Copyright (C) 2015 Sample Devices Ltd, All rights reserved.";

    /**
     * Set once by DeviceFactoryImpl.init() when this interface is initialized, so every reader of
     * this field shares the same factory.
     */
    DeviceFactory eINSTANCE = DeviceFactoryImpl.init();

    DeviceAPI createDeviceAPI();

    Device createDevice();

    DeviceIntegerProperty createDeviceIntegerProperty();

    DeviceDoubleProperty createDeviceDoubleProperty();

    DeviceBooleanProperty createDeviceBooleanProperty();

    DeviceStringProperty createDeviceStringProperty();

    DevicePackage getDevicePackage();

}
