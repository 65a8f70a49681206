package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.BooleanProperty;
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

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Boolean Property</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class BooleanPropertyImpl extends PropertyImpl<Boolean, TimeSeries.BooleanTimeSeries> implements BooleanProperty
{
	private static final class BooleanPropertyValueCallback implements DataPointValueCallback
	{
		private final @Nonnull BooleanPropertyImpl property;

		private BooleanPropertyValueCallback( final @Nonnull BooleanPropertyImpl booleanProperty )
		{
			property = booleanProperty;
		}

		@Override
		public void newBooleanValue( final boolean value, final long timestamp ) throws IllegalValueException
		{
			property.storeNewValue( value, timestamp );
		}

		@Override
		public void newDoubleValue( final double value, final long timestamp ) throws IllegalValueException
		{
			newBooleanValue( value > 0.0, timestamp );
		}

		@Override
		public void newIntValue( final int value, final long timestamp ) throws IllegalValueException
		{
			newBooleanValue( value > 0, timestamp );
		}

		@Override
		public void newStringValue( final @Nonnull String value, final long timestamp ) throws IllegalValueException
		{
			Validate.notNull( value, "'value' must not be null" );

			try
			{
				newDoubleValue( Double.parseDouble( value ), timestamp );
			}
			catch ( final NumberFormatException e )
			{
				newBooleanValue( Boolean.parseBoolean( value ), timestamp );
			}
		}

		@Override
		public String toString()
		{
			return String.format( "%s[property='%s']", getClass().getSimpleName(), property.getName() );
		}
	}

	private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(BooleanPropertyImpl.class);

	private final @Nonnull PropertyTypeFactory<BooleanPropertyType> typeFactory = new SingletonFactoryProxy<>(
		new TypeNarrowingFactoryProxy<>( new FieldTypeFactory(this), BooleanPropertyTypeMappingFunction.INSTANCE ) );

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected BooleanPropertyImpl()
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

		final Boolean valueReference = value;
		if (valueReference == null)
		{
			LOGGER.trace("Ignoring visitor because property '{}' has null value", name);
			return;
		}

		visitor.visit(typeReference.get().getIdentifier(), valueReference.booleanValue());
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
	 * @generated NOT
	 */
	@Override
	public void setValue(final Boolean newValue)
	{
		super.setValue(newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return PropertiesPackage.Literals.BOOLEAN_PROPERTY;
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
			LOGGER.warn( "Failed to store new value '{}' of property '{}' in time series due to error: '{}'", newValue, getName(), e.getMessage() );
		}
	}

	@Override
	final @Nonnull DataPointValueCallback createValueCallback()
	{
		return new BooleanPropertyValueCallback( this );
	}

	@Override
	final @Nonnull TimeSeries.BooleanTimeSeries getTimeSeries( final @Nonnull FieldTimeSeriesProvider provider )
	{
		return provider.getBooleanTimeSeries( this );
	}
} //BooleanPropertyImpl
