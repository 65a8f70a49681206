/*
 * Holds one app listing as an EMF model object and lets callers install, uninstall or start a
 * purchase of it. The object stores listing attributes (title, icon, theme colours, descriptions,
 * publish time, price, rating, contact details), two unique string lists (screenshots,
 * categories), a containment list of versions, an install state, two identifiers and a
 * non-containing reference to the installed version. Every single-valued setter stores the value
 * and, when listeners are attached, sends a SET notification tagged with a numeric feature ID. The
 * reflective eGet, eSet, eUnset and eIsSet methods dispatch on those same IDs, 0 to 22. The three
 * operations find the AppManagement that contains this object, check the required identifiers and
 * pass them to that manager's service access. The object must therefore be placed inside an
 * AppManagement before any operation is called.
 */
package de.syrazo.models.app.impl;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.AppState;
import de.syrazo.models.app.Version;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.runtime.identifier.AppIdentifier;
import de.syrazo.runtime.identifier.AppStoreIdentifier;
import de.syrazo.runtime.identifier.UserIdentifier;
import de.syrazo.runtime.service.appmanagement.SYRAZOAppManagementServiceAccess;
import de.syrazo.runtime.service.appmanagement.InstallationException;
import de.syrazo.runtime.service.appmanagement.UninstallationException;
import de.syrazo.runtime.service.appmanagement.UnknownIdentifierException;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Keeps each modelled feature in its own field and reaches it by number through the reflective
 * switches below. The number a setter puts in its notification must equal the case label used for
 * the same feature in eGet, eSet, eUnset and eIsSet. For example, title is 0 and frontendURL is
 * 22. If one of these disagrees, listeners and reflective callers act on the wrong feature.
 */
public class AppImpl extends ConcurrentEObjectImpl implements App {
    /**
     * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
     * @see #getTitle()
     */
    protected static final String TITLE_EDEFAULT = "AppName"; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
     * @see #getTitle()
     */
    protected String title = TITLE_EDEFAULT;

