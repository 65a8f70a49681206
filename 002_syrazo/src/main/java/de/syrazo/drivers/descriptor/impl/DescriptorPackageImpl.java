package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.BooleanEntry;
import de.syrazo.drivers.descriptor.CommunicationDirection;
import de.syrazo.drivers.descriptor.ConfigurationEntryType;
import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.DataPointType;
import de.syrazo.drivers.descriptor.Dictionary;
import de.syrazo.drivers.descriptor.DoubleEntry;
import de.syrazo.drivers.descriptor.EnumerationEntry;
import de.syrazo.drivers.descriptor.SYRAZODriverDescriptor;
import de.syrazo.drivers.descriptor.IntegerEntry;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.MalformedDataPointTypeException;
import de.syrazo.drivers.descriptor.MalformedDriverDescriptorException;
import de.syrazo.drivers.descriptor.PasswordEntry;
import de.syrazo.drivers.descriptor.PortNumberEntry;
import de.syrazo.drivers.descriptor.StringEntry;
import de.syrazo.drivers.descriptor.URIEntry;
import de.syrazo.drivers.descriptor.metadata.DescriptorFactory;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.DataPointConfiguration;
import de.syrazo.drivers.framework.exception.DataPointConfigurationException;

import java.net.URI;
import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 * @generated
 */
public class DescriptorPackageImpl extends EPackageImpl implements DescriptorPackage {

    /**
     * Boolean indicating if {@link #init()} has already run.
     * @generated
     */
    private static boolean isInited = false;

    /**
     * The meta object for the '<em>SYRAZO Driver Descriptor</em>' class.
     * @generated
    */
    private EClass syrazoDriverDescriptorEClass = null;

    /**
     * The meta object for the '<em>Data Point Type</em>' class.
     * @generated
    */
    private EClass dataPointTypeEClass = null;

    /**
     * The meta object for the '<em>Configuration Entry Type</em>' class.
     * @generated
    */
    private EClass configurationEntryTypeEClass = null;

    /**
     * The meta object for the '<em>String Entry</em>' class.
     * @generated
    */
    private EClass stringEntryEClass = null;

    /**
     * The meta object for the '<em>Enumeration Entry</em>' class.
     * @generated
    */
    private EClass enumerationEntryEClass = null;

    /**
     * The meta object for the '<em>Password Entry</em>' class.
     * @generated
    */
    private EClass passwordEntryEClass = null;

    /**
     * The meta object for the '<em>Boolean Entry</em>' class.
     * @generated
    */
    private EClass booleanEntryEClass = null;

    /**
     * The meta object for the '<em>Integer Entry</em>' class.
     * @generated
    */
    private EClass integerEntryEClass = null;

    /**
     * The meta object for the '<em>Double Entry</em>' class.
     * @generated
    */
    private EClass doubleEntryEClass = null;

    /**
     * The meta object for the '<em>Port Number Entry</em>' class.
     * @generated
    */
    private EClass portNumberEntryEClass = null;

    /**
     * The meta object for the '<em>URI Entry</em>' class.
     * @generated
    */
    private EClass uriEntryEClass = null;

    /**
     * The meta object for the '<em>Dictionary</em>' class.
     * @generated
    */
    private EClass dictionaryEClass = null;

    /**
     * The meta object for the '<em>EString To EString Map</em>' class.
     * @see java.util.Map.Entry
     * @generated
    */
    private EClass eStringToEStringMapEClass = null;

    /**
     * The meta object for the '<em>Communication Direction</em>' enum.
     * @see CommunicationDirection
     * @generated
    */
    private EEnum communicationDirectionEEnum = null;

    /**
     * The meta object for the '<em>URI</em>' data type.
     * @see URI
     * @generated
    */
    private EDataType uriEDataType = null;

    /**
     * The meta object for the '<em>Data Point Configuration Exception</em>' data type.
     * @see DataPointConfigurationException
     * @generated
    */
    private EDataType dataPointConfigurationExceptionEDataType = null;

    /**
     * The meta object for the '<em>Malformed Data Point Type Exception</em>' data type.
     * @see MalformedDataPointTypeException
     * @generated
    */
    private EDataType malformedDataPointTypeExceptionEDataType = null;

    /**
     * The meta object for the '<em>Malformed Configuration Entry Type Exception</em>' data type.
     * @see MalformedConfigurationEntryTypeException
     * @generated
    */
    private EDataType malformedConfigurationEntryTypeExceptionEDataType = null;

    /**
     * The meta object for the '<em>Malformed Driver Descriptor Exception</em>' data type.
     * @see MalformedDriverDescriptorException
     * @generated
    */
    private EDataType malformedDriverDescriptorExceptionEDataType = null;

    /**
     * The meta object for the '<em>Configuration Entry Value</em>' data type.
     * @see ConfigurationEntryValue
     * @generated
    */
    private EDataType configurationEntryValueEDataType = null;

