package de.syrazo.models.properties;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.models.common.serialization.EObjectWithSerializer;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Optional;

import javax.annotation.Nonnull;

/**
 * Root class of property and attribute.
 * 
 * @generated NOT
 */
public interface Field<ValueType, T extends TimeSeries<?>> extends EObjectWithSerializer {
    /**
     * @generated NOT
     */
    void accept(final FieldVisitor fieldVisitor);

    /**
     * @generated NOT
     */
    void accept(@Nonnull final TypeSafeFieldVisitor visitor);

    /**
     * @generated NOT
     */
    ElementWithProperties getElement();

    /**
     * @generated NOT
     */
    String getName();

    /**
     * @generated NOT
     */
    String getNamespaceURI();

    /**
     * @generated NOT
     */
    T getTimeSeries();

    /**
     * @generated NOT
     */
    long getTimestamp();

    /**
     * @generated NOT
     */
    PropertyType<ValueType, T> getType();

    /**
     * @generated NOT
     */
    Optional<? extends PropertyType<ValueType, T>> getTypeOption();

    /**
     * @generated NOT
     */
    boolean hasTypeIdentifier(final String identifier);

    /**
     * @generated NOT
     */
    void setName(final String name);

    /**
     * @generated NOT
     */
    void setNamespaceURI(final String uri);

    /**
     * @generated NOT
     */
    void setTimeSeriesProvider(@Nonnull final FieldTimeSeriesProvider timeSeriesProvider);

    /**
     * @generated NOT
     */
    void setTimestamp(final long timestamp);

    /**
     * @generated NOT
     */
    void storeNewValue(@Nonnull final ValueType value, final long timestamp) throws IllegalValueException;
}
