package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.IfThenElseRuleElement;

import java.util.function.Predicate;

import javax.annotation.Nonnull;

/**
 * Frequently used predicates on action objects.
 */
enum ActionPredicates implements Predicate<Action> {
	/**
	 * Matches actions which have an undo.
	 */
	UNDO_ACTION(Action::isIncludeInUndo),

	/**
	 * Matches enabled elements.
	 */
	ENABLED(IfThenElseRuleElement::isEnabled),

	/**
	 * Matches enabled actions which have an undo.
	 */
	ENABLED_AND_UNDO_ACTION(UNDO_ACTION.and(ENABLED));

	/**
	 * The implementation to delegate testing to.
	 */
	@Nonnull
	private final Predicate<Action> delegate;

	/**
	 * Constructs a new predicate which delegates to the given predicate.
	 *
	 * @param predicate The predicate to delegate testing to.
	 */
	ActionPredicates(@Nonnull Predicate<Action> predicate) {
		// Each constant only forwards to this predicate; ENABLED_AND_UNDO_ACTION is built from the
		// two constants above it, so it must stay declared after them.
		this.delegate = predicate;
	}

	@Override
	public boolean test(Action t) {
		return this.delegate.test(t);
	}

	@Override
	public String toString() {
		// Produces names such as "ActionPredicates.ENABLED" in logs instead of the bare constant
		// name.
		return String.format("%s.%s", this.getClass().getSimpleName(), this.name());
	}

}
