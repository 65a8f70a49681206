/*
 * Models one app entry as an EMF object: store listing text and colors, contact details, price,
 * rating, a lifecycle state, identifiers, and three lock-decorated lists of screenshots, versions
 * and categories. The reflective methods eGet, eSet, eIsSet and eUnset map integer feature IDs 0
 * to 22 onto the typed getters and setters, and every setter fires a SET notification under the
 * same ID when listeners need it. The operations install, uninstall and initiatePurchase first
 * reach the containing AppManagement through getAppManagement, read its user identifier and
 * service access, and forward the call to that service. The object must therefore sit inside an
 * AppManagement before any operation is called. eInvoke maps operation IDs 0 to 2 onto these
 * operations.
 */
package de.syrazo.models.app.impl;

import de.syrazo.models.app.App;
import de.syrazo.models.app.AppManagement;
import de.syrazo.models.app.AppState;
import de.syrazo.models.app.Version;
import de.syrazo.models.app.metadata.AppPackage;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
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

import javax.annotation.Nonnull;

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
 * The feature IDs used in every switch below follow the order of the fields: 0 is title and 22 is
 * frontendURL. The same IDs appear in the setters' notifications, so a change to one place must be
 * made in all of them.
 */
public class AppImpl extends ConcurrentEObjectImpl implements App {

	/**
	 * Each EDEFAULT constant does three jobs: it is the field's starting value, the value eUnset
	 * restores, and the baseline that eIsSet compares against.
	 */
	protected static final String TITLE_EDEFAULT = "AppName";
	protected static final String ICON_URL_EDEFAULT = "";
	protected static final String THEME_GRADIENT_START_EDEFAULT = "#B4EC51";
	protected static final String THEME_GRADIENT_STOP_EDEFAULT = "#429321";
	protected static final String SHORT_DESCRIPTION_EDEFAULT = null;
	protected static final String LONG_DESCRIPTION_EDEFAULT = null;
	protected static final long PUBLISH_TIME_EDEFAULT = 0L;
	protected static final Double PRIZE_EDEFAULT = null;
	protected static final double RATING_EDEFAULT = 0.0;
	protected static final String CONTACT_NAME_EDEFAULT = "";
	protected static final String CONTACT_WEBSITE_EDEFAULT = "";
	protected static final String CONTACT_EMAIL_EDEFAULT = "";
	protected static final String CONTACT_ORGANIZATION_EDEFAULT = "";
	protected static final String CONTACT_TELEPHONE_EDEFAULT = "";
	/**
	 * setState also falls back to this value when it is given null, so state never holds null.
	 */
	protected static final AppState STATE_EDEFAULT = AppState.UNINSTALLED;
	protected static final AppStoreIdentifier APP_STORE_IDENTIFIER_EDEFAULT = null;
	protected static final AppIdentifier APP_IDENTIFIER_EDEFAULT = null;
	protected static final String MODEL_ELEMENT_IDENTIFIER_EDEFAULT = null;
	protected static final String FRONTEND_URL_EDEFAULT = null;

	protected String title = TITLE_EDEFAULT;
	protected String iconURL = ICON_URL_EDEFAULT;
	protected String themeGradientStart = THEME_GRADIENT_START_EDEFAULT;
	protected String themeGradientStop = THEME_GRADIENT_STOP_EDEFAULT;
	protected String shortDescription = SHORT_DESCRIPTION_EDEFAULT;
	protected String longDescription = LONG_DESCRIPTION_EDEFAULT;
	protected long publishTime = PUBLISH_TIME_EDEFAULT;
	/**
	 * A unique data-type list bound to feature 7 and wrapped in a read-write lock decorator. A
	 * string already present is not added a second time. The field is final and never replaced, so
	 * eSet and eUnset change only its contents.
	 */
	@Nonnull
	private final AtomicList<String> screenshots = new EcoreEListReadWriteLockDecorator<String>(
			new EDataTypeUniqueEList<String>(String.class, this,
					7));
	protected Double prize = PRIZE_EDEFAULT;
	protected double rating = RATING_EDEFAULT;
	protected String contactName = CONTACT_NAME_EDEFAULT;
	protected String contactWebsite = CONTACT_WEBSITE_EDEFAULT;
	protected String contactEMail = CONTACT_EMAIL_EDEFAULT;
	protected String contactOrganization = CONTACT_ORGANIZATION_EDEFAULT;
	protected String contactTelephone = CONTACT_TELEPHONE_EDEFAULT;
	/**
	 * A containment list bound to feature 15. Adding a Version makes this app that Version's
	 * container, which is why eInverseRemove has a case for this ID.
	 */
	@Nonnull
	private final AtomicList<Version> versions = new EcoreEListReadWriteLockDecorator<Version>(
			new EObjectContainmentEList<Version>(Version.class, this,
					15));
	protected AppState state = STATE_EDEFAULT;
	protected AppStoreIdentifier appStoreIdentifier = APP_STORE_IDENTIFIER_EDEFAULT;
	protected AppIdentifier appIdentifier = APP_IDENTIFIER_EDEFAULT;
	
