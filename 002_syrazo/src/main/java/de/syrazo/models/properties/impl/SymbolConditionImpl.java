/*
 * Maps an element to a symbol URI: it holds a contained condition and a URI string, and returns
 * the URI only when the condition evaluates to true for the given element. The reflective eGet,
 * eSet, eIsSet and eUnset methods treat feature 0 as the condition and feature 1 as the symbol
 * URI, and eInvoke routes operation 0 to getSymbolURI(element); all other IDs fall through to the
 * superclass. A new condition goes through setCondition, which detaches the old one, attaches the
 * new one and dispatches the collected notifications together.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.common.ConcurrentEObjectImpl;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileCondition;
import de.syrazo.models.properties.SymbolCondition;

import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SymbolConditionImpl extends ConcurrentEObjectImpl implements SymbolCondition {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SymbolConditionImpl.class);

    /**
     * A null default means eIsSet reports the URI as set exactly when it is non-null.
     */
    protected static final String SYMBOL_URI_EDEFAULT = null;
    private PropertyProfileCondition condition;
    protected String symbolURI = SYMBOL_URI_EDEFAULT;

    protected SymbolConditionImpl() {
        super();
    }



    /**
     * Swaps the field without touching the inverse side, so callers must already have called
     * eInverseRemove and eInverseAdd, and must dispatch the returned chain themselves.
     */
    public NotificationChain basicSetCondition(PropertyProfileCondition newCondition, NotificationChain msgs) {
        PropertyProfileCondition oldCondition = condition;
        condition = newCondition;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    0, oldCondition, newCondition);
            // ENotificationImpl is itself a NotificationChain, so with no chain yet the
            // notification becomes the chain's start.
            if (msgs == null)
                msgs = notification;
            else msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getCondition();
            case 1:
                return getSymbolURI();
        }
        return super.eGet(featureID, resolve, coreType);

    }

    /**
     * Reached when the contained condition is detached from elsewhere; it only clears the field
     * through basicSetCondition and does not call back into the condition.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                return basicSetCondition(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);

    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 0:
                // The first argument is cast to ElementWithProperties, so any other type fails
                // with ClassCastException before evaluation.
                return getSymbolURI((ElementWithProperties)arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);

    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                return condition != null;
            case 1:
                return SYMBOL_URI_EDEFAULT == null ? symbolURI != null : !SYMBOL_URI_EDEFAULT.equals(symbolURI);
        }
        return super.eIsSet(featureID);

    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setCondition((PropertyProfileCondition)newValue);
                return;
            case 1:
                setSymbolURI((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);

    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting runs through setCondition, so the old condition is detached and a SET
                // notification is sent like any other change.
                setCondition((PropertyProfileCondition)null);
                return;
            case 1:
                setSymbolURI(SYMBOL_URI_EDEFAULT);
                return;
        }
        super.eUnset(featureID);

    }

    @Override
    public PropertyProfileCondition getCondition() {
        return condition;
    }

    @Override
    public String getSymbolURI() {
        return symbolURI;
    }

    /**
     * A null element throws NullPointerException from Validate.notNull. Both configuration checks
     * come before evaluation, so the condition is never evaluated when the URI is missing.
     * Example: URI "a" with evaluate returning Optional.of(true) gives "a", while
     * Optional.of(false) or Optional.empty() gives null.
     */
    @Override
    public final String getSymbolURI(ElementWithProperties element) {
        Validate.notNull(element, "'element' must not be null");

        final PropertyProfileCondition symbolCondition = getCondition();
        if (symbolCondition == null) {
            LOGGER.warn("evaluate failed because no expected expression is set in condition '{}'", this);
            return null;
        }

        final String uri = getSymbolURI();
        if (uri == null) {
            LOGGER.warn("No uri set in symbol condition '{}'", this);
            return null;
        }

        final Optional<Boolean> conditionResult = symbolCondition.evaluate(element);
        // An empty Optional, meaning no result could be computed, is treated the same as false.
        if (conditionResult.isPresent() && (conditionResult.get().booleanValue())) {
            return uri;
        }
        return null;
    }

    @Override
    public void setCondition(PropertyProfileCondition newCondition) {
        // The comparison is by reference; setting the same instance skips the inverse updates and
        // only sends a SET notification whose old and new values are equal.
        if (newCondition != condition) {
            NotificationChain msgs = null;
            if (condition != null) {
                // The -1 opposite-feature ID is how EMF addresses a containment reference with no
                // explicit opposite; the old condition is released before the new one is attached.
                msgs = ((InternalEObject)condition).eInverseRemove(this, -1, null, msgs);
            }
            if (newCondition != null) {
                msgs = ((InternalEObject)newCondition).eInverseAdd(this, -1, null, msgs);
            }
            msgs = basicSetCondition(newCondition, msgs);
            // All notifications collected from the remove, add and set steps are dispatched once,
            // after the field already holds the new value.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 0, newCondition, newCondition));

    }

    /**
     * No validation is done here; a null URI makes getSymbolURI(element) return null with a
     * warning.
     */
    @Override
    public void setSymbolURI(String newSymbolURI) {
        String oldSymbolURI = symbolURI;
        symbolURI = newSymbolURI;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldSymbolURI, symbolURI));
        }

    }


    @Override
    public String toString() {
        // A proxy prints only its base form, because its attribute fields are not loaded.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (symbolURI: ");
        result.append(symbolURI);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.SYMBOL_CONDITION;
    }

}
