package de.syrazo.models.properties;

/** Property profile condition that inverts the value of the contained argument. */
public interface Not extends PropertyProfileCondition {
	/**
	 * Returns the value of the '{@link Not#getArgument <em>Argument</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * cannot be <code>null</code>
	 * in views after changing the value the views and the model must be kept synchronized
	 * <!-- end-user-doc -->
	 */
	PropertyProfileCondition getArgument();

	/**
	 * Sets the value of the '{@link Not#getArgument <em>Argument</em>}' containment reference.
	 * @see #getArgument
	 */
	void setArgument(PropertyProfileCondition value);
}
