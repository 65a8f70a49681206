package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.rules.ElementWithPropertiesCondition;
import de.syrazo.models.rules.NumericPropertyCondition;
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
 * An implementation of the model object '<em><b>Numeric Property Condition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.NumericPropertyConditionImpl#getElementWithPropertiesCondition <em>Element With Properties Condition</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.NumericPropertyConditionImpl#getRangeStart <em>Range Start</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.NumericPropertyConditionImpl#getRangeEnd <em>Range End</em>}</li>
 * </ul>
 *
 * @generated
 */
public class NumericPropertyConditionImpl extends ModelPropertyConditionImpl implements NumericPropertyCondition {
	private static final Logger LOG = LoggerFactory.getLogger(NumericPropertyConditionImpl.class);
	
	/**
	 * The default value of the '{@link #getRangeStart() <em>Range Start</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRangeStart()
	 * @generated
	 * @ordered
	 */
	protected static final double RANGE_START_EDEFAULT = 0.0;

	/**
	 * The default value of the '{@link #getRangeEnd() <em>Range End</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRangeEnd()
	 * @generated
	 * @ordered
	 */
	protected static final double RANGE_END_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getRangeStart() <em>Range Start</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRangeStart()
	 * @generated
	 * @ordered
	 */
	protected double rangeStart = RANGE_START_EDEFAULT;

	/**
	 * The cached value of the '{@link #getRangeEnd() <em>Range End</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRangeEnd()
	 * @generated
	 * @ordered
	 */
	protected double rangeEnd = RANGE_END_EDEFAULT;

	protected NumericPropertyConditionImpl() {
		super();
		this.friendlyName = eClass().getName();
	}

