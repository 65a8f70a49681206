package de.syrazo.runtime.registry;

import de.syrazo.common.lifecycle.LifecycleState;

/**
 * This interface provides method to get notified if the state of an instance has changed and this change is observable.
 */
public interface ComponentStateChangeObserver<Key> {

	/**
	 * The method is invoked to notify that the state has changed for the entry with the <code>key</code>.
	 * 
	 * @param key
	 *            the key of the entry
	 * @param state
	 *            the new state
	 */
	public void notifyStateChanged(Key key, LifecycleState state);
}
