/*
 * Wraps a rule-model AppCondition as an API Condition. The identifier and friendly-name dictionary
 * are captured once at construction, while the fulfilled flag is read and written directly on the
 * wrapped model element. The two signal methods flip that flag and report through their return
 * value whether it actually changed.
 */
package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.Condition;
import de.syrazo.models.rules.AppCondition;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nonnull;

/**
 *
 * Encapsulation of an {@code AppCondition} from the rule model.
 *
 */
final class RuleModelAppConditionAdapter implements Condition {

	private final @Nonnull String identifier;

	private final @Nonnull Map<String, String> dictionary;

	private final @Nonnull de.syrazo.models.rules.Condition modelCondition;

	/**
	 *
	 * @param condition model type condition from which a {@code Condition} shall be
	 *                  encapsulated
	 */
	/* package */ RuleModelAppConditionAdapter(final @Nonnull AppCondition condition) {

		Objects.requireNonNull(condition, "'condition' must not be null");

		this.identifier = Objects.requireNonNull(condition.getId(), "condition must not have null id");
		// Copied into an unmodifiable snapshot, so later edits to the model's dictionary are not
		// seen here and callers cannot write back through it.
		this.dictionary = Collections.unmodifiableMap(new HashMap<>(condition.getFriendlyNameDictionary()));
		this.modelCondition = condition;
	}

	@Override
	public @Nonnull Map<String, String> getFriendlyNameDictionary() {
		return this.dictionary;
	}
	@Override
	public @Nonnull String getIdentifier() {
		return this.identifier;
	}

	@Override
	public boolean signalFulfilled() {

		// Already fulfilled means nothing changes, so two calls in a row return true and then
		// false.
		if (this.modelCondition.isFulfilled()) {
			return false;
		}

		this.modelCondition.setFulfilled(true);
		return true;
	}

	@Override
	public boolean signalNotFulfilled() {

		if (!this.modelCondition.isFulfilled()) {
			return false;
		}

		this.modelCondition.setFulfilled(false);
		return true;
	}
}
