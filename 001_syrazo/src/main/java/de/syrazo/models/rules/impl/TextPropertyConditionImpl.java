/*
 * Reports whether a property's current value is a String exactly equal to a configured expected
 * text, as a condition held inside an ElementWithPropertiesCondition. Reflective EMF access maps
 * feature 9 to expectedValue and feature 10 to the container reference, and maps operations 7 and
 * 8 to setNewExpectedValue and getPropertyType. Any other ID goes to ModelPropertyConditionImpl.
 * isFulfilledForPropertyValue and checkElementFulfillment override hooks of that superclass: one
 * decides the match, the other passes a re-check up to the container.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.rules.ElementWithPropertiesCondition;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.TextPropertyCondition;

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

public class TextPropertyConditionImpl extends ModelPropertyConditionImpl implements TextPropertyCondition {
	private static final transient Logger LOG = LoggerFactory.getLogger(TextPropertyConditionImpl.class);
	
	/**
	 * A null default makes eIsSet report expectedValue as set whenever it holds any non-null
	 * string.
	 */
	protected static final String EXPECTED_VALUE_EDEFAULT = null;
	protected String expectedValue = EXPECTED_VALUE_EDEFAULT;

	protected TextPropertyConditionImpl() {
		super();
		
		// The friendly name defaults to the EClass name, which comes from the
		// TEXT_PROPERTY_CONDITION literal returned by eStaticClass.
		friendlyName = eClass().getName();
	}
	
	/**
	 * Only records the new container under feature 10 and queues the notification on msgs. It
	 * never updates the opposite end, so callers must do the inverse add or remove themselves.
	 */
	public NotificationChain basicSetElementWithPropertiesCondition(ElementWithPropertiesCondition newElementWithPropertiesCondition, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newElementWithPropertiesCondition, 10, msgs);
		return msgs;
	}
	
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 10:
				return eInternalContainer().eInverseRemove(this, 10, ElementWithPropertiesCondition.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}
	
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
	
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				if (eInternalContainer() != null) {
					msgs = eBasicRemoveFromContainer(msgs);
				}
				return basicSetElementWithPropertiesCondition((ElementWithPropertiesCondition) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}
	
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				return basicSetElementWithPropertiesCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}
	
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 7:
				setNewExpectedValue((String)arguments.get(0));
				return null;
			case 8:
				return getPropertyType();
		}
		return super.eInvoke(operationID, arguments);
	}
	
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
	
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setExpectedValue((String)newValue);
				return;
			case 10:
				setElementWithPropertiesCondition((ElementWithPropertiesCondition)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 9:
				setExpectedValue(EXPECTED_VALUE_EDEFAULT);
				return;
			case 10:
				setElementWithPropertiesCondition((ElementWithPropertiesCondition)null);
				return;
		}
		super.eUnset(featureID);
	}
	
	@Override
	public ElementWithPropertiesCondition getElementWithPropertiesCondition() {
		// A container reached through any other feature is not this reference, so null is
		// returned.
		if (eContainerFeatureID() != 10) return null;
		return (ElementWithPropertiesCondition)eInternalContainer();
	}
	
	@Override
	public String getExpectedValue() {
		return expectedValue;
	}
	
	@Override
	public final TextPropertyType getPropertyType() {
		Property<?> property = getProperty();
		if (property == null) {
			throw new IllegalStateException("No property set");
		}
		
		PropertyType<?> propertyType = property.getType();
		if (propertyType instanceof TextPropertyType) {
			return (TextPropertyType) propertyType;
		}
		else {
			throw new IllegalStateException(MessageFormat.format("Property type ''{0}'' is not a {1}", propertyType, TextPropertyType.class.getSimpleName()));
		}
	}
	
	@Override
	public void setElementWithPropertiesCondition(ElementWithPropertiesCondition newElementWithPropertiesCondition) {
		// A real change happens when the container differs, or when the same object holds this
		// under another feature. The steps run in this order: reject cycles, detach from the old
		// container, add on the new side, record locally, then dispatch all queued notifications
		// together. Passing the current feature-10 container only emits a SET notification whose
		// old and new values are equal.
		if (newElementWithPropertiesCondition != eInternalContainer() || (eContainerFeatureID() != 10 && newElementWithPropertiesCondition != null)) {
			if (EcoreUtil.isAncestor(this, newElementWithPropertiesCondition))
			throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
			msgs = eBasicRemoveFromContainer(msgs);
			if (newElementWithPropertiesCondition != null)
			msgs = ((InternalEObject)newElementWithPropertiesCondition).eInverseAdd(this, 10, ElementWithPropertiesCondition.class, msgs);
			msgs = basicSetElementWithPropertiesCondition(newElementWithPropertiesCondition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
		eNotify(new ENotificationImpl(this, Notification.SET, 10, newElementWithPropertiesCondition, newElementWithPropertiesCondition));
	}
	
	@Override
	public void setExpectedValue(String newExpectedValue) {
		String oldExpectedValue = expectedValue;
		expectedValue = newExpectedValue;
		if (eNotificationRequired())
		eNotify(new ENotificationImpl(this, Notification.SET, 9, oldExpectedValue, expectedValue));
	}
	
	@Override
	public void setNewExpectedValue(String newExpectedValue) {
		// Unlike setExpectedValue, this re-runs the inherited evaluatePropertyValue between
		// storing the text and notifying, so listeners hear of the change only after
		// re-evaluation.
		String oldValue = expectedValue;
		expectedValue = newExpectedValue;
		
		/* this depends on the expected value: */
		evaluatePropertyValue();
		
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					oldValue, expectedValue));
		}
	}
	
	@Override
	public String toString() {
		if (eIsProxy())
		return super.toString();
		
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (expectedValue: ");
		result.append(expectedValue);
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
		return RulesPackage.Literals.TEXT_PROPERTY_CONDITION;
	}
	
	@Override
	protected void initializeHook() throws InitializeFailedException {
		// nothing to do
	}
	
	@Override
	protected final boolean isFulfilledForPropertyValue(final Object propertyValue) {
		if (! (propertyValue instanceof String)) {
			LOG.warn("Received property value '" + propertyValue + "' is not a String");
			return false;
		}
		else {
			String currentValue = propertyValue.toString();
			String localExpectedValue = getExpectedValue();
			
			return currentValue.equals(localExpectedValue);
		}
	}
	
}
