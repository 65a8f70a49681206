package de.syrazo.models.properties;

import de.syrazo.utilities.time.series.TimeSeries;

import javax.annotation.Nonnull;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Attribute</b></em>'. <!-- end-user-doc -->
 * 
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link de.syrazo.models.properties.Attribute#getElement <em>Element</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public interface Attribute<ValueType, T extends TimeSeries<?>> extends Field<ValueType, T> {
    /**
     * @generated NOT
     */
    void accept(@Nonnull final AttributeVisitor visitor);

    /**
     * @generated NOT
     */
    @Override
    ElementWithProperties getElement();

    /**
     * @generated NOT
     */
    void setElement(final ElementWithProperties element);

} // Attribute
