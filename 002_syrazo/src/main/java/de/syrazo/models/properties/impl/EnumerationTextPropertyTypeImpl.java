package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.drivers.framework.exception.UnknownLiteralException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.PropertiesPackage;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Enumeration Text Property Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link EnumerationTextPropertyTypeImpl#getValueLiterals <em>Value Literals</em>}</li>
 * </ul>
 */
public class EnumerationTextPropertyTypeImpl extends TextPropertyTypeImpl implements EnumerationTextPropertyType
{
	/**
	 * A validator implementation used to allow only text values of a predefined set of literals.
	 */
	private static final class LiteralValidator implements ValueValidator
	{
		@Nonnull
		private final EnumerationTextPropertyType type;

		/**
		 * Create a new validator to allow only values from the specified {@code propertyType}'s {@link EnumerationTextPropertyType#getValueLiterals() literals}.
		 *
		 * @param propertyType The {@link EnumerationTextPropertyType} literal definition
		 */
		private LiteralValidator(@Nonnull final EnumerationTextPropertyType propertyType)
		{
			// The validator holds the owning type itself rather than a copy of its literals, which
			// keeps it in step with later changes to the list.
			this.type = propertyType;
		}

		@Override
		public String toString()
		{
			return String.format("%s[propertyType='%s']", getClass().getSimpleName(), type);
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void validate(@Nonnull final String value) throws IllegalValueException
		{
			// Membership is checked against the live literal list on every call, so literals added
			// or removed later take effect without rebuilding the validator; an empty list rejects
			// every value.
			if (!type.getValueLiterals().contains(value))
			{
				// The list is read a second time for the message, so under concurrent edits the
				// reported literals may differ from those just tested.
				throw UnknownLiteralException.create(value, type.getValueLiterals());
			}
		}
	}

	/**
	 * The cached value of the '{@link #getValueLiterals() <em>Value Literals</em>}' attribute list.
	 * @see #getValueLiterals()
	 */
	@Nonnull
	private final AtomicList<String> valueLiterals = new EcoreEListReadWriteLockDecorator<>(new EDataTypeUniqueEList<String>(String.class, this, 13));

	/**
	 * Creates a new enumeration text property type using a {@link LiteralValidator} on the type's {@link #getValueLiterals() value literals} and setting up a
	 * delegating visitor handling.
	 */
	protected EnumerationTextPropertyTypeImpl()
	{
		// The validator is registered from the constructor with a reference to this instance; the
		// literal list is already initialised at this point because field initialisers run first.
		this.addValidator(new LiteralValidator(this));
		// Visiting dispatches on the concrete enumeration type, so visitors see this type rather
		// than the generic text type.
		this.setVisitorHandler(visitor -> visitor.visit(this));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			// Feature 13 is the value literals list, the same ID passed to the backing list at
			// construction; both must stay in step.
			case 13:
				return getValueLiterals();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 13:
				// The list is never null after construction, so a set list means a non-empty one
				// and clearing it counts as unset.
				return valueLiterals != null && !valueLiterals.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 13:
				// Replacing clears first and then adds, so readers may briefly see an empty list;
				// the unique list drops duplicate literals from the new collection.
				getValueLiterals().clear();
				// Fails with a ClassCastException if the new value is not a collection, after the
				// old literals have already been cleared.
				getValueLiterals().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 13:
				getValueLiterals().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public List<String> getValueLiterals()
	{
		return valueLiterals;
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueLiterals: ");
		result.append(valueLiterals);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PropertiesPackage.Literals.ENUMERATION_TEXT_PROPERTY_TYPE;
	}

} //EnumerationTextPropertyTypeImpl
