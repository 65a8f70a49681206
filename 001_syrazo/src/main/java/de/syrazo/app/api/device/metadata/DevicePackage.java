/*
 * Describes the device model's metadata. It assigns an integer ID to each class and data type, and
 * to each structural feature and operation within a class. Getters expose the matching EClass,
 * EAttribute, EReference, EOperation and EDataType objects. The int constants are fixed numbers
 * code can switch on, while the getters return live metadata objects from the single instance in
 * eINSTANCE. The nested Literals interface caches getter results as constants, so reading any of
 * its fields forces eINSTANCE to be built.
 */
package de.syrazo.app.api.device.metadata;

import de.syrazo.app.api.device.impl.DevicePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Classes get IDs 0 to 6 and data types 7 to 15, one shared numbering. Within a class, feature IDs
 * and operation IDs each restart at 0, and each *_COUNT is one past the highest ID of its group.
 */
public interface DevicePackage extends EPackage {

    String copyright = "Copyright (C) 2015 Sample Devices Ltd, All rights reserved.";

    /**
     * eNAME, eNS_URI and eNS_PREFIX are compile-time constants, so the compiler inlines them at
     * each use and reading them does not run the eINSTANCE initializer below.
     */
    String eNAME = "device";

    String eNS_URI = "http://www.syrazo.de/APIs/device-1.0.ecore";

    String eNS_PREFIX = "device";

    /**
     * Assigned by DevicePackageImpl.init() when this interface is initialized. That happens on
     * first access to a non-constant member such as this field or a Literals field, not on reads
     * of the int constants, which are inlined.
     */
    DevicePackage eINSTANCE = DevicePackageImpl.init();

    /**
     * Classifier ID of the device API class. Names follow the pattern CLASS for a classifier,
     * CLASS__FEATURE for a feature and CLASS___OPERATION__PARAMTYPES for an operation, with a
     * triple underscore marking operations.
     */
    int DEVICE_API = 0;

    int DEVICE_API__DEVICES = 0;

    int DEVICE_API_FEATURE_COUNT = 1;

    /**
     * Operation IDs are numbered apart from feature IDs, so 0 here does not clash with
     * DEVICE_API__DEVICES = 0; the suffix __STRING names the operation's parameter type.
     */
    int DEVICE_API___GET_PROFILES = 0;

    int DEVICE_API___GET_PROFILE__STRING = 1;

    int DEVICE_API___GET_PROPERTY_TYPES = 2;

    int DEVICE_API___GET_PROPERTY_TYPE__STRING = 3;

    int DEVICE_API_OPERATION_COUNT = 4;

    /**
     * Classifier ID 1. The seven feature IDs below run 0 to 6, mixing references and attributes,
     * in the same order as the getDevice_ getters further down.
     */
    int DEVICE = 1;

    int DEVICE__PROPERTIES = 0;

    int DEVICE__PROFILE_IDENTIFIER = 1;

    int DEVICE__DEVICE_API = 2;

    int DEVICE__NAME = 3;

    int DEVICE__IDENTIFIER = 4;

    int DEVICE__MANUFACTURER = 5;

    int DEVICE__MODEL_NAME = 6;

    /**
     * Equals the highest feature ID plus one: DEVICE__MODEL_NAME = 6, so the count is 7; a new
     * feature would take ID 7 and raise this count to 8.
     */
    int DEVICE_FEATURE_COUNT = 7;

    /**
     * Each device operation takes one String, per its __STRING suffix; IDs run 0 to 5, so
     * DEVICE_OPERATION_COUNT is 6.
     */
    int DEVICE___GET_PROPERTY__STRING = 0;

    int DEVICE___GET_INTEGER_PROPERTY__STRING = 1;

    int DEVICE___GET_BOOLEAN_PROPERTY__STRING = 2;

    int DEVICE___GET_DOUBLE_PROPERTY__STRING = 3;

    int DEVICE___GET_STRING_PROPERTY__STRING = 4;

