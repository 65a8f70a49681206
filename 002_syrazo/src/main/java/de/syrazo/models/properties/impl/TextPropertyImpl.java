/*
 * Keeps a text-valued property whose values come from a data source callback, with its text type
 * resolved through the same factory chain the text attribute uses. createValueCallback hands out a
 * TextPropertyValueCallback bound to this property, which turns boolean, double and int readings
 * into strings and passes each one, with its source timestamp, to the inherited storeNewValue.
 * addToTimeSeries writes values into the string time series from the provider and logs query
 * failures instead of throwing them. accept visits the type identifier and current value only when
 * both are present.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.drivers.framework.DataPointValueCallback;
import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.properties.FieldTimeSeriesProvider;
import de.syrazo.models.properties.FieldVisitor;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.TextProperty;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.properties.typeresolver.FieldTypeFactory;
import de.syrazo.models.properties.typeresolver.PropertyTypeFactory;
import de.syrazo.models.properties.typeresolver.SingletonFactoryProxy;
import de.syrazo.models.properties.typeresolver.TextPropertyTypeMappingFunction;
import de.syrazo.models.properties.typeresolver.TypeNarrowingFactoryProxy;
import de.syrazo.utilities.time.series.TimeSeries;
import de.syrazo.utilities.time.series.database.QueryException;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.eclipse.emf.ecore.EClass;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TextPropertyImpl extends PropertyImpl<String, TimeSeries.StringTimeSeries> implements TextProperty {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(TextPropertyImpl.class);

    @Nonnull
    private final PropertyTypeFactory<TextPropertyType> typeFactory = new SingletonFactoryProxy<>(new TypeNarrowingFactoryProxy<>(new FieldTypeFactory(this), TextPropertyTypeMappingFunction.INSTANCE));

    /**
     * Every numeric or boolean reading is stored in its Java string form. Example:
     * newDoubleValue(2.5, t) stores "2.5", newIntValue(-3, t) stores "-3" and
     * newBooleanValue(true, t) stores "true", all with timestamp t.
     */
    private static final class TextPropertyValueCallback implements DataPointValueCallback {

        @Nonnull
        private final TextPropertyImpl property;

        private TextPropertyValueCallback(@Nonnull TextPropertyImpl textProperty) {
            property = textProperty;
        }

        @Override
        public void newBooleanValue(boolean value, long timestamp) throws IllegalValueException {
            newStringValue(Boolean.toString(value), timestamp);
        }

        @Override
        public void newDoubleValue(double value, long timestamp) throws IllegalValueException {
            newStringValue(Double.toString(value), timestamp);
        }

        @Override
        public void newIntValue(int value, long timestamp) throws IllegalValueException {
            newStringValue(Integer.toString(value), timestamp);
        }

        @Override
        public void newStringValue(@Nonnull String value, long timestamp) throws IllegalValueException {
            // A null string throws NullPointerException here, so nothing reaches storeNewValue.
            Validate.notNull(value, "'value' must not be null");
            // The timestamp is passed on unchanged from the source rather than replaced by the
            // current time.
            property.storeNewValue(value, timestamp);
        }

        @Override
        public String toString() {
            return String.format("%s[property='%s']", getClass().getSimpleName(), property.getName());
        }

    }

    protected TextPropertyImpl() {
        super();
    }

    @Override
    public final void accept(final FieldVisitor visitor) {
        Validate.notNull(visitor, "'visitor' must not be null");

        final Optional<? extends PropertyType<?, ?>> typeReference = getTypeOption();
        if (!typeReference.isPresent()) {
            LOGGER.debug("Ignoring visitor because type '{}#{}' is not resolved", namespaceURI, name);
            return;
        }

        // The inherited field is read once, so the null check and the visit use the same
        // reference.
        final String valueReference = value;
        if (valueReference == null) {
            LOGGER.trace("Ignoring visitor because property '{}' has null value", name);
            return;
        }
        visitor.visit(typeReference.get().getIdentifier(), valueReference);
    }

    @Nonnull
    @Override
    public Optional<? extends PropertyType<String, TimeSeries.StringTimeSeries>> getTypeOption() {
        return typeFactory.create();
    }

    /**
     * Delegates to the superclass unchanged.
     */
    @Override
    public void setValue(String newValue) {
        super.setValue(newValue);
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.TEXT_PROPERTY;
    }

    @Override
    final void addToTimeSeries(@Nonnull String newValue, long newTimestamp) {
        try {
            // A QueryException is logged with only its message and is not rethrown, so a failed
            // write leaves no trace for the caller.
            getTimeSeries().add(newTimestamp, newValue);
        } catch (QueryException e) {
            TextPropertyImpl.LOGGER.warn("Failed to store new value '{}' of property '{}' in time series due to error: '{}'", newValue, getName(), e.getMessage());
        }
    }

    @Nonnull
    @Override
    DataPointValueCallback createValueCallback() {
        // Each call creates a new callback bound to this property.
        return new TextPropertyValueCallback(this);
    }

    @Nonnull
    @Override
    TimeSeries.StringTimeSeries getTimeSeries(@Nonnull FieldTimeSeriesProvider provider) {
        return provider.getStringTimeSeries(this);
    }
}
