package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.FieldTypeFactory;
import de.syrazo.models.properties.typeresolver.IntegerPropertyTypeMappingFunction;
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
 * Default integer property implementation.
 *
 */
public class IntegerPropertyImpl extends NumberPropertyImpl<Integer, TimeSeries.IntTimeSeries> implements IntegerProperty {

	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(IntegerPropertyImpl.class);

	/**
	 * Constructs an instance.
	 */
	protected IntegerPropertyImpl() {
		super();
	}

	/**
	 * The cached type factory. The limit range and friendly name of the field is taken from this factory.
	 */
	@Nonnull
	private final PropertyTypeFactory<IntegerPropertyType> typeFactory = new SingletonFactoryProxy<>(
		new TypeNarrowingFactoryProxy<>(new FieldTypeFactory(this), IntegerPropertyTypeMappingFunction.INSTANCE)
	);

	/**
	 * Passes the identifier of the resolved type and the current value to the visitor. Does nothing if the type is not resolved
	 * or the value is null.
	 */
	@Override
	public final void accept(FieldVisitor visitor) {
		Validate.notNull(visitor, "'visitor' must not be null");

		Optional<? extends PropertyType<?, ?>> typeReference = getTypeOption();
		if (!typeReference.isPresent()) {
			LOGGER.debug("Ignoring visitor because type '{}#{}' is not resolved", namespaceURI, name);
			return;
		}
		Integer valueReference = value;
		if (valueReference == null) {
			LOGGER.trace("Ignoring visitor because property '{}' has null value", name);
			return;
		}

		visitor.visit(typeReference.get().getIdentifier(), valueReference.intValue());
	}

	/**
	 * Returns the property type created by the {@link #typeFactory}.
	 */
	@Override
	@Nonnull
	public Optional<? extends PropertyType<Integer, TimeSeries.IntTimeSeries>> getTypeOption() {
		return typeFactory.create();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.INTEGER_PROPERTY;
	}

	/**
	 * {@inheritDoc} Appends the integer value to the time series.
	 */
	@Override
	final void addToTimeSeries(@Nonnull Integer newValue, long newTimestamp) {
		try {
			getTimeSeries().add(newTimestamp, newValue.intValue());
		} catch (QueryException e) {
			LOGGER.warn("Failed to store new value '{}' of property '{}' in time series due to error: '{}'", newValue, getName(), e.getMessage());
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @return {@link IntegerPropertyValueCallback} and does appropriate value type conversion accordingly.
	 *
	 */
	@Override
	@Nonnull
	final DataPointValueCallback createValueCallback() {
		return new IntegerPropertyValueCallback(this);
	}

	/**
	 * {@inheritDoc} Fetches the friendly name that is specified in the respective {@link IntegerPropertyType}.
	 */
	@Override
	final String getFriendlyName(Integer newValue) {
		Optional<IntegerPropertyType> propertyType = typeFactory.create();
		return propertyType.isPresent() ? propertyType.get().getFriendlyName(newValue) : null;
	}

	/**
	 * Does not use the {@link #value} at all. Fetches the maximum value from {@link #typeFactory}.
	 */
	@Override
	final Double getMaximum() {
		Optional<IntegerPropertyType> propertyType = typeFactory.create();
		return propertyType.isPresent() ? propertyType.get().getMaximumValue() : null;
	}

	/**
	 * Does not use the {@link #value} at all. Fetches the minimum value from {@link #typeFactory}.
	 */
	@Override
	final Double getMinimum() {
		Optional<IntegerPropertyType> propertyType = typeFactory.create();
		return propertyType.isPresent() ? propertyType.get().getMinimumValue() : null;
	}

	/**
	 * Fetches the integer time series.
	 *
	 * @param provider The provider to use for fetching.
	 * @return The fetched time series.
	 */
	@Override
	@Nonnull
	TimeSeries.IntTimeSeries getTimeSeries(@Nonnull FieldTimeSeriesProvider provider) {
		return provider.getIntTimeSeries(this);
	}

	/**
	 * Returns a value that is in the limit range that is defined by the property type.
	 *
	 * @param newValue Original new value.
	 * @return The value in the limit range.
	 */
	private int getValueInMinMaxBounds(int newValue) {
		int boundedValue = newValue;
		Double limit = getMinimum();
		if (limit != null) {
			boundedValue = Math.max(boundedValue, limit.intValue());
		}
		limit = getMaximum();
		if (limit != null) {
			boundedValue = Math.min(boundedValue, limit.intValue());
		}
		return boundedValue;
	}

	/**
	 * Value callback that converts incoming values to integers, limits them to the range of the property type and stores them in
	 * the property.
	 */
	private static final class IntegerPropertyValueCallback implements DataPointValueCallback {

		@Nonnull
		private final IntegerPropertyImpl property;

		/**
		 * Constructs an instance.
		 *
		 * @param booleanProperty The property for which this implementation should act.
		 */
		private IntegerPropertyValueCallback(@Nonnull IntegerPropertyImpl booleanProperty) {
			this.property = booleanProperty;
		}

		/**
		 * Converts the value to integer ({@code 1} for {@code true}, {@code 0} for {@code false}).
		 */
		@Override
		public void newBooleanValue(boolean value, long timestamp) throws IllegalValueException {
			if (value) {
				newIntValue(1, timestamp);
			} else {
				newIntValue(0, timestamp);
			}
		}

		/**
		 * Casts the value to integer.
		 */
		@Override
		public void newDoubleValue(double value, long timestamp) throws IllegalValueException {
			newIntValue((int) value, timestamp);
		}

		@Override
		public void newIntValue(int value, long timestamp) throws IllegalValueException {
			property.storeNewValue(property.getValueInMinMaxBounds(value), timestamp);
			property.updateValueFriendlyName();
		}

		/**
		 * Tries to parse string to a {@code double} value. If the parsing fails then tries to parse it as {@code boolean} value.
		 *
		 * @param value The string which might be a {@code double} value or a {@code boolean} value representing string.
		 * @param timestamp The timestamp associated with the value.
		 * @throws IllegalValueException If the supplied value is wrong in respect to the type of the property.
		 */
		@Override
		public void newStringValue(@Nonnull String value, long timestamp) throws IllegalValueException {
			Validate.notNull(value, "'value' must not be null");
			try {
				newDoubleValue(Double.parseDouble(value), timestamp);
			} catch (NumberFormatException e) {
				if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
					throw new IllegalValueException(String.format("Value '%s' is neither a number nor a boolean", value));
				}
				newBooleanValue(Boolean.parseBoolean(value), timestamp);
			}
		}

		/**
		 * Generates a simple textual representation of this callback.
		 *
		 * @return The class name and the name of the property of this data point value callback.
		 */
		@Override
		public String toString() {
			return String.format("%s[property='%s']", getClass().getSimpleName(), property.getName());
		}

	}

}
