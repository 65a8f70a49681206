package de.syrazo.runtime.registry;

/**
 * This interface allows to initialize, start, stop and cleanup controller. Controller in this context are instances
 * that has a corresponding component and provide additional functionality.
 * 
 * @param <Context> The context used by the component in this registry
 * @param <ContextOwner> the super class of all components in the registry
 * @param <Factory> the factory to create the context object for a component before start
 */
public interface ControllableRegistry<Context, ContextOwner, Factory extends ContextFactory<Context, ContextOwner>> {

	/**
	 * Initializes the controller of the component.
	 */
	public void initializeComponents();

	/**
	 * Starts the controller for all components.
	 * 
	 * @param contextFactory
	 *            the ContextFactory to create the context object for a component
	 */	
	public void startComponents(Factory contextFactory);

	/**
	 * Stops the controller of the components.
	 */
	public void stopComponents();

	/**
	 * Cleans up the controller of the components.
	 */
	public void cleanUpComponents();
}
