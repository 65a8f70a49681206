package de.syrazo.models.properties.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileCondition;

import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Property Profile Condition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.properties.impl.PropertyProfileConditionImpl#getDescription <em>Description</em>}</li>
 * </ul>
 */
public abstract class PropertyProfileConditionImpl extends ConcurrentEObjectImpl implements PropertyProfileCondition {
	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * Creates a new instance of PropertyProfileConditionImpl. <!--
	 * begin-user-doc -->
	 * This creates an instance of the model object '<em><b>Property Profile Condition</b></em>'. <!--
	 * end-user-doc -->
	 */
	protected PropertyProfileConditionImpl() {
		super();
	}

	/**
	 * Feature ID 0 is the Description attribute here; subclasses number their own features after
	 * it and defer unknown IDs to these methods.
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 0:
			return getDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Operation ID 0 is evaluate; the first argument must be an ElementWithProperties, and any
	 * Throwable, including a failed cast or an evaluation exception, is wrapped in
	 * InvocationTargetException as reflective invocation expects.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 0:
			try {
				return evaluate((ElementWithProperties) arguments.get(0));
			} catch (final Throwable throwable) {
				throw new InvocationTargetException(throwable);
			}
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 0:
			return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 0:
			setDescription((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 0:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public abstract Optional<Boolean> evaluate(final ElementWithProperties element);

	/**
	 * Returns the value of the '<em><b>Description</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Description</em>' attribute.
	 * @see #setDescription(String)
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the '{@link de.syrazo.models.properties.impl.PropertyProfileConditionImpl#getDescription <em>Description</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @param newDescription
	 *            the new value of the '<em>Description</em>' attribute.
	 * @see #getDescription()
	 */
	@Override
	public void setDescription(final String newDescription) {
		final String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldDescription, description));
		}
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (description: ");
		result.append(description);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.PROPERTY_PROFILE_CONDITION;
	}

} // PropertyProfileConditionImpl
