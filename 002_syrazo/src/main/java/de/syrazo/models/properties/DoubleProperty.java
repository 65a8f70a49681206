package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Double Property</b></em>'. <!--
 * end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface DoubleProperty extends NumberProperty<Double, TimeSeries.DoubleTimeSeries> {
    /**
     * @generated NOT
     */
    @Override
    default void accept(@Nonnull final TypeSafeFieldVisitor visitor) {
        Objects.requireNonNull(visitor, "'visitor' must not be null").visit(this);
    }
} // DoubleProperty
