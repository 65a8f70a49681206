/*
 * Extends the string configuration property with a list of allowed strings. EMF's reflective
 * accessors expose that list under feature ID 3, and every other feature ID falls through to the
 * string property's handling. The list is created once per instance and never replaced. The
 * reflective setter and unsetter only change its contents, so a list obtained from
 * getEnumerationValues keeps reflecting later changes.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.drivermodel.EnumerationConfigurationProperty;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class EnumerationConfigurationPropertyImpl extends StringConfigurationPropertyImpl implements EnumerationConfigurationProperty {

    /**
     * Backed by an EMF unique list, so a string already present is not added again. The list is
     * registered with this object as owner under feature ID 3, the same ID the reflective methods
     * below switch on. It is wrapped in the project's read-write-lock decorator.
     */
    @Nonnull
    private final AtomicList<String> enumerationValues = new EcoreEListReadWriteLockDecorator<>(
            new EDataTypeUniqueEList<>(String.class, this, 3));

    protected EnumerationConfigurationPropertyImpl() {
        super();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 3:
                return getEnumerationValues();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 3:
                // Counts as set only while the list holds at least one value, so an explicitly
                // emptied list reads as unset.
                return enumerationValues != null && !enumerationValues.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 3: {
                // Replaces the contents, not the list: with newValue ["a", "b", "a"] the list ends
                // as ["a", "b"] because the unique list drops the repeat. The cleared list stays
                // empty if the following addAll throws.
                getEnumerationValues().clear();
                getEnumerationValues().addAll((Collection<? extends String>) newValue);
                return;
            }
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 3:
                // Unsetting only empties the list, which is exactly the state eIsSet reports as
                // unset.
                getEnumerationValues().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    @Nonnull
    public List<String> getEnumerationValues() {
        return enumerationValues;
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (enumerationValues: ");
        result.append(enumerationValues);
        result.append(')');
        return result.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return DriverModelPackage.Literals.ENUMERATION_CONFIGURATION_PROPERTY;
    }
}
