package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.Action;
import de.syrazo.app.api.rule.ActionBuilder;
import de.syrazo.app.api.rule.ActionCallback;
import de.syrazo.app.api.rule.AppRuleElementRegistry;
import de.syrazo.models.rules.AppAction;
import de.syrazo.models.rules.RuleSet;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Adapter between a set of app actions registered in a {@code RuleSet} and the {@code RuleAPI}. Changes to the
 * {@code RuleSet} will automatically be reflected by the adaptations in this class.
 *
 */
final class RuleModelAppActionRegistry implements AppRuleElementRegistry<Action, ActionBuilder> {

	private final @Nonnull RuleSet ruleModel;

	private final @Nonnull String appName;

	private final @Nonnull String instanceIdentifier;

	private final @Nonnull ActionCallback callback;

	/**
	 *
	 * @param ruleSet instance of the rule set from which actions shall be adapted
	 * @param actionCallback callback which shall be notified when an action is run
	 * @param applicationName name of the app for which the registry shall be created
	 * @param appInstanceIdentifier the runtime identifier of the app instance
	 */
	/* package */ RuleModelAppActionRegistry(final @Nonnull RuleSet ruleSet, final @Nonnull ActionCallback actionCallback, final @Nonnull String applicationName, final @Nonnull String appInstanceIdentifier) {

		// The rule set is checked before any field is assigned, so a null argument fails here and
		// no partly built registry escapes.
		Objects.requireNonNull(ruleSet, "'ruleSet' must not be null");
		Objects.requireNonNull(ruleSet, "'ruleSet' must not be null");
		Objects.requireNonNull(actionCallback, "'actionCallback' must not be null");
		Objects.requireNonNull(applicationName, "'applicationName' must not be null");
		Objects.requireNonNull(appInstanceIdentifier, "'appInstanceIdentifier' must not be null");

		ruleModel = ruleSet;
		callback = actionCallback;
		appName = applicationName;
		instanceIdentifier = appInstanceIdentifier;

		// attach the callback to the actions of this app instance that already exist in the rule set
		setExecutorInExistingActions();
	}

	/**
	 * Adapts a {@code AppAction} to the API type {@code Action}
	 *
	 * @param appAction the model type element
	 * @return the adapted element
	 */
	private static @Nonnull Action adapt(final @Nonnull AppAction appAction) {
		// Each call builds a new snapshot holding only the names and the id; later edits to the
		// model action are not seen through it.
		return new ImmutableAction(appAction.getFriendlyNameDictionary(), appAction.getId());
	}

	@Override
	public @Nonnull Set<Action> getElements() {

		final Set<Action> actions = new HashSet<>();
		final List<AppAction> appActions = this.ruleModel.getAppActions();
		// The lock is the model's own action list, so iterating it here and removing from it in
		// remove cannot interleave with each other.
		synchronized (appActions) {
			// Only actions of this app instance are returned; actions of other instances in the
			// same rule set are skipped.
			appActions.stream()
				.filter(a -> this.instanceIdentifier.equals(a.getAppInstanceIdentifier()))
				.map(RuleModelAppActionRegistry::adapt)
				.forEach(actions::add);
		}
		return actions;
	}

	@Override
	public @Nonnull ActionBuilder newElement() {
		// Each call returns a new builder bound to this registry's callback, app name and instance
		// identifier.
		return new RuleModelAppActionBuilder(this.ruleModel, this.callback, this.appName, this.instanceIdentifier);
	}

	@Override
	public boolean remove(final @Nonnull Action element) {

		Objects.requireNonNull(element, "'element' must not be null");

		final List<AppAction> appActions = this.ruleModel.getAppActions();
		synchronized (appActions) {
			// Matching is by id only, with no instance check, so an action of another app instance
			// with the same id is removed too. Only the first match is removed.
			for (final Iterator<AppAction> i = appActions.iterator(); i.hasNext(); ) {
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

	/**
	 * Walks the list without the lock that getElements and remove take. Every existing action of
	 * this instance gets a new executor, replacing any earlier one, so the latest registry's
	 * callback wins.
	 */
	private void setExecutorInExistingActions() {
		for (final AppAction appAction : this.ruleModel.getAppActions()) {
			if (this.instanceIdentifier.equals(appAction.getAppInstanceIdentifier())) {
				appAction.setAppActionExecutor(new ActionCallbackAdapter(this.callback, appAction.getId()));
			}
		}
	}
}
