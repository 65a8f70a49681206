package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.AppRuleElementRegistry;
import de.syrazo.app.api.rule.Condition;
import de.syrazo.app.api.rule.ConditionBuilder;
import de.syrazo.models.rules.AppCondition;
import de.syrazo.models.rules.RuleSet;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Adapter between a set of app conditions registered in a {@code RuleSet} and the {@code RuleAPI}. Changes to the
 * {@code RuleSet} will automatically be reflected by the adaptations in this class.
 *
 */
final class RuleModelAppConditionRegistry implements AppRuleElementRegistry<Condition, ConditionBuilder> {

	private final @Nonnull RuleSet ruleModel;

	private final @Nonnull String appName;

	private final @Nonnull String instanceIdentifier;

	/**
	 *
	 * @param ruleSet instance of the rule set from which conditions shall be adapted
	 * @param applicationName name of the app for which the registry shall be created
	 * @param appInstanceIdentifier the runtime identifier of the app instance
	 */
	/* package */ RuleModelAppConditionRegistry(final @Nonnull RuleSet ruleSet, final @Nonnull String applicationName, final @Nonnull String appInstanceIdentifier) {

		Objects.requireNonNull(ruleSet, "'ruleSet' must not be null");
		Objects.requireNonNull(applicationName, "'applicationName' must not be null");
		Objects.requireNonNull(appInstanceIdentifier, "'appInstanceIdentifier' must not be null");

		this.ruleModel = ruleSet;
		this.appName = applicationName;
		this.instanceIdentifier = appInstanceIdentifier;
	}

	@Override
	public @Nonnull Set<Condition> getElements() {

		final Set<Condition> conditions = new HashSet<>();
		final List<AppCondition> appConditions = this.ruleModel.getAppConditions();
		// Locks the model's condition list so the filtered copy is consistent with concurrent
		// removals.
		synchronized (appConditions) {
			appConditions.stream()
				.filter(c -> this.instanceIdentifier.equals(c.getAppInstanceIdentifier()))
				.map(RuleModelAppConditionAdapter::new)
				.forEach(conditions::add);
		}
		return conditions;
	}

	@Override
	public @Nonnull ConditionBuilder newElement() {
		// Each builder starts with a fresh random identifier and an empty dictionary.
		return new RuleModelAppConditionBuilder(this.ruleModel, this.appName, this.instanceIdentifier);
	}

	@Override
	public boolean remove(final @Nonnull Condition element) {

		Objects.requireNonNull(element, "'element' must not be null");

		final List<AppCondition> appConditions = this.ruleModel.getAppConditions();
		synchronized (appConditions) {
			// Removal matches the id across all conditions in the rule set, not only those of this
			// instance; only the first match is removed.
			for (final Iterator<AppCondition> i = appConditions.iterator(); i.hasNext(); ) {
				if (element.getIdentifier().equals(i.next().getId())) {
					i.remove();
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public String toString() {
		return String.format("%s[appName='%s',appInstanceIdentifier='%s']", getClass().getName(), this.appName, this.instanceIdentifier);
	}
}
