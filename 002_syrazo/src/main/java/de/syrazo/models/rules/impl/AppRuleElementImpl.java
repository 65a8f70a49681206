/*
 * Holds the identifying strings of an app rule element (element, app instance, user and app name)
 * and a string-to-string friendly-name dictionary, as an EMF object. The reflective eGet, eSet,
 * eUnset and eIsSet methods handle feature IDs 0 to 4 and pass any other ID to the superclass.
 * Each setter stores its value, then emits a SET notification with the same ID the reflective
 * switches use, so those numbers must match RulesPackage. The dictionary is an EcoreEMap owned by
 * this object under feature 4, and callers only see its java.util.Map view.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.rules.AppRuleElement;
import de.syrazo.models.rules.RulesPackage;

import java.util.Map;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation for the model object '<em><b>App Rule Element</b></em>'.
 * <p>
 */
public abstract class AppRuleElementImpl extends ConcurrentEObjectImpl implements AppRuleElement {

	/**
	 * The default value of the '{@link #getElementIdentifier() <em>Element Identifier</em>}' attribute.
	 * @see #getElementIdentifier()
	 */
	protected static final String ELEMENT_IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getAppInstanceIdentifier() <em>App Instance Identifier</em>}' attribute.
	 * @see #getAppInstanceIdentifier()
	 */
	protected static final String APP_INSTANCE_IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 * @see #getUserName()
	 */
	protected static final String USER_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getAppName() <em>App Name</em>}' attribute.
	 * @see #getAppName()
	 */
	protected static final String APP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElementIdentifier() <em>Element Identifier</em>}' attribute.
	 * @see #getElementIdentifier()
	 */
	protected String elementIdentifier = ELEMENT_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAppInstanceIdentifier() <em>App Instance Identifier</em>}' attribute.
	 * @see #getAppInstanceIdentifier()
	 */
	protected String appInstanceIdentifier = APP_INSTANCE_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 * @see #getUserName()
	 */
	protected String userName = USER_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAppName() <em>App Name</em>}' attribute.
	 * @see #getAppName()
	 */
	protected String appName = APP_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFriendlyNameDictionary() <em>Friendly Name Dictionary</em>}' map.
	 * @see #getFriendlyNameDictionary()
	 */
	@Nonnull
	private final EMap<String, String> friendlyNameDictionary= new EcoreEMap<>(RulesPackage.Literals.ESTRING_TO_ESTRING_MAP,
			EStringToEStringMapImpl.class, this, 4);

	protected AppRuleElementImpl() {
	}

	/**
	 * Gives the metaclass against which EMF resolves the numeric feature IDs used throughout this
	 * class.
	 */
	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.APP_RULE_ELEMENT;
	}

	@Override
	public String getElementIdentifier() {
		return elementIdentifier;
	}

	@Override
	public void setElementIdentifier(String newElementIdentifier) {
		String oldElementIdentifier = elementIdentifier;
		elementIdentifier = newElementIdentifier;
		// The old value is taken before the assignment so the notification can carry both values.
		// When no adapter listens, no notification object is built. Setting an equal value is not
		// filtered out and still notifies.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldElementIdentifier, elementIdentifier));
	}

	@Override
	public String getAppInstanceIdentifier() {
		return appInstanceIdentifier;
	}

	@Override
	public void setAppInstanceIdentifier(String newAppInstanceIdentifier) {
		String oldAppInstanceIdentifier = appInstanceIdentifier;
		appInstanceIdentifier = newAppInstanceIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldAppInstanceIdentifier, appInstanceIdentifier));
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public void setUserName(String newUserName) {
		String oldUserName = userName;
		userName = newUserName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldUserName, userName));
	}

	@Override
	public String getAppName() {
		return appName;
	}

	@Override
	public void setAppName(String newAppName) {
		String oldAppName = appName;
		appName = newAppName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldAppName, appName));
	}

	@Override
	@Nonnull
	public Map<String, String> getFriendlyNameDictionary() {
		// Returns the Map view, not the EMap. The reflective methods cast this view back to
		// EMap.InternalMapView to reach the backing EMap, so the object returned here must remain
		// that view type.
		return friendlyNameDictionary.map();
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// For feature 4 an entry leaving this owner is taken out of the backing entry list through
		// basicRemove. Other IDs are handled by the superclass.
		switch (featureID) {
			case 4:
				return ((InternalEList<?>)((EMap.InternalMapView<String, String>)getFriendlyNameDictionary()).eMap()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getElementIdentifier();
			case 1:
				return getAppInstanceIdentifier();
			case 2:
				return getUserName();
			case 3:
				return getAppName();
			case 4:
				// With coreType the backing EMap, a list of entry objects, is returned. Otherwise
				// the caller gets the plain Map view.
				if (coreType) return ((EMap.InternalMapView<String, String>)getFriendlyNameDictionary()).eMap();
				else return getFriendlyNameDictionary();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setElementIdentifier((String)newValue);
				return;
			case 1:
				setAppInstanceIdentifier((String)newValue);
				return;
			case 2:
				setUserName((String)newValue);
				return;
			case 3:
				setAppName((String)newValue);
				return;
			// The backing EMap is also an EStructuralFeature.Setting, so set replaces the
			// dictionary's content with newValue instead of merging into the entries already
			// there.
			case 4:
				((EStructuralFeature.Setting)((EMap.InternalMapView<String, String>)getFriendlyNameDictionary()).eMap()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setElementIdentifier(ELEMENT_IDENTIFIER_EDEFAULT);
				return;
			case 1:
				setAppInstanceIdentifier(APP_INSTANCE_IDENTIFIER_EDEFAULT);
				return;
			case 2:
				setUserName(USER_NAME_EDEFAULT);
				return;
			case 3:
				setAppName(APP_NAME_EDEFAULT);
				return;
			case 4:
				// Unsetting empties the dictionary instead of swapping the instance. The field is
				// final, and any Map view handed out earlier must keep reflecting it.
				getFriendlyNameDictionary().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// A string attribute counts as set only when it differs from its default. Every
				// default here is null, so in effect this is a non-null check.
				return ELEMENT_IDENTIFIER_EDEFAULT == null ? elementIdentifier != null : !ELEMENT_IDENTIFIER_EDEFAULT.equals(elementIdentifier);
			case 1:
				return APP_INSTANCE_IDENTIFIER_EDEFAULT == null ? appInstanceIdentifier != null : !APP_INSTANCE_IDENTIFIER_EDEFAULT.equals(appInstanceIdentifier);
			case 2:
				return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
			case 3:
				return APP_NAME_EDEFAULT == null ? appName != null : !APP_NAME_EDEFAULT.equals(appName);
			case 4:
				// The dictionary counts as set only while it holds at least one entry, so an
				// emptied dictionary and a fresh one report the same.
				return friendlyNameDictionary != null && !friendlyNameDictionary.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only the superclass form. The dictionary is not included in
		// either form.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (elementIdentifier: ");
		result.append(elementIdentifier);
		result.append(", appInstanceIdentifier: ");
		result.append(appInstanceIdentifier);
		result.append(", userName: ");
		result.append(userName);
		result.append(", appName: ");
		result.append(appName);
		result.append(')');
		return result.toString();
	}

} //AppRuleElementImpl
