package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.rules.BooleanPropertyCondition;
import de.syrazo.models.rules.ElementWithPropertiesCondition;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Boolean Property Condition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.rules.impl.BooleanPropertyConditionImpl#isExpectedValue <em>Expected Value</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.BooleanPropertyConditionImpl#getElementWithPropertiesCondition <em>Element With Properties Condition</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.BooleanPropertyConditionImpl#getPropertyType <em>Property Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class BooleanPropertyConditionImpl extends ModelPropertyConditionImpl
		implements BooleanPropertyCondition {
	/**
	 * @generated NOT
	 */
    private static final Logger LOG = LoggerFactory
        .getLogger(BooleanPropertyConditionImpl.class);

	/**
	 * The default value of the '{@link #isExpectedValue() <em>Expected Value</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isExpectedValue()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EXPECTED_VALUE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExpectedValue() <em>Expected Value</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #isExpectedValue()
	 * @generated
	 * @ordered
	 */
	protected boolean expectedValue = EXPECTED_VALUE_EDEFAULT;

	/**
	 * @generated NOT
	 */
	protected BooleanPropertyConditionImpl() {
		super();
		friendlyName = eClass().getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public NotificationChain basicSetElementWithPropertiesCondition(
			ElementWithPropertiesCondition newElementWithPropertiesCondition,
			NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newElementWithPropertiesCondition,
				10,
				msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 10:
			return eInternalContainer()
					.eInverseRemove(
							this,
							9,
							ElementWithPropertiesCondition.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 9:
			return isExpectedValue();
		case 10:
			return getElementWithPropertiesCondition();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 10:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetElementWithPropertiesCondition(
					(ElementWithPropertiesCondition) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 10:
			return basicSetElementWithPropertiesCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case 7:
			setNewExpectedValue((Boolean) arguments.get(0));
			return null;
		case 8:
			setNewExpectedValueString((String) arguments.get(0));
			return null;
		case 9:
			return getPropertyType();
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 9:
			return expectedValue != EXPECTED_VALUE_EDEFAULT;
		case 10:
			return getElementWithPropertiesCondition() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 9:
			setExpectedValue((Boolean) newValue);
			return;
		case 10:
			setElementWithPropertiesCondition((ElementWithPropertiesCondition) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.BOOLEAN_PROPERTY_CONDITION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 9:
			setExpectedValue(EXPECTED_VALUE_EDEFAULT);
			return;
		case 10:
			setElementWithPropertiesCondition((ElementWithPropertiesCondition) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ElementWithPropertiesCondition getElementWithPropertiesCondition() {
		if (eContainerFeatureID() != 10)
			return null;
		return (ElementWithPropertiesCondition) eInternalContainer();
	}

	/**
	 * Returns the type of the set property as a {@link BooleanPropertyType}.
	 * Throws an {@link IllegalStateException} if no property is set or its type is not boolean.
	 *
	 * @generated NOT
	 */
	@Override
	public final BooleanPropertyType getPropertyType() {
		BooleanPropertyType propertyType = null;
		final Property<?> property = getProperty();
		if (property == null) {
			throw new IllegalStateException("No property set");
		}
		final PropertyType<?> propertyTypeRaw = property.getType();
		if (propertyTypeRaw instanceof BooleanPropertyType) {
			propertyType = (BooleanPropertyType) propertyTypeRaw;
		} else {
			throw new IllegalStateException(MessageFormat.format("Property type ''{0}'' is not a {1}",
					propertyTypeRaw, BooleanPropertyType.class.getSimpleName()));
		}
		return propertyType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public final boolean isExpectedValue() {
		return expectedValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setElementWithPropertiesCondition(
			ElementWithPropertiesCondition newElementWithPropertiesCondition) {
		if (newElementWithPropertiesCondition != eInternalContainer()
				|| (eContainerFeatureID() != 10 && newElementWithPropertiesCondition != null)) {
			if (EcoreUtil.isAncestor(this, newElementWithPropertiesCondition))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newElementWithPropertiesCondition != null)
				msgs = ((InternalEObject) newElementWithPropertiesCondition)
						.eInverseAdd(
								this,
								9,
								ElementWithPropertiesCondition.class, msgs);
			msgs = basicSetElementWithPropertiesCondition(
					newElementWithPropertiesCondition, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					10,
					newElementWithPropertiesCondition,
					newElementWithPropertiesCondition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public final void setExpectedValue(boolean newExpectedValue) {
		boolean oldExpectedValue = expectedValue;
		expectedValue = newExpectedValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					9,
					oldExpectedValue, expectedValue));
	}

	/**
	 * @generated NOT
	 */
	@Override
	public final synchronized void setNewExpectedValue(
			boolean newExpectedValue) {
		if (expectedValue != newExpectedValue) {
			setExpectedValue(newExpectedValue);
			evaluatePropertyValue();
		}
	}

	/**
	 * @generated NOT
	 */
	@Override
	public final synchronized void setNewExpectedValueString(
			String newExpectedValue) {
		if (newExpectedValue == null) {
			throw new IllegalArgumentException(
					"newExpectedValue argument must not be null");
		}
		setNewExpectedValue(Boolean.parseBoolean(newExpectedValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (expectedValue: "); //$NON-NLS-1$
		result.append(expectedValue);
		result.append(')');
		return result.toString();
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected final void checkElementFulfillment() {
		final ElementWithPropertiesCondition element = getElementWithPropertiesCondition();
		if (element != null) {
			element.checkFulfillment();
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * Forbids the null value.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected final boolean isFulfilledForPropertyValue(
			Object propertyValueObj) {
		if (!(propertyValueObj instanceof Boolean)) {
			LOG.warn("Received property value '{}' is not a Boolean",
					propertyValueObj);
			return false;
		}
		return ((Boolean) propertyValueObj).booleanValue() == isExpectedValue();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected void initializeHook() throws InitializeFailedException {
	}
}
