package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

/** Condition on a property profile. */
public interface PropertyProfileCondition extends EObjectWithSerializer {

	/**
	 * Gets a short description for the condition.
	 * <!-- begin-user-doc -->
	 * may be <code>null</code>
	 * must not be taken into account when evaluating the property profile condition
	 * <!-- end-user-doc -->
	 */
	String getDescription();
	
	/** Sets the value of the '{@link de.syrazo.models.properties.PropertyProfileCondition#getDescription <em>Description</em>}' field. */
	void setDescription(String description);
	
	/**
	 * Evaluates the property profile condition on a given element.
	 * <!-- begin-user-doc -->
	 * may throw an {@link PropertyProfileConditionEvaluationException} if the condition cannot be evaluated due to a programming error
	 * <!-- end-user-doc -->
	 * @param element the element, must not be <code>null</code>
	 * @return the value of the property profile condition evaluated for the given element
	 */
	boolean evaluate(ElementWithProperties element) throws PropertyProfileConditionEvaluationException;
}
