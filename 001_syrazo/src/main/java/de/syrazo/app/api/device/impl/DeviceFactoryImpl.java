/*
 * Serves as the EMF factory for the device model. It maps class classifier IDs to constructors of
 * the implementation classes, and data type IDs to string conversion helpers that delegate to
 * EFactoryImpl's defaults and cast the result. init prefers the factory registered in the global
 * package registry and falls back to a new instance. The API object created here has no request
 * processor, so its profile and property-type queries throw IllegalStateException.
 * DeviceAPIImplFactory is the path that wires a processor in.
 */
package de.syrazo.app.api.device.impl;

import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.DeviceBooleanProperty;
import de.syrazo.app.api.device.DeviceDoubleProperty;
import de.syrazo.app.api.device.DeviceIntegerProperty;
import de.syrazo.app.api.device.DeviceStringProperty;
import de.syrazo.app.api.device.metadata.DeviceFactory;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DeviceFactoryImpl extends EFactoryImpl implements DeviceFactory {

    public static final String copyright = "Copyright (C) 2015 Example Corp, All rights reserved.";

    /**
     * Creates the default factory implementation.
     */
    public static DeviceFactory init() {
        // Looking the factory up in the registry under the package's namespace URI returns
        // whatever factory the registry already holds for the package, if any.
        try {
            final DeviceFactory theDeviceFactory = (DeviceFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/APIs/device-1.0.ecore");
            if (theDeviceFactory != null) {
                return theDeviceFactory;
            }
        } catch (final Exception exception) {
            // Any exception during lookup, such as a ClassCastException if the registered factory
            // is not a DeviceFactory, is logged rather than thrown, and control falls through to
            // the fallback.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when nothing is registered or the lookup failed, and this new instance is not
        // put into the registry.
        return new DeviceFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public DeviceFactoryImpl() {
        super();
    }

    @Override
    public EObject create(final EClass eClass) {
        // ID 0 builds the API, ID 1 a Device, and IDs 3 to 6 the Integer, Double, Boolean and
        // String properties. Any other ID, including 2, throws IllegalArgumentException naming the
        // class.
        switch (eClass.getClassifierID()) {
            case 0:
                return createDeviceAPI();
            case 1:
                return createDevice();
            case 3:
                return createDeviceIntegerProperty();
            case 4:
                return createDeviceDoubleProperty();
            case 5:
                return createDeviceBooleanProperty();
            case 6:
                return createDeviceStringProperty();
            default:
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public Object createFromString(final EDataType eDataType, final String initialValue) {
        // Data type IDs 7 to 15 each route to a typed helper, and any other ID throws
        // IllegalArgumentException naming the data type.
        switch (eDataType.getClassifierID()) {
            case 7:
                return createDeviceAPIExceptionFromString(eDataType, initialValue);
            case 8:
                return createDataEntryFromString(eDataType, initialValue);
            case 9:
                return createIntEntryFromString(eDataType, initialValue);
            case 10:
                return createDoubleEntryFromString(eDataType, initialValue);
            case 11:
                return createBooleanEntryFromString(eDataType, initialValue);
            case 12:
                return createStringEntryFromString(eDataType, initialValue);
            case 13:
                return createAggregatedEntryFromString(eDataType, initialValue);
            case 14:
                return createTimeIntervalFromString(eDataType, initialValue);
            case 15:
                return createFunctionFromString(eDataType, initialValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public String convertToString(final EDataType eDataType, final Object instanceValue) {
        // Uses the same ID-to-type mapping as createFromString, so the two switches must change
        // together to keep values round-tripping.
        switch (eDataType.getClassifierID()) {
            case 7:
                return convertDeviceAPIExceptionToString(eDataType, instanceValue);
            case 8:
                return convertDataEntryToString(eDataType, instanceValue);
            case 9:
                return convertIntEntryToString(eDataType, instanceValue);
            case 10:
                return convertDoubleEntryToString(eDataType, instanceValue);
            case 11:
                return convertBooleanEntryToString(eDataType, instanceValue);
            case 12:
                return convertStringEntryToString(eDataType, instanceValue);
            case 13:
                return convertAggregatedEntryToString(eDataType, instanceValue);
            case 14:
                return convertTimeIntervalToString(eDataType, instanceValue);
            case 15:
                return convertFunctionToString(eDataType, instanceValue);
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    @Override
    public DeviceAPI createDeviceAPI() {
        // Created without a processor, so getProfiles and the other query methods throw
        // IllegalStateException until one is set within the package.
        final DeviceAPIImpl deviceAPI = new DeviceAPIImpl();
        return deviceAPI;
    }

    @Override
    public Device createDevice() {
        // Creates an empty Device that is not yet inside any API's devices list.
        final DeviceImpl device = new DeviceImpl();
        return device;
    }

    @Override
    public DeviceIntegerProperty createDeviceIntegerProperty() {
        // Creates the property through its constructor only, without calling setProcessor.
        final DeviceIntegerPropertyImpl deviceIntegerProperty = new DeviceIntegerPropertyImpl();
        return deviceIntegerProperty;
    }

    @Override
    public DeviceDoubleProperty createDeviceDoubleProperty() {
        final DeviceDoublePropertyImpl deviceDoubleProperty = new DeviceDoublePropertyImpl();
        return deviceDoubleProperty;
    }

    @Override
    public DeviceBooleanProperty createDeviceBooleanProperty() {
        final DeviceBooleanPropertyImpl deviceBooleanProperty = new DeviceBooleanPropertyImpl();
        return deviceBooleanProperty;
    }

    @Override
    public DeviceStringProperty createDeviceStringProperty() {
        final DeviceStringPropertyImpl deviceStringProperty = new DeviceStringPropertyImpl();
        return deviceStringProperty;
    }

    public DeviceAPIException createDeviceAPIExceptionFromString(final EDataType eDataType, final String initialValue) {
        // The base conversion returns Object, and this cast narrows it to the declared type,
        // throwing ClassCastException if a different type comes back.
        return (DeviceAPIException) super.createFromString(eDataType, initialValue);
    }

    public String convertDeviceAPIExceptionToString(final EDataType eDataType, final Object instanceValue) {
        // Each convert helper passes the value straight to EFactoryImpl.convertToString, with no
        // per-type formatting.
        return super.convertToString(eDataType, instanceValue);
    }

    public DataEntries.DataEntry createDataEntryFromString(final EDataType eDataType, final String initialValue) {
        // Uses the same default conversion with a cast as the other FromString helpers, here
        // narrowing to DataEntry.
        return (DataEntries.DataEntry) super.createFromString(eDataType, initialValue);
    }

    public String convertDataEntryToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public DataEntries.IntEntry createIntEntryFromString(final EDataType eDataType, final String initialValue) {
        return (DataEntries.IntEntry) super.createFromString(eDataType, initialValue);
    }

    public String convertIntEntryToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public DataEntries.DoubleEntry createDoubleEntryFromString(final EDataType eDataType, final String initialValue) {
        return (DataEntries.DoubleEntry) super.createFromString(eDataType, initialValue);
    }

    public String convertDoubleEntryToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public DataEntries.BooleanEntry createBooleanEntryFromString(final EDataType eDataType, final String initialValue) {
        return (DataEntries.BooleanEntry) super.createFromString(eDataType, initialValue);
    }

    public String convertBooleanEntryToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public DataEntries.StringEntry createStringEntryFromString(final EDataType eDataType, final String initialValue) {
        return (DataEntries.StringEntry) super.createFromString(eDataType, initialValue);
    }

    public String convertStringEntryToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public DataEntries.AggregatedEntry createAggregatedEntryFromString(final EDataType eDataType, final String initialValue) {
        // AggregatedEntry values go through the same default conversion and cast as the other
        // entry types.
        return (DataEntries.AggregatedEntry) super.createFromString(eDataType, initialValue);
    }

    public String convertAggregatedEntryToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public TimeInterval createTimeIntervalFromString(final EDataType eDataType, final String initialValue) {
        // TimeInterval values go through the default conversion, with no interval-specific parsing
        // here.
        return (TimeInterval) super.createFromString(eDataType, initialValue);
    }

    public String convertTimeIntervalToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public Function createFunctionFromString(final EDataType eDataType, final String initialValue) {
        // Function values go through the default conversion, with no function-specific parsing
        // here.
        return (Function) super.createFromString(eDataType, initialValue);
    }

    public String convertFunctionToString(final EDataType eDataType, final Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public DevicePackage getDevicePackage() {
        // getEPackage returns the package this factory is attached to, and the cast fails if that
        // package is not a DevicePackage.
        return (DevicePackage) getEPackage();
    }

    /**
     * @deprecated
     */
    @Deprecated
    public static DevicePackage getPackage() {
        // Returns the static package singleton, independent of which package this factory instance
        // is attached to.
        return DevicePackage.eINSTANCE;
    }

} //DeviceFactoryImpl
