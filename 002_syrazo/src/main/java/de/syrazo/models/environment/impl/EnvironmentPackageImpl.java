package de.syrazo.models.environment.impl;

import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.modelcomponent.metadata.ModelComponentPackage;
import de.syrazo.models.environment.Area;
import de.syrazo.models.environment.Bed;
import de.syrazo.models.environment.Cabinet;
import de.syrazo.models.environment.Chair;
import de.syrazo.models.environment.Couch;
import de.syrazo.models.environment.Device;
import de.syrazo.models.environment.Door;
import de.syrazo.models.environment.DoorType;
import de.syrazo.models.environment.ElementWithPosition;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.environment.EnvironmentElement;
import de.syrazo.models.environment.Floor;
import de.syrazo.models.environment.Furniture;
import de.syrazo.models.environment.Group;
import de.syrazo.models.environment.LampType;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.Shelf;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.Table;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.Window;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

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
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class EnvironmentPackageImpl extends EPackageImpl implements EnvironmentPackage {
	private EClass environmentEClass = null;

	private EClass environmentElementEClass = null;

	private EClass elementWithPositionEClass = null;

	private EClass placeEClass = null;

	private EClass roomEClass = null;

	private EClass outdoorsEClass = null;

	private EClass doorEClass = null;

	private EClass windowEClass = null;

	private EClass deviceEClass = null;

	private EClass vectorEClass = null;

	private EClass areaEClass = null;

	private EClass furnitureEClass = null;

	private EClass couchEClass = null;

	private EClass tableEClass = null;

	private EClass shelfEClass = null;

	private EClass chairEClass = null;

	private EClass cabinetEClass = null;

	private EClass bedEClass = null;

	private EClass floorEClass = null;

	private EClass situationTransitionEClass = null;

	private EClass groupEClass = null;

	private EEnum doorTypeEEnum = null;

	private EEnum roomTypeEEnum = null;

	private EEnum lampTypeEEnum = null;

	private EDataType optionalEDataType = null;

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
	private EnvironmentPackageImpl() {
		super("http://www.syrazo.de/environment-1.0.ecore", EnvironmentFactory.eINSTANCE);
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
	public static EnvironmentPackage init() {
		if (isInited) return (EnvironmentPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/environment-1.0.ecore");

		// Obtain or create and register package
		EnvironmentPackageImpl theEnvironmentPackage = (EnvironmentPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.syrazo.de/environment-1.0.ecore") instanceof EnvironmentPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/environment-1.0.ecore") : new EnvironmentPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		ModelComponentPackage.eINSTANCE.eClass();
		PropertiesPackage.eINSTANCE.eClass();
		DriverModelPackage.eINSTANCE.eClass();
		DescriptorPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theEnvironmentPackage.createPackageContents();

		// Initialize created meta-data
		theEnvironmentPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theEnvironmentPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/environment-1.0.ecore", theEnvironmentPackage);
		return theEnvironmentPackage;
	}

	public EClass getEnvironment() {
		return environmentEClass;
	}

	public EReference getEnvironment_Places() {
		return (EReference)environmentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getEnvironment_Devices() {
		return (EReference)environmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getEnvironment_Name() {
		return (EAttribute)environmentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getEnvironment_Description() {
		return (EAttribute)environmentEClass.getEStructuralFeatures().get(3);
	}

	public EReference getEnvironment_Furniture() {
		return (EReference)environmentEClass.getEStructuralFeatures().get(4);
	}

	public EReference getEnvironment_PropertyProfileModel() {
		return (EReference)environmentEClass.getEStructuralFeatures().get(5);
	}

	public EReference getEnvironment_SituationProfileModel() {
		return (EReference)environmentEClass.getEStructuralFeatures().get(6);
	}

	public EReference getEnvironment_Floors() {
		return (EReference)environmentEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getEnvironment_SituationProfileIdentifier() {
		return (EAttribute)environmentEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getEnvironment_CurrentSituationIdentifier() {
		return (EAttribute)environmentEClass.getEStructuralFeatures().get(9);
	}

	public EReference getEnvironment_Drivers() {
		return (EReference)environmentEClass.getEStructuralFeatures().get(10);
	}

	public EReference getEnvironment_Groups() {
		return (EReference)environmentEClass.getEStructuralFeatures().get(11);
	}

	public EOperation getEnvironment__AddRoom__String_String_RoomType_Integer() {
		return environmentEClass.getEOperations().get(0);
	}

	public EOperation getEnvironment__AddOutdoors__String_String_Integer() {
		return environmentEClass.getEOperations().get(1);
	}

	public EOperation getEnvironment__RemovePlace__Place() {
		return environmentEClass.getEOperations().get(2);
	}

	public EOperation getEnvironment__ForceAdd__Device() {
		return environmentEClass.getEOperations().get(3);
	}

	public EOperation getEnvironment__AddIfAbsent__Device() {
		return environmentEClass.getEOperations().get(4);
	}

	public EOperation getEnvironment__RemoveDevice__Device() {
		return environmentEClass.getEOperations().get(5);
	}

	public EOperation getEnvironment__AddFloor__int_String() {
		return environmentEClass.getEOperations().get(6);
	}

	public EOperation getEnvironment__ScheduleCurrentSituationTransitions__List() {
		return environmentEClass.getEOperations().get(7);
	}

	public EOperation getEnvironment__GetDevice__String() {
		return environmentEClass.getEOperations().get(8);
	}

	public EOperation getEnvironment__GetDriver__String() {
		return environmentEClass.getEOperations().get(9);
	}

	public EClass getEnvironmentElement() {
		return environmentElementEClass;
	}

	public EAttribute getEnvironmentElement_Id() {
		return (EAttribute)environmentElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getEnvironmentElement_FriendlyName() {
		return (EAttribute)environmentElementEClass.getEStructuralFeatures().get(1);
	}

	public EOperation getEnvironmentElement__SetNewFriendlyName__String() {
		return environmentElementEClass.getEOperations().get(0);
	}

	public EClass getElementWithPosition() {
		return elementWithPositionEClass;
	}

	public EReference getElementWithPosition_Position() {
		return (EReference)elementWithPositionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getElementWithPosition_PositionTimeStamp() {
		return (EAttribute)elementWithPositionEClass.getEStructuralFeatures().get(1);
	}

	public EReference getElementWithPosition_Orientation() {
		return (EReference)elementWithPositionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getElementWithPosition_PlaceIdentifier() {
		return (EAttribute)elementWithPositionEClass.getEStructuralFeatures().get(3);
	}

	public EOperation getElementWithPosition__SetPosition__double_double_double() {
		return elementWithPositionEClass.getEOperations().get(0);
	}

	public EOperation getElementWithPosition__GetEnvironment() {
		return elementWithPositionEClass.getEOperations().get(1);
	}

	public EOperation getElementWithPosition__SetNewPlace__Place() {
		return elementWithPositionEClass.getEOperations().get(2);
	}

	public EOperation getElementWithPosition__GetPlace() {
		return elementWithPositionEClass.getEOperations().get(3);
	}

	public EClass getPlace() {
		return placeEClass;
	}

	public EReference getPlace_Areas() {
		return (EReference)placeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPlace_Environment() {
		return (EReference)placeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPlace_Doors() {
		return (EReference)placeEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPlace_Windows() {
		return (EReference)placeEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPlace_PlaceName() {
		return (EAttribute)placeEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPlace_Floor() {
		return (EReference)placeEClass.getEStructuralFeatures().get(5);
	}

	public EOperation getPlace__Contains__Vector() {
		return placeEClass.getEOperations().get(0);
	}

	public EOperation getPlace__AddArea__double_double_double_double_double_double() {
		return placeEClass.getEOperations().get(1);
	}

	public EOperation getPlace__RemoveArea__Area() {
		return placeEClass.getEOperations().get(2);
	}

	public EOperation getPlace__AddElement__ElementWithPosition() {
		return placeEClass.getEOperations().get(3);
	}

	public EOperation getPlace__RemoveElement__ElementWithPosition() {
		return placeEClass.getEOperations().get(4);
	}

	public EOperation getPlace__RemoveDoor__Door() {
		return placeEClass.getEOperations().get(5);
	}

	public EOperation getPlace__RemoveWindow__Window() {
		return placeEClass.getEOperations().get(6);
	}

	public EOperation getPlace__MoveToFloor__int() {
		return placeEClass.getEOperations().get(7);
	}

	public EOperation getPlace__SetNewPlaceName__String() {
		return placeEClass.getEOperations().get(8);
	}

	public EOperation getPlace__GetPointInsidePlace() {
		return placeEClass.getEOperations().get(9);
	}

	public EOperation getPlace__GetElements() {
		return placeEClass.getEOperations().get(10);
	}

	public EClass getRoom() {
		return roomEClass;
	}

	public EAttribute getRoom_Type() {
		return (EAttribute)roomEClass.getEStructuralFeatures().get(0);
	}

	public EOperation getRoom__SetRoomType__RoomType() {
		return roomEClass.getEOperations().get(0);
	}

	public EClass getOutdoors() {
		return outdoorsEClass;
	}

	public EClass getDoor() {
		return doorEClass;
	}

	public EReference getDoor_Source() {
		return (EReference)doorEClass.getEStructuralFeatures().get(0);
	}

	public EReference getDoor_Target() {
		return (EReference)doorEClass.getEStructuralFeatures().get(1);
	}

	public EReference getDoor_Span() {
		return (EReference)doorEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getDoor_Type() {
		return (EAttribute)doorEClass.getEStructuralFeatures().get(3);
	}

	public EReference getDoor_Blinds() {
		return (EReference)doorEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getDoor_DoorName() {
		return (EAttribute)doorEClass.getEStructuralFeatures().get(5);
	}

	public EClass getWindow() {
		return windowEClass;
	}

	public EReference getWindow_Source() {
		return (EReference)windowEClass.getEStructuralFeatures().get(0);
	}

	public EReference getWindow_Target() {
		return (EReference)windowEClass.getEStructuralFeatures().get(1);
	}

	public EReference getWindow_Span() {
		return (EReference)windowEClass.getEStructuralFeatures().get(2);
	}

	public EReference getWindow_Blinds() {
		return (EReference)windowEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getWindow_WindowName() {
		return (EAttribute)windowEClass.getEStructuralFeatures().get(4);
	}

	public EClass getDevice() {
		return deviceEClass;
	}

	public EReference getDevice_Environment() {
		return (EReference)deviceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getDevice_Manufacturer() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getDevice_ModelName() {
		return (EAttribute)deviceEClass.getEStructuralFeatures().get(2);
	}

	public EOperation getDevice__RemoveFromEnvironment() {
		return deviceEClass.getEOperations().get(0);
	}

	public EClass getVector() {
		return vectorEClass;
	}

	public EAttribute getVector_X() {
		return (EAttribute)vectorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getVector_Y() {
		return (EAttribute)vectorEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getVector_Z() {
		return (EAttribute)vectorEClass.getEStructuralFeatures().get(2);
	}

	public EOperation getVector__Distance__Vector() {
		return vectorEClass.getEOperations().get(0);
	}

	public EOperation getVector__SetCoordinates__double_double_double() {
		return vectorEClass.getEOperations().get(1);
	}

	public EOperation getVector__Copy() {
		return vectorEClass.getEOperations().get(2);
	}

	public EClass getArea() {
		return areaEClass;
	}

	public EReference getArea_Origin() {
		return (EReference)areaEClass.getEStructuralFeatures().get(0);
	}

	public EReference getArea_Span() {
		return (EReference)areaEClass.getEStructuralFeatures().get(1);
	}

	public EReference getArea_Place() {
		return (EReference)areaEClass.getEStructuralFeatures().get(2);
	}

	public EOperation getArea__SetNewOrigin__double_double_double() {
		return areaEClass.getEOperations().get(0);
	}

	public EOperation getArea__SetNewSpan__double_double_double() {
		return areaEClass.getEOperations().get(1);
	}

	public EOperation getArea__Contains__Vector() {
		return areaEClass.getEOperations().get(2);
	}

	public EOperation getArea__GetPointInsideArea() {
		return areaEClass.getEOperations().get(3);
	}

	public EClass getFurniture() {
		return furnitureEClass;
	}

	public EReference getFurniture_Environment() {
		return (EReference)furnitureEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFurniture_ThreeDimensionalModelURI() {
		return (EAttribute)furnitureEClass.getEStructuralFeatures().get(1);
	}

	public EClass getCouch() {
		return couchEClass;
	}

	public EClass getTable() {
		return tableEClass;
	}

	public EClass getShelf() {
		return shelfEClass;
	}

	public EClass getChair() {
		return chairEClass;
	}

	public EClass getCabinet() {
		return cabinetEClass;
	}

	public EClass getBed() {
		return bedEClass;
	}

	public EClass getFloor() {
		return floorEClass;
	}

	public EReference getFloor_Places() {
		return (EReference)floorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getFloor_FloorNumber() {
		return (EAttribute)floorEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getFloor_Name() {
		return (EAttribute)floorEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getFloor_Id() {
		return (EAttribute)floorEClass.getEStructuralFeatures().get(3);
	}

	public EClass getSituationTransition() {
		return situationTransitionEClass;
	}

	public EAttribute getSituationTransition_SituationIdentifier() {
		return (EAttribute)situationTransitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getSituationTransition_TimeoutSeconds() {
		return (EAttribute)situationTransitionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getGroup() {
		return groupEClass;
	}

	public EAttribute getGroup_Elements() {
		return (EAttribute)groupEClass.getEStructuralFeatures().get(0);
	}

	public EEnum getDoorType() {
		return doorTypeEEnum;
	}

	public EEnum getRoomType() {
		return roomTypeEEnum;
	}

	public EEnum getLampType() {
		return lampTypeEEnum;
	}

	public EDataType getOptional() {
		return optionalEDataType;
	}

	public EnvironmentFactory getEnvironmentFactory() {
		return (EnvironmentFactory)getEFactoryInstance();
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
		environmentEClass = createEClass(0);
		createEReference(environmentEClass, 0);
		createEReference(environmentEClass, 1);
		createEAttribute(environmentEClass, 2);
		createEAttribute(environmentEClass, 3);
		createEReference(environmentEClass, 4);
		createEReference(environmentEClass, 5);
		createEReference(environmentEClass, 6);
		createEReference(environmentEClass, 7);
		createEAttribute(environmentEClass, 8);
		createEAttribute(environmentEClass, 9);
		createEReference(environmentEClass, 10);
		createEReference(environmentEClass, 11);
		createEOperation(environmentEClass, 0);
		createEOperation(environmentEClass, 1);
		createEOperation(environmentEClass, 2);
		createEOperation(environmentEClass, 3);
		createEOperation(environmentEClass, 4);
		createEOperation(environmentEClass, 5);
		createEOperation(environmentEClass, 6);
		createEOperation(environmentEClass, 7);
		createEOperation(environmentEClass, 8);
		createEOperation(environmentEClass, 9);

		environmentElementEClass = createEClass(1);
		createEAttribute(environmentElementEClass, 8);
		createEAttribute(environmentElementEClass, 9);
		createEOperation(environmentElementEClass, 11);

		elementWithPositionEClass = createEClass(2);
		createEReference(elementWithPositionEClass, 10);
		createEAttribute(elementWithPositionEClass, 11);
		createEReference(elementWithPositionEClass, 12);
		createEAttribute(elementWithPositionEClass, 13);
		createEOperation(elementWithPositionEClass, 12);
		createEOperation(elementWithPositionEClass, 13);
		createEOperation(elementWithPositionEClass, 14);
		createEOperation(elementWithPositionEClass, 15);

		placeEClass = createEClass(3);
		createEReference(placeEClass, 10);
		createEReference(placeEClass, 11);
		createEReference(placeEClass, 12);
		createEReference(placeEClass, 13);
		createEAttribute(placeEClass, 14);
		createEReference(placeEClass, 15);
		createEOperation(placeEClass, 12);
		createEOperation(placeEClass, 13);
		createEOperation(placeEClass, 14);
		createEOperation(placeEClass, 15);
		createEOperation(placeEClass, 16);
		createEOperation(placeEClass, 17);
		createEOperation(placeEClass, 18);
		createEOperation(placeEClass, 19);
		createEOperation(placeEClass, 20);
		createEOperation(placeEClass, 21);
		createEOperation(placeEClass, 22);

		roomEClass = createEClass(4);
		createEAttribute(roomEClass, 16);
		createEOperation(roomEClass, 23);

		outdoorsEClass = createEClass(5);

		doorEClass = createEClass(6);
		createEReference(doorEClass, 14);
		createEReference(doorEClass, 15);
		createEReference(doorEClass, 16);
		createEAttribute(doorEClass, 17);
		createEReference(doorEClass, 18);
		createEAttribute(doorEClass, 19);

		windowEClass = createEClass(7);
		createEReference(windowEClass, 14);
		createEReference(windowEClass, 15);
		createEReference(windowEClass, 16);
		createEReference(windowEClass, 17);
		createEAttribute(windowEClass, 18);

		deviceEClass = createEClass(8);
		createEReference(deviceEClass, 14);
		createEAttribute(deviceEClass, 15);
		createEAttribute(deviceEClass, 16);
		createEOperation(deviceEClass, 16);

		vectorEClass = createEClass(9);
		createEAttribute(vectorEClass, 0);
		createEAttribute(vectorEClass, 1);
		createEAttribute(vectorEClass, 2);
		createEOperation(vectorEClass, 0);
		createEOperation(vectorEClass, 1);
		createEOperation(vectorEClass, 2);

		areaEClass = createEClass(10);
		createEReference(areaEClass, 0);
		createEReference(areaEClass, 1);
		createEReference(areaEClass, 2);
		createEOperation(areaEClass, 0);
		createEOperation(areaEClass, 1);
		createEOperation(areaEClass, 2);
		createEOperation(areaEClass, 3);

		furnitureEClass = createEClass(11);
		createEReference(furnitureEClass, 14);
		createEAttribute(furnitureEClass, 15);

		couchEClass = createEClass(12);

		tableEClass = createEClass(13);

		shelfEClass = createEClass(14);

		chairEClass = createEClass(15);

		cabinetEClass = createEClass(16);

		bedEClass = createEClass(17);

		floorEClass = createEClass(18);
		createEReference(floorEClass, 0);
		createEAttribute(floorEClass, 1);
		createEAttribute(floorEClass, 2);
		createEAttribute(floorEClass, 3);

		situationTransitionEClass = createEClass(19);
		createEAttribute(situationTransitionEClass, 0);
		createEAttribute(situationTransitionEClass, 1);

		groupEClass = createEClass(20);
		createEAttribute(groupEClass, 4);

		// Create enums
		doorTypeEEnum = createEEnum(21);
		roomTypeEEnum = createEEnum(22);
		lampTypeEEnum = createEEnum(23);

		// Create data types
		optionalEDataType = createEDataType(24);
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
		setName("environment");
		setNsPrefix("environment");
		setNsURI("http://www.syrazo.de/environment-1.0.ecore");

		// Obtain other dependent packages
		ModelComponentPackage theModelComponentPackage = (ModelComponentPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/modelcomponent-1.0.ecore");
		PropertiesPackage thePropertiesPackage = (PropertiesPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/Properties-2.0.ecore");
		DriverModelPackage theDriverModelPackage = (DriverModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/syrazo-driver-1.0.ecore");

		// Add type parameters
		addETypeParameter(optionalEDataType, "T");

		// Add supertypes to classes
		environmentEClass.getESuperTypes().add(theModelComponentPackage.getModelComponent());
		environmentElementEClass.getESuperTypes().add(thePropertiesPackage.getElementWithProperties());
		elementWithPositionEClass.getESuperTypes().add(this.getEnvironmentElement());
		placeEClass.getESuperTypes().add(this.getEnvironmentElement());
		roomEClass.getESuperTypes().add(this.getPlace());
		outdoorsEClass.getESuperTypes().add(this.getPlace());
		doorEClass.getESuperTypes().add(this.getElementWithPosition());
		windowEClass.getESuperTypes().add(this.getElementWithPosition());
		deviceEClass.getESuperTypes().add(this.getElementWithPosition());
		furnitureEClass.getESuperTypes().add(this.getElementWithPosition());
		couchEClass.getESuperTypes().add(this.getFurniture());
		tableEClass.getESuperTypes().add(this.getFurniture());
		shelfEClass.getESuperTypes().add(this.getFurniture());
		chairEClass.getESuperTypes().add(this.getFurniture());
		cabinetEClass.getESuperTypes().add(this.getFurniture());
		bedEClass.getESuperTypes().add(this.getFurniture());
		groupEClass.getESuperTypes().add(thePropertiesPackage.getElementWithNamespace());

		// Initialize classes, features, and operations; add parameters
		initEClass(environmentEClass, Environment.class, "Environment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEnvironment_Places(), this.getPlace(), this.getPlace_Environment(), "places", null, 0, -1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getEnvironment_Places().getEKeys().add(this.getEnvironmentElement_Id());
		initEReference(getEnvironment_Devices(), this.getDevice(), this.getDevice_Environment(), "devices", null, 0, -1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getEnvironment_Devices().getEKeys().add(this.getEnvironmentElement_Id());
		initEAttribute(getEnvironment_Name(), ecorePackage.getEString(), "name", null, 0, 1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnvironment_Description(), ecorePackage.getEString(), "description", null, 0, 1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEnvironment_Furniture(), this.getFurniture(), this.getFurniture_Environment(), "furniture", null, 0, -1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEnvironment_PropertyProfileModel(), thePropertiesPackage.getPropertyProfileModel(), null, "propertyProfileModel", null, 0, 1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEnvironment_SituationProfileModel(), thePropertiesPackage.getSituationProfileModel(), null, "situationProfileModel", null, 0, 1, Environment.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEnvironment_Floors(), this.getFloor(), null, "floors", null, 0, -1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnvironment_SituationProfileIdentifier(), ecorePackage.getEString(), "situationProfileIdentifier", null, 1, 1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnvironment_CurrentSituationIdentifier(), ecorePackage.getEString(), "currentSituationIdentifier", null, 1, 1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEnvironment_Drivers(), theDriverModelPackage.getDriver(), null, "drivers", null, 0, -1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEnvironment_Groups(), this.getGroup(), null, "groups", null, 0, -1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = initEOperation(getEnvironment__AddRoom__String_String_RoomType_Integer(), this.getRoom(), "addRoom", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRoomType(), "roomType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEIntegerObject(), "floor", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getEnvironment__AddOutdoors__String_String_Integer(), this.getOutdoors(), "addOutdoors", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEIntegerObject(), "floor", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getEnvironment__RemovePlace__Place(), null, "removePlace", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPlace(), "place", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getEnvironment__ForceAdd__Device(), ecorePackage.getEBoolean(), "forceAdd", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getDevice(), "device", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getEnvironment__AddIfAbsent__Device(), ecorePackage.getEBoolean(), "addIfAbsent", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getDevice(), "device", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getEnvironment__RemoveDevice__Device(), null, "removeDevice", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getDevice(), "device", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getEnvironment__AddFloor__int_String(), this.getFloor(), "addFloor", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "floorNumber", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "floorName", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getEnvironment__ScheduleCurrentSituationTransitions__List(), null, "scheduleCurrentSituationTransitions", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getSituationTransition(), "situationTransitions", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getEnvironment__GetDevice__String(), null, "getDevice", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		EGenericType g1 = createEGenericType(this.getOptional());
		EGenericType g2 = createEGenericType(this.getDevice());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		op = initEOperation(getEnvironment__GetDriver__String(), null, "getDriver", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "identifier", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getOptional());
		g2 = createEGenericType(theDriverModelPackage.getDriver());
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(environmentElementEClass, EnvironmentElement.class, "EnvironmentElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEnvironmentElement_Id(), ecorePackage.getEString(), "id", null, 1, 1, EnvironmentElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnvironmentElement_FriendlyName(), ecorePackage.getEString(), "friendlyName", null, 0, 1, EnvironmentElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getEnvironmentElement__SetNewFriendlyName__String(), null, "setNewFriendlyName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newFriendlyName", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(elementWithPositionEClass, ElementWithPosition.class, "ElementWithPosition", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getElementWithPosition_Position(), this.getVector(), null, "position", null, 0, 1, ElementWithPosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithPosition_PositionTimeStamp(), ecorePackage.getELong(), "positionTimeStamp", null, 0, 1, ElementWithPosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getElementWithPosition_Orientation(), this.getVector(), null, "orientation", null, 0, 1, ElementWithPosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getElementWithPosition_PlaceIdentifier(), ecorePackage.getEString(), "placeIdentifier", null, 0, 1, ElementWithPosition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getElementWithPosition__SetPosition__double_double_double(), null, "setPosition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "x", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "y", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "z", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPosition__GetEnvironment(), this.getEnvironment(), "getEnvironment", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPosition__SetNewPlace__Place(), null, "setNewPlace", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPlace(), "newPlace", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getElementWithPosition__GetPlace(), this.getPlace(), "getPlace", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(placeEClass, Place.class, "Place", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPlace_Areas(), this.getArea(), this.getArea_Place(), "areas", null, 1, -1, Place.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPlace_Environment(), this.getEnvironment(), this.getEnvironment_Places(), "environment", null, 0, 1, Place.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPlace_Doors(), this.getDoor(), this.getDoor_Source(), "doors", null, 0, -1, Place.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPlace_Windows(), this.getWindow(), this.getWindow_Source(), "windows", null, 0, -1, Place.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPlace_PlaceName(), ecorePackage.getEString(), "placeName", null, 0, 1, Place.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPlace_Floor(), this.getFloor(), this.getFloor_Places(), "floor", null, 0, 1, Place.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getPlace__Contains__Vector(), ecorePackage.getEBoolean(), "contains", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getVector(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__AddArea__double_double_double_double_double_double(), this.getArea(), "addArea", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originX", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originY", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originZ", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanX", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanY", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanZ", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__RemoveArea__Area(), null, "removeArea", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getArea(), "area", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__AddElement__ElementWithPosition(), null, "addElement", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getElementWithPosition(), "element", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__RemoveElement__ElementWithPosition(), null, "removeElement", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getElementWithPosition(), "element", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__RemoveDoor__Door(), null, "removeDoor", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getDoor(), "door", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__RemoveWindow__Window(), null, "removeWindow", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getWindow(), "window", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__MoveToFloor__int(), null, "moveToFloor", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "floorNumber", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__SetNewPlaceName__String(), null, "setNewPlaceName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newPlaceName", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__GetPointInsidePlace(), this.getVector(), "getPointInsidePlace", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getPlace__GetElements(), this.getElementWithPosition(), "getElements", 0, -1, IS_UNIQUE, IS_ORDERED);

		initEClass(roomEClass, Room.class, "Room", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRoom_Type(), this.getRoomType(), "type", "Undefined", 0, 1, Room.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getRoom__SetRoomType__RoomType(), null, "setRoomType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRoomType(), "newRoomType", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(outdoorsEClass, Outdoors.class, "Outdoors", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(doorEClass, Door.class, "Door", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDoor_Source(), this.getPlace(), this.getPlace_Doors(), "source", null, 1, 1, Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDoor_Target(), this.getPlace(), null, "target", null, 1, 1, Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDoor_Span(), this.getVector(), null, "span", null, 1, 1, Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDoor_Type(), this.getDoorType(), "type", null, 0, 1, Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDoor_Blinds(), this.getDevice(), null, "blinds", null, 0, -1, Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDoor_DoorName(), ecorePackage.getEString(), "doorName", null, 0, 1, Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(windowEClass, Window.class, "Window", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getWindow_Source(), this.getPlace(), this.getPlace_Windows(), "source", null, 1, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWindow_Target(), this.getPlace(), null, "target", null, 1, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWindow_Span(), this.getVector(), null, "span", null, 1, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getWindow_Blinds(), this.getDevice(), null, "blinds", null, 0, -1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWindow_WindowName(), ecorePackage.getEString(), "windowName", null, 0, 1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(deviceEClass, Device.class, "Device", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getDevice_Environment(), this.getEnvironment(), this.getEnvironment_Devices(), "environment", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_Manufacturer(), ecorePackage.getEString(), "manufacturer", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_ModelName(), ecorePackage.getEString(), "modelName", null, 0, 1, Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getDevice__RemoveFromEnvironment(), ecorePackage.getEBoolean(), "removeFromEnvironment", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(vectorEClass, Vector.class, "Vector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getVector_X(), ecorePackage.getEDouble(), "x", "-1.0", 0, 1, Vector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVector_Y(), ecorePackage.getEDouble(), "y", "-1.0", 0, 1, Vector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVector_Z(), ecorePackage.getEDouble(), "z", "-1.0", 0, 1, Vector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getVector__Distance__Vector(), ecorePackage.getEDouble(), "distance", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getVector(), "vector", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getVector__SetCoordinates__double_double_double(), null, "setCoordinates", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newX", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newY", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newZ", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getVector__Copy(), this.getVector(), "copy", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(areaEClass, Area.class, "Area", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getArea_Origin(), this.getVector(), null, "origin", null, 1, 1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArea_Span(), this.getVector(), null, "span", null, 1, 1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getArea_Place(), this.getPlace(), this.getPlace_Areas(), "place", null, 0, 1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = initEOperation(getArea__SetNewOrigin__double_double_double(), null, "setNewOrigin", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originX", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originY", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originZ", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getArea__SetNewSpan__double_double_double(), null, "setNewSpan", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanX", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanY", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanZ", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getArea__Contains__Vector(), ecorePackage.getEBoolean(), "contains", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getVector(), "position", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getArea__GetPointInsideArea(), this.getVector(), "getPointInsideArea", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(furnitureEClass, Furniture.class, "Furniture", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFurniture_Environment(), this.getEnvironment(), this.getEnvironment_Furniture(), "environment", null, 0, 1, Furniture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFurniture_ThreeDimensionalModelURI(), ecorePackage.getEString(), "threeDimensionalModelURI", null, 0, 1, Furniture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(couchEClass, Couch.class, "Couch", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tableEClass, Table.class, "Table", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(shelfEClass, Shelf.class, "Shelf", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(chairEClass, Chair.class, "Chair", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(cabinetEClass, Cabinet.class, "Cabinet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(bedEClass, Bed.class, "Bed", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(floorEClass, Floor.class, "Floor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getFloor_Places(), this.getPlace(), this.getPlace_Floor(), "places", null, 0, -1, Floor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getFloor_Places().getEKeys().add(this.getEnvironmentElement_Id());
		initEAttribute(getFloor_FloorNumber(), ecorePackage.getEInt(), "floorNumber", null, 1, 1, Floor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFloor_Name(), ecorePackage.getEString(), "name", null, 0, 1, Floor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFloor_Id(), ecorePackage.getEString(), "id", null, 1, 1, Floor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(situationTransitionEClass, SituationTransition.class, "SituationTransition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getSituationTransition_SituationIdentifier(), ecorePackage.getEString(), "situationIdentifier", null, 1, 1, SituationTransition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSituationTransition_TimeoutSeconds(), ecorePackage.getELong(), "timeoutSeconds", null, 1, 1, SituationTransition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(groupEClass, Group.class, "Group", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGroup_Elements(), ecorePackage.getEString(), "elements", null, 0, -1, Group.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(doorTypeEEnum, DoorType.class, "DoorType");
		addEEnumLiteral(doorTypeEEnum, DoorType.INTERNAL_DOOR);
		addEEnumLiteral(doorTypeEEnum, DoorType.ENTRY_DOOR);
		addEEnumLiteral(doorTypeEEnum, DoorType.GARDEN_GATE);
		addEEnumLiteral(doorTypeEEnum, DoorType.GARAGE_DOOR);
		addEEnumLiteral(doorTypeEEnum, DoorType.GARAGE_GATE);

		initEEnum(roomTypeEEnum, RoomType.class, "RoomType");
		addEEnumLiteral(roomTypeEEnum, RoomType.UNDEFINED);
		addEEnumLiteral(roomTypeEEnum, RoomType.BATH);
		addEEnumLiteral(roomTypeEEnum, RoomType.BEDROOM);
		addEEnumLiteral(roomTypeEEnum, RoomType.LIVING_ROOM);
		addEEnumLiteral(roomTypeEEnum, RoomType.FITNESS_ROOM);
		addEEnumLiteral(roomTypeEEnum, RoomType.OFFICE);
		addEEnumLiteral(roomTypeEEnum, RoomType.KITCHEN);
		addEEnumLiteral(roomTypeEEnum, RoomType.CORRIDOR);
		addEEnumLiteral(roomTypeEEnum, RoomType.TOILET);
		addEEnumLiteral(roomTypeEEnum, RoomType.TERRACE);
		addEEnumLiteral(roomTypeEEnum, RoomType.STAIRWAY);
		addEEnumLiteral(roomTypeEEnum, RoomType.UTILITY_ROOM);

		initEEnum(lampTypeEEnum, LampType.class, "LampType");
		addEEnumLiteral(lampTypeEEnum, LampType.UNSPECIFIED);
		addEEnumLiteral(lampTypeEEnum, LampType.CEILING_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.FLOOR_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.TABLE_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.WALL_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.HANGING_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.DEVICE_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.STANDING_LAMP);

		// Initialize data types
		initEDataType(optionalEDataType, Optional.class, "Optional", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.syrazo.de/environment-1.0.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
		// Definition
		createDefinitionAnnotations();
	}

	/**
	 * Initializes the annotations for <b>Definition</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createDefinitionAnnotations() {
		String source = "Definition";
		addAnnotation
		  (getRoom__SetRoomType__RoomType(), 
		   source, 
		   new String[] {
			   "modifies", "type"
		   });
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
		  (this, 
		   source, 
		   new String[] {
			   "documentation", "The environment model enables the description of smart home environments with their rooms, devices, sensors, users, etc."
		   });
		addAnnotation
		  (environmentEClass, 
		   source, 
		   new String[] {
			   "documentation", "The Environment element is the root element of the model. It described the environment as a combination of places, users and devices."
		   });
		addAnnotation
		  (getEnvironment__AddRoom__String_String_RoomType_Integer(), 
		   source, 
		   new String[] {
			   "documentation", "Adds a new room to this environment."
		   });
		addAnnotation
		  (getEnvironment__AddRoom__String_String_RoomType_Integer().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Unique identifier for the room"
		   });
		addAnnotation
		  (getEnvironment__AddRoom__String_String_RoomType_Integer().getEParameters().get(1), 
		   source, 
		   new String[] {
			   "documentation", "Name of the room"
		   });
		addAnnotation
		  (getEnvironment__AddRoom__String_String_RoomType_Integer().getEParameters().get(2), 
		   source, 
		   new String[] {
			   "documentation", "Type of the room"
		   });
		addAnnotation
		  (getEnvironment__AddRoom__String_String_RoomType_Integer().getEParameters().get(3), 
		   source, 
		   new String[] {
			   "documentation", "Floor number of the room"
		   });
		addAnnotation
		  (getEnvironment__AddOutdoors__String_String_Integer(), 
		   source, 
		   new String[] {
			   "documentation", "Adds a new outdoors element to the environment."
		   });
		addAnnotation
		  (getEnvironment__AddOutdoors__String_String_Integer().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Unique identifier"
		   });
		addAnnotation
		  (getEnvironment__AddOutdoors__String_String_Integer().getEParameters().get(1), 
		   source, 
		   new String[] {
			   "documentation", "Name of the place"
		   });
		addAnnotation
		  (getEnvironment__RemovePlace__Place(), 
		   source, 
		   new String[] {
			   "documentation", "Removes a place from the environment."
		   });
		addAnnotation
		  (getEnvironment__RemovePlace__Place().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Place element to remove"
		   });
		addAnnotation
		  (getEnvironment__ForceAdd__Device(), 
		   source, 
		   new String[] {
			   "documentation", "The id must be set only if the id of the device is <code>null</code>."
		   });
		addAnnotation
		  (getEnvironment__ForceAdd__Device().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Device to add"
		   });
		addAnnotation
		  (getEnvironment__AddIfAbsent__Device(), 
		   source, 
		   new String[] {
			   "documentation", "The id must be set only if the id of the device is <code>null</code>."
		   });
		addAnnotation
		  (getEnvironment__AddIfAbsent__Device().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Device to add"
		   });
		addAnnotation
		  (getEnvironment__RemoveDevice__Device(), 
		   source, 
		   new String[] {
			   "documentation", "Removes a device from the environment"
		   });
		addAnnotation
		  (getEnvironment__RemoveDevice__Device().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Device element to remove"
		   });
		addAnnotation
		  (getEnvironment__ScheduleCurrentSituationTransitions__List(), 
		   source, 
		   new String[] {
			   "documentation", "Schedules current situation transitions. Execution of this operation cancels any other scheduled transitions."
		   });
		addAnnotation
		  (getEnvironment_Places(), 
		   source, 
		   new String[] {
			   "documentation", "Places in the environment."
		   });
		addAnnotation
		  (getEnvironment_Devices(), 
		   source, 
		   new String[] {
			   "documentation", "Devices in the environment."
		   });
		addAnnotation
		  (getEnvironment_Name(), 
		   source, 
		   new String[] {
			   "documentation", "informative name of this environment"
		   });
		addAnnotation
		  (getEnvironment_Description(), 
		   source, 
		   new String[] {
			   "documentation", "informative description of this environment"
		   });
		addAnnotation
		  (getEnvironment_Furniture(), 
		   source, 
		   new String[] {
			   "documentation", "Furniture of the environment."
		   });
		addAnnotation
		  (getEnvironment_PropertyProfileModel(), 
		   source, 
		   new String[] {
			   "documentation", "Property profiles and types known in this environment"
		   });
		addAnnotation
		  (getEnvironment_SituationProfileModel(), 
		   source, 
		   new String[] {
			   "documentation", "Holds all available situation profiles."
		   });
		addAnnotation
		  (getEnvironment_SituationProfileIdentifier(), 
		   source, 
		   new String[] {
			   "documentation", "Holds the identifier of the situation profile of this environment."
		   });
		addAnnotation
		  (getEnvironment_CurrentSituationIdentifier(), 
		   source, 
		   new String[] {
			   "documentation", "Holds the identifier of the current situation of this environment."
		   });
		addAnnotation
		  (environmentElementEClass, 
		   source, 
		   new String[] {
			   "documentation", "EnvironmentElement represents an entity present in the environment."
		   });
		addAnnotation
		  (getEnvironmentElement__SetNewFriendlyName__String(), 
		   source, 
		   new String[] {
			   "documentation", "Changes the friendly name of the element"
		   });
		addAnnotation
		  (getEnvironmentElement__SetNewFriendlyName__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "New friendly name (null is OK)"
		   });
		addAnnotation
		  (getEnvironmentElement_Id(), 
		   source, 
		   new String[] {
			   "documentation", "Unique identifier of this element."
		   });
		addAnnotation
		  (getEnvironmentElement_FriendlyName(), 
		   source, 
		   new String[] {
			   "documentation", "User-readable name of the environment element"
		   });
		addAnnotation
		  (elementWithPositionEClass, 
		   source, 
		   new String[] {
			   "documentation", "Abstract type, represents environment entities with a position and a place."
		   });
		addAnnotation
		  (getElementWithPosition__SetPosition__double_double_double(), 
		   source, 
		   new String[] {
			   "documentation", "Sets a new position coordinates of this element. This operation automatically updates the place reference of this element if the new coordinates are within a different place."
		   });
		addAnnotation
		  (getElementWithPosition__SetPosition__double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "New X coordinate"
		   });
		addAnnotation
		  (getElementWithPosition__SetPosition__double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			   "documentation", "New Y coordinate"
		   });
		addAnnotation
		  (getElementWithPosition__SetPosition__double_double_double().getEParameters().get(2), 
		   source, 
		   new String[] {
			   "documentation", "New Z coordinate"
		   });
		addAnnotation
		  (getElementWithPosition__GetEnvironment(), 
		   source, 
		   new String[] {
			   "documentation", "Returns the environment of this element"
		   });
		addAnnotation
		  (getElementWithPosition__SetNewPlace__Place(), 
		   source, 
		   new String[] {
			   "documentation", "Sets new place for the element. Removes element from old place. Sets position coordinates to be within the place."
		   });
		addAnnotation
		  (getElementWithPosition__SetNewPlace__Place().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "New Z coordinate"
		   });
		addAnnotation
		  (getElementWithPosition_Position(), 
		   source, 
		   new String[] {
			   "documentation", "Position in terms of 3D coordinates."
		   });
		addAnnotation
		  (getElementWithPosition_PositionTimeStamp(), 
		   source, 
		   new String[] {
			   "documentation", "time stamp of this element's position information, expressed in milliseconds."
		   });
		addAnnotation
		  (getElementWithPosition_Orientation(), 
		   source, 
		   new String[] {
			   "documentation", "defines the direction in which the element is facing"
		   });
		addAnnotation
		  (placeEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a place in the environment. Each place consists of areas, which define its 3D coordinates. A place may reference other environment elements, which means that those are within this place."
		   });
		addAnnotation
		  (getPlace__Contains__Vector(), 
		   source, 
		   new String[] {
			   "documentation", "Checks if a coordinate vector is within the boundaries of this place (more precisely one of its areas)"
		   });
		addAnnotation
		  (getPlace__Contains__Vector().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Position vector to check"
		   });
		addAnnotation
		  (getPlace__AddArea__double_double_double_double_double_double(), 
		   source, 
		   new String[] {
			   "documentation", "Adds a new area to this place. The source and span are created by the given parameters."
		   });
		addAnnotation
		  (getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "X coordinate of the new area's origin vector"
		   });
		addAnnotation
		  (getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			   "documentation", "Y coordinate of the new area's origin vector"
		   });
		addAnnotation
		  (getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(2), 
		   source, 
		   new String[] {
			   "documentation", "Z coordinate of the new area's origin vector"
		   });
		addAnnotation
		  (getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(3), 
		   source, 
		   new String[] {
			   "documentation", "X coordinate of the new area's span vector"
		   });
		addAnnotation
		  (getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(4), 
		   source, 
		   new String[] {
			   "documentation", "Y coordinate of the new area's span vector"
		   });
		addAnnotation
		  (getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(5), 
		   source, 
		   new String[] {
			   "documentation", "Z coordinate of the new area's span vector"
		   });
		addAnnotation
		  (getPlace__RemoveArea__Area(), 
		   source, 
		   new String[] {
			   "documentation", "Removes an area from this place"
		   });
		addAnnotation
		  (getPlace__RemoveArea__Area().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Area to remove"
		   });
		addAnnotation
		  (getPlace__AddElement__ElementWithPosition(), 
		   source, 
		   new String[] {
			   "documentation", "Adds an element to this place"
		   });
		addAnnotation
		  (getPlace__AddElement__ElementWithPosition().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Element to add"
		   });
		addAnnotation
		  (getPlace__RemoveElement__ElementWithPosition(), 
		   source, 
		   new String[] {
			   "documentation", "Removes an element from this place"
		   });
		addAnnotation
		  (getPlace__RemoveElement__ElementWithPosition().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Element to remove"
		   });
		addAnnotation
		  (getPlace__RemoveDoor__Door(), 
		   source, 
		   new String[] {
			   "documentation", "Removes a door from this place"
		   });
		addAnnotation
		  (getPlace__RemoveDoor__Door().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Door element to remove"
		   });
		addAnnotation
		  (getPlace__RemoveWindow__Window(), 
		   source, 
		   new String[] {
			   "documentation", "Removes a window from this place"
		   });
		addAnnotation
		  (getPlace__RemoveWindow__Window().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Window to remove"
		   });
		addAnnotation
		  (getPlace__MoveToFloor__int(), 
		   source, 
		   new String[] {
			   "documentation", "Changes the floor number of the place."
		   });
		addAnnotation
		  (getPlace__MoveToFloor__int().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "New floor number"
		   });
		addAnnotation
		  (getPlace__SetNewPlaceName__String(), 
		   source, 
		   new String[] {
			   "documentation", "Changes the name of the place"
		   });
		addAnnotation
		  (getPlace__SetNewPlaceName__String().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "New name of the place"
		   });
		addAnnotation
		  (getPlace__GetPointInsidePlace(), 
		   source, 
		   new String[] {
			   "documentation", "Generates a point (XYZ-vector) within the place. It can be used, for example, as a default position for a new device appearing at that place."
		   });
		addAnnotation
		  (getPlace_Areas(), 
		   source, 
		   new String[] {
			   "documentation", "List of all Areas of which this place consists. Each area defines a 3D volume."
		   });
		addAnnotation
		  (getPlace_Environment(), 
		   source, 
		   new String[] {
			   "documentation", "Opposite of Environment.places, points to the environment of this place"
		   });
		addAnnotation
		  (getPlace_Doors(), 
		   source, 
		   new String[] {
			   "documentation", "Holds doors in which this place is the source. Please note that there can be doors defined in other places with this place set as target."
		   });
		addAnnotation
		  (getPlace_Windows(), 
		   source, 
		   new String[] {
			   "documentation", "Holds all windows of this place."
		   });
		addAnnotation
		  (getPlace_PlaceName(), 
		   source, 
		   new String[] {
			   "documentation", "Name of this place"
		   });
		addAnnotation
		  (roomEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a room in environment."
		   });
		addAnnotation
		  (getRoom__SetRoomType__RoomType().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "New room type to set"
		   });
		addAnnotation
		  (getRoom_Type(), 
		   source, 
		   new String[] {
			   "documentation", "Specifies the general type of the room."
		   });
		addAnnotation
		  (outdoorsEClass, 
		   source, 
		   new String[] {
			   "documentation", "Enables to model places outside of the home but within its vicinity, e.g. a garden."
		   });
		addAnnotation
		  (doorEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a door between two places, referred to as source place and target place."
		   });
		addAnnotation
		  (getDoor_Source(), 
		   source, 
		   new String[] {
			   "documentation", "Opposite of Place.doors, points to the source place of this door"
		   });
		addAnnotation
		  (getDoor_Target(), 
		   source, 
		   new String[] {
			   "documentation", "Points to the target place of this door."
		   });
		addAnnotation
		  (getDoor_Span(), 
		   source, 
		   new String[] {
			   "documentation", "Span vector of the door."
		   });
		addAnnotation
		  (getDoor_Type(), 
		   source, 
		   new String[] {
			   "documentation", "Characterizes the type of the door."
		   });
		addAnnotation
		  (getDoor_Blinds(), 
		   source, 
		   new String[] {
			   "documentation", "Blinds installed on this door."
		   });
		addAnnotation
		  (getDoor_DoorName(), 
		   source, 
		   new String[] {
			   "documentation", "Name of this door"
		   });
		addAnnotation
		  (doorTypeEEnum, 
		   source, 
		   new String[] {
			   "documentation", "Describes different types of doors."
		   });
		addAnnotation
		  (doorTypeEEnum.getELiterals().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Represents an internal door within the house/appartment."
		   });
		addAnnotation
		  (doorTypeEEnum.getELiterals().get(1), 
		   source, 
		   new String[] {
			   "documentation", "Represents a door leading from the outside into the house/appartment."
		   });
		addAnnotation
		  (doorTypeEEnum.getELiterals().get(2), 
		   source, 
		   new String[] {
			   "documentation", "Represents an gate into the garden used by humans."
		   });
		addAnnotation
		  (doorTypeEEnum.getELiterals().get(3), 
		   source, 
		   new String[] {
			   "documentation", "Represents a door of the garage."
		   });
		addAnnotation
		  (doorTypeEEnum.getELiterals().get(4), 
		   source, 
		   new String[] {
			   "documentation", "Represents an gate into the garden used by cars to drive on the property."
		   });
		addAnnotation
		  (windowEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a window."
		   });
		addAnnotation
		  (getWindow_Source(), 
		   source, 
		   new String[] {
			   "documentation", "Opposite of Place.windows, points to the place of this window"
		   });
		addAnnotation
		  (getWindow_Target(), 
		   source, 
		   new String[] {
			   "documentation", "target place of this window"
		   });
		addAnnotation
		  (getWindow_Span(), 
		   source, 
		   new String[] {
			   "documentation", "Span vector of the window."
		   });
		addAnnotation
		  (getWindow_Blinds(), 
		   source, 
		   new String[] {
			   "documentation", "Blinds installed on this window."
		   });
		addAnnotation
		  (getWindow_WindowName(), 
		   source, 
		   new String[] {
			   "documentation", "Name of this window"
		   });
		addAnnotation
		  (roomTypeEEnum, 
		   source, 
		   new String[] {
			   "documentation", "Defines different types of rooms."
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Undefined room type"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(1), 
		   source, 
		   new String[] {
			   "documentation", "Bathroom"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(2), 
		   source, 
		   new String[] {
			   "documentation", "Bedroom"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(3), 
		   source, 
		   new String[] {
			   "documentation", "Living room"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(4), 
		   source, 
		   new String[] {
			   "documentation", "Fitness / training room"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(5), 
		   source, 
		   new String[] {
			   "documentation", "Office / working place"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(6), 
		   source, 
		   new String[] {
			   "documentation", "Kitchen"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(7), 
		   source, 
		   new String[] {
			   "documentation", "Corridor"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(8), 
		   source, 
		   new String[] {
			   "documentation", "Toilet"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(9), 
		   source, 
		   new String[] {
			   "documentation", "Terrace / loggia"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(10), 
		   source, 
		   new String[] {
			   "documentation", "Stairway between floors"
		   });
		addAnnotation
		  (roomTypeEEnum.getELiterals().get(11), 
		   source, 
		   new String[] {
			   "documentation", "Utility room"
		   });
		addAnnotation
		  (deviceEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a device. A device consists of properties. The type of the device is defined by its profile. The profile describes what properties are mandatory and optional. Each property has a property type, describing its data type, minimum/maximum values, etc."
		   });
		addAnnotation
		  (getDevice_Environment(), 
		   source, 
		   new String[] {
			   "documentation", "References the root environment element of this device."
		   });
		addAnnotation
		  (getDevice_Manufacturer(), 
		   source, 
		   new String[] {
			   "documentation", "Name of the manufacturer of this device."
		   });
		addAnnotation
		  (getDevice_ModelName(), 
		   source, 
		   new String[] {
			   "documentation", "model name of this device."
		   });
		addAnnotation
		  (vectorEClass, 
		   source, 
		   new String[] {
			   "documentation", "3D vector"
		   });
		addAnnotation
		  (getVector__Distance__Vector(), 
		   source, 
		   new String[] {
			   "documentation", "calculates the distance to a point described by another vector"
		   });
		addAnnotation
		  (getVector__Distance__Vector().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Vector to which the distance should be calculated"
		   });
		addAnnotation
		  (getVector__SetCoordinates__double_double_double(), 
		   source, 
		   new String[] {
			   "documentation", "updates the cooridnates of this vector"
		   });
		addAnnotation
		  (getVector__SetCoordinates__double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "New X coordincate for this vector"
		   });
		addAnnotation
		  (getVector__SetCoordinates__double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			   "documentation", "New Y coordincate for this vector"
		   });
		addAnnotation
		  (getVector__SetCoordinates__double_double_double().getEParameters().get(2), 
		   source, 
		   new String[] {
			   "documentation", "New Z coordincate for this vector"
		   });
		addAnnotation
		  (getVector__Copy(), 
		   source, 
		   new String[] {
			   "documentation", "copies this vector"
		   });
		addAnnotation
		  (getVector_X(), 
		   source, 
		   new String[] {
			   "documentation", "X coordinate"
		   });
		addAnnotation
		  (getVector_Y(), 
		   source, 
		   new String[] {
			   "documentation", "Y coordinate"
		   });
		addAnnotation
		  (getVector_Z(), 
		   source, 
		   new String[] {
			   "documentation", "Z coordinate"
		   });
		addAnnotation
		  (areaEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a cuboid spanned between the origin and span vectors, along the X, Y and Z coordinate axes."
		   });
		addAnnotation
		  (getArea__SetNewOrigin__double_double_double(), 
		   source, 
		   new String[] {
			   "documentation", "Sets a new origin for this area"
		   });
		addAnnotation
		  (getArea__SetNewOrigin__double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "X coordinate of the new origin vector"
		   });
		addAnnotation
		  (getArea__SetNewOrigin__double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			   "documentation", "Y coordinate of the new origin vector"
		   });
		addAnnotation
		  (getArea__SetNewOrigin__double_double_double().getEParameters().get(2), 
		   source, 
		   new String[] {
			   "documentation", "Z coordinate of the new origin vector"
		   });
		addAnnotation
		  (getArea__SetNewSpan__double_double_double(), 
		   source, 
		   new String[] {
			   "documentation", "Sets a new span vector for this area"
		   });
		addAnnotation
		  (getArea__SetNewSpan__double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "X coordinate of the new span vector"
		   });
		addAnnotation
		  (getArea__SetNewSpan__double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			   "documentation", "Y coordinate of the new span vector"
		   });
		addAnnotation
		  (getArea__SetNewSpan__double_double_double().getEParameters().get(2), 
		   source, 
		   new String[] {
			   "documentation", "Z coordinate of the new span vector"
		   });
		addAnnotation
		  (getArea__Contains__Vector(), 
		   source, 
		   new String[] {
			   "documentation", "Checks if a vector lies within this area (within the cuboid spanned between the origin and span vectors)"
		   });
		addAnnotation
		  (getArea__Contains__Vector().getEParameters().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Vector to check"
		   });
		addAnnotation
		  (getArea__GetPointInsideArea(), 
		   source, 
		   new String[] {
			   "documentation", "Generates a point (XYZ-vector) within the area. It can be used, for example, as a default position for a new device appearing at that area."
		   });
		addAnnotation
		  (getArea_Origin(), 
		   source, 
		   new String[] {
			   "documentation", "The 3D coordinates of this area's origin."
		   });
		addAnnotation
		  (getArea_Span(), 
		   source, 
		   new String[] {
			   "documentation", "The spanning vector of this area's cuboid"
		   });
		addAnnotation
		  (getArea_Place(), 
		   source, 
		   new String[] {
			   "documentation", "Opposite of Place.areas, points to the place of this area"
		   });
		addAnnotation
		  (lampTypeEEnum, 
		   source, 
		   new String[] {
			   "documentation", "Enumerates different lamp types"
		   });
		addAnnotation
		  (lampTypeEEnum.getELiterals().get(0), 
		   source, 
		   new String[] {
			   "documentation", "Unspecified"
		   });
		addAnnotation
		  (lampTypeEEnum.getELiterals().get(1), 
		   source, 
		   new String[] {
			   "documentation", "Lamp mounted in the ceiling"
		   });
		addAnnotation
		  (lampTypeEEnum.getELiterals().get(2), 
		   source, 
		   new String[] {
			   "documentation", "Lamp mounted in the floor"
		   });
		addAnnotation
		  (lampTypeEEnum.getELiterals().get(3), 
		   source, 
		   new String[] {
			   "documentation", "Table / desk lamp"
		   });
		addAnnotation
		  (lampTypeEEnum.getELiterals().get(4), 
		   source, 
		   new String[] {
			   "documentation", "Lamp mounted in a wall"
		   });
		addAnnotation
		  (lampTypeEEnum.getELiterals().get(5), 
		   source, 
		   new String[] {
			   "documentation", "Lamp hanging from the ceiling"
		   });
		addAnnotation
		  (lampTypeEEnum.getELiterals().get(6), 
		   source, 
		   new String[] {
			   "documentation", "Lamp mounted within a device"
		   });
		addAnnotation
		  (lampTypeEEnum.getELiterals().get(7), 
		   source, 
		   new String[] {
			   "documentation", "Lamp standing on the floor"
		   });
		addAnnotation
		  (furnitureEClass, 
		   source, 
		   new String[] {
			   "documentation", "Describes a furniture piece"
		   });
		addAnnotation
		  (getFurniture_Environment(), 
		   source, 
		   new String[] {
			   "documentation", "Opposite of Environment.furniture, points to the environment of this furniture"
		   });
		addAnnotation
		  (getFurniture_ThreeDimensionalModelURI(), 
		   source, 
		   new String[] {
			   "documentation", "URI to the 3D model of this furniture piece."
		   });
		addAnnotation
		  (couchEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a couch"
		   });
		addAnnotation
		  (tableEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a table"
		   });
		addAnnotation
		  (shelfEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a shelf, e.g. a book shelf"
		   });
		addAnnotation
		  (chairEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a chair"
		   });
		addAnnotation
		  (cabinetEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a cabinet"
		   });
		addAnnotation
		  (bedEClass, 
		   source, 
		   new String[] {
			   "documentation", "Represents a bed"
		   });
		addAnnotation
		  (getFloor_Id(), 
		   source, 
		   new String[] {
			   "documentation", "Unique identifier of this element."
		   });
	}

} //EnvironmentPackageImpl
