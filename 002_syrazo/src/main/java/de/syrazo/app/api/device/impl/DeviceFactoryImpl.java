/*
 * EMF factory for the device model. create instantiates the model classes by classifier ID.
 * createFromString and convertToString route each data type ID to a per-type helper that falls
 * back on the generic EFactoryImpl conversion. init prefers a factory already registered in the
 * global package registry and builds a new one otherwise. The create methods call the protected
 * constructors of the Impl classes, which this factory can reach because it shares their package.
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

public class DeviceFactoryImpl extends EFactoryImpl implements DeviceFactory {

    public final static String copyright = "Copyright (C) 2018 Example Vendor, All rights reserved.";

    /**
     * Returns the package supported by this factory.
     * @return the package supported by this factory.
     */
    @Deprecated
    public static DevicePackage getPackage() {
        // Static route to the package singleton. getDevicePackage instead returns the package that
        // this factory instance is attached to.
        return DevicePackage.eINSTANCE;
    }

    /**
     * Creates the default factory implementation.
     */
    public static DeviceFactory init() {
        try {
            // Looks up the factory registered for the device package's namespace URI so that
            // callers share one instance. A registered factory of another type fails the cast and
            // is handled below.
            DeviceFactory theDeviceFactory = (DeviceFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.syrazo.de/APIs/device-1.0.ecore");
            if (theDeviceFactory != null) {
                return theDeviceFactory;
            }
        }
        catch (Exception exception) {
            // Any failure in the lookup, including that cast, is only logged and falls through to
            // a fresh instance.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when nothing is registered or the lookup failed. This instance is not registered
        // here.
        return new DeviceFactoryImpl();
    }

    /**
     * Each convert...ToString helper only calls the generic EFactoryImpl conversion. They are the
     * per-type targets of convertToString and add no conversion of their own.
     */
    public String convertAggregatedEntryToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public String convertBooleanEntryToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public String convertDataEntryToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public String convertDeviceAPIExceptionToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public String convertDoubleEntryToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public String convertFunctionToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public String convertIntEntryToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public String convertStringEntryToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    public String convertTimeIntervalToString(EDataType eDataType, Object instanceValue) {
        return super.convertToString(eDataType, instanceValue);
    }

    @Override
    public String convertToString(EDataType eDataType, Object instanceValue) {
        // Dispatches on the data type's classifier ID: IDs 7 to 15 each have a helper, so for
        // example ID 9 goes to convertIntEntryToString. The class IDs 0 to 6 and any other value
        // land in the default and throw IllegalArgumentException naming the type.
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
    public EObject create(EClass eClass) {
        // IDs 0, 1 and 3 to 6 build an instance. ID 2 has no case and, like the data type IDs,
        // throws IllegalArgumentException with the class name.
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

    /**
     * Each create...FromString helper casts the result of the generic EFactoryImpl conversion to
     * its own type, so a result of another type throws ClassCastException.
     */
    public DataEntries.AggregatedEntry createAggregatedEntryFromString(EDataType eDataType, String initialValue) {
        return (DataEntries.AggregatedEntry)super.createFromString(eDataType, initialValue);
    }

    public DataEntries.BooleanEntry createBooleanEntryFromString(EDataType eDataType, String initialValue) {
        return (DataEntries.BooleanEntry)super.createFromString(eDataType, initialValue);
    }

    public DataEntries.DataEntry createDataEntryFromString(EDataType eDataType, String initialValue) {
        return (DataEntries.DataEntry)super.createFromString(eDataType, initialValue);
    }

    @Override
    public Device createDevice() {
        // The device starts without a container and gains one once it is added to a DeviceAPI's
        // containment device list.
        DeviceImpl device = new DeviceImpl();
        return device;
    }

    @Override
    public DeviceAPI createDeviceAPI() {
        // The new API has no processor, so its profile and property type lookups throw
        // IllegalStateException until setProcessor is called from this package.
        DeviceAPIImpl deviceAPI = new DeviceAPIImpl();
        return deviceAPI;
    }

    public DeviceAPIException createDeviceAPIExceptionFromString(EDataType eDataType, String initialValue) {
        return (DeviceAPIException)super.createFromString(eDataType, initialValue);
    }

    @Override
    public DeviceBooleanProperty createDeviceBooleanProperty() {
        // Each property factory method returns a new, unattached object. The Impl class chosen
        // fixes the value type and how request text is parsed, for example lenient for Boolean and
        // strict for Double.
        DeviceBooleanPropertyImpl deviceBooleanProperty = new DeviceBooleanPropertyImpl();
        return deviceBooleanProperty;
    }

    @Override
    public DeviceDoubleProperty createDeviceDoubleProperty() {
        DeviceDoublePropertyImpl deviceDoubleProperty = new DeviceDoublePropertyImpl();
        return deviceDoubleProperty;
    }

    @Override
    public DeviceIntegerProperty createDeviceIntegerProperty() {
        DeviceIntegerPropertyImpl deviceIntegerProperty = new DeviceIntegerPropertyImpl();
        return deviceIntegerProperty;
    }

    @Override
    public DeviceStringProperty createDeviceStringProperty() {
        DeviceStringPropertyImpl deviceStringProperty = new DeviceStringPropertyImpl();
        return deviceStringProperty;
    }

    public DataEntries.DoubleEntry createDoubleEntryFromString(EDataType eDataType, String initialValue) {
        return (DataEntries.DoubleEntry)super.createFromString(eDataType, initialValue);
    }

    @Override
    public Object createFromString(EDataType eDataType, String initialValue) {
        // Uses the same ID table as convertToString, so the two switches must change together when
        // a data type is added or renumbered.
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
                // Unknown IDs are rejected here rather than passed on to the generic conversion.
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    public Function createFunctionFromString(EDataType eDataType, String initialValue) {
        return (Function)super.createFromString(eDataType, initialValue);
    }

    public DataEntries.IntEntry createIntEntryFromString(EDataType eDataType, String initialValue) {
        return (DataEntries.IntEntry)super.createFromString(eDataType, initialValue);
    }

    public DataEntries.StringEntry createStringEntryFromString(EDataType eDataType, String initialValue) {
        return (DataEntries.StringEntry)super.createFromString(eDataType, initialValue);
    }

    public TimeInterval createTimeIntervalFromString(EDataType eDataType, String initialValue) {
        return (TimeInterval)super.createFromString(eDataType, initialValue);
    }

    @Override
    public DevicePackage getDevicePackage() {
        // getEPackage returns the package this factory was set on, and the cast assumes that
        // package is the device package.
        return (DevicePackage)getEPackage();
    }

}
