package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.IfThenElseRuleElement;
import de.syrazo.models.rules.NotEnabledException;

/**
 * For internal use only.
 */
final class IfThenElseRuleElementImplUtility {


	/**
	 * Throws so the class is never instantiated, even through reflection; it only holds static
	 * helpers.
	 */
	private IfThenElseRuleElementImplUtility() {

		throw new UnsupportedOperationException();
	}


	/**
	 * Asserts that the given element is {@linkplain
	 * IfThenElseRuleElement#isEnabled() enabled}.
	 *
	 * @param element Element.
	 * @throws IllegalArgumentException If {@code element} is {@code null}.
	 * @throws NotEnabledException If the element is not enabled.
	 */
	static void assertEnabled(final IfThenElseRuleElement element)
		throws IllegalArgumentException {

		if (element == null) {
			throw new IllegalArgumentException(
				"element argument must not be null"); //$NON-NLS-1$
		}

		// Locks on the element itself, the same monitor enable() and disable() hold, so the check
		// sees a completed toggle rather than one in progress.
		synchronized (element) {
			if (!element.isEnabled()) {
				throw new NotEnabledException(element);
		}
		}
	}

}
