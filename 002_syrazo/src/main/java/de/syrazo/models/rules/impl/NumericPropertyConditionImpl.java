/*
 * Holds a numeric condition on a named model property: the condition is fulfilled when the
 * property value, taken as a double, lies in the inclusive range from rangeStart to rangeEnd. The
 * object is contained in an ElementWithPropertiesCondition through feature 9, whose opposite on
 * the container is feature 8. The reflective eGet, eSet and eInvoke methods route feature IDs 9 to
 * 11 and operation IDs 8 to 13 to the typed methods below. The setNew methods check the bounds
 * against each other, store only what differs, and re-run evaluatePropertyValue when the condition
 * is active.
 */
package de.syrazo.models.rules.impl;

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

public class NumericPropertyConditionImpl extends ModelPropertyConditionImpl implements NumericPropertyCondition {
    /**
     * Used only by isFulfilledForPropertyValue, at debug level for null values and at warn level
     * for values that are not numbers.
     */
    private static final Logger LOG = LoggerFactory.getLogger(NumericPropertyConditionImpl.class);

    /**
     * Both defaults are 0.0, and eIsSet compares against them, so a bound explicitly set to 0.0
     * reports as not set.
     */
    protected static final double RANGE_START_EDEFAULT = 0.0;
    protected static final double RANGE_END_EDEFAULT = 0.0;
    /**
     * The rule that rangeStart is no greater than rangeEnd is kept only by the setNew methods;
     * setRangeStart, setRangeEnd and eSet store values without checking it.
     */
    protected double rangeStart = RANGE_START_EDEFAULT;
    protected double rangeEnd = RANGE_END_EDEFAULT;

    protected NumericPropertyConditionImpl() {
        super();
        friendlyName = eClass().getName();
    }

    // Parses a string into a double, reporting null or malformed input as IllegalArgumentException
    private static double getDouble(String value) {
        if (value == null)
            throw new IllegalArgumentException("value argument must not be null");
        try {
            // Leading and trailing whitespace is accepted, and the wrapped exception keeps the
            // parse failure as its cause.
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(MessageFormat.format("''{0}'' is not a Double", value), e);
        }
    }

