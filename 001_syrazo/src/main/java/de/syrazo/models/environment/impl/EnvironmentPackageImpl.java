/*
 * Builds and registers the Ecore metadata for the environment model, which covers Environment,
 * places, rooms, doors, windows, devices, users, furniture, vectors, areas, floors, situation
 * transitions and three enums. init() is the entry point: it reuses or constructs the package
 * object and forces the properties package to load. It then calls createPackageContents, which
 * makes blank classes, features and operations in a fixed order, and initializePackageContents,
 * which names and types them, links opposites, sets supertypes and adds documentation annotations.
 * After that it freezes the package and stores it in the global registry. The accessors in between
 * read features and operations back by their position in each class's lists, so those positions
 * are shared state between the create step, the accessors and the initialize step.
 */
package de.syrazo.models.environment.impl;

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
import de.syrazo.models.environment.LampType;
import de.syrazo.models.environment.LocalizationTag;
import de.syrazo.models.environment.Outdoors;
import de.syrazo.models.environment.Place;
import de.syrazo.models.environment.Room;
import de.syrazo.models.environment.RoomType;
import de.syrazo.models.environment.Shelf;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.Table;
import de.syrazo.models.environment.User;
import de.syrazo.models.environment.Vector;
import de.syrazo.models.environment.Window;
import de.syrazo.models.environment.metadata.EnvironmentFactory;
import de.syrazo.models.environment.metadata.EnvironmentPackage;
import de.syrazo.models.properties.PropertiesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class EnvironmentPackageImpl extends EPackageImpl implements EnvironmentPackage {
	/**
	 * Creates an instance of the model <b>Package</b> for the package
	 * namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private EnvironmentPackageImpl() {
		// Hands the package namespace URI and the factory singleton to EPackageImpl. The same URI
		// string appears again in init, in setNsURI and in createResource, so changing it means
		// changing every copy or the registry lookup and the stored package will disagree.
		super("http://www.syrazo.de/environment-1.0.ecore", EnvironmentFactory.eINSTANCE);
	}

	/**
	 * Static, so it covers the whole class rather than one instance. Once it is set, init never
	 * builds or populates another package and only returns the registry entry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static EnvironmentPackage init() {
		// Later calls, and any call made while init is still running, return whatever the global
		// registry holds under the namespace URI, cast without a check. This method only puts the
		// package into the registry at its very end.
		if (isInited)
			return (EnvironmentPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.syrazo.de/environment-1.0.ecore");

		// Obtain or create and register package
		EnvironmentPackageImpl theEnvironmentPackage = (EnvironmentPackageImpl) (EPackage.Registry.INSTANCE.get("http://www.syrazo.de/environment-1.0.ecore") instanceof EnvironmentPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.syrazo.de/environment-1.0.ecore") : new EnvironmentPackageImpl());

		// Set before the dependency is touched and before the contents are built, so a call to
		// init that happens during those steps takes the early return instead of starting a second
		// build. If the registry already held an EnvironmentPackageImpl, that instance was reused
		// above, and its own isCreated and isInitialized flags keep the two build steps from
		// running twice on it.
		isInited = true;

		// Obtain or create and register interdependencies
		PropertiesPackage.eINSTANCE.eClass();

		// Load packages
		theEnvironmentPackage.createPackageContents();

		// Initialize created meta-data
		theEnvironmentPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theEnvironmentPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/environment-1.0.ecore",
				theEnvironmentPackage);
		// The package returned here is already frozen and registered, and later init calls hand
		// back this same registry entry.
		return theEnvironmentPackage;
	}

	/**
	 * Classifier created with ID 0. It stays null until createPackageContents runs, so the EClass
	 * accessors return null before then and the feature and operation accessors throw
	 * NullPointerException.
	 */
	private EClass environmentEClass = null;

	/**
	 * Classifier ID 1. Its id and friendlyName attributes get feature IDs 3 and 4, and its one
	 * operation gets ID 2; IDs below those are not used by its own members.
	 */
	private EClass environmentElementEClass = null;

	/**
	 * Classifier ID 2. Its own features take IDs 10 to 14, because IDs 3 to 9 go to the
	 * EnvironmentElement and ElementWithPosition features that User inherits.
	 */
	private EClass userEClass = null;

	/**
	 * Classifier ID 3. It has three features of its own with IDs 10 to 12, after the inherited
	 * ElementWithPosition ones.
	 */
	private EClass localizationTagEClass = null;

	/**
	 * Classifier ID 4. Its five features take IDs 5 to 9 and its five operations take IDs 3 to 7,
	 * continuing the numbering of EnvironmentElement.
	 */
	private EClass elementWithPositionEClass = null;

	/**
	 * Classifier ID 5, declared abstract later. It has seven features with IDs 5 to 11 and eleven
	 * operations with IDs 3 to 13.
	 */
	private EClass placeEClass = null;

	/**
	 * Classifier ID 6. Its single attribute (ID 12) and operation (ID 14) come right after the
	 * last IDs Place uses.
	 */
	private EClass roomEClass = null;

	/**
	 * Classifier ID 7. It declares no features or operations of its own.
	 */
	private EClass outdoorsEClass = null;

	/**
	 * Classifier ID 8. It has six features with IDs 10 to 15, mixing references and attributes in
	 * the order the Door accessors expect.
	 */
	private EClass doorEClass = null;

	/**
	 * Classifier ID 9. It has five features with IDs 10 to 14; the layout mirrors Door but has no
	 * type attribute.
	 */
	private EClass windowEClass = null;

	/**
	 * Classifier ID 10. It has one reference and two attributes, with IDs 10 to 12.
	 */
	private EClass deviceEClass = null;

	/**
	 * Classifier ID 11. Its IDs start at 0 because no supertype is added to Vector in
	 * initializePackageContents.
	 */
	private EClass vectorEClass = null;

	/**
	 * Classifier ID 12. It has no supertype, so its three references and four operations are
	 * numbered from 0.
	 */
	private EClass areaEClass = null;

	/**
	 * Classifier ID 13, declared abstract later. Its two features (IDs 10 and 11) are inherited by
	 * all six furniture subclasses.
	 */
	private EClass furnitureEClass = null;

	/**
	 * Couch, Table, Shelf, Chair, Cabinet and Bed take classifier IDs 14 to 19 and declare nothing
	 * of their own; they only inherit from Furniture.
	 */
	private EClass couchEClass = null;

	private EClass tableEClass = null;

	private EClass shelfEClass = null;

	private EClass chairEClass = null;

	private EClass cabinetEClass = null;

	private EClass bedEClass = null;

	/**
	 * Classifier ID 20. It has no supertype, so its three features are numbered from 0.
	 */
	private EClass floorEClass = null;

	/**
	 * Classifier ID 21. It has two attributes numbered from 0 and no supertype.
	 */
	private EClass situationTransitionEClass = null;

	/**
	 * The three enums take classifier IDs 22 to 24, after the last class.
	 */
	private EEnum doorTypeEEnum = null;

	private EEnum roomTypeEEnum = null;

	private EEnum lampTypeEEnum = null;

	/**
	 * Per instance, unlike isInited. It keeps createPackageContents from appending a second set of
	 * blank classes to the lists the accessors index into.
	 */
	private boolean isCreated = false;

	/**
	 * Per instance. It keeps initializePackageContents from adding supertypes, parameters and
	 * literals a second time.
	 */
	private boolean isInitialized = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no effect on any invocation but its first.
	 * @see #initializePackageContents()
	 */
	public void createPackageContents() {
		// Returns at once on every call after the first, which keeps repeated calls from init, or
		// from outside, from duplicating the contents.
		if (isCreated)
			return;
		// The flag is set before any class is created.
		isCreated = true;

		// Create classes and their features
		environmentEClass = createEClass(0);
		// Each create call appends a blank feature to the class's feature list and records the ID
		// passed. The accessors read features back by list position, so the order of these calls
		// fixes which feature each accessor returns. For Environment the position equals the ID:
		// getEnvironment_Floors reads position 9, which is the reference created here with ID 9.
		createEReference(environmentEClass, 0);
		createEReference(environmentEClass, 1);
		createEReference(environmentEClass, 2);
		// Positions 3 and 4 must be attributes, because the name and description accessors cast
		// them to EAttribute. Turning one of these calls into createEReference would make those
		// casts throw ClassCastException.
		createEAttribute(environmentEClass, 3);
		createEAttribute(environmentEClass, 4);
		createEReference(environmentEClass, 5);
		createEReference(environmentEClass, 6);
		createEReference(environmentEClass, 7);
		createEReference(environmentEClass, 8);
		createEReference(environmentEClass, 9);
		createEAttribute(environmentEClass, 10);
		createEAttribute(environmentEClass, 11);
		// Operations go into a separate list with their own IDs. The nine created here become
		// addUser through scheduleCurrentSituationTransitions, in the positions 0 to 8 that the
		// Environment operation accessors read.
		createEOperation(environmentEClass, 0);
		createEOperation(environmentEClass, 1);
		createEOperation(environmentEClass, 2);
		createEOperation(environmentEClass, 3);
		createEOperation(environmentEClass, 4);
		createEOperation(environmentEClass, 5);
		createEOperation(environmentEClass, 6);
		createEOperation(environmentEClass, 7);
		createEOperation(environmentEClass, 8);

		// Feature IDs start at 3 here, but list positions start at 0. getEnvironmentElement_Id
		// reads position 0, which is the attribute created with ID 3.
		environmentElementEClass = createEClass(1);
		createEAttribute(environmentElementEClass, 3);
		createEAttribute(environmentElementEClass, 4);
		// Operation ID 2 sits at list position 0 and is named setNewFriendlyName during
		// initialization.
		createEOperation(environmentElementEClass, 2);

		// Example of the ID/position split: getUser_Environment reads position 4, which is the
		// reference created below with ID 14. getUser_BirthDate reads position 0, the attribute
		// with ID 10.
		userEClass = createEClass(2);
		createEAttribute(userEClass, 10);
		createEAttribute(userEClass, 11);
		createEAttribute(userEClass, 12);
		createEAttribute(userEClass, 13);
		createEReference(userEClass, 14);
		// Operation IDs 8 and 9 sit at positions 0 and 1, which become getBirthDateObject and
		// isAdult.
		createEOperation(userEClass, 8);
		createEOperation(userEClass, 9);

		// The detected attribute, then the element and environment references, at positions 0 to
		// 2.
		localizationTagEClass = createEClass(3);
		createEAttribute(localizationTagEClass, 10);
		createEReference(localizationTagEClass, 11);
		createEReference(localizationTagEClass, 12);

		elementWithPositionEClass = createEClass(4);
		// The creation order sets these positions: tags is 0, position is 1, the positionTimeStamp
		// attribute is 2, place is 3 and orientation is 4. These are the indices the
		// ElementWithPosition accessors use.
		createEReference(elementWithPositionEClass, 5);
		createEReference(elementWithPositionEClass, 6);
		createEAttribute(elementWithPositionEClass, 7);
		createEReference(elementWithPositionEClass, 8);
		createEReference(elementWithPositionEClass, 9);
		// Operations with IDs 3 to 7 land at positions 0 to 4: setPosition, getEnvironment,
		// addTag, removeTag and setNewPlace.
		createEOperation(elementWithPositionEClass, 3);
		createEOperation(elementWithPositionEClass, 4);
		createEOperation(elementWithPositionEClass, 5);
		createEOperation(elementWithPositionEClass, 6);
		createEOperation(elementWithPositionEClass, 7);

		placeEClass = createEClass(5);
		// Five references at positions 0 to 4, then the placeName attribute at position 5, then
		// the floor reference at position 6. This is why getPlace_PlaceName casts to EAttribute
		// and getPlace_Floor casts to EReference.
		createEReference(placeEClass, 5);
		createEReference(placeEClass, 6);
		createEReference(placeEClass, 7);
		createEReference(placeEClass, 8);
		createEReference(placeEClass, 9);
		createEAttribute(placeEClass, 10);
		createEReference(placeEClass, 11);
		// Eleven operations with IDs 3 to 13. For example, getPointInsidePlace reads position 10,
		// which is the operation created with ID 13.
		createEOperation(placeEClass, 3);
		createEOperation(placeEClass, 4);
		createEOperation(placeEClass, 5);
		createEOperation(placeEClass, 6);
		createEOperation(placeEClass, 7);
		createEOperation(placeEClass, 8);
		createEOperation(placeEClass, 9);
		createEOperation(placeEClass, 10);
		createEOperation(placeEClass, 11);
		createEOperation(placeEClass, 12);
		createEOperation(placeEClass, 13);

		roomEClass = createEClass(6);
		// Room's own attribute ID 12 follows Place's last feature ID 11, and its operation ID 14
		// follows Place's last operation ID 13.
		createEAttribute(roomEClass, 12);
		createEOperation(roomEClass, 14);

		// No features or operations are created for Outdoors. It still needs classifier ID 7 so
		// that the IDs of the classes after it stay in sequence.
		outdoorsEClass = createEClass(7);

		doorEClass = createEClass(8);
		// Door's three references (source, target, span) come first. The type attribute at
		// position 3 sits between the span and blinds references, so the casts in the Door
		// accessors depend on this exact order.
		createEReference(doorEClass, 10);
		createEReference(doorEClass, 11);
		createEReference(doorEClass, 12);
		createEAttribute(doorEClass, 13);
		createEReference(doorEClass, 14);
		createEAttribute(doorEClass, 15);

		windowEClass = createEClass(9);
		// Same layout as Door without the type attribute, so blinds moves to position 3 and
		// windowName to position 4.
		createEReference(windowEClass, 10);
		createEReference(windowEClass, 11);
		createEReference(windowEClass, 12);
		createEReference(windowEClass, 13);
		createEAttribute(windowEClass, 14);

		deviceEClass = createEClass(10);
		// The environment reference is at position 0, followed by the manufacturer and modelName
		// attributes.
		createEReference(deviceEClass, 10);
		createEAttribute(deviceEClass, 11);
		createEAttribute(deviceEClass, 12);

		vectorEClass = createEClass(11);
		// The x, y and z attributes and the distance, setCoordinates and copy operations, each
		// numbered from 0.
		createEAttribute(vectorEClass, 0);
		createEAttribute(vectorEClass, 1);
		createEAttribute(vectorEClass, 2);
		createEOperation(vectorEClass, 0);
		createEOperation(vectorEClass, 1);
		createEOperation(vectorEClass, 2);

		areaEClass = createEClass(12);
		// The origin, span and place references, then four operations: setNewOrigin, setNewSpan,
		// contains and getPointInsideArea.
		createEReference(areaEClass, 0);
		createEReference(areaEClass, 1);
		createEReference(areaEClass, 2);
		createEOperation(areaEClass, 0);
		createEOperation(areaEClass, 1);
		createEOperation(areaEClass, 2);
		createEOperation(areaEClass, 3);

		furnitureEClass = createEClass(13);
		// The environment reference and the threeDimensionalModelURI attribute, inherited by every
		// furniture subclass.
		createEReference(furnitureEClass, 10);
		createEAttribute(furnitureEClass, 11);

		// The six furniture subclasses get only a classifier each; everything they carry comes
		// from Furniture.
		couchEClass = createEClass(14);

		tableEClass = createEClass(15);

		shelfEClass = createEClass(16);

		chairEClass = createEClass(17);

		cabinetEClass = createEClass(18);

		bedEClass = createEClass(19);

		floorEClass = createEClass(20);
		// The places reference, then the floorNumber and name attributes.
		createEReference(floorEClass, 0);
		createEAttribute(floorEClass, 1);
		createEAttribute(floorEClass, 2);

		situationTransitionEClass = createEClass(21);
		// The situationIdentifier and timeoutSeconds attributes.
		createEAttribute(situationTransitionEClass, 0);
		createEAttribute(situationTransitionEClass, 1);

		// Create enums
		doorTypeEEnum = createEEnum(22);
		// Classes and enums share one classifier list, so the enum IDs continue after the last
		// class ID, 21.
		roomTypeEEnum = createEEnum(23);
		lampTypeEEnum = createEEnum(24);
	}

	/**
	 * The EClass accessors return their field directly, so they give null until
	 * createPackageContents has run.
	 */
	@Override
	public EClass getArea() {
		return areaEClass;
	}

	/**
	 * Position 2 of Area's operations. initializePackageContents names it contains, with a Boolean
	 * result and one Vector parameter. Reordering the Area operation creates would attach these
	 * names to different operations without any error.
	 */
	@Override
	public EOperation getArea__Contains__Vector() {
		return areaEClass.getEOperations().get(2);
	}

	/**
	 * Position 3, the last Area operation. It takes no parameters and returns a Vector.
	 */
	@Override
	public EOperation getArea__GetPointInsideArea() {
		return areaEClass.getEOperations().get(3);
	}

	/**
	 * Position 0. It is given three double parameters, originX, originY and originZ.
	 */
	@Override
	public EOperation getArea__SetNewOrigin__double_double_double() {
		return areaEClass.getEOperations().get(0);
	}

	/**
	 * Position 1. It is given three double parameters, spanX, spanY and spanZ.
	 */
	@Override
	public EOperation getArea__SetNewSpan__double_double_double() {
		return areaEClass.getEOperations().get(1);
	}

	/**
	 * Position 0 of Area's features. The cast holds because that entry was made by
	 * createEReference, and since Area has no supertype its position and ID are both 0.
	 */
	@Override
	public EReference getArea_Origin() {
		return (EReference) areaEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 2. It is later made the opposite of Place.areas, so it points back to the place
	 * that contains the area.
	 */
	@Override
	public EReference getArea_Place() {
		return (EReference) areaEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 1. It is a required containment reference to a Vector, like origin.
	 */
	@Override
	public EReference getArea_Span() {
		return (EReference) areaEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getBed() {
		return bedEClass;
	}

	@Override
	public EClass getCabinet() {
		return cabinetEClass;
	}

	@Override
	public EClass getChair() {
		return chairEClass;
	}

	@Override
	public EClass getCouch() {
		return couchEClass;
	}

	@Override
	public EClass getDevice() {
		return deviceEClass;
	}

	/**
	 * Position 0, the reference created with ID 10. Inherited features hold IDs 0 to 9 but are not
	 * in Device's own list, so the position counts only Device's features.
	 */
	@Override
	public EReference getDevice_Environment() {
		return (EReference) deviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, the attribute created with ID 11.
	 */
	@Override
	public EAttribute getDevice_Manufacturer() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, the attribute created with ID 12.
	 */
	@Override
	public EAttribute getDevice_ModelName() {
		return (EAttribute) deviceEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getDoor() {
		return doorEClass;
	}

	/**
	 * Position 4, created with ID 14. It is a many-valued, non-containment reference to Device
	 * with no opposite.
	 */
	@Override
	public EReference getDoor_Blinds() {
		return (EReference) doorEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 5, the last Door feature and an attribute.
	 */
	@Override
	public EAttribute getDoor_DoorName() {
		return (EAttribute) doorEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 0. It is paired as the opposite of Place.doors, so it names the place whose doors
	 * list contains this door.
	 */
	@Override
	public EReference getDoor_Source() {
		return (EReference) doorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 2. It is a required containment reference to a Vector.
	 */
	@Override
	public EReference getDoor_Span() {
		return (EReference) doorEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 1. It has no opposite, so a door is not listed on its target place.
	 */
	@Override
	public EReference getDoor_Target() {
		return (EReference) doorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 3, the only Door attribute that sits between references. Its type is the DoorType
	 * enum.
	 */
	@Override
	public EAttribute getDoor_Type() {
		return (EAttribute) doorEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EEnum getDoorType() {
		return doorTypeEEnum;
	}

	@Override
	public EClass getElementWithPosition() {
		return elementWithPositionEClass;
	}

	/**
	 * Position 2 of ElementWithPosition's operations. It takes one required LocalizationTag.
	 */
	@Override
	public EOperation getElementWithPosition__AddTag__LocalizationTag() {
		return elementWithPositionEClass.getEOperations().get(2);
	}

	/**
	 * Position 1. It has no parameters and returns an Environment.
	 */
	@Override
	public EOperation getElementWithPosition__GetEnvironment() {
		return elementWithPositionEClass.getEOperations().get(1);
	}

	/**
	 * Position 3. It takes one required LocalizationTag.
	 */
	@Override
	public EOperation getElementWithPosition__RemoveTag__LocalizationTag() {
		return elementWithPositionEClass.getEOperations().get(3);
	}

	/**
	 * Position 4. It takes one required Place.
	 */
	@Override
	public EOperation getElementWithPosition__SetNewPlace__Place() {
		return elementWithPositionEClass.getEOperations().get(4);
	}

	/**
	 * Position 0. It takes three required double parameters, x, y and z.
	 */
	@Override
	public EOperation getElementWithPosition__SetPosition__double_double_double() {
		return elementWithPositionEClass.getEOperations().get(0);
	}

	/**
	 * Position 4, created with ID 9. It is a containment reference to a Vector.
	 */
	@Override
	public EReference getElementWithPosition_Orientation() {
		return (EReference) elementWithPositionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 3, created with ID 8. It is paired with Place.elements as its opposite.
	 */
	@Override
	public EReference getElementWithPosition_Place() {
		return (EReference) elementWithPositionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 1, created with ID 6. It is a containment reference to a Vector.
	 */
	@Override
	public EReference getElementWithPosition_Position() {
		return (EReference) elementWithPositionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, created with ID 7. It is the only attribute among ElementWithPosition's own
	 * features and holds a long.
	 */
	@Override
	public EAttribute getElementWithPosition_PositionTimeStamp() {
		return (EAttribute) elementWithPositionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 0, created with ID 5. It is paired with LocalizationTag.element as its opposite.
	 */
	@Override
	public EReference getElementWithPosition_Tags() {
		return (EReference) elementWithPositionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEnvironment() {
		return environmentEClass;
	}

	/**
	 * Position 5 of Environment's operations. It takes a required Device and an optional id
	 * string.
	 */
	@Override
	public EOperation getEnvironment__AddDevice__Device_String() {
		return environmentEClass.getEOperations().get(5);
	}

	/**
	 * Position 7. It takes a required int floor number and a required floor name.
	 */
	@Override
	public EOperation getEnvironment__AddFloor__int_String() {
		return environmentEClass.getEOperations().get(7);
	}

	/**
	 * Position 3. Its three parameters are all optional.
	 */
	@Override
	public EOperation getEnvironment__AddOutdoors__String_String_Integer() {
		return environmentEClass.getEOperations().get(3);
	}

	/**
	 * Position 2. It takes four optional parameters, the last an Integer object rather than an
	 * int.
	 */
	@Override
	public EOperation getEnvironment__AddRoom__String_String_RoomType_Integer() {
		return environmentEClass.getEOperations().get(2);
	}

	/**
	 * Position 0. It takes four required string parameters.
	 */
	@Override
	public EOperation getEnvironment__AddUser__String_String_String_String() {
		return environmentEClass.getEOperations().get(0);
	}

	/**
	 * Position 6. It takes a required Device and has no return type.
	 */
	@Override
	public EOperation getEnvironment__RemoveDevice__Device() {
		return environmentEClass.getEOperations().get(6);
	}

	/**
	 * Position 4. It takes an optional Place.
	 */
	@Override
	public EOperation getEnvironment__RemovePlace__Place() {
		return environmentEClass.getEOperations().get(4);
	}

	/**
	 * Position 1. It takes an optional User.
	 */
	@Override
	public EOperation getEnvironment__RemoveUser__User() {
		return environmentEClass.getEOperations().get(1);
	}

	/**
	 * Position 8, the last Environment operation. It takes a many-valued list of
	 * SituationTransition.
	 */
	@Override
	public EOperation getEnvironment__ScheduleCurrentSituationTransitions__EList() {
		return environmentEClass.getEOperations().get(8);
	}

	/**
	 * Position 11, the last Environment feature. It is a required string attribute.
	 */
	@Override
	public EAttribute getEnvironment_CurrentSituationIdentifier() {
		return (EAttribute) environmentEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Position 4, an attribute like name at position 3.
	 */
	@Override
	public EAttribute getEnvironment_Description() {
		return (EAttribute) environmentEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 1. It is a containment reference whose entries are keyed by the EnvironmentElement
	 * id.
	 */
	@Override
	public EReference getEnvironment_Devices() {
		return (EReference) environmentEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 9. It is a containment reference to Floor with no opposite.
	 */
	@Override
	public EReference getEnvironment_Floors() {
		return (EReference) environmentEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Position 5. It is a containment reference paired with Furniture.environment.
	 */
	@Override
	public EReference getEnvironment_Furniture() {
		return (EReference) environmentEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 8. It is a containment reference keyed by id and paired with
	 * LocalizationTag.environment.
	 */
	@Override
	public EReference getEnvironment_LocalizationTags() {
		return (EReference) environmentEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Position 3, an attribute.
	 */
	@Override
	public EAttribute getEnvironment_Name() {
		return (EAttribute) environmentEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 0. It is a containment reference keyed by id and paired with Place.environment.
	 */
	@Override
	public EReference getEnvironment_Places() {
		return (EReference) environmentEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 6. It is a containment reference to a class from the properties package.
	 */
	@Override
	public EReference getEnvironment_PropertyProfileModel() {
		return (EReference) environmentEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 10. It is a required string attribute.
	 */
	@Override
	public EAttribute getEnvironment_SituationProfileIdentifier() {
		return (EAttribute) environmentEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Position 7. It is a containment reference that is marked transient during initialization.
	 */
	@Override
	public EReference getEnvironment_SituationProfileModel() {
		return (EReference) environmentEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Position 2. It is a containment reference keyed by id and paired with User.environment.
	 */
	@Override
	public EReference getEnvironment_Users() {
		return (EReference) environmentEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getEnvironmentElement() {
		return environmentElementEClass;
	}

	/**
	 * Position 0 of EnvironmentElement's operations, the one created with ID 2.
	 */
	@Override
	public EOperation getEnvironmentElement__SetNewFriendlyName__String() {
		return environmentElementEClass.getEOperations().get(0);
	}

	/**
	 * Position 1, created with ID 4. It is an optional string attribute.
	 */
	@Override
	public EAttribute getEnvironmentElement_FriendlyName() {
		return (EAttribute) environmentElementEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 0, created with ID 3. Several containment references name this attribute as their
	 * key.
	 */
	@Override
	public EAttribute getEnvironmentElement_Id() {
		return (EAttribute) environmentElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the factory that the constructor passed to EPackageImpl, cast to EnvironmentFactory.
	 */
	@Override
	public EnvironmentFactory getEnvironmentFactory() {
		return (EnvironmentFactory) getEFactoryInstance();
	}

	@Override
	public EClass getFloor() {
		return floorEClass;
	}

	/**
	 * Position 1. It is a required int attribute.
	 */
	@Override
	public EAttribute getFloor_FloorNumber() {
		return (EAttribute) floorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2. It is an optional string attribute.
	 */
	@Override
	public EAttribute getFloor_Name() {
		return (EAttribute) floorEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 0. It is paired with Place.floor and keyed by id.
	 */
	@Override
	public EReference getFloor_Places() {
		return (EReference) floorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getFurniture() {
		return furnitureEClass;
	}

	/**
	 * Position 0, created with ID 10. It is paired with Environment.furniture.
	 */
	@Override
	public EReference getFurniture_Environment() {
		return (EReference) furnitureEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, created with ID 11. It is a plain string attribute.
	 */
	@Override
	public EAttribute getFurniture_ThreeDimensionalModelURI() {
		return (EAttribute) furnitureEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EEnum getLampType() {
		return lampTypeEEnum;
	}

	@Override
	public EClass getLocalizationTag() {
		return localizationTagEClass;
	}

	/**
	 * Position 0, created with ID 10. It is a required boolean with a declared default of false.
	 */
	@Override
	public EAttribute getLocalizationTag_Detected() {
		return (EAttribute) localizationTagEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, created with ID 11. It is paired with ElementWithPosition.tags.
	 */
	@Override
	public EReference getLocalizationTag_Element() {
		return (EReference) localizationTagEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, created with ID 12. It is paired with Environment.localizationTags.
	 */
	@Override
	public EReference getLocalizationTag_Environment() {
		return (EReference) localizationTagEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getOutdoors() {
		return outdoorsEClass;
	}

	@Override
	public EClass getPlace() {
		return placeEClass;
	}

	/**
	 * Position 2 of Place's operations. It takes six required doubles: the origin coordinates
	 * first, then the span coordinates.
	 */
	@Override
	public EOperation getPlace__AddArea__double_double_double_double_double_double() {
		return placeEClass.getEOperations().get(2);
	}

	/**
	 * Position 4. It takes one required ElementWithPosition.
	 */
	@Override
	public EOperation getPlace__AddElement__ElementWithPosition() {
		return placeEClass.getEOperations().get(4);
	}

	/**
	 * Position 0. It takes one optional Vector and returns a Boolean.
	 */
	@Override
	public EOperation getPlace__Contains__Vector() {
		return placeEClass.getEOperations().get(0);
	}

	/**
	 * Position 10, the last Place operation. It has no parameters and returns a Vector.
	 */
	@Override
	public EOperation getPlace__GetPointInsidePlace() {
		return placeEClass.getEOperations().get(10);
	}

	/**
	 * Position 1. It has no parameters and returns a many-valued list of User.
	 */
	@Override
	public EOperation getPlace__GetUsers() {
		return placeEClass.getEOperations().get(1);
	}

	/**
	 * Position 3. It takes one required Area.
	 */
	@Override
	public EOperation getPlace__RemoveArea__Area() {
		return placeEClass.getEOperations().get(3);
	}

	/**
	 * Position 6. It takes one optional Door.
	 */
	@Override
	public EOperation getPlace__RemoveDoor__Door() {
		return placeEClass.getEOperations().get(6);
	}

	/**
	 * Position 5. It takes one required ElementWithPosition.
	 */
	@Override
	public EOperation getPlace__RemoveElement__ElementWithPosition() {
		return placeEClass.getEOperations().get(5);
	}

	/**
	 * Position 7. It takes one optional Window.
	 */
	@Override
	public EOperation getPlace__RemoveWindow__Window() {
		return placeEClass.getEOperations().get(7);
	}

	/**
	 * Position 8. It takes one required Floor.
	 */
	@Override
	public EOperation getPlace__SetNewFloor__Floor() {
		return placeEClass.getEOperations().get(8);
	}

	/**
	 * Position 9. It takes one required string.
	 */
	@Override
	public EOperation getPlace__SetNewPlaceName__String() {
		return placeEClass.getEOperations().get(9);
	}

	/**
	 * Position 0. It is a containment reference paired with Area.place.
	 */
	@Override
	public EReference getPlace_Areas() {
		return (EReference) placeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 3. It is a containment reference paired with Door.source.
	 */
	@Override
	public EReference getPlace_Doors() {
		return (EReference) placeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 1. It is a non-containment reference paired with ElementWithPosition.place.
	 */
	@Override
	public EReference getPlace_Elements() {
		return (EReference) placeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2. It is paired with Environment.places.
	 */
	@Override
	public EReference getPlace_Environment() {
		return (EReference) placeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 6, created with ID 11, after the placeName attribute.
	 */
	@Override
	public EReference getPlace_Floor() {
		return (EReference) placeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Position 5, created with ID 10. It is the only attribute among Place's own features.
	 */
	@Override
	public EAttribute getPlace_PlaceName() {
		return (EAttribute) placeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Position 4. It is a containment reference paired with Window.source.
	 */
	@Override
	public EReference getPlace_Windows() {
		return (EReference) placeEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getRoom() {
		return roomEClass;
	}

	/**
	 * Position 0 of Room's operations, created with ID 14. It is the only operation that receives
	 * a Definition annotation.
	 */
	@Override
	public EOperation getRoom__SetRoomType__RoomType() {
		return roomEClass.getEOperations().get(0);
	}

	/**
	 * Position 0 of Room's features, created with ID 12. Its type is the RoomType enum.
	 */
	@Override
	public EAttribute getRoom_Type() {
		return (EAttribute) roomEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getRoomType() {
		return roomTypeEEnum;
	}

	@Override
	public EClass getShelf() {
		return shelfEClass;
	}

	@Override
	public EClass getSituationTransition() {
		return situationTransitionEClass;
	}

	/**
	 * Position 0. It is a required string attribute.
	 */
	@Override
	public EAttribute getSituationTransition_SituationIdentifier() {
		return (EAttribute) situationTransitionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1. It is a required long attribute.
	 */
	@Override
	public EAttribute getSituationTransition_TimeoutSeconds() {
		return (EAttribute) situationTransitionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getTable() {
		return tableEClass;
	}

	@Override
	public EClass getUser() {
		return userEClass;
	}

	/**
	 * Position 0 of User's operations. It returns a date.
	 */
	@Override
	public EOperation getUser__GetBirthDateObject() {
		return userEClass.getEOperations().get(0);
	}

	/**
	 * Position 1. It returns a required boolean.
	 */
	@Override
	public EOperation getUser__IsAdult() {
		return userEClass.getEOperations().get(1);
	}

	/**
	 * Position 0, created with ID 10. It is typed as a string, while the getBirthDateObject
	 * operation returns a date.
	 */
	@Override
	public EAttribute getUser_BirthDate() {
		return (EAttribute) userEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 4, created with ID 14. It is paired with Environment.users.
	 */
	@Override
	public EReference getUser_Environment() {
		return (EReference) userEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Position 1, created with ID 11.
	 */
	@Override
	public EAttribute getUser_Forename() {
		return (EAttribute) userEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 3, created with ID 13. It is a boolean attribute.
	 */
	@Override
	public EAttribute getUser_LeftHanded() {
		return (EAttribute) userEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 2, created with ID 12.
	 */
	@Override
	public EAttribute getUser_Surname() {
		return (EAttribute) userEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getVector() {
		return vectorEClass;
	}

	/**
	 * Position 2 of Vector's operations. It returns a required Vector.
	 */
	@Override
	public EOperation getVector__Copy() {
		return vectorEClass.getEOperations().get(2);
	}

	/**
	 * Position 0. It takes one optional Vector and returns a double.
	 */
	@Override
	public EOperation getVector__Distance__Vector() {
		return vectorEClass.getEOperations().get(0);
	}

	/**
	 * Position 1. It takes three required doubles.
	 */
	@Override
	public EOperation getVector__SetCoordinates__double_double_double() {
		return vectorEClass.getEOperations().get(1);
	}

	/**
	 * Position 0. Vector has no supertype, so this is also ID 0.
	 */
	@Override
	public EAttribute getVector_X() {
		return (EAttribute) vectorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 1, ID 1.
	 */
	@Override
	public EAttribute getVector_Y() {
		return (EAttribute) vectorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 2, ID 2.
	 */
	@Override
	public EAttribute getVector_Z() {
		return (EAttribute) vectorEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getWindow() {
		return windowEClass;
	}

	/**
	 * Position 3, created with ID 13. It is a many-valued, non-containment reference to Device.
	 */
	@Override
	public EReference getWindow_Blinds() {
		return (EReference) windowEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Position 0. It is paired with Place.windows.
	 */
	@Override
	public EReference getWindow_Source() {
		return (EReference) windowEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Position 2. It is a required containment reference to a Vector.
	 */
	@Override
	public EReference getWindow_Span() {
		return (EReference) windowEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Position 1. It has no opposite and resolves proxies.
	 */
	@Override
	public EReference getWindow_Target() {
		return (EReference) windowEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Position 4, created with ID 14. It is the only attribute among Window's own features.
	 */
	@Override
	public EAttribute getWindow_WindowName() {
		return (EAttribute) windowEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * @see #createPackageContents()
	 */
	public void initializePackageContents() {
		// This must run after createPackageContents, because it fills in the blank objects that
		// method made. The steps below append supertypes, parameters and literals to lists, so
		// running them a second time would duplicate entries.
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("environment");
		// The name and prefix are both "environment", and the namespace URI repeats the one given
		// to the constructor.
		setNsPrefix("environment");
		setNsURI("http://www.syrazo.de/environment-1.0.ecore");

		// Obtain other dependent packages
		ModelComponentPackage theModelComponentPackage = (ModelComponentPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.syrazo.de/models/modelcomponent-1.0.ecore");
		// Both dependent packages must already be registered under these URIs, because their
		// classes are read directly below. init itself only forces the properties package to load.
		PropertiesPackage thePropertiesPackage = (PropertiesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.syrazo.de/models/Properties-2.0.ecore");

		// Add supertypes to classes
		environmentEClass.getESuperTypes().add(
				theModelComponentPackage.getModelComponent());
		// These supertypes set the hierarchy behind the ID offsets in createPackageContents.
		// Environment extends ModelComponent, EnvironmentElement extends ElementWithProperties,
		// ElementWithPosition and Place extend EnvironmentElement, and so on down.
		environmentElementEClass.getESuperTypes().add(
				thePropertiesPackage.getElementWithProperties());
		// User and LocalizationTag inherit position, orientation, tags and place from
		// ElementWithPosition.
		userEClass.getESuperTypes().add(this.getElementWithPosition());
		localizationTagEClass.getESuperTypes().add(this.getElementWithPosition());
		elementWithPositionEClass.getESuperTypes().add(
				this.getEnvironmentElement());
		placeEClass.getESuperTypes().add(this.getEnvironmentElement());
		// Room and Outdoors inherit Place's areas, doors, windows and operations, which is why
		// Room's own IDs continue after Place's.
		roomEClass.getESuperTypes().add(this.getPlace());
		outdoorsEClass.getESuperTypes().add(this.getPlace());
		// Door, Window, Device and Furniture are all positioned elements, so each gets the
		// inherited feature IDs 3 to 9 before its own, which start at 10.
		doorEClass.getESuperTypes().add(this.getElementWithPosition());
		windowEClass.getESuperTypes().add(this.getElementWithPosition());
		deviceEClass.getESuperTypes().add(this.getElementWithPosition());
		furnitureEClass.getESuperTypes().add(this.getElementWithPosition());
		// The six furniture subclasses add nothing, so each instance carries only the Furniture
		// and ElementWithPosition features.
		couchEClass.getESuperTypes().add(this.getFurniture());
		tableEClass.getESuperTypes().add(this.getFurniture());
		shelfEClass.getESuperTypes().add(this.getFurniture());
		chairEClass.getESuperTypes().add(this.getFurniture());
		cabinetEClass.getESuperTypes().add(this.getFurniture());
		bedEClass.getESuperTypes().add(this.getFurniture());

		// Initialize classes, features, and operations; add parameters
		initEClass(environmentEClass, Environment.class, "Environment", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// This is a containment reference with an unbounded upper bound (-1) and Place.environment
		// as its opposite. Adding a place here sets that place's environment reference, and Ecore
		// moves an object out of its old container when it is added to a new one.
		initEReference(getEnvironment_Places(), this.getPlace(),
				this.getPlace_Environment(), "places", null, 0, -1,
				Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Names EnvironmentElement.id as the key of entries in places. The same is done for
		// devices, users, localizationTags and Floor.places, but not for furniture or floors.
		getEnvironment_Places().getEKeys().add(getEnvironmentElement_Id());
		// A containment reference to Device, paired with Device.environment.
		initEReference(getEnvironment_Devices(), this.getDevice(),
				this.getDevice_Environment(), "devices", null, 0, -1,
				Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		getEnvironment_Devices().getEKeys().add(getEnvironmentElement_Id());
		// A containment reference to User, paired with User.environment.
		initEReference(getEnvironment_Users(), this.getUser(),
				this.getUser_Environment(), "users", null, 0, -1,
				Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		getEnvironment_Users().getEKeys().add(getEnvironmentElement_Id());
		// An optional single string. No default literal is given, so it has no declared default.
		initEAttribute(getEnvironment_Name(), ecorePackage.getEString(),
				"name", null, 0, 1, Environment.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnvironment_Description(),
				ecorePackage.getEString(), "description", null, 0, 1,
				Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A containment reference paired with Furniture.environment. It declares no key.
		initEReference(getEnvironment_Furniture(), this.getFurniture(),
				this.getFurniture_Environment(), "furniture", null, 0, -1,
				Environment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// A single containment reference to a class from the properties package. It has no
		// opposite, so the contained model has no typed link back.
		initEReference(getEnvironment_PropertyProfileModel(),
				thePropertiesPackage.getPropertyProfileModel(), null,
				"propertyProfileModel", null, 0, 1, Environment.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Unlike propertyProfileModel beside it, this is marked transient, so it is not written
		// out when the model is saved.
		initEReference(getEnvironment_SituationProfileModel(),
				thePropertiesPackage.getSituationProfileModel(), null,
				"situationProfileModel", null, 0, 1, Environment.class,
				IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// A containment reference keyed by id. Tags are contained here, while elements only
		// cross-reference them through tags.
		initEReference(getEnvironment_LocalizationTags(),
				this.getLocalizationTag(), this.getLocalizationTag_Environment(),
				"localizationTags", null, 0, -1, Environment.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		getEnvironment_LocalizationTags().getEKeys().add(getEnvironmentElement_Id());
		// No opposite is given, so Floor has no reference back to the Environment that contains
		// it.
		initEReference(getEnvironment_Floors(), this.getFloor(), null, "floors",
				null, 0, -1, Environment.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The lower bound of 1 records these two identifiers as required; this bound is metadata
		// that Ecore lists and setters do not enforce themselves.
		initEAttribute(getEnvironment_SituationProfileIdentifier(),
				ecorePackage.getEString(), "situationProfileIdentifier", null, 1, 1,
				Environment.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getEnvironment_CurrentSituationIdentifier(),
				ecorePackage.getEString(), "currentSituationIdentifier", null, 1, 1,
				Environment.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Names and types the blank operation at position 0. Each addEParameter call appends a
		// parameter, so positions 0 to 3 are id, name, surname and birthdate, which are the
		// positions the documentation annotations refer to.
		EOperation op = initEOperation(
				getEnvironment__AddUser__String_String_String_String(),
				this.getUser(), "addUser", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 1, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "surname", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "birthdate", 1, 1, IS_UNIQUE, IS_ORDERED);

		// A null return type makes the operation void. The 0..1 bounds that follow have no effect
		// on a void result.
		op = initEOperation(getEnvironment__RemoveUser__User(), null, "removeUser", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getUser(), "user", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Every parameter is optional, and floor is typed as an Integer object so that it can be
		// null. addFloor below uses a primitive int instead.
		op = initEOperation(getEnvironment__AddRoom__String_String_RoomType_Integer(),
				this.getRoom(), "addRoom", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRoomType(), "roomType", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEIntegerObject(), "floor", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Like addRoom but without a room type; it returns an Outdoors.
		op = initEOperation(getEnvironment__AddOutdoors__String_String_Integer(),
				this.getOutdoors(), "addOutdoors", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEIntegerObject(), "floor", 0, 1,
				IS_UNIQUE, IS_ORDERED);

		// Takes a Place, the common supertype, so both rooms and outdoors can be passed.
		op = initEOperation(getEnvironment__RemovePlace__Place(), null, "removePlace", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPlace(), "place", 0, 1, IS_UNIQUE, IS_ORDERED);

		// The device is required and the id is optional.
		op = initEOperation(getEnvironment__AddDevice__Device_String(),
				this.getDevice(), "addDevice", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getDevice(), "device", 1, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "id", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = initEOperation(getEnvironment__RemoveDevice__Device(), null, "removeDevice", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getDevice(), "device", 1, 1, IS_UNIQUE,
				IS_ORDERED);

		// Both parameters are required, and floorNumber is a primitive int.
		op = initEOperation(getEnvironment__AddFloor__int_String(),
				this.getFloor(), "addFloor", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "floorNumber", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "floorName", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// The single parameter has bounds 0..-1, which makes it a many-valued list of
		// SituationTransition.
		op = initEOperation(
				getEnvironment__ScheduleCurrentSituationTransitions__EList(), null,
				"scheduleCurrentSituationTransitions", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getSituationTransition(),
				"situationTransitions", 0, -1, IS_UNIQUE, IS_ORDERED);

		// Abstract, so the factory cannot create plain EnvironmentElement instances.
		initEClass(environmentElementEClass, EnvironmentElement.class,
				"EnvironmentElement", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Required, but not marked as an ID attribute. It acts as a key only in the references
		// whose key lists name it.
		initEAttribute(getEnvironmentElement_Id(), ecorePackage.getEString(),
				"id", null, 1, 1, EnvironmentElement.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEnvironmentElement_FriendlyName(),
				ecorePackage.getEString(), "friendlyName", null, 0, 1,
				EnvironmentElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// A void operation with one required string parameter.
		op = initEOperation(getEnvironmentElement__SetNewFriendlyName__String(), null,
				"setNewFriendlyName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newFriendlyName", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// A concrete class with four attributes and the back reference to its environment.
		initEClass(userEClass, User.class, "User", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getUser_BirthDate(), ecorePackage.getEString(),
				"birthDate", null, 0, 1, User.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Forename(), ecorePackage.getEString(),
				"forename", null, 0, 1, User.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_Surname(), ecorePackage.getEString(),
				"surname", null, 0, 1, User.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getUser_LeftHanded(), ecorePackage.getEBoolean(),
				"leftHanded", null, 0, 1, User.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-composite and paired with the composite Environment.users, so it acts as the user's
		// container reference.
		initEReference(getUser_Environment(), this.getEnvironment(),
				this.getEnvironment_Users(), "environment", null, 0, 1,
				User.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// The getBirthDateObject operation returns a date that may be absent (0..1), while the
		// isAdult operation below returns a boolean that is always present (1..1).
		initEOperation(getUser__GetBirthDateObject(), ecorePackage.getEDate(),
				"getBirthDateObject", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEOperation(getUser__IsAdult(), ecorePackage.getEBoolean(), "isAdult", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(localizationTagEClass, LocalizationTag.class,
				"LocalizationTag", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The default literal "false" is the declared default of this required boolean.
		initEAttribute(getLocalizationTag_Detected(),
				ecorePackage.getEBoolean(), "detected", "false", 1, 1,
				LocalizationTag.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Both sides of the tags and element pair are non-containment and resolve proxies. The tag
		// and the element stay owned by their own containers and are only linked to each other.
		initEReference(getLocalizationTag_Element(),
				this.getElementWithPosition(), this.getElementWithPosition_Tags(),
				"element", null, 0, 1, LocalizationTag.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Paired with Environment.localizationTags as the tag's container reference.
		initEReference(getLocalizationTag_Environment(), this.getEnvironment(),
				this.getEnvironment_LocalizationTags(), "environment", null, 0, 1,
				LocalizationTag.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Abstract, so only its subclasses can be instantiated.
		initEClass(elementWithPositionEClass, ElementWithPosition.class,
				"ElementWithPosition", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getElementWithPosition_Tags(), this.getLocalizationTag(),
				this.getLocalizationTag_Element(), "tags", null, 0, -1,
				ElementWithPosition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A containment reference to a Vector with no opposite. Each element owns its own position
		// vector.
		initEReference(getElementWithPosition_Position(), this.getVector(), null,
				"position", null, 0, 1, ElementWithPosition.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// A long attribute with no declared default.
		initEAttribute(getElementWithPosition_PositionTimeStamp(),
				ecorePackage.getELong(), "positionTimeStamp", null, 0, 1,
				ElementWithPosition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Non-containment on both sides. Devices, users, furniture and tags stay contained by
		// Environment, while a Place only cross-references the elements inside it.
		initEReference(getElementWithPosition_Place(), this.getPlace(),
				this.getPlace_Elements(), "place", null, 0, 1,
				ElementWithPosition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Another owned Vector, separate from position.
		initEReference(getElementWithPosition_Orientation(), this.getVector(), null,
				"orientation", null, 0, 1, ElementWithPosition.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// A void operation; the three required parameters are appended as x, y and z in that
		// order.
		op = initEOperation(
				getElementWithPosition__SetPosition__double_double_double(),
				null, "setPosition", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "x", 1, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "y", 1, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "z", 1, 1, IS_UNIQUE,
				IS_ORDERED);

		// Returns an Environment and takes no parameters.
		initEOperation(getElementWithPosition__GetEnvironment(),
				this.getEnvironment(), "getEnvironment", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// A void operation with one required LocalizationTag.
		op = initEOperation(getElementWithPosition__AddTag__LocalizationTag(),
				null, "addTag", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getLocalizationTag(), "tag", 1, 1, IS_UNIQUE,
				IS_ORDERED);

		op = initEOperation(getElementWithPosition__RemoveTag__LocalizationTag(),
				null, "removeTag", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getLocalizationTag(), "tag", 1, 1, IS_UNIQUE,
				IS_ORDERED);

		// A void operation with one required Place.
		op = initEOperation(getElementWithPosition__SetNewPlace__Place(), null,
				"setNewPlace", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getPlace(), "newPlace", 1, 1, IS_UNIQUE,
				IS_ORDERED);

		// Abstract. Room and Outdoors are the concrete places.
		initEClass(placeEClass, Place.class, "Place", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The lower bound of 1 marks at least one area as expected. Ecore lists do not refuse
		// removal of the last one, so only validation would report it.
		initEReference(getPlace_Areas(), this.getArea(), this.getArea_Place(),
				"areas", null, 1, -1, Place.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-containment and proxy-resolving. It mirrors ElementWithPosition.place.
		initEReference(getPlace_Elements(), this.getElementWithPosition(),
				this.getElementWithPosition_Place(), "elements", null, 0, -1,
				Place.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Paired with the composite Environment.places as the place's container reference.
		initEReference(getPlace_Environment(), this.getEnvironment(),
				this.getEnvironment_Places(), "environment", null, 0, 1,
				Place.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// A door is contained by its source place through this list. Door.target is a plain
		// reference, so doors held by other places can point here without appearing in this list.
		initEReference(getPlace_Doors(), this.getDoor(), this.getDoor_Source(),
				"doors", null, 0, -1, Place.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// Same ownership as doors: a window is contained by its source place.
		initEReference(getPlace_Windows(), this.getWindow(),
				this.getWindow_Source(), "windows", null, 0, -1, Place.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// An optional string with no default.
		initEAttribute(getPlace_PlaceName(), ecorePackage.getEString(),
				"placeName", null, 0, 1, Place.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Non-containment on both sides and paired with Floor.places. Floors themselves are
		// contained by Environment.floors.
		initEReference(getPlace_Floor(), this.getFloor(), this.getFloor_Places(),
				"floor", null, 0, 1, Place.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Returns a Boolean and takes one optional Vector parameter.
		op = initEOperation(getPlace__Contains__Vector(),
				ecorePackage.getEBoolean(), "contains", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getVector(), "position", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// A result with bounds 0..-1 makes this a many-valued operation returning a list of User.
		initEOperation(getPlace__GetUsers(), this.getUser(), "getUsers", 0, -1,
				IS_UNIQUE, IS_ORDERED);

		// Parameters are appended in the order origin X, Y, Z and then span X, Y, Z, which are the
		// positions 0 to 5 that the annotations below document.
		op = initEOperation(
				getPlace__AddArea__double_double_double_double_double_double(),
				this.getArea(), "addArea", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originX", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originY", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originZ", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanX", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanY", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanZ", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// A void operation with one required Area.
		op = initEOperation(getPlace__RemoveArea__Area(), null, "removeArea", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getArea(), "area", 1, 1, IS_UNIQUE, IS_ORDERED);

		// A void operation with one required element.
		op = initEOperation(getPlace__AddElement__ElementWithPosition(), null,
				"addElement", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getElementWithPosition(), "element", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// A void operation with one required element.
		op = initEOperation(getPlace__RemoveElement__ElementWithPosition(), null,
				"removeElement", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getElementWithPosition(), "element", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// A void operation whose Door parameter is optional.
		op = initEOperation(getPlace__RemoveDoor__Door(), null, "removeDoor", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getDoor(), "door", 0, 1, IS_UNIQUE, IS_ORDERED);

		// A void operation whose Window parameter is optional.
		op = initEOperation(getPlace__RemoveWindow__Window(), null, "removeWindow", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getWindow(), "window", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// A void operation with one required Floor.
		op = initEOperation(getPlace__SetNewFloor__Floor(), null, "setNewFloor", 0, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getFloor(), "newFloor", 1, 1, IS_UNIQUE,
				IS_ORDERED);

		// A void operation with one required string.
		op = initEOperation(getPlace__SetNewPlaceName__String(), null,
				"setNewPlaceName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "newPlaceName", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// Returns a Vector and takes no parameters.
		initEOperation(getPlace__GetPointInsidePlace(), this.getVector(),
				"getPointInsidePlace", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(roomEClass, Room.class, "Room", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// The default is given as the literal text "Undefined", which has to match the name of one
		// of the RoomType literals added at the end of this method.
		initEAttribute(getRoom_Type(), this.getRoomType(), "type", "Undefined", 0,
				1, Room.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// A void operation whose one parameter is a required RoomType.
		op = initEOperation(getRoom__SetRoomType__RoomType(), null, "setRoomType", 0,
				1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getRoomType(), "newRoomType", 1, 1, IS_UNIQUE,
				IS_ORDERED);

		// Only the classifier itself is initialized; everything else comes from Place.
		initEClass(outdoorsEClass, Outdoors.class, "Outdoors", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(doorEClass, Door.class, "Door", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Required (1..1) and paired with Place.doors.
		initEReference(getDoor_Source(), this.getPlace(), this.getPlace_Doors(),
				"source", null, 1, 1, Door.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required, with no opposite, and proxies are resolved when it is read.
		initEReference(getDoor_Target(), this.getPlace(), null, "target", null, 1,
				1, Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// A required containment reference to a Vector.
		initEReference(getDoor_Span(), this.getVector(), null, "span", null, 1,
				1, Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Typed by the DoorType enum with no default literal given.
		initEAttribute(getDoor_Type(), this.getDoorType(), "type", null, 0, 1,
				Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Many-valued and non-containment, so the devices stay contained by Environment.devices.
		initEReference(getDoor_Blinds(), this.getDevice(), null, "blinds", null, 0,
				-1, Door.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDoor_DoorName(), ecorePackage.getEString(),
				"doorName", null, 0, 1, Door.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Same shape as Door: a required source and target, a required span and many-valued
		// blinds.
		initEClass(windowEClass, Window.class, "Window", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getWindow_Source(), this.getPlace(), this.getPlace_Windows(),
				"source", null, 1, 1, Window.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getWindow_Target(), this.getPlace(), null, "target", null, 1,
				1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getWindow_Span(), this.getVector(), null, "span", null, 1,
				1, Window.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getWindow_Blinds(), this.getDevice(), null, "blinds", null,
				0, -1, Window.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getWindow_WindowName(), ecorePackage.getEString(),
				"windowName", null, 0, 1, Window.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// A concrete class; the rest of its state comes from ElementWithPosition.
		initEClass(deviceEClass, Device.class, "Device", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Paired with the composite Environment.devices as the device's container reference.
		initEReference(getDevice_Environment(), this.getEnvironment(),
				this.getEnvironment_Devices(), "environment", null, 0, 1,
				Device.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_Manufacturer(), ecorePackage.getEString(),
				"manufacturer", null, 0, 1, Device.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDevice_ModelName(), ecorePackage.getEString(),
				"modelName", null, 0, 1, Device.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Concrete, with no supertype, three coordinates and three operations.
		initEClass(vectorEClass, Vector.class, "Vector", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Returns a double and takes one optional Vector.
		op = initEOperation(getVector__Distance__Vector(),
				ecorePackage.getEDouble(), "distance", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getVector(), "vector", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// A void operation whose parameters are appended as newX, newY and newZ.
		op = initEOperation(
				getVector__SetCoordinates__double_double_double(), null,
				"setCoordinates", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newX", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newY", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "newZ", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// Returns a required Vector and takes no parameters.
		initEOperation(getVector__Copy(), this.getVector(), "copy", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// All three coordinates declare the same default literal "-1.0".
		initEAttribute(getVector_X(), ecorePackage.getEDouble(), "x", "-1.0",
				0, 1, Vector.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getVector_Y(), ecorePackage.getEDouble(), "y", "-1.0",
				0, 1, Vector.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getVector_Z(), ecorePackage.getEDouble(), "z", "-1.0",
				0, 1, Vector.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		// Concrete, with no supertype. Each area owns its origin and span vectors.
		initEClass(areaEClass, Area.class, "Area", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Required containment reference to the origin vector.
		initEReference(getArea_Origin(), this.getVector(), null, "origin", null, 1,
				1, Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Required containment reference to the span vector.
		initEReference(getArea_Span(), this.getVector(), null, "span", null, 1, 1,
				Area.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// Paired with the composite Place.areas as the area's container reference.
		initEReference(getArea_Place(), this.getPlace(), this.getPlace_Areas(),
				"place", null, 0, 1, Area.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// A void operation with three required doubles, the origin coordinates in X, Y, Z order.
		op = initEOperation(getArea__SetNewOrigin__double_double_double(), null,
				"setNewOrigin", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originX", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originY", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "originZ", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// A void operation with three required doubles, the span coordinates in X, Y, Z order.
		op = initEOperation(getArea__SetNewSpan__double_double_double(), null,
				"setNewSpan", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanX", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanY", 1, 1,
				IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "spanZ", 1, 1,
				IS_UNIQUE, IS_ORDERED);

		// Returns a Boolean and takes one optional Vector.
		op = initEOperation(getArea__Contains__Vector(),
				ecorePackage.getEBoolean(), "contains", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		addEParameter(op, this.getVector(), "position", 0, 1, IS_UNIQUE,
				IS_ORDERED);

		// Returns a Vector and takes no parameters.
		initEOperation(getArea__GetPointInsideArea(), this.getVector(),
				"getPointInsideArea", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Abstract; only its six subclasses can be created.
		initEClass(furnitureEClass, Furniture.class, "Furniture", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Paired with the composite Environment.furniture.
		initEReference(getFurniture_Environment(), this.getEnvironment(),
				this.getEnvironment_Furniture(), "environment", null, 0, 1,
				Furniture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// A plain optional string.
		initEAttribute(getFurniture_ThreeDimensionalModelURI(),
				ecorePackage.getEString(), "threeDimensionalModelURI", null, 0, 1,
				Furniture.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Couch through Bed are initialized as concrete classes with no features of their own.
		initEClass(couchEClass, Couch.class, "Couch", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(tableEClass, Table.class, "Table", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(shelfEClass, Shelf.class, "Shelf", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(chairEClass, Chair.class, "Chair", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(cabinetEClass, Cabinet.class, "Cabinet", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(bedEClass, Bed.class, "Bed", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		// Concrete, with no supertype.
		initEClass(floorEClass, Floor.class, "Floor", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Non-containment and proxy-resolving. Places stay contained by Environment.places and are
		// only listed here.
		initEReference(getFloor_Places(), this.getPlace(), this.getPlace_Floor(),
				"places", null, 0, -1, Floor.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		// The key is also declared on this non-containment list, so places here are identified by
		// their id in the same way as in Environment.places.
		getFloor_Places().getEKeys().add(getEnvironmentElement_Id());
		// A required int with no default literal given.
		initEAttribute(getFloor_FloorNumber(), ecorePackage.getEInt(),
				"floorNumber", null, 1, 1, Floor.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFloor_Name(), ecorePackage.getEString(), "name",
				null, 0, 1, Floor.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(situationTransitionEClass, SituationTransition.class,
				"SituationTransition", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// Both attributes are required.
		initEAttribute(getSituationTransition_SituationIdentifier(),
				ecorePackage.getEString(), "situationIdentifier", null, 1, 1,
				SituationTransition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		// A required long with no declared default.
		initEAttribute(getSituationTransition_TimeoutSeconds(),
				ecorePackage.getELong(), "timeoutSeconds", null, 1, 1,
				SituationTransition.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(doorTypeEEnum, DoorType.class, "DoorType");
		// The order of the addEEnumLiteral calls fixes each literal's position. The annotations
		// further down read literals by position, so position 4 here is GARAGE_GATE.
		addEEnumLiteral(doorTypeEEnum, DoorType.INTERNAL_DOOR);
		addEEnumLiteral(doorTypeEEnum, DoorType.ENTRY_DOOR);
		addEEnumLiteral(doorTypeEEnum, DoorType.GARDEN_GATE);
		addEEnumLiteral(doorTypeEEnum, DoorType.GARAGE_DOOR);
		addEEnumLiteral(doorTypeEEnum, DoorType.GARAGE_GATE);

		initEEnum(roomTypeEEnum, RoomType.class,
				"RoomType");
		// UNDEFINED is added first, at position 0, and is the literal the room type default refers
		// to.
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
		// None of the features or operations initialized above use LampType; it is only registered
		// and documented.
		addEEnumLiteral(lampTypeEEnum, LampType.UNSPECIFIED);
		addEEnumLiteral(lampTypeEEnum, LampType.CEILING_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.FLOOR_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.TABLE_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.WALL_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.HANGING_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.DEVICE_LAMP);
		addEEnumLiteral(lampTypeEEnum, LampType.STANDING_LAMP);

		// Create resource
		createResource("http://www.syrazo.de/environment-1.0.ecore");

		// Create annotations
		// http://www.eclipse.org/emf/2002/GenModel
		createGenModelAnnotations();
		// Definition
		createDefinitionAnnotations();
	}

	/**
	 * Attaches one annotation under the "Definition" source to setRoomType, with the single detail
	 * pair modifies = type.
	 */
	protected void createDefinitionAnnotations() {
		String source = "Definition";				
		// The String array is read as alternating key and value entries.
		addAnnotation
		  (getRoom__SetRoomType__RoomType(), 
		   source, 
		   new String[] {
			 "modifies", "type"
		   });	
	}

	/**
	 * Attaches documentation entries under the GenModel source. Each String array is a flat
	 * key/value list, and every call in this method passes one documentation pair.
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
		  (getEnvironment__AddUser__String_String_String_String(), 
		   source, 
		   new String[] {
			 "documentation", "Adds a user to the environment."
		   });	
		// Parameter annotations are found by position, so they depend on the order of
		// addEParameter in initializePackageContents. Here position 0 is the id parameter of
		// addUser.
		addAnnotation
		  ((ENamedElement)getEnvironment__AddUser__String_String_String_String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Unique identifier of the user"
		   });	
		addAnnotation
		  ((ENamedElement)getEnvironment__AddUser__String_String_String_String().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "First name of the user"
		   });	
		addAnnotation
		  ((ENamedElement)getEnvironment__AddUser__String_String_String_String().getEParameters().get(2), 
		   source, 
		   new String[] {
			 "documentation", "Surname of the user"
		   });
		addAnnotation
		  ((ENamedElement)getEnvironment__AddUser__String_String_String_String().getEParameters().get(3), 
		   source, 
		   new String[] {
			 "documentation", "Birthdate of the user"
		   });	
		addAnnotation
		  (getEnvironment__RemoveUser__User(), 
		   source, 
		   new String[] {
			 "documentation", "Removes a user from the environment."
		   });	
		// Position 0 of removeUser is its single user parameter.
		addAnnotation
		  ((ENamedElement)getEnvironment__RemoveUser__User().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "User element to remove"
		   });	
		addAnnotation
		  (getEnvironment__AddRoom__String_String_RoomType_Integer(), 
		   source, 
		   new String[] {
			 "documentation", "Adds a new room to this environment."
		   });	
		// addRoom parameters at positions 0 to 3 are id, name, roomType and floor, in the order
		// they were added.
		addAnnotation
		  ((ENamedElement)getEnvironment__AddRoom__String_String_RoomType_Integer().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Unique identifier for the room"
		   });	
		addAnnotation
		  ((ENamedElement)getEnvironment__AddRoom__String_String_RoomType_Integer().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "Name of the room"
		   });
		addAnnotation
		  ((ENamedElement)getEnvironment__AddRoom__String_String_RoomType_Integer().getEParameters().get(2), 
		   source, 
		   new String[] {
			 "documentation", "Type of the room"
		   });	
		addAnnotation
		  ((ENamedElement)getEnvironment__AddRoom__String_String_RoomType_Integer().getEParameters().get(3), 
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
		// Only positions 0 and 1 of addOutdoors are documented; its floor parameter at position 2
		// gets no annotation.
		addAnnotation
		  ((ENamedElement)getEnvironment__AddOutdoors__String_String_Integer().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Unique identifier"
		   });	
		addAnnotation
		  ((ENamedElement)getEnvironment__AddOutdoors__String_String_Integer().getEParameters().get(1), 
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
		  ((ENamedElement)getEnvironment__RemovePlace__Place().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Place element to remove"
		   });
		addAnnotation
		  (getEnvironment__AddDevice__Device_String(), 
		   source, 
		   new String[] {
			 "documentation", "The id must be set only if the id of the device is <code>null</code>."
		   });	
		// addDevice's position 0 is the device and position 1 is the optional id.
		addAnnotation
		  ((ENamedElement)getEnvironment__AddDevice__Device_String().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Device to add"
		   });	
		addAnnotation
		  ((ENamedElement)getEnvironment__AddDevice__Device_String().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "Unique identifier"
		   });	
		addAnnotation
		  (getEnvironment__RemoveDevice__Device(), 
		   source, 
		   new String[] {
			 "documentation", "Removes a device from the environment"
		   });	
		addAnnotation
		  ((ENamedElement)getEnvironment__RemoveDevice__Device().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Device element to remove"
		   });	
		addAnnotation
		  (getEnvironment__ScheduleCurrentSituationTransitions__EList(), 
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
		  (getEnvironment_Users(), 
		   source, 
		   new String[] {
			 "documentation", "Users in the environment."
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
		  (getEnvironment_LocalizationTags(), 
		   source, 
		   new String[] {
			 "documentation", "Localization tags in this environment"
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
		// The documentation of this parameter states that null is accepted, while the parameter
		// was declared with a lower bound of 1.
		addAnnotation
		  ((ENamedElement)getEnvironmentElement__SetNewFriendlyName__String().getEParameters().get(0), 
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
		  (userEClass, 
		   source, 
		   new String[] {
			 "documentation", "User elements represent users in the environment. Each user has a position, is in a place and has a set of properties, e.g. birth date."
		   });
		addAnnotation
		  (getUser__GetBirthDateObject(), 
		   source, 
		   new String[] {
			 "documentation", "Returns the birthdate as a Date object"
		   });
		addAnnotation
	  (getUser__IsAdult(), 
   source, 
   new String[] {
	 "documentation", "Returns true if the User is at least 18 years old."
   });
		addAnnotation
		  (getUser_BirthDate(), 
		   source, 
		   new String[] {
			 "documentation", "birthdate of the user"
		   });	
		addAnnotation
		  (getUser_Forename(), 
		   source, 
		   new String[] {
			 "documentation", "surname of the user"
		   });
		addAnnotation
		  (getUser_Surname(), 
		   source, 
		   new String[] {
			 "documentation", "surname of the user"
		   });	
		addAnnotation
		  (getUser_LeftHanded(), 
		   source, 
		   new String[] {
			 "documentation", "true if the user is left-handed, false otherwise"
		   });	
		addAnnotation
		  (getUser_Environment(), 
		   source, 
		   new String[] {
			 "documentation", "Opposite of Environment.users, points to the environment of this user"
		   });	
		addAnnotation
		  (localizationTagEClass, 
		   source, 
		   new String[] {
			 "documentation", "LocalizationTag represents a physical tag, which can be attached to environment elements and enables the localization of this element in the environment."
		   });
		addAnnotation
		  (getLocalizationTag_Detected(), 
		   source, 
		   new String[] {
			 "documentation", "true if this localization tag is currently detected in the environment, otherwise false"
		   });
		addAnnotation
		  (getLocalizationTag_Element(), 
		   source, 
		   new String[] {
			 "documentation", "Element associated with the localization tag. The position of the associated element is automatically synchronized with the position of this tag."
		   });
		addAnnotation
		  (getLocalizationTag_Environment(), 
		   source, 
		   new String[] {
			 "documentation", "Opposite of Environment.localizationTags, points to the environment of this tag"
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
		// setPosition parameters 0 to 2 are x, y and z.
		addAnnotation
		  ((ENamedElement)getElementWithPosition__SetPosition__double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "New X coordinate"
		   });	
		addAnnotation
		  ((ENamedElement)getElementWithPosition__SetPosition__double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "New Y coordinate"
		   });
		addAnnotation
		  ((ENamedElement)getElementWithPosition__SetPosition__double_double_double().getEParameters().get(2), 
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
		  (getElementWithPosition__AddTag__LocalizationTag(), 
		   source, 
		   new String[] {
			 "documentation", "Associates a new localization tag with this element"
		   });	
		addAnnotation
		  ((ENamedElement)getElementWithPosition__AddTag__LocalizationTag().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Tag to associate this element with"
		   });	
		addAnnotation
		  (getElementWithPosition__RemoveTag__LocalizationTag(), 
		   source, 
		   new String[] {
			 "documentation", "Detaches a tag from this element"
		   });	
		addAnnotation
		  ((ENamedElement)getElementWithPosition__RemoveTag__LocalizationTag().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Tag to remove"
		   });	
		addAnnotation
		  (getElementWithPosition__SetNewPlace__Place(), 
		   source, 
		   new String[] {
			 "documentation", "Sets new place for the element. Removes element from old place. Sets position coordinates to be within the place."
		   });	
		addAnnotation
		  ((ENamedElement)getElementWithPosition__SetNewPlace__Place().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "New Z coordinate"
		   });	
		addAnnotation
		  (getElementWithPosition_Tags(), 
		   source, 
		   new String[] {
			 "documentation", "Localization tags associated with the element."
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
		  (getElementWithPosition_Place(), 
		   source, 
		   new String[] {
			 "documentation", "Place in which the element is."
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
		// Position 0 is the single Vector parameter of Place.contains.
		addAnnotation
		  ((ENamedElement)getPlace__Contains__Vector().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Position vector to check"
		   });	
		addAnnotation
		  (getPlace__GetUsers(), 
		   source, 
		   new String[] {
			 "documentation", "Returns users currently within the boundaries of this place (more precisely one of its areas)"
		   });	
		addAnnotation
		  (getPlace__AddArea__double_double_double_double_double_double(), 
		   source, 
		   new String[] {
			 "documentation", "Adds a new area to this place. The source and span are created by the given parameters."
		   });	
		// addArea positions 0 to 2 are the origin coordinates and 3 to 5 the span coordinates.
		addAnnotation
		  ((ENamedElement)getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "X coordinate of the new area's origin vector"
		   });	
		addAnnotation
		  ((ENamedElement)getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "Y coordinate of the new area's origin vector"
		   });
		addAnnotation
		  ((ENamedElement)getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(2), 
		   source, 
		   new String[] {
			 "documentation", "Z coordinate of the new area's origin vector"
		   });	
		addAnnotation
		  ((ENamedElement)getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(3), 
		   source, 
		   new String[] {
			 "documentation", "X coordinate of the new area's span vector"
		   });	
		addAnnotation
		  ((ENamedElement)getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(4), 
		   source, 
		   new String[] {
			 "documentation", "Y coordinate of the new area's span vector"
		   });
		addAnnotation
		  ((ENamedElement)getPlace__AddArea__double_double_double_double_double_double().getEParameters().get(5), 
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
		  ((ENamedElement)getPlace__RemoveArea__Area().getEParameters().get(0), 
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
		  ((ENamedElement)getPlace__AddElement__ElementWithPosition().getEParameters().get(0), 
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
		  ((ENamedElement)getPlace__RemoveElement__ElementWithPosition().getEParameters().get(0), 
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
		  ((ENamedElement)getPlace__RemoveDoor__Door().getEParameters().get(0), 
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
		  ((ENamedElement)getPlace__RemoveWindow__Window().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "Window to remove"
		   });	
		addAnnotation
		  (getPlace__SetNewFloor__Floor(), 
		   source, 
		   new String[] {
			 "documentation", "Changes the floor number of the place."
		   });	
		addAnnotation
		  ((ENamedElement)getPlace__SetNewFloor__Floor().getEParameters().get(0), 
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
		  ((ENamedElement)getPlace__SetNewPlaceName__String().getEParameters().get(0), 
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
		  (getPlace_Elements(), 
		   source, 
		   new String[] {
			 "documentation", "Holds elements of a place."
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
		// Position 0 of setRoomType is newRoomType, its only parameter.
		addAnnotation
		  ((ENamedElement)getRoom__SetRoomType__RoomType().getEParameters().get(0), 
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
		// Literal positions follow the addEEnumLiteral order, so 0 to 4 are INTERNAL_DOOR,
		// ENTRY_DOOR, GARDEN_GATE, GARAGE_DOOR and GARAGE_GATE.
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
		// Position 0 is UNDEFINED; the following positions run through the remaining RoomType
		// literals in the order they were added.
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
		  ((ENamedElement)getVector__Distance__Vector().getEParameters().get(0), 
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
		  ((ENamedElement)getVector__SetCoordinates__double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "New X coordincate for this vector"
		   });	
		addAnnotation
		  ((ENamedElement)getVector__SetCoordinates__double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "New Y coordincate for this vector"
		   });	
		addAnnotation
		  ((ENamedElement)getVector__SetCoordinates__double_double_double().getEParameters().get(2), 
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
		// setNewOrigin parameters 0 to 2 are the X, Y and Z origin values.
		addAnnotation
		  ((ENamedElement)getArea__SetNewOrigin__double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "X coordinate of the new origin vector"
		   });	
		addAnnotation
		  ((ENamedElement)getArea__SetNewOrigin__double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "Y coordinate of the new origin vector"
		   });	
		addAnnotation
		  ((ENamedElement)getArea__SetNewOrigin__double_double_double().getEParameters().get(2), 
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
		// setNewSpan parameters 0 to 2 are the X, Y and Z span values.
		addAnnotation
		  ((ENamedElement)getArea__SetNewSpan__double_double_double().getEParameters().get(0), 
		   source, 
		   new String[] {
			 "documentation", "X coordinate of the new span vector"
		   });	
		addAnnotation
		  ((ENamedElement)getArea__SetNewSpan__double_double_double().getEParameters().get(1), 
		   source, 
		   new String[] {
			 "documentation", "Y coordinate of the new span vector"
		   });
		addAnnotation
		  ((ENamedElement)getArea__SetNewSpan__double_double_double().getEParameters().get(2), 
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
		  ((ENamedElement)getArea__Contains__Vector().getEParameters().get(0), 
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
		// Position 0 is UNSPECIFIED, and positions 1 to 7 follow the LampType addEEnumLiteral
		// order.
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
		// Each furniture subclass gets just a class-level documentation entry, since none has
		// members of its own.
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
	}

} //EnvironmentPackageImpl