	/**
	 * A plain reference, feature 19, not a containment. It may hold an unresolved proxy until
	 * getInstalledVersion resolves it.
	 */
	private Version installedVersion;

	/**
	 * A unique string list bound to feature 20. It is built the same way as screenshots.
	 */
	@Nonnull
	private final AtomicList<String> categories = new EcoreEListReadWriteLockDecorator<String>(
			new EDataTypeUniqueEList<String>(String.class, this,
					20));
	protected String modelElementIdentifier = MODEL_ELEMENT_IDENTIFIER_EDEFAULT;
	protected String frontendURL = FRONTEND_URL_EDEFAULT;

	protected AppImpl() {
		super();
	}
	
	/**
	 * Returns the stored reference as it is, even if it is a proxy. It never resolves the proxy
	 * and never notifies. eGet uses it when resolve is false.
	 */
	public Version basicGetInstalledVersion() {
		return installedVersion;
	}

	/**
	 * The primitive features are boxed on return, so feature 6 comes back as a Long and feature 9
	 * as a Double. Any ID not listed here goes to the superclass.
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
				// With resolve true, the proxy may be replaced by the real object, and a RESOLVE
				// notification may fire as a side effect.
				if (resolve)
					return getInstalledVersion();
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
	 * Called when a contained Version is taken away from this app from the other side of the
	 * containment. basicRemove drops the Version from versions without calling back into the
	 * inverse handling again. The cast needs the list that getVersions returns to implement
	 * InternalEList.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 15 :
				return ((InternalEList<?>) getVersions()).basicRemove(otherEnd,
						msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Operation 0 is install, 1 is uninstall and 2 is initiatePurchase. Operation 2 reads its URL
	 * string from the first argument. Any Throwable is wrapped in an InvocationTargetException,
	 * including the IllegalStateException from a missing identifier and a ClassCastException from
	 * a non-String argument. Operations 0 and 1 return null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
			case 0 :
				try {
					install();
					return null;
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 1 :
				try {
					uninstall();
					return null;
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
			case 2 :
				try {
					return initiatePurchase((String) arguments.get(0));
				} catch (Throwable throwable) {
					throw new InvocationTargetException(throwable);
				}
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Each scalar counts as set when it differs from its default. When the default is null, set
	 * simply means non-null. For example, an iconURL of "" reports unset, while an iconURL of null
	 * reports set, because "".equals(null) is false. A title set back to "AppName" reports unset.
	 * A list counts as set only when it is non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return TITLE_EDEFAULT == null ? title != null : !TITLE_EDEFAULT
						.equals(title);
			case 1:
				return ICON_URL_EDEFAULT == null ? iconURL != null
						: !ICON_URL_EDEFAULT.equals(iconURL);
			case 2:
				return THEME_GRADIENT_START_EDEFAULT == null
						? themeGradientStart != null
						: !THEME_GRADIENT_START_EDEFAULT
								.equals(themeGradientStart);
			case 3:
				return THEME_GRADIENT_STOP_EDEFAULT == null
						? themeGradientStop != null
						: !THEME_GRADIENT_STOP_EDEFAULT.equals(themeGradientStop);
			case 4:
				return SHORT_DESCRIPTION_EDEFAULT == null
						? shortDescription != null
						: !SHORT_DESCRIPTION_EDEFAULT
								.equals(shortDescription);
			case 5:
				return LONG_DESCRIPTION_EDEFAULT == null
						? longDescription != null
						: !LONG_DESCRIPTION_EDEFAULT.equals(longDescription);
			case 6:
				return publishTime != PUBLISH_TIME_EDEFAULT;
			case 7 :
				// The list field is final and always initialized, so in practice this case tests
				// only for non-empty.
				return screenshots != null && !screenshots.isEmpty();
			case 8:
				return PRIZE_EDEFAULT == null ? prize != null : !PRIZE_EDEFAULT
						.equals(prize);
			case 9:
				return rating != RATING_EDEFAULT;
			case 10:
				return CONTACT_NAME_EDEFAULT == null ? contactName != null
						: !CONTACT_NAME_EDEFAULT.equals(contactName);
			case 11:
				return CONTACT_WEBSITE_EDEFAULT == null ? contactWebsite != null
						: !CONTACT_WEBSITE_EDEFAULT.equals(contactWebsite);
			case 12:
				return CONTACT_EMAIL_EDEFAULT == null ? contactEMail != null
						: !CONTACT_EMAIL_EDEFAULT.equals(contactEMail);
			case 13:
				return CONTACT_ORGANIZATION_EDEFAULT == null
						? contactOrganization != null
						: !CONTACT_ORGANIZATION_EDEFAULT
								.equals(contactOrganization);
			case 14:
				return CONTACT_TELEPHONE_EDEFAULT == null
						? contactTelephone != null
						: !CONTACT_TELEPHONE_EDEFAULT.equals(contactTelephone);
			case 15 :
				return versions != null && !versions.isEmpty();
			case 16:
				return state != STATE_EDEFAULT;
			case 17:
				return APP_STORE_IDENTIFIER_EDEFAULT == null
						? appStoreIdentifier != null
						: !APP_STORE_IDENTIFIER_EDEFAULT
								.equals(appStoreIdentifier);
			case 18:
				return APP_IDENTIFIER_EDEFAULT == null ? appIdentifier != null
						: !APP_IDENTIFIER_EDEFAULT.equals(appIdentifier);
			case 19:
				// Compares the raw field and does not resolve it, so an unresolved proxy still
				// counts as set.
				return installedVersion != null;
			case 20 :
				return categories != null && !categories.isEmpty();
			case 21:
				return MODEL_ELEMENT_IDENTIFIER_EDEFAULT == null
						? modelElementIdentifier != null
						: !MODEL_ELEMENT_IDENTIFIER_EDEFAULT
								.equals(modelElementIdentifier);
			case 22:
				return FRONTEND_URL_EDEFAULT == null ? frontendURL != null
						: !FRONTEND_URL_EDEFAULT.equals(frontendURL);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Each list feature is replaced by clearing it and then adding every element of the given
	 * collection, so newValue must be a Collection of the right element type.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0 :
				setTitle((String) newValue);
				return;
			case 1 :
				setIconURL((String) newValue);
				return;
			case 2 :
				setThemeGradientStart((String) newValue);
				return;
			case 3 :
				setThemeGradientStop((String) newValue);
				return;
			case 4 :
				setShortDescription((String) newValue);
				return;
			case 5 :
				setLongDescription((String) newValue);
				return;
			case 6 :
				// The value must be a non-null Long. Unboxing null into the long parameter throws
				// a NullPointerException.
				setPublishTime((Long) newValue);
				return;
			case 7 :
				getScreenshots().clear();
				getScreenshots().addAll(
						(Collection<? extends String>) newValue);
				return;
			case 8 :
				setPrize((Double) newValue);
				return;
			case 9 :
				// As with publishTime, a null Double throws a NullPointerException when it is
				// unboxed.
				setRating((Double) newValue);
				return;
			case 10 :
				setContactName((String) newValue);
				return;
			case 11 :
				setContactWebsite((String) newValue);
				return;
			case 12 :
				setContactEMail((String) newValue);
				return;
			case 13 :
				setContactOrganization((String) newValue);
				return;
			case 14 :
				setContactTelephone((String) newValue);
				return;
			case 15 :
				// Clearing the containment list detaches the old Versions before the new ones are
				// added and contained here.
				getVersions().clear();
				getVersions().addAll((Collection<? extends Version>) newValue);
				return;
			case 16 :
				setState((AppState) newValue);
				return;
			case 17 :
				setAppStoreIdentifier((AppStoreIdentifier) newValue);
				return;
			case 18 :
				setAppIdentifier((AppIdentifier) newValue);
				return;
			case 19 :
				setInstalledVersion((Version) newValue);
				return;
			case 20 :
				getCategories().clear();
				getCategories().addAll((Collection<? extends String>) newValue);
				return;
			case 21 :
				setModelElementIdentifier((String) newValue);
				return;
			case 22 :
				setFrontendURL((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Supplies the APP metaclass from the package's literals. EMF uses it to map feature IDs to
	 * this object's structural features.
	 */
	@Override
	protected EClass eStaticClass() {
		return AppPackage.Literals.APP;
	}