    /**
     * The default value of the '{@link #getIconURL() <em>Icon URL</em>}' attribute.
     * @see #getIconURL()
     */
    protected static final String ICON_URL_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getIconURL() <em>Icon URL</em>}' attribute.
     * @see #getIconURL()
     */
    protected String iconURL = ICON_URL_EDEFAULT;

    /**
     * The default value of the '{@link #getThemeGradientStart() <em>Theme Gradient Start</em>}' attribute.
     * @see #getThemeGradientStart()
     */
    protected static final String THEME_GRADIENT_START_EDEFAULT = "#B4EC51"; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getThemeGradientStart() <em>Theme Gradient Start</em>}' attribute.
     * @see #getThemeGradientStart()
     */
    protected String themeGradientStart = THEME_GRADIENT_START_EDEFAULT;

    /**
     * The default value of the '{@link #getThemeGradientStop() <em>Theme Gradient Stop</em>}' attribute.
     * @see #getThemeGradientStop()
     */
    protected static final String THEME_GRADIENT_STOP_EDEFAULT = "#429321"; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getThemeGradientStop() <em>Theme Gradient Stop</em>}' attribute.
     * @see #getThemeGradientStop()
     */
    protected String themeGradientStop = THEME_GRADIENT_STOP_EDEFAULT;

    /**
     * The default value of the '{@link #getShortDescription() <em>Short Description</em>}' attribute.
     * @see #getShortDescription()
     */
    protected static final String SHORT_DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getShortDescription() <em>Short Description</em>}' attribute.
     * @see #getShortDescription()
     */
    protected String shortDescription = SHORT_DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #getLongDescription() <em>Long Description</em>}' attribute.
     * @see #getLongDescription()
     */
    protected static final String LONG_DESCRIPTION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLongDescription() <em>Long Description</em>}' attribute.
     * @see #getLongDescription()
     */
    protected String longDescription = LONG_DESCRIPTION_EDEFAULT;

    /**
     * The default value of the '{@link #getPublishTime() <em>Publish Time</em>}' attribute.
     * @see #getPublishTime()
     */
    protected static final long PUBLISH_TIME_EDEFAULT = 0L;

    /**
     * The cached value of the '{@link #getPublishTime() <em>Publish Time</em>}' attribute.
     * @see #getPublishTime()
     */
    protected long publishTime = PUBLISH_TIME_EDEFAULT;

    /**
     * The cached value of the '{@link #getScreenshots() <em>Screenshots</em>}' attribute list.
     * @see #getScreenshots()
     */
    private final EList<String> screenshots = new EDataTypeUniqueEList<String>(String.class, this, 7);

    /**
     * The default value of the '{@link #getPrize() <em>Prize</em>}' attribute.
     * @see #getPrize()
     */
    protected static final Double PRIZE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPrize() <em>Prize</em>}' attribute.
     * @see #getPrize()
     */
    protected Double prize = PRIZE_EDEFAULT;

    /**
     * The default value of the '{@link #getRating() <em>Rating</em>}' attribute.
     * @see #getRating()
     */
    protected static final double RATING_EDEFAULT = 0.0;

    /**
     * The cached value of the '{@link #getRating() <em>Rating</em>}' attribute.
     * @see #getRating()
     */
    protected double rating = RATING_EDEFAULT;

    /**
     * The default value of the '{@link #getContactName() <em>Contact Name</em>}' attribute.
     * @see #getContactName()
     */
    protected static final String CONTACT_NAME_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getContactName() <em>Contact Name</em>}' attribute.
     * @see #getContactName()
     */
    protected String contactName = CONTACT_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getContactWebsite() <em>Contact Website</em>}' attribute.
     * @see #getContactWebsite()
     */
    protected static final String CONTACT_WEBSITE_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getContactWebsite() <em>Contact Website</em>}' attribute.
     * @see #getContactWebsite()
     */
    protected String contactWebsite = CONTACT_WEBSITE_EDEFAULT;

    /**
     * The default value of the '{@link #getContactEMail() <em>Contact E Mail</em>}' attribute.
     * @see #getContactEMail()
     */
    protected static final String CONTACT_EMAIL_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getContactEMail() <em>Contact E Mail</em>}' attribute.
     * @see #getContactEMail()
     */
    protected String contactEMail = CONTACT_EMAIL_EDEFAULT;

    /**
     * The default value of the '{@link #getContactOrganization() <em>Contact Organization</em>}' attribute.
     * @see #getContactOrganization()
     */
    protected static final String CONTACT_ORGANIZATION_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getContactOrganization() <em>Contact Organization</em>}' attribute.
     * @see #getContactOrganization()
     */
    protected String contactOrganization = CONTACT_ORGANIZATION_EDEFAULT;

    /**
     * The default value of the '{@link #getContactTelephone() <em>Contact Telephone</em>}' attribute.
     * @see #getContactTelephone()
     */
    protected static final String CONTACT_TELEPHONE_EDEFAULT = ""; //$NON-NLS-1$

    /**
     * The cached value of the '{@link #getContactTelephone() <em>Contact Telephone</em>}' attribute.
     * @see #getContactTelephone()
     */
    protected String contactTelephone = CONTACT_TELEPHONE_EDEFAULT;

    /**
     * The cached value of the '{@link #getVersions() <em>Versions</em>}' containment reference list.
     * @see #getVersions()
     */
    private final EList<Version> versions = new EObjectContainmentEList<Version>(Version.class, this, 15);

    /**
     * The default value of the '{@link #getState() <em>State</em>}' attribute.
     * @see #getState()
     */
    protected static final AppState STATE_EDEFAULT = AppState.UNINSTALLED;

    /**
     * The cached value of the '{@link #getState() <em>State</em>}' attribute.
     * @see #getState()
     */
    protected AppState state = STATE_EDEFAULT;

    /**
     * The default value of the '{@link #getAppStoreIdentifier() <em>App Store Identifier</em>}' attribute.
     * @see #getAppStoreIdentifier()
     */
    protected static final AppStoreIdentifier APP_STORE_IDENTIFIER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAppStoreIdentifier() <em>App Store Identifier</em>}' attribute.
     * @see #getAppStoreIdentifier()
     */
    protected AppStoreIdentifier appStoreIdentifier = APP_STORE_IDENTIFIER_EDEFAULT;

    /**
     * The default value of the '{@link #getAppIdentifier() <em>App Identifier</em>}' attribute.
     * @see #getAppIdentifier()
     */
    protected static final AppIdentifier APP_IDENTIFIER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAppIdentifier() <em>App Identifier</em>}' attribute.
     * @see #getAppIdentifier()
     */
    protected AppIdentifier appIdentifier = APP_IDENTIFIER_EDEFAULT;

    /**
     * The cached value of the '{@link #getInstalledVersion() <em>Installed Version</em>}' reference.
     * @see #getInstalledVersion()
     */
    private Version installedVersion;

    /**
     * The cached value of the '{@link #getCategories() <em>Categories</em>}' attribute list.
     * @see #getCategories()
     */
    private final EList<String> categories = new EDataTypeUniqueEList<String>(String.class, this, 20);

    /**
     * The default value of the '{@link #getModelElementIdentifier() <em>Model Element Identifier</em>}' attribute.
     * @see #getModelElementIdentifier()
     */
    protected static final String MODEL_ELEMENT_IDENTIFIER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getModelElementIdentifier() <em>Model Element Identifier</em>}' attribute.
     * @see #getModelElementIdentifier()
     */
    protected String modelElementIdentifier = MODEL_ELEMENT_IDENTIFIER_EDEFAULT;

    /**
     * The default value of the '{@link #getFrontendURL() <em>Frontend URL</em>}' attribute.
     * @see #getFrontendURL()
     */
    protected static final String FRONTEND_URL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getFrontendURL() <em>Frontend URL</em>}' attribute.
     * @see #getFrontendURL()
     */
    protected String frontendURL = FRONTEND_URL_EDEFAULT;

    /**
     * Protected, so code outside the package or a subclass cannot call new directly. A fresh
     * instance holds each default constant, empty screenshot, category and version lists, state
     * UNINSTALLED and no installed version.
     */
    protected AppImpl() {
        super();
    }

    /**
     * The metaclass returned here is what the inherited reflective machinery uses to resolve
     * features and operations before it reaches the numeric switches in this class.
     */
    @Override
    protected EClass eStaticClass() {
        return AppPackage.Literals.APP;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Pattern shared by every single-valued setter: keep the old value, assign the new one, then
     * notify only if eNotificationRequired reports attached listeners. There is no equality check,
     * so setting the same value again still sends a SET notification whose old and new values are
     * equal. Null is stored as given.
     */
    @Override
    public void setTitle(String newTitle) {
        String oldTitle = title;
        title = newTitle;
        // Building the notification only when needed avoids allocating it on objects that nobody
        // observes. The 0 is the title's feature ID and must match case 0 in the reflective
        // switches.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTitle, title));
    }

    @Override
    public String getIconURL() {
        return iconURL;
    }

    /**
     * Feature ID 1. A null icon URL is stored as given. eIsSet(1) then reports the feature as set,
     * because null differs from the default constant.
     */
    @Override
    public void setIconURL(String newIconURL) {
        String oldIconURL = iconURL;
        iconURL = newIconURL;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldIconURL, iconURL));
    }

    @Override
    public String getThemeGradientStart() {
        return themeGradientStart;
    }

    /**
     * Feature ID 2. The value is stored as an unchecked string, so any colour format is accepted
     * here. eIsSet(2) is false only while the value equals THEME_GRADIENT_START_EDEFAULT.
     */
    @Override
    public void setThemeGradientStart(String newThemeGradientStart) {
        String oldThemeGradientStart = themeGradientStart;
        themeGradientStart = newThemeGradientStart;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldThemeGradientStart, themeGradientStart));
    }

    @Override
    public String getThemeGradientStop() {
        return themeGradientStop;
    }

    /**
     * Feature ID 3, the end colour paired with the start colour at ID 2. The two are independent
     * fields, and changing one does not touch the other.
     */
    @Override
    public void setThemeGradientStop(String newThemeGradientStop) {
        String oldThemeGradientStop = themeGradientStop;
        themeGradientStop = newThemeGradientStop;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldThemeGradientStop, themeGradientStop));
    }

    @Override
    public String getShortDescription() {
        return shortDescription;
    }

    /**
     * Feature ID 4. The default is null, so eIsSet(4) becomes true as soon as any non-null string
     * is stored, including a blank one.
     */
    @Override
    public void setShortDescription(String newShortDescription) {
        String oldShortDescription = shortDescription;
        shortDescription = newShortDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldShortDescription, shortDescription));
    }

    @Override
    public String getLongDescription() {
        return longDescription;
    }

    /**
     * Feature ID 5, handled like the short description, with a null default.
     */
    @Override
    public void setLongDescription(String newLongDescription) {
        String oldLongDescription = longDescription;
        longDescription = newLongDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldLongDescription, longDescription));
    }

    @Override
    public long getPublishTime() {
        return publishTime;
    }

    /**
     * Feature ID 6. The primitive long old and new values go straight into the notification.
     * eIsSet(6) is false only while the value is 0L.
     */
    @Override
    public void setPublishTime(long newPublishTime) {
        long oldPublishTime = publishTime;
        publishTime = newPublishTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPublishTime, publishTime));
    }

    /**
     * Returns the live unique list behind feature 7, not a copy. Adding or removing entries
     * through it changes this object directly and notifies listeners with feature ID 7. Duplicate
     * strings are not added a second time.
     */
    public List<String> getScreenshots() {
        return screenshots;
    }

    @Override
    public Double getPrize() {
        return prize;
    }

    /**
     * Feature ID 8. The boxed Double allows null, which is also the default, so an app with no
     * price set has prize == null.
     */
    @Override
    public void setPrize(Double newPrize) {
        Double oldPrize = prize;
        prize = newPrize;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPrize, prize));
    }

    @Override
    public double getRating() {
        return rating;
    }

    /**
     * Feature ID 9. The primitive double default is 0.0, so a rating explicitly set to 0.0 is
     * indistinguishable from an unset one in eIsSet(9).
     */
    @Override
    public void setRating(double newRating) {
        double oldRating = rating;
        rating = newRating;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldRating, rating));
    }

    @Override
    public String getContactName() {
        return contactName;
    }

    /**
     * Feature ID 10. Each contact field (IDs 10 to 14) is a separate string with its own default
     * constant and notification.
     */
    @Override
    public void setContactName(String newContactName) {
        String oldContactName = contactName;
        contactName = newContactName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, oldContactName, contactName));
    }

    @Override
    public String getContactWebsite() {
        return contactWebsite;
    }

    /**
     * Feature ID 11. The value is kept as a plain string, and no URL parsing happens here.
     */
    @Override
    public void setContactWebsite(String newContactWebsite) {
        String oldContactWebsite = contactWebsite;
        contactWebsite = newContactWebsite;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, oldContactWebsite, contactWebsite));
    }

    @Override
    public String getContactEMail() {
        return contactEMail;
    }

    /**
     * Feature ID 12. The value is stored as given, without format checks.
     */
    @Override
    public void setContactEMail(String newContactEMail) {
        String oldContactEMail = contactEMail;
        contactEMail = newContactEMail;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 12, oldContactEMail, contactEMail));
    }

    @Override
    public String getContactOrganization() {
        return contactOrganization;
    }

    /**
     * Feature ID 13.
     */
    @Override
    public void setContactOrganization(String newContactOrganization) {
        String oldContactOrganization = contactOrganization;
        contactOrganization = newContactOrganization;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldContactOrganization, contactOrganization));
    }

    @Override
    public String getContactTelephone() {
        return contactTelephone;
    }

    /**
     * Feature ID 14, the last contact field before the versions list at 15.
     */
    @Override
    public void setContactTelephone(String newContactTelephone) {
        String oldContactTelephone = contactTelephone;
        contactTelephone = newContactTelephone;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldContactTelephone, contactTelephone));
    }

    /**
     * Returns the live containment list for feature 15. Adding a Version here makes this App its
     * container, and EMF takes it out of any earlier container. Removing it clears that link.
     * Changes notify with feature ID 15.
     */
    @Override
    public List<Version> getVersions() {
        return versions;
    }

    /**
     * Live unique string list for feature 20. Like the screenshots, it ignores duplicate entries
     * and notifies on change.
     */
    @Override
    public List<String> getCategories() {
        return categories;
    }

    @Override
    public String getModelElementIdentifier() {
        return modelElementIdentifier;
    }

    /**
     * Feature ID 21. The default is null.
     */
    @Override
    public void setModelElementIdentifier(String newModelElementIdentifier) {
        String oldModelElementIdentifier = modelElementIdentifier;
        modelElementIdentifier = newModelElementIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldModelElementIdentifier, modelElementIdentifier));
    }

    @Override
    public String getFrontendURL() {
        return frontendURL;
    }

    /**
     * Feature ID 22, the highest feature number handled in this class.
     */
    @Override
    public void setFrontendURL(String newFrontendURL) {
        String oldFrontendURL = frontendURL;
        frontendURL = newFrontendURL;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldFrontendURL, frontendURL));
    }

    @Override
    public AppState getState() {
        return state;
    }

    /**
     * Unlike the other setters, this one never stores null, so getState never returns null.
     */
    @Override
    public void setState(AppState newState) {
        AppState oldState = state;
        // A null argument falls back to STATE_EDEFAULT. For example, setState(null) on an object
        // in any state stores UNINSTALLED, and the notification reports the old state and
        // UNINSTALLED, not null.
        state = newState == null ? STATE_EDEFAULT : newState;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldState, state));
    }

    @Override
    public AppStoreIdentifier getAppStoreIdentifier() {
        return appStoreIdentifier;
    }

    @Override
    public void setAppStoreIdentifier(AppStoreIdentifier newAppStoreIdentifier) {
        AppStoreIdentifier oldAppStoreIdentifier = appStoreIdentifier;
        appStoreIdentifier = newAppStoreIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldAppStoreIdentifier, appStoreIdentifier));
    }

    @Override
    public AppIdentifier getAppIdentifier() {
        return appIdentifier;
    }

    @Override
    public void setAppIdentifier(AppIdentifier newAppIdentifier) {
        AppIdentifier oldAppIdentifier = appIdentifier;
        appIdentifier = newAppIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldAppIdentifier, appIdentifier));
    }

    /**
     * Resolves a proxy reference lazily on read. If the stored Version is an unresolved proxy,
     * eResolveProxy is asked for the real object, and the field is overwritten with the result.
     */
    @Override
    public Version getInstalledVersion() {
        if (installedVersion != null && installedVersion.eIsProxy()) {
            InternalEObject oldInstalledVersion = (InternalEObject) installedVersion;
            installedVersion = (Version) eResolveProxy(oldInstalledVersion);
            // A RESOLVE notification (feature 19) is sent only when resolution produced a
            // different object. If the proxy could not be resolved, eResolveProxy hands back the
            // same proxy, and no notification is sent.
            if (installedVersion != oldInstalledVersion) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldInstalledVersion, installedVersion));
            }
        }
        return installedVersion;
    }

    /**
     * Returns the stored reference without resolving proxies. eGet uses it when a caller asks not
     * to resolve, so a proxy can be read without triggering loading.
     */
    public Version basicGetInstalledVersion() {
        return installedVersion;
    }

    /**
     * Feature ID 19. This is a plain, non-containing reference, so setting it does not move the
     * Version out of whatever contains it. It also does not check that the Version is one of this
     * app's versions.
     */
    @Override
    public void setInstalledVersion(Version newInstalledVersion) {
        Version oldInstalledVersion = installedVersion;
        installedVersion = newInstalledVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldInstalledVersion, installedVersion));
    }

    /**
     * Declared final, so subclasses cannot change the install flow. The checks run in a fixed
     * order: container, user, app identifier, store identifier. Only after all of them pass does
     * the service call run. This method does not change the local state or the installed-version
     * fields.
     */
    @Override
    public final void install() throws InstallationException, UnknownIdentifierException {
        // Throws IllegalStateException when this App is not contained in an AppManagement, for
        // example right after construction, before it is added to one.
        final AppManagement appManagement = getAppManagement();

        final UserIdentifier userIdentifier = appManagement.getUserIdentifier();
        // The user comes from the containing manager, not from this object. A manager without a
        // user identifier blocks installation before any service call.
        if (userIdentifier == null) {
            throw new IllegalStateException("userIdentifier must not be null"); //$NON-NLS-1$
        }
        if (appIdentifier == null) {
            throw new IllegalStateException("appIdentifier must not be null"); //$NON-NLS-1$
        }
        if (appStoreIdentifier == null) {
            throw new IllegalStateException("appStoreIdentifier must not be null"); //$NON-NLS-1$
        }

        final SYRAZOAppManagementServiceAccess serviceAccess;

        serviceAccess = appManagement.getSYRAZOAppManagementServiceAccess();

        // Exceptions from the service call (InstallationException, UnknownIdentifierException)
        // propagate unchanged to the caller.
        serviceAccess.installApp(appIdentifier, appStoreIdentifier, userIdentifier);

    }

    /**
     * Needs only the app identifier and the user, not the store identifier. It checks the manager,
     * the service access and the user before calling the service.
     */
    @Override
    public void uninstall() throws UnknownIdentifierException, UninstallationException {

        final AppManagement appManagement = getAppManagement();

        if (appManagement == null) {
            throw new IllegalStateException("appManagement must not be null"); //$NON-NLS-1$
        }

        // The service access is fetched from the manager on each call rather than cached here, so
        // a manager that swaps its service access affects later calls.
        final SYRAZOAppManagementServiceAccess serviceAccess = appManagement.getSYRAZOAppManagementServiceAccess();

        if (serviceAccess == null) {
            throw new IllegalStateException("serviceAccess must not be null"); //$NON-NLS-1$
        }

        final UserIdentifier userIdentifier = appManagement.getUserIdentifier();
        if (userIdentifier == null) {
            throw new IllegalStateException("userIdentifier must not be null"); //$NON-NLS-1$
        }

        // Uninstallation and unknown-identifier failures from the service are passed to the caller
        // as thrown.
        serviceAccess.uninstallApp(appIdentifier, userIdentifier);
    }

    /**
     * The only way this class finds its manager: the direct EMF container. A null container fails
     * the instanceof test, so a detached App also ends in IllegalStateException. Install,
     * uninstall and initiatePurchase all depend on this.
     */
    private AppManagement getAppManagement() {
        final EObject container = eContainer();
        if (container instanceof AppManagement) {
            return (AppManagement) container;
        } else {
            throw new IllegalStateException("eContainer is not instance of AppManagement"); //$NON-NLS-1$
        }
    }

    /**
     * Called by EMF when a contained Version is detached from this object from the other side,
     * such as being moved into another container. Case 15 removes it from the versions list with
     * basicRemove, which skips the inverse bookkeeping so the removal does not loop back.
     * Notifications are gathered into msgs for the caller to dispatch.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 15:
            return ((InternalEList<?>) getVersions()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read by feature ID. The primitive publishTime and rating are autoboxed to Long
     * and Double. IDs outside 0 to 22 are handed to the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return getTitle();
        case 1:
            return getIconURL();
        case 2:
            return getThemeGradientStart();
        case 3:
            return getThemeGradientStop();
        case 4:
            return getShortDescription();
        case 5:
            return getLongDescription();
        case 6:
            return getPublishTime();
        case 7:
            return getScreenshots();
        case 8:
            return getPrize();
        case 9:
            return getRating();
        case 10:
            return getContactName();
        case 11:
            return getContactWebsite();
        case 12:
            return getContactEMail();
        case 13:
            return getContactOrganization();
        case 14:
            return getContactTelephone();
        case 15:
            return getVersions();
        case 16:
            return getState();
        case 17:
            return getAppStoreIdentifier();
        case 18:
            return getAppIdentifier();
        case 19:
            // For the installed-version reference, the resolve flag selects between
            // proxy-resolving and raw access.
            if (resolve) return getInstalledVersion();
            return basicGetInstalledVersion();
        case 20:
            return getCategories();
        case 21:
            return getModelElementIdentifier();
        case 22:
            return getFrontendURL();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write by feature ID. The value is cast to the feature's type, so a wrongly typed
     * value throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            setTitle((String) newValue);
            return;
        case 1:
            setIconURL((String) newValue);
            return;
        case 2:
            setThemeGradientStart((String) newValue);
            return;
        case 3:
            setThemeGradientStop((String) newValue);
            return;
        case 4:
            setShortDescription((String) newValue);
            return;
        case 5:
            setLongDescription((String) newValue);
            return;
        case 6:
            // The value must be a Long. A null here fails when it is unboxed for the primitive
            // setter, and an Integer fails the cast. The same holds for case 9 with Double.
            setPublishTime((Long) newValue);
            return;
        case 7:
            getScreenshots().clear();
            // Multi-valued features are replaced, not appended to: the list is cleared, then
            // refilled from the given collection. Duplicates in the input collapse because the
            // list is unique.
            getScreenshots().addAll((Collection<? extends String>) newValue);
            return;
        case 8:
            setPrize((Double) newValue);
            return;
        case 9:
            setRating((Double) newValue);
            return;
        case 10:
            setContactName((String) newValue);
            return;
        case 11:
            setContactWebsite((String) newValue);
            return;
        case 12:
            setContactEMail((String) newValue);
            return;
        case 13:
            setContactOrganization((String) newValue);
            return;
        case 14:
            setContactTelephone((String) newValue);
            return;
        case 15:
            // Clearing the containment list detaches the old versions from this App before the new
            // ones are added and adopted as contained children.
            getVersions().clear();
            getVersions().addAll((Collection<? extends Version>) newValue);
            return;
        case 16:
            setState((AppState) newValue);
            return;
        case 17:
            setAppStoreIdentifier((AppStoreIdentifier) newValue);
            return;
        case 18:
            setAppIdentifier((AppIdentifier) newValue);
            return;
        case 19:
            setInstalledVersion((Version) newValue);
            return;
        case 20:
            getCategories().clear();
            getCategories().addAll((Collection<? extends String>) newValue);
            return;
        case 21:
            setModelElementIdentifier((String) newValue);
            return;
        case 22:
            setFrontendURL((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Resets a feature to its default through the normal setter, so listeners still get a SET
     * notification. Lists are emptied, and the installed version becomes null.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            setTitle(TITLE_EDEFAULT);
            return;
        case 1:
            setIconURL(ICON_URL_EDEFAULT);
            return;
        case 2:
            setThemeGradientStart(THEME_GRADIENT_START_EDEFAULT);
            return;
        case 3:
            setThemeGradientStop(THEME_GRADIENT_STOP_EDEFAULT);
            return;
        case 4:
            setShortDescription(SHORT_DESCRIPTION_EDEFAULT);
            return;
        case 5:
            setLongDescription(LONG_DESCRIPTION_EDEFAULT);
            return;
        case 6:
            setPublishTime(PUBLISH_TIME_EDEFAULT);
            return;
        case 7:
            getScreenshots().clear();
            return;
        case 8:
            setPrize(PRIZE_EDEFAULT);
            return;
        case 9:
            setRating(RATING_EDEFAULT);
            return;
        case 10:
            setContactName(CONTACT_NAME_EDEFAULT);
            return;
        case 11:
            setContactWebsite(CONTACT_WEBSITE_EDEFAULT);
            return;
        case 12:
            setContactEMail(CONTACT_EMAIL_EDEFAULT);
            return;
        case 13:
            setContactOrganization(CONTACT_ORGANIZATION_EDEFAULT);
            return;
        case 14:
            setContactTelephone(CONTACT_TELEPHONE_EDEFAULT);
            return;
        case 15:
            getVersions().clear();
            return;
        case 16:
            // Passing STATE_EDEFAULT (or null) to setState gives the same result, because setState
            // maps null to that default.
            setState(STATE_EDEFAULT);
            return;
        case 17:
            setAppStoreIdentifier(APP_STORE_IDENTIFIER_EDEFAULT);
            return;
        case 18:
            setAppIdentifier(APP_IDENTIFIER_EDEFAULT);
            return;
        case 19:
            setInstalledVersion((Version) null);
            return;
        case 20:
            getCategories().clear();
            return;
        case 21:
            setModelElementIdentifier(MODEL_ELEMENT_IDENTIFIER_EDEFAULT);
            return;
        case 22:
            setFrontendURL(FRONTEND_URL_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set when its value differs from its default, not when a setter was
     * called. For example, after setTitle with a string equal to TITLE_EDEFAULT, eIsSet(0) is
     * still false. After setRating(4.5), eIsSet(9) is true, and eUnset(9) makes it false again.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            // The null test on the default keeps the comparison null-safe. With a null default, a
            // non-null value counts as set. Otherwise equals is used, so a null value against a
            // non-null default also counts as set.
            return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT.equals(title);
        case 1:
            return ICON_URL_EDEFAULT == null ? iconURL != null : !ICON_URL_EDEFAULT.equals(iconURL);
        case 2:
            return THEME_GRADIENT_START_EDEFAULT == null ? themeGradientStart != null : !THEME_GRADIENT_START_EDEFAULT.equals(themeGradientStart);
        case 3:
            return THEME_GRADIENT_STOP_EDEFAULT == null ? themeGradientStop != null : !THEME_GRADIENT_STOP_EDEFAULT.equals(themeGradientStop);
        case 4:
            return SHORT_DESCRIPTION_EDEFAULT == null ? shortDescription != null : !SHORT_DESCRIPTION_EDEFAULT.equals(shortDescription);
        case 5:
            return LONG_DESCRIPTION_EDEFAULT == null ? longDescription != null : !LONG_DESCRIPTION_EDEFAULT.equals(longDescription);
        case 6:
            return publishTime != PUBLISH_TIME_EDEFAULT;
        case 7:
            // Lists count as set only when they hold at least one element. An empty list and a
            // cleared list look the same.
            return screenshots != null && !screenshots.isEmpty();
        case 8:
            return PRIZE_EDEFAULT == null ? prize != null : !PRIZE_EDEFAULT.equals(prize);
        case 9:
            return rating != RATING_EDEFAULT;
        case 10:
            return CONTACT_NAME_EDEFAULT == null ? contactName != null : !CONTACT_NAME_EDEFAULT.equals(contactName);
        case 11:
            return CONTACT_WEBSITE_EDEFAULT == null ? contactWebsite != null : !CONTACT_WEBSITE_EDEFAULT.equals(contactWebsite);
        case 12:
            return CONTACT_EMAIL_EDEFAULT == null ? contactEMail != null : !CONTACT_EMAIL_EDEFAULT.equals(contactEMail);
        case 13:
            return CONTACT_ORGANIZATION_EDEFAULT == null ? contactOrganization != null : !CONTACT_ORGANIZATION_EDEFAULT.equals(contactOrganization);
        case 14:
            return CONTACT_TELEPHONE_EDEFAULT == null ? contactTelephone != null : !CONTACT_TELEPHONE_EDEFAULT.equals(contactTelephone);
        case 15:
            return versions != null && !versions.isEmpty();
        case 16:
            // Enum literals are compared by identity, so any state other than UNINSTALLED counts
            // as set.
            return state != STATE_EDEFAULT;
        case 17:
            return APP_STORE_IDENTIFIER_EDEFAULT == null ? appStoreIdentifier != null : !APP_STORE_IDENTIFIER_EDEFAULT.equals(appStoreIdentifier);
        case 18:
            return APP_IDENTIFIER_EDEFAULT == null ? appIdentifier != null : !APP_IDENTIFIER_EDEFAULT.equals(appIdentifier);
        case 19:
            // Compares the raw field without resolving, so an unresolved proxy still counts as
            // set.
            return installedVersion != null;
        case 20:
            return categories != null && !categories.isEmpty();
        case 21:
            return MODEL_ELEMENT_IDENTIFIER_EDEFAULT == null ? modelElementIdentifier != null : !MODEL_ELEMENT_IDENTIFIER_EDEFAULT
                    .equals(modelElementIdentifier);
        case 22:
            return FRONTEND_URL_EDEFAULT == null ? frontendURL != null : !FRONTEND_URL_EDEFAULT.equals(frontendURL);
        }
        return super.eIsSet(featureID);
    }

    /**
     * Reflective call by operation ID: 0 runs install, 1 runs uninstall, 2 runs initiatePurchase.
     * Every Throwable is wrapped in InvocationTargetException, including the IllegalStateException
     * from missing identifiers and any checked service exception. Callers must unwrap the cause to
     * see the real failure.
     */
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case 0:
            try {
                install();
                return null;
            } catch (Throwable throwable) {
                throw new InvocationTargetException(throwable);
            }
        case 1:
            try {
                uninstall();
                return null;
            } catch (Throwable throwable) {
                throw new InvocationTargetException(throwable);
            }
        case 2:
            try {
                // Takes the purchase URL from the first argument. An empty argument list or a
                // non-String value fails inside the try, so it too ends up wrapped in
                // InvocationTargetException.
                return initiatePurchase((String) arguments.get(0));
            } catch (Throwable throwable) {
                throw new InvocationTargetException(throwable);
            }
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * Lists the attribute values after the inherited description. The versions list and the
     * installed version are not included, which keeps the output from recursing into contained or
     * referenced objects.
     */
    @Override
    public String toString() {
        // A proxy has no loaded attribute values worth printing, so only the inherited description
        // is returned.
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (title: ");
        result.append(title);
        result.append(", iconURL: ");
        result.append(iconURL);
        result.append(", themeGradientStart: ");
        result.append(themeGradientStart);
        result.append(", themeGradientStop: ");
        result.append(themeGradientStop);
        result.append(", shortDescription: ");
        result.append(shortDescription);
        result.append(", longDescription: ");
        result.append(longDescription);
        result.append(", publishTime: ");
        result.append(publishTime);
        result.append(", screenshots: ");
        result.append(screenshots);
        result.append(", prize: ");
        result.append(prize);
        result.append(", rating: ");
        result.append(rating);
        result.append(", contactName: ");
        result.append(contactName);
        result.append(", contactWebsite: ");
        result.append(contactWebsite);
        result.append(", contactEMail: ");
        result.append(contactEMail);
        result.append(", contactOrganization: ");
        result.append(contactOrganization);
        result.append(", contactTelephone: ");
        result.append(contactTelephone);
        result.append(", state: ");
        result.append(state);
        result.append(", appStoreIdentifier: ");
        result.append(appStoreIdentifier);
        result.append(", appIdentifier: ");
        result.append(appIdentifier);
        result.append(", categories: ");
        result.append(categories);
        result.append(", modelElementIdentifier: ");
        result.append(modelElementIdentifier);
        result.append(", frontendURL: ");
        result.append(frontendURL);
        result.append(')');
        return result.toString();
    }

    /**
     * Runs the same container and identifier checks as install, in the same order, before touching
     * the URL. A missing identifier is therefore reported even when the URL is also bad. Returns
     * the purchase URL from the service as a string, or null when the service returns none.
     */
    @Override
    public String initiatePurchase(String currentHccUrl) throws InstallationException, UnknownIdentifierException {
        final AppManagement appManagement = getAppManagement();

        final UserIdentifier userIdentifier = appManagement.getUserIdentifier();
        if (userIdentifier == null) {
            throw new IllegalStateException("userIdentifier must not be null"); //$NON-NLS-1$
        }
        if (appIdentifier == null) {
            throw new IllegalStateException("appIdentifier must not be null"); //$NON-NLS-1$
        }
        if (appStoreIdentifier == null) {
            throw new IllegalStateException("appStoreIdentifier must not be null"); //$NON-NLS-1$
        }

        final SYRAZOAppManagementServiceAccess serviceAccess;
        try {
            // The URL is parsed before the service access is fetched, so a malformed currentHccUrl
            // fails without any service call.
            final URL url = new URL(currentHccUrl);
            serviceAccess = appManagement.getSYRAZOAppManagementServiceAccess();

            final URL result = serviceAccess.initiateAppPurchase(appIdentifier, appStoreIdentifier, userIdentifier, url);
            // A null service result is passed through as null rather than converted, so callers
            // must handle the case of no purchase URL.
            if (result == null) {
                return null;
            }

            return result.toString();
        } catch (final MalformedURLException e) {
            // Parse failures are turned into an unchecked IllegalArgumentException. The original
            // MalformedURLException is not attached as the cause, so its detail message is lost.
            throw new IllegalArgumentException("bad currentHccUrl"); //$NON-NLS-1$
        }
    }

} //AppImpl
