package de.syrazo.models.properties;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Double Attribute</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link de.syrazo.models.properties.DoubleAttribute#getValue <em>Value</em>}</li>
 * <li>{@link de.syrazo.models.properties.DoubleAttribute#getValueFriendlyName <em>Value Friendly Name</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface DoubleAttribute extends Attribute<Double, TimeSeries.DoubleTimeSeries> {
    /**
     * @generated NOT
     */
    @Override
    default void accept(@Nonnull final AttributeVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
    }

    /**
     * @generated NOT
     */
    @Override
    default void accept(@Nonnull final TypeSafeFieldVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
    }

    /**
     * @generated NOT
     */
    double getValue();

    /**
     * @generated NOT
     */
    String getValueFriendlyName();

    /**
     * @throws IllegalValueException
     *             if new value does not fit the property type limits
     * @generated NOT
     */
    void setNewValue(final double value) throws IllegalValueException;

    /**
     * @generated NOT
     */
    void setValue(final double value);

    /**
     * @generated NOT
     */
    void setValueFriendlyName(final String valueFriendlyName);
} // DoubleAttribute
