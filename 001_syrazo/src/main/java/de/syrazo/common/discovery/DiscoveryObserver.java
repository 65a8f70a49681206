/*
 * Turns the single notify callback into typed handlers by inspecting the event's runtime class.
 * Found elements go to discovered, removed ones go to gone as an identifier, and any other
 * subclass goes to otherEvent.
 */
package de.syrazo.common.discovery;

import de.syrazo.utilities.observer.Observer;

import javax.annotation.Nonnull;

public abstract class DiscoveryObserver<E extends ElementWithIdentifier> implements Observer<DiscoveryEvent<E>> {

	/**
	 * Final, so subclasses cannot skip the null check or the dispatch.
	 */
	@Override
	public final void notify(DiscoveryEvent<E> event) {
		
		if (event == null) {
			throw new IllegalArgumentException("'event' argument must not be null");
		}

		if (event instanceof ElementDiscoveredEvent) {
			// The cast cannot check E at runtime because of erasure, so the element's type rests
			// on the producer.
			discovered(((ElementDiscoveredEvent<E>)event).getElement());
		} else if (event instanceof ElementGoneEvent) {
			gone(((ElementGoneEvent<E>)event).getElementIdentifier());
		} else {
			otherEvent(event);
		}
	}
	
	protected abstract void discovered(@Nonnull E element);
	
	protected abstract void gone(@Nonnull String elementIdentifier);

	/**
	 * A no-op unless it is overridden, so unknown event kinds are dropped silently.
	 */
	protected void otherEvent(@Nonnull DiscoveryEvent<E> event) {
		//Does nothing by default.
	}
}
