/*
 * Models a rule condition that compares one boolean model property against an expected value and
 * reports to the element-with-properties condition that contains it. isFulfilledForPropertyValue
 * decides a match for a single value, and checkElementFulfillment asks the container to re-check
 * itself. Both override superclass hooks. Changing the expectation through setNewExpectedValue,
 * its string form or eInvoke re-evaluates the current property value. setExpectedValue and eSet
 * only store it. The container link is feature 10 on this side and feature 9 on the parent, and
 * the expected value is feature 9 here.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.BooleanPropertyCondition;
import de.syrazo.models.rules.ElementWithPropertiesCondition;
import de.syrazo.models.rules.RulesPackage;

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

/**
 * An implementation for the model object '<em><b>Boolean Property Condition</b></em>'.
 * <p>
 */
public class BooleanPropertyConditionImpl extends ModelPropertyConditionImpl implements BooleanPropertyCondition {
	/**
	 * Our familiar logger.
	 * 
	 */
	private static final Logger LOG = LoggerFactory.getLogger(BooleanPropertyConditionImpl.class);

	/**
	 * The default value of the '{@link #isExpectedValue() <em>Expected Value</em>}' attribute.
	 * @see #isExpectedValue()
	 */
	protected static final boolean EXPECTED_VALUE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isExpectedValue() <em>Expected Value</em>}' attribute.
	 * @see #isExpectedValue()
	 */
	protected boolean expectedValue = EXPECTED_VALUE_EDEFAULT;

	protected BooleanPropertyConditionImpl() {
		// The metaclass name becomes the default friendly name, so each new instance starts
		// labelled with its model type name.
		super.friendlyName = eClass().getName();
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.BOOLEAN_PROPERTY_CONDITION;
	}

	/**
	 * Initialises the internals of the Condition.
	 * 
	 */
	@Override
	protected void initializeHook() {
	}

	@Override
	public ElementWithPropertiesCondition getElementWithPropertiesCondition() {
		// Only a container reached through feature 10 is an ElementWithPropertiesCondition. Any
		// other container, or none, yields null, so the cast below cannot fail.
		if (eContainerFeatureID() != 10) return null;
		return (ElementWithPropertiesCondition)eInternalContainer();
	}

	public NotificationChain basicSetElementWithPropertiesCondition(ElementWithPropertiesCondition newElementWithPropertiesCondition, NotificationChain msgs) {
		// Only records the container and queues its notification in msgs. It does not touch the
		// parent's list, which eInverseAdd and eInverseRemove keep in step.
		msgs = eBasicSetContainer((InternalEObject)newElementWithPropertiesCondition, 10, msgs);
		return msgs;
	}

	@Override
	public void setElementWithPropertiesCondition(ElementWithPropertiesCondition newElementWithPropertiesCondition) {
		// Work is needed when the container object changes, or when the same object holds this
		// through another feature. Otherwise only a notification with identical old and new values
		// is sent.
		if (newElementWithPropertiesCondition != eInternalContainer() || (eContainerFeatureID() != 10 && newElementWithPropertiesCondition != null)) {
			// Refuses to make one of this condition's own descendants its container, which would
			// create a containment cycle.
			if (EcoreUtil.isAncestor(this, newElementWithPropertiesCondition))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newElementWithPropertiesCondition != null)
				msgs = ((InternalEObject)newElementWithPropertiesCondition).eInverseAdd(this, 9, ElementWithPropertiesCondition.class, msgs);
			msgs = basicSetElementWithPropertiesCondition(newElementWithPropertiesCondition, msgs);
			// Notifications queued by the removal, the parent's add and the container change are
			// dispatched together, only after all links are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, newElementWithPropertiesCondition, newElementWithPropertiesCondition));
	}

	@Override
	public final boolean isExpectedValue() {
		return expectedValue;
	}

	@Override
	public final void setExpectedValue(boolean newExpectedValue) {
		boolean oldExpectedValue = expectedValue;
		expectedValue = newExpectedValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldExpectedValue, expectedValue));
	}

	/**
	 * Synchronized so that storing the expectation and re-evaluating form one step against other
	 * synchronized calls on this object. An unchanged value returns at once, with no notification
	 * and no re-evaluation; for example, expected false and new false does nothing.
	 */
	@Override
	public final synchronized void setNewExpectedValue(boolean newExpectedValue) {
		if (expectedValue != newExpectedValue) {
			setExpectedValue(newExpectedValue);

			// re-evaluate the current property value against the new expectation
			evaluatePropertyValue();
		}
	}

	@Override
	public final synchronized void setNewExpectedValueString(String newExpectedValue) {
		// Null is refused here because parseBoolean would silently turn it into false.
		if (newExpectedValue == null) {
			throw new IllegalArgumentException("newExpectedValue argument must not be null");
		}
		// parseBoolean yields true only for "true" in any letter case. Any other text, such as
		// "yes" or "1", becomes false and can still change the expectation.
		setNewExpectedValue(Boolean.parseBoolean(newExpectedValue));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// Called by the new parent while it adds this condition. Any old container is
				// detached first, so the object leaves its previous list before joining the new
				// one.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetElementWithPropertiesCondition((ElementWithPropertiesCondition)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 10:
				// The parent is removing this condition itself, so only the container pointer is
				// cleared, without calling back into the parent.
				return basicSetElementWithPropertiesCondition(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 10:
				// When leaving a container held through feature 10, the parent's feature 9 list
				// must drop this object.
				return eInternalContainer().eInverseRemove(this, 9, ElementWithPropertiesCondition.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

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

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 9:
				setExpectedValue((Boolean)newValue);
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
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 9:
				// The default is false, so only an expectation of true counts as set.
				return expectedValue != EXPECTED_VALUE_EDEFAULT;
			case 10:
				return getElementWithPropertiesCondition() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 8:
				// Operation 8 takes a Boolean and operation 9 a String. Both go through the
				// re-evaluating setters, not setExpectedValue.
				setNewExpectedValue((Boolean)arguments.get(0));
				return null;
			case 9:
				setNewExpectedValueString((String)arguments.get(0));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Evaluates whether the value of the property is value of which the
	 * attribute {@link #isExpectedValue()} holds.
	 * 
	 * @param propertyValue
	 *            Value of the property monitored by this condition.
	 * @return <code>true</code> when the attribute {@link #isExpectedValue()}
	 *         is equal <code>propertyValue</code>.
	 */
	@Override
	protected final boolean isFulfilledForPropertyValue(Object propertyValue) {
		// A null property value never fulfills the condition and is only logged at debug level.
		if (propertyValue == null) {
			LOG.debug("Value null does not fulfill '{}'", this);
			return false;
		}
		// A value of another type, such as the String "true", is not converted. It is logged as a
		// warning and treated as not fulfilled.
		if (!(propertyValue instanceof Boolean)) {
			LOG.warn("Value '{}' is not a Boolean, reporting not fulfilled in '{}'", propertyValue, this);
			return false;
		}
		// For example, expected true with Boolean.TRUE gives true, and expected true with
		// Boolean.FALSE gives false.
		return ((Boolean) propertyValue).booleanValue() == isExpectedValue();
	}

	@Override
	protected final void checkElementFulfillment() {
		// The container decides overall fulfillment, so a condition without a container has no one
		// to tell and does nothing.
		ElementWithPropertiesCondition element = getElementWithPropertiesCondition();
		if (element != null) {
			element.checkFulfillment();
		}
	}

	@Override
	public final String toString() {
		if (eIsProxy())
			return super.toString();

		// Produces, for example, <class
		// name>[property='p',expectedValue='true',duration='90s',fulfilled]. The duration part
		// appears only when a duration is present and shows whole seconds, so 1500 ms prints as
		// '1s'.
		StringBuffer buffer = new StringBuffer(eClass().getName());
		buffer.append("[property='");
		buffer.append(propertyName);
		buffer.append("',expectedValue='").append(expectedValue).append('\'');

		getDurationOptional()
				.ifPresent(duration -> buffer.append(",duration='").append(duration.getSeconds()).append("s'"));

		// Inactive is checked before disabled. Fulfillment is printed only for a condition that is
		// both active and enabled.
		if (!isActive()) {
			buffer.append(",inactive]");
			// end with a well-formatted string
			return buffer.toString();
		}
		if (!isEnabled()) {
			buffer.append(",disabled]");
			return buffer.toString();
		}

		buffer.append(isFulfilled() ? ",fulfilled]" : ",not fulfilled]");
		return buffer.toString();
	}

} //BooleanPropertyConditionImpl
