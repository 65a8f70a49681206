package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.BooleanAttribute;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.BooleanPropertyTypeMappingFunction;
import de.syrazo.models.properties.typeresolver.FieldTypeFactory;
import de.syrazo.models.properties.typeresolver.PropertyTypeFactory;
import de.syrazo.models.properties.typeresolver.SingletonFactoryProxy;
import de.syrazo.models.properties.typeresolver.TypeNarrowingFactoryProxy;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;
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
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Boolean Attribute</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.properties.impl.BooleanAttributeImpl#isValue <em>Value</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class BooleanAttributeImpl extends AttributeImpl<Boolean, TimeSeries.BooleanTimeSeries> implements BooleanAttribute
{
	/**
	 * The default value of the '{@link #isValue() <em>Value</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 *
	 * @see #isValue()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VALUE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isValue() <em>Value</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @see #isValue()
	 * @generated
	 * @ordered
	 */
	protected boolean value = VALUE_EDEFAULT;

	private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(BooleanAttributeImpl.class);

	private final @Nonnull PropertyTypeFactory<BooleanPropertyType> typeFactory = new SingletonFactoryProxy<>(
		new TypeNarrowingFactoryProxy<>( new FieldTypeFactory(this), BooleanPropertyTypeMappingFunction.INSTANCE ) );

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected BooleanAttributeImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public final void accept(final FieldVisitor visitor)
	{
		Validate.notNull(visitor, "'visitor' must not be null");

		final Optional<? extends PropertyType<?, ?>> typeReference = getTypeOption();
		if (!typeReference.isPresent())
		{
			LOGGER.debug("Ignoring visitor because type '{}#{}' is not resolved", namespaceURI, name);
			return;
		}

		visitor.visit(typeReference.get().getIdentifier(), value);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
	{
		switch (featureID)
		{
		case 4:
			return isValue();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException
	{
		switch (operationID)
		{
		case 6:
			try
			{
				setNewValue((Boolean)arguments.get(0));
				return null;
			}
			catch (final Throwable throwable)
			{
				throw new InvocationTargetException(throwable);
			}
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID)
	{
		switch (featureID)
		{
		case 4:
			return value != VALUE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	@Nonnull
	public Optional<? extends PropertyType<Boolean, TimeSeries.BooleanTimeSeries>> getTypeOption()
	{
		return typeFactory.create();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean isValue()
	{
		return value;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public final void setNewValue(final boolean newValue) throws IllegalValueException
	{
		final Optional<? extends PropertyType<?, ?>> typeOptional = typeFactory.create();
		if (!typeOptional.isPresent())
		{
			throw new IllegalValueException(String.format("Type of attribute %s#%s not available", getNamespaceURI(), getName()));
		}

		if (!typeOptional.get().isWritable())
		{
			throw new IllegalValueException(String.format("Attribute '%s' is not writable", typeOptional.get().getIdentifier()));
		}

		final long newTimestamp = System.currentTimeMillis();
		storeNewValue( newValue, newTimestamp );
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setValue(final boolean newValue)
	{
		final boolean oldValue = value;
		value = newValue;
		if (eNotificationRequired())
		{
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldValue, value));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void eSet(final int featureID, final Object newValue)
	{
		switch (featureID)
		{
		case 4:
			setValue((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID)
	{
		switch (featureID)
		{
		case 4:
			setValue(VALUE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public String toString()
	{
		if (eIsProxy())
		{
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (value: ");
		result.append(value);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return PropertiesPackage.Literals.BOOLEAN_ATTRIBUTE;
	}

	@Override
	final void addToTimeSeries( final @Nonnull Boolean newValue, final long newTimestamp )
	{
		try
		{
			getTimeSeries().add( newTimestamp, newValue.booleanValue() );
		}
		catch ( final QueryException e )
		{
			LOGGER.warn( "Failed to store new value '{}' of attribute '{}' in time series due to error: '{}'", newValue, getName(), e.getMessage() );
		}
	}

	@Override
	final @Nonnull TimeSeries.BooleanTimeSeries getTimeSeries( final @Nonnull FieldTimeSeriesProvider provider )
	{
		return provider.getBooleanTimeSeries( this );
	}

	@Override
	void setValue( final @Nonnull Boolean newValue )
	{
		setValue( Objects.requireNonNull( newValue, "'newValue' must not be null" ).booleanValue() );
	}
} //BooleanAttributeImpl
