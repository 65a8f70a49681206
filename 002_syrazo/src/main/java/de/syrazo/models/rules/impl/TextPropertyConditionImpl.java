package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.ElementWithPropertiesCondition;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.TextPropertyCondition;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextPropertyConditionImpl extends ModelPropertyConditionImpl implements TextPropertyCondition {

	private static final Logger LOG = LoggerFactory.getLogger(TextPropertyConditionImpl.class);

	/**
	 * The default value of the '{@link #getExpectedValue() <em>Expected Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExpectedValue()
	 * @generated
	 * @ordered
	 */
	protected static final String EXPECTED_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExpectedValue() <em>Expected Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExpectedValue()
	 * @generated
	 * @ordered
	 */
	protected String expectedValue = EXPECTED_VALUE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TextPropertyConditionImpl() {
		super();
		friendlyName = eClass().getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetElementWithPropertiesCondition(
			ElementWithPropertiesCondition newElementWithPropertiesCondition, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newElementWithPropertiesCondition,
				10, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 10:
			return eInternalContainer().eInverseRemove(this,
					10,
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
			return getExpectedValue();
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
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 10:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetElementWithPropertiesCondition((ElementWithPropertiesCondition) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 10:
			return basicSetElementWithPropertiesCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
		case 8:
			setNewExpectedValue((String) arguments.get(0));
			return null;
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
			return EXPECTED_VALUE_EDEFAULT == null ? expectedValue != null : !EXPECTED_VALUE_EDEFAULT.equals(expectedValue);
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
			setExpectedValue((String) newValue);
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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExpectedValue() {
		return expectedValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setElementWithPropertiesCondition(ElementWithPropertiesCondition newElementWithPropertiesCondition) {
		if (newElementWithPropertiesCondition != eInternalContainer() || (eContainerFeatureID() != 10 && newElementWithPropertiesCondition != null)) {
			if (EcoreUtil.isAncestor(this, newElementWithPropertiesCondition))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newElementWithPropertiesCondition != null)
				msgs = ((InternalEObject) newElementWithPropertiesCondition).eInverseAdd(this, 10, ElementWithPropertiesCondition.class, msgs);
			msgs = basicSetElementWithPropertiesCondition(newElementWithPropertiesCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newElementWithPropertiesCondition, newElementWithPropertiesCondition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExpectedValue(String newExpectedValue) {
		String oldExpectedValue = expectedValue;
		expectedValue = newExpectedValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldExpectedValue, expectedValue));
	}

	@Override
	public void setNewExpectedValue(String newExpectedValue) {
		String oldValue = this.expectedValue;
		this.expectedValue = newExpectedValue;
		evaluatePropertyValue();

		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldValue, expectedValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(eClass().getName());
		result.append("[property='");
		result.append(propertyName);
		result.append("',expectedValue='").append(expectedValue).append('\'');
		getDurationOptional().ifPresent((duration) -> {
			result.append(",duration='").append(duration.getSeconds()).append("s'");
		});

		if (!isActive()) {
			result.append(",inactive]");
		} else if (!isEnabled()) {
			result.append(",disabled]");
		} else {
			if (isFulfilled()) {
				result.append(",fulfilled]");
			} else {
				result.append(",not fulfilled]");
			}
		}

		return result.toString();
	}

	@Override
	protected final void checkElementFulfillment() {
		final ElementWithPropertiesCondition element = getElementWithPropertiesCondition();
		if (element != null) {
			element.checkFulfillment();
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.TEXT_PROPERTY_CONDITION;
	}

	@Override
	protected void initializeHook() {
		// Nothing to do.
	}

	@Override
	protected final boolean isFulfilledForPropertyValue(Object propertyValue) {
		if (propertyValue == null) {
			LOG.debug("Value null does not fulfill '{}'", this);
			return false;
		}

		if (!(propertyValue instanceof String)) {
			LOG.warn("Value '{}' is not a String, reporting not fulfilled in '{}'", propertyValue, this);
			return false;
		}

		final String currentValue = ((String) propertyValue).toString();
		final String localExpectedValue = this.getExpectedValue();

		return currentValue.equals(localExpectedValue);
	}

} //TextPropertyConditionImpl
