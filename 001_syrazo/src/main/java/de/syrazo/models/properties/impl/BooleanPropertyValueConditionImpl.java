/*
 * A condition that passes for an element when the element's value for the configured boolean
 * property type is true.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.BooleanPropertyValueCondition;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;

import org.eclipse.emf.ecore.EClass;

public class BooleanPropertyValueConditionImpl extends PropertyValueConditionImpl<BooleanPropertyType>
    implements BooleanPropertyValueCondition {

    protected BooleanPropertyValueConditionImpl() {
    }

    @Override
    protected EClass eStaticClass() {
        return PropertiesPackage.Literals.BOOLEAN_PROPERTY_VALUE_CONDITION;
    }

    @Override
    public void setPropertyType(final BooleanPropertyType newPropertyType) {
        // Overridden only to narrow the parameter to BooleanPropertyType; storage and notification
        // stay in the superclass.
        super.setPropertyType(newPropertyType);
    }

    @Override
    public final boolean evaluate(final ElementWithProperties element) throws PropertyProfileConditionEvaluationException {
        // Delegates entirely to the inherited getValue lookup and returns its result unchanged.
        return getValue(element, getPropertyType());
    }
}