    int DEVICE___GET_PROPERTY_VALUE__STRING = 5;

    int DEVICE_OPERATION_COUNT = 6;

    int DEVICE_PROPERTY = 2;

    int DEVICE_PROPERTY__KEY = 0;

    int DEVICE_PROPERTY__VALUE = 1;

    int DEVICE_PROPERTY__DEVICE = 2;

    int DEVICE_PROPERTY_FEATURE_COUNT = 3;

    /**
     * The suffix lists parameter types in order, so GET_VALUES_BETWEEN__LONG_LONG is
     * getValuesBetween(long, long). The aggregated forms add TimeInterval and Function parameters,
     * types whose classifier IDs are 14 and 15.
     */
    int DEVICE_PROPERTY___GET_VALUES_SINCE__LONG = 0;

    int DEVICE_PROPERTY___GET_VALUES_BETWEEN__LONG_LONG = 1;

    int DEVICE_PROPERTY___GET_VALUES_OF__LONG_TIMEINTERVAL = 2;

    int DEVICE_PROPERTY___GET_AGGREGATED_VALUES_SINCE__LONG_TIMEINTERVAL_FUNCTION = 3;

    int DEVICE_PROPERTY___GET_AGGREGATED_VALUES_BETWEEN__LONG_LONG_TIMEINTERVAL_FUNCTION = 4;

    int DEVICE_PROPERTY___GET_AGGREGATED_VALUES_OF__LONG_TIMEINTERVAL_TIMEINTERVAL_FUNCTION = 5;

    int DEVICE_PROPERTY___GET_PROPERTY_TYPE = 6;

    /**
     * Two update operations, one taking a String and one an Object, get IDs 7 and 8; the highest
     * ID 8 gives DEVICE_PROPERTY_OPERATION_COUNT = 9.
     */
    int DEVICE_PROPERTY___REQUEST_VALUE_UPDATE_FROM_STRING__STRING = 7;

    int DEVICE_PROPERTY___REQUEST_VALUE_UPDATE__OBJECT = 8;

    int DEVICE_PROPERTY_OPERATION_COUNT = 9;

    /**
     * Classifier ID 3. Its feature IDs 0 to 2 and operation IDs 0 to 8 equal those of
     * DEVICE_PROPERTY one for one, and the same holds for the classes with IDs 4, 5 and 6. Code
     * keyed on the property IDs therefore matches all four typed property classes.
     */
    int DEVICE_INTEGER_PROPERTY = 3;

    int DEVICE_INTEGER_PROPERTY__KEY = 0;

    int DEVICE_INTEGER_PROPERTY__VALUE = 1;

    int DEVICE_INTEGER_PROPERTY__DEVICE = 2;

    int DEVICE_INTEGER_PROPERTY_FEATURE_COUNT = 3;

    int DEVICE_INTEGER_PROPERTY___GET_VALUES_SINCE__LONG = 0;

    int DEVICE_INTEGER_PROPERTY___GET_VALUES_BETWEEN__LONG_LONG = 1;

    int DEVICE_INTEGER_PROPERTY___GET_VALUES_OF__LONG_TIMEINTERVAL = 2;

    int DEVICE_INTEGER_PROPERTY___GET_AGGREGATED_VALUES_SINCE__LONG_TIMEINTERVAL_FUNCTION = 3;

    int DEVICE_INTEGER_PROPERTY___GET_AGGREGATED_VALUES_BETWEEN__LONG_LONG_TIMEINTERVAL_FUNCTION = 4;

    int DEVICE_INTEGER_PROPERTY___GET_AGGREGATED_VALUES_OF__LONG_TIMEINTERVAL_TIMEINTERVAL_FUNCTION = 5;

    int DEVICE_INTEGER_PROPERTY___GET_PROPERTY_TYPE = 6;

    int DEVICE_INTEGER_PROPERTY___REQUEST_VALUE_UPDATE_FROM_STRING__STRING = 7;

    int DEVICE_INTEGER_PROPERTY___REQUEST_VALUE_UPDATE__OBJECT = 8;

