/*
 * Builds and registers the Ecore metadata for the app model: four classes (App, Version,
 * Permission, AppManagement), two enums and seven data types that wrap runtime identifier, service
 * and exception classes. init() is the entry point. It first runs createPackageContents, which
 * allocates every classifier, feature and operation in a fixed order. It then runs
 * initializePackageContents, which gives them names, types, bounds, defaults and operation
 * signatures. Finally it freezes the package and puts it in the global EPackage registry under its
 * namespace URI. The getters read features back by list position, so they only work after
 * createPackageContents and depend on its order of creation.
 */
package de.syrazo.models.app.impl;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.AppState;
import de.syrazo.models.app.Permission;
import de.syrazo.models.app.PermissionType;
import de.syrazo.models.app.Version;
import de.syrazo.models.app.metadata.AppFactory;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UninstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class AppPackageImpl extends EPackageImpl implements AppPackage {
	/**
	 * Metadata for the App class. Like the other classifier fields below, it stays null until
	 * createPackageContents runs, so every getter that reads features through it needs that call
	 * first.
	 */
	private EClass appEClass = null;

	private EClass versionEClass = null;

	private EClass permissionEClass = null;

	private EClass appManagementEClass = null;

	private EEnum permissionTypeEEnum = null;

	private EEnum appStateEEnum = null;

	/**
	 * Describes the runtime service access type. It is initialized as not serializable, and the
	 * one AppManagement attribute typed by it is transient.
	 */
	private EDataType syrazoAppManagementServiceAccessEDataType = null;

	private EDataType appIdentifierEDataType = null;

	private EDataType appStoreIdentifierEDataType = null;

	private EDataType userIdentifierEDataType = null;

	private EDataType unknownIdentifierExceptionEDataType = null;

	private EDataType installationExceptionEDataType = null;

	/**
	 * The last of the seven data type fields, allocated with classifier ID 12.
	 */
	private EDataType uninstallationExceptionEDataType = null;

	/**
	 * @see #init()
	 */
	private AppPackageImpl() {
		// Passes the namespace URI and the shared factory instance to the base class;
		// getAppFactory later casts that factory back to AppFactory.
		super("http://www.syrazo.de/models/app-1.0.ecore", AppFactory.eINSTANCE);
	}

	/**
	 * Static, so it applies to the class as a whole: once it is true, init() builds nothing more
	 * and only looks the package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 *
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static AppPackage init() {
		// Second and later calls return whatever is registered under the namespace URI, cast to
		// AppPackage.
		if (isInited) return (AppPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.syrazo.de/models/app-1.0.ecore");

		// Obtain or create package
		AppPackageImpl theAppPackage = (AppPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/app-1.0.ecore") instanceof AppPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.syrazo.de/models/app-1.0.ecore") : new AppPackageImpl());

		// Set before the contents are built, so a nested call to init() made during building takes
		// the early return above instead of building a second package.
		isInited = true;

		// Create package meta-data objects
		theAppPackage.createPackageContents();

		// Initialize created meta-data
		theAppPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theAppPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.syrazo.de/models/app-1.0.ecore", theAppPackage);
		// The instance returned here is the one just put into the registry, so later init() calls
		// return this same object.
		return theAppPackage;
	}

	/**
	 * Classifier getters return the field as set by createPackageContents, or null before that
	 * call.
	 */
	public EClass getApp() {
		return appEClass;
	}

	/**
	 * Feature getters read the owner's feature list by position. Index 0 here is the first
	 * createEAttribute call on appEClass. If the position and the kind of feature did not match,
	 * the cast would throw ClassCastException.
	 */
	public EAttribute getApp_Title() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getApp_IconURL() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getApp_ThemeGradientStart() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getApp_ThemeGradientStop() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getApp_ShortDescription() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getApp_LongDescription() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getApp_PublishTime() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getApp_Screenshots() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getApp_Prize() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getApp_Rating() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getApp_ContactName() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getApp_ContactWebsite() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getApp_ContactEMail() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getApp_ContactOrganization() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getApp_ContactTelephone() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * Position 15 is created with createEReference, which is why this getter casts to EReference
	 * while its neighbours cast to EAttribute.
	 */
	public EReference getApp_Versions() {
		return (EReference)appEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * Categories sits at position 20, after state, the two identifiers and installedVersion
	 * (positions 16 to 19). The getters here are therefore not in list order, but each index
	 * matches its create call in createPackageContents.
	 */
	public EAttribute getApp_Categories() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getApp_ModelElementIdentifier() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getApp_FrontendURL() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(22);
	}

	/**
	 * Position 16 is the first attribute created after the versions reference.
	 */
	public EAttribute getApp_State() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getApp_AppStoreIdentifier() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getApp_AppIdentifier() {
		return (EAttribute)appEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * Position 19 is App's second reference, created between appIdentifier and categories.
	 */
	public EReference getApp_InstalledVersion() {
		return (EReference)appEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * Operations live in a list separate from the features, so their indices start again at 0, in
	 * the order of the createEOperation calls.
	 */
	public EOperation getApp__Install() {
		return (EOperation)appEClass.getEOperations().get(0);
	}

	public EOperation getApp__Uninstall() {
		return (EOperation)appEClass.getEOperations().get(1);
	}

	public EOperation getApp__InitiatePurchase__String() {
		return (EOperation)appEClass.getEOperations().get(2);
	}

	public EClass getVersion() {
		return versionEClass;
	}

	/**
	 * Version features 0 to 2 are attributes, 3 and 4 are references, and 5 and 6 are attributes
	 * again, matching the order of creation.
	 */
	public EAttribute getVersion_VersionID() {
		return (EAttribute)versionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getVersion_PublishTime() {
		return (EAttribute)versionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getVersion_Size() {
		return (EAttribute)versionEClass.getEStructuralFeatures().get(2);
	}

	public EReference getVersion_APIPermissions() {
		return (EReference)versionEClass.getEStructuralFeatures().get(3);
	}

	public EReference getVersion_DevicePermissions() {
		return (EReference)versionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getVersion_RuntimeVersion() {
		return (EAttribute)versionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getVersion_Name() {
		return (EAttribute)versionEClass.getEStructuralFeatures().get(6);
	}

	public EClass getPermission() {
		return permissionEClass;
	}

	/**
	 * Permission has two attributes: name at position 0 and type at position 1.
	 */
	public EAttribute getPermission_Name() {
		return (EAttribute)permissionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPermission_Type() {
		return (EAttribute)permissionEClass.getEStructuralFeatures().get(1);
	}

	public EClass getAppManagement() {
		return appManagementEClass;
	}

	/**
	 * AppManagement's first two features are references and the remaining three are attributes.
	 */
	public EReference getAppManagement_InstalledApps() {
		return (EReference)appManagementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getAppManagement_AvailableApps() {
		return (EReference)appManagementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getAppManagement_SYRAZOAppManagementServiceAccess() {
		return (EAttribute)appManagementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getAppManagement_UserIdentifier() {
		return (EAttribute)appManagementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getAppManagement_UpdateRequested() {
		return (EAttribute)appManagementEClass.getEStructuralFeatures().get(4);
	}

	public EOperation getAppManagement__RequestUpdate() {
		return (EOperation)appManagementEClass.getEOperations().get(0);
	}

	public EEnum getPermissionType() {
		return permissionTypeEEnum;
	}

	public EEnum getAppState() {
		return appStateEEnum;
	}

	public EDataType getSYRAZOAppManagementServiceAccess() {
		return syrazoAppManagementServiceAccessEDataType;
	}

	public EDataType getAppIdentifier() {
		return appIdentifierEDataType;
	}

	public EDataType getAppStoreIdentifier() {
		return appStoreIdentifierEDataType;
	}

	public EDataType getUserIdentifier() {
		return userIdentifierEDataType;
	}

	public EDataType getUnknownIdentifierException() {
		return unknownIdentifierExceptionEDataType;
	}

	public EDataType getInstallationException() {
		return installationExceptionEDataType;
	}

	public EDataType getUninstallationException() {
		return uninstallationExceptionEDataType;
	}

	/**
	 * Returns the factory instance held by the base class, cast to AppFactory; the constructor
	 * supplies AppFactory.eINSTANCE.
	 */
	public AppFactory getAppFactory() {
		return (AppFactory)getEFactoryInstance();
	}

	/**
	 * Guards createPackageContents so that repeated calls leave the classifiers already built
	 * untouched.
	 */
	private boolean isCreated = false;

	/**
	 * Allocates each classifier with its classifier ID, and each feature and operation with its
	 * ID, appending them to their owner's lists in call order. Only structure is built here;
	 * names, types and bounds are set in initializePackageContents.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		appEClass = createEClass(0);
		// Classes take classifier IDs 0 to 3, enums 4 and 5, and data types 6 to 12. The feature
		// IDs of each class start from 0 and match the positions the getters read.
		createEAttribute(appEClass, 0);
		createEAttribute(appEClass, 1);
		createEAttribute(appEClass, 2);
		createEAttribute(appEClass, 3);
		createEAttribute(appEClass, 4);
		createEAttribute(appEClass, 5);
		createEAttribute(appEClass, 6);
		createEAttribute(appEClass, 7);
		createEAttribute(appEClass, 8);
		createEAttribute(appEClass, 9);
		createEAttribute(appEClass, 10);
		createEAttribute(appEClass, 11);
		createEAttribute(appEClass, 12);
		createEAttribute(appEClass, 13);
		createEAttribute(appEClass, 14);
		// In App, only positions 15 and 19 are created with createEReference. Changing the kind of
		// any call here breaks the cast in the matching getter.
		createEReference(appEClass, 15);
		createEAttribute(appEClass, 16);
		createEAttribute(appEClass, 17);
		createEAttribute(appEClass, 18);
		createEReference(appEClass, 19);
		createEAttribute(appEClass, 20);
		createEAttribute(appEClass, 21);
		createEAttribute(appEClass, 22);
		// Three operations are created at indices 0, 1 and 2; initializePackageContents later
		// names them install, uninstall and initiatePurchase.
		createEOperation(appEClass, 0);
		createEOperation(appEClass, 1);
		createEOperation(appEClass, 2);

		versionEClass = createEClass(1);
		createEAttribute(versionEClass, 0);
		createEAttribute(versionEClass, 1);
		createEAttribute(versionEClass, 2);
		createEReference(versionEClass, 3);
		createEReference(versionEClass, 4);
		createEAttribute(versionEClass, 5);
		createEAttribute(versionEClass, 6);

		permissionEClass = createEClass(2);
		createEAttribute(permissionEClass, 0);
		createEAttribute(permissionEClass, 1);

		appManagementEClass = createEClass(3);
		createEReference(appManagementEClass, 0);
		createEReference(appManagementEClass, 1);
		createEAttribute(appManagementEClass, 2);
		createEAttribute(appManagementEClass, 3);
		createEAttribute(appManagementEClass, 4);
		createEOperation(appManagementEClass, 0);

		// Create enums
		permissionTypeEEnum = createEEnum(4);
		// Enums follow the four classes, so their IDs continue at 4 and 5.
		appStateEEnum = createEEnum(5);

		// Create data types
		syrazoAppManagementServiceAccessEDataType = createEDataType(6);
		// Data types continue the same sequence from 6 through 12, starting with the service
		// access type on the line above.
		appIdentifierEDataType = createEDataType(7);
		appStoreIdentifierEDataType = createEDataType(8);
		userIdentifierEDataType = createEDataType(9);
		unknownIdentifierExceptionEDataType = createEDataType(10);
		installationExceptionEDataType = createEDataType(11);
		uninstallationExceptionEDataType = createEDataType(12);
	}

	/**
	 * Guards initializePackageContents in the same way isCreated guards creation.
	 */
	private boolean isInitialized = false;

	/**
	 * Fills in names, types, bounds, defaults and flags for everything createPackageContents
	 * allocated. It must run after that method, because every getter used here reads a list that
	 * is empty, or a field that is null, until then.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("app");
		// The name, prefix and namespace URI identify the package when models are saved and
		// loaded; the URI is the same one init() uses for registry lookup.
		setNsPrefix("app");
		setNsURI("http://www.syrazo.de/models/app-1.0.ecore");

		// Initialize classes and features; add operations and parameters
		initEClass(appEClass, App.class, "App", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The arguments after the name give the default literal, the lower and upper bounds, the
		// owning Java class and the flags. Here title defaults to the literal AppName and may be
		// absent (bounds 0..1).
		initEAttribute(getApp_Title(), ecorePackage.getEString(), "title", "AppName", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_IconURL(), ecorePackage.getEString(), "iconURL", "", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_ThemeGradientStart(), ecorePackage.getEString(), "themeGradientStart", "#B4EC51", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_ThemeGradientStop(), ecorePackage.getEString(), "themeGradientStop", "#429321", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_ShortDescription(), ecorePackage.getEString(), "shortDescription", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_LongDescription(), ecorePackage.getEString(), "longDescription", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// publishTime uses the primitive long type with no default literal, so an unset value
		// reads as 0.
		initEAttribute(getApp_PublishTime(), ecorePackage.getELong(), "publishTime", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// An upper bound of -1 means unbounded, so screenshots is a list of strings rather than a
		// single value. IS_UNIQUE keeps the same string from appearing twice.
		initEAttribute(getApp_Screenshots(), ecorePackage.getEString(), "screenshots", null, 0, -1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// prize uses the boxed double type and can be null. rating, on the next line, uses the
		// primitive double type and reads 0.0 when unset.
		initEAttribute(getApp_Prize(), ecorePackage.getEDoubleObject(), "prize", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_Rating(), ecorePackage.getEDouble(), "rating", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_ContactName(), ecorePackage.getEString(), "contactName", "", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_ContactWebsite(), ecorePackage.getEString(), "contactWebsite", "", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_ContactEMail(), ecorePackage.getEString(), "contactEMail", "", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_ContactOrganization(), ecorePackage.getEString(), "contactOrganization", "", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_ContactTelephone(), ecorePackage.getEString(), "contactTelephone", "", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A containment reference with lower bound 1 and no upper bound: each listed Version
		// belongs to this App, and a valid App needs at least one. Proxy resolution is off,
		// because contained objects are held directly.
		initEReference(getApp_Versions(), this.getVersion(), null, "versions", null, 1, -1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// state is typed by the AppState enum. Its default literal, UNINSTALLED, must name one of
		// the literals added to that enum further down.
		initEAttribute(getApp_State(), this.getAppState(), "state", "UNINSTALLED", 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_AppStoreIdentifier(), this.getAppStoreIdentifier(), "appStoreIdentifier", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_AppIdentifier(), this.getAppIdentifier(), "appIdentifier", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// installedVersion is a non-containment reference to a Version, so setting it does not
		// move that Version out of its container. Proxies are resolved when it is read.
		initEReference(getApp_InstalledVersion(), this.getVersion(), null, "installedVersion", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// categories is again an unbounded, unique list of strings, stored at position 20.
		initEAttribute(getApp_Categories(), ecorePackage.getEString(), "categories", null, 0, -1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_ModelElementIdentifier(), ecorePackage.getEString(), "modelElementIdentifier", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getApp_FrontendURL(), ecorePackage.getEString(), "frontendURL", null, 0, 1, App.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// A null return type makes install a void operation; the two exception data types declare
		// what it can throw.
		EOperation op = initEOperation(getApp__Install(), null, "install", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getInstallationException());
		addEException(op, this.getUnknownIdentifierException());

		op = initEOperation(getApp__Uninstall(), null, "uninstall", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getUninstallationException());
		addEException(op, this.getUnknownIdentifierException());

		// initiatePurchase returns a string and takes exactly one required string parameter
		// (bounds 1..1). It declares the same two exceptions as install.
		op = initEOperation(getApp__InitiatePurchase__String(), ecorePackage.getEString(), "initiatePurchase", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "currentHccUrl", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEException(op, this.getInstallationException());
		addEException(op, this.getUnknownIdentifierException());

		initEClass(versionEClass, Version.class, "Version", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// versionID defaults to the empty string, while runtimeVersion and name below have no
		// default.
		initEAttribute(getVersion_VersionID(), ecorePackage.getEString(), "versionID", "", 0, 1, Version.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVersion_PublishTime(), ecorePackage.getELong(), "publishTime", null, 0, 1, Version.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVersion_Size(), ecorePackage.getELong(), "size", null, 0, 1, Version.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both permission lists contain their Permission objects, so one Permission can sit in
		// only one list of one Version at a time.
		initEReference(getVersion_APIPermissions(), this.getPermission(), null, "APIPermissions", null, 0, -1, Version.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getVersion_DevicePermissions(), this.getPermission(), null, "DevicePermissions", null, 0, -1, Version.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVersion_RuntimeVersion(), ecorePackage.getEString(), "runtimeVersion", null, 0, 1, Version.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getVersion_Name(), ecorePackage.getEString(), "name", null, 0, 1, Version.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(permissionEClass, Permission.class, "Permission", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPermission_Name(), ecorePackage.getEString(), "name", null, 0, 1, Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// type defaults to NONE, which is the last literal added to PermissionType below.
		initEAttribute(getPermission_Type(), this.getPermissionType(), "type", "NONE", 0, 1, Permission.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(appManagementEClass, AppManagement.class, "AppManagement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both app lists are containments of App. Adding an App to installedApps therefore removes
		// it from availableApps if it was held there.
		initEReference(getAppManagement_InstalledApps(), this.getApp(), null, "installedApps", null, 0, -1, AppManagement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getAppManagement_AvailableApps(), this.getApp(), null, "availableApps", null, 0, -1, AppManagement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is the only transient feature in the package: the service access handle is not
		// written when the model is saved, which matches its data type being marked not
		// serializable.
		initEAttribute(getAppManagement_SYRAZOAppManagementServiceAccess(), this.getSYRAZOAppManagementServiceAccess(), "SYRAZOAppManagementServiceAccess", null, 0, 1, AppManagement.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAppManagement_UserIdentifier(), this.getUserIdentifier(), "userIdentifier", null, 0, 1, AppManagement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// updateRequested defaults to the literal false.
		initEAttribute(getAppManagement_UpdateRequested(), ecorePackage.getEBoolean(), "updateRequested", "false", 0, 1, AppManagement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// requestUpdate has no return type, takes no parameters and declares no exceptions.
		initEOperation(getAppManagement__RequestUpdate(), null, "requestUpdate", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(permissionTypeEEnum, PermissionType.class, "PermissionType");
		// Literals are added in the order listed here, which fixes their order in the enum
		// metadata.
		addEEnumLiteral(permissionTypeEEnum, PermissionType.READ);
		addEEnumLiteral(permissionTypeEEnum, PermissionType.READ_WRITE);
		addEEnumLiteral(permissionTypeEEnum, PermissionType.WRITE);
		addEEnumLiteral(permissionTypeEEnum, PermissionType.NONE);

		initEEnum(appStateEEnum, AppState.class, "AppState");
		// AppState gets five literals, and UNINSTALLED, the default of App.state, is among them.
		addEEnumLiteral(appStateEEnum, AppState.UNINSTALLED);
		addEEnumLiteral(appStateEEnum, AppState.INSTALLED);
		addEEnumLiteral(appStateEEnum, AppState.ERROR);
		addEEnumLiteral(appStateEEnum, AppState.STOPPED);
		addEEnumLiteral(appStateEEnum, AppState.STARTED);

		// Initialize data types
		initEDataType(syrazoAppManagementServiceAccessEDataType, SYRAZOAppManagementServiceAccess.class, "SYRAZOAppManagementServiceAccess", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// The identifier and exception types are marked serializable, unlike the service access
		// type above. All seven data types wrap existing Java classes rather than generated ones.
		initEDataType(appIdentifierEDataType, AppIdentifier.class, "AppIdentifier", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(appStoreIdentifierEDataType, AppStoreIdentifier.class, "AppStoreIdentifier", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(userIdentifierEDataType, UserIdentifier.class, "UserIdentifier", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(unknownIdentifierExceptionEDataType, UnknownIdentifierException.class, "UnknownIdentifierException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(installationExceptionEDataType, InstallationException.class, "InstallationException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(uninstallationExceptionEDataType, UninstallationException.class, "UninstallationException", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.syrazo.de/models/app-1.0.ecore");
	}

} //AppPackageImpl
