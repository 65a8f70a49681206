/*
 * Collects an identifier, which is a random UUID unless set, and a friendly-name dictionary. On
 * register() it writes them into the rule set's app-condition list and wraps the resulting element
 * in a RuleModelAppConditionAdapter. If a condition with the same element identifier already
 * exists, it is reused and its app name, instance identifier and dictionary are overwritten.
 * Otherwise a new one is created through the model factory and appended. The setters and register
 * are synchronized on the builder, so a register cannot interleave with a setter on the same
 * builder.
 */
package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.Condition;
import de.syrazo.app.api.rule.ConditionBuilder;
import de.syrazo.models.rules.AppCondition;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;

/**
 * <p>
 * Builder for {@code Condition}s. Registering creates an {@link AppCondition} in the
 * rule model, or updates the existing one with the same identifier.
 * </p>
 */
final class RuleModelAppConditionBuilder implements ConditionBuilder {

	/**
	 * Not final because setIdentifier may replace the generated default; a builder registered
	 * without setIdentifier therefore creates a fresh condition.
	 */
	private @Nonnull String identifier;

	private final @Nonnull Map<String, String> dictionary;

	private final @Nonnull RuleSet ruleModel;

	private final @Nonnull String appName;

	private final @Nonnull String instanceIdentifier;

	/**
	 *
	 * @param ruleSet a rule set model element to modify with the {@code Condition}s created with this builder
	 * @param applicationName name of the application to which the condition shall be related
	 * @param appInstanceIdentifier the runtime identifier of the application to which the condition shall be related
	 */
	/* package */ RuleModelAppConditionBuilder(final @Nonnull RuleSet ruleSet, final @Nonnull String applicationName, final @Nonnull String appInstanceIdentifier) {

		Objects.requireNonNull(ruleSet, "'ruleSet' must not be null");
		Objects.requireNonNull(applicationName, "'applicationName' must not be null");
		Objects.requireNonNull(appInstanceIdentifier, "'appInstanceIdentifier' must not be null");

		this.dictionary = new HashMap<>();
		this.identifier = UUID.randomUUID().toString();
		this.ruleModel = ruleSet;
		this.appName = applicationName;
		this.instanceIdentifier = appInstanceIdentifier;
	}

	@Override
	public synchronized @Nonnull Condition register() {
		// Each call yields a new adapter, but calling register twice with the same identifier
		// updates the same model element instead of adding a second one.
		return new RuleModelAppConditionAdapter(getOrCreate(this.identifier));
	}

	@Override
	public synchronized @Nonnull ConditionBuilder setFriendlyNameDictionary(final @Nonnull Map<String, String> newDictionary) {

		Objects.requireNonNull(newDictionary, "'newDictionary' must not be null");

		// Clearing first makes this a replacement rather than a merge. A null key or value throws
		// mid-loop, leaving only the entries copied before it.
		this.dictionary.clear();
		for (final Map.Entry<String, String> entry : newDictionary.entrySet()) {
			Objects.requireNonNull(entry, "'entry' must not be null");
			final String key = Objects.requireNonNull(entry.getKey(), "'key' must not be null");
			final String value = Objects.requireNonNull(entry.getValue(), "'value' must not be null");
			this.dictionary.put(key, value);
		}
		return this;
	}

	@Override
	public synchronized @Nonnull ConditionBuilder setIdentifier(final @Nonnull String conditionIdentifier) {

		Objects.requireNonNull(conditionIdentifier, "'conditionIdentifier' must not be null");
		this.identifier = conditionIdentifier;
		return this;
	}

	@Override
	public String toString() {
		return String.format("%s[identifier='%s',appName='%s']", getClass().getSimpleName(), this.identifier, this.appName);
	}

	private synchronized @Nonnull AppCondition getOrCreate(final @Nonnull String conditionIdentifier) {
		// Locks the same list that the registries lock in getElements and remove, so the search
		// and the add act as one step with respect to them.
		synchronized (this.ruleModel.getAppConditions()) {

		for (final AppCondition appCondition : this.ruleModel.getAppConditions()) {
			if (this.identifier.equals(appCondition.getElementIdentifier())) {

				appCondition.setAppInstanceIdentifier(this.instanceIdentifier);
				appCondition.setAppName(this.appName);

				// Clearing before putAll means names dropped from the builder also vanish from the
				// stored model dictionary.
				appCondition.getFriendlyNameDictionary().clear();
				appCondition.getFriendlyNameDictionary().putAll(this.dictionary);
				return appCondition;
			}
		}

		final AppCondition appCondition = RulesFactory.eINSTANCE.createAppCondition();
		// Both are set to the same value because existing elements are matched by element
		// identifier, while the registry's remove matches by id.
		appCondition.setId(conditionIdentifier);
		appCondition.setElementIdentifier(conditionIdentifier);
		appCondition.setAppInstanceIdentifier(this.instanceIdentifier);
		appCondition.setAppName(this.appName);
		appCondition.getFriendlyNameDictionary().putAll(this.dictionary);
		this.ruleModel.getAppConditions().add(appCondition);
		return appCondition;
		}
	}
}
