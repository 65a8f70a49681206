package de.syrazo.runtime.registry;

import de.syrazo.common.lifecycle.ComponentWithLifecycle;

import java.util.Set;

/**
 * This interface manages registration, unregistration and provides access to the apps registered.
 */
public interface ComponentRegistry<Key, Value extends ComponentWithLifecycle<Context>, Context,
	Factory extends ContextFactory<Context, Value>> extends ControllableRegistry<Context, Value, Factory> {

	/**
	 * Adds a component with the given key to the registry.
	 * 
	 * @param key
	 *            the key of the component
	 * @param component
	 *            the component
	 */
	public void registerComponent(Key key, Value component);

	/**
	 * Determines whether the registry contains the given key.
	 * 
	 * @param key
	 *            the key to check
	 * @return <code>true</code> if key does exist, <code>false</code> otherwise
	 */
	public boolean containsKey(Key key);

	/**
	 * Returns the component with the given key.
	 * 
	 * @param key
	 *            the key of the component to return
	 * @return the component
	 */
	public Value getComponent(Key key);

	/**
	 * Returns a set of all keys of registered keys.
	 * 
	 * @return the set of registered keys
	 */
	public Set<Key> getRegisteredComponentsKeys();

	/**
	 * Removes a component for the key from the registry. The registry does no longer contain the specified key.
	 * 
	 * @param key
	 *            the key of the component to remove
	 */
	public void unregisterComponent(Key key);
}
