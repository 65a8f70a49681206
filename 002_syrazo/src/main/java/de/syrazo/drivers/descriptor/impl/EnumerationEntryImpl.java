/*
 * Describes an enumeration-typed configuration entry whose allowed values are a list of string
 * literals kept as EMF feature 3. The reflective eGet, eSet, eIsSet and eUnset methods route that
 * feature to the literals list. validate checks that the list is usable. createEntryValue accepts
 * a raw string only if it matches a literal exactly, and wraps it in a StringValue under the
 * entry's name. Validation and value creation both read the same shared list.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.EnumerationEntry;
import de.syrazo.drivers.descriptor.IllegalLiteralValuesException;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

public class EnumerationEntryImpl extends ConfigurationEntryTypeImpl<String> implements EnumerationEntry {

    /**
     * Literal list backed by an EMF unique data-type list owned by this object under feature 3 and
     * wrapped in a read-write-lock decorator; it is final, so eSet and eUnset mutate it in place
     * instead of replacing it.
     */
    @Nonnull
    private final AtomicList<String> literals = new EcoreEListReadWriteLockDecorator<>(
            new EDataTypeUniqueEList<>(String.class, this, 3));

    protected EnumerationEntryImpl() {
        super();
    }


    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 3:
            return getLiterals();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 3:
            // Unset means empty, so a cleared list reports false here.
            return literals != null && !literals.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 3:
            // Clearing first makes eSet a full replacement of the contents rather than an append.
            getLiterals().clear();
            getLiterals().addAll((Collection<? extends String>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 3:
            getLiterals().clear();
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    @Nonnull
    public List<String> getLiterals() {
        return this.literals;
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (literals: ");
        result.append(this.literals);
        result.append(')');
        return result.toString();
    }


    @Override
    public final void validate() throws MalformedConfigurationEntryTypeException {
        getNonNullName();

        // An enumeration with no literals could accept no value, so it is rejected.
        if (getLiterals().isEmpty()) {
            throw new IllegalLiteralValuesException(String.format("No literals defined in '%s'", toString()));
        }

        // Walks the list once. For example, with ["a", "b", "a"], "a" and "b" enter the set, then
        // the second "a" makes add return false and is reported as a duplicate; a null is reported
        // as soon as it is reached.
        Set<String> literalsSet = new HashSet<>();
        for (String literal : getLiterals()) {
            if (literal == null) {
                throw new IllegalLiteralValuesException(String.format("Null literal defined in '%s'", toString()));
            }
            if (!literalsSet.add(literal)) {
                throw new IllegalLiteralValuesException(String.format(
                        "Literal '%s' defined more than once in '%s'", literal, toString()));
            }
        }
    }

    @Override
    protected EClass eStaticClass() {
        return DescriptorPackage.Literals.ENUMERATION_ENTRY;
    }


    @Override
    @Nonnull
    final ConfigurationEntryValue createEntryValue(@Nonnull String value)
            throws IllegalConfigurationValueException, MalformedConfigurationEntryTypeException {

        if (!isValidValue(value)) {
            throw new IllegalConfigurationValueException(String.format(
                    "Value '%s' is not a valid literal for configuration entry type '%s'", value, this));
        }

        return new StringValue(getNonNullName(), value);
    }

    @Override
    final boolean isValidValue(@Nonnull String value) {
        // Exact, case-sensitive match via equals: with literals ["ON", "OFF"], "ON" passes and
        // "on" fails.
        return getLiterals().contains(value);
    }

}
