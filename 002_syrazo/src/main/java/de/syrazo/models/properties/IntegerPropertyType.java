package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Integer Property Type</b></em>'.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public interface IntegerPropertyType extends NumberPropertyType<Integer, TimeSeries.IntTimeSeries> {
    /**
     * @generated NOT
     */
    @Override
    @Nonnull
    IntegerAttribute createAttribute();

    /**
     * @generated NOT
     */
    @Override
    @Nonnull
    IntegerProperty createProperty();
} // IntegerPropertyType
