package de.syrazo.models.common.modelcomponent;

/**
 * A model component that uses another model.
 */
public interface ModelUsingComponent extends ModelComponent {
	/**
	 * Returns the ID of the model that the component is using.
	 *
	 * @return Returns the ID of the model that the component is using
	 */
	public String getModelID();

	/**
	 * Sets the identifier of the model that the component is using.
	 *
	 * @param modelID the model identifier
	 * @model required="true"
	 */
	public void setModelID(final String modelID);
}