	/**
	 * Resets each feature through its setter rather than by writing the field. Each reset
	 * therefore still fires a SET notification. List features are only cleared.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0 :
				setTitle(TITLE_EDEFAULT);
				return;
			case 1 :
				setIconURL(ICON_URL_EDEFAULT);
				return;
			case 2 :
				setThemeGradientStart(THEME_GRADIENT_START_EDEFAULT);
				return;
			case 3 :
				setThemeGradientStop(THEME_GRADIENT_STOP_EDEFAULT);
				return;
			case 4 :
				setShortDescription(SHORT_DESCRIPTION_EDEFAULT);
				return;
			case 5 :
				setLongDescription(LONG_DESCRIPTION_EDEFAULT);
				return;
			case 6 :
				setPublishTime(PUBLISH_TIME_EDEFAULT);
				return;
			case 7 :
				getScreenshots().clear();
				return;
			case 8 :
				setPrize(PRIZE_EDEFAULT);
				return;
			case 9 :
				setRating(RATING_EDEFAULT);
				return;
			case 10 :
				setContactName(CONTACT_NAME_EDEFAULT);
				return;
			case 11 :
				setContactWebsite(CONTACT_WEBSITE_EDEFAULT);
				return;
			case 12 :
				setContactEMail(CONTACT_EMAIL_EDEFAULT);
				return;
			case 13 :
				setContactOrganization(CONTACT_ORGANIZATION_EDEFAULT);
				return;
			case 14 :
				setContactTelephone(CONTACT_TELEPHONE_EDEFAULT);
				return;
			case 15 :
				getVersions().clear();
				return;
			case 16 :
				setState(STATE_EDEFAULT);
				return;
			case 17 :
				setAppStoreIdentifier(APP_STORE_IDENTIFIER_EDEFAULT);
				return;
			case 18 :
				setAppIdentifier(APP_IDENTIFIER_EDEFAULT);
				return;
			case 19 :
				setInstalledVersion((Version) null);
				return;
			case 20 :
				getCategories().clear();
				return;
			case 21 :
				setModelElementIdentifier(MODEL_ELEMENT_IDENTIFIER_EDEFAULT);
				return;
			case 22 :
				setFrontendURL(FRONTEND_URL_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public AppIdentifier getAppIdentifier() {
		return appIdentifier;
	}

	@Override
	public AppStoreIdentifier getAppStoreIdentifier() {
		return appStoreIdentifier;
	}

	@Nonnull
	@Override
	public List<String> getCategories() {
		return categories;
	}

	@Override
	public String getContactEMail() {
		return contactEMail;
	}

	@Override
	public String getContactName() {
		return contactName;
	}

	@Override
	public String getContactOrganization() {
		return contactOrganization;
	}

	@Override
	public String getContactTelephone() {
		return contactTelephone;
	}

	@Override
	public String getContactWebsite() {
		return contactWebsite;
	}

	@Override
	public String getFrontendURL() {
		return frontendURL;
	}

	@Override
	public String getIconURL() {
		return iconURL;
	}

	/**
	 * If the stored reference is a proxy, it is passed to eResolveProxy and the result replaces
	 * the field. A RESOLVE notification with ID 19 fires only when the result is a different
	 * object from the proxy. When resolution returns the proxy itself, the field and the listeners
	 * are left as they were.
	 */
	@Override
	public Version getInstalledVersion() {
		if (installedVersion != null && installedVersion.eIsProxy()) {
			InternalEObject oldInstalledVersion = (InternalEObject) installedVersion;
			installedVersion = (Version) eResolveProxy(oldInstalledVersion);
			if (installedVersion != oldInstalledVersion) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldInstalledVersion, installedVersion));
			}
		}
		return installedVersion;
	}

	@Override
	public String getLongDescription() {
		return longDescription;
	}

	@Override
	public String getModelElementIdentifier() {
		return modelElementIdentifier;
	}

	@Override
	public Double getPrize() {
		return prize;
	}

	@Override
	public long getPublishTime() {
		return publishTime;
	}

	@Override
	public double getRating() {
		return rating;
	}

	@Nonnull
	@Override
	public List<String> getScreenshots() {
		return screenshots;
	}

	@Override
	public String getShortDescription() {
		return shortDescription;
	}

	@Override
	public AppState getState() {
		return state;
	}

	@Override
	public String getThemeGradientStart() {
		return themeGradientStart;
	}

	@Override
	public String getThemeGradientStop() {
		return themeGradientStop;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Nonnull
	@Override
	public List<Version> getVersions() {
		return versions;
	}

	/**
	 * The order of the checks decides which failure is reported. A container that is not an
	 * AppManagement fails first, then a null user identifier, then a null appIdentifier, then a
	 * null appStoreIdentifier. The URL string is parsed before the service access is fetched, so a
	 * malformed URL never reaches the service. A null URL returned by the service gives back null,
	 * and any other URL is returned through its toString.
	 */
	@Override
	public String initiatePurchase(String currentHccUrl)
			throws InstallationException, UnknownIdentifierException {
		final AppManagement appManagement = getAppManagement();
		final UserIdentifier userIdentifier = appManagement
				.getUserIdentifier();
		if (userIdentifier == null)
			throw new IllegalStateException("userIdentifier must not be null");
		if (appIdentifier == null) {
			throw new IllegalStateException("appIdentifier must not be null");
		}
		if (appStoreIdentifier == null) {
			throw new IllegalStateException(
					"appStoreIdentifier must not be null");
		}
		try {
			// A string with no protocol, such as "store/home", throws a MalformedURLException. The
			// catch below turns it into an IllegalArgumentException.
			URL url = new URL(currentHccUrl);
			SYRAZOAppManagementServiceAccess serviceAccess = appManagement
					.getSYRAZOAppManagementServiceAccess();
			URL result = serviceAccess.initiateAppPurchase(appIdentifier, appStoreIdentifier, userIdentifier, url);
			if (result == null) {
				return null;
			}
			return result.toString();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("bad currentHccUrl");
		}
	}

	/**
	 * Runs the same three precondition checks as initiatePurchase, in the same order, before it
	 * calls installApp. This method changes neither state nor installedVersion itself. It is
	 * final, so subclasses cannot change this sequence.
	 */
	@Override
	public final void install() throws InstallationException, UnknownIdentifierException {
		final AppManagement appManagement = getAppManagement();
		final UserIdentifier userIdentifier = appManagement
				.getUserIdentifier();
		if (userIdentifier == null)
			throw new IllegalStateException("userIdentifier must not be null");
		if (appIdentifier == null)
			throw new IllegalStateException("appIdentifier must not be null");

		if (appStoreIdentifier == null)
			throw new IllegalStateException("appStoreIdentifier must not be null");
		final SYRAZOAppManagementServiceAccess serviceAccess = appManagement
				.getSYRAZOAppManagementServiceAccess();
		serviceAccess.installApp(appIdentifier, appStoreIdentifier,
				userIdentifier);
	}

	/**
	 * Every setter follows one pattern: it keeps the old value, assigns the new one, and notifies
	 * only if eNotificationRequired is true. There is no equality check, so assigning the current
	 * value again still sends a SET notification in which old and new are equal.
	 */
	@Override
	public void setAppIdentifier(AppIdentifier newAppIdentifier) {
		AppIdentifier oldAppIdentifier = appIdentifier;
		appIdentifier = newAppIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					18, oldAppIdentifier,
					appIdentifier));
	}

	@Override
	public void setAppStoreIdentifier(AppStoreIdentifier newAppStoreIdentifier) {
		AppStoreIdentifier oldAppStoreIdentifier = appStoreIdentifier;
		appStoreIdentifier = newAppStoreIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					17,
					oldAppStoreIdentifier, appStoreIdentifier));
	}

	@Override
	public void setContactEMail(String newContactEMail) {
		String oldContactEMail = contactEMail;
		contactEMail = newContactEMail;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					12, oldContactEMail,
					contactEMail));
	}

	@Override
	public void setContactName(String newContactName) {
		String oldContactName = contactName;
		contactName = newContactName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					10, oldContactName, contactName));
	}

	@Override
	public void setContactOrganization(String newContactOrganization) {
		String oldContactOrganization = contactOrganization;
		contactOrganization = newContactOrganization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					13,
					oldContactOrganization, contactOrganization));
	}

	@Override
	public void setContactTelephone(String newContactTelephone) {
		String oldContactTelephone = contactTelephone;
		contactTelephone = newContactTelephone;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					14, oldContactTelephone,
					contactTelephone));
	}

	@Override
	public void setContactWebsite(String newContactWebsite) {
		String oldContactWebsite = contactWebsite;
		contactWebsite = newContactWebsite;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					11, oldContactWebsite,
					contactWebsite));
	}

	@Override
	public void setFrontendURL(String newFrontendURL) {
		String oldFrontendURL = frontendURL;
		frontendURL = newFrontendURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					22, oldFrontendURL, frontendURL));
	}

	@Override
	public void setIconURL(String newIconURL) {
		String oldIconURL = iconURL;
		iconURL = newIconURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1, oldIconURL, iconURL));
	}

	/**
	 * Only the reference changes. The Version is not added to or removed from versions, and its
	 * container is left as it was.
	 */
	@Override
	public void setInstalledVersion(Version newInstalledVersion) {
		Version oldInstalledVersion = installedVersion;
		installedVersion = newInstalledVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					19, oldInstalledVersion,
					installedVersion));
	}

	@Override
	public void setLongDescription(String newLongDescription) {
		String oldLongDescription = longDescription;
		longDescription = newLongDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					5, oldLongDescription,
					longDescription));
	}

	@Override
	public void setModelElementIdentifier(String newModelElementIdentifier) {
		String oldModelElementIdentifier = modelElementIdentifier;
		modelElementIdentifier = newModelElementIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					21,
					oldModelElementIdentifier, modelElementIdentifier));
	}

	@Override
	public void setPrize(Double newPrize) {
		Double oldPrize = prize;
		prize = newPrize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					8, oldPrize, prize));
	}

	/**
	 * ENotificationImpl has an overload for long values, so listeners read this change as long old
	 * and new values rather than as boxed objects.
	 */
	@Override
	public void setPublishTime(long newPublishTime) {
		long oldPublishTime = publishTime;
		publishTime = newPublishTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					6, oldPublishTime, publishTime));
	}

	@Override
	public void setRating(double newRating) {
		double oldRating = rating;
		rating = newRating;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					9, oldRating, rating));
	}

	@Override
	public void setShortDescription(String newShortDescription) {
		String oldShortDescription = shortDescription;
		shortDescription = newShortDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					4, oldShortDescription,
					shortDescription));
	}

	/**
	 * A null argument is replaced by UNINSTALLED before it is stored. For example, setState(null)
	 * stores UNINSTALLED and reports UNINSTALLED as the new value.
	 */
	@Override
	public void setState(AppState newState) {
		AppState oldState = state;
		state = newState == null ? STATE_EDEFAULT : newState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					16, oldState, state));
	}

	@Override
	public void setThemeGradientStart(String newThemeGradientStart) {
		String oldThemeGradientStart = themeGradientStart;
		themeGradientStart = newThemeGradientStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					2,
					oldThemeGradientStart, themeGradientStart));
	}

	@Override
	public void setThemeGradientStop(String newThemeGradientStop) {
		String oldThemeGradientStop = themeGradientStop;
		themeGradientStop = newThemeGradientStop;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					3, oldThemeGradientStop,
					themeGradientStop));
	}

	@Override
	public void setTitle(String newTitle) {
		String oldTitle = title;
		title = newTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0, oldTitle, title));
	}

	/**
	 * A proxy prints only the superclass string, because its attributes have not been loaded.
	 * Otherwise every attribute is appended, with the three lists shown through their own
	 * toString. The versions list and installedVersion are not included.
	 */
	@Override
	public String toString() {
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
	 * Unlike install, this method checks the service access for null and fetches it before the
	 * user identifier. It passes appIdentifier without checking it, and it does not use
	 * appStoreIdentifier.
	 */
	@Override
	public void uninstall() throws UnknownIdentifierException, UninstallationException {
		final AppManagement appManagement = getAppManagement();
		if (appManagement == null) {
			throw new IllegalStateException("appManagement must not be null");
		}
		final SYRAZOAppManagementServiceAccess serviceAccess = appManagement
				.getSYRAZOAppManagementServiceAccess();
		if (serviceAccess == null) {
			throw new IllegalStateException("serviceAccess must not be null");
		}
		final UserIdentifier userIdentifier = appManagement
				.getUserIdentifier();
		if (userIdentifier == null) {
			throw new IllegalStateException("userIdentifier must not be null");
		}
		serviceAccess.uninstallApp(appIdentifier, userIdentifier);
	}

	/**
	 * @return eContainer if it is a AppManagement otherwise IllegalStateException
	 */
	private AppManagement getAppManagement() {
		// A null container also fails the instanceof test, so a detached app throws an
		// IllegalStateException here instead of a NullPointerException later.
		final EObject container = eContainer();
		if (!(container instanceof AppManagement)) {
			throw new IllegalStateException("eContainer is not instance of AppManagement");
		}
		return (AppManagement) container;
	}
} //AppImpl
