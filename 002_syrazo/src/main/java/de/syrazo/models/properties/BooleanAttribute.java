package de.syrazo.models.properties;

import de.syrazo.drivers.framework.exception.IllegalValueException;
import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Boolean Attribute</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link de.syrazo.models.properties.BooleanAttribute#isValue <em>Value</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface BooleanAttribute extends Attribute<Boolean, TimeSeries.BooleanTimeSeries> {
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
    boolean isValue();

    /**
     * @throws IllegalValueException
     *             if the new value is rejected
     * @generated NOT
     */
    void setNewValue(final boolean value) throws IllegalValueException;

    /**
     * @generated NOT
     */
    void setValue(final boolean value);

} // BooleanAttribute