    int DEVICE_INTEGER_PROPERTY_OPERATION_COUNT = 9;

    /**
     * Classifier ID 4, with the same feature and operation layout as DEVICE_INTEGER_PROPERTY; only
     * the classifier ID tells the typed property classes apart.
     */
    int DEVICE_DOUBLE_PROPERTY = 4;

    int DEVICE_DOUBLE_PROPERTY__KEY = 0;

    int DEVICE_DOUBLE_PROPERTY__VALUE = 1;

    int DEVICE_DOUBLE_PROPERTY__DEVICE = 2;

    int DEVICE_DOUBLE_PROPERTY_FEATURE_COUNT = 3;

    int DEVICE_DOUBLE_PROPERTY___GET_VALUES_SINCE__LONG = 0;

    int DEVICE_DOUBLE_PROPERTY___GET_VALUES_BETWEEN__LONG_LONG = 1;

    int DEVICE_DOUBLE_PROPERTY___GET_VALUES_OF__LONG_TIMEINTERVAL = 2;

    int DEVICE_DOUBLE_PROPERTY___GET_AGGREGATED_VALUES_SINCE__LONG_TIMEINTERVAL_FUNCTION = 3;

    int DEVICE_DOUBLE_PROPERTY___GET_AGGREGATED_VALUES_BETWEEN__LONG_LONG_TIMEINTERVAL_FUNCTION = 4;

    int DEVICE_DOUBLE_PROPERTY___GET_AGGREGATED_VALUES_OF__LONG_TIMEINTERVAL_TIMEINTERVAL_FUNCTION = 5;

    int DEVICE_DOUBLE_PROPERTY___GET_PROPERTY_TYPE = 6;

    int DEVICE_DOUBLE_PROPERTY___REQUEST_VALUE_UPDATE_FROM_STRING__STRING = 7;

    int DEVICE_DOUBLE_PROPERTY___REQUEST_VALUE_UPDATE__OBJECT = 8;

    int DEVICE_DOUBLE_PROPERTY_OPERATION_COUNT = 9;

    int DEVICE_BOOLEAN_PROPERTY = 5;

    int DEVICE_BOOLEAN_PROPERTY__KEY = 0;

    int DEVICE_BOOLEAN_PROPERTY__VALUE = 1;

    int DEVICE_BOOLEAN_PROPERTY__DEVICE = 2;

    int DEVICE_BOOLEAN_PROPERTY_FEATURE_COUNT = 3;

    int DEVICE_BOOLEAN_PROPERTY___GET_VALUES_SINCE__LONG = 0;

    int DEVICE_BOOLEAN_PROPERTY___GET_VALUES_BETWEEN__LONG_LONG = 1;

    int DEVICE_BOOLEAN_PROPERTY___GET_VALUES_OF__LONG_TIMEINTERVAL = 2;

    int DEVICE_BOOLEAN_PROPERTY___GET_AGGREGATED_VALUES_SINCE__LONG_TIMEINTERVAL_FUNCTION = 3;

    int DEVICE_BOOLEAN_PROPERTY___GET_AGGREGATED_VALUES_BETWEEN__LONG_LONG_TIMEINTERVAL_FUNCTION = 4;

    int DEVICE_BOOLEAN_PROPERTY___GET_AGGREGATED_VALUES_OF__LONG_TIMEINTERVAL_TIMEINTERVAL_FUNCTION = 5;

    int DEVICE_BOOLEAN_PROPERTY___GET_PROPERTY_TYPE = 6;

    int DEVICE_BOOLEAN_PROPERTY___REQUEST_VALUE_UPDATE_FROM_STRING__STRING = 7;

    int DEVICE_BOOLEAN_PROPERTY___REQUEST_VALUE_UPDATE__OBJECT = 8;

    int DEVICE_BOOLEAN_PROPERTY_OPERATION_COUNT = 9;

    int DEVICE_STRING_PROPERTY = 6;

    int DEVICE_STRING_PROPERTY__KEY = 0;

