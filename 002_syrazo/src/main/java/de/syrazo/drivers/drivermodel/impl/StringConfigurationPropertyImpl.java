/*
 * Holds a string configuration property with an optional regex and a current value, both null by
 * default. It maps them to EMF feature IDs 1 (regex) and 2 (value) for reflective get, set, isSet
 * and unset, and defers other IDs to the parent class. Setters fire a SET notification with the
 * old and new value when EMF reports that listeners need one. eUnset restores the null defaults
 * through those setters. accept passes the identifier and value to a visitor only when both are
 * present.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.api.configuration.DriverConfigurationVisitor;
import de.syrazo.drivers.drivermodel.StringConfigurationProperty;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class StringConfigurationPropertyImpl extends ConfigurationPropertyImpl implements StringConfigurationProperty {

    protected static final String REGEX_EDEFAULT = null;

    protected static final String VALUE_EDEFAULT = null;

    protected String regex = REGEX_EDEFAULT;

    protected String value = VALUE_EDEFAULT;

    protected StringConfigurationPropertyImpl() {
        super();
    }

    @Override
    public final void accept(@Nonnull DriverConfigurationVisitor visitor) {
        // The visitor is checked first, so a null visitor throws even when the property would
        // otherwise be skipped.
        Objects.requireNonNull(visitor, "'visitor' must not be null");
        String identifierReference = this.identifier;
        if (identifierReference == null) {
            return;
        }
        // Unlike the integer property, a missing value also means the visitor is never called, so
        // a string property without a value contributes nothing to the visit.
        String valueReference = this.value;
        if (valueReference == null) {
            return;
        }
        visitor.visit(identifierReference, valueReference);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 1:
                return getRegex();
            case 2:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 1:
                // With null defaults these reduce to a non-null check: any assigned string counts
                // as set, and only null counts as unset.
                return REGEX_EDEFAULT == null ? regex != null : !REGEX_EDEFAULT.equals(regex);
            case 2:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 1:
                setRegex((String) newValue);
                return;
            case 2:
                setValue((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 1:
                setRegex(REGEX_EDEFAULT);
                return;
            case 2:
                setValue(VALUE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String getRegex() {
        return regex;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setRegex(String newRegex) {
        String oldRegex = regex;
        // The regex is stored as given; nothing here compiles it or tests the value against it.
        regex = newRegex;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRegex, regex));
    }

    @Override
    public void setValue(String newValue) {
        String oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldValue, value));
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (regex: ");
        result.append(regex);
        result.append(", value: ");
        result.append(value);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return DriverModelPackage.Literals.STRING_CONFIGURATION_PROPERTY;
    }
}
