package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Boolean Property Type</b></em>'. <!-- end-user-doc --> <p>
 * The following features are supported:
 * <ul>
 * <li>{@link de.syrazo.models.properties.BooleanPropertyType#getFriendlyNameFalse <em>Friendly Name False</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface BooleanPropertyType extends PropertyType<Boolean, TimeSeries.BooleanTimeSeries> {
    /**
     * @generated NOT
     */
    @Override
    @Nonnull
    BooleanAttribute createAttribute();

    /**
     * @generated NOT
     */
    @Override
    @Nonnull
    BooleanProperty createProperty();

    /**
     * @generated NOT
     */
    String getFriendlyNameFalse();

    /**
     * @generated NOT
     */
    String getFriendlyNameTrue();

    /**
     * @generated NOT
     */
    void setFriendlyNameFalse(final String friendlyNameFalse);

    /**
     * @generated NOT
     */
    void setFriendlyNameTrue(final String friendlyNameTrue);
} // BooleanPropertyType
