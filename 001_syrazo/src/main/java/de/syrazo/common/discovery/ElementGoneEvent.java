/*
 * Immutable event saying an element has disappeared. It carries no element object, only its
 * identifier string.
 */
package de.syrazo.common.discovery;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

@Immutable
public final class ElementGoneEvent<E extends ElementWithIdentifier> extends DiscoveryEvent<E> {
	private final @Nonnull String identifier;
	
	/**
	 * Constructor
	 * @param elementIdentifier String identifier for the element
	 * which has been removed.
	 */
	public ElementGoneEvent(String elementIdentifier) {
		// Failing fast on null keeps getElementIdentifier non-null for DiscoveryObserver.gone.
		if (elementIdentifier == null) {
			throw new IllegalArgumentException("elementIdentifier argument must not be null");
		}
		this.identifier = elementIdentifier;
	}
	
	public @Nonnull String getElementIdentifier() {
		return identifier;
	}
}
