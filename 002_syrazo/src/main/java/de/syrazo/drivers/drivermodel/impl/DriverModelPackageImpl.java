/*
 * Builds and serves the Ecore metamodel for the driver model: nine classes, one enumeration and
 * four data types, all under one namespace URI. The static init() returns an existing package or
 * creates one. It then has createPackageContents() create empty classifiers, features and
 * operations in a fixed order. Next, initializePackageContents() assigns names, types, bounds,
 * supertypes, parameters and annotations, and the package is frozen and registered. Every feature
 * and operation getter reads its object by list position, so the creation order is a contract
 * shared by the two build methods and all the getters.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.api.DriverActivationException;
import de.syrazo.drivers.api.configuration.DriverConfigurationPropertyException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.drivermodel.BooleanConfigurationProperty;
import de.syrazo.drivers.drivermodel.ConfigurationProperty;
import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.DriverRequestProcessor;
import de.syrazo.drivers.drivermodel.DriverSet;
import de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty;
import de.syrazo.drivers.drivermodel.SYRAZODriverModel;
import de.syrazo.drivers.drivermodel.IntegerConfigurationProperty;
import de.syrazo.drivers.drivermodel.PasswordConfigurationProperty;
import de.syrazo.drivers.drivermodel.SearchMode;
import de.syrazo.drivers.drivermodel.StringConfigurationProperty;
import de.syrazo.drivers.drivermodel.metadata.DriverModelFactory;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;

import java.util.Optional;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class DriverModelPackageImpl extends EPackageImpl implements
        DriverModelPackage {
    /**
     * Flag whether {@link #init()} was called.
     */
    private static boolean isInited = false;

    /**
     * Classifier fields are null until createPackageContents() fills them. Before that, the plain
     * getters return null and the feature getters throw NullPointerException.
     */
    private EClass syrazoDriverModelEClass = null;

    private EClass driverSetEClass = null;

    private EClass driverEClass = null;

    private EClass configurationPropertyEClass = null;

    private EClass booleanConfigurationPropertyEClass = null;

    private EClass stringConfigurationPropertyEClass = null;

    private EClass passwordConfigurationPropertyEClass = null;

    private EClass enumerationConfigurationPropertyEClass = null;

    private EClass integerConfigurationPropertyEClass = null;

    /**
     * Enumeration of search states; its three literals are added in initializePackageContents() in
     * the order NOT_SUPPORTED, STOPPED, STARTED.
     */
    private EEnum searchModeEEnum = null;

    /**
     * The four data types wrap Java types that are not modeled classes: two exception types, the
     * request processor and java.util.Optional. Each is marked serializable during initialization.
     */
    private EDataType driverConfigurationPropertyExceptionEDataType = null;

    private EDataType driverActivationExceptionEDataType = null;

    private EDataType driverRequestProcessorEDataType = null;

    /**
     * Gets a type parameter T during initialization, which lets the getIdentifier operation return
     * Optional of String.
     */
    private EDataType optionalEDataType = null;

    /**
     * Flag whether {@link #createPackageContents()} was called.
     */
    private boolean isCreated = false;

    /**
     * Flag whether {@link #initializePackageContents()} was called.
     */
    private boolean isInitialized = false;

    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
     * package namespace URI value.
     * <p>
     * Note: the correct way to create the package is via the static factory
     * method {@link #init init()}, which also performs initialization of the
     * package, or returns the registered package, if one already exists.
     * 
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     */
    private DriverModelPackageImpl() {
        // This URI must match the registry key used in init() and the value set by setNsURI(). The
        // factory passed here is the one getDriverModelFactory() later casts and returns.
        super("http://www.syrazo.de/models/syrazo-driver-1.0.ecore", DriverModelFactory.eINSTANCE);
    }

    /**
     * Initializes the package, registers the package with the global package
     * registry, and returns the package.
     * <p>
     * It is only necessary to call this method if the package is needed early
     * in start-up, otherwise lazy initialization causes the package to be
     * initialized when it is first accessed.
     * 
     * @see #createPackageContents()
     * @see #initializePackageContents()
     */
    public static DriverModelPackage init() {
        // Once the flag is set, later calls build nothing and fetch the package from the global
        // registry; getEPackage resolves a registered descriptor into its package if needed.
        if (isInited) {
            return (DriverModelPackage) EPackage.Registry.INSTANCE
                    .getEPackage("http://www.syrazo.de/models/syrazo-driver-1.0.ecore");
        }
        // Obtain or create and register package
        final DriverModelPackageImpl theDriverModelPackage = (DriverModelPackageImpl) (EPackage.Registry.INSTANCE
                .get("http://www.syrazo.de/models/syrazo-driver-1.0.ecore") instanceof DriverModelPackageImpl ? EPackage.Registry.INSTANCE
                .get("http://www.syrazo.de/models/syrazo-driver-1.0.ecore") : new DriverModelPackageImpl());
        // The ternary above reuses a registry entry only if it already is this implementation
        // class; a descriptor or any other object there leads to a fresh instance. The flag is set
        // before the dependent package is touched, so a re-entrant call to init() takes the
        // early-return branch instead of building again.
        isInited = true; // Initialize package here to prevent infinite loops
        // Initialize simple dependencies
        DescriptorPackage.eINSTANCE.eClass();
        // Create package meta-data objects
        theDriverModelPackage.createPackageContents();
        // Initialize created meta-data
        theDriverModelPackage.initializePackageContents();
        // Mark meta-data to indicate it can't be changed
        theDriverModelPackage.freeze();
        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/syrazo-driver-1.0.ecore",
                theDriverModelPackage);
        // By now the package is frozen and registered under its URI, replacing whatever entry the
        // registry held before.
        return theDriverModelPackage;
    }

    /**
     * Creates the meta-model objects for the package. This method is guarded to
     * have no effect on any invocation but its first.
     */
    public void createPackageContents() {
        // Without this guard a second call would create a second set of classifiers and overwrite
        // the fields, leaving the getters pointing at objects that were never initialized.
        if (isCreated) {
            return;
        }
        isCreated = true;
        // Create classes and their features
        this.syrazoDriverModelEClass = createEClass(0);
        // Each createE call appends a new object to its owner's list, so the call order fixes the
        // positions the getters read. The numeric argument is the feature ID, which also counts
        // inherited features.
        createEReference(this.syrazoDriverModelEClass, 0);
        this.driverSetEClass = createEClass(1);
        createEReference(this.driverSetEClass, 0);
        this.driverEClass = createEClass(2);
        // Driver's six features get IDs 0 to 5 in the order searchMode, configurationProperties,
        // active, installedAt, startedAt, descriptor. The Driver getters read them as get(0) to
        // get(5).
        createEAttribute(this.driverEClass, 0);
        createEReference(this.driverEClass, 1);
        createEAttribute(this.driverEClass, 2);
        createEAttribute(this.driverEClass, 3);
        createEAttribute(this.driverEClass, 4);
        createEReference(this.driverEClass, 5);
        // Ten operations are appended in order: startSearch at index 0 through hasIdentifier at
        // index 9. Inserting one here would shift every operation getter that follows it.
        createEOperation(this.driverEClass, 0);
        createEOperation(this.driverEClass, 1);
        createEOperation(this.driverEClass, 2);
        createEOperation(this.driverEClass, 3);
        createEOperation(this.driverEClass, 4);
        createEOperation(this.driverEClass, 5);
        createEOperation(this.driverEClass, 6);
        createEOperation(this.driverEClass, 7);
        createEOperation(this.driverEClass, 8);
        createEOperation(this.driverEClass, 9);
        this.configurationPropertyEClass = createEClass(3);
        createEAttribute(this.configurationPropertyEClass, 0);
        // The ID is 1 rather than 0 because ID 0 is the identifier attribute inherited from
        // ConfigurationProperty. The getter still reads get(0), since getEStructuralFeatures lists
        // only the class's own features.
        this.booleanConfigurationPropertyEClass = createEClass(4);
        createEAttribute(this.booleanConfigurationPropertyEClass, 1);
        this.stringConfigurationPropertyEClass = createEClass(5);
        // IDs 1 and 2 come after the inherited identifier; locally they sit at positions 0 (regex)
        // and 1 (value).
        createEAttribute(this.stringConfigurationPropertyEClass, 1);
        createEAttribute(this.stringConfigurationPropertyEClass, 2);
        // PasswordConfigurationProperty declares no features of its own. Once
        // StringConfigurationProperty becomes its supertype, it only inherits identifier, regex
        // and value.
        this.passwordConfigurationPropertyEClass = createEClass(6);
        this.enumerationConfigurationPropertyEClass = createEClass(7);
        // The ID is 3 because identifier (0), regex (1) and value (2) are inherited through
        // StringConfigurationProperty. Locally this attribute, enumerationValues, is at get(0).
        createEAttribute(this.enumerationConfigurationPropertyEClass, 3);
        this.integerConfigurationPropertyEClass = createEClass(8);
        // IDs 1, 2 and 3 become local positions 0 (minimum), 1 (maximum) and 2 (value), which are
        // the indexes the three integer getters use.
        createEAttribute(this.integerConfigurationPropertyEClass, 1);
        createEAttribute(this.integerConfigurationPropertyEClass, 2);
        createEAttribute(this.integerConfigurationPropertyEClass, 3);
        // Create enums
        this.searchModeEEnum = createEEnum(9);
        // Create data types
        this.driverConfigurationPropertyExceptionEDataType = createEDataType(10);
        // Classifier IDs run from 0 to 13 without gaps across the classes, the enum and the data
        // types, one ID per classifier in creation order.
        this.driverActivationExceptionEDataType = createEDataType(11);
        this.driverRequestProcessorEDataType = createEDataType(12);
        this.optionalEDataType = createEDataType(13);
    }

    @Override
    public EClass getBooleanConfigurationProperty() {
        return this.booleanConfigurationPropertyEClass;
    }

    /**
     * BooleanConfigurationProperty declares only this one attribute, so its value sits at local
     * position 0.
     */
    @Override
    public EAttribute getBooleanConfigurationProperty_Value() {
        return (EAttribute) this.booleanConfigurationPropertyEClass
                .getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getConfigurationProperty() {
        return this.configurationPropertyEClass;
    }

    /**
     * Local position 0 of the abstract base class; every subclass inherits this attribute as
     * feature ID 0.
     */
    @Override
    public EAttribute getConfigurationProperty_Identifier() {
        return (EAttribute) this.configurationPropertyEClass
                .getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getDriver() {
        return this.driverEClass;
    }

    /**
     * activate is the sixth operation created, so it sits at index 5; deactivate follows at index
     * 6.
     */
    @Override
    public EOperation getDriver__Activate() {
        return (EOperation) this.driverEClass.getEOperations().get(5);
    }

    @Override
    public EOperation getDriver__Deactivate() {
        return (EOperation) this.driverEClass.getEOperations().get(6);
    }

    /**
     * Index 8. Its return type is replaced during initialization with a generic Optional of
     * String.
     */
    @Override
    public EOperation getDriver__GetIdentifier() {
        return (EOperation) this.driverEClass.getEOperations().get(8);
    }

    @Override
    public EOperation getDriver__HasIdentifier__String() {
        return (EOperation) this.driverEClass.getEOperations().get(9);
    }

    /**
     * The three setter operations sit at indexes 2, 3 and 4, in the creation order boolean,
     * integer, string.
     */
    @Override
    public EOperation getDriver__SetBooleanConfigurationPropertyValue__String_boolean() {
        return (EOperation) this.driverEClass.getEOperations().get(2);
    }

    @Override
    public EOperation getDriver__SetIntegerConfigurationPropertyValue__String_int() {
        return (EOperation) this.driverEClass.getEOperations().get(3);
    }

    @Override
    public EOperation getDriver__SetRequestProcessor__DriverRequestProcessor() {
        return (EOperation) this.driverEClass.getEOperations().get(7);
    }

    @Override
    public EOperation getDriver__SetStringConfigurationPropertyValue__String_String() {
        return (EOperation) this.driverEClass.getEOperations().get(4);
    }

    /**
     * startSearch is the first operation created on Driver, so it sits at index 0, with stopSearch
     * at index 1.
     */
    @Override
    public EOperation getDriver__StartSearch() {
        return (EOperation) this.driverEClass.getEOperations().get(0);
    }

    @Override
    public EOperation getDriver__StopSearch() {
        return (EOperation) this.driverEClass.getEOperations().get(1);
    }

    /**
     * Index 2 holds the third Driver feature, the boolean active flag.
     */
    @Override
    public EAttribute getDriver_Active() {
        return (EAttribute) this.driverEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getDriver_ConfigurationProperties() {
        return (EReference) this.driverEClass.getEStructuralFeatures().get(1);
    }

    /**
     * Index 5 holds the last Driver feature: a required containment reference whose type comes
     * from the descriptor package.
     */
    @Override
    public EReference getDriver_Descriptor() {
        return (EReference) this.driverEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EAttribute getDriver_InstalledAt() {
        return (EAttribute) this.driverEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EAttribute getDriver_SearchMode() {
        return (EAttribute) this.driverEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getDriver_StartedAt() {
        return (EAttribute) this.driverEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EDataType getDriverActivationException() {
        return this.driverActivationExceptionEDataType;
    }

    @Override
    public EDataType getDriverConfigurationPropertyException() {
        return this.driverConfigurationPropertyExceptionEDataType;
    }

    /**
     * Returns the factory given to the constructor, cast to this model's own factory interface.
     */
    @Override
    public DriverModelFactory getDriverModelFactory() {
        return (DriverModelFactory) getEFactoryInstance();
    }

    @Override
    public EDataType getDriverRequestProcessor() {
        return this.driverRequestProcessorEDataType;
    }

    @Override
    public EClass getDriverSet() {
        return this.driverSetEClass;
    }

    /**
     * The only feature of DriverSet: an unbounded containment list of drivers.
     */
    @Override
    public EReference getDriverSet_Drivers() {
        return (EReference) this.driverSetEClass.getEStructuralFeatures()
                .get(0);
    }

    @Override
    public EClass getEnumerationConfigurationProperty() {
        return this.enumerationConfigurationPropertyEClass;
    }

    @Override
    public EAttribute getEnumerationConfigurationProperty_EnumerationValues() {
        return (EAttribute) this.enumerationConfigurationPropertyEClass
                .getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getIntegerConfigurationProperty() {
        return this.integerConfigurationPropertyEClass;
    }

    /**
     * Maximum is at local position 1 and minimum at position 0. Positions follow creation order,
     * not the order of these getter methods.
     */
    @Override
    public EAttribute getIntegerConfigurationProperty_Maximum() {
        return (EAttribute) this.integerConfigurationPropertyEClass
                .getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getIntegerConfigurationProperty_Minimum() {
        return (EAttribute) this.integerConfigurationPropertyEClass
                .getEStructuralFeatures().get(0);
    }

    /**
     * value is at local position 2, after minimum and maximum.
     */
    @Override
    public EAttribute getIntegerConfigurationProperty_Value() {
        return (EAttribute) this.integerConfigurationPropertyEClass
                .getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getSYRAZODriverModel() {
        return this.syrazoDriverModelEClass;
    }

    /**
     * The single feature of the root class: an optional containment reference to one DriverSet.
     */
    @Override
    public EReference getSYRAZODriverModel_DriverSet() {
        return (EReference) this.syrazoDriverModelEClass
                .getEStructuralFeatures().get(0);
    }

    @Override
    public EDataType getOptional() {
        return this.optionalEDataType;
    }

    @Override
    public EClass getPasswordConfigurationProperty() {
        return this.passwordConfigurationPropertyEClass;
    }

    @Override
    public EEnum getSearchMode() {
        return this.searchModeEEnum;
    }

    @Override
    public EClass getStringConfigurationProperty() {
        return this.stringConfigurationPropertyEClass;
    }

    /**
     * regex is at local position 0 and value at position 1. PasswordConfigurationProperty and
     * EnumerationConfigurationProperty inherit both.
     */
    @Override
    public EAttribute getStringConfigurationProperty_Regex() {
        return (EAttribute) this.stringConfigurationPropertyEClass
                .getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getStringConfigurationProperty_Value() {
        return (EAttribute) this.stringConfigurationPropertyEClass
                .getEStructuralFeatures().get(1);
    }

    /**
     * Complete the initialization of the package and its meta-model. This
     * method is guarded to have no effect on any invocation but its first.
     */
    public void initializePackageContents() {
        // This method must run after createPackageContents(), because it reads the classifier
        // fields and the index-based getters, which fail on null classifiers.
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        // Initialize package
        setName("drivermodel"); //$NON-NLS-1$
        // The prefix and namespace URI name this package in serialized instances; the URI matches
        // the registry key used in init().
        setNsPrefix("drivermodel"); //$NON-NLS-1$
        setNsURI("http://www.syrazo.de/models/syrazo-driver-1.0.ecore"); //$NON-NLS-1$
        // Obtain other dependent packages
        final DescriptorPackage theDescriptorPackage = (DescriptorPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://www.syrazo.de/models/syrazo-driver-descriptor-1.0.ecore"); //$NON-NLS-1$
        // Add type parameters
        addETypeParameter(this.optionalEDataType, "T");
        // Add supertypes to classes
        this.booleanConfigurationPropertyEClass
                .getESuperTypes().add(this.getConfigurationProperty());
        // Supertypes are wired before any class is initialized. Password and Enumeration extend
        // StringConfigurationProperty and reach ConfigurationProperty through it, which makes
        // inherited feature IDs such as enumerationValues = 3 line up.
        this.stringConfigurationPropertyEClass
                .getESuperTypes().add(this.getConfigurationProperty());
        this.passwordConfigurationPropertyEClass
                .getESuperTypes().add(this.getStringConfigurationProperty());
        this.enumerationConfigurationPropertyEClass
                .getESuperTypes().add(this.getStringConfigurationProperty());
        this.integerConfigurationPropertyEClass.getESuperTypes()
                .add(this.getConfigurationProperty());
        // Initialize classes and features; add operations and parameters
        initEClass(this.syrazoDriverModelEClass, SYRAZODriverModel.class,
                "SYRAZODriverModel", false, false, //$NON-NLS-1$
                true);
        // The booleans after the container class are: transient, volatile, changeable,
        // containment, resolve proxies, unsettable, unique, derived and ordered. So driverSet is
        // an optional, changeable containment reference that does not resolve proxies.
        initEReference(getSYRAZODriverModel_DriverSet(), getDriverSet(), null,
                "driverSet", null, 0, 1, SYRAZODriverModel.class, //$NON-NLS-1$
                false, false, true, true, false, false, true, false, true);
        initEClass(this.driverSetEClass, DriverSet.class, "DriverSet", false, //$NON-NLS-1$
                false, true);
        // An upper bound of -1 means unbounded, so a DriverSet can contain any number of drivers,
        // including none.
        initEReference(
                getDriverSet_Drivers(), getDriver(), null, "drivers", null, 0, //$NON-NLS-1$
                -1, DriverSet.class, false, false, true, true, false, false,
                true, false, true);
        // The two booleans after the name are abstract and interface; Driver is neither, so it can
        // be instantiated.
        initEClass(this.driverEClass, Driver.class, "Driver", false, false, //$NON-NLS-1$
                true);
        // The booleans after the container class are: transient, volatile, changeable, unsettable,
        // ID, unique, derived and ordered. searchMode is required (1..1), and no attribute in this
        // package is flagged as an ID.
        initEAttribute(getDriver_SearchMode(), getSearchMode(), "searchMode", //$NON-NLS-1$
                null, 1, 1, Driver.class, false, false, true, false, false,
                true, false, true);
        initEReference(getDriver_ConfigurationProperties(),
                getConfigurationProperty(), null, "configurationProperties", //$NON-NLS-1$
                null, 0, -1, Driver.class, false, false, true, true, false,
                false, true, false, true);
        // identifier is declared as the key of configurationProperties, so EMF can address an
        // element of that list by its identifier value instead of its position. This works even
        // though identifier is not an ID attribute.
        getDriver_ConfigurationProperties()
                .getEKeys().add(getConfigurationProperty_Identifier());
        // active is a primitive boolean with lower bound 0, so an unset value reads as false.
        initEAttribute(getDriver_Active(), this.ecorePackage.getEBoolean(),
                "active", null, //$NON-NLS-1$
                0, 1, Driver.class, false, false, true, false, false, true,
                false, true);
        // installedAt and startedAt use the Long object type with lower bound 0, so either can be
        // null when no time has been recorded.
        initEAttribute(getDriver_InstalledAt(),
                this.ecorePackage.getELongObject(), "installedAt", null, 0, //$NON-NLS-1$
                1, Driver.class, false, false, true, false, false, true, false,
                true);
        initEAttribute(getDriver_StartedAt(),
                this.ecorePackage.getELongObject(), "startedAt", null, 0, 1, //$NON-NLS-1$
                Driver.class, false, false, true, false, false, true, false,
                true);
        // With lower bound 1 and containment true, each Driver owns exactly one descriptor. Its
        // type comes from the descriptor package fetched above, which init() forces to load first;
        // if that package were not registered, this call would throw NullPointerException.
        initEReference(getDriver_Descriptor(),
                theDescriptorPackage.getSYRAZODriverDescriptor(), null,
                "descriptor", null, 1, 1, //$NON-NLS-1$
            Driver.class, false, false, true, true, false, false, true, false,
                true);
        // initEOperation takes lower bound, upper bound, unique and ordered; a null type makes the
        // operation void.
        initEOperation(getDriver__StartSearch(), null, "startSearch", 0, 1, true, true); //$NON-NLS-1$
        initEOperation(getDriver__StopSearch(), null, "stopSearch", 0, 1, true, true); //$NON-NLS-1$
        // Each setter operation gets two required parameters, identifier then newValue, in the
        // order they are added, and declares the configuration property exception.
        EOperation op = initEOperation(getDriver__SetBooleanConfigurationPropertyValue__String_boolean(), null,
                "setBooleanConfigurationPropertyValue", 0, 1, true, true); //$NON-NLS-1$
        addEParameter(op, this.ecorePackage.getEString(), "identifier", 1, 1, //$NON-NLS-1$
                true, true);
        addEParameter(op, this.ecorePackage.getEBoolean(), "newValue", 1, 1, //$NON-NLS-1$
                true, true);
        addEException(op, this.getDriverConfigurationPropertyException());
        op = initEOperation(getDriver__SetIntegerConfigurationPropertyValue__String_int(), null,
                "setIntegerConfigurationPropertyValue", 0, 1, //$NON-NLS-1$
                true, true);
        addEParameter(op, this.ecorePackage.getEString(), "identifier", 1, 1, //$NON-NLS-1$
            true, true);
        addEParameter(op, this.ecorePackage.getEInt(), "newValue", 1, 1, true, //$NON-NLS-1$
                true);
        addEException(op, this.getDriverConfigurationPropertyException());
        op = initEOperation(getDriver__SetStringConfigurationPropertyValue__String_String(), null,
                "setStringConfigurationPropertyValue", 0, 1, //$NON-NLS-1$
                true, true);
        addEParameter(op, this.ecorePackage.getEString(), "identifier", 1, 1, //$NON-NLS-1$
            true, true);
        addEParameter(op, this.ecorePackage.getEString(), "newValue", 1, 1, //$NON-NLS-1$
            true, true);
        addEException(op, this.getDriverConfigurationPropertyException());
        // activate and deactivate take no parameters, but both declare DriverActivationException.
        op = initEOperation(getDriver__Activate(), null, "activate", 0, 1, true, //$NON-NLS-1$
                true);
        addEException(op, this.getDriverActivationException());
        op = initEOperation(getDriver__Deactivate(), null, "deactivate", 0, 1, true, //$NON-NLS-1$
                true);
        addEException(op, this.getDriverActivationException());
        // The single required parameter uses the DriverRequestProcessor data type, because the
        // processor is a plain Java type rather than a modeled class.
        op = initEOperation(getDriver__SetRequestProcessor__DriverRequestProcessor(), null, "setRequestProcessor", //$NON-NLS-1$
                0, 1, true, true);
        addEParameter(op, this.getDriverRequestProcessor(), "newProcessor", //$NON-NLS-1$
            1, 1, true, true);
        // getIdentifier is created with a null type here and retyped a few steps further on, once
        // the generic Optional of String has been built.
        op = initEOperation(getDriver__GetIdentifier(), null, "getIdentifier", 1, 1, //$NON-NLS-1$
            true, true);
        // Builds Optional of String: a generic type over the Optional data type with one type
        // argument. This depends on the type parameter T having been added to that data type at
        // the start of this method.
        EGenericType g1 = createEGenericType(this.getOptional());
        final EGenericType g2 = createEGenericType(
                this.ecorePackage.getEString());
        g1.getETypeArguments().add(g2);
        initEOperation(op, g1);
        // hasIdentifier returns a required boolean and takes one required identifier string.
        op = initEOperation(getDriver__HasIdentifier__String(), this.ecorePackage.getEBoolean(),
                "hasIdentifier", 1, 1, true, true); //$NON-NLS-1$
        addEParameter(op, this.ecorePackage.getEString(), "identifier", 1, 1, //$NON-NLS-1$
            true, true);
        // ConfigurationProperty is the only class with the abstract flag set, so only its
        // subclasses can be instantiated.
        initEClass(this.configurationPropertyEClass, ConfigurationProperty.class,
                "ConfigurationProperty", true, false, true); //$NON-NLS-1$
        // identifier is a required string on every configuration property and also serves as the
        // list key set on Driver's configurationProperties.
        initEAttribute(
                getConfigurationProperty_Identifier(),
                this.ecorePackage.getEString(), "identifier", null, 1, 1, //$NON-NLS-1$
                ConfigurationProperty.class, false, false, true, false, false,
                true, false, true);
        initEClass(this.booleanConfigurationPropertyEClass, BooleanConfigurationProperty.class,
                "BooleanConfigurationProperty", false, false, true); //$NON-NLS-1$
        initEAttribute(
                getBooleanConfigurationProperty_Value(),
                this.ecorePackage.getEBoolean(), "value", null, 1, 1, //$NON-NLS-1$
                BooleanConfigurationProperty.class, false, false, true, false,
                false, true, false, true);
        initEClass(this.stringConfigurationPropertyEClass, StringConfigurationProperty.class,
                "StringConfigurationProperty", false, false, true); //$NON-NLS-1$
        // regex is optional (0..1), while value, declared next, is required.
        initEAttribute(
                getStringConfigurationProperty_Regex(),
                this.ecorePackage.getEString(), "regex", null, 0, 1, //$NON-NLS-1$
                StringConfigurationProperty.class, false, false, true, false,
                false, true, false, true);
        initEAttribute(
                getStringConfigurationProperty_Value(),
                this.ecorePackage.getEString(), "value", null, 1, 1, //$NON-NLS-1$
                StringConfigurationProperty.class, false, false, true, false,
                false, true, false, true);
        initEClass(this.passwordConfigurationPropertyEClass, PasswordConfigurationProperty.class,
                "PasswordConfigurationProperty", false, false, true); //$NON-NLS-1$
        initEClass(this.enumerationConfigurationPropertyEClass, EnumerationConfigurationProperty.class,
                "EnumerationConfigurationProperty", false, false, true); //$NON-NLS-1$
        // enumerationValues is a multi-valued string attribute (0..-1), so its list may be empty.
        initEAttribute(
                getEnumerationConfigurationProperty_EnumerationValues(),
                this.ecorePackage.getEString(), "enumerationValues", null, 0, //$NON-NLS-1$
                -1, EnumerationConfigurationProperty.class, false, false, true,
                false, false, true, false, true);
        initEClass(this.integerConfigurationPropertyEClass, IntegerConfigurationProperty.class,
                "IntegerConfigurationProperty", false, false, true); //$NON-NLS-1$
        // minimum and maximum use the Integer object type with lower bound 0, so either can be
        // absent as null, whereas value is a required primitive int.
        initEAttribute(
                getIntegerConfigurationProperty_Minimum(),
                this.ecorePackage.getEIntegerObject(), "minimum", null, 0, //$NON-NLS-1$
                1, IntegerConfigurationProperty.class, false, false, true,
                false, false, true, false, true);
        initEAttribute(
                getIntegerConfigurationProperty_Maximum(),
                this.ecorePackage.getEIntegerObject(), "maximum", null, 0, //$NON-NLS-1$
                1, IntegerConfigurationProperty.class, false, false, true,
                false, false, true, false, true);
        initEAttribute(
                getIntegerConfigurationProperty_Value(),
                this.ecorePackage.getEInt(), "value", null, 1, 1, //$NON-NLS-1$
                IntegerConfigurationProperty.class, false, false, true, false,
                false, true, false, true);
        // Initialize enums and add enum literals
        initEEnum(this.searchModeEEnum, SearchMode.class, "SearchMode"); //$NON-NLS-1$
        // Literals are added in this order, so NOT_SUPPORTED is the enum's first literal and
        // therefore the default for the searchMode attribute.
        addEEnumLiteral(this.searchModeEEnum, SearchMode.NOT_SUPPORTED);
        addEEnumLiteral(this.searchModeEEnum, SearchMode.STOPPED);
        addEEnumLiteral(this.searchModeEEnum, SearchMode.STARTED);
        // Initialize data types
        initEDataType(this.driverConfigurationPropertyExceptionEDataType,
                DriverConfigurationPropertyException.class,
                "DriverConfigurationPropertyException", true, false); //$NON-NLS-1$
        // The first boolean marks each data type as serializable; all four are set the same way.
        initEDataType(this.driverActivationExceptionEDataType,
                DriverActivationException.class, "DriverActivationException", true, //$NON-NLS-1$
                false);
        initEDataType(this.driverRequestProcessorEDataType,
                DriverRequestProcessor.class, "DriverRequestProcessor", true, false); //$NON-NLS-1$
        // The raw Optional class is the instance class; the type parameter T added earlier is what
        // lets operations use it as Optional of String.
        initEDataType(this.optionalEDataType, Optional.class, "Optional", true, false); //$NON-NLS-1$
        // Create resource
        createResource("http://www.syrazo.de/models/syrazo-driver-1.0.ecore"); //$NON-NLS-1$
        // Create annotations
        // http://www.eclipse.org/emf/2002/GenModel
        createGenModelAnnotations();
    }

    /**
     * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
     */
    protected void createGenModelAnnotations() {
        // Each addAnnotation call attaches key and value pairs to one operation or attribute under
        // this source URI; array entries alternate key then value.
        final String source = "http://www.eclipse.org/emf/2002/GenModel";
        // The body text for startSearch reads the processor field once into a local, throws
        // IllegalStateException when it is null, and otherwise forwards the call. stopSearch,
        // activate and deactivate follow the same pattern.
        addAnnotation(
                getDriver__StartSearch(),
                source,
                new String[] {
                    "body",
                    "final DriverRequestProcessor processorReference = this.processor;\r\n"
                    + "if (processorReference == null) {\r\n"
                    + "    throw new IllegalStateException(\"No processor set\"); \r\n"
                    + "}\r\n"
                    + "// pass call to processor\r\n"
                    + "processorReference.startSearch();"
                });
        addAnnotation(
                getDriver__StopSearch(),
                source,
                new String[] {
                    "body",
                    "final DriverRequestProcessor processorReference = this.processor;\r\n"
                    + "if (processorReference == null) {\r\n"
                    + "    throw new IllegalStateException(\"No processor set\"); \r\n"
                    + "}\r\n"
                    + "// pass call to processor\r\n"
                    + "processorReference.stopSearch();"
                });
        // The setter bodies check identifier first (IllegalArgumentException) and only then the
        // processor (IllegalStateException). A null identifier is therefore reported even when no
        // processor is set.
        addAnnotation(
                getDriver__SetBooleanConfigurationPropertyValue__String_boolean(),
                source,
                new String[] {
                    "body",
                    "if(identifier == null) {\r\n"
                    + "    throw new IllegalArgumentException(\"identifier must not be null\"); \r\n"
                    + "}\r\n"
                    + "final DriverRequestProcessor processorReference = this.processor;\r\n"
                    + "if (processorReference == null) {\r\n"
                    + "    throw new IllegalStateException(\"No processor set\"); \r\n"
                    + "}\r\n"
                    + "// pass call to processor\r\n"
                    + "processorReference.setBooleanConfigurationPropertyValue(identifier, newValue);"
                });
        addAnnotation(
                getDriver__SetIntegerConfigurationPropertyValue__String_int(),
                source,
                new String[] {
                    "body",
                    "if(identifier == null) {\r\n"
                    + "    throw new IllegalArgumentException(\"identifier must not be null\"); \r\n"
                    + "}\r\n"
                    + "final DriverRequestProcessor processorReference = this.processor;\r\n"
                    + "if (processorReference == null) {\r\n"
                    + "    throw new IllegalStateException(\"No processor set\"); \r\n"
                    + "}\r\n"
                    + "// pass call to processor\r\n"
                    + "processorReference.setIntegerConfigurationPropertyValue(identifier, newValue);"
                });
        // The string setter also rejects a null newValue; the boolean and int setters take
        // primitive values, which cannot be null.
        addAnnotation(
                getDriver__SetStringConfigurationPropertyValue__String_String(),
                source,
                new String[] {
                    "body",
                    "if(identifier == null) {\r\n"
                    + "    throw new IllegalArgumentException(\"identifier must not be null\"); \r\n"
                    + "}\r\n"
                    + "if(newValue == null) {\r\n"
                    + "    throw new IllegalArgumentException(\"newValue must not be null\"); \r\n"
                    + "}\r\n"
                    + "final DriverRequestProcessor processorReference = this.processor;\r\n"
                    + "if (processorReference == null) {\r\n"
                    + "    throw new IllegalStateException(\"No processor set\"); \r\n"
                    + "}\r\n"
                    + "// pass call to processor\r\n"
                    + "processorReference.setStringConfigurationPropertyValue(identifier, newValue);"
                });
        addAnnotation(
                getDriver__Activate(),
                source,
                new String[] {
                    "body",
                    "final DriverRequestProcessor processorReference = this.processor;\r\n"
                    + "if (processorReference == null) {\r\n"
                    + "    throw new IllegalStateException(\"No processor set\"); \r\n"
                    + "}\r\n"
                    + "// pass call to processor\r\n"
                    + "processorReference.activate();"
                });
        addAnnotation(
                getDriver__Deactivate(),
                source,
                new String[] {
                    "body",
                    "final DriverRequestProcessor processorReference = this.processor;\r\n"
                    + "if (processorReference == null) {\r\n"
                    + "    throw new IllegalStateException(\"No processor set\"); \r\n"
                    + "}\r\n"
                    + "// pass call to processor\r\n"
                    + "processorReference.deactivate();"
                });
        // This body validates that newProcessor is non-null, then replaces the processor inside a
        // block synchronized on the driver, logging a warning if one was already set. A second
        // call therefore overwrites the processor rather than failing.
        addAnnotation(
                getDriver__SetRequestProcessor__DriverRequestProcessor(),
                source,
                new String[] {
                    "body",
                    "org.apache.commons.lang3.Validate.notNull(newProcessor, \"'newProcessor' must not be null\");\r\n"
                    + "synchronized (this) {\r\n"
                    + "\tif (this.processor != null) {\r\n"
                    + "\t\tLOGGER.warn(\"Overwriting existing processor\");\r\n"
                    + "\t}\r\n"
                    + "\tthis.processor = newProcessor;\r\n"
                    + "}"
                });
        // The remaining annotations carry only documentation text, no body, for the two timestamp
        // attributes and the regex attribute.
        addAnnotation(
                getDriver_InstalledAt(),
                source,
                new String[] {
                    "documentation",
                    "Date of driver installations, expressed in milliseconds since epoch UTC."
                });
        addAnnotation(
                getDriver_StartedAt(),
                source,
                new String[] {
                    "documentation",
                    "Date of driver start, expressed in milliseconds since epoch UTC."
                });
        addAnnotation(
                getStringConfigurationProperty_Regex(),
                source,
                new String[] {
                    "documentation",
                    "Regular expression describing valid values of the configuration property. If <code>null</code>, no validation is performed."
                });
    }

} // DriverModelPackageImpl
