package de.syrazo.models.environment;

/**
 * Models a tag with its own position that is attached to exactly one element; the element
 * reference is required and never resolves proxies.
 */
public interface LocalizationTag extends ElementWithPosition {
	
	/**
	 * @return {@code true} if the tag has been detected in the last localization period
	 * @model
	 */	
	public boolean isDetected();	
	
	/**
	 * Sets whether the tags position has been detected.
	 * @param detected flag 
	 */
	public void setDetected(boolean detected);
	
	/**
	 * @return The element the tag is attached to
	 * @model resolveProxies="false" required="true" unsettable="true"
	 */
	public ElementWithPosition getElement();

	/**
	 * Sets the element the tag is attached to.
	 * @param element the element, never {@code null}
	 */
	public void setElement(ElementWithPosition element);

	/* Convenience methods */
	
	public Environment getEnvironment();
	/**
	 * Sets the environment this tag belongs to; getEnvironment returns that environment.
	 */
	public void setEnvironment(Environment value);
}
