package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.IntegerAttribute;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.FieldTypeFactory;
import de.syrazo.models.properties.typeresolver.IntegerPropertyTypeMappingFunction;
import de.syrazo.models.properties.typeresolver.PropertyTypeFactory;
import de.syrazo.models.properties.typeresolver.SingletonFactoryProxy;
import de.syrazo.models.properties.typeresolver.TypeNarrowingFactoryProxy;
import de.syrazo.utilities.time.series.TimeSeries.IntTimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.lang.reflect.InvocationTargetException;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Integer Attribute</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link IntegerAttributeImpl#getValue <em>Value</em>}</li>
 *   <li>{@link IntegerAttributeImpl#getValueFriendlyName <em>Value Friendly Name</em>}</li>
 * </ul>
 */
public class IntegerAttributeImpl extends AttributeImpl<Integer, IntTimeSeries> implements IntegerAttribute
{
	/**
	 * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected static final int VALUE_EDEFAULT = 0;

	/**
	 * The logger used to log any exceptions of this integer attribute impl.
	 */
	@Nonnull
	@SuppressWarnings("NullableProblems")
	private static final Logger LOGGER = LoggerFactory.getLogger(IntegerAttributeImpl.class);

	/**
	 * The default value of the '{@link #getValueFriendlyName() <em>Value Friendly Name</em>}' attribute.
	 * @see #getValueFriendlyName()
	 */
	protected static final String VALUE_FRIENDLY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
	 * @see #getValue()
	 */
	protected int value = VALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValueFriendlyName() <em>Value Friendly Name</em>}' attribute.
	 * @see #getValueFriendlyName()
	 */
	protected String valueFriendlyName = VALUE_FRIENDLY_NAME_EDEFAULT;

	/**
	 * A field type factory derived from {@link FieldTypeFactory}, cached, that delegates the type resolution call to the {@link
	 * IntegerPropertyTypeMappingFunction} used to type-narrow the returned {@link de.syrazo.models.properties.IntegerPropertyType}.
	 *
	 * @see FieldTypeFactory
	 * @see IntegerPropertyTypeMappingFunction
	 */
	@Nonnull
	private final PropertyTypeFactory<IntegerPropertyType> typeFactory;

	/**
	 * Creates a new integer attribute using a cached type factory that delegates the type resolution call to the {@link
	 * IntegerPropertyTypeMappingFunction} used to type-narrow the returned {@link de.syrazo.models.properties.IntegerPropertyType}.
	 *
	 * @see FieldTypeFactory
	 * @see IntegerPropertyTypeMappingFunction
	 */
	protected IntegerAttributeImpl()
	{
		// The mapping narrows the resolved type to the integer type and the outer proxy caches the
		// result, so later type lookups reuse one instance.
		this.typeFactory = new SingletonFactoryProxy<>(new TypeNarrowingFactoryProxy<>(new FieldTypeFactory(this), IntegerPropertyTypeMappingFunction.INSTANCE));
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see #getType()
	 */
	@Override
	public final void accept(final FieldVisitor visitor)
	{
		Validate.notNull(visitor, "'visitor' must not be null");

		final Optional<? extends PropertyType<?, ?>> typeReference = this.getTypeOption();
		// Visitors are silently skipped until the type resolves, rather than being called with no
		// identifier.
		if (!typeReference.isPresent())
		{
			//PropertyType still not set
			LOGGER.debug("Ignoring visitor because type '{}#{}' is not resolved", this.namespaceURI, this.name);
			return;
		}

		visitor.visit(typeReference.get().getIdentifier(), value);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 4:
				return getValue();
			case 5:
				return getValueFriendlyName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException
	{
		switch (operationID)
		{
			case 6:
				try
				{
					setNewValue((Integer)arguments.get(0));
					return null;
				}
				catch (Throwable throwable)
				{
					// Any failure, including an illegal value, is wrapped so reflective callers
					// get a single checked exception type.
					throw new InvocationTargetException(throwable);
				}
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 4:
				return value != VALUE_EDEFAULT;
			case 5:
				return VALUE_FRIENDLY_NAME_EDEFAULT == null ? valueFriendlyName != null : !VALUE_FRIENDLY_NAME_EDEFAULT.equals(valueFriendlyName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 4:
				setValue((Integer)newValue);
				return;
			case 5:
				setValueFriendlyName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 4:
				setValue(VALUE_EDEFAULT);
				return;
			case 5:
				setValueFriendlyName(VALUE_FRIENDLY_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@Nonnull
	public Optional<? extends PropertyType<Integer, IntTimeSeries>> getTypeOption()
	{
		return this.typeFactory.create();
	}

	@Override
	public int getValue()
	{
		return value;
	}

	@Override
	public String getValueFriendlyName()
	{
		return valueFriendlyName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void setNewValue(final int newValue) throws IllegalValueException
	{
		final Optional<? extends PropertyType<?, ?>> typeOptional = this.typeFactory.create();

		if (!typeOptional.isPresent())
		{
			// Unlike storeNewValue, which stores unvalidated values when the type is missing, this
			// public setter refuses them.
			throw new IllegalValueException(String.format("Type of attribute %s#%s not available", this.getNamespaceURI(), this.getName()));
		}

		if (!typeOptional.get().isWritable())
		{
			throw new IllegalValueException(String.format("Attribute '%s' is not writable", typeOptional.get().getIdentifier()));
		}

		// The wall-clock time is the timestamp, so a backwards clock step makes the new value look
		// stale and it is dropped.
		final long newTimestamp = System.currentTimeMillis();
		this.storeNewValue(newValue, newTimestamp);
	}

	@Override
	public final void setValue(int newValue)
	{
		int oldValue = value;
		value = newValue;
		// The friendly name is recalculated before the value notification, so listeners of the
		// value already see the matching name.
		this.updateValueFriendlyName();
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldValue, value));
	}

	@Override
	public void setValueFriendlyName(String newValueFriendlyName)
	{
		String oldValueFriendlyName = valueFriendlyName;
		valueFriendlyName = newValueFriendlyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldValueFriendlyName, valueFriendlyName));
	}

	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(", valueFriendlyName: ");
		result.append(valueFriendlyName);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass()
	{
		return PropertiesPackage.Literals.INTEGER_ATTRIBUTE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	final void addToTimeSeries(@Nonnull final Integer newValue, final long newTimestamp)
	{
		try
		{
			// A failed write to the series is only logged; the value and timestamp are still
			// updated by the caller.
			this.getTimeSeries().add(newTimestamp, newValue.intValue());
		}
		catch (final QueryException e)
		{
			LOGGER.warn("Failed to store new value '{}' of attribute '{}' in time series due to error: '{}'",
					newValue,
					this.getName(),
					e.getMessage());
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return The integer time series of this attribute from the specified {@code provider}
	 */
	@Nonnull
	@Override
	IntTimeSeries getTimeSeries(@Nonnull final FieldTimeSeriesProvider provider)
	{
		return provider.getIntTimeSeries(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	void setValue(@Nonnull final Integer newValue)
	{
		// The boxed value must not be null; unboxing then delegates to the primitive setter so
		// notification happens in one place.
		this.setValue(Validate.notNull(newValue, "'newValue' must not be null").intValue());
	}

	/**
	 * Recalculates the {@link #getValue() value's} friendly name by accessing the {@link #getTypeOption() type} of this field and using its
	 * {@link IntegerPropertyType#getFriendlyName(Object)} implementation.
	 */
	private void updateValueFriendlyName()
	{
		Optional<IntegerPropertyType> propertyType = this.typeFactory.create();
		// With no resolved type the friendly name becomes null.
		this.setValueFriendlyName(propertyType.isPresent() ? propertyType.get().getFriendlyName(this.value) : null);
	}

} //IntegerAttributeImpl