    int DEVICE_STRING_PROPERTY__VALUE = 1;

    int DEVICE_STRING_PROPERTY__DEVICE = 2;

    int DEVICE_STRING_PROPERTY_FEATURE_COUNT = 3;

    int DEVICE_STRING_PROPERTY___GET_VALUES_SINCE__LONG = 0;

    int DEVICE_STRING_PROPERTY___GET_VALUES_BETWEEN__LONG_LONG = 1;

    int DEVICE_STRING_PROPERTY___GET_VALUES_OF__LONG_TIMEINTERVAL = 2;

    int DEVICE_STRING_PROPERTY___GET_AGGREGATED_VALUES_SINCE__LONG_TIMEINTERVAL_FUNCTION = 3;

    int DEVICE_STRING_PROPERTY___GET_AGGREGATED_VALUES_BETWEEN__LONG_LONG_TIMEINTERVAL_FUNCTION = 4;

    int DEVICE_STRING_PROPERTY___GET_AGGREGATED_VALUES_OF__LONG_TIMEINTERVAL_TIMEINTERVAL_FUNCTION = 5;

    int DEVICE_STRING_PROPERTY___GET_PROPERTY_TYPE = 6;

    int DEVICE_STRING_PROPERTY___REQUEST_VALUE_UPDATE_FROM_STRING__STRING = 7;

    int DEVICE_STRING_PROPERTY___REQUEST_VALUE_UPDATE__OBJECT = 8;

    int DEVICE_STRING_PROPERTY_OPERATION_COUNT = 9;

    /**
     * First data type ID, 7, one past the last class ID 6. Data types carry no feature or
     * operation IDs, so each has only this one constant.
     */
    int DEVICE_API_EXCEPTION = 7;

    /**
     * Entry types 8 to 13 and the interval and function types 14 and 15 close the numbering,
     * giving 16 classifiers from 0 to 15.
     */
    int DATA_ENTRY = 8;

    int INT_ENTRY = 9;

    int DOUBLE_ENTRY = 10;

    int BOOLEAN_ENTRY = 11;

    int STRING_ENTRY = 12;

    int AGGREGATED_ENTRY = 13;

    int TIME_INTERVAL = 14;

    int FUNCTION = 15;

    /**
     * Getters return metadata objects held by the package instance, declared in the same order as
     * the int IDs, so getDevice_Name() corresponds to DEVICE__NAME = 3.
     */
    EClass getDeviceAPI();

    EReference getDeviceAPI_Devices();

    EOperation getDeviceAPI__GetProfiles();

    EOperation getDeviceAPI__GetProfile__String();

    EOperation getDeviceAPI__GetPropertyTypes();

    EOperation getDeviceAPI__GetPropertyType__String();

    EClass getDevice();

    EReference getDevice_Properties();

    EAttribute getDevice_ProfileIdentifier();

    EReference getDevice_DeviceAPI();

    EAttribute getDevice_Name();

    EAttribute getDevice_Identifier();

    EAttribute getDevice_Manufacturer();

    EAttribute getDevice_ModelName();

    EOperation getDevice__GetProperty__String();

    EOperation getDevice__GetIntegerProperty__String();

    EOperation getDevice__GetBooleanProperty__String();

    EOperation getDevice__GetDoubleProperty__String();

    EOperation getDevice__GetStringProperty__String();

    EOperation getDevice__GetPropertyValue__String();

    EClass getDeviceProperty();

    EAttribute getDeviceProperty_Key();

    EAttribute getDeviceProperty_Value();

    EReference getDeviceProperty_Device();

    EOperation getDeviceProperty__GetValuesSince__long();

    EOperation getDeviceProperty__GetValuesBetween__long_long();

    EOperation getDeviceProperty__GetValuesOf__long_TimeInterval();

    EOperation getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function();

    EOperation getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function();

    EOperation getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function();

    EOperation getDeviceProperty__GetPropertyType();

    EOperation getDeviceProperty__RequestValueUpdateFromString__String();

