/*
 * Immutable event that announces one newly found element to observers.
 */
package de.syrazo.common.discovery;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

@Immutable
public final class ElementDiscoveredEvent<E extends ElementWithIdentifier> extends DiscoveryEvent<E> {
	private final @Nonnull E element;
	
	/**
	 * Constructor
	 * @param discoveredElement ElementWithIdentifier which has been just discovered.
	 */
	public ElementDiscoveredEvent(E discoveredElement) {
		// Rejecting null here means getElement never returns null, which observers such as
		// DiscoveryObserver.discovered rely on.
		if (discoveredElement == null) {
			throw new IllegalArgumentException("discoveredElement argument must not be null");
		}
		this.element = discoveredElement;
	}

	public @Nonnull E getElement() {
		return element;
	}
}
