/*
 * Root object of the environment model, owning lists of locations, users and devices, an optional
 * situation profile model and two identifier strings. The reflective methods eGet, eSet, eUnset,
 * eIsSet and eInverseRemove switch on the same feature IDs, 0 to 5, which must stay in step with
 * the typed accessors and with the feature arguments passed to the list constructors. Setters send
 * SET notifications only when eNotificationRequired reports that one is needed. Containment of the
 * profile model is kept two-sided: the setter tells the old and the new child about the change,
 * then stores it, and dispatches all notifications together at the end. A separate disposed flag
 * is guarded by the object's monitor.
 */
package de.syrazo.app.api.environment.impl;

import de.syrazo.app.api.environment.Device;
import de.syrazo.app.api.environment.EnvironmentAPI;
import de.syrazo.app.api.environment.Location;
import de.syrazo.app.api.environment.User;
import de.syrazo.app.api.environment.metadata.EnvironmentAPIPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.SituationProfileModel;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>API</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.app.api.environment.impl.EnvironmentAPIImpl#getLocations <em>Locations</em>}</li>
 *   <li>{@link de.syrazo.app.api.environment.impl.EnvironmentAPIImpl#getUsers <em>Users</em>}</li>
 *   <li>{@link de.syrazo.app.api.environment.impl.EnvironmentAPIImpl#getDevices <em>Devices</em>}</li>
 *   <li>{@link de.syrazo.app.api.environment.impl.EnvironmentAPIImpl#getSituationProfileModel <em>Situation Profile Model</em>}</li>
 *   <li>{@link de.syrazo.app.api.environment.impl.EnvironmentAPIImpl#getSituationProfileIdentifier <em>Situation Profile Identifier</em>}</li>
 *   <li>{@link de.syrazo.app.api.environment.impl.EnvironmentAPIImpl#getCurrentSituationIdentifier <em>Current Situation Identifier</em>}</li>
 * </ul>
 */
public class EnvironmentAPIImpl extends ConcurrentEObjectImpl implements EnvironmentAPI {
	/**
	 * The default value of the '{@link #getSituationProfileIdentifier() <em>Situation Profile Identifier</em>}' attribute.
	 * @see #getSituationProfileIdentifier()
	 * @ordered
	 */
	protected static final String SITUATION_PROFILE_IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getCurrentSituationIdentifier() <em>Current Situation Identifier</em>}' attribute.
	 * @see #getCurrentSituationIdentifier()
	 * @ordered
	 */
	protected static final String CURRENT_SITUATION_IDENTIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocations() <em>Locations</em>}' containment reference list.
	 * @see #getLocations()
	 * @ordered
	 */
	@Nonnull
	private final EList<Location> locations = new EObjectContainmentEList<Location>(Location.class, this, 0);

	/**
	 * The cached value of the '{@link #getUsers() <em>Users</em>}' containment reference list.
	 * @see #getUsers()
	 * @ordered
	 */
	@Nonnull
	private final EList<User> users = new EObjectContainmentEList<User>(User.class, this, 1);

	/**
	 * The cached value of the '{@link #getDevices() <em>Devices</em>}' containment reference list.
	 * @see #getDevices()
	 * @ordered
	 */
	@Nonnull
	private final EList<Device> devices = new EObjectContainmentEList<Device>(Device.class, this, 2);

	/**
	 * The cached value of the '{@link #getSituationProfileModel() <em>Situation Profile Model</em>}' containment reference.
	 * @see #getSituationProfileModel()
	 * @ordered
	 */
	private SituationProfileModel situationProfileModel;

	/**
	 * The cached value of the '{@link #getSituationProfileIdentifier() <em>Situation Profile Identifier</em>}' attribute.
	 * @see #getSituationProfileIdentifier()
	 * @ordered
	 */
	protected String situationProfileIdentifier = SITUATION_PROFILE_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCurrentSituationIdentifier() <em>Current Situation Identifier</em>}' attribute.
	 * @see #getCurrentSituationIdentifier()
	 * @ordered
	 */
	protected String currentSituationIdentifier = CURRENT_SITUATION_IDENTIFIER_EDEFAULT;

	/**
	 * Read and written only through the synchronized dispose and isDisposed, so both use this
	 * object's monitor.
	 */
	private boolean disposed = false;

	/**
	 * The factory in this package creates instances through this constructor.
	 */
	protected EnvironmentAPIImpl() {
		//empty
	}

	/**
	 * Stores the new child without updating either child's container link and appends a SET
	 * notification for feature 3 to msgs, starting a chain when msgs is null. The caller must
	 * dispatch the returned chain. setSituationProfileModel uses it after its inverse calls, and
	 * eInverseRemove uses it to drop a child that is leaving.
	 */
	public NotificationChain basicSetSituationProfileModel(SituationProfileModel newSituationProfileModel, NotificationChain msgs) {
		SituationProfileModel oldSituationProfileModel = situationProfileModel;
		situationProfileModel = newSituationProfileModel;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldSituationProfileModel, newSituationProfileModel);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}

		return msgs;
	}

	/**
	 * A second call returns early, and the flag never goes back to false.
	 */
	@Override
	public final synchronized void dispose() {
		if (disposed) {
			return;
		}

		disposed = true;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs follow the list constructors: 0 locations, 1 users and 2 devices, then 3
		// profile model, 4 profile identifier and 5 current situation identifier. Unknown IDs fall
		// through to the superclass.
		switch (featureID) {
			case 0:
				return getLocations();
			case 1:
				return getUsers();
			case 2:
				return getDevices();
			case 3:
				return getSituationProfileModel();
			case 4:
				return getSituationProfileIdentifier();
			case 5:
				return getCurrentSituationIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Runs when a contained child leaves this object. basicRemove and basicSet with null drop
		// the child here without calling back into it.
		switch (featureID) {
			case 0:
				return ((InternalEList<?>)getLocations()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList<?>)getUsers()).basicRemove(otherEnd, msgs);
			case 2:
				return ((InternalEList<?>)getDevices()).basicRemove(otherEnd, msgs);
			case 3:
				return basicSetSituationProfileModel(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return locations != null && !locations.isEmpty();
			case 1:
				return users != null && !users.isEmpty();
			case 2:
				return devices != null && !devices.isEmpty();
			case 3:
				return situationProfileModel != null;
			case 4:
				// With a null default, an identifier counts as set exactly when it is non-null, so
				// an empty string still counts as set.
				return SITUATION_PROFILE_IDENTIFIER_EDEFAULT == null ? situationProfileIdentifier != null : !SITUATION_PROFILE_IDENTIFIER_EDEFAULT.equals(situationProfileIdentifier);
			case 5:
				return CURRENT_SITUATION_IDENTIFIER_EDEFAULT == null ? currentSituationIdentifier != null : !CURRENT_SITUATION_IDENTIFIER_EDEFAULT.equals(currentSituationIdentifier);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// A reflective set replaces the whole list: it clears first, then adds each
				// element of newValue, which must be a Collection or the cast fails. Adding to a
				// containment list moves each element out of its previous container.
				getLocations().clear();
				getLocations().addAll((Collection<? extends Location>)newValue);
				return;
			case 1:
				getUsers().clear();
				getUsers().addAll((Collection<? extends User>)newValue);
				return;
			case 2:
				getDevices().clear();
				getDevices().addAll((Collection<? extends Device>)newValue);
				return;
			case 3:
				setSituationProfileModel((SituationProfileModel)newValue);
				return;
			case 4:
				setSituationProfileIdentifier((String)newValue);
				return;
			case 5:
				setCurrentSituationIdentifier((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getLocations().clear();
				return;
			case 1:
				getUsers().clear();
				return;
			case 2:
				getDevices().clear();
				return;
			case 3:
				// Unsetting goes through the full setter, so the removed child's container link is
				// cleared as well.
				setSituationProfileModel((SituationProfileModel)null);
				return;
			case 4:
				// Resetting to the null default makes eIsSet report false for this feature
				// afterwards.
				setSituationProfileIdentifier(SITUATION_PROFILE_IDENTIFIER_EDEFAULT);
				return;
			case 5:
				setCurrentSituationIdentifier(CURRENT_SITUATION_IDENTIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getCurrentSituationIdentifier() {
		return currentSituationIdentifier;
	}

	@Override
	@Nonnull
	public List<Device> getDevices() {
		return devices;
	}

	@Override
	@Nonnull
	public List<Location> getLocations() {
		return locations;
	}

	@Override
	public String getSituationProfileIdentifier() {
		return situationProfileIdentifier;
	}

	@Override
	public SituationProfileModel getSituationProfileModel() {
		return situationProfileModel;
	}

	@Override
	@Nonnull
	public List<User> getUsers() {
		return users;
	}

	@Override
	public final synchronized boolean isDisposed() {
		return disposed;
	}

	@Override
	public void setCurrentSituationIdentifier(String newCurrentSituationIdentifier) {
		String oldCurrentSituationIdentifier = currentSituationIdentifier;
		currentSituationIdentifier = newCurrentSituationIdentifier;
		// The notification carries the old and the new value even when they are equal.
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCurrentSituationIdentifier, currentSituationIdentifier));
	}

	@Override
	public void setSituationProfileIdentifier(String newSituationProfileIdentifier) {
		String oldSituationProfileIdentifier = situationProfileIdentifier;
		situationProfileIdentifier = newSituationProfileIdentifier;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSituationProfileIdentifier, situationProfileIdentifier));
	}

	@Override
	public void setSituationProfileModel(SituationProfileModel newSituationProfileModel) {
		// Comparison is by reference. Passing the model already held skips the inverse calls and
		// sends only a notification whose old and new values are the same object.
		if (newSituationProfileModel != situationProfileModel) {
			NotificationChain msgs = null;
			// EOPPOSITE_FEATURE_BASE - 3 tells each child that feature 3 of this object holds it,
			// because the reference has no opposite feature. The old child is detached first, then
			// the new one is attached, which also takes it out of any previous container.
			if (situationProfileModel != null) msgs = ((InternalEObject)situationProfileModel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newSituationProfileModel != null) msgs = ((InternalEObject)newSituationProfileModel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetSituationProfileModel(newSituationProfileModel, msgs);
			// Notifications gathered from both children and from this object are sent together,
			// only after the field holds the new value.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newSituationProfileModel, newSituationProfileModel));
	}

	@Override
	public String toString() {
		// A proxy returns only the superclass text, without attribute values.
		if (eIsProxy()) return super.toString();

		// Example: with profile identifier "p" and no current situation, the text ends with "
		// (situationProfileIdentifier: p, currentSituationIdentifier: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (situationProfileIdentifier: ");
		result.append(situationProfileIdentifier);
		result.append(", currentSituationIdentifier: ");
		result.append(currentSituationIdentifier);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		// Binds this instance to the ENVIRONMENT_API class literal, which defines the feature IDs
		// used by the reflective methods.
		return EnvironmentAPIPackage.Literals.ENVIRONMENT_API;
	}

} //EnvironmentAPIImpl
