package de.syrazo.models.properties;

import de.syrazo.models.common.serialization.EObjectWithSerializer;

/** Condition to select a graphical symbol if a property profile condition is true. */
public interface SymbolCondition extends EObjectWithSerializer {
	
	/**
	 * Returns the condition.
	 * <!-- begin-user-doc -->
	 * if the condition evaluates to true the symbol should be used
	 * <!-- end-user-doc -->
	 */
	PropertyProfileCondition getCondition();

	/** Sets the value of the '{@link de.syrazo.models.properties.SymbolCondition#getCondition <em>Condition</em>}' field. */
	void setCondition(PropertyProfileCondition value);

	/** The URI of the graphical symbol. */
	String getSymbolURI();

	/** Sets the value of the '{@link de.syrazo.models.properties.SymbolCondition#getSymbolURI <em>Symbol URI</em>}' field. */
	void setSymbolURI(String value);
	
	/**
	 * Checks the condition for a given element and returns the URI of the graphical symbol if the condition is true.
	 * <!-- begin-user-doc -->
	 * Returns <code>null</code> if the condition is false.
	 * <!-- end-user-doc -->
	 * 
	 * @param element
	 *            the element
	 * @return the graphical URI if the condition is true
	 * @throws PropertyProfileConditionEvaluationException
	 *             programming error when evaluating the condition
	 */
	String getSymbolURI(ElementWithProperties element) throws PropertyProfileConditionEvaluationException;
}
