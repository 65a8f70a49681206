package de.syrazo.models.rules;

/**
 * Indicates a disabled {@link Action} or {@link Condition} has been used in a rule.
 * 
 */
public final class NotEnabledException extends RuntimeException {

	/**
	 * Keeps the serialized form stable across builds.
	 */
	private static final long serialVersionUID = -7011779887834473071L;
	/**
	 * This {@link Action} or {@link Condition} is not enabled.
	 */
	public final IfThenElseRuleElement element;

	/**
	 * @param ifThenElseRuleElement
	 *            the disabled element, must not be <code>null</code>
	 */
	public NotEnabledException(final IfThenElseRuleElement ifThenElseRuleElement) {
		// A null element is rejected, so the public field is never null.
		if (ifThenElseRuleElement == null) {
			throw new IllegalArgumentException("ifThenElseRuleElement argument must not be null");
		}
		this.element = ifThenElseRuleElement;
	}
}