    /**
     * Changes only this side of the containment; callers are responsible for the container's
     * opposite feature 8, and for dispatching the notifications that are returned.
     */
    public NotificationChain basicSetElementWithPropertiesCondition(ElementWithPropertiesCondition newElementWithPropertiesCondition, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newElementWithPropertiesCondition, 9, msgs);
        return msgs;
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        // Only when contained through feature 9 does the object ask its container to drop it from
        // feature 8; other containment is handled by the superclass.
        switch (eContainerFeatureID()) {
            case 9:
                return eInternalContainer().eInverseRemove(this, 8, ElementWithPropertiesCondition.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Features 10 and 11 are returned as boxed Double values.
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
                // The object is detached from any current container first, so that it ends up with
                // a single container.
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
        // IDs 8 to 10 take Double arguments and IDs 11 to 13 take Strings; a null Double argument
        // fails with a NullPointerException when it is unboxed.
        switch (operationID) {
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
                // For example, after setRangeStart(5.0) and then setRangeStart(0.0), this reports
                // false.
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
                // Uses the raw setters, so reflective sets skip the order check and the
                // re-evaluation that the setNew methods perform.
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
    protected EClass eStaticClass() {
        return RulesPackage.Literals.NUMERIC_PROPERTY_CONDITION;
    }

    @Override
    public ElementWithPropertiesCondition getElementWithPropertiesCondition() {
        // Containment through any feature other than 9 is treated as having no element.
        if (eContainerFeatureID() != 9) return null;
        return (ElementWithPropertiesCondition)eInternalContainer();
    }

    @Override
    public double getRangeEnd() {
        return rangeEnd;
    }

    @Override
    public double getRangeStart() {
        return rangeStart;
    }

    @Override
    protected void initializeHook() {
    }

    @Override
    public void setElementWithPropertiesCondition(ElementWithPropertiesCondition newElementWithPropertiesCondition) {
        // The container is changed if it differs, or if it is the same object but reached through
        // a different feature; otherwise only a touch SET notification is sent, with old and new
        // values equal.
        if (
                newElementWithPropertiesCondition != eInternalContainer() ||
                        (
                                eContainerFeatureID() != 9 &&
                                        newElementWithPropertiesCondition != null
                        )
        ) {
            // Rejects making this object a child of one of its own descendants.
            if (EcoreUtil.isAncestor(this, newElementWithPropertiesCondition))
                throw new IllegalArgumentException(
                        "Recursive containment not allowed for " + toString());
            // The order is: leave the old container, join the new container's feature 8, record
            // the new container, then dispatch all gathered notifications in one pass.
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newElementWithPropertiesCondition != null)
                msgs =
                        ((InternalEObject)newElementWithPropertiesCondition).eInverseAdd(this,
                                8,
                                ElementWithPropertiesCondition.class,
                                msgs);
            msgs =
                    basicSetElementWithPropertiesCondition(
                            newElementWithPropertiesCondition,
                            msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this,
                    Notification.SET,
                    9,
                    newElementWithPropertiesCondition,
                    newElementWithPropertiesCondition));
    }

    @Override
    public final synchronized void setNewRange(double newStart, double newEnd) {
        // The pair is checked only against itself, not against the current bounds. So [0,1] can
        // move to [5,6] in one call, while setNewRangeStart(5) alone would throw because 5 > 1.
        if (newStart > newEnd)
            throw new IllegalArgumentException(MessageFormat.format(
                    "Proposed range end ''{0}'' lower than proposed range start ''{1}''",
                    newEnd,
                    newStart));
        boolean rangeChanged = false;
        // Each raw setter sends its own SET notification, but the re-evaluation below runs at most
        // once.
        if (this.rangeEnd != newEnd) {
            setRangeEnd(newEnd);
            rangeChanged = true;
        }
        if (this.rangeStart != newStart) {
            setRangeStart(newStart);
            rangeChanged = true;
        }
        // Does nothing further when both bounds are unchanged or the condition is inactive.
        if (rangeChanged && isActive())
            evaluatePropertyValue();
    }

    @Override
    public final synchronized void setNewRangeEnd(double newValue) {
        // An equal value returns before validation, so no re-evaluation happens. With start 2 and
        // end 5, setNewRangeEnd(1) throws, while setNewRangeEnd(2) is allowed.
        if (this.rangeEnd == newValue) return;
        if (newValue < this.rangeStart)
            throw new IllegalArgumentException(MessageFormat.format(
                    "Proposed range end ''{0}'' lower than range start ''{1}''",
                    newValue,
                    this.rangeStart));
        setRangeEnd(newValue);
        if (isActive())
            evaluatePropertyValue();
    }

    @Override
    public void setNewRangeEndString(String newValue) {
        // A parse failure throws before the synchronized setter is entered.
        setNewRangeEnd(getDouble(newValue));
    }

    @Override
    public final synchronized void setNewRangeStart(double newValue) {
        // An equal value returns early. With start 2 and end 5, setNewRangeStart(6) throws, while
        // setNewRangeStart(5) is allowed.
        if (this.rangeStart == newValue) return;
        if (newValue > this.rangeEnd)
            throw new IllegalArgumentException(MessageFormat.format(
                    "Proposed range start ''{0}'' greater than range end ''{1}''",
                    newValue,
                    this.rangeEnd));
        setRangeStart(newValue);
        if (isActive())
            evaluatePropertyValue();
    }

    @Override
    public void setNewRangeStartString(String newValue) {
        setNewRangeStart(getDouble(newValue));
    }

    @Override
    public void setNewRangeString(String newStart, String newEnd) {
        // Both strings are parsed before either bound changes, so a bad end value leaves the range
        // untouched.
        setNewRange(getDouble(newStart), getDouble(newEnd));
    }

    @Override
    public void setRangeEnd(double newRangeEnd) {
        double oldRangeEnd = rangeEnd;
        rangeEnd = newRangeEnd;
        // Notifies even when the value is unchanged; callers such as setNewRangeEnd filter out
        // equal values beforehand.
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
    public final String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer buffer = new StringBuffer(eClass().getName());
        buffer.append("[property='");
        buffer.append(propertyName);
        // Formatting uses the default locale, so 1.5 prints as 1.500, or with a comma separator in
        // some locales.
        buffer.append(String.format("',expectedValueRange=[%.3f-%.3f]", this.rangeStart, this.rangeEnd));
        // The duration is added only when present, as whole seconds from getSeconds.
        getDurationOptional()
                .ifPresent(duration -> buffer
                        .append(",duration='")
                        .append(duration.getSeconds())
                        .append("s'"));
        // Inactive takes precedence over disabled, which takes precedence over the fulfilled
        // state.
        if (!isActive()) {
            buffer.append(",inactive]");
            return buffer.toString();
        }
        if (!isEnabled()) {
            buffer.append(",disabled]");
            return buffer.toString();
        }
        buffer.append(isFulfilled() ? ",fulfilled]" : ",not fulfilled]");
        return buffer.toString();
    }

    @Override
    protected final void checkElementFulfillment() {
        final ElementWithPropertiesCondition element = getElementWithPropertiesCondition();
        // A condition with no containing element triggers no check.
        if (element != null)
            element.checkFulfillment();
    }

    @Override
    protected final boolean isFulfilledForPropertyValue(Object propertyValue) {
        // A null value never fulfills the condition.
        if (propertyValue == null) {
            LOG.debug("Value null does not fulfill '{}'", this);
            return false;
        }
        if (!(propertyValue instanceof Number)) {
            LOG.warn("Value '{}' is not a number, reporting not fulfilled in '{}'", propertyValue, this);
            return false;
        }
        final Number numericPropertyValue = (Number)propertyValue;
        // Any Number subclass is compared as a double, so very large long values may round. Both
        // bounds are inclusive: with range [1,3], the value 3 is fulfilled and 3.0001 is not.
        final double value = numericPropertyValue.doubleValue();
        return value >= getRangeStart() && value <= getRangeEnd();
    }
}
