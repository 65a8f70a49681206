package de.syrazo.app.api.device.impl;

import de.syrazo.api.eobject.metadata.IOLITEAPIEObjectPackage;
import de.syrazo.app.api.device.Device;
import de.syrazo.app.api.device.DeviceAPI;
import de.syrazo.app.api.device.DeviceAPIException;
import de.syrazo.app.api.device.DeviceBooleanProperty;
import de.syrazo.app.api.device.DeviceDoubleProperty;
import de.syrazo.app.api.device.DeviceIntegerProperty;
import de.syrazo.app.api.device.DeviceProperty;
import de.syrazo.app.api.device.DeviceStringProperty;
import de.syrazo.app.api.device.metadata.DeviceFactory;
import de.syrazo.app.api.device.metadata.DevicePackage;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.utilities.time.series.DataEntries;
import de.syrazo.utilities.time.series.Function;
import de.syrazo.utilities.time.series.TimeInterval;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class DevicePackageImpl extends EPackageImpl implements DevicePackage {
    /**
     * Copyright Notice
     * @generated
     */
    public static final String copyright = "Copyright (C) 2015 Lumora GmbH, All rights reserved.";

    private EClass deviceAPIEClass = null;

    private EClass deviceEClass = null;

    private EClass devicePropertyEClass = null;

    private EClass deviceIntegerPropertyEClass = null;

    private EClass deviceDoublePropertyEClass = null;

    private EClass deviceBooleanPropertyEClass = null;

    private EClass deviceStringPropertyEClass = null;

    private EDataType deviceAPIExceptionEDataType = null;

    private EDataType dataEntryEDataType = null;

    private EDataType intEntryEDataType = null;

    private EDataType doubleEntryEDataType = null;

    private EDataType booleanEntryEDataType = null;

    private EDataType stringEntryEDataType = null;

    private EDataType aggregatedEntryEDataType = null;

    private EDataType timeIntervalEDataType = null;

    private EDataType functionEDataType = null;

    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     * @generated
     */
    private DevicePackageImpl() {
        super("http://www.syrazo.de/APIs/device-1.0.ecore", DeviceFactory.eINSTANCE);
    }

    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static DevicePackage init() {
        if (isInited)
            return (DevicePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/APIs/device-1.0.ecore");

        // Obtain or create and register package
        DevicePackageImpl theDevicePackage = (DevicePackageImpl)(EPackage.Registry.INSTANCE.get("http://www.syrazo.de/APIs/device-1.0.ecore") instanceof DevicePackageImpl
                                                                      ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/APIs/device-1.0.ecore")
                                                                      : new DevicePackageImpl());

        isInited = true;

        // Initialize simple dependencies
        EcorePackage.eINSTANCE.eClass();
        IOLITEAPIEObjectPackage.eINSTANCE.eClass();
        PropertiesPackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theDevicePackage.createPackageContents();

        // Initialize created meta-data
        theDevicePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theDevicePackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.syrazo.de/APIs/device-1.0.ecore", theDevicePackage);
        return theDevicePackage;
    }


    public EClass getDeviceAPI() {
        return deviceAPIEClass;
    }

    public EReference getDeviceAPI_Devices() {
        return (EReference)deviceAPIEClass.getEStructuralFeatures().get(0);
    }

    public EOperation getDeviceAPI__GetProfiles() {
        return (EOperation)deviceAPIEClass.getEOperations().get(0);
    }

    public EOperation getDeviceAPI__GetProfile__String() {
        return (EOperation)deviceAPIEClass.getEOperations().get(1);
    }

    public EOperation getDeviceAPI__GetPropertyTypes() {
        return (EOperation)deviceAPIEClass.getEOperations().get(2);
    }

    public EOperation getDeviceAPI__GetPropertyType__String() {
        return (EOperation)deviceAPIEClass.getEOperations().get(3);
    }

    public EClass getDevice() {
        return deviceEClass;
    }

    public EReference getDevice_Properties() {
        return (EReference)deviceEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDevice_ProfileIdentifier() {
        return (EAttribute)deviceEClass.getEStructuralFeatures().get(1);
    }

    public EReference getDevice_DeviceAPI() {
        return (EReference)deviceEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getDevice_Name() {
        return (EAttribute)deviceEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getDevice_Identifier() {
        return (EAttribute)deviceEClass.getEStructuralFeatures().get(4);
    }

    public EAttribute getDevice_Manufacturer() {
        return (EAttribute)deviceEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getDevice_ModelName() {
        return (EAttribute)deviceEClass.getEStructuralFeatures().get(6);
    }

    public EOperation getDevice__GetProperty__String() {
        return (EOperation)deviceEClass.getEOperations().get(0);
    }

    public EOperation getDevice__GetIntegerProperty__String() {
        return (EOperation)deviceEClass.getEOperations().get(1);
    }

    public EOperation getDevice__GetBooleanProperty__String() {
        return (EOperation)deviceEClass.getEOperations().get(2);
    }

    public EOperation getDevice__GetDoubleProperty__String() {
        return (EOperation)deviceEClass.getEOperations().get(3);
    }

    public EOperation getDevice__GetStringProperty__String() {
        return (EOperation)deviceEClass.getEOperations().get(4);
    }

    public EOperation getDevice__GetPropertyValue__String() {
        return (EOperation)deviceEClass.getEOperations().get(5);
    }

    public EClass getDeviceProperty() {
        return devicePropertyEClass;
    }

    public EAttribute getDeviceProperty_Key() {
        return (EAttribute)devicePropertyEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getDeviceProperty_Value() {
        return (EAttribute)devicePropertyEClass.getEStructuralFeatures().get(1);
    }

    public EReference getDeviceProperty_Device() {
        return (EReference)devicePropertyEClass.getEStructuralFeatures().get(2);
    }

    public EOperation getDeviceProperty__GetValuesSince__long() {
        return (EOperation)devicePropertyEClass.getEOperations().get(0);
    }

    public EOperation getDeviceProperty__GetValuesBetween__long_long() {
        return (EOperation)devicePropertyEClass.getEOperations().get(1);
    }

    public EOperation getDeviceProperty__GetValuesOf__long_TimeInterval() {
        return (EOperation)devicePropertyEClass.getEOperations().get(2);
    }

    public EOperation getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function() {
        return (EOperation)devicePropertyEClass.getEOperations().get(3);
    }

    public EOperation getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function() {
        return (EOperation)devicePropertyEClass.getEOperations().get(4);
    }

    public EOperation getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function() {
        return (EOperation)devicePropertyEClass.getEOperations().get(5);
    }

    public EOperation getDeviceProperty__GetPropertyType() {
        return (EOperation)devicePropertyEClass.getEOperations().get(6);
    }

    public EOperation getDeviceProperty__RequestValueUpdateFromString__String() {
        return (EOperation)devicePropertyEClass.getEOperations().get(7);
    }

    public EOperation getDeviceProperty__RequestValueUpdate__Object() {
        return (EOperation)devicePropertyEClass.getEOperations().get(8);
    }

    public EClass getDeviceIntegerProperty() {
        return deviceIntegerPropertyEClass;
    }

    public EClass getDeviceDoubleProperty() {
        return deviceDoublePropertyEClass;
    }

    public EClass getDeviceBooleanProperty() {
        return deviceBooleanPropertyEClass;
    }

    public EClass getDeviceStringProperty() {
        return deviceStringPropertyEClass;
    }

    public EDataType getDeviceAPIException() {
        return deviceAPIExceptionEDataType;
    }

    public EDataType getDataEntry() {
        return dataEntryEDataType;
    }

    public EDataType getIntEntry() {
        return intEntryEDataType;
    }

    public EDataType getDoubleEntry() {
        return doubleEntryEDataType;
    }

    public EDataType getBooleanEntry() {
        return booleanEntryEDataType;
    }

    public EDataType getStringEntry() {
        return stringEntryEDataType;
    }

    public EDataType getAggregatedEntry() {
        return aggregatedEntryEDataType;
    }

    public EDataType getTimeInterval() {
        return timeIntervalEDataType;
    }

    public EDataType getFunction() {
        return functionEDataType;
    }

    public DeviceFactory getDeviceFactory() {
        return (DeviceFactory)getEFactoryInstance();
    }

    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        deviceAPIEClass = createEClass(0);
        createEReference(deviceAPIEClass, 0);
        createEOperation(deviceAPIEClass, 0);
        createEOperation(deviceAPIEClass, 1);
        createEOperation(deviceAPIEClass, 2);
        createEOperation(deviceAPIEClass, 3);

        deviceEClass = createEClass(1);
        createEReference(deviceEClass, 0);
        createEAttribute(deviceEClass, 1);
        createEReference(deviceEClass, 2);
        createEAttribute(deviceEClass, 3);
        createEAttribute(deviceEClass, 4);
        createEAttribute(deviceEClass, 5);
        createEAttribute(deviceEClass, 6);
        createEOperation(deviceEClass, 0);
        createEOperation(deviceEClass, 1);
        createEOperation(deviceEClass, 2);
        createEOperation(deviceEClass, 3);
        createEOperation(deviceEClass, 4);
        createEOperation(deviceEClass, 5);

        devicePropertyEClass = createEClass(2);
        createEAttribute(devicePropertyEClass, 0);
        createEAttribute(devicePropertyEClass, 1);
        createEReference(devicePropertyEClass, 2);
        createEOperation(devicePropertyEClass, 0);
        createEOperation(devicePropertyEClass, 1);
        createEOperation(devicePropertyEClass, 2);
        createEOperation(devicePropertyEClass, 3);
        createEOperation(devicePropertyEClass, 4);
        createEOperation(devicePropertyEClass, 5);
        createEOperation(devicePropertyEClass, 6);
        createEOperation(devicePropertyEClass, 7);
        createEOperation(devicePropertyEClass, 8);

        deviceIntegerPropertyEClass = createEClass(3);

        deviceDoublePropertyEClass = createEClass(4);

        deviceBooleanPropertyEClass = createEClass(5);

        deviceStringPropertyEClass = createEClass(6);

        // Create data types
        deviceAPIExceptionEDataType = createEDataType(7);
        dataEntryEDataType = createEDataType(8);
        intEntryEDataType = createEDataType(9);
        doubleEntryEDataType = createEDataType(10);
        booleanEntryEDataType = createEDataType(11);
        stringEntryEDataType = createEDataType(12);
        aggregatedEntryEDataType = createEDataType(13);
        timeIntervalEDataType = createEDataType(14);
        functionEDataType = createEDataType(15);
    }

    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("device");
        setNsPrefix("device");
        setNsURI("http://www.syrazo.de/APIs/device-1.0.ecore");

        // Obtain other dependent packages
        PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/Properties-2.0.ecore");

        // Create type parameters
        ETypeParameter devicePropertyEClass_T = addETypeParameter(devicePropertyEClass, "T");
        ETypeParameter devicePropertyEClass_E = addETypeParameter(devicePropertyEClass, "E");

        // Set bounds for type parameters
        EGenericType g1 = createEGenericType(this.getDataEntry());
        devicePropertyEClass_E.getEBounds().add(g1);

        // Add supertypes to classes
        g1 = createEGenericType(this.getDeviceProperty());
        EGenericType g2 = createEGenericType(ecorePackage.getEIntegerObject());
        g1.getETypeArguments().add(g2);
        g2 = createEGenericType(this.getIntEntry());
        g1.getETypeArguments().add(g2);
        deviceIntegerPropertyEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getDeviceProperty());
        g2 = createEGenericType(ecorePackage.getEDoubleObject());
        g1.getETypeArguments().add(g2);
        g2 = createEGenericType(this.getDoubleEntry());
        g1.getETypeArguments().add(g2);
        deviceDoublePropertyEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getDeviceProperty());
        g2 = createEGenericType(ecorePackage.getEBooleanObject());
        g1.getETypeArguments().add(g2);
        g2 = createEGenericType(this.getBooleanEntry());
        g1.getETypeArguments().add(g2);
        deviceBooleanPropertyEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getDeviceProperty());
        g2 = createEGenericType(ecorePackage.getEString());
        g1.getETypeArguments().add(g2);
        g2 = createEGenericType(this.getStringEntry());
        g1.getETypeArguments().add(g2);
        deviceStringPropertyEClass.getEGenericSuperTypes().add(g1);

        // Initialize classes and features; add operations and parameters
        initEClass(deviceAPIEClass, DeviceAPI.class, "DeviceAPI", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEReference(getDeviceAPI_Devices(), this.getDevice(), this.getDevice_DeviceAPI(), "devices", null, 0, -1, DeviceAPI.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        getDeviceAPI_Devices().getEKeys().add(this.getDevice_Identifier());

        EOperation op = initEOperation(getDeviceAPI__GetProfiles(), thePropertiesPackage.getPropertyProfile(), "getProfiles", 0, -1, IS_UNIQUE, IS_ORDERED);

        op = initEOperation(getDeviceAPI__GetProfile__String(), thePropertiesPackage.getPropertyProfile(), "getProfile", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "profileIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED);

        op = initEOperation(getDeviceAPI__GetPropertyTypes(), null, "getPropertyTypes", 0, -1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(thePropertiesPackage.getPropertyType());
        g2 = createEGenericType();
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        op = initEOperation(getDeviceAPI__GetPropertyType__String(), null, "getPropertyType", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(thePropertiesPackage.getPropertyType());
        g2 = createEGenericType();
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        initEClass(deviceEClass, Device.class, "Device", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        g1 = createEGenericType(this.getDeviceProperty());
        g2 = createEGenericType();
        g1.getETypeArguments().add(g2);
        g2 = createEGenericType();
        g1.getETypeArguments().add(g2);
        initEReference(getDevice_Properties(), g1, this.getDeviceProperty_Device(), "properties", null, 0, -1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        getDevice_Properties().getEKeys().add(this.getDeviceProperty_Key());
        initEAttribute(getDevice_ProfileIdentifier(), ecorePackage.getEString(), "profileIdentifier", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDevice_DeviceAPI(), this.getDeviceAPI(), this.getDeviceAPI_Devices(), "deviceAPI", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDevice_Name(), ecorePackage.getEString(), "name", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDevice_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDevice_Manufacturer(), ecorePackage.getEString(), "manufacturer", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDevice_ModelName(), ecorePackage.getEString(), "modelName", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        op = initEOperation(getDevice__GetProperty__String(), null, "getProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(this.getDeviceProperty());
        g2 = createEGenericType();
        g1.getETypeArguments().add(g2);
        g2 = createEGenericType();
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        op = initEOperation(getDevice__GetIntegerProperty__String(), this.getDeviceIntegerProperty(), "getIntegerProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);

        op = initEOperation(getDevice__GetBooleanProperty__String(), this.getDeviceBooleanProperty(), "getBooleanProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);

        op = initEOperation(getDevice__GetDoubleProperty__String(), this.getDeviceDoubleProperty(), "getDoubleProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);

        op = initEOperation(getDevice__GetStringProperty__String(), this.getDeviceStringProperty(), "getStringProperty", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);

        op = initEOperation(getDevice__GetPropertyValue__String(), ecorePackage.getEJavaObject(), "getPropertyValue", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(devicePropertyEClass, DeviceProperty.class, "DeviceProperty", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDeviceProperty_Key(), ecorePackage.getEString(), "key", null, 1, 1, DeviceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        g1 = createEGenericType(devicePropertyEClass_T);
        initEAttribute(getDeviceProperty_Value(), g1, "value", null, 1, 1, DeviceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDeviceProperty_Device(), this.getDevice(), this.getDevice_Properties(), "device", null, 1, 1, DeviceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        getDeviceProperty_Device().getEKeys().add(this.getDevice_Identifier());

        op = initEOperation(getDeviceProperty__GetValuesSince__long(), null, "getValuesSince", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getELong(), "start", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDeviceAPIException());
        g1 = createEGenericType(devicePropertyEClass_E);
        initEOperation(op, g1);

        op = initEOperation(getDeviceProperty__GetValuesBetween__long_long(), null, "getValuesBetween", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getELong(), "start", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getELong(), "end", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDeviceAPIException());
        g1 = createEGenericType(devicePropertyEClass_E);
        initEOperation(op, g1);

        op = initEOperation(getDeviceProperty__GetValuesOf__long_TimeInterval(), null, "getValuesOf", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getELong(), "date", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getTimeInterval(), "timeWindow", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDeviceAPIException());
        g1 = createEGenericType(devicePropertyEClass_E);
        initEOperation(op, g1);

        op = initEOperation(getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function(), this.getAggregatedEntry(), "getAggregatedValuesSince", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getELong(), "start", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getTimeInterval(), "resolution", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getFunction(), "function", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDeviceAPIException());

        op = initEOperation(getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function(), this.getAggregatedEntry(), "getAggregatedValuesBetween", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getELong(), "start", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getELong(), "end", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getTimeInterval(), "resolution", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getFunction(), "function", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDeviceAPIException());

        op = initEOperation(getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function(), this.getAggregatedEntry(), "getAggregatedValuesOf", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getELong(), "date", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getTimeInterval(), "timeWindow", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getTimeInterval(), "resolution", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getFunction(), "function", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDeviceAPIException());

        op = initEOperation(getDeviceProperty__GetPropertyType(), null, "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(thePropertiesPackage.getPropertyType());
        g2 = createEGenericType(devicePropertyEClass_T);
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);

        op = initEOperation(getDeviceProperty__RequestValueUpdateFromString__String(), null, "requestValueUpdateFromString", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "propertyValue", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDeviceAPIException());

        op = initEOperation(getDeviceProperty__RequestValueUpdate__Object(), null, "requestValueUpdate", 0, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(devicePropertyEClass_T);
        addEParameter(op, g1, "propertyValue", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDeviceAPIException());

        initEClass(deviceIntegerPropertyEClass, DeviceIntegerProperty.class, "DeviceIntegerProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(deviceDoublePropertyEClass, DeviceDoubleProperty.class, "DeviceDoubleProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(deviceBooleanPropertyEClass, DeviceBooleanProperty.class, "DeviceBooleanProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(deviceStringPropertyEClass, DeviceStringProperty.class, "DeviceStringProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // Initialize data types
        initEDataType(deviceAPIExceptionEDataType, DeviceAPIException.class, "DeviceAPIException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(dataEntryEDataType, DataEntries.DataEntry.class, "DataEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(intEntryEDataType, DataEntries.IntEntry.class, "IntEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(doubleEntryEDataType, DataEntries.DoubleEntry.class, "DoubleEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(booleanEntryEDataType, DataEntries.BooleanEntry.class, "BooleanEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(stringEntryEDataType, DataEntries.StringEntry.class, "StringEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(aggregatedEntryEDataType, DataEntries.AggregatedEntry.class, "AggregatedEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(timeIntervalEDataType, TimeInterval.class, "TimeInterval", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(functionEDataType, Function.class, "Function", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

        // Create resource
        createResource("http://www.syrazo.de/APIs/device-1.0.ecore");

        // Create annotations
        // http://www.eclipse.org/emf/2002/GenModel
        createGenModelAnnotations();
        // http://www.syrazo.de/api
        createApiAnnotations();
    }

    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void createGenModelAnnotations() {
        String source = "http://www.eclipse.org/emf/2002/GenModel";
        addAnnotation
          (deviceAPIEClass,
           source,
           new String[] {
            "documentation", "Device API enables to read information about devices and sensors and to control the devices. Each {@code Device} represents a device known to Lumora.\r\nEvery device conforms to a {@code PropertyProfile} (which is equivalent to the type of the device) and consists of a set of {@code DeviceProperty} elements. Every property represents a data endpoint of the device. A property could be the on/off status of the device, the current temperature measured by a sensor or any other data retrieved from the device.\r\nThe devices are controlled by manipulating their properties. For example, updating the value of the on/off property to {@code true} turns a device on, updating to {@code false} turns it off.\r\nCheck {@link de.syrazo.drivers.basic.DriverConstants} for a reference of basic property profiles and types provided by Lumora (please note that Lumora drivers can introduce their own, additional types and profiles).\r\n\r\n@see de.syrazo.drivers.basic.DriverConstants"
           });
        addAnnotation
          (this.getDeviceAPI__GetProfiles(),
           source,
           new String[] {
            "documentation", "Returns all device profiles currently known to Lumora. The set of profiles can change over time, if new drivers introduce new profiles. The profiles are uniquely identified by their namespace URIs and names. Each profile references a set of mandatory and optional property types.",
            "body", "final DeviceAPIRequestProcessor processorReference = this.processor;\r\nif (processorReference == null) {\r\n\tthrow new IllegalStateException(\"No processor set\");\r\n}\r\n// pass call to processor\r\nreturn processorReference.getProfiles();"
           });
        addAnnotation
          (this.getDeviceAPI__GetProfile__String(),
           source,
           new String[] {
            "documentation", "Returns a property profile by its identifier",
            "body", "final DeviceAPIRequestProcessor processorReference = this.processor;\r\nif (processorReference == null) {\r\n\tthrow new IllegalStateException(\"No processor set\");\r\n}\r\n// pass call to processor\r\nreturn processorReference.getProfile(profileIdentifier);"
           });
        addAnnotation
          (this.getDeviceAPI__GetProfile__String().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Identifier of the property profile to return"
           });
        addAnnotation
          (this.getDeviceAPI__GetPropertyTypes(),
           source,
           new String[] {
            "documentation", "Returns all currently known property types. The set of known property types can change if new drivers introduce new property types.",
            "body", "final DeviceAPIRequestProcessor processorReference = this.processor;\r\nif (processorReference == null) {\r\n\tthrow new IllegalStateException(\"No processor set\");\r\n}\r\n// pass call to processor\r\nreturn processorReference.getPropertyTypes();"
           });
        addAnnotation
          (this.getDeviceAPI__GetPropertyType__String(),
           source,
           new String[] {
            "documentation", "Returns a property type for a device property with a given key. The type holds meta-information about the property, e.g. its value range and unit.",
            "body", "final DeviceAPIRequestProcessor processorReference = this.processor;\r\nif (processorReference == null) {\r\n\tthrow new IllegalStateException(\"No processor set\");\r\n}\r\n// pass call to processor\r\nreturn processorReference.getPropertyType(key);"
           });
        addAnnotation
          (this.getDeviceAPI__GetPropertyType__String().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Key of the property to return."
           });
        addAnnotation
          (this.getDeviceAPI_Devices(),
           source,
           new String[] {
            "documentation", "List of all available devices"
           });
        addAnnotation
          (deviceEClass,
           source,
           new String[] {
            "documentation", "Represents a device connected with Lumora. A device is composed of {@code DeviceProperty} elements. Each property holds a value of data from the device. Some properties are modifiable (those marked as writable in their property type) by means of {@code requestValueUpdate}. Each property is identified by a unique key, which is also the identifier of its property type."
           });
        addAnnotation
          (this.getDevice__GetProperty__String(),
           source,
           new String[] {
            "documentation", "Returns a property with the given key, or <code>null</code>, if the device has no property with the given key.",
            "body", "if(key == null) {\r\n\tthrow new IllegalArgumentException(\"'key' must not be null\");\r\n}\r\nsynchronized(getProperties()) {\r\n\tfor (DeviceProperty<?, ?> property : getProperties()) {\r\n\t\tif(key.equals(property.getKey())) {\r\n\t\t\treturn property;\r\n\t\t}\r\n\t}\r\n}\r\nreturn null;"
           });
        addAnnotation
          (this.getDevice__GetProperty__String().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Key of the property to retrieve, {@code null} disallowed"
           });
        addAnnotation
          (this.getDevice__GetIntegerProperty__String(),
           source,
           new String[] {
            "documentation", "Returns an integer property with the given key, or <code>null</code>, if the device has no property with the given key.",
            "body", "final DeviceProperty<?, ?> property = getProperty(key);\r\nif (property instanceof DeviceIntegerProperty) {\r\n\treturn (DeviceIntegerProperty) property;\r\n}\r\nreturn null;"
           });
        addAnnotation
          (this.getDevice__GetIntegerProperty__String().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Key of the property to retrieve"
           });
        addAnnotation
          (this.getDevice__GetBooleanProperty__String(),
           source,
           new String[] {
            "documentation", "Returns a boolean property with the given key, or <code>null</code>, if the device has no property with the given key.",
            "body", "final DeviceProperty<?, ?> property = getProperty(key);\r\nif (property instanceof DeviceBooleanProperty) {\r\n\treturn (DeviceBooleanProperty) property;\r\n}\r\nreturn null;"
           });
        addAnnotation
          (this.getDevice__GetBooleanProperty__String().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Key of the property to retrieve"
           });
        addAnnotation
          (this.getDevice__GetDoubleProperty__String(),
           source,
           new String[] {
            "documentation", "Returns a numerical double property with the given key, or <code>null</code>, if the device has no property with the given key.",
            "body", "final DeviceProperty<?, ?> property = getProperty(key);\r\nif (property instanceof DeviceDoubleProperty) {\r\n\treturn (DeviceDoubleProperty) property;\r\n}\r\nreturn null;"
           });
        addAnnotation
          (this.getDevice__GetDoubleProperty__String().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Key of the property to retrieve"
           });
        addAnnotation
          (this.getDevice__GetStringProperty__String(),
           source,
           new String[] {
            "documentation", "Returns a text property with the given key, or <code>null</code>, if the device has no property with the given key.",
            "body", "final DeviceProperty<?, ?> property = getProperty(key);\r\nif (property instanceof DeviceStringProperty) {\r\n\treturn (DeviceStringProperty) property;\r\n}\r\nreturn null;"
           });
        addAnnotation
          (this.getDevice__GetStringProperty__String().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Key of the property to retrieve"
           });
        addAnnotation
          (this.getDevice__GetPropertyValue__String(),
           source,
           new String[] {
            "documentation", "Returns the value of a property or <code>null</code>, if the device has no property with the given key. Please note that this method also returns 'null' if the property value is 'null'.",
            "body", "if(key == null) {\r\n\tthrow new IllegalArgumentException(\"'key' must not be null\");\r\n}\r\nsynchronized(getProperties()) {\r\n\tfor (DeviceProperty<?, ?> property : getProperties()) {\r\n\t\tif(key.equals(property.getKey())) {\r\n\t\t\treturn property.getValue();\r\n\t\t}\r\n\t}\r\n}\r\nreturn null;"
           });
        addAnnotation
          (this.getDevice__GetPropertyValue__String().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Key of the property to retrieve"
           });
        addAnnotation
          (this.getDevice_Properties(),
           source,
           new String[] {
            "documentation", "Holds all properties of this device"
           });
        addAnnotation
          (this.getDevice_ProfileIdentifier(),
           source,
           new String[] {
            "documentation", "Identifier of the property profile of this device, in other words its type. The full meta-information of the type can be retrieved using this key from the {@code DeviceAPI}."
           });
        addAnnotation
          (this.getDevice_DeviceAPI(),
           source,
           new String[] {
            "documentation", "Reference to the {@code DeviceAPI} in which this device is contained."
           });
        addAnnotation
          (this.getDevice_Name(),
           source,
           new String[] {
            "documentation", "User-readable name of this physical element."
           });
        addAnnotation
          (this.getDevice_Identifier(),
           source,
           new String[] {
            "documentation", "Unique identifier of this physical element."
           });
        addAnnotation
          (this.getDevice_Manufacturer(),
           source,
           new String[] {
            "documentation", "Manufacturer of this element."
           });
        addAnnotation
          (this.getDevice_ModelName(),
           source,
           new String[] {
            "documentation", "Model name of this element."
           });
        addAnnotation
          (devicePropertyEClass,
           source,
           new String[] {
            "documentation", "A property holding a value from a device. It is identified by a key (which at is the property type identifier) and holds a value. If supported by the device, a property can be modifiable by means of the {@code requestValueUpdate} operation. The meta-information of the property (range, unit) can be checked in the property type returned by {@code DeviceAPI} for its key."
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesSince__long(),
           source,
           new String[] {
            "documentation", "Returns the historical values of this property from the {@code start} timestamp until present.",
            "body", "return getNonNullProcessor().getValuesSince(start);"
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesSince__long().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Start timestamp expressed in milliseconds since epoch UTC."
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesBetween__long_long(),
           source,
           new String[] {
            "documentation", "Returns a time series of historical data of this property. The time series starts at {@code start} and ends at {@code end} timestamp.",
            "body", "return getNonNullProcessor().getValuesBetween(start, end);"
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesBetween__long_long().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Start timestamp expressed in milliseconds since epoch UTC."
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesBetween__long_long().getEParameters().get(1),
           source,
           new String[] {
            "documentation", "End timestamp expressed in milliseconds since epoch UTC."
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesOf__long_TimeInterval(),
           source,
           new String[] {
            "documentation", "Returns a time series of historical data of this property. The time series covers a given time window falling into a given date.",
            "body", "return getNonNullProcessor().getValuesOf(date, timeWindow);"
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesOf__long_TimeInterval().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Timestamp expressed in milliseconds since epoch UTC."
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesOf__long_TimeInterval().getEParameters().get(1),
           source,
           new String[] {
            "documentation", "Defines the time window of the returned data. Only data within the time window will be returned. The time window is placed based on the {@code date}. For example, if {@code timeWindow} is {@code Hour}, this operation returns only values of the hour into which {@code date} falls, e.g. if the date identifies a timestamp of 10:45am values between 10am and 11am will be returned."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function(),
           source,
           new String[] {
            "documentation", "Returns the historical values of this property from the {@code start} timestamp until present, with a given resolution and aggregation function.",
            "body", "return getNonNullProcessor().getAggregatedValuesSince(start, resolution, function);"
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Start timestamp expressed in milliseconds since epoch UTC."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function().getEParameters().get(1),
           source,
           new String[] {
            "documentation", "Defines the time resolution for the returned time series data. The returned time span will be divided with the resolution time and for each time interval one aggregated data value will be returned. The interval data is aggregated using the specified {@code function}. {@code null} is disallowed."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function().getEParameters().get(2),
           source,
           new String[] {
            "documentation", "Defines the function to apply to reduce the returned time series data. {@code null} is disallowed."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function(),
           source,
           new String[] {
            "documentation", "Returns a time series of historical data of this property. The time series starts at {@code start} and ends at {@code end} timestamp. The data is aggregated to a given resolution using an aggregation function.",
            "body", "return getNonNullProcessor().getAggregatedValuesBetween(start, end, resolution, function);"
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Start timestamp expressed in milliseconds since epoch UTC."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function().getEParameters().get(1),
           source,
           new String[] {
            "documentation", "End timestamp expressed in milliseconds since epoch UTC."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function().getEParameters().get(2),
           source,
           new String[] {
            "documentation", "Defines the time resolution for the returned time series data. The returned time span will be divided with the resolution time and for each time interval one aggregated data value will be returned. The interval data is aggregated using the specified {@code function}. {@code null} is disallowed."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function().getEParameters().get(3),
           source,
           new String[] {
            "documentation", "Defines the function to apply to reduce the returned time series data. {@code null} is disallowed."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function(),
           source,
           new String[] {
            "documentation", "Returns a time series of historical data of this property. The time series covers a given time window falling into a given date. The data is aggregated to a given resolution using an aggregation function.",
            "body", "return getNonNullProcessor().getAggregatedValuesOf(date, timeWindow, resolution, function);"
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Timestamp expressed in milliseconds since epoch UTC."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function().getEParameters().get(1),
           source,
           new String[] {
            "documentation", "Defines the time window of the returned data. Only data within the time window will be returned. The time window is placed based on the {@code date}. For example, if {@code timeWindow} is {@code Hour}, this operation returns only values of the hour into which {@code date} falls, e.g. if the date identifies a timestamp of 10:45am values between 10am and 11am will be returned."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function().getEParameters().get(2),
           source,
           new String[] {
            "documentation", "Defines the time resolution for the returned time series data. The returned time span will be divided with the resolution time and for each time interval one aggregated data value will be returned. The interval data is aggregated using the specified {@code function}. {@code null} is disallowed."
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function().getEParameters().get(3),
           source,
           new String[] {
            "documentation", "Defines the function to apply to reduce the returned time series data. {@code null} is disallowed."
           });
        addAnnotation
          (this.getDeviceProperty__GetPropertyType(),
           source,
           new String[] {
            "documentation", "Returns the type meta-information of this property. The returned property type holds information e.g. about the value range and unit in case of numerical properties.",
            "body", "return getNonNullProcessor().getPropertyType();"
           });
        addAnnotation
          (this.getDeviceProperty__RequestValueUpdateFromString__String(),
           source,
           new String[] {
            "documentation", "Requests the change of a property value. The change request is passed to the device. Depending on the device, the request may be processed immediately or not. Due to the mostly asynchronous communication with the devices, the caller should never assume the requested value has been reached after the end of this method's call. Rather, the caller should observer the property's value. Please note that the value to set expressed as a String is automatically converted to the matchin type of the property.",
            "body", "if(propertyValue == null) {\r\n\tthrow new de.syrazo.app.api.device.NullPropertyValueRequestedException();\r\n}\r\nrequestValueUpdate(parseValue(propertyValue));"
           });
        addAnnotation
          (this.getDeviceProperty__RequestValueUpdateFromString__String().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Value to set in the property. The String is automatically converted to the type of the property, if necessary. <code>null</code> disallowed."
           });
        addAnnotation
          (this.getDeviceProperty__RequestValueUpdate__Object(),
           source,
           new String[] {
            "documentation", "Requests the change of a property value. The change request is passed to the device. Depending on the device, the request may be processed immediately or not. Due to the mostly asynchronous communication with the devices, the caller should never assume the requested value has been reached after the end of this method's call. Rather, the caller should observer the property's value.",
            "body", "if(propertyValue == null) {\r\n\tthrow new de.syrazo.app.api.device.NullPropertyValueRequestedException();\r\n}\r\ngetNonNullProcessor().requestValueUpdate(propertyValue);"
           });
        addAnnotation
          (this.getDeviceProperty__RequestValueUpdate__Object().getEParameters().get(0),
           source,
           new String[] {
            "documentation", "Value to set in the property, <code>null</code> disallowed."
           });
        addAnnotation
          (this.getDeviceProperty_Key(),
           source,
           new String[] {
            "documentation", "Identifier of this property, unique within the device. The identifier is also identifying the type of this property, which can be retrieved from the {@code DeviceAPI}."
           });
        addAnnotation
          (this.getDeviceProperty_Value(),
           source,
           new String[] {
            "documentation", "Holds the value of the property. A {@code null} value is possible and indicates that the value is not known."
           });
        addAnnotation
          (this.getDeviceProperty_Device(),
           source,
           new String[] {
            "documentation", "Points back to the device of this property"
           });
        addAnnotation
          (deviceIntegerPropertyEClass,
           source,
           new String[] {
            "documentation", "Is a <code>DeviceProperty</code> holding {@code integer} values."
           });
        addAnnotation
          (deviceDoublePropertyEClass,
           source,
           new String[] {
            "documentation", "Is a <code>DeviceProperty</code> holding {@code double} values."
           });
        addAnnotation
          (deviceBooleanPropertyEClass,
           source,
           new String[] {
            "documentation", "Is a <code>DeviceProperty</code> holding {@code boolean} values."
           });
        addAnnotation
          (deviceStringPropertyEClass,
           source,
           new String[] {
            "documentation", "Is a <code>DeviceProperty</code> holding text values."
           });
    }

    /**
     * Initializes the annotations for <b>http://www.syrazo.de/api</b>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected void createApiAnnotations() {
        String source = "http://www.syrazo.de/api";
        addAnnotation
          (deviceAPIEClass,
           source,
           new String[] {
            "isIOLITEAPI", "true"
           });
        addAnnotation
          (this.getDeviceAPI__GetProfiles(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceAPI__GetProfile__String(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceAPI__GetPropertyTypes(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceAPI__GetPropertyType__String(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceAPI_Devices(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice__GetProperty__String(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice__GetIntegerProperty__String(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice__GetBooleanProperty__String(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice__GetDoubleProperty__String(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice__GetStringProperty__String(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice__GetPropertyValue__String(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice_Properties(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice_ProfileIdentifier(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice_DeviceAPI(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice_Name(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice_Identifier(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice_Manufacturer(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDevice_ModelName(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesSince__long(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesBetween__long_long(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty__GetValuesOf__long_TimeInterval(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty__GetPropertyType(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty__RequestValueUpdateFromString__String(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.write"
           });
        addAnnotation
          (this.getDeviceProperty__RequestValueUpdate__Object(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.write"
           });
        addAnnotation
          (this.getDeviceProperty_Key(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty_Value(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
        addAnnotation
          (this.getDeviceProperty_Device(),
           source,
           new String[] {
            "permission", "de.syrazo.api.device.read"
           });
    }

} //DevicePackageImpl
