/*
 * Builds, once per process, the EMF metamodel for an environment API: an EnvironmentAPI root that
 * contains locations, users and devices, a required situation profile model and two situation
 * identifier strings, plus a LocationType enum. Callers go through init(), which creates or reuses
 * the single package instance and loads the packages it depends on. It then runs
 * createPackageContents (makes the classifiers and features) before initializePackageContents
 * (names, types, bounds, opposites and keys), then freezes the package and registers it under its
 * namespace URI. The typed getters read features by their position in each class's own feature
 * list, so they depend on the creation order.
 */
package de.syrazo.app.api.environment.impl;

import de.syrazo.api.eobject.metadata.IOLITEAPIEObjectPackage;
import de.syrazo.app.api.environment.Device;
import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.app.api.environment.EnvironmentAPIRequestProcessor;
import de.syrazo.app.api.environment.EnvironmentElement;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.environment.LocationType;
import de.syrazo.app.api.environment.User;
import de.syrazo.app.api.environment.metadata.EnvironmentAPIFactory;
import de.syrazo.app.api.environment.metadata.EnvironmentAPIPackage;
import de.syrazo.models.properties.PropertiesPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class EnvironmentAPIPackageImpl extends EPackageImpl implements EnvironmentAPIPackage {
	/**
	 * These classifier fields stay null until createPackageContents runs, and the getters return
	 * them unchanged, so a getter called earlier yields null.
	 */
	private EClass environmentAPIRequestProcessorEClass = null;

	private EClass environmentAPIEClass = null;

	private EClass environmentElementEClass = null;

	private EClass deviceEClass = null;

	private EClass userEClass = null;

	private EClass locationEClass = null;

	private EEnum locationTypeEEnum = null;

	/**
	 * Static, so it guards init() across the whole class, not one instance.
	 */
	private static boolean isInited = false;

	/**
	 * Per-instance guards that make createPackageContents and initializePackageContents run their
	 * bodies at most once, even if called again.
	 */
	private boolean isCreated = false;

	private boolean isInitialized = false;

	/**
	 * Private, so instances come only from init(), which passes the namespace URI and the factory
	 * singleton to the base package.
	 */
	private EnvironmentAPIPackageImpl() {
		super("http://www.syrazo.de/APIs/environment-api-1.0.ecore", EnvironmentAPIFactory.eINSTANCE);
	}

	/**
	 * Returns the one registered package, building it on the first call; later calls skip all
	 * building steps.
	 */
	public static EnvironmentAPIPackage init() {
		if (isInited)
			return (EnvironmentAPIPackage) EPackage.Registry.INSTANCE
					.getEPackage("http://www.syrazo.de/APIs/environment-api-1.0.ecore");
		// Reuses an instance of this class already in the global registry under the URI, and only
		// constructs a new one when none is there.
		EnvironmentAPIPackageImpl theEnvironmentAPIPackage = (EnvironmentAPIPackageImpl) ((EPackage.Registry.INSTANCE
				.get("http://www.syrazo.de/APIs/environment-api-1.0.ecore") instanceof EnvironmentAPIPackageImpl)
						? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/APIs/environment-api-1.0.ecore")
						: new EnvironmentAPIPackageImpl());

		// Set before the contents are built, so a re-entrant call to init() during the steps below
		// takes the early return instead of building a second instance.
		isInited = true;

		// Touching each dependency's eINSTANCE loads those packages before
		// initializePackageContents looks two of them up in the registry by URI.
		EcorePackage.eINSTANCE.eClass();
		IOLITEAPIEObjectPackage.eINSTANCE.eClass();
		PropertiesPackage.eINSTANCE.eClass();

		// Create must come before initialize: initialization fills in features that creation
		// allocated, and the getters index into the lists built here.
		theEnvironmentAPIPackage.createPackageContents();

		theEnvironmentAPIPackage.initializePackageContents();

		// Freezing is done only after both content steps, once the model is complete.
		theEnvironmentAPIPackage.freeze();

		// Registering last means a registry lookup by this URI finds the fully built package.
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/APIs/environment-api-1.0.ecore", theEnvironmentAPIPackage);
		return theEnvironmentAPIPackage;
	}

	/**
	 * Allocates the classifiers with classifier IDs 0 to 6 and their features with feature IDs,
	 * leaving names, types and bounds for initializePackageContents. The order of the create calls
	 * on a class sets the positions that its getters read.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// feature IDs count inherited features, so subclasses of EnvironmentElement start at 1
		environmentAPIRequestProcessorEClass = createEClass(0);

		// Own features in creation order: locations 0, users 1, devices 2, situationProfileModel
		// 3, then the two identifier attributes 4 and 5, which match the getters' indices.
		environmentAPIEClass = createEClass(1);
		createEReference(environmentAPIEClass, 0);
		createEReference(environmentAPIEClass, 1);
		createEReference(environmentAPIEClass, 2);
		createEReference(environmentAPIEClass, 3);
		createEAttribute(environmentAPIEClass, 4);
		createEAttribute(environmentAPIEClass, 5);

		// The only feature of EnvironmentElement, and therefore ID 0, which Device, User and
		// Location inherit ahead of their own features.
		environmentElementEClass = createEClass(2);
		createEAttribute(environmentElementEClass, 0);

		deviceEClass = createEClass(3);
		createEReference(deviceEClass, 1);

		userEClass = createEClass(4);
		createEReference(userEClass, 1);

		// Own features get IDs 1 to 4 but positions 0 to 3 in the own-feature list, so name is
		// read at 0, users at 1, devices at 2 and type at 3.
		locationEClass = createEClass(5);
		createEAttribute(locationEClass, 1);
		createEReference(locationEClass, 2);
		createEReference(locationEClass, 3);
		createEAttribute(locationEClass, 4);

		// The enum continues the classifier numbering after the six classes.
		locationTypeEEnum = createEEnum(6);
	}

	@Override
	public EClass getDevice() {
		return deviceEClass;
	}

	@Override
	public EReference getDevice_Location() {
		// Position 0 is the first own feature of Device, the reference created with feature ID 1
		// above. A different creation order would make such a cast throw ClassCastException
		// whenever the feature found is an attribute.
		return (EReference) deviceEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getEnvironmentAPI() {
		return environmentAPIEClass;
	}

	@Override
	public EAttribute getEnvironmentAPI_CurrentSituationIdentifier() {
		return (EAttribute) environmentAPIEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getEnvironmentAPI_Devices() {
		return (EReference) environmentAPIEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getEnvironmentAPI_Locations() {
		return (EReference) environmentAPIEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getEnvironmentAPI_SituationProfileIdentifier() {
		return (EAttribute) environmentAPIEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getEnvironmentAPI_SituationProfileModel() {
		return (EReference) environmentAPIEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getEnvironmentAPI_Users() {
		return (EReference) environmentAPIEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EnvironmentAPIFactory getEnvironmentAPIFactory() {
		// Returns the factory given to the constructor, cast to this API's factory type.
		return (EnvironmentAPIFactory) getEFactoryInstance();
	}

	@Override
	public EClass getEnvironmentAPIRequestProcessor() {
		return environmentAPIRequestProcessorEClass;
	}

	@Override
	public EClass getEnvironmentElement() {
		return environmentElementEClass;
	}

	@Override
	public EAttribute getEnvironmentElement_Identifier() {
		return (EAttribute) environmentElementEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getLocation() {
		return locationEClass;
	}

	@Override
	public EReference getLocation_Devices() {
		return (EReference) locationEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLocation_Name() {
		// Position 0 in Location's own list holds the attribute created with feature ID 1; the
		// inherited identifier is not in this list.
		return (EAttribute) locationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLocation_Type() {
		return (EAttribute) locationEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getLocation_Users() {
		return (EReference) locationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EEnum getLocationType() {
		return locationTypeEEnum;
	}

	@Override
	public EClass getUser() {
		return userEClass;
	}

	@Override
	public EReference getUser_Location() {
		return (EReference) userEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Gives the allocated classifiers their names, supertypes, types, bounds, opposites and keys,
	 * then adds the enum literals, creates the resource and adds annotations. It expects
	 * createPackageContents to have run, because every getter used here reads features allocated
	 * there.
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		setName("environment");
		setNsPrefix("environment");
		setNsURI("http://www.syrazo.de/APIs/environment-api-1.0.ecore");

		// Both dependencies are found by namespace URI in the global registry, which is why init
		// loads them first.
		IOLITEAPIEObjectPackage theIOLITEAPIEObjectPackage = (IOLITEAPIEObjectPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.syrazo.de/models/syrazo-api-1.0.ecore");

		PropertiesPackage thePropertiesPackage = (PropertiesPackage) EPackage.Registry.INSTANCE
				.getEPackage("http://www.syrazo.de/models/Properties-2.0.ecore");

		// EnvironmentAPI gets two supertypes, and Device, User and Location all inherit the
		// identifier attribute from EnvironmentElement.
		environmentAPIEClass.getESuperTypes().add(this.getEnvironmentAPIRequestProcessor());
		environmentAPIEClass.getESuperTypes().add(theIOLITEAPIEObjectPackage.getIOLITEAPIEObject());
		deviceEClass.getESuperTypes().add(this.getEnvironmentElement());
		userEClass.getESuperTypes().add(this.getEnvironmentElement());
		locationEClass.getESuperTypes().add(this.getEnvironmentElement());

		// Flagged both abstract and interface, so it declares a type only and has no features.
		initEClass(environmentAPIRequestProcessorEClass, EnvironmentAPIRequestProcessor.class,
				"EnvironmentAPIRequestProcessor", true, true, true);

		initEClass(environmentAPIEClass, EnvironmentAPI.class, "EnvironmentAPI", false, false, true);
		// Containment list with no upper bound (-1), unique and ordered, no proxy resolving, and
		// no opposite; users and devices below use the same settings.
		initEReference(getEnvironmentAPI_Locations(), this.getLocation(), null, "locations", null, 0, -1,
				EnvironmentAPI.class, false, false, true, true, false, false, true, false, true);
		// Registers the inherited identifier as the key of this reference, so each entry is told
		// apart by its identifier attribute.
		getEnvironmentAPI_Locations().getEKeys().add(this.getEnvironmentElement_Identifier());
		initEReference(getEnvironmentAPI_Users(), this.getUser(), null, "users", null, 0, -1, EnvironmentAPI.class,
				false, false, true, true, false, false, true, false, true);
		getEnvironmentAPI_Users().getEKeys().add(this.getEnvironmentElement_Identifier());
		initEReference(getEnvironmentAPI_Devices(), this.getDevice(), null, "devices", null, 0, -1,
				EnvironmentAPI.class, false, false, true, true, false, false, true, false, true);
		getEnvironmentAPI_Devices().getEKeys().add(this.getEnvironmentElement_Identifier());
		// Exactly one situation profile model from the properties package, held by containment.
		initEReference(getEnvironmentAPI_SituationProfileModel(), thePropertiesPackage.getSituationProfileModel(),
				null, "situationProfileModel", null, 1, 1, EnvironmentAPI.class, false, false, true, true, false, false,
				true, false, true);
		// Required single string (bounds 1..1), not unsettable and not marked as an ID;
		// currentSituationIdentifier below uses the same settings.
		initEAttribute(getEnvironmentAPI_SituationProfileIdentifier(), ecorePackage.getEString(),
				"situationProfileIdentifier", null, 1, 1, EnvironmentAPI.class, false, false, true, false, false, true,
				false, true);
		initEAttribute(getEnvironmentAPI_CurrentSituationIdentifier(), ecorePackage.getEString(),
				"currentSituationIdentifier", null, 1, 1, EnvironmentAPI.class, false, false, true, false, false, true,
				false, true);

		// Abstract, so only the concrete subtypes Device, User and Location are instantiated.
		initEClass(environmentElementEClass, EnvironmentElement.class, "EnvironmentElement", true, false, true);
		initEAttribute(getEnvironmentElement_Identifier(), ecorePackage.getEString(), "identifier", null, 1, 1,
				EnvironmentElement.class, false, false, true, false, false, true, false, true);

		initEClass(deviceEClass, Device.class, "Device", false, false, true);
		// Optional single reference whose opposite is Location.devices, with proxies resolved and
		// no containment, so setting one side also updates the other side. User.location and
		// Location.users are paired in the same way.
		initEReference(getDevice_Location(), this.getLocation(), this.getLocation_Devices(), "location", null, 0, 1,
				Device.class, false, false, true, false, true, false, true, false, true);
		getDevice_Location().getEKeys().add(this.getEnvironmentElement_Identifier());

		initEClass(userEClass, User.class, "User", false, false, true);
		initEReference(getUser_Location(), this.getLocation(), this.getLocation_Users(), "location", null, 0, 1,
				User.class, false, false, true, false, true, false, true, false, true);
		getUser_Location().getEKeys().add(this.getEnvironmentElement_Identifier());

		initEClass(locationEClass, Location.class, "Location", false, false, true);
		// Name is optional (bounds 0..1), while type below is required and typed by the
		// LocationType enum.
		initEAttribute(getLocation_Name(), ecorePackage.getEString(), "name", null, 0, 1, Location.class, false, false,
				true, false, false, true, false, true);
		initEReference(getLocation_Users(), this.getUser(), this.getUser_Location(), "users", null, 0, -1,
				Location.class, false, false, true, false, true, false, true, false, true);
		getLocation_Users().getEKeys().add(this.getEnvironmentElement_Identifier());
		initEReference(getLocation_Devices(), this.getDevice(), this.getDevice_Location(), "devices", null, 0, -1,
				Location.class, false, false, true, false, true, false, true, false, true);
		getLocation_Devices().getEKeys().add(this.getEnvironmentElement_Identifier());
		initEAttribute(getLocation_Type(), this.getLocationType(), "type", null, 1, 1, Location.class, false, false,
				true, false, false, true, false, true);

		// Literals are added in this order, so UNDEFINED is at position 0 and SUNROOM at 20;
		// createGenModelAnnotations relies on these positions.
		initEEnum(locationTypeEEnum, LocationType.class, "LocationType");
		addEEnumLiteral(locationTypeEEnum, LocationType.UNDEFINED);
		addEEnumLiteral(locationTypeEEnum, LocationType.BATH);
		addEEnumLiteral(locationTypeEEnum, LocationType.BEDROOM);
		addEEnumLiteral(locationTypeEEnum, LocationType.LIVING_ROOM);
		addEEnumLiteral(locationTypeEEnum, LocationType.FITNESS_ROOM);
		addEEnumLiteral(locationTypeEEnum, LocationType.OFFICE);
		addEEnumLiteral(locationTypeEEnum, LocationType.KITCHEN);
		addEEnumLiteral(locationTypeEEnum, LocationType.CORRIDOR);
		addEEnumLiteral(locationTypeEEnum, LocationType.TOILET);
		addEEnumLiteral(locationTypeEEnum, LocationType.TERRACE);
		addEEnumLiteral(locationTypeEEnum, LocationType.STAIRWAY);
		addEEnumLiteral(locationTypeEEnum, LocationType.UTILITY_ROOM);
		addEEnumLiteral(locationTypeEEnum, LocationType.ROOF);
		addEEnumLiteral(locationTypeEEnum, LocationType.STORAGE);
		addEEnumLiteral(locationTypeEEnum, LocationType.PLAYROOM);
		addEEnumLiteral(locationTypeEEnum, LocationType.GUESTROOM);
		addEEnumLiteral(locationTypeEEnum, LocationType.GARDEN);
		addEEnumLiteral(locationTypeEEnum, LocationType.GARAGE);
		addEEnumLiteral(locationTypeEEnum, LocationType.BALCONY);
		addEEnumLiteral(locationTypeEEnum, LocationType.PARTY_ROOM);
		addEEnumLiteral(locationTypeEEnum, LocationType.SUNROOM);

		// Creates a resource under the namespace URI to hold this package.
		createResource("http://www.syrazo.de/APIs/environment-api-1.0.ecore");

		createGenModelAnnotations();
	}

	/**
	 * Adds documentation annotations under the GenModel source to the enum and to each of its 21
	 * literals.
	 */
	protected void createGenModelAnnotations() {
		String source = "http://www.eclipse.org/emf/2002/GenModel";
		addAnnotation(locationTypeEEnum, source, new String[] { "documentation", "Defines different types of rooms." });
		// Literals are picked by position, so reordering the addEEnumLiteral calls would attach
		// each text to a different literal.
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(0), source,
				new String[] { "documentation", "Undefined room type" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(1), source,
				new String[] { "documentation", "Bathroom" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(2), source,
				new String[] { "documentation", "Bedroom" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(3), source,
				new String[] { "documentation", "Living room" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(4), source,
				new String[] { "documentation", "Fitness / training room" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(5), source,
				new String[] { "documentation", "Office / working place" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(6), source,
				new String[] { "documentation", "Kitchen" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(7), source,
				new String[] { "documentation", "Corridor" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(8), source,
				new String[] { "documentation", "Toilet" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(9), source,
				new String[] { "documentation", "Terrace / loggia" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(10), source,
				new String[] { "documentation", "Stairway between floors" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(11), source,
				new String[] { "documentation", "Utility room" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(12), source,
				new String[] { "documentation", "Roof top of the house" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(13), source,
				new String[] { "documentation", "Storage room" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(14), source,
				new String[] { "documentation", "Play room for children" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(15), source,
				new String[] { "documentation", "Room for guests" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(16), source,
				new String[] { "documentation", "Garden" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(17), source,
				new String[] { "documentation", "Garage" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(18), source,
				new String[] { "documentation", "Balcony" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(19), source,
				new String[] { "documentation", "Room for having parties" });
		addAnnotation((ENamedElement) locationTypeEEnum.getELiterals().get(20), source,
				new String[] { "documentation", "Sunroom" });
	}
}
