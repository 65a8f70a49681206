package de.syrazo.models.properties;

import java.util.List;

import javax.annotation.Nonnull;

/** Property type for a numeric value. */
public interface NumberPropertyType<N extends Number> extends PropertyType<N> {

    /**
     * <!-- begin-user-doc -->
     * measurement unit for the property's value
     * <!-- end-user-doc -->
     */
    ValueUnit getUnit();

    /** Sets the value of the '{@link de.syrazo.models.properties.NumberPropertyType#getUnit <em>Unit</em>}' field. */
    void setUnit(ValueUnit unit);

    /**
     * friendly names to be used for specific ranges
     * <!-- begin-user-doc -->
     * may be empty lists to indicate that the value should always be formatted according to the {@link #getUnit() unit}
     * values should not be instantiated
     * <!-- end-user-doc -->
     */
    @Nonnull
    List<NamedNumberRange> getFriendlyNameRanges();

    /**
     * minimum value that may be offered by the property
     * <!-- begin-user-doc -->
     * may be <code>null</code> to indicate that there is no minimum
     * <!-- end-user-doc -->
     */
    Double getMinimumValue();

    /** Sets the value of the '{@link de.syrazo.models.properties.NumberPropertyType#getMinimumValue <em>Minimum Value</em>}' field. */
    void setMinimumValue(Double value);

    /**
     * maximum value that may be offered by the property
     * <!-- begin-user-doc -->
     * may be <code>null</code> to indicate that there is no maximum
     * <!-- end-user-doc -->
     */
    Double getMaximumValue();

    /** Sets the value of the '{@link de.syrazo.models.properties.NumberPropertyType#getMaximumValue <em>Maximum Value</em>}' field. */
    void setMaximumValue(Double value);

    /**
     * smallest change in the value that may be offered by the property
     * <!-- begin-user-doc -->
     * all actual values must be a multiple of this value
     * value should be strictly positive and finite
     * <!-- end-user-doc -->
     */
    double getValueStep();

    /** Sets the value of the '{@link de.syrazo.models.properties.NumberPropertyType#getValueStep <em>Value Step</em>}' field. */
    void setValueStep(double value);

    /** A hint about which scale of the property may be useful when displaying the value of the property. */
    Scale getRecommendedValueScale();

    /** Sets the value of the '{@link de.syrazo.models.properties.NumberPropertyType#getRecommendedValueScale <em>Recommended Value Scale</em>}' field. */
    void setRecommendedValueScale(Scale value);

    /**
     * Returns the friendly name configured for the specified value.
     *
     * @param value the value for which the friendly name should be retrieved
     * @return the friendly name or <code>null</code> if the value is not covered by a friendly name range
     */
    String getFriendlyName(N value);
}
