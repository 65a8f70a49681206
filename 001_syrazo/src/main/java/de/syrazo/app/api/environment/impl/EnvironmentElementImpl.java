/*
 * Abstract base that holds the string identifier used by DeviceImpl, UserImpl and LocationImpl.
 * Its reflective get, set, unset and is-set methods handle only the identifier's feature ID and
 * pass every other ID to the superclass. The subclasses pass their unknown IDs up to these
 * methods, so each subclass reaches the identifier through the same chain.
 */
package de.syrazo.app.api.environment.impl;

import de.syrazo.app.api.environment.EnvironmentElement;
import de.syrazo.app.api.environment.metadata.EnvironmentAPIPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the abstract model object '<em><b>Environment Element</b></em>': the
 * identifier shared by devices, users and locations.
 */
public abstract class EnvironmentElementImpl extends ConcurrentEObjectImpl implements EnvironmentElement {

	/**
	 * The null default makes eIsSet report the identifier as set whenever it is non-null, and
	 * eUnset puts it back to null.
	 */
	protected static final String IDENTIFIER_EDEFAULT = null;

	protected String identifier = IDENTIFIER_EDEFAULT;

	protected EnvironmentElementImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return EnvironmentAPIPackage.Literals.ENVIRONMENT_ELEMENT;
	}

	@Override
	public String getIdentifier() {
		return identifier;
	}

	@Override
	public void setIdentifier(String newIdentifier) {
		String oldIdentifier = identifier;
		identifier = newIdentifier;
		// Listeners get the old and new identifier in one SET notification; with none attached,
		// nothing is built.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvironmentAPIPackage.ENVIRONMENT_ELEMENT__IDENTIFIER, oldIdentifier, identifier));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case EnvironmentAPIPackage.ENVIRONMENT_ELEMENT__IDENTIFIER:
				return getIdentifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case EnvironmentAPIPackage.ENVIRONMENT_ELEMENT__IDENTIFIER:
				setIdentifier((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case EnvironmentAPIPackage.ENVIRONMENT_ELEMENT__IDENTIFIER:
				setIdentifier(IDENTIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case EnvironmentAPIPackage.ENVIRONMENT_ELEMENT__IDENTIFIER:
				return IDENTIFIER_EDEFAULT == null ? identifier != null : !IDENTIFIER_EDEFAULT.equals(identifier);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		// Subclasses append their own part after this text. For example, a location with
		// identifier k1 prints the superclass text, then " (identifier: k1)", then its own "
		// (name: ..., type: ...)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (identifier: ");
		result.append(identifier);
		result.append(')');
		return result.toString();
	}

} //EnvironmentElementImpl
