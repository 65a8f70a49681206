/*
 * Implements an EMF model object for an app action: four string attributes, a string-to-string
 * map, and a container link to a RuleSet, all reachable through feature IDs 6 to 11 in the
 * reflective eGet, eSet, eIsSet and eUnset switches. Execution goes through a small state object.
 * Until setAppActionExecutor supplies a Runnable, executeHook only logs an error; after that it
 * runs the Runnable and logs, rather than rethrows, any RuntimeException. Each attribute setter
 * notifies listeners with its feature ID when notification is required. setRuleSet also keeps the
 * RuleSet's opposite feature 3 in step by using inverse add and remove.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.AppAction;
import de.syrazo.models.rules.AppRuleElement;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;

import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppActionImpl extends ActionImpl implements AppAction {
	/**
	 * Initial state, used as a stateless singleton. Supplying an executor replaces it with an
	 * ExecutorSet through the owning action's setState.
	 */
	private enum ExecutorNotSet implements State {

		INSTANCE;

		@Override
		public void execute() {
			LOGGER.error("Ignoring execution request for app action, no executor set");
		}

		@Override
		public void setAppActionExecutor(@Nonnull final AppActionImpl context, @Nonnull final Runnable newExecutor) {
			context.setState(new ExecutorSet(newExecutor));
		}
	}

	/**
	 * Each implementation gets the owning action as context, so it can install the next state
	 * itself rather than return it.
	 */
	private interface State {

		void execute();

		void setAppActionExecutor(@Nonnull AppActionImpl context, @Nonnull Runnable newExecutor);

	}

	/**
	 * Holds exactly one Runnable. A new executor yields a fresh ExecutorSet instead of mutating
	 * this one, so there is no transition back to ExecutorNotSet.
	 */
	private static final class ExecutorSet implements State {

		@Nonnull
		private final Runnable executor;

		private ExecutorSet(@Nonnull final Runnable newExecutor) {
			executor = newExecutor;
		}

		@Override
		public void execute() {
			// Only RuntimeException is caught, and only its message is logged without the stack
			// trace; the failure never reaches the caller of executeHook.
			try {
				executor.run();
				LOGGER.trace("App action executed successfully");
			} catch (final RuntimeException e) {
				LOGGER.error("Ignoring failure to execute app action due to executor's error: '{}'", e.getMessage());
			}
		}

		@Override
		public void setAppActionExecutor(@Nonnull final AppActionImpl context, @Nonnull final Runnable newExecutor) {
			context.setState(new ExecutorSet(newExecutor));
		}
	}

	/**
	 * The default value of the '{@link #getElementIdentifier() <em>Element Identifier</em>}' attribute.
	 *
	 * @see #getElementIdentifier()
	 */
	protected static final String ELEMENT_IDENTIFIER_EDEFAULT = null;

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(AppActionImpl.class);

	/**
	 * The default value of the '{@link #getAppInstanceIdentifier() <em>App Instance Identifier</em>}' attribute.
	 *
	 * @see #getAppInstanceIdentifier()
	 */
	protected static final String APP_INSTANCE_IDENTIFIER_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 *
	 * @see #getUserName()
	 */
	protected static final String USER_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getAppName() <em>App Name</em>}' attribute.
	 *
	 * @see #getAppName()
	 */
	protected static final String APP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElementIdentifier() <em>Element Identifier</em>}' attribute.
	 *
	 * @see #getElementIdentifier()
	 */
	protected String elementIdentifier = ELEMENT_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAppInstanceIdentifier() <em>App Instance Identifier</em>}' attribute.
	 *
	 * @see #getAppInstanceIdentifier()
	 */
	protected String appInstanceIdentifier = APP_INSTANCE_IDENTIFIER_EDEFAULT;

	/**
	 * The cached value of the '{@link #getUserName() <em>User Name</em>}' attribute.
	 *
	 * @see #getUserName()
	 */
	protected String userName = USER_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAppName() <em>App Name</em>}' attribute.
	 *
	 * @see #getAppName()
	 */
	protected String appName = APP_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFriendlyNameDictionary() <em>Friendly Name Dictionary</em>}' map.
	 *
	 * @see #getFriendlyNameDictionary()
	 */
	@Nonnull
	private final EMap<String, String> friendlyNameDictionary;

	/**
	 * Written only through setState, which is reached only from State.setAppActionExecutor while
	 * setAppActionExecutor holds this object's lock.
	 */
	@Nonnull
	private State state = ExecutorNotSet.INSTANCE;

	protected AppActionImpl() {
		super();
		// The map's entries are EStringToEStringMap objects owned by this action under feature ID
		// 10, which is why eInverseRemove case 10 removes them from this same entry list.
		friendlyNameDictionary = new EcoreEMap<>(RulesPackage.Literals.ESTRING_TO_ESTRING_MAP,
				EStringToEStringMapImpl.class, this, 10);
	}

	public NotificationChain basicSetRuleSet(RuleSet newRuleSet, NotificationChain msgs) {
		// Records only this side of the link, with container feature 11; the RuleSet's list is not
		// touched, so callers wanting both sides use setRuleSet.
		msgs = eBasicSetContainer((InternalEObject) newRuleSet, 11, msgs);
		return msgs;
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Translates this class's IDs to the AppRuleElement interface's IDs by subtracting 6 for 6
		// through 10; for example userName, 8, becomes 2. Any other ID gives -1 for that
		// interface.
		if (baseClass == AppRuleElement.class) {
			switch (derivedFeatureID) {
			case 6:
				return 0;
			case 7:
				return 1;
			case 8:
				return 2;
			case 9:
				return 3;
			case 10:
				return 4;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// When contained through feature 11, the action leaves the RuleSet by removing itself from
		// the RuleSet's feature 3.
		switch (eContainerFeatureID()) {
		case 11:
			return eInternalContainer().eInverseRemove(this, 3, RuleSet.class, msgs);
		default:
			return super.eBasicRemoveFromContainerFeature(msgs);
		}
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: interface IDs 0 through 4 become 6 through 10, so 2
		// maps back to 8.
		if (baseClass == AppRuleElement.class) {
			switch (baseFeatureID) {
			case 0:
				return 6;
			case 1:
				return 7;
			case 2:
				return 8;
			case 3:
				return 9;
			case 4:
				return 10;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getElementIdentifier();
		case 7:
			return getAppInstanceIdentifier();
		case 8:
			return getUserName();
		case 9:
			return getAppName();
		case 10:
			// Core-type callers get the underlying EMap, which is a list of entry objects. Other
			// callers get the plain Map view.
			if (coreType) {
				return ((EMap.InternalMapView<String, String>) getFriendlyNameDictionary()).eMap();
			} else {
				return getFriendlyNameDictionary();
			}
		case 11:
			return getRuleSet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 11:
			// A RuleSet adding this action from its side first detaches it from any current
			// container, so it never has two containers.
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			return basicSetRuleSet((RuleSet) otherEnd, msgs);
		default:
			return super.eInverseAdd(otherEnd, featureID, msgs);
		}
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		// basicRemove drops the entry from the underlying entry list without doing inverse
		// bookkeeping on the entry.
		case 10:
			return ((InternalEList<?>) ((EMap.InternalMapView<String, String>) getFriendlyNameDictionary()).eMap())
					.basicRemove(otherEnd, msgs);
		case 11:
			return basicSetRuleSet(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		// All defaults are null, so "set" here means non-null; an empty string still counts as
		// set.
		case 6:
			return ELEMENT_IDENTIFIER_EDEFAULT == null ? elementIdentifier != null
					: !ELEMENT_IDENTIFIER_EDEFAULT.equals(elementIdentifier);
		case 7:
			return APP_INSTANCE_IDENTIFIER_EDEFAULT == null ? appInstanceIdentifier != null
					: !APP_INSTANCE_IDENTIFIER_EDEFAULT.equals(appInstanceIdentifier);
		case 8:
			return USER_NAME_EDEFAULT == null ? userName != null : !USER_NAME_EDEFAULT.equals(userName);
		case 9:
			return APP_NAME_EDEFAULT == null ? appName != null : !APP_NAME_EDEFAULT.equals(appName);
		case 10:
			// The map counts as set only when it has entries, so after eUnset clears it, this
			// returns false.
			return friendlyNameDictionary != null && !friendlyNameDictionary.isEmpty();
		case 11:
			return getRuleSet() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setElementIdentifier((String) newValue);
			return;
		case 7:
			setAppInstanceIdentifier((String) newValue);
			return;
		case 8:
			setUserName((String) newValue);
			return;
		case 9:
			setAppName((String) newValue);
			return;
		// Replaces the whole map's contents with newValue through the EMap's Setting.set, rather
		// than merging into it.
		case 10:
			((EStructuralFeature.Setting) ((EMap.InternalMapView<String, String>) getFriendlyNameDictionary())
					.eMap()).set(newValue);
			return;
		case 11:
			setRuleSet((RuleSet) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			setElementIdentifier(ELEMENT_IDENTIFIER_EDEFAULT);
			return;
		case 7:
			setAppInstanceIdentifier(APP_INSTANCE_IDENTIFIER_EDEFAULT);
			return;
		case 8:
			setUserName(USER_NAME_EDEFAULT);
			return;
		case 9:
			setAppName(APP_NAME_EDEFAULT);
			return;
		case 10:
			getFriendlyNameDictionary().clear();
			return;
		case 11:
			setRuleSet((RuleSet) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getAppInstanceIdentifier() {
		return appInstanceIdentifier;
	}

	@Override
	public String getAppName() {
		return appName;
	}

	@Override
	public String getElementIdentifier() {
		return elementIdentifier;
	}

	@Override
	@Nonnull
	public Map<String, String> getFriendlyNameDictionary() {
		return friendlyNameDictionary.map();
	}

	@Override
	public RuleSet getRuleSet() {
		// Returns null both when there is no container and when the container holds this object
		// through some feature other than 11.
		if (eContainerFeatureID() != 11) {
			return null;
		}
		return (RuleSet) eInternalContainer();
	}

	@Override
	public String getUserName() {
		return userName;
	}

	@Override
	public final synchronized void setAppActionExecutor(@Nonnull final Runnable newExecutor) {
		// Rejects null before delegating. Synchronization makes concurrent calls switch the state
		// one at a time.
		Objects.requireNonNull(newExecutor, "'newExecutor' must not be null");
		state.setAppActionExecutor(this, newExecutor);
	}

	@Override
	public void setAppInstanceIdentifier(String newAppInstanceIdentifier) {
		final String oldAppInstanceIdentifier = appInstanceIdentifier;
		appInstanceIdentifier = newAppInstanceIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldAppInstanceIdentifier, appInstanceIdentifier));
		}
	}

	@Override
	public void setAppName(String newAppName) {
		final String oldAppName = appName;
		appName = newAppName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldAppName, appName));
		}
	}

	@Override
	public void setElementIdentifier(String newElementIdentifier) {
		final String oldElementIdentifier = elementIdentifier;
		elementIdentifier = newElementIdentifier;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldElementIdentifier, elementIdentifier));
		}
	}

	@Override
	public void setRuleSet(RuleSet newRuleSet) {
		// Relinks when the target differs from the current container, or when it is the same
		// object held through another feature and is not null. Otherwise, such as the same RuleSet
		// already under feature 11, or null with no container, only a SET notification with equal
		// old and new values is sent.
		if (newRuleSet != eInternalContainer() || eContainerFeatureID() != 11 && newRuleSet != null) {
			// isAncestor is true when newRuleSet is this action or lies inside it, which would
			// create a containment cycle.
			if (EcoreUtil.isAncestor(this, newRuleSet)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			}
			NotificationChain msgs = null;
			// Order matters: leave the old container, add to the new RuleSet's feature 3, then
			// record the new container. All notifications gather in one chain and are dispatched
			// once at the end.
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newRuleSet != null) {
				msgs = ((InternalEObject) newRuleSet).eInverseAdd(this, 3, RuleSet.class, msgs);
			}
			msgs = basicSetRuleSet(newRuleSet, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newRuleSet, newRuleSet));
		}
	}

	@Override
	public void setUserName(String newUserName) {
		final String oldUserName = userName;
		userName = newUserName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldUserName, userName));
		}
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		// Produces, for example, "... (elementIdentifier: e1, appInstanceIdentifier: null,
		// userName: null, appName: null)". The map and the RuleSet are not included.
		final StringBuffer result = new StringBuffer(super.toString());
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

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.APP_ACTION;
	}

	@Override
	protected void executeHook() {
		LOGGER.debug("Executing app action '{}'", getFriendlyName());
		// With no executor set, nothing runs and only an error is logged.
		state.execute();
	}

	@Override
	protected void undoHook() {
		throw new UnsupportedOperationException("not implemented yet");
	}

	/**
	 * Only State implementations call this, from inside the synchronized setAppActionExecutor.
	 */
	private void setState(@Nonnull final State newState) {
		LOGGER.trace("Switching to new state '{}'", newState);
		state = newState;
	}

}
