package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.DoubleProperty;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.typeresolver.DoublePropertyTypeMappingFunction;
import de.syrazo.models.properties.typeresolver.FieldTypeFactory;
import de.syrazo.models.properties.typeresolver.PropertyTypeFactory;
import de.syrazo.models.properties.typeresolver.SingletonFactoryProxy;
import de.syrazo.models.properties.typeresolver.TypeNarrowingFactoryProxy;
import de.syrazo.utilities.time.series.database.QueryException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Double Property</b></em>'. See {@link de.syrazo.models.properties.impl} package documentation for a description of the implementation strategy
 * of properties in general. <!-- end-user-doc -->
 * 
 * @generated
 */
public class DoublePropertyImpl extends NumberPropertyImpl<Double, de.syrazo.utilities.time.series.TimeSeries.DoubleTimeSeries> implements DoubleProperty {
    /**
     * DataPointValueCallback that converts values of incoming values and stores them in the surrounding property.
     */
    private static final class DoublePropertyValueCallback implements DataPointValueCallback {

        @Nonnull
        private final DoublePropertyImpl property;

        private DoublePropertyValueCallback(@Nonnull final DoublePropertyImpl booleanProperty) {
            this.property = booleanProperty;
        }

        /**
         * Converts the given {@code value} to {@code 1.0} for {@code true} or {@code 0.0} for {@code false} and stores it.
         */
        @Override
        public void newBooleanValue(final boolean value, final long timestamp) throws IllegalValueException {
            if (value) {
                this.newDoubleValue(1.0, timestamp);
            } else {
                this.newDoubleValue(0.0, timestamp);
            }
        }

        /**
         * Checks that the given {@code value} is within the defined bounds. If values are outside the respective bounds, they are adjusted. Values are rounded to fit into the defined number of decimal places.
         *
         * @param value value to check and store
         * @throws IllegalValueException never thrown by this implementation
         */
        @Override
        public void newDoubleValue(final double value, final long timestamp) throws IllegalValueException {
            double compliantValue = this.property.cutOffDecimalPlaces(this.property.getValueInMinMaxBounds(value));
            this.property.storeNewValue(Double.valueOf(compliantValue), timestamp);
            this.property.updateValueFriendlyName();
        }

        /**
         * Converts the given {@code value} to a new double value and stores it.
         *
         * @param value value to convert and store
         * @throws IllegalValueException never thrown by this implementation
         */
        @Override
        public void newIntValue(final int value, final long timestamp) throws IllegalValueException {
            this.newDoubleValue(value, timestamp);
        }

        /**
         * Tries to parse the given {@code value} into a double. If that fails, the value is parsed as a boolean instead.
         *
         * @param value string representation of the new value
         * @throws NullPointerException if {@code value} is {@code null}
         */
        @SuppressWarnings("nls")
        @Override
        public void newStringValue(@Nonnull final String value, final long timestamp) throws IllegalValueException {
            Validate.notNull(value, "'value' must not be null");
            try {
                this.newDoubleValue(Double.parseDouble(value), timestamp);
            } catch (NumberFormatException e) {
                // might be a boolean value, try it
                if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) {
                    throw new IllegalValueException(String.format("Value '%s' is neither a number nor a boolean", value));
                }
                this.newBooleanValue(Boolean.parseBoolean(value), timestamp);
            }
        }

        @SuppressWarnings("nls")
        @Override
        public String toString() {
            return String.format("%s[property='%s']", this.getClass().getSimpleName(), this.property.getName());
        }

    }

    /**
     * Logger instance.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DoublePropertyImpl.class);

    /**
     * PropertyTypeFactory that delegates to the {@link FieldTypeFactory} with a {@link TypeNarrowingFactoryProxy}.
     */
    @Nonnull
    private final PropertyTypeFactory<DoublePropertyType> typeFactory = new SingletonFactoryProxy<>(
            new TypeNarrowingFactoryProxy<>(new FieldTypeFactory(this), DoublePropertyTypeMappingFunction.INSTANCE));

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected DoublePropertyImpl() {
        super();
    }

    @Override
    public final void accept(FieldVisitor visitor) {
        Validate.notNull(visitor, "'visitor' must not be null"); //$NON-NLS-1$
        Optional<? extends PropertyType<?, ?>> typeReference = this.getTypeOption();
        if (!typeReference.isPresent()) {
            LOGGER.debug("Ignoring visitor because type '{}#{}' is not resolved", this.namespaceURI, this.name); //$NON-NLS-1$
            return;
        }

        Double valueReference = this.value;
        if (valueReference == null) {
            LOGGER.trace("Ignoring visitor because property '{}' has null value", this.name); //$NON-NLS-1$
            return;
        }

        visitor.visit(typeReference.get().getIdentifier(), valueReference.doubleValue());

    }

    @Override
    @Nonnull
    public Optional<? extends PropertyType<Double, de.syrazo.utilities.time.series.TimeSeries.DoubleTimeSeries>> getTypeOption() {
        return this.typeFactory.create();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.DOUBLE_PROPERTY;
    }

    @Override
    final void addToTimeSeries(@Nonnull Double newValue, long newTimestamp) {
        try {
            this.getTimeSeries().add(newTimestamp, newValue.doubleValue());
        } catch (QueryException e) {
            LOGGER.warn("Failed to store new value '{}' of property '{}' in time series due to error: '{}'", newValue, this.getName(), e.getMessage()); //$NON-NLS-1$
        }
    }

    @Override
    @Nonnull
    final DataPointValueCallback createValueCallback() {
        return new DoublePropertyValueCallback(this);
    }

    @Override
    final String getFriendlyName(Double newValue) {
        Optional<DoublePropertyType> propertyType = this.typeFactory.create();
        return propertyType.isPresent() ? propertyType.get().getFriendlyName(newValue) : null;
    }

    @Override
    final Double getMaximum() {
        Optional<DoublePropertyType> propertyType = this.typeFactory.create();
        return propertyType.isPresent() ? propertyType.get().getMaximumValue() : null;
    }

    @Override
    final Double getMinimum() {
        Optional<DoublePropertyType> propertyType = this.typeFactory.create();
        return propertyType.isPresent() ? propertyType.get().getMinimumValue() : null;
    }

    @Override
    @Nonnull
    de.syrazo.utilities.time.series.TimeSeries.DoubleTimeSeries getTimeSeries(@Nonnull FieldTimeSeriesProvider provider) {
        return provider.getDoubleTimeSeries(this);
    }

    private double cutOffDecimalPlaces(double newValue) {
        Optional<DoublePropertyType> propertyType = this.typeFactory.create();
        if (!propertyType.isPresent()) {
            return newValue;
        }

        short decimalPlaces = propertyType.get().getDecimalPlaces();
        if (decimalPlaces < 1) {
            // no rounding without positive decimal places
            return newValue;
        }

        return BigDecimal.valueOf(newValue).setScale(decimalPlaces, RoundingMode.HALF_UP).doubleValue();
    }

    private double getValueInMinMaxBounds(double newValue) {
        Double limit = this.getMinimum();
        double boundedValue = newValue;

        if (limit != null) {
            boundedValue = Math.max(boundedValue, limit.doubleValue());
        }

        limit = this.getMaximum();

        if (limit != null) {
            boundedValue = Math.min(boundedValue, limit.doubleValue());
        }

        return boundedValue;
    }

} // end of class DoublePropertyImpl
