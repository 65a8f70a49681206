/*
 * Builds the Ecore metamodel for a device API and registers it once. The model has seven classes:
 * DeviceAPI, Device, an abstract generic DeviceProperty and four typed subclasses of it. It also
 * has nine data types that wrap existing Java classes. The static init() finds or creates the
 * single instance, loads its dependency packages, and runs createPackageContents and then
 * initializePackageContents. It then freezes the package and puts it in the global registry. The
 * first phase creates empty classifiers, features and operations in a fixed order, and every
 * getter reads them back by position in those lists.
 */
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
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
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
 * An implementation of the model <b>Package</b>.
 */
public class DevicePackageImpl extends EPackageImpl implements DevicePackage {
	public static final String copyright = "Copyright (C) 2018 Example Vendor, All rights reserved."; //$NON-NLS-1$

	/**
	 * Static flag set the first time init() runs. Later calls skip the whole build and only look
	 * the package up in the registry by its namespace URI.
	 */
	private static boolean isInited = false;

	/**
	 * Classifier ID 0, created in createPackageContents and null until then. Its feature list
	 * holds the devices reference at index 0, and its operation list holds four query operations
	 * at indexes 0 to 3.
	 */
	private EClass deviceAPIEClass = null;

	/**
	 * Classifier ID 1. Structural features by index are properties (0), profileIdentifier (1),
	 * deviceAPI (2), name (3), identifier (4), manufacturer (5) and modelName (6). The class also
	 * has six lookup operations.
	 */
	private EClass deviceEClass = null;

	/**
	 * Classifier ID 2, declared abstract. It is generic in T, the value type, and E, the entry
	 * type bounded by DataEntry. The four typed subclasses fix both parameters in their generic
	 * supertype.
	 */
	private EClass devicePropertyEClass = null;

	/**
	 * Classifier ID 3. It has no features of its own; everything comes from its supertype
	 * DeviceProperty<Integer, IntEntry>.
	 */
	private EClass deviceIntegerPropertyEClass = null;

	/**
	 * Classifier ID 4, with supertype DeviceProperty<Double, DoubleEntry> and no own features.
	 */
	private EClass deviceDoublePropertyEClass = null;

	/**
	 * Classifier ID 5, with supertype DeviceProperty<Boolean, BooleanEntry> and no own features.
	 */
	private EClass deviceBooleanPropertyEClass = null;

	/**
	 * Classifier ID 6, with supertype DeviceProperty<String, StringEntry> and no own features.
	 */
	private EClass deviceStringPropertyEClass = null;

	/**
	 * Data type ID 7, wrapping DeviceAPIException. It is the declared exception of eight of the
	 * nine DeviceProperty operations; getPropertyType is the only one without it.
	 */
	private EDataType deviceAPIExceptionEDataType = null;

	/**
	 * Data type ID 8. In this class it is used only as the upper bound of DeviceProperty's type
	 * parameter E.
	 */
	private EDataType dataEntryEDataType = null;

	/**
	 * Data type ID 9. It is the second type argument of the integer subclass's supertype, so that
	 * subclass's getValues operations yield IntEntry elements.
	 */
	private EDataType intEntryEDataType = null;

	/**
	 * Data type ID 10. It is the entry-type argument for the double subclass.
	 */
	private EDataType doubleEntryEDataType = null;

	/**
	 * Data type ID 11. It is the entry-type argument for the boolean subclass.
	 */
	private EDataType booleanEntryEDataType = null;

	/**
	 * Data type ID 12. It is the entry-type argument for the string subclass.
	 */
	private EDataType stringEntryEDataType = null;

	/**
	 * Data type ID 13. It is the element type of the three getAggregatedValues operations. Unlike
	 * the plain getValues operations, their result does not depend on E, so every subclass returns
	 * the same entry type there.
	 */
	private EDataType aggregatedEntryEDataType = null;

	/**
	 * Data type ID 14. It types every timeWindow and resolution parameter, and each of those
	 * parameters has multiplicity 0..1.
	 */
	private EDataType timeIntervalEDataType = null;

	/**
	 * Data type ID 15. It types the aggregation function parameter of the three aggregated
	 * queries.
	 */
	private EDataType functionEDataType = null;

	/**
	 * @see #init()
	 */
	private DevicePackageImpl() {
		// Passes the namespace URI and the factory singleton to EPackageImpl. The constructor is
		// private, so instances come only from init(), either new or one found already registered.
		super("http://www.syrazo.de/APIs/device-1.0.ecore", DeviceFactory.eINSTANCE); //$NON-NLS-1$
	}

	/**
	 * Returns the registered package, creating, initializing and registering it on first use.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static DevicePackage init() {
		// On repeat calls, getEPackage resolves whatever the registry holds under this URI into a
		// package instance, so callers get the same frozen object every time.
		if (isInited) return (DevicePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/APIs/device-1.0.ecore"); //$NON-NLS-1$

		// Obtain or create and register package
		DevicePackageImpl theDevicePackage = (DevicePackageImpl)(EPackage.Registry.INSTANCE.get("http://www.syrazo.de/APIs/device-1.0.ecore") instanceof DevicePackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/APIs/device-1.0.ecore") : new DevicePackageImpl()); //$NON-NLS-1$ //$NON-NLS-2$

		// The flag is set before the dependency packages and the contents are built. A nested
		// init() reached during those steps therefore returns at the early check instead of
		// starting a second build.
		isInited = true;

		// Initialize simple dependencies
		EcorePackage.eINSTANCE.eClass();
		// Reading eINSTANCE and calling eClass() on each dependency makes that package initialize
		// itself first. PropertiesPackage must end up registered because initializePackageContents
		// fetches it from the registry by URI. If it were missing there, the cast would yield null
		// and the first call on it, getPropertyProfile, would throw NullPointerException.
		ModelComponentPackage.eINSTANCE.eClass();
		IOLITEAPIEObjectPackage.eINSTANCE.eClass();
		PropertiesPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDevicePackage.createPackageContents();

		// Initialize created meta-data
		theDevicePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDevicePackage.freeze();

  
		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/APIs/device-1.0.ecore", theDevicePackage); //$NON-NLS-1$
		// The registry put comes after freeze(), so the package stored under the URI is complete
		// and read-only.
		return theDevicePackage;
	}

	/**
	 * Returns the field directly. The value is null if read before createPackageContents has run.
	 */
	public EClass getDeviceAPI() {
		return deviceAPIEClass;
	}

