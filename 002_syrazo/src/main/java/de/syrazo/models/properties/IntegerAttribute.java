package de.syrazo.models.properties;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Integer Attribute</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link de.syrazo.models.properties.IntegerAttribute#getValue <em>Value</em>}</li>
 * <li>{@link de.syrazo.models.properties.IntegerAttribute#getValueFriendlyName <em>Value Friendly Name</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface IntegerAttribute extends Attribute<Integer, TimeSeries.IntTimeSeries> {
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
    int getValue();

    /**
     * @generated NOT
     */
    String getValueFriendlyName();

    /**
     * @throws IllegalValueException
     *             if new value does not fit the property type limits
     * @generated NOT
     */
    void setNewValue(final int value) throws IllegalValueException;

    /**
     * @generated NOT
     */
    void setValue(final int value);

    /**
     * @generated NOT
     */
    void setValueFriendlyName(final String valueFriendlyName);
} // IntegerAttribute
