/*
 * Base for elements with a fixed identifier: the constructor rejects null, and the final getter
 * returns that same string for the life of the object.
 */
package de.syrazo.common.discovery.util;

import de.syrazo.common.discovery.ElementWithIdentifier;

import javax.annotation.Nonnull;

public abstract class AbstractElementWithIdentifier implements ElementWithIdentifier {

	@Nonnull
	private final String identifier;

	protected AbstractElementWithIdentifier(String elementIdentifier) {
		if (elementIdentifier == null) {
			throw new IllegalArgumentException("elementIdentifier argument must not be null");
		}
		this.identifier = elementIdentifier;
	}

	@Nonnull
	@Override
	public final String getIdentifier() {
		return this.identifier;
	}

}