	/**
	 * Index 0 is the first structural feature created for DeviceAPI. The cast to EReference holds
	 * because that slot is made with createEReference; inserting a feature before it would shift
	 * every index read here.
	 */
	public EReference getDeviceAPI_Devices() {
		return (EReference)deviceAPIEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Operation indexes follow the createEOperation call order: 0 is getProfiles, 1 is getProfile,
	 * 2 is getPropertyTypes and 3 is getPropertyType.
	 */
	public EOperation getDeviceAPI__GetProfiles() {
		return deviceAPIEClass.getEOperations().get(0);
	}

	/**
	 * Index 1 is the getProfile operation, whose single parameter at index 0 is profileIdentifier.
	 */
	public EOperation getDeviceAPI__GetProfile__String() {
		return deviceAPIEClass.getEOperations().get(1);
	}

	/**
	 * Index 2 is the getPropertyTypes operation.
	 */
	public EOperation getDeviceAPI__GetPropertyTypes() {
		return deviceAPIEClass.getEOperations().get(2);
	}

	/**
	 * Index 3 is the getPropertyType operation, whose single parameter at index 0 is key.
	 */
	public EOperation getDeviceAPI__GetPropertyType__String() {
		return deviceAPIEClass.getEOperations().get(3);
	}

	public EClass getDevice() {
		return deviceEClass;
	}

	/**
	 * Device mixes references and attributes in one list: references sit at 0 and 2, attributes at
	 * 1 and 3 to 6. The cast in each getter must match the kind created at that index, or it
	 * throws ClassCastException.
	 */
	public EReference getDevice_Properties() {
		return (EReference)deviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 was created with createEAttribute, so the cast to EAttribute holds.
	 */
	public EAttribute getDevice_ProfileIdentifier() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is the container-side reference back to DeviceAPI, the opposite of the devices list.
	 */
	public EReference getDevice_DeviceAPI() {
		return (EReference)deviceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Index 3, for example, is the fourth structural feature of Device: it comes from
	 * createEAttribute(deviceEClass, 3).
	 */
	public EAttribute getDevice_Name() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Index 4 is the identifier attribute. The devices reference and DeviceProperty's device
	 * reference both also use it as their key.
	 */
	public EAttribute getDevice_Identifier() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Index 5 is the manufacturer attribute.
	 */
	public EAttribute getDevice_Manufacturer() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Index 6 is the last feature of Device. modelName is the only one of its attributes with
	 * lower bound 0.
	 */
	public EAttribute getDevice_ModelName() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Operation indexes run from 0 to 5 in creation order: getProperty, then the integer, boolean,
	 * double and string variants, then getPropertyValue. Operation and feature indexes are counted
	 * in separate lists.
	 */
	public EOperation getDevice__GetProperty__String() {
		return deviceEClass.getEOperations().get(0);
	}

	/**
	 * Index 1; note that the boolean variant comes before the double variant in this list.
	 */
	public EOperation getDevice__GetIntegerProperty__String() {
		return deviceEClass.getEOperations().get(1);
	}

	/**
	 * Index 2 is the boolean variant.
	 */
	public EOperation getDevice__GetBooleanProperty__String() {
		return deviceEClass.getEOperations().get(2);
	}

	/**
	 * Index 3 is the double variant.
	 */
	public EOperation getDevice__GetDoubleProperty__String() {
		return deviceEClass.getEOperations().get(3);
	}

	/**
	 * Index 4 is the string variant.
	 */
	public EOperation getDevice__GetStringProperty__String() {
		return deviceEClass.getEOperations().get(4);
	}

	/**
	 * Index 5 is getPropertyValue, which returns an untyped Java object.
	 */
	public EOperation getDevice__GetPropertyValue__String() {
		return deviceEClass.getEOperations().get(5);
	}

	public EClass getDeviceProperty() {
		return devicePropertyEClass;
	}

	/**
	 * DeviceProperty features are key (0) and value (1), both attributes, then the device
	 * reference (2).
	 */
	public EAttribute getDeviceProperty_Key() {
		return (EAttribute)devicePropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Index 1 is the value attribute, typed by the type parameter T rather than by a concrete
	 * classifier.
	 */
	public EAttribute getDeviceProperty_Value() {
		return (EAttribute)devicePropertyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Index 2 is the back reference to the owning Device, the opposite of Device.properties.
	 */
	public EReference getDeviceProperty_Device() {
		return (EReference)devicePropertyEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * DeviceProperty operation indexes run from 0 to 8: the three getValues queries, the three
	 * aggregated queries, then getPropertyType and the two update requests.
	 */
	public EOperation getDeviceProperty__GetValuesSince__long() {
		return devicePropertyEClass.getEOperations().get(0);
	}

	/**
	 * Index 1 is the queries bounded by start and end.
	 */
	public EOperation getDeviceProperty__GetValuesBetween__long_long() {
		return devicePropertyEClass.getEOperations().get(1);
	}

	/**
	 * Index 2 is the query for the time window around a date.
	 */
	public EOperation getDeviceProperty__GetValuesOf__long_TimeInterval() {
		return devicePropertyEClass.getEOperations().get(2);
	}

	/**
	 * Index 3 is the first of the aggregated queries.
	 */
	public EOperation getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function() {
		return devicePropertyEClass.getEOperations().get(3);
	}

	/**
	 * Index 4 is the aggregated query bounded by start and end.
	 */
	public EOperation getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function() {
		return devicePropertyEClass.getEOperations().get(4);
	}

	/**
	 * Index 5 is the aggregated query for a time window.
	 */
	public EOperation getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function() {
		return devicePropertyEClass.getEOperations().get(5);
	}

	/**
	 * Index 6 is getPropertyType, the only operation here with lower bound 1 and no declared
	 * exception.
	 */
	public EOperation getDeviceProperty__GetPropertyType() {
		return devicePropertyEClass.getEOperations().get(6);
	}

	/**
	 * Index 7 is the update request taking a string.
	 */
	public EOperation getDeviceProperty__RequestValueUpdateFromString__String() {
		return devicePropertyEClass.getEOperations().get(7);
	}

	/**
	 * Index 8 is the update request taking the value type T.
	 */
	public EOperation getDeviceProperty__RequestValueUpdate__Object() {
		return devicePropertyEClass.getEOperations().get(8);
	}

	/**
	 * The typed subclasses expose only their classifiers, because all their features and
	 * operations are inherited from DeviceProperty.
	 */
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

	/**
	 * Data type getters return fields filled by createEDataType; each is null until
	 * createPackageContents runs.
	 */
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

	/**
	 * Returns the factory handed to the superclass constructor, cast to the device-specific
	 * factory interface.
	 */
	public DeviceFactory getDeviceFactory() {
		return (DeviceFactory)getEFactoryInstance();
	}

	/**
	 * Instance guard for the creation phase, separate from the static isInited flag.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. Guarded to run only once.
	 */
	public void createPackageContents() {
		// Makes repeated calls no-ops. A second pass would add a fresh set of classifiers to the
		// package and point the fields at the new ones, leaving the first set orphaned.
		if (isCreated) return;
		// The flag is set before any creation so a re-entrant call during this method also returns
		// at once.
		isCreated = true;

		// Create classes and their features
		deviceAPIEClass = createEClass(0);
		// The second argument is the feature or operation ID, while a member's list position comes
		// from call order. The IDs here match the positions the getters read, starting again at 0
		// for operations.
		createEReference(deviceAPIEClass, 0);
		createEOperation(deviceAPIEClass, 0);
		createEOperation(deviceAPIEClass, 1);
		createEOperation(deviceAPIEClass, 2);
		createEOperation(deviceAPIEClass, 3);

		// For Device the seven features are created before its six operations. References and
		// attributes interleave in ID order, and this is the order the Device getters depend on.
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

		// DeviceProperty gets two attributes, one reference and nine operations. Its type
		// parameters are added later, in initializePackageContents.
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

		// The four subclasses get only a classifier here. Their supertype and their inherited
		// members are set in the second phase.
		deviceIntegerPropertyEClass = createEClass(3);

		deviceDoublePropertyEClass = createEClass(4);

		deviceBooleanPropertyEClass = createEClass(5);

		deviceStringPropertyEClass = createEClass(6);

		// Create data types
		deviceAPIExceptionEDataType = createEDataType(7);
		// Data type IDs carry on the classifier numbering after the seven classes, from 7 up to
		// 15, so every classifier in the package has a distinct ID.
		dataEntryEDataType = createEDataType(8);
		intEntryEDataType = createEDataType(9);
		doubleEntryEDataType = createEDataType(10);
		booleanEntryEDataType = createEDataType(11);
		stringEntryEDataType = createEDataType(12);
		aggregatedEntryEDataType = createEDataType(13);
		timeIntervalEDataType = createEDataType(14);
		functionEDataType = createEDataType(15);
	}

	/**
	 * Instance guard for the initialization phase. It runs after creation because it reads the
	 * features created there.
	 */
	private boolean isInitialized = false;

	/**
	 * Completes the initialization of the package and its meta-model objects. Guarded to run only once.
	 */
	public void initializePackageContents() {
		// A second call returns at once. Running again would add duplicate type parameters,
		// supertypes, parameters and annotations to the frozen model.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("device"); //$NON-NLS-1$
		// Name and prefix are both device. The namespace URI set next matches the key init() uses
		// in the registry, so lookups and registration agree.
		setNsPrefix("device"); //$NON-NLS-1$
		setNsURI("http://www.syrazo.de/APIs/device-1.0.ecore"); //$NON-NLS-1$

		// Obtain other dependent packages
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/Properties-2.0.ecore"); //$NON-NLS-1$

		// Add type parameters
		ETypeParameter devicePropertyEClass_T = addETypeParameter(devicePropertyEClass, "T"); //$NON-NLS-1$
		// T is added before E, so T is the first type parameter and E the second. Every generic
		// type built below passes the value type first and the entry type second.
		ETypeParameter devicePropertyEClass_E = addETypeParameter(devicePropertyEClass, "E"); //$NON-NLS-1$

		// Set bounds for type parameters
		EGenericType g1 = createEGenericType(this.getDataEntry());
		// Declares E as extending DataEntry. The IntEntry, DoubleEntry, BooleanEntry and
		// StringEntry data types are the arguments later given for E.
		devicePropertyEClass_E.getEBounds().add(g1);

		// Add supertypes to classes
		g1 = createEGenericType(this.getDeviceProperty());
		// Builds DeviceProperty<Integer, IntEntry> as the integer subclass's supertype. A new
		// EGenericType is made for each use because these lists contain their elements; g1 and g2
		// are only reused as local variable names.
		EGenericType g2 = createEGenericType(ecorePackage.getEIntegerObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getIntEntry());
		g1.getETypeArguments().add(g2);
		deviceIntegerPropertyEClass.getEGenericSuperTypes().add(g1);
		// Same pattern for doubles: DeviceProperty<Double, DoubleEntry>.
		g1 = createEGenericType(this.getDeviceProperty());
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getDoubleEntry());
		g1.getETypeArguments().add(g2);
		deviceDoublePropertyEClass.getEGenericSuperTypes().add(g1);
		// Same pattern for booleans: DeviceProperty<Boolean, BooleanEntry>.
		g1 = createEGenericType(this.getDeviceProperty());
		g2 = createEGenericType(ecorePackage.getEBooleanObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getBooleanEntry());
		g1.getETypeArguments().add(g2);
		deviceBooleanPropertyEClass.getEGenericSuperTypes().add(g1);
		// Same pattern for text, but the value argument is EString because String is already an
		// object type with no wrapper.
		g1 = createEGenericType(this.getDeviceProperty());
		g2 = createEGenericType(ecorePackage.getEString());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getStringEntry());
		g1.getETypeArguments().add(g2);
		deviceStringPropertyEClass.getEGenericSuperTypes().add(g1);

		// Initialize classes and features; add operations and parameters
		initEClass(deviceAPIEClass, DeviceAPI.class, "DeviceAPI", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// devices is a 0..unbounded containment list whose opposite is Device.deviceAPI, so a
		// DeviceAPI owns its devices. It is marked not changeable, so it cannot be replaced
		// through reflective set, and proxies in it are not resolved.
		initEReference(getDeviceAPI_Devices(), this.getDevice(), this.getDevice_DeviceAPI(), "devices", null, 0, -1, DeviceAPI.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Devices in the list are keyed by their identifier attribute, so one device can be
		// addressed within the list by that value instead of by position.
		getDeviceAPI_Devices().getEKeys().add(this.getDevice_Identifier());

		// getProfiles returns many PropertyProfile objects from the dependency package. The op
		// variable is reassigned for each following operation.
		EOperation op = initEOperation(getDeviceAPI__GetProfiles(), thePropertiesPackage.getPropertyProfile(), "getProfiles", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		// getProfile returns at most one profile and takes a required string parameter.
		op = initEOperation(getDeviceAPI__GetProfile__String(), thePropertiesPackage.getPropertyProfile(), "getProfile", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "profileIdentifier", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		// The return type is passed as null at first because it is the generic PropertyType<?, ?>.
		// The two argument-less createEGenericType calls make unbounded wildcards, and
		// initEOperation(op, g1) at the end sets the real type.
		op = initEOperation(getDeviceAPI__GetPropertyTypes(), null, "getPropertyTypes", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		g1 = createEGenericType(thePropertiesPackage.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		// Same wildcard return as getPropertyTypes, but single-valued (0..1) and selected by a
		// required key parameter.
		op = initEOperation(getDeviceAPI__GetPropertyType__String(), null, "getPropertyType", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		g1 = createEGenericType(thePropertiesPackage.getPropertyType());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(deviceEClass, Device.class, "Device", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// The element type of properties is DeviceProperty<?, ?>, so one device can hold
		// properties of different value and entry types.
		g1 = createEGenericType(this.getDeviceProperty());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// properties is a containment list whose opposite is DeviceProperty.device, and like
		// devices it is not changeable.
		initEReference(getDevice_Properties(), g1, this.getDeviceProperty_Device(), "properties", null, 0, -1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// Properties within a device are keyed by their key attribute, matching the key-based
		// lookup operations below.
		getDevice_Properties().getEKeys().add(this.getDeviceProperty_Key());
		// profileIdentifier, name, identifier and manufacturer are required (1..1) string
		// attributes.
		initEAttribute(getDevice_ProfileIdentifier(), ecorePackage.getEString(), "profileIdentifier", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// deviceAPI is the non-containment container side of devices: single-valued, changeable
		// and optional.
		initEReference(getDevice_DeviceAPI(), this.getDeviceAPI(), this.getDeviceAPI_Devices(), "deviceAPI", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDevice_Name(), ecorePackage.getEString(), "name", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDevice_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(getDevice_Manufacturer(), ecorePackage.getEString(), "manufacturer", null, 1, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// modelName is the only optional Device attribute (0..1).
		initEAttribute(getDevice_ModelName(), ecorePackage.getEString(), "modelName", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// getProperty returns DeviceProperty<?, ?>, built from wildcards the same way as the
		// properties element type.
		op = initEOperation(getDevice__GetProperty__String(), null, "getProperty", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		g1 = createEGenericType(this.getDeviceProperty());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		// The typed lookups return the concrete subclass classifiers directly, so no generic type
		// needs to be built for them.
		op = initEOperation(getDevice__GetIntegerProperty__String(), this.getDeviceIntegerProperty(), "getIntegerProperty", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = initEOperation(getDevice__GetBooleanProperty__String(), this.getDeviceBooleanProperty(), "getBooleanProperty", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = initEOperation(getDevice__GetDoubleProperty__String(), this.getDeviceDoubleProperty(), "getDoubleProperty", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		op = initEOperation(getDevice__GetStringProperty__String(), this.getDeviceStringProperty(), "getStringProperty", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		// getPropertyValue returns EJavaObject because the value may be an Integer, Double,
		// Boolean or String depending on the property.
		op = initEOperation(getDevice__GetPropertyValue__String(), ecorePackage.getEJavaObject(), "getPropertyValue", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "key", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		// DeviceProperty is abstract, so only the four typed subclasses are concrete.
		initEClass(devicePropertyEClass, DeviceProperty.class, "DeviceProperty", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(getDeviceProperty_Key(), ecorePackage.getEString(), "key", null, 1, 1, DeviceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// value is typed by T. Through the supertype arguments above, it reads as Integer, Double,
		// Boolean or String in the subclasses.
		g1 = createEGenericType(devicePropertyEClass_T);
		initEAttribute(getDeviceProperty_Value(), g1, "value", null, 1, 1, DeviceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// device is single-valued, not changeable and not containment. It is the opposite of
		// Device.properties, so it follows the containing device.
		initEReference(getDeviceProperty_Device(), this.getDevice(), this.getDevice_Properties(), "device", null, 1, 1, DeviceProperty.class, !IS_TRANSIENT, !IS_VOLATILE, !IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		// The key of the device reference is the owning Device's identifier attribute, the same
		// key used by DeviceAPI.devices.
		getDeviceProperty_Device().getEKeys().add(this.getDevice_Identifier());

		// The getValues queries return many E, so each subclass yields its own entry type, and
		// each declares DeviceAPIException. start is a required long.
		op = initEOperation(getDeviceProperty__GetValuesSince__long(), null, "getValuesSince", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getELong(), "start", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEException(op, this.getDeviceAPIException());
		g1 = createEGenericType(devicePropertyEClass_E);
		initEOperation(op, g1);

		// Takes required start and end longs.
		op = initEOperation(getDeviceProperty__GetValuesBetween__long_long(), null, "getValuesBetween", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getELong(), "start", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getELong(), "end", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEException(op, this.getDeviceAPIException());
		g1 = createEGenericType(devicePropertyEClass_E);
		initEOperation(op, g1);

		// date is required, but timeWindow is optional (0..1).
		op = initEOperation(getDeviceProperty__GetValuesOf__long_TimeInterval(), null, "getValuesOf", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getELong(), "date", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, this.getTimeInterval(), "timeWindow", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEException(op, this.getDeviceAPIException());
		g1 = createEGenericType(devicePropertyEClass_E);
		initEOperation(op, g1);

		// The aggregated queries return many AggregatedEntry. In all three, resolution and
		// function are optional in multiplicity, and each declares DeviceAPIException.
		op = initEOperation(getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function(), this.getAggregatedEntry(), "getAggregatedValuesSince", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getELong(), "start", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, this.getTimeInterval(), "resolution", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, this.getFunction(), "function", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEException(op, this.getDeviceAPIException());

		// Adds a required end to the start parameter, before the optional resolution and function.
		op = initEOperation(getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function(), this.getAggregatedEntry(), "getAggregatedValuesBetween", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getELong(), "start", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getELong(), "end", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, this.getTimeInterval(), "resolution", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, this.getFunction(), "function", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEException(op, this.getDeviceAPIException());

		// Takes a required date, an optional timeWindow, then resolution and function, in that
		// parameter order.
		op = initEOperation(getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function(), this.getAggregatedEntry(), "getAggregatedValuesOf", 0, -1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getELong(), "date", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, this.getTimeInterval(), "timeWindow", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, this.getTimeInterval(), "resolution", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, this.getFunction(), "function", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEException(op, this.getDeviceAPIException());

		// Returns PropertyType<T, ? extends TimeSeries<E>>. g2 is a wildcard whose upper bound g3
		// is TimeSeries with g4 = E as its argument. The operation is required (1..1).
		op = initEOperation(getDeviceProperty__GetPropertyType(), null, "getPropertyType", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		g1 = createEGenericType(thePropertiesPackage.getPropertyType());
		g2 = createEGenericType(devicePropertyEClass_T);
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		EGenericType g3 = createEGenericType(thePropertiesPackage.getTimeSeries());
		g2.setEUpperBound(g3);
		EGenericType g4 = createEGenericType(devicePropertyEClass_E);
		g3.getETypeArguments().add(g4);
		initEOperation(op, g1);

		// No return type is given, so the operation is void, and the 0..1 bounds have no effect.
		// It takes one required string and declares DeviceAPIException.
		op = initEOperation(getDeviceProperty__RequestValueUpdateFromString__String(), null, "requestValueUpdateFromString", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEParameter(op, ecorePackage.getEString(), "propertyValue", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEException(op, this.getDeviceAPIException());

		op = initEOperation(getDeviceProperty__RequestValueUpdate__Object(), null, "requestValueUpdate", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		// The parameter is typed by T, so each subclass's requestValueUpdate accepts only its own
		// value type.
		g1 = createEGenericType(devicePropertyEClass_T);
		addEParameter(op, g1, "propertyValue", 1, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEException(op, this.getDeviceAPIException());

		// Registers each typed subclass as concrete, with the matching interface as its instance
		// class.
		initEClass(deviceIntegerPropertyEClass, DeviceIntegerProperty.class, "DeviceIntegerProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(deviceDoublePropertyEClass, DeviceDoubleProperty.class, "DeviceDoubleProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(deviceBooleanPropertyEClass, DeviceBooleanProperty.class, "DeviceBooleanProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		initEClass(deviceStringPropertyEClass, DeviceStringProperty.class, "DeviceStringProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Initialize data types
		initEDataType(deviceAPIExceptionEDataType, DeviceAPIException.class, "DeviceAPIException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		// Every data type is serializable and wraps an existing Java class, passed with
		// !IS_GENERATED_INSTANCE_CLASS. The entry types are nested classes of DataEntries.
		initEDataType(dataEntryEDataType, DataEntries.DataEntry.class, "DataEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(intEntryEDataType, DataEntries.IntEntry.class, "IntEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(doubleEntryEDataType, DataEntries.DoubleEntry.class, "DoubleEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(booleanEntryEDataType, DataEntries.BooleanEntry.class, "BooleanEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(stringEntryEDataType, DataEntries.StringEntry.class, "StringEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(aggregatedEntryEDataType, DataEntries.AggregatedEntry.class, "AggregatedEntry", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(timeIntervalEDataType, TimeInterval.class, "TimeInterval", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEDataType(functionEDataType, Function.class, "Function", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$

		// Create resource
		createResource("http://www.syrazo.de/APIs/device-1.0.ecore"); //$NON-NLS-1$

		// Create annotations
		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
		// http://www.syrazo.de/api
		createApiAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http://www.eclipse.org/emf/2002/GenModel</b>.
	 */
	protected void createGenModelAnnotations() {
		// Every addAnnotation below attaches key/value pairs under this source: even array
		// positions hold keys and odd positions hold values. The keys used are documentation and,
		// for operations, body.
		String source = "http://www.eclipse.org/emf/2002/GenModel"; //$NON-NLS-1$		
		// Class-level documentation for DeviceAPI, stored as model data that can be read back from
		// the annotation.
		addAnnotation
		  (deviceAPIEClass, 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Device API enables to read information about devices and sensors and to control the devices. Each {@code Device} represents a device known to SYRAZO.\r\n"
			 		+ "Every device conforms to a {@code PropertyProfile} (which is equivalent to the type of the device) and consists of a set of {@code DeviceProperty} elements. Every property represents a data endpoint of the device. A property could be the on/off status of the device, the current temperature measured by a sensor or any other data retrieved from the device.\r\n"
			 		+ "The devices are controlled by manipulating their properties. For example, updating the value of the on/off property to {@code true} turns a device on, updating to {@code false} turns it off.\r\n"
			 		+ "Check {@link de.syrazo.drivers.basic.DriverConstants} for a reference of basic property profiles and types provided by SYRAZO (please note that SYRAZO drivers can introduce their own, additional types and profiles).\r\n"
			 		+ "\r\n"
			 		+ "@see de.syrazo.drivers.basic.DriverConstants" //$NON-NLS-1$
		   });	
		// The body value holds Java source for getProfiles. It reads a processor field once into a
		// local, throws IllegalStateException when that local is null, and otherwise forwards the
		// call.
		addAnnotation
		  (getDeviceAPI__GetProfiles(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns all device profiles currently known to SYRAZO. The set of profiles can change over time, if new drivers introduce new profiles. The profiles are uniquely identified by their namespace URIs and names. Each profile references a set of mandatory and optional property types.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "final DeviceAPIRequestProcessor processorReference = this.processor;\r\n"
			 		+ "if (processorReference == null) {\r\n"
			 		+ "\tthrow new IllegalStateException(\"No processor set\");\r\n"
			 		+ "}\r\n"
			 		+ "// pass call to processor\r\n"
			 		+ "return processorReference.getProfiles();" //$NON-NLS-1$
		   });	
		// Same processor delegation as getProfiles, forwarding profileIdentifier.
		addAnnotation
		  (getDeviceAPI__GetProfile__String(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a property profile by its identifier", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "final DeviceAPIRequestProcessor processorReference = this.processor;\r\n"
			 		+ "if (processorReference == null) {\r\n"
			 		+ "\tthrow new IllegalStateException(\"No processor set\");\r\n"
			 		+ "}\r\n"
			 		+ "// pass call to processor\r\n"
			 		+ "return processorReference.getProfile(profileIdentifier);" //$NON-NLS-1$
		   });	
		// Parameters are addressed by index through getEParameters(). Index 0 is the first
		// addEParameter call for that operation.
		addAnnotation
		  (getDeviceAPI__GetProfile__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Identifier of the property profile to return" //$NON-NLS-1$
		   });	
		// Same delegation pattern for getPropertyTypes, with no arguments.
		addAnnotation
		  (getDeviceAPI__GetPropertyTypes(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns all currently known property types. The set of known property types can change if new drivers introduce new property types.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "final DeviceAPIRequestProcessor processorReference = this.processor;\r\n"
			 		+ "if (processorReference == null) {\r\n"
			 		+ "\tthrow new IllegalStateException(\"No processor set\");\r\n"
			 		+ "}\r\n"
			 		+ "// pass call to processor\r\n"
			 		+ "return processorReference.getPropertyTypes();" //$NON-NLS-1$
		   });	
		// Same delegation pattern for getPropertyType, forwarding key.
		addAnnotation
		  (getDeviceAPI__GetPropertyType__String(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a property type for a device property with a given key. The type holds meta-information about the property, e.g. its value range and unit.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "final DeviceAPIRequestProcessor processorReference = this.processor;\r\n"
			 		+ "if (processorReference == null) {\r\n"
			 		+ "\tthrow new IllegalStateException(\"No processor set\");\r\n"
			 		+ "}\r\n"
			 		+ "// pass call to processor\r\n"
			 		+ "return processorReference.getPropertyType(key);" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceAPI__GetPropertyType__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Key of the property to return." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceAPI_Devices(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "List of all available devices" //$NON-NLS-1$
		   });	
		addAnnotation
		  (deviceEClass, 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Represents a device connected with SYRAZO. A device is composed of {@code DeviceProperty} elements. Each property holds a value of data from the device. Some properties are modifiable (those marked as writable in their property type) by means of {@code requestValueUpdate}. Each property is identified by a unique key, which is also the identifier of its property type." //$NON-NLS-1$
		   });	
		// The body rejects a null key with IllegalArgumentException. It then scans properties
		// while synchronized on that list and returns the first property whose key equals the
		// argument, or null if none matches.
		addAnnotation
		  (getDevice__GetProperty__String(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a property with the given key, or <code>null</code>, if the device has no property with the given key.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "if(key == null) {\r\n"
			 		+ "\tthrow new IllegalArgumentException(\"'key' must not be null\");\r\n"
			 		+ "}\r\n"
			 		+ "synchronized(getProperties()) {\r\n"
			 		+ "\tfor (DeviceProperty<?, ?> property : getProperties()) {\r\n"
			 		+ "\t\tif(key.equals(property.getKey())) {\r\n"
			 		+ "\t\t\treturn property;\r\n"
			 		+ "\t\t}\r\n"
			 		+ "\t}\r\n"
			 		+ "}\r\n"
			 		+ "return null;" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice__GetProperty__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Key of the property to retrieve, {@code null} disallowed" //$NON-NLS-1$
		   });	
		// The body calls getProperty and then uses an instanceof check. A key that exists with
		// another type therefore also gives null: if x names a DeviceDoubleProperty,
		// getIntegerProperty("x") returns null.
		addAnnotation
		  (getDevice__GetIntegerProperty__String(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns an integer property with the given key, or <code>null</code>, if the device has no property with the given key.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "final DeviceProperty<?, ?> property = getProperty(key);\r\n"
			 		+ "if (property instanceof DeviceIntegerProperty) {\r\n"
			 		+ "\treturn (DeviceIntegerProperty) property;\r\n"
			 		+ "}\r\n"
			 		+ "return null;" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice__GetIntegerProperty__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Key of the property to retrieve" //$NON-NLS-1$
		   });	
		// Boolean variant of the same getProperty plus instanceof pattern.
		addAnnotation
		  (getDevice__GetBooleanProperty__String(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a boolean property with the given key, or <code>null</code>, if the device has no property with the given key.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "final DeviceProperty<?, ?> property = getProperty(key);\r\n"
			 		+ "if (property instanceof DeviceBooleanProperty) {\r\n"
			 		+ "\treturn (DeviceBooleanProperty) property;\r\n"
			 		+ "}\r\n"
			 		+ "return null;" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice__GetBooleanProperty__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Key of the property to retrieve" //$NON-NLS-1$
		   });	
		// Double variant of the same pattern.
		addAnnotation
		  (getDevice__GetDoubleProperty__String(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a numerical double property with the given key, or <code>null</code>, if the device has no property with the given key.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "final DeviceProperty<?, ?> property = getProperty(key);\r\n"
			 		+ "if (property instanceof DeviceDoubleProperty) {\r\n"
			 		+ "\treturn (DeviceDoubleProperty) property;\r\n"
			 		+ "}\r\n"
			 		+ "return null;" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice__GetDoubleProperty__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Key of the property to retrieve" //$NON-NLS-1$
		   });	
		// String variant of the same pattern.
		addAnnotation
		  (getDevice__GetStringProperty__String(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a text property with the given key, or <code>null</code>, if the device has no property with the given key.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "final DeviceProperty<?, ?> property = getProperty(key);\r\n"
			 		+ "if (property instanceof DeviceStringProperty) {\r\n"
			 		+ "\treturn (DeviceStringProperty) property;\r\n"
			 		+ "}\r\n"
			 		+ "return null;" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice__GetStringProperty__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Key of the property to retrieve" //$NON-NLS-1$
		   });	
		// The body does the same null check and locked scan as getProperty but returns
		// property.getValue(). A null result is ambiguous between a missing key and an unknown
		// value.
		addAnnotation
		  (getDevice__GetPropertyValue__String(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns the value of a property or <code>null</code>, if the device has no property with the given key. Please note that this method also returns 'null' if the property value is 'null'.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "if(key == null) {\r\n"
			 		+ "\tthrow new IllegalArgumentException(\"'key' must not be null\");\r\n"
			 		+ "}\r\n"
			 		+ "synchronized(getProperties()) {\r\n"
			 		+ "\tfor (DeviceProperty<?, ?> property : getProperties()) {\r\n"
			 		+ "\t\tif(key.equals(property.getKey())) {\r\n"
			 		+ "\t\t\treturn property.getValue();\r\n"
			 		+ "\t\t}\r\n"
			 		+ "\t}\r\n"
			 		+ "}\r\n"
			 		+ "return null;" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice__GetPropertyValue__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Key of the property to retrieve" //$NON-NLS-1$
		   });	
		// Feature documentation below is attached the same way as for operations but has no body
		// entry.
		addAnnotation
		  (getDevice_Properties(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Holds all properties of this device" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice_ProfileIdentifier(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Identifier of the property profile of this device, in other words its type. The full meta-information of the type can be retrieved using this key from the {@code DeviceAPI}." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice_DeviceAPI(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Reference to the {@code DeviceAPI} in which this device is contained." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice_Name(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "User-readable name of this physical element." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice_Identifier(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Unique identifier of this physical element." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice_Manufacturer(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Manufacturer of this element." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDevice_ModelName(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Model name of this element." //$NON-NLS-1$
		   });	
		// Class-level documentation for DeviceProperty.
		addAnnotation
		  (devicePropertyEClass, 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "A property holding a value from a device. It is identified by a key (which at is the property type identifier) and holds a value. If supported by the device, a property can be modifiable by means of the {@code requestValueUpdate} operation. The meta-information of the property (range, unit) can be checked in the property type returned by {@code DeviceAPI} for its key." //$NON-NLS-1$
		   });	
		// Each DeviceProperty query body forwards its arguments unchanged to
		// getNonNullProcessor(), in the declared parameter order.
		addAnnotation
		  (getDeviceProperty__GetValuesSince__long(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns the historical values of this property from the {@code start} timestamp until present.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "return getNonNullProcessor().getValuesSince(start);" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetValuesSince__long().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Start timestamp expressed in milliseconds since epoch UTC." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetValuesBetween__long_long(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a time series of historical data of this property. The time series starts at {@code start} and ends at {@code end} timestamp.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "return getNonNullProcessor().getValuesBetween(start, end);" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetValuesBetween__long_long().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Start timestamp expressed in milliseconds since epoch UTC." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetValuesBetween__long_long().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "End timestamp expressed in milliseconds since epoch UTC." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetValuesOf__long_TimeInterval(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a time series of historical data of this property. The time series covers a given time window falling into a given date.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "return getNonNullProcessor().getValuesOf(date, timeWindow);" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetValuesOf__long_TimeInterval().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Timestamp expressed in milliseconds since epoch UTC." //$NON-NLS-1$
		   });	
		// The worked example in this text places a 10:45 timestamp in the 10:00 to 11:00 window
		// when timeWindow is Hour.
		addAnnotation
		  (getDeviceProperty__GetValuesOf__long_TimeInterval().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Defines the time window of the returned data. Only data within the time window will be returned. The time window is placed based on the {@code date}. For example, if {@code timeWindow} is {@code Hour}, this operation returns only values of the hour into which {@code date} falls, e.g. if the date identifies a timestamp of 10:45am values between 10am and 11am will be returned." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns the historical values of this property from the {@code start} timestamp until present, with a given resolution and aggregation function.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "return getNonNullProcessor().getAggregatedValuesSince(start, resolution, function);" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Start timestamp expressed in milliseconds since epoch UTC." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Defines the time resolution for the returned time series data. The returned time span will be divided with the resolution time and for each time interval one aggregated data value will be returned. The interval data is aggregated using the specified {@code function}. {@code null} is disallowed." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function().getEParameters().get(2), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Defines the function to apply to reduce the returned time series data. {@code null} is disallowed." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a time series of historical data of this property. The time series starts at {@code start} and ends at {@code end} timestamp. The data is aggregated to a given resolution using an aggregation function.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "return getNonNullProcessor().getAggregatedValuesBetween(start, end, resolution, function);" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Start timestamp expressed in milliseconds since epoch UTC." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "End timestamp expressed in milliseconds since epoch UTC." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function().getEParameters().get(2), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Defines the time resolution for the returned time series data. The returned time span will be divided with the resolution time and for each time interval one aggregated data value will be returned. The interval data is aggregated using the specified {@code function}. {@code null} is disallowed." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function().getEParameters().get(3), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Defines the function to apply to reduce the returned time series data. {@code null} is disallowed." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns a time series of historical data of this property. The time series covers a given time window falling into a given date. The data is aggregated to a given resolution using an aggregation function.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "return getNonNullProcessor().getAggregatedValuesOf(date, timeWindow, resolution, function);" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Timestamp expressed in milliseconds since epoch UTC." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Defines the time window of the returned data. Only data within the time window will be returned. The time window is placed based on the {@code date}. For example, if {@code timeWindow} is {@code Hour}, this operation returns only values of the hour into which {@code date} falls, e.g. if the date identifies a timestamp of 10:45am values between 10am and 11am will be returned." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function().getEParameters().get(2), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Defines the time resolution for the returned time series data. The returned time span will be divided with the resolution time and for each time interval one aggregated data value will be returned. The interval data is aggregated using the specified {@code function}. {@code null} is disallowed." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function().getEParameters().get(3), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Defines the function to apply to reduce the returned time series data. {@code null} is disallowed." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__GetPropertyType(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Returns the type meta-information of this property. The returned property type holds information e.g. about the value range and unit in case of numerical properties.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "return getNonNullProcessor().getPropertyType();" //$NON-NLS-1$
		   });	
		// The body throws NullPropertyValueRequestedException for a null string, then passes
		// parseValue(propertyValue) to requestValueUpdate. The string path therefore ends at the
		// same processor call as the typed update.
		addAnnotation
		  (getDeviceProperty__RequestValueUpdateFromString__String(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Requests the change of a property value. The change request is passed to the device. Depending on the device, the request may be processed immediately or not. Due to the mostly asynchronous communication with the devices, the caller should never assume the requested value has been reached after the end of this method's call. Rather, the caller should observer the property's value. Please note that the value to set expressed as a String is automatically converted to the matchin type of the property.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "if(propertyValue == null) {\r\n"
			 		+ "\tthrow new de.syrazo.app.api.device.NullPropertyValueRequestedException();\r\n"
			 		+ "}\r\n"
			 		+ "requestValueUpdate(parseValue(propertyValue));" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__RequestValueUpdateFromString__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Value to set in the property. The String is automatically converted to the type of the property, if necessary. <code>null</code> disallowed." //$NON-NLS-1$
		   });	
		// The body applies the same null check, then forwards the value to
		// getNonNullProcessor().requestValueUpdate.
		addAnnotation
		  (getDeviceProperty__RequestValueUpdate__Object(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Requests the change of a property value. The change request is passed to the device. Depending on the device, the request may be processed immediately or not. Due to the mostly asynchronous communication with the devices, the caller should never assume the requested value has been reached after the end of this method's call. Rather, the caller should observer the property's value.", //$NON-NLS-1$
			 "body", //$NON-NLS-1$
			 "if(propertyValue == null) {\r\n"
			 		+ "\tthrow new de.syrazo.app.api.device.NullPropertyValueRequestedException();\r\n"
			 		+ "}\r\n"
			 		+ "getNonNullProcessor().requestValueUpdate(propertyValue);" //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty__RequestValueUpdate__Object().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Value to set in the property, <code>null</code> disallowed." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty_Key(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Identifier of this property, unique within the device. The identifier is also identifying the type of this property, which can be retrieved from the {@code DeviceAPI}." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty_Value(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Holds the value of the property. A {@code null} value is possible and indicates that the value is not known." //$NON-NLS-1$
		   });	
		addAnnotation
		  (getDeviceProperty_Device(), 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Points back to the device of this property" //$NON-NLS-1$
		   });	
		// The four subclass classes carry documentation only; no body entries are attached to
		// them.
		addAnnotation
		  (deviceIntegerPropertyEClass, 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Is a <code>DeviceProperty</code> holding {@code integer} values." //$NON-NLS-1$
		   });	
		addAnnotation
		  (deviceDoublePropertyEClass, 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Is a <code>DeviceProperty</code> holding {@code double} values." //$NON-NLS-1$
		   });	
		addAnnotation
		  (deviceBooleanPropertyEClass, 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Is a <code>DeviceProperty</code> holding {@code boolean} values." //$NON-NLS-1$
		   });	
		addAnnotation
		  (deviceStringPropertyEClass, 
		   source, 
		   new String[] {
			 "documentation", //$NON-NLS-1$
			 "Is a <code>DeviceProperty</code> holding text values." //$NON-NLS-1$
		   });
	}

	/**
	 * Initializes the annotations for <b>http://www.syrazo.de/api</b>.
	 */
	protected void createApiAnnotations() {
		// This second source holds access metadata. Each annotation has a single pair: either
		// isIOLITEAPI or permission.
		String source = "http://www.syrazo.de/api"; //$NON-NLS-1$		
		// The isIOLITEAPI marker is set only on the DeviceAPI class.
		addAnnotation
		  (deviceAPIEClass, 
		   source, 
		   new String[] {
			 "isIOLITEAPI", "true" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		// Every DeviceAPI operation, plus the devices reference, is tagged with the read
		// permission value.
		addAnnotation
		  (getDeviceAPI__GetProfiles(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceAPI__GetProfile__String(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceAPI__GetPropertyTypes(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceAPI__GetPropertyType__String(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceAPI_Devices(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		// All six Device lookup operations and all seven Device features carry the read
		// permission. The Device class itself has no permission annotation here.
		addAnnotation
		  (getDevice__GetProperty__String(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice__GetIntegerProperty__String(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice__GetBooleanProperty__String(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice__GetDoubleProperty__String(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice__GetStringProperty__String(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice__GetPropertyValue__String(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice_Properties(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice_ProfileIdentifier(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice_DeviceAPI(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice_Name(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice_Identifier(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice_Manufacturer(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDevice_ModelName(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		// All seven DeviceProperty query operations, including getPropertyType, carry the read
		// permission.
		addAnnotation
		  (getDeviceProperty__GetValuesSince__long(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceProperty__GetValuesBetween__long_long(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceProperty__GetValuesOf__long_TimeInterval(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesSince__long_TimeInterval_Function(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesBetween__long_long_TimeInterval_Function(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceProperty__GetAggregatedValuesOf__long_TimeInterval_TimeInterval_Function(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceProperty__GetPropertyType(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		// The two update requests are the only members tagged with the write permission value;
		// every other permission tag in this method is read.
		addAnnotation
		  (getDeviceProperty__RequestValueUpdateFromString__String(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.write" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceProperty__RequestValueUpdate__Object(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.write" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		// The key, value and device features of DeviceProperty carry read. The four typed
		// subclasses and the DeviceProperty class have no permission annotations.
		addAnnotation
		  (getDeviceProperty_Key(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceProperty_Value(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });	
		addAnnotation
		  (getDeviceProperty_Device(), 
		   source, 
		   new String[] {
			 "permission", "de.syrazo.api.device.read" //$NON-NLS-1$ //$NON-NLS-2$
		   });
	}

} //DevicePackageImpl
