/*
 * Transition model object that holds a situation identifier string and a timeout in seconds on a
 * ConcurrentEObjectImpl base. The reflective accessors route feature 0 to the identifier and
 * feature 1 to the timeout, and pass any other ID to the superclass. eUnset writes the defaults
 * back through the normal setters, so unsetting fires the same SET notifications as an explicit
 * assignment. Each setter records the old value before overwriting it, so a notification carries
 * both the old and the new value.
 */
package de.syrazo.models.environment.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.environment.SituationTransition;
import de.syrazo.models.environment.metadata.EnvironmentPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class SituationTransitionImpl extends ConcurrentEObjectImpl implements
		SituationTransition {

	protected static final String SITUATION_IDENTIFIER_EDEFAULT = null;

	protected static final long TIMEOUT_SECONDS_EDEFAULT = 0;

	protected String situationIdentifier = SITUATION_IDENTIFIER_EDEFAULT;

	protected long timeoutSeconds = TIMEOUT_SECONDS_EDEFAULT;

	protected SituationTransitionImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getSituationIdentifier();
		case 1:
			return getTimeoutSeconds();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// With a null default, this reduces to a non-null check, so any stored identifier
			// counts as set.
			return SITUATION_IDENTIFIER_EDEFAULT == null ? situationIdentifier != null
					: !SITUATION_IDENTIFIER_EDEFAULT
							.equals(situationIdentifier);
		case 1:
			// A timeout explicitly set to 0 cannot be told apart from one that was never set.
			return timeoutSeconds != TIMEOUT_SECONDS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			setSituationIdentifier((String) newValue);
			return;
		case 1:
			// The Long is unboxed for the long setter, so a null newValue throws
			// NullPointerException.
			setTimeoutSeconds((Long) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			setSituationIdentifier(SITUATION_IDENTIFIER_EDEFAULT);
			return;
		case 1:
			setTimeoutSeconds(TIMEOUT_SECONDS_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getSituationIdentifier() {
		return situationIdentifier;
	}

	@Override
	public long getTimeoutSeconds() {
		return timeoutSeconds;
	}

	@Override
	public void setSituationIdentifier(String newSituationIdentifier) {
		String oldSituationIdentifier = situationIdentifier;
		// Null is accepted and stored as given.
		situationIdentifier = newSituationIdentifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					0,
					oldSituationIdentifier, situationIdentifier));
	}

	@Override
	public void setTimeoutSeconds(long newTimeoutSeconds) {
		long oldTimeoutSeconds = timeoutSeconds;
		timeoutSeconds = newTimeoutSeconds;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					1,
					oldTimeoutSeconds, timeoutSeconds));
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		// The output looks like the inherited text followed by " (situationIdentifier: null,
		// timeoutSeconds: 0)" for a fresh object.
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (situationIdentifier: ");
		result.append(situationIdentifier);
		result.append(", timeoutSeconds: ");
		result.append(timeoutSeconds);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentPackage.Literals.SITUATION_TRANSITION;
	}

} //SituationTransitionImpl
