/*
 * Describes a configuration entry whose values must be one of a list of string literals. The
 * literals sit in a unique data-type list owned by this object under feature ID 3, which is
 * reached through getLiterals and the reflective eGet, eSet, eIsSet and eUnset switches. validate
 * checks that the list is non-empty, null-free and duplicate-free, and createEntryValue accepts a
 * string only if isValidValue finds it in the list, wrapping it in a StringValue.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.EnumerationEntry;
import de.syrazo.drivers.descriptor.IllegalLiteralValuesException;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Enumeration Entry</b></em>'.
 * <p>The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.drivers.descriptor.impl.EnumerationEntryImpl#getLiterals <em>Literals</em>}</li>
 * </ul>
 * </p>
 */
public class EnumerationEntryImpl extends ConfigurationEntryTypeImpl<String> implements EnumerationEntry {
	/**
	 * The cached value of the '{@link #getLiterals() <em>Literals</em>}' attribute list.
	 * @see #getLiterals()
	 */
	@Nonnull
	private final EList<String> literals = new EDataTypeUniqueEList<String>(String.class, this, 3);

	protected EnumerationEntryImpl() {
		super();
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 3: // literals
			return getLiterals();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 3: // literals
			// The list is never replaced, so the feature counts as set only while it holds at
			// least one literal.
			return this.literals != null && !this.literals.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 3: // literals
			// The list is emptied before the new collection is added, so eSet replaces the
			// literals rather than appending; the cast is unchecked, so a collection with
			// non-String elements is not caught here.
			getLiterals().clear();
			getLiterals().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 3: // literals
			getLiterals().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@SuppressWarnings("null")
	@Override
	@Nonnull
	public List<String> getLiterals() {
		// Returns the live list, not a copy, so changes made through it alter this entry directly.
		return this.literals;
	}

	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (literals: ");
		result.append(this.literals);
		result.append(')');
		return result.toString();
	}

	@Override
	public final void validate() throws MalformedConfigurationEntryTypeException {
		getNonNullName();

		// The checks run in this order: empty list first, then, for each literal in list order, a
		// null check and a duplicate check.
		if (getLiterals().isEmpty()) {
			throw new IllegalLiteralValuesException(String.format("No literals defined in '%s'", toString()));
		}

		final Set<String> literalsSet = new HashSet<>();
		for (final String literal : getLiterals()) {
			if (literal == null) {
				throw new IllegalLiteralValuesException(String.format("Null literal defined in '%s'", toString()));
			} else if (!literalsSet.add(literal)) {
				throw new IllegalLiteralValuesException(String.format("Literal '%s' defined more than once in '%s'", literal, toString()));
			}
		}
	}

	@Override
	protected EClass eStaticClass() {
		return DescriptorPackage.Literals.ENUMERATION_ENTRY;
	}

	@Override
	@Nonnull
	final ConfigurationEntryValue createEntryValue(@Nonnull final String value) throws IllegalConfigurationValueException,
			MalformedConfigurationEntryTypeException {
		if (!isValidValue(value)) {
			throw new IllegalConfigurationValueException(String.format("Value '%s' is not a valid literal for configuration entry type '%s'", value, this));
		}

		return new StringValue(getNonNullName(), value);
	}

	@Override
	final boolean isValidValue(@Nonnull final String value) {
		// Matching uses equals on the whole string, so it is case-sensitive: with literals ON and
		// OFF, 'on' is rejected.
		return getLiterals().contains(value);
	}

} // EnumerationEntryImpl
