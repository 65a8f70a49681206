package de.syrazo.models.properties;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Boolean Property Value Condition</b></em>'. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public interface BooleanPropertyValueCondition extends PropertyValueCondition<Boolean, BooleanPropertyType> {

} // BooleanPropertyValueCondition
