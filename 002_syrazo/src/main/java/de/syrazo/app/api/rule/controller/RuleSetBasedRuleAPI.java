/*
 * Implements the rule API as a two-state machine: every call is forwarded to the current State
 * object, which starts as Running and becomes the Disposed singleton after the first dispose.
 * Running holds the rule set and app identity. It creates one condition registry up front and
 * returns it on every call, but it builds a new action registry per callback. Once disposed,
 * registry requests throw IllegalStateException, a repeated dispose only logs a warning, and
 * isDisposed reports true.
 */
package de.syrazo.app.api.rule.controller;

import de.syrazo.app.api.rule.Action;
import de.syrazo.app.api.rule.ActionBuilder;
import de.syrazo.app.api.rule.ActionCallback;
import de.syrazo.app.api.rule.AppRuleElementRegistry;
import de.syrazo.app.api.rule.Condition;
import de.syrazo.app.api.rule.ConditionBuilder;
import de.syrazo.app.api.rule.RuleAPI;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of RuleAPI based on a model of a rule set. This implementation of the
 * API is conceptually very simple and does not add much functionality apart from enabling
 * a convenient way to create rule engine elements from conditions and actions.
 *
 */
final class RuleSetBasedRuleAPI implements RuleAPI {

	private static final @Nonnull Logger LOGGER = LoggerFactory.getLogger(RuleSetBasedRuleAPI.class);

	/**
	 * Each public method forwards to this object, so behaviour changes by swapping it rather than
	 * by branching on a flag.
	 */
	private @Nonnull State state;

	/* package */ RuleSetBasedRuleAPI(final @Nonnull RuleSet ruleSet, final @Nonnull String appName, final @Nonnull AppInstanceIdentifier appInstanceIdentifier) {

		Objects.requireNonNull(ruleSet, "'ruleSet' must not be null");
		Objects.requireNonNull(appName, "'appName' must not be null");
		Objects.requireNonNull(appInstanceIdentifier, "'appInstanceIdentifier' must not be null");

		// Null checks happen here because Running's constructor does not repeat them.
		this.state = new Running(ruleSet, appName, appInstanceIdentifier);
	}

	@Override
	public void dispose() {
		this.state.dispose(this);
	}

	@Override
	public @Nonnull AppRuleElementRegistry<Action, ActionBuilder> getActionRegistry(final @Nonnull ActionCallback callback) {

		Objects.requireNonNull(callback, "'callback' must not be null");

		return this.state.getActionRegistry(callback);
	}

	@Override
	public @Nonnull AppRuleElementRegistry<Condition, ConditionBuilder> getConditionRegistry() {

		return this.state.getConditionRegistry();
	}

	@Override
	public boolean isDisposed() {
		return this.state.isDisposed();
	}

	private void setState(final @Nonnull State newState) {
		this.state = newState;
		LOGGER.trace("Changed state to '{}'", newState);
	}

	private static final class Running implements State {

		private final @Nonnull RuleSet ruleSet;

		private final @Nonnull String applicationName;

		private final @Nonnull AppInstanceIdentifier instanceIdentifier;

		private final @Nonnull AppRuleElementRegistry<Condition, ConditionBuilder> conditionRegistry;

		private Running(final @Nonnull RuleSet rulesModel, final @Nonnull String appName, final @Nonnull AppInstanceIdentifier appInstanceIdentifier) {

			this.ruleSet = rulesModel;
			this.applicationName = appName;
			this.instanceIdentifier = appInstanceIdentifier;
			// Created once, so every getConditionRegistry call returns the same instance; it
			// receives the plain string value of the instance identifier.
			this.conditionRegistry = new RuleModelAppConditionRegistry(this.ruleSet, this.applicationName, this.instanceIdentifier.value);
		}

		@Override
		public void dispose(final @Nonnull RuleSetBasedRuleAPI context) {
			// After the swap every later call reaches Disposed; the rule set itself is left
			// untouched.
			context.setState(Disposed.INSTANCE);
		}

		@Override
		public @Nonnull AppRuleElementRegistry<Action, ActionBuilder> getActionRegistry(final @Nonnull ActionCallback callback) {
			// A fresh registry per call, whose constructor attaches executors built from this
			// callback to the rule set's existing actions for this app instance.
			return new RuleModelAppActionRegistry(this.ruleSet, callback, this.applicationName, this.instanceIdentifier.value);
		}

		@Override
		public @Nonnull AppRuleElementRegistry<Condition, ConditionBuilder> getConditionRegistry() {
			return this.conditionRegistry;
		}

		@Override
		public boolean isDisposed() {
			return false;
		}

		@Override
		public String toString() {
			return String.format("%s[appInstance='%s']", getClass().getSimpleName(), this.instanceIdentifier);
		}
	}

	/**
	 * A data-free enum singleton, so all disposed APIs share one state instance.
	 */
	private enum Disposed implements State {

		INSTANCE;

		@Override
		public void dispose(final @Nonnull RuleSetBasedRuleAPI context) {
			LOGGER.warn("Already disposed");
		}

		@Override
		public @Nonnull AppRuleElementRegistry<Action, ActionBuilder> getActionRegistry(final @Nonnull ActionCallback callback) {
			// The message is the state's simple class name, Disposed.
			throw new IllegalStateException(toString());
		}

		@Override
		public @Nonnull AppRuleElementRegistry<Condition, ConditionBuilder> getConditionRegistry() {
			throw new IllegalStateException(toString());
		}

		@Override
		public boolean isDisposed() {
			return true;
		}

		@Override
		public String toString() {
			return getClass().getSimpleName();
		}
	}

	/**
	 * Contract for each state; dispose receives the owning API so that a state can switch it
	 * through setState.
	 */
	private interface State {

		void dispose(@Nonnull RuleSetBasedRuleAPI context);

		@Nonnull AppRuleElementRegistry<Action, ActionBuilder> getActionRegistry(@Nonnull ActionCallback callback);

		@Nonnull AppRuleElementRegistry<Condition, ConditionBuilder> getConditionRegistry();

		boolean isDisposed();
	}
}