    EOperation getDeviceProperty__RequestValueUpdate__Object();

    /**
     * The four typed property classes expose only their EClass here; no feature or operation
     * getters are declared for them, while their int IDs repeat those of the device property
     * class.
     */
    EClass getDeviceIntegerProperty();

    EClass getDeviceDoubleProperty();

    EClass getDeviceBooleanProperty();

    EClass getDeviceStringProperty();

    EDataType getDeviceAPIException();

    EDataType getDataEntry();

    EDataType getIntEntry();

    EDataType getDoubleEntry();

    EDataType getBooleanEntry();

    EDataType getStringEntry();

    EDataType getAggregatedEntry();

    EDataType getTimeInterval();

    EDataType getFunction();

    /**
     * Returns the package's factory typed as DeviceFactory, so callers can use its create methods
     * without a cast.
     */
    DeviceFactory getDeviceFactory();

    /**
     * Each constant is filled from DevicePackage.eINSTANCE when Literals is first initialized, so
     * reading one also forces the package instance to be built. Unlike the int IDs, these are
     * object references and are not inlined.
     */
    interface Literals {

        /**
         * Holds the same EClass that getDeviceAPI() returns. The names match the int ID names, so
         * DEVICE_API here is the object while DevicePackage.DEVICE_API is its ID 0.
         */
        EClass DEVICE_API = DevicePackage.eINSTANCE.getDeviceAPI();

        EReference DEVICE_API__DEVICES = DevicePackage.eINSTANCE.getDeviceAPI_Devices();

        EOperation DEVICE_API___GET_PROFILES = DevicePackage.eINSTANCE.getDeviceAPI__GetProfiles();

        EOperation DEVICE_API___GET_PROFILE__STRING = DevicePackage.eINSTANCE.getDeviceAPI__GetProfile__String();

        EOperation DEVICE_API___GET_PROPERTY_TYPES = DevicePackage.eINSTANCE.getDeviceAPI__GetPropertyTypes();

        EOperation DEVICE_API___GET_PROPERTY_TYPE__STRING = DevicePackage.eINSTANCE.getDeviceAPI__GetPropertyType__String();

        EClass DEVICE = DevicePackage.eINSTANCE.getDevice();

        EReference DEVICE__PROPERTIES = DevicePackage.eINSTANCE.getDevice_Properties();

        EAttribute DEVICE__PROFILE_IDENTIFIER = DevicePackage.eINSTANCE.getDevice_ProfileIdentifier();

        EReference DEVICE__DEVICE_API = DevicePackage.eINSTANCE.getDevice_DeviceAPI();

        EAttribute DEVICE__NAME = DevicePackage.eINSTANCE.getDevice_Name();

        EAttribute DEVICE__IDENTIFIER = DevicePackage.eINSTANCE.getDevice_Identifier();

        EAttribute DEVICE__MANUFACTURER = DevicePackage.eINSTANCE.getDevice_Manufacturer();

        EAttribute DEVICE__MODEL_NAME = DevicePackage.eINSTANCE.getDevice_ModelName();

        EOperation DEVICE___GET_PROPERTY__STRING = DevicePackage.eINSTANCE.getDevice__GetProperty__String();

        EOperation DEVICE___GET_INTEGER_PROPERTY__STRING = DevicePackage.eINSTANCE.getDevice__GetIntegerProperty__String();

        EOperation DEVICE___GET_BOOLEAN_PROPERTY__STRING = DevicePackage.eINSTANCE.getDevice__GetBooleanProperty__String();

        EOperation DEVICE___GET_DOUBLE_PROPERTY__STRING = DevicePackage.eINSTANCE.getDevice__GetDoubleProperty__String();

        EOperation DEVICE___GET_STRING_PROPERTY__STRING = DevicePackage.eINSTANCE.getDevice__GetStringProperty__String();

        EOperation DEVICE___GET_PROPERTY_VALUE__STRING = DevicePackage.eINSTANCE.getDevice__GetPropertyValue__String();

