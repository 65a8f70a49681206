package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Double Property Type</b></em>'.
 * <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link de.syrazo.models.properties.DoublePropertyType#getDecimalPlaces <em>Decimal Places</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface DoublePropertyType extends NumberPropertyType<Double, TimeSeries.DoubleTimeSeries> {
    /**
     * @generated NOT
     */
    @Override
    @Nonnull
    DoubleAttribute createAttribute();

    /**
     * @generated NOT
     */
    @Override
    @Nonnull
    DoubleProperty createProperty();

    /**
     * @generated NOT
     */
    short getDecimalPlaces();

    /**
     * @generated NOT
     */
    void setDecimalPlaces(final short decimalPlaces);
} // DoublePropertyType