    /**
     * The meta object for the '<em>Data Point Configuration</em>' data type.
     * @see DataPointConfiguration
     * @generated
    */
    private EDataType dataPointConfigurationEDataType = null;

    /**
     * Boolean member indicating if this package has been created.
     * @generated
     */
    private boolean isCreated = false;

    /**
     * Boolean indicating if this package has been initialized.
     * @generated
     */
    private boolean isInitialized = false;

    /**
     * Creates an instance of the model <b>Package</b> for the package namespace URI.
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
    private DescriptorPackageImpl() {
		super("http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore", DescriptorFactory.eINSTANCE);
	}

    /**
     * Initializes the package, registering the package, if needed, with the registry
     * and performing any initialization such as creating meta-model objects.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static DescriptorPackage init() {
        if (isInited)
            return (DescriptorPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore");

        // Obtain or create and register package
        DescriptorPackageImpl theDescriptorPackage = (DescriptorPackageImpl) (EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore") instanceof DescriptorPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore") : new DescriptorPackageImpl());

        isInited = true;

        // Create package meta-data objects
        theDescriptorPackage.createPackageContents();

        // Initialize created meta-data
        theDescriptorPackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theDescriptorPackage.freeze();

  
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore", theDescriptorPackage);
        return theDescriptorPackage;
    }

    /**
     * Create the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;

        // Create classes and their features
        syrazoDriverDescriptorEClass = createEClass(0);
        createEAttribute(syrazoDriverDescriptorEClass, 0);
        createEAttribute(syrazoDriverDescriptorEClass, 1);
        createEAttribute(syrazoDriverDescriptorEClass, 2);
        createEAttribute(syrazoDriverDescriptorEClass, 3);
        createEAttribute(syrazoDriverDescriptorEClass, 4);
        createEReference(syrazoDriverDescriptorEClass, 5);
        createEReference(syrazoDriverDescriptorEClass, 6);

        dataPointTypeEClass = createEClass(1);
        createEAttribute(dataPointTypeEClass, 0);
        createEAttribute(dataPointTypeEClass, 1);
        createEAttribute(dataPointTypeEClass, 2);
        createEAttribute(dataPointTypeEClass, 3);
        createEReference(dataPointTypeEClass, 4);
        createEOperation(dataPointTypeEClass, 0);
        createEOperation(dataPointTypeEClass, 1);

        configurationEntryTypeEClass = createEClass(2);
        createEAttribute(configurationEntryTypeEClass, 0);
        createEReference(configurationEntryTypeEClass, 1);
        createEAttribute(configurationEntryTypeEClass, 2);
        createEOperation(configurationEntryTypeEClass, 0);
        createEOperation(configurationEntryTypeEClass, 1);
        createEOperation(configurationEntryTypeEClass, 2);

        stringEntryEClass = createEClass(3);
        createEAttribute(stringEntryEClass, 3);

        enumerationEntryEClass = createEClass(4);
        createEAttribute(enumerationEntryEClass, 3);

        passwordEntryEClass = createEClass(5);
        createEAttribute(passwordEntryEClass, 3);

        booleanEntryEClass = createEClass(6);

        integerEntryEClass = createEClass(7);
        createEAttribute(integerEntryEClass, 3);
        createEAttribute(integerEntryEClass, 4);

        doubleEntryEClass = createEClass(8);
        createEAttribute(doubleEntryEClass, 3);
        createEAttribute(doubleEntryEClass, 4);

        portNumberEntryEClass = createEClass(9);

        uriEntryEClass = createEClass(10);

        dictionaryEClass = createEClass(11);
        createEAttribute(dictionaryEClass, 0);
        createEAttribute(dictionaryEClass, 1);
        createEReference(dictionaryEClass, 2);

        eStringToEStringMapEClass = createEClass(12);
        createEAttribute(eStringToEStringMapEClass, 0);
        createEAttribute(eStringToEStringMapEClass, 1);

        // Create enums
        communicationDirectionEEnum = createEEnum(13);

        // Create data types
        uriEDataType = createEDataType(14);
        dataPointConfigurationExceptionEDataType = createEDataType(15);
        malformedDataPointTypeExceptionEDataType = createEDataType(16);
        malformedConfigurationEntryTypeExceptionEDataType = createEDataType(17);
        malformedDriverDescriptorExceptionEDataType = createEDataType(18);
        configurationEntryValueEDataType = createEDataType(19);
        dataPointConfigurationEDataType = createEDataType(20);
    }

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        // Initialize package
        setName("descriptor");
        setNsPrefix("syrazo-driver-descriptor");
        setNsURI("http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore");

        // Create type parameters
        ETypeParameter configurationEntryTypeEClass_ValueType = addETypeParameter(configurationEntryTypeEClass, "ValueType");

        // Add supertypes to classes
        EGenericType g1 = createEGenericType(this.getConfigurationEntryType());
        EGenericType g2 = createEGenericType(ecorePackage.getEString());
        g1.getETypeArguments().add(g2);
        stringEntryEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getConfigurationEntryType());
        g2 = createEGenericType(ecorePackage.getEString());
        g1.getETypeArguments().add(g2);
        enumerationEntryEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getConfigurationEntryType());
        g2 = createEGenericType(ecorePackage.getEString());
        g1.getETypeArguments().add(g2);
        passwordEntryEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getConfigurationEntryType());
        g2 = createEGenericType(ecorePackage.getEBooleanObject());
        g1.getETypeArguments().add(g2);
        booleanEntryEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getConfigurationEntryType());
        g2 = createEGenericType(ecorePackage.getEIntegerObject());
        g1.getETypeArguments().add(g2);
        integerEntryEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getConfigurationEntryType());
        g2 = createEGenericType(ecorePackage.getEDoubleObject());
        g1.getETypeArguments().add(g2);
        doubleEntryEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getConfigurationEntryType());
        g2 = createEGenericType(ecorePackage.getEIntegerObject());
        g1.getETypeArguments().add(g2);
        portNumberEntryEClass.getEGenericSuperTypes().add(g1);
        g1 = createEGenericType(this.getConfigurationEntryType());
        g2 = createEGenericType(this.getURI());
        g1.getETypeArguments().add(g2);
        uriEntryEClass.getEGenericSuperTypes().add(g1);

        // Initialize classes, features, and operations; add parameters
        initEClass(syrazoDriverDescriptorEClass, SYRAZODriverDescriptor.class, "SYRAZODriverDescriptor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getSYRAZODriverDescriptor_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSYRAZODriverDescriptor_Name(), ecorePackage.getEString(), "name", null, 1, 1, SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSYRAZODriverDescriptor_Vendor(), ecorePackage.getEString(), "vendor", null, 1, 1, SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSYRAZODriverDescriptor_SyrazoDriverClass(), ecorePackage.getEString(), "syrazoDriverClass", null, 1, 1, SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSYRAZODriverDescriptor_Category(), ecorePackage.getEString(), "category", null, 1, 1, SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getSYRAZODriverDescriptor_DataPointTypes(), this.getDataPointType(), this.getDataPointType_Driver(), "dataPointTypes", null, 0, -1, SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        g1 = createEGenericType(this.getConfigurationEntryType());
        g2 = createEGenericType();
        g1.getETypeArguments().add(g2);
        initEReference(getSYRAZODriverDescriptor_ConfigurationEntryTypes(), g1, null, "configurationEntryTypes", null, 0, -1, SYRAZODriverDescriptor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(dataPointTypeEClass, DataPointType.class, "DataPointType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDataPointType_Name(), ecorePackage.getEString(), "name", null, 1, 1, DataPointType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDataPointType_MandatoryConfiguration(), ecorePackage.getEString(), "mandatoryConfiguration", null, 0, -1, DataPointType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDataPointType_OptionalConfiguration(), ecorePackage.getEString(), "optionalConfiguration", null, 0, -1, DataPointType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDataPointType_Direction(), this.getCommunicationDirection(), "direction", "ReadOnly", 1, 1, DataPointType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDataPointType_Driver(), this.getSYRAZODriverDescriptor(), this.getSYRAZODriverDescriptor_DataPointTypes(), "driver", null, 1, 1, DataPointType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        EOperation op = initEOperation(getDataPointType__CreateConfiguration__Map(), this.getDataPointConfiguration(), "createConfiguration", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getEStringToEStringMap(), "configuration", 0, -1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDataPointConfigurationException());
        addEException(op, this.getMalformedDriverDescriptorException());

        op = initEOperation(getDataPointType__Validate(), null, "validate", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getMalformedDataPointTypeException());

        initEClass(configurationEntryTypeEClass, ConfigurationEntryType.class, "ConfigurationEntryType", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getConfigurationEntryType_Name(), ecorePackage.getEString(), "name", null, 1, 1, ConfigurationEntryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getConfigurationEntryType_Dictionaries(), this.getDictionary(), null, "dictionaries", null, 0, -1, ConfigurationEntryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getConfigurationEntryType_DefaultValue(), ecorePackage.getEString(), "defaultValue", null, 0, 1, ConfigurationEntryType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        op = initEOperation(getConfigurationEntryType__IsValid__Object(), ecorePackage.getEBoolean(), "isValid", 1, 1, IS_UNIQUE, IS_ORDERED);
        g1 = createEGenericType(configurationEntryTypeEClass_ValueType);
        addEParameter(op, g1, "value", 1, 1, IS_UNIQUE, IS_ORDERED);

        op = initEOperation(getConfigurationEntryType__CreateValue__String(), this.getConfigurationEntryValue(), "createValue", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "value", 1, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getDataPointConfigurationException());
        addEException(op, this.getMalformedConfigurationEntryTypeException());

        op = initEOperation(getConfigurationEntryType__Validate(), null, "validate", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEException(op, this.getMalformedConfigurationEntryTypeException());

        initEClass(stringEntryEClass, StringEntry.class, "StringEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getStringEntry_RegularExpression(), ecorePackage.getEString(), "regularExpression", null, 0, 1, StringEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(enumerationEntryEClass, EnumerationEntry.class, "EnumerationEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEnumerationEntry_Literals(), ecorePackage.getEString(), "literals", null, 0, -1, EnumerationEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(passwordEntryEClass, PasswordEntry.class, "PasswordEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getPasswordEntry_RegularExpression(), ecorePackage.getEString(), "regularExpression", null, 0, 1, PasswordEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(booleanEntryEClass, BooleanEntry.class, "BooleanEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(integerEntryEClass, IntegerEntry.class, "IntegerEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getIntegerEntry_Minimum(), ecorePackage.getEInt(), "minimum", "-2147483648", 0, 1, IntegerEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getIntegerEntry_Maximum(), ecorePackage.getEInt(), "maximum", "2147483647", 0, 1, IntegerEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(doubleEntryEClass, DoubleEntry.class, "DoubleEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDoubleEntry_Minimum(), ecorePackage.getEDouble(), "minimum", "0", 0, 1, DoubleEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDoubleEntry_Maximum(), ecorePackage.getEDouble(), "maximum", "1", 0, 1, DoubleEntry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(portNumberEntryEClass, PortNumberEntry.class, "PortNumberEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(uriEntryEClass, URIEntry.class, "URIEntry", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(dictionaryEClass, Dictionary.class, "Dictionary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getDictionary_LanguageCode(), ecorePackage.getEString(), "languageCode", null, 1, 1, Dictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getDictionary_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 1, 1, Dictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getDictionary_ValueEntries(), this.getEStringToEStringMap(), null, "valueEntries", null, 0, -1, Dictionary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        getDictionary_ValueEntries().getEKeys().add(getEStringToEStringMap_Key());

        initEClass(eStringToEStringMapEClass, Map.Entry.class, "EStringToEStringMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToEStringMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getEStringToEStringMap_Value(), ecorePackage.getEString(), "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Initialize enums and add enum literals
        initEEnum(communicationDirectionEEnum, CommunicationDirection.class, "CommunicationDirection");
        addEEnumLiteral(communicationDirectionEEnum, CommunicationDirection.READ_ONLY);
        addEEnumLiteral(communicationDirectionEEnum, CommunicationDirection.WRITE_ONLY);
        addEEnumLiteral(communicationDirectionEEnum, CommunicationDirection.READ_AND_WRITE);

        // Initialize data types
        initEDataType(uriEDataType, URI.class, "URI", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(dataPointConfigurationExceptionEDataType, DataPointConfigurationException.class, "DataPointConfigurationException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(malformedDataPointTypeExceptionEDataType, MalformedDataPointTypeException.class, "MalformedDataPointTypeException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(malformedConfigurationEntryTypeExceptionEDataType, MalformedConfigurationEntryTypeException.class, "MalformedConfigurationEntryTypeException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(malformedDriverDescriptorExceptionEDataType, MalformedDriverDescriptorException.class, "MalformedDriverDescriptorException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(configurationEntryValueEDataType, ConfigurationEntryValue.class, "ConfigurationEntryValue", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(dataPointConfigurationEDataType, DataPointConfiguration.class, "DataPointConfiguration", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

        // Create resource
        createResource("http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore");

        // Create annotations
        // http://www.eclipse.org/emf/2002/GenModel
        createGenModelAnnotations();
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
          (getDataPointType__CreateConfiguration__Map(), 
           source, 
           new String[] {
            "documentation", "Checks if the given configuration is valid for this data point type.",
        });
        addAnnotation
          (getDataPointType__CreateConfiguration__Map().getEParameters().get(0), 
           source, 
           new String[] {
            "documentation", "to validate, {@code null} disallowed",
        });
        addAnnotation
          (getDataPointType__Validate(), 
           source, 
           new String[] {
            "documentation", "Validates this data point type.",
        });
        addAnnotation
          (getDataPointType_Name(), 
           source, 
           new String[] {
            "documentation", "Holds the name of this data point type, unique within the driver.",
        });
        addAnnotation
          (getDataPointType_MandatoryConfiguration(), 
           source, 
           new String[] {
            "documentation", "Holds the names of mandatory configuration entries of this data point type.",
        });
        addAnnotation
          (getDataPointType_OptionalConfiguration(), 
           source, 
           new String[] {
            "documentation", "Holds the names of optional configuration entries of this data point type.",
        });
        addAnnotation
          (getDataPointType_Direction(), 
           source, 
           new String[] {
            "documentation", "Specified the communication direction capabilities of this data point type.",
        });
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor <em>SYRAZO Driver Descriptor</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>SYRAZO Driver Descriptor</em>'.
     * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor
     * @generated
     */
    @Override
    public EClass getSYRAZODriverDescriptor() {
        return syrazoDriverDescriptorEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getIdentifier <em>Identifier</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Identifier</em>'.
     * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getIdentifier()
     * @see #getSYRAZODriverDescriptor()
     * @generated
     */
    @Override
    public EAttribute getSYRAZODriverDescriptor_Identifier() {
        return (EAttribute)syrazoDriverDescriptorEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getName()
     * @see #getSYRAZODriverDescriptor()
     * @generated
     */
    @Override
    public EAttribute getSYRAZODriverDescriptor_Name() {
        return (EAttribute)syrazoDriverDescriptorEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getVendor <em>Vendor</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Vendor</em>'.
     * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getVendor()
     * @see #getSYRAZODriverDescriptor()
     * @generated
     */
    @Override
    public EAttribute getSYRAZODriverDescriptor_Vendor() {
        return (EAttribute)syrazoDriverDescriptorEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getSyrazoDriverClass <em>Syrazo Driver Class</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Syrazo Driver Class</em>'.
     * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getSyrazoDriverClass()
     * @see #getSYRAZODriverDescriptor()
     * @generated
     */
    @Override
    public EAttribute getSYRAZODriverDescriptor_SyrazoDriverClass() {
        return (EAttribute)syrazoDriverDescriptorEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getCategory <em>Category</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Category</em>'.
     * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getCategory()
     * @see #getSYRAZODriverDescriptor()
     * @generated
     */
    @Override
    public EAttribute getSYRAZODriverDescriptor_Category() {
        return (EAttribute)syrazoDriverDescriptorEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the containment reference list '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getDataPointTypes <em>Data Point Types</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Data Point Types</em>'.
     * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getDataPointTypes()
     * @see #getSYRAZODriverDescriptor()
     * @generated
     */
    @Override
    public EReference getSYRAZODriverDescriptor_DataPointTypes() {
        return (EReference)syrazoDriverDescriptorEClass.getEStructuralFeatures().get(5);
    }

    /**
     * Returns the meta object for the containment reference list '{@link de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getConfigurationEntryTypes <em>Configuration Entry Types</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Configuration Entry Types</em>'.
     * @see de.syrazo.drivers.descriptor.SYRAZODriverDescriptor#getConfigurationEntryTypes()
     * @see #getSYRAZODriverDescriptor()
     * @generated
     */
    @Override
    public EReference getSYRAZODriverDescriptor_ConfigurationEntryTypes() {
        return (EReference)syrazoDriverDescriptorEClass.getEStructuralFeatures().get(6);
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.DataPointType <em>Data Point Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Data Point Type</em>'.
     * @see de.syrazo.drivers.descriptor.DataPointType
     * @generated
     */
    @Override
    public EClass getDataPointType() {
        return dataPointTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.DataPointType#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see de.syrazo.drivers.descriptor.DataPointType#getName()
     * @see #getDataPointType()
     * @generated
     */
    @Override
    public EAttribute getDataPointType_Name() {
        return (EAttribute)dataPointTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute list '{@link de.syrazo.drivers.descriptor.DataPointType#getMandatoryConfiguration <em>Mandatory Configuration</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute list '<em>Mandatory Configuration</em>'.
     * @see de.syrazo.drivers.descriptor.DataPointType#getMandatoryConfiguration()
     * @see #getDataPointType()
     * @generated
     */
    @Override
    public EAttribute getDataPointType_MandatoryConfiguration() {
        return (EAttribute)dataPointTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute list '{@link de.syrazo.drivers.descriptor.DataPointType#getOptionalConfiguration <em>Optional Configuration</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute list '<em>Optional Configuration</em>'.
     * @see de.syrazo.drivers.descriptor.DataPointType#getOptionalConfiguration()
     * @see #getDataPointType()
     * @generated
     */
    @Override
    public EAttribute getDataPointType_OptionalConfiguration() {
        return (EAttribute)dataPointTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.DataPointType#getDirection <em>Direction</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Direction</em>'.
     * @see de.syrazo.drivers.descriptor.DataPointType#getDirection()
     * @see #getDataPointType()
     * @generated
     */
    @Override
    public EAttribute getDataPointType_Direction() {
        return (EAttribute)dataPointTypeEClass.getEStructuralFeatures().get(3);
    }

    /**
     * Returns the meta object for the container reference '{@link de.syrazo.drivers.descriptor.DataPointType#getDriver <em>Driver</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the container reference '<em>Driver</em>'.
     * @see de.syrazo.drivers.descriptor.DataPointType#getDriver()
     * @see #getDataPointType()
     * @generated
     */
    @Override
    public EReference getDataPointType_Driver() {
        return (EReference)dataPointTypeEClass.getEStructuralFeatures().get(4);
    }

    /**
     * Returns the meta object for the '{@link de.syrazo.drivers.descriptor.DataPointType#createConfiguration(java.util.Map) <em>Create Configuration</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Create Configuration</em>' operation.
     * @see de.syrazo.drivers.descriptor.DataPointType#createConfiguration(java.util.Map)
     * @generated
     */
    @Override
    public EOperation getDataPointType__CreateConfiguration__Map() {
        return (EOperation)dataPointTypeEClass.getEOperations().get(0);
    }

    /**
     * Returns the meta object for the '{@link de.syrazo.drivers.descriptor.DataPointType#validate() <em>Validate</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Validate</em>' operation.
     * @see de.syrazo.drivers.descriptor.DataPointType#validate()
     * @generated
     */
    @Override
    public EOperation getDataPointType__Validate() {
        return (EOperation)dataPointTypeEClass.getEOperations().get(1);
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.ConfigurationEntryType <em>Configuration Entry Type</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Configuration Entry Type</em>'.
     * @see de.syrazo.drivers.descriptor.ConfigurationEntryType
     * @generated
     */
    @Override
    public EClass getConfigurationEntryType() {
        return configurationEntryTypeEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.ConfigurationEntryType#getName <em>Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Name</em>'.
     * @see de.syrazo.drivers.descriptor.ConfigurationEntryType#getName()
     * @see #getConfigurationEntryType()
     * @generated
     */
    @Override
    public EAttribute getConfigurationEntryType_Name() {
        return (EAttribute)configurationEntryTypeEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the containment reference list '{@link de.syrazo.drivers.descriptor.ConfigurationEntryType#getDictionaries <em>Dictionaries</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Dictionaries</em>'.
     * @see de.syrazo.drivers.descriptor.ConfigurationEntryType#getDictionaries()
     * @see #getConfigurationEntryType()
     * @generated
     */
    @Override
    public EReference getConfigurationEntryType_Dictionaries() {
        return (EReference)configurationEntryTypeEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.ConfigurationEntryType#getDefaultValue <em>Default Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Default Value</em>'.
     * @see de.syrazo.drivers.descriptor.ConfigurationEntryType#getDefaultValue()
     * @see #getConfigurationEntryType()
     * @generated
     */
    @Override
    public EAttribute getConfigurationEntryType_DefaultValue() {
        return (EAttribute)configurationEntryTypeEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for the '{@link de.syrazo.drivers.descriptor.ConfigurationEntryType#isValid(java.lang.Object) <em>Is Valid</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Is Valid</em>' operation.
     * @see de.syrazo.drivers.descriptor.ConfigurationEntryType#isValid(java.lang.Object)
     * @generated
     */
    @Override
    public EOperation getConfigurationEntryType__IsValid__Object() {
        return (EOperation)configurationEntryTypeEClass.getEOperations().get(0);
    }

    /**
     * Returns the meta object for the '{@link de.syrazo.drivers.descriptor.ConfigurationEntryType#createValue(java.lang.String) <em>Create Value</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Create Value</em>' operation.
     * @see de.syrazo.drivers.descriptor.ConfigurationEntryType#createValue(java.lang.String)
     * @generated
     */
    @Override
    public EOperation getConfigurationEntryType__CreateValue__String() {
        return (EOperation)configurationEntryTypeEClass.getEOperations().get(1);
    }

    /**
     * Returns the meta object for the '{@link de.syrazo.drivers.descriptor.ConfigurationEntryType#validate() <em>Validate</em>}' operation.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the '<em>Validate</em>' operation.
     * @see de.syrazo.drivers.descriptor.ConfigurationEntryType#validate()
     * @generated
     */
    @Override
    public EOperation getConfigurationEntryType__Validate() {
        return (EOperation)configurationEntryTypeEClass.getEOperations().get(2);
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.StringEntry <em>String Entry</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>String Entry</em>'.
     * @see de.syrazo.drivers.descriptor.StringEntry
     * @generated
     */
    @Override
    public EClass getStringEntry() {
        return stringEntryEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.StringEntry#getRegularExpression <em>Regular Expression</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Regular Expression</em>'.
     * @see de.syrazo.drivers.descriptor.StringEntry#getRegularExpression()
     * @see #getStringEntry()
     * @generated
     */
    @Override
    public EAttribute getStringEntry_RegularExpression() {
        return (EAttribute)stringEntryEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.EnumerationEntry <em>Enumeration Entry</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Enumeration Entry</em>'.
     * @see de.syrazo.drivers.descriptor.EnumerationEntry
     * @generated
     */
    @Override
    public EClass getEnumerationEntry() {
        return enumerationEntryEClass;
    }

    /**
     * Returns the meta object for the attribute list '{@link de.syrazo.drivers.descriptor.EnumerationEntry#getLiterals <em>Literals</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute list '<em>Literals</em>'.
     * @see de.syrazo.drivers.descriptor.EnumerationEntry#getLiterals()
     * @see #getEnumerationEntry()
     * @generated
     */
    @Override
    public EAttribute getEnumerationEntry_Literals() {
        return (EAttribute)enumerationEntryEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.PasswordEntry <em>Password Entry</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Password Entry</em>'.
     * @see de.syrazo.drivers.descriptor.PasswordEntry
     * @generated
     */
    @Override
    public EClass getPasswordEntry() {
        return passwordEntryEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.PasswordEntry#getRegularExpression <em>Regular Expression</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Regular Expression</em>'.
     * @see de.syrazo.drivers.descriptor.PasswordEntry#getRegularExpression()
     * @see #getPasswordEntry()
     * @generated
     */
    @Override
    public EAttribute getPasswordEntry_RegularExpression() {
        return (EAttribute)passwordEntryEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.BooleanEntry <em>Boolean Entry</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Boolean Entry</em>'.
     * @see de.syrazo.drivers.descriptor.BooleanEntry
     * @generated
     */
    @Override
    public EClass getBooleanEntry() {
        return booleanEntryEClass;
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.IntegerEntry <em>Integer Entry</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Integer Entry</em>'.
     * @see de.syrazo.drivers.descriptor.IntegerEntry
     * @generated
     */
    @Override
    public EClass getIntegerEntry() {
        return integerEntryEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.IntegerEntry#getMinimum <em>Minimum</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Minimum</em>'.
     * @see de.syrazo.drivers.descriptor.IntegerEntry#getMinimum()
     * @see #getIntegerEntry()
     * @generated
     */
    @Override
    public EAttribute getIntegerEntry_Minimum() {
        return (EAttribute)integerEntryEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.IntegerEntry#getMaximum <em>Maximum</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Maximum</em>'.
     * @see de.syrazo.drivers.descriptor.IntegerEntry#getMaximum()
     * @see #getIntegerEntry()
     * @generated
     */
    @Override
    public EAttribute getIntegerEntry_Maximum() {
        return (EAttribute)integerEntryEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.DoubleEntry <em>Double Entry</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Double Entry</em>'.
     * @see de.syrazo.drivers.descriptor.DoubleEntry
     * @generated
     */
    @Override
    public EClass getDoubleEntry() {
        return doubleEntryEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.DoubleEntry#getMinimum <em>Minimum</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Minimum</em>'.
     * @see de.syrazo.drivers.descriptor.DoubleEntry#getMinimum()
     * @see #getDoubleEntry()
     * @generated
     */
    @Override
    public EAttribute getDoubleEntry_Minimum() {
        return (EAttribute)doubleEntryEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.DoubleEntry#getMaximum <em>Maximum</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Maximum</em>'.
     * @see de.syrazo.drivers.descriptor.DoubleEntry#getMaximum()
     * @see #getDoubleEntry()
     * @generated
     */
    @Override
    public EAttribute getDoubleEntry_Maximum() {
        return (EAttribute)doubleEntryEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.PortNumberEntry <em>Port Number Entry</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Port Number Entry</em>'.
     * @see de.syrazo.drivers.descriptor.PortNumberEntry
     * @generated
     */
    @Override
    public EClass getPortNumberEntry() {
        return portNumberEntryEClass;
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.URIEntry <em>URI Entry</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>URI Entry</em>'.
     * @see de.syrazo.drivers.descriptor.URIEntry
     * @generated
     */
    @Override
    public EClass getURIEntry() {
        return uriEntryEClass;
    }

    /**
     * Returns the meta object for class '{@link de.syrazo.drivers.descriptor.Dictionary <em>Dictionary</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Dictionary</em>'.
     * @see de.syrazo.drivers.descriptor.Dictionary
     * @generated
     */
    @Override
    public EClass getDictionary() {
        return dictionaryEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.Dictionary#getLanguageCode <em>Language Code</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Language Code</em>'.
     * @see de.syrazo.drivers.descriptor.Dictionary#getLanguageCode()
     * @see #getDictionary()
     * @generated
     */
    @Override
    public EAttribute getDictionary_LanguageCode() {
        return (EAttribute)dictionaryEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link de.syrazo.drivers.descriptor.Dictionary#getFriendlyName <em>Friendly Name</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Friendly Name</em>'.
     * @see de.syrazo.drivers.descriptor.Dictionary#getFriendlyName()
     * @see #getDictionary()
     * @generated
     */
    @Override
    public EAttribute getDictionary_FriendlyName() {
        return (EAttribute)dictionaryEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for the containment reference list '{@link de.syrazo.drivers.descriptor.Dictionary#getValueEntries <em>Value Entries</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the containment reference list '<em>Value Entries</em>'.
     * @see de.syrazo.drivers.descriptor.Dictionary#getValueEntries()
     * @see #getDictionary()
     * @generated
     */
    @Override
    public EReference getDictionary_ValueEntries() {
        return (EReference)dictionaryEClass.getEStructuralFeatures().get(2);
    }

    /**
     * Returns the meta object for class '{@link java.util.Map.Entry <em>EString To EString Map</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>EString To EString Map</em>'.
     * @see java.util.Map.Entry
     * @generated
     */
    @Override
    public EClass getEStringToEStringMap() {
        return eStringToEStringMapEClass;
    }

    /**
     * Returns the meta object for the attribute '{@link java.util.Map.Entry#getKey <em>Key</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Key</em>'.
     * @see java.util.Map.Entry#getKey()
     * @see #getEStringToEStringMap()
     * @generated
     */
    @Override
    public EAttribute getEStringToEStringMap_Key() {
        return (EAttribute)eStringToEStringMapEClass.getEStructuralFeatures().get(0);
    }

    /**
     * Returns the meta object for the attribute '{@link java.util.Map.Entry#getValue <em>Value</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Value</em>'.
     * @see java.util.Map.Entry#getValue()
     * @see #getEStringToEStringMap()
     * @generated
     */
    @Override
    public EAttribute getEStringToEStringMap_Value() {
        return (EAttribute)eStringToEStringMapEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Returns the meta object for enum '{@link de.syrazo.drivers.descriptor.CommunicationDirection <em>Communication Direction</em>}'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for enum '<em>Communication Direction</em>'.
     * @see de.syrazo.drivers.descriptor.CommunicationDirection
     * @generated
     */
    @Override
    public EEnum getCommunicationDirection() {
        return communicationDirectionEEnum;
    }

    /**
     * Returns the meta object for data type '<em>URI</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>URI</em>'.
     * @see java.net.URI
     * @model instanceClass="java.net.URI"
     * @generated
     */
    @Override
    public EDataType getURI() {
        return uriEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Data Point Configuration Exception</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Data Point Configuration Exception</em>'.
     * @see de.syrazo.drivers.framework.exception.DataPointConfigurationException
     * @model instanceClass="de.syrazo.drivers.framework.exception.DataPointConfigurationException"
     * @generated
     */
    @Override
    public EDataType getDataPointConfigurationException() {
        return dataPointConfigurationExceptionEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Malformed Data Point Type Exception</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Malformed Data Point Type Exception</em>'.
     * @see de.syrazo.drivers.descriptor.MalformedDataPointTypeException
     * @model instanceClass="de.syrazo.drivers.descriptor.MalformedDataPointTypeException"
     * @generated
     */
    @Override
    public EDataType getMalformedDataPointTypeException() {
        return malformedDataPointTypeExceptionEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Malformed Configuration Entry Type Exception</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Malformed Configuration Entry Type Exception</em>'.
     * @see de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException
     * @model instanceClass="de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException"
     * @generated
     */
    @Override
    public EDataType getMalformedConfigurationEntryTypeException() {
        return malformedConfigurationEntryTypeExceptionEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Malformed Driver Descriptor Exception</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Malformed Driver Descriptor Exception</em>'.
     * @see de.syrazo.drivers.descriptor.MalformedDriverDescriptorException
     * @model instanceClass="de.syrazo.drivers.descriptor.MalformedDriverDescriptorException"
     * @generated
     */
    @Override
    public EDataType getMalformedDriverDescriptorException() {
        return malformedDriverDescriptorExceptionEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Configuration Entry Value</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Configuration Entry Value</em>'.
     * @see de.syrazo.drivers.descriptor.ConfigurationEntryValue
     * @model instanceClass="de.syrazo.drivers.descriptor.ConfigurationEntryValue"
     * @generated
     */
    @Override
    public EDataType getConfigurationEntryValue() {
        return configurationEntryValueEDataType;
    }

    /**
     * Returns the meta object for data type '<em>Data Point Configuration</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for data type '<em>Data Point Configuration</em>'.
     * @see de.syrazo.drivers.framework.DataPointConfiguration
     * @model instanceClass="de.syrazo.drivers.framework.DataPointConfiguration"
     * @generated
     */
    @Override
    public EDataType getDataPointConfiguration() {
        return dataPointConfigurationEDataType;
    }

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    @Override
    public DescriptorFactory getDescriptorFactory() {
        return (DescriptorFactory)getEFactoryInstance();
    }

} //DescriptorPackageImpl
