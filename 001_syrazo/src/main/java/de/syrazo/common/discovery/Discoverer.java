package de.syrazo.common.discovery;

import de.syrazo.utilities.observer.Observer;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Source of discovered elements of one type; clients read a snapshot and observe later discovery
 * and gone events.
 */
public interface Discoverer<E extends ElementWithIdentifier> {

	/**
	 * Returns the currently discovered elements.
	 * To receive events for subsequently discovered or disappeared
	 * elements, register for changes using addObserver.
	 * 
	 * @return Currently available ElementWithIdentifier objects.
	 */
	public @Nonnull Set<E> getDiscoveredElements();
	
	/**
	 * Adds an observer to be called when discovery events occur.
	 * 
	 * There is a DiscoveryObserver available that splits up received
	 * events to discovered and gone events. You can use it to create
	 * observers for clients easily.
	 * 
	 * @param observer observer to be notified about events
	 */
	public @Nonnull Set<E> addObserver(@Nonnull Observer<DiscoveryEvent<E>> observer);
	
	/**
	 * Removes a registered Observer from the Discoverer.
	 * @param observer to be removed.
	 */
	public void removeObserver(@Nonnull Observer<DiscoveryEvent<E>> observer);
}