	private static double getDouble(String value) {
		if (value == null)
			throw new IllegalArgumentException("value argument must not be null");
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(MessageFormat.format("''{0}'' is not a Double", value), e);
		}
	}

	public NotificationChain basicSetElementWithPropertiesCondition(ElementWithPropertiesCondition newElementWithPropertiesCondition, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newElementWithPropertiesCondition, 9, msgs);
		return msgs;
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 9:
				return eInternalContainer().eInverseRemove(this, 8, ElementWithPropertiesCondition.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 9:
				return getElementWithPropertiesCondition();
			case 10:
				return getRangeStart();
			case 11:
				return getRangeEnd();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetElementWithPropertiesCondition((ElementWithPropertiesCondition)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				return basicSetElementWithPropertiesCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 7:
				return getPropertyType();
			case 8:
				setNewRangeStart((Double)arguments.get(0));
				return null;
			case 9:
				setNewRangeEnd((Double)arguments.get(0));
				return null;
			case 10:
				setNewRange((Double)arguments.get(0), (Double)arguments.get(1));
				return null;
			case 11:
				setNewRangeStartString((String)arguments.get(0));
				return null;
			case 12:
				setNewRangeEndString((String)arguments.get(0));
				return null;
			case 13:
				setNewRangeString((String)arguments.get(0), (String)arguments.get(1));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				return getElementWithPropertiesCondition() != null;
			case 10:
				return rangeStart != RANGE_START_EDEFAULT;
			case 11:
				return rangeEnd != RANGE_END_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setElementWithPropertiesCondition((ElementWithPropertiesCondition)newValue);
				return;
			case 10:
				setRangeStart((Double)newValue);
				return;
			case 11:
				setRangeEnd((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setElementWithPropertiesCondition((ElementWithPropertiesCondition)null);
				return;
			case 10:
				setRangeStart(RANGE_START_EDEFAULT);
				return;
			case 11:
				setRangeEnd(RANGE_END_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public ElementWithPropertiesCondition getElementWithPropertiesCondition() {
		if (eContainerFeatureID() != 9) return null;
		return (ElementWithPropertiesCondition)eInternalContainer();
	}

	@Override
	public final NumberPropertyType<?> getPropertyType() {
		Property<?> property = getProperty();
		if (property == null)
			throw new IllegalStateException("No property set");
		
		PropertyType<?> propertyType = property.getType();
		if (propertyType instanceof NumberPropertyType)
			return (NumberPropertyType<?>)propertyType;
		
		throw new IllegalStateException(MessageFormat.format("Property type ''{0}'' is not a {1}", propertyType, NumberPropertyType.class.getSimpleName()));
	}

	@Override
	public double getRangeStart() {
		return rangeStart;
	}

	@Override
	public double getRangeEnd() {
		return rangeEnd;
	}

	@Override
	public void setElementWithPropertiesCondition(ElementWithPropertiesCondition newElementWithPropertiesCondition) {
		if (newElementWithPropertiesCondition != eInternalContainer() || (eContainerFeatureID() != 9 && newElementWithPropertiesCondition != null)) {
			if (EcoreUtil.isAncestor(this, newElementWithPropertiesCondition))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newElementWithPropertiesCondition != null)
				msgs = ((InternalEObject)newElementWithPropertiesCondition).eInverseAdd(this, 8, ElementWithPropertiesCondition.class, msgs);
			msgs = basicSetElementWithPropertiesCondition(newElementWithPropertiesCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newElementWithPropertiesCondition, newElementWithPropertiesCondition));
	}

	@Override
	public final synchronized void setNewRange(final double newStart, final double newEnd) {
		if (newStart > newEnd)
			throw new IllegalArgumentException(MessageFormat.format("Proposed range end ''{0}'' lower than proposed range start ''{1}''", newEnd, newStart));
		
		boolean rangeChanged = false;
		if (this.rangeEnd != newEnd) {
			setRangeEnd(newEnd);
			rangeChanged = true;
		}
		if (this.rangeStart != newStart) {
			setRangeStart(newStart);
			rangeChanged = true;
		}
		if (rangeChanged && isActive()) {
			this.evaluatePropertyValue();
		}
	}

	@Override
	public final synchronized void setNewRangeEnd(final double newValue) {
		if (this.rangeEnd == newValue) {
			return;
		}
		
		if (newValue < this.rangeStart)
			throw new IllegalArgumentException(MessageFormat.format("Proposed range end ''{0}'' lower than range start ''{1}''", newValue, this.rangeStart));
		
		setRangeEnd(newValue);
		if (isActive()) {
			this.evaluatePropertyValue();
		}
	}

	@Override
	public void setNewRangeEndString(final String newValue) {
		setNewRangeEnd(getDouble(newValue));
	}

	@Override
	public final synchronized void setNewRangeStart(final double newValue) {
		if (this.rangeStart == newValue) {
			return;
		}
		
		if (newValue > this.rangeEnd)
			throw new IllegalArgumentException(MessageFormat.format("Proposed range start ''{0}'' greater than range end ''{1}''", newValue, this.rangeEnd));
		
		setRangeStart(newValue);
		if (isActive()) {
			this.evaluatePropertyValue();
		}
	}

	@Override
	public void setNewRangeStartString(final String newValue) {
		setNewRangeStart(getDouble(newValue));
	}

	@Override
	public void setNewRangeString(final String newStart, final String newEnd) {
		setNewRange(getDouble(newStart), getDouble(newEnd));
	}

	@Override
	public void setRangeEnd(double newRangeEnd) {
		double oldRangeEnd = rangeEnd;
		rangeEnd = newRangeEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldRangeEnd, rangeEnd));
	}

	@Override
	public void setRangeStart(double newRangeStart) {
		double oldRangeStart = rangeStart;
		rangeStart = newRangeStart;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldRangeStart, rangeStart));
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (rangeStart: ");
		result.append(rangeStart);
		result.append(", rangeEnd: ");
		result.append(rangeEnd);
		result.append(')');
		return result.toString();
	}

	@Override
	protected final void checkElementFulfillment() {
		ElementWithPropertiesCondition element = getElementWithPropertiesCondition();
		if (element != null) {
			element.checkFulfillment();
		}
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.NUMERIC_PROPERTY_CONDITION;
	}

	@Override
	protected void initializeHook() throws InitializeFailedException {
		// Do nothing.
		
	}

	@Override
	protected final boolean isFulfilledForPropertyValue(final Object propertyValue) {
		if (propertyValue instanceof Number) {
			Number numericPropertyValue = (Number)propertyValue;
			double value = numericPropertyValue.doubleValue();
			return value >= getRangeStart() && value <= getRangeEnd();
		}
		LOG.warn("Received property value '{}' is not a number", propertyValue);
		return false;
	}

} //NumericPropertyConditionImpl
