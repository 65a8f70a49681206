/*
 * Holds an integer configuration property with optional bounds and a current value. EMF reads and
 * writes these reflectively through feature IDs 1 (minimum), 2 (maximum) and 3 (value), and any
 * other ID is passed to the parent class. Each setter stores the new value and, when EMF reports
 * that listeners need it, sends a SET notification carrying the same feature ID with the old and
 * new values. The reflective eSet and eUnset route through these setters, so listeners see those
 * changes too. accept hands the identifier and value to a configuration visitor.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.api.configuration.DriverConfigurationVisitor;
import de.syrazo.drivers.drivermodel.IntegerConfigurationProperty;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class IntegerConfigurationPropertyImpl extends ConfigurationPropertyImpl implements IntegerConfigurationProperty {

    protected static final Integer MINIMUM_EDEFAULT = null;

    protected static final Integer MAXIMUM_EDEFAULT = null;

    protected static final int VALUE_EDEFAULT = 0;

    /**
     * Bounds are boxed so that null can mean no bound. They are only stored and reported here;
     * setValue does not compare against them.
     */
    protected Integer minimum = MINIMUM_EDEFAULT;

    protected Integer maximum = MAXIMUM_EDEFAULT;

    protected int value = VALUE_EDEFAULT;

    protected IntegerConfigurationPropertyImpl() {
        super();
    }

    @Override
    public final void accept(@Nonnull DriverConfigurationVisitor visitor) {
        // A null visitor fails immediately, even when the property has no identifier and nothing
        // would be visited.
        Objects.requireNonNull(visitor, "'visitor' must not be null");
        // The inherited identifier is read once into a local, and without one the visitor is not
        // called. The value is a primitive, so it is always passed, as 0 when never set.
        String identifierReference = this.identifier;
        if (identifierReference == null) {
            return;
        }
        visitor.visit(identifierReference, this.value);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 1:
                return getMinimum();
            case 2:
                return getMaximum();
            case 3:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 1:
                return MINIMUM_EDEFAULT == null ? minimum != null : !MINIMUM_EDEFAULT.equals(minimum);
            case 2:
                return MAXIMUM_EDEFAULT == null ? maximum != null : !MAXIMUM_EDEFAULT.equals(maximum);
            case 3:
                // Compared with the default 0, so a value explicitly set to 0 reports as unset,
                // while for example 5 reports as set.
                return value != VALUE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 1:
                setMinimum((Integer) newValue);
                return;
            case 2:
                setMaximum((Integer) newValue);
                return;
            case 3:
                // The cast unboxes to int, so a null newValue throws a NullPointerException
                // instead of clearing the value.
                setValue((Integer) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 1:
                setMinimum(MINIMUM_EDEFAULT);
                return;
            case 2:
                setMaximum(MAXIMUM_EDEFAULT);
                return;
            case 3:
                // Unsetting goes through the setters so that a change back to the default also
                // fires a notification.
                setValue(VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public Integer getMaximum() {
        return maximum;
    }

    @Override
    public Integer getMinimum() {
        return minimum;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setMaximum(Integer newMaximum) {
        Integer oldMaximum = maximum;
        maximum = newMaximum;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldMaximum, maximum));
    }

    @Override
    public void setMinimum(Integer newMinimum) {
        Integer oldMinimum = minimum;
        minimum = newMinimum;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldMinimum, minimum));
    }

    @Override
    public void setValue(int newValue) {
        int oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldValue, value));
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        // With minimum null, maximum 10 and value 5, this appends " (minimum: null, maximum: 10,
        // value: 5)" to the parent's text.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (minimum: ");
        result.append(minimum);
        result.append(", maximum: ");
        result.append(maximum);
        result.append(", value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return DriverModelPackage.Literals.INTEGER_CONFIGURATION_PROPERTY;
    }
}
