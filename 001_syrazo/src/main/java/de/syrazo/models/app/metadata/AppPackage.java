/*
 * Declares the metadata of the app model: its name, prefix and namespace, integer IDs for every
 * class, feature, operation, enum and data type, and accessors that return the matching Ecore
 * objects. Class IDs run from APP at 0 to UNINSTALLATION_EXCEPTION at 12, while feature and
 * operation IDs restart at 0 inside each class. Implementation classes such as VersionImpl switch
 * on these feature IDs in their reflective methods. The shared instance comes from
 * AppPackageImpl.init, and the nested Literals interface reads its Ecore objects from that
 * instance.
 */
package de.syrazo.models.app.metadata;

import de.syrazo.models.app.impl.AppPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface AppPackage extends EPackage {
    public static final String eNAME = "app";
    /**
     * EMF uses this namespace URI to identify the package, including in serialized models; the
     * name and prefix beside it label the package.
     */
    public static final String eNS_URI = "http://www.syrazo.de/models/app-1.0.ecore";
    public static final String eNS_PREFIX = "app";

    /**
     * Initialized once, when this interface is first loaded; every constant in Literals is read
     * through it.
     */
    public final static AppPackage eINSTANCE = AppPackageImpl.init();

    /**
     * Class ID for App, followed by its feature IDs 0 through 22, so APP_FEATURE_COUNT is 23. The
     * IDs follow the model's feature order, not the grouping of the accessors below; for instance,
     * the reference APP__VERSIONS is 15, between two attributes.
     */
    public static final int APP = 0;
    public static final int APP__TITLE = 0;
    public static final int APP__ICON_URL = 1;
    public static final int APP__THEME_GRADIENT_START = 2;
    public static final int APP__THEME_GRADIENT_STOP = 3;
    public static final int APP__SHORT_DESCRIPTION = 4;
    public static final int APP__LONG_DESCRIPTION = 5;
    public static final int APP__PUBLISH_TIME = 6;
    public static final int APP__SCREENSHOTS = 7;
    public static final int APP__PRIZE = 8;
    public static final int APP__RATING = 9;
    public static final int APP__CONTACT_NAME = 10;
    public static final int APP__CONTACT_WEBSITE = 11;
    public static final int APP__CONTACT_EMAIL = 12;
    public static final int APP__CONTACT_ORGANIZATION = 13;
    public static final int APP__CONTACT_TELEPHONE = 14;
    public static final int APP__VERSIONS = 15;
    public static final int APP__STATE = 16;
    public static final int APP__APP_STORE_IDENTIFIER = 17;
    public static final int APP__APP_IDENTIFIER = 18;
    public static final int APP__INSTALLED_VERSION = 19;
    public static final int APP__CATEGORIES = 20;
    public static final int APP__MODEL_ELEMENT_IDENTIFIER = 21;
    public static final int APP__FRONTEND_URL = 22;
    public static final int APP_FEATURE_COUNT = 23;
    /**
     * Operation IDs are numbered apart from feature IDs, again starting at 0, so APP___INSTALL and
     * APP__TITLE sharing the value 0 is expected.
     */
    public static final int APP___INSTALL = 0;
    public static final int APP___UNINSTALL = 1;
    public static final int APP___INITIATE_PURCHASE__STRING = 2;
    public static final int APP_OPERATION_COUNT = 3;
    /**
     * Class ID for Version and its seven feature IDs, which are exactly the cases in VersionImpl's
     * eGet, eSet, eUnset and eIsSet; for example, feature 3 there yields the API permission list.
     * Version declares no operations, so its operation count is 0.
     */
    public static final int VERSION = 1;
    public static final int VERSION__VERSION_ID = 0;
    public static final int VERSION__PUBLISH_TIME = 1;
    public static final int VERSION__SIZE = 2;
    public static final int VERSION__API_PERMISSIONS = 3;
    public static final int VERSION__DEVICE_PERMISSIONS = 4;
    public static final int VERSION__RUNTIME_VERSION = 5;
    public static final int VERSION__NAME = 6;
    public static final int VERSION_FEATURE_COUNT = 7;
    public static final int VERSION_OPERATION_COUNT = 0;
    /**
     * Permission has two features, name and type, and no operations.
     */
    public static final int PERMISSION = 2;
    public static final int PERMISSION__NAME = 0;
    public static final int PERMISSION__TYPE = 1;
    public static final int PERMISSION_FEATURE_COUNT = 2;
    public static final int PERMISSION_OPERATION_COUNT = 0;
    /**
     * AppManagement has five features and a single operation, whose ID is 0 in its own numbering.
     */
    public static final int APP_MANAGEMENT = 3;
    public static final int APP_MANAGEMENT__INSTALLED_APPS = 0;
    public static final int APP_MANAGEMENT__AVAILABLE_APPS = 1;
    public static final int APP_MANAGEMENT__SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS = 2;
    public static final int APP_MANAGEMENT__USER_IDENTIFIER = 3;
    public static final int APP_MANAGEMENT__UPDATE_REQUESTED = 4;
    public static final int APP_MANAGEMENT_FEATURE_COUNT = 5;
    public static final int APP_MANAGEMENT___REQUEST_UPDATE = 0;
    public static final int APP_MANAGEMENT_OPERATION_COUNT = 1;
    /**
     * Classifier IDs 4 and 5 are enums and 6 through 12 are data types; they have no features, so
     * no feature constants follow them.
     */
    public static final int PERMISSION_TYPE = 4;
    public static final int APP_STATE = 5;
    public static final int SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS = 6;
    public static final int APP_IDENTIFIER = 7;
    public static final int APP_STORE_IDENTIFIER = 8;
    public static final int USER_IDENTIFIER = 9;
    public static final int UNKNOWN_IDENTIFIER_EXCEPTION = 10;
    public static final int INSTALLATION_EXCEPTION = 11;
    public static final int UNINSTALLATION_EXCEPTION = 12;

    /**
     * Returns the Ecore class for App; the accessors below return its attributes, references and
     * operations, grouped by kind rather than in feature-ID order.
     */
    EClass getApp();
    
    EAttribute getApp_Title();
    EAttribute getApp_IconURL();
    EAttribute getApp_ThemeGradientStart();
    EAttribute getApp_ThemeGradientStop();
    EAttribute getApp_ShortDescription();
    EAttribute getApp_LongDescription();
    EAttribute getApp_PublishTime();
    EAttribute getApp_Screenshots();
    EAttribute getApp_Prize();
    EAttribute getApp_Rating();
    EAttribute getApp_ContactName();
    EAttribute getApp_ContactWebsite();
    EAttribute getApp_ContactEMail();
    EAttribute getApp_ContactOrganization();
    EAttribute getApp_ContactTelephone();
    EAttribute getApp_Categories();
    EAttribute getApp_ModelElementIdentifier();
    EAttribute getApp_FrontendURL();
    EAttribute getApp_AppStoreIdentifier();
    EAttribute getApp_AppIdentifier();
    EAttribute getApp_State();
    
    /**
     * The two App references have feature IDs 15 and 19 and are listed apart from the attributes,
     * although their IDs fall among the attribute IDs.
     */
    EReference getApp_Versions();
    EReference getApp_InstalledVersion();
    
    /**
     * These accessors match the operation IDs 0 to 2 declared for App.
     */
    EOperation getApp__Install();
    EOperation getApp__Uninstall();
    EOperation getApp__InitiatePurchase__String();

    /**
     * This is the object that VersionImpl.eStaticClass returns, through Literals.VERSION.
     */
    EClass getVersion();

    EAttribute getVersion_VersionID();
    EAttribute getVersion_PublishTime();
    EAttribute getVersion_Size();
    EAttribute getVersion_RuntimeVersion();
    EAttribute getVersion_Name();
    
    /**
     * References for feature IDs 3 and 4, which VersionImpl backs with containment lists of
     * Permission.
     */
    EReference getVersion_APIPermissions();
    EReference getVersion_DevicePermissions();

    EClass getPermission();

    EAttribute getPermission_Name();
    EAttribute getPermission_Type();

    EClass getAppManagement();

    /**
     * AppManagement's attributes are listed first here, although its references have the lower IDs
     * 0 and 1.
     */
    EAttribute getAppManagement_SYRAZOAppManagementServiceAccess();
    EAttribute getAppManagement_UserIdentifier();
    EAttribute getAppManagement_UpdateRequested();
    
    EReference getAppManagement_InstalledApps();
    EReference getAppManagement_AvailableApps();

    EOperation getAppManagement__RequestUpdate();

    /**
     * The enum and data type accessors appear in the same order as classifier IDs 4 through 12.
     */
    EEnum getPermissionType();
    EEnum getAppState();

    EDataType getSYRAZOAppManagementServiceAccess();
    EDataType getAppIdentifier();
    EDataType getAppStoreIdentifier();
    EDataType getUserIdentifier();
    EDataType getUnknownIdentifierException();
    EDataType getInstallationException();
    EDataType getUninstallationException();

    /**
     * Returns the factory for this package's classes; AppFactory in turn returns this package from
     * getAppPackage.
     */
    AppFactory getAppFactory();

    /**
     * Interface fields are implicitly public static final, so each constant here is computed once,
     * when Literals is first used, by calling the matching accessor on eINSTANCE. Code can then
     * write AppPackage.Literals.VERSION instead of repeating the lookup, as
     * VersionImpl.eStaticClass does.
     */
    public interface Literals {
        EClass APP = eINSTANCE.getApp();
        
        EAttribute APP__TITLE = eINSTANCE.getApp_Title();
        EAttribute APP__ICON_URL = eINSTANCE.getApp_IconURL();
        EAttribute APP__THEME_GRADIENT_START = eINSTANCE.getApp_ThemeGradientStart();
        EAttribute APP__THEME_GRADIENT_STOP = eINSTANCE.getApp_ThemeGradientStop();
        EAttribute APP__SHORT_DESCRIPTION = eINSTANCE.getApp_ShortDescription();
        EAttribute APP__LONG_DESCRIPTION = eINSTANCE.getApp_LongDescription();
        EAttribute APP__PUBLISH_TIME = eINSTANCE.getApp_PublishTime();
        EAttribute APP__SCREENSHOTS = eINSTANCE.getApp_Screenshots();
        EAttribute APP__PRIZE = eINSTANCE.getApp_Prize();
        EAttribute APP__RATING = eINSTANCE.getApp_Rating();
        EAttribute APP__CONTACT_NAME = eINSTANCE.getApp_ContactName();
        EAttribute APP__CONTACT_WEBSITE = eINSTANCE.getApp_ContactWebsite();
        EAttribute APP__CONTACT_EMAIL = eINSTANCE.getApp_ContactEMail();
        EAttribute APP__CONTACT_ORGANIZATION = eINSTANCE.getApp_ContactOrganization();
        EAttribute APP__CONTACT_TELEPHONE = eINSTANCE.getApp_ContactTelephone();
        /**
         * Declaration order here does not strictly follow IDs either: CATEGORIES (20) comes before
         * STATE (16). Only the values matter.
         */
        EReference APP__VERSIONS = eINSTANCE.getApp_Versions();
        EAttribute APP__CATEGORIES = eINSTANCE.getApp_Categories();
        EAttribute APP__MODEL_ELEMENT_IDENTIFIER = eINSTANCE.getApp_ModelElementIdentifier();
        EAttribute APP__FRONTEND_URL = eINSTANCE.getApp_FrontendURL();
        EAttribute APP__STATE = eINSTANCE.getApp_State();
        EAttribute APP__APP_STORE_IDENTIFIER = eINSTANCE.getApp_AppStoreIdentifier();
        EAttribute APP__APP_IDENTIFIER = eINSTANCE.getApp_AppIdentifier();
        EReference APP__INSTALLED_VERSION = eINSTANCE.getApp_InstalledVersion();
        
        EOperation APP___INSTALL = eINSTANCE.getApp__Install();
        EOperation APP___UNINSTALL = eINSTANCE.getApp__Uninstall();
        EOperation APP___INITIATE_PURCHASE__STRING = eINSTANCE.getApp__InitiatePurchase__String();

        /**
         * The constants for Version, Permission and AppManagement follow the same pattern, with
         * each field bound to the object its accessor returns.
         */
        EClass VERSION = eINSTANCE.getVersion();
        
        EAttribute VERSION__VERSION_ID = eINSTANCE.getVersion_VersionID();
        EAttribute VERSION__PUBLISH_TIME = eINSTANCE.getVersion_PublishTime();
        EAttribute VERSION__SIZE = eINSTANCE.getVersion_Size();
        EReference VERSION__API_PERMISSIONS = eINSTANCE.getVersion_APIPermissions();
        EReference VERSION__DEVICE_PERMISSIONS = eINSTANCE.getVersion_DevicePermissions();
        EAttribute VERSION__RUNTIME_VERSION = eINSTANCE.getVersion_RuntimeVersion();
        EAttribute VERSION__NAME = eINSTANCE.getVersion_Name();

        EClass PERMISSION = eINSTANCE.getPermission();
        
        EAttribute PERMISSION__NAME = eINSTANCE.getPermission_Name();
        EAttribute PERMISSION__TYPE = eINSTANCE.getPermission_Type();
        
        EClass APP_MANAGEMENT = eINSTANCE.getAppManagement();
        
        EReference APP_MANAGEMENT__INSTALLED_APPS = eINSTANCE.getAppManagement_InstalledApps();
        EReference APP_MANAGEMENT__AVAILABLE_APPS = eINSTANCE.getAppManagement_AvailableApps();
        EAttribute APP_MANAGEMENT__SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS = eINSTANCE.getAppManagement_SYRAZOAppManagementServiceAccess();
        EAttribute APP_MANAGEMENT__USER_IDENTIFIER = eINSTANCE.getAppManagement_UserIdentifier();
        EAttribute APP_MANAGEMENT__UPDATE_REQUESTED = eINSTANCE.getAppManagement_UpdateRequested();
        
        EOperation APP_MANAGEMENT___REQUEST_UPDATE = eINSTANCE.getAppManagement__RequestUpdate();
        
        /**
         * The enum and data type literals are looked up the same way as the classes above.
         */
        EEnum PERMISSION_TYPE = eINSTANCE.getPermissionType();
        EEnum APP_STATE = eINSTANCE.getAppState();
        
        EDataType SYRAZO_APP_MANAGEMENT_SERVICE_ACCESS = eINSTANCE.getSYRAZOAppManagementServiceAccess();
        EDataType APP_IDENTIFIER = eINSTANCE.getAppIdentifier();
        EDataType APP_STORE_IDENTIFIER = eINSTANCE.getAppStoreIdentifier();
        EDataType USER_IDENTIFIER = eINSTANCE.getUserIdentifier();
        EDataType UNKNOWN_IDENTIFIER_EXCEPTION = eINSTANCE.getUnknownIdentifierException();
        EDataType INSTALLATION_EXCEPTION = eINSTANCE.getInstallationException();
        EDataType UNINSTALLATION_EXCEPTION = eINSTANCE.getUninstallationException();
    }
}
