package de.syrazo.models.rules;

import javax.annotation.Nonnull;

/**
 * A representation of the model object '<em><b>Condition</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.Condition#isFulfilled <em>Fulfilled</em>}</li>
 *   <li>{@link de.syrazo.models.rules.Condition#isActive <em>Active</em>}</li>
 * </ul>
 *
 */
public interface Condition extends IfThenElseRuleElement {
	/**
	 * Implementations call the visitor overload for their own type; the visitor must not be null.
	 */
	void accept(@Nonnull ConditionVisitor visitor);

	boolean isFulfilled();

	void setFulfilled(boolean fulfilled);

	void activate();

	void deactivate();

	boolean isActive();

	void setActive(boolean active);

	/**
	 * The boolean result reports whether the observer set changed.
	 */
	boolean attach(@Nonnull ConditionObserver observer);

	boolean detach(@Nonnull ConditionObserver observer);
}