        /**
         * Reading DEVICE_PROPERTY or any member below it gives the object, not the int 2; use
         * DevicePackage.DEVICE_PROPERTY when a classifier ID is needed.
         */
        EClass DEVICE_PROPERTY = DevicePackage.eINSTANCE.getDeviceProperty();

        EAttribute DEVICE_PROPERTY__KEY = DevicePackage.eINSTANCE.getDeviceProperty_Key();

        EAttribute DEVICE_PROPERTY__VALUE = DevicePackage.eINSTANCE.getDeviceProperty_Value();

        EReference DEVICE_PROPERTY__DEVICE = DevicePackage.eINSTANCE.getDeviceProperty_Device();

        EOperation DEVICE_PROPERTY___GET_VALUES_SINCE__LONG = DevicePackage.eINSTANCE.getDeviceProperty__GetValuesSince__long();

        EOperation DEVICE_PROPERTY___GET_VALUES_BETWEEN__LONG_LONG = DevicePackage.eINSTANCE.getDeviceProperty__GetValuesBetween__long_long();

        EOperation DEVICE_PROPERTY___GET_VALUES_OF__LONG_TIMEINTERVAL = DevicePackage.eINSTANCE.getDeviceProperty__GetValuesOf__long_TimeInterval();

        EOperation DEVICE_PROPERTY___GET_AGGREGATED_VALUES_SINCE__LONG_TIMEINTERVAL_FUNCTION = DevicePackage.eINSTANCE.getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function();

        EOperation DEVICE_PROPERTY___GET_AGGREGATED_VALUES_BETWEEN__LONG_LONG_TIMEINTERVAL_FUNCTION = DevicePackage.eINSTANCE.getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function();

        EOperation DEVICE_PROPERTY___GET_AGGREGATED_VALUES_OF__LONG_TIMEINTERVAL_TIMEINTERVAL_FUNCTION = DevicePackage.eINSTANCE.getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function();

        EOperation DEVICE_PROPERTY___GET_PROPERTY_TYPE = DevicePackage.eINSTANCE.getDeviceProperty__GetPropertyType();

        EOperation DEVICE_PROPERTY___REQUEST_VALUE_UPDATE_FROM_STRING__STRING = DevicePackage.eINSTANCE.getDeviceProperty__RequestValueUpdateFromString__String();

        EOperation DEVICE_PROPERTY___REQUEST_VALUE_UPDATE__OBJECT = DevicePackage.eINSTANCE.getDeviceProperty__RequestValueUpdate__Object();

        EClass DEVICE_INTEGER_PROPERTY = DevicePackage.eINSTANCE.getDeviceIntegerProperty();

        EClass DEVICE_DOUBLE_PROPERTY = DevicePackage.eINSTANCE.getDeviceDoubleProperty();

        EClass DEVICE_BOOLEAN_PROPERTY = DevicePackage.eINSTANCE.getDeviceBooleanProperty();

        EClass DEVICE_STRING_PROPERTY = DevicePackage.eINSTANCE.getDeviceStringProperty();

        EDataType DEVICE_API_EXCEPTION = DevicePackage.eINSTANCE.getDeviceAPIException();

        EDataType DATA_ENTRY = DevicePackage.eINSTANCE.getDataEntry();

        EDataType INT_ENTRY = DevicePackage.eINSTANCE.getIntEntry();

        EDataType DOUBLE_ENTRY = DevicePackage.eINSTANCE.getDoubleEntry();

        EDataType BOOLEAN_ENTRY = DevicePackage.eINSTANCE.getBooleanEntry();

        EDataType STRING_ENTRY = DevicePackage.eINSTANCE.getStringEntry();

        EDataType AGGREGATED_ENTRY = DevicePackage.eINSTANCE.getAggregatedEntry();

        EDataType TIME_INTERVAL = DevicePackage.eINSTANCE.getTimeInterval();

        EDataType FUNCTION = DevicePackage.eINSTANCE.getFunction();

    }

}
