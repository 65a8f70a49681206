package de.syrazo.models.rules.impl;

import de.syrazo.models.common.util.GenericModelUtility;
import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.RuleAction;
import de.syrazo.models.rules.RuleCondition;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.util.ConditionFulfillmentObserver;
import de.syrazo.models.rules.util.RuleUtility;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>If Then Else Rule</b></em>'.
 */
public class IfThenElseRuleImpl extends RuleImpl implements IfThenElseRule {
	/**
	 * Helper class to execute actions.
	 */
	private static final class ActionsExecutor implements Runnable {
		/**
		 * The logger for this class.
		 */
		private static final Logger LOGGER = LoggerFactory.getLogger(ActionsExecutor.class);

		/**
		 * The actions to execute.
		 */
		@Nonnull
		private final List<? extends Action> actions;

		/**
		 * The name.
		 */
		@Nonnull
		private final String name;

		/**
		 * Default constructor.
		 * @param actionsToExecute A non-{@code null} list of actions to execute.
		 * @param executorName The non-{@code null} name of this action executor to use in logs.
		 */
		ActionsExecutor(List<? extends Action> actionsToExecute, String executorName) {
			super();
			if (actionsToExecute == null) {
				throw new IllegalArgumentException("argument 'actionsToExecute' must not be null");
			}
			if (executorName == null) {
				throw new IllegalArgumentException("argument 'executorName' must not be null");
			}
			this.actions = actionsToExecute;
			this.name = executorName;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			LOGGER.trace("Starting '{}' execution", name);
			// Copy actions; for thread safety
			final List<Action> actionsCopy = GenericModelUtility.flatcopyManyFeature(this.actions);
			if (actionsCopy.isEmpty()) {
				LOGGER.trace("No '{}' actions to execute", name);
				return;
			}
			for (Action action : actionsCopy) {
				// Stop if interrupted
				if (Thread.interrupted()) {
					LOGGER.error("'{}' actions execution cancelled because of interrupt", name);
					return;
				}
				synchronized (action) {
					if (!action.isEnabled()) {
						LOGGER.trace("Action '{}' not enabled", action.getId());
						continue;
					}
					try {
						if (LOGGER.isTraceEnabled()) {
							LOGGER.trace("Starting '{}' execution of action '{}'", name, action.getId());
						}
						action.execute();
						if (LOGGER.isTraceEnabled()) {
							LOGGER.trace("Finished '{}' execution of action '{}'", name, action.getId());
						}
					}
					catch (Exception e) {
						LOGGER.error("'{}' actions execution cancelled because action '{}' has caused an unexpected error: {}", name, action, e.getMessage(), e);
						return;
					}
				}	
			}
			LOGGER.trace("All '{}' actions successfully executed", name);
		}
	}

	/**
	 * Helper class to undo actions.
	 */
	private static final class ActionsUndoExecutor implements Runnable {
		/**
		 * The logger for this class.
		 */
		private static final Logger LOGGER = LoggerFactory.getLogger(ActionsUndoExecutor.class);

		/**
		 * The actions to undo.
		 */
		private final List<? extends Action> actions;

		/**
		 * The name.
		 */
		private final String name;

		/**
		 * Default constructor.
		 * @param actionsToUndo A non-{@code null} list of actions to undo.
		 * @param executorName The non-{@code null} name of this actions executor to use in logs.
		 */
		ActionsUndoExecutor(List<? extends Action> actionsToUndo, String executorName) {
			super();
			if (actionsToUndo == null) {
				throw new IllegalArgumentException("argument 'actionsToUndo' must not be null");
			}
			if (executorName == null) {
				throw new IllegalArgumentException("argument 'executorName' must not be null");
			}
			this.actions = actionsToUndo;
			this.name = executorName;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			// Copy actions; for thread safety
			final List<Action> actionsCopy = GenericModelUtility.flatcopyManyFeature(this.actions);
			if (actionsCopy.isEmpty()) {
				LOGGER.trace("No '{}' actions to execute", name);
				return;
			}
			for (Action action : actionsCopy) {
				// Stop if interrupted
				if (Thread.interrupted()) {
					LOGGER.error("'{}' actions execution cancelled because of interrupt", name);
					return;
				}
				synchronized (action) {
					// Undo only actions included in undo
					if (!action.isIncludeInUndo()) {
						continue;
					}
					try {
						action.undo();
					}
					catch (Exception e) {
						LOGGER.error("'{}' actions undo cancelled because action '{}' has caused an unexpected error: {}", name, action, e.getMessage(), e);
						return;
					}
				}
			}
			LOGGER.trace("All '{}' actions successfully executed", name);
		}
	}

	/**
	 * {@link ConditionFulfillmentObserver} implementation to allow {@link IfThenElseRule Rule}s of this type to be executed
	 * when the state of any if condition is changed.
	 */
	private static final class IfConditionsFulfillmentObserver extends ConditionFulfillmentObserver {
		/**
		 * The observed rule.
		 */
		private final IfThenElseRuleImpl rule;

		/**
		 * Default constructor.
		 * @param ifThenElseRuleImpl A non-{@code null} rule to observe.
		 */
		IfConditionsFulfillmentObserver(IfThenElseRuleImpl ifThenElseRuleImpl) {
			super();
			if (ifThenElseRuleImpl == null) {
				throw new IllegalArgumentException("ifThenElseRuleImpl argument must not be null");
			}
			this.rule = ifThenElseRuleImpl;
		}

		/**
		 * {@inheritDoc}
		 * @see de.syrazo.models.rules.util.ConditionFulfillmentObserver#fulfillmentChanged(de.syrazo.models.rules.Condition)
		 */
		@Override
		protected void fulfillmentChanged(Condition condition) {
			// Do not evaluate rule if not active
			if (!this.rule.isActive()) {
				return;
			}
			this.rule.evaluateWithoutStatusCheck();
		}
	}

	/**
	 * The log for this class.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(IfThenElseRuleImpl.class);

	/**
	 * The default value of the '{@link #getLastIfFulfilledTimestamp() <em>Last If Fulfilled Timestamp</em>}' attribute.
	 * @see #getLastIfFulfilledTimestamp()
	 */
	protected static final long LAST_IF_FULFILLED_TIMESTAMP_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getIf() <em>If</em>}' containment reference list.
	 * @see #getIf()
	 */
	@Nonnull
    private final EList<RuleCondition> if_ = new EObjectContainmentWithInverseEList<>(RuleCondition.class, this, 7, 7);
	/**
	 * The cached value of the '{@link #getThen() <em>Then</em>}' containment reference list.
	 * @see #getThen()
	 */
	@Nonnull
    private final EList<RuleAction> then = new EObjectContainmentEList<>(RuleAction.class, this, 8);
	/**
	 * The cached value of the '{@link #getElse() <em>Else</em>}' containment reference list.
	 * @see #getElse()
	 */
	@Nonnull
    private final EList<RuleAction> else_ = new EObjectContainmentEList<>(RuleAction.class, this, 9);
	/**
	 * The cached value of the '{@link #getLastIfFulfilledTimestamp() <em>Last If Fulfilled Timestamp</em>}' attribute.
	 * @see #getLastIfFulfilledTimestamp()
	 */
	protected long lastIfFulfilledTimestamp = LAST_IF_FULFILLED_TIMESTAMP_EDEFAULT;

	/**
	 * The condition observer.
	 */
	private final IfConditionsFulfillmentObserver observer = new IfConditionsFulfillmentObserver(this);

	/**
	 * Executor for then actions.
	 */
	private final Runnable thenExecutor = new ActionsExecutor(getThen(), RulesPackage.Literals.IF_THEN_ELSE_RULE__THEN.getName());

	/**
	 * Undo executor for then actions.
	 */
	private final Runnable thenUndoExecutor = new ActionsUndoExecutor(getThen(), RulesPackage.Literals.IF_THEN_ELSE_RULE__THEN.getName());

	/**
	 * Executor for else actions.
	 */
	private final Runnable elseExecutor = new ActionsExecutor(getElse(), RulesPackage.Literals.IF_THEN_ELSE_RULE__ELSE.getName());

	/**
	 * Constructs a new If Then Else Rule object. For framework usage.
	 * @generated
	 */
	protected IfThenElseRuleImpl() {
		super();
	}

	/**
	 * Cancels the given collection of actions by calling each action's {@link Action#cancel() cancel} method.
	 * @param actions The actions to cancel, must not be {@code null}.
	 */
	private static void cancel(Collection<? extends Action> actions) {
		if (actions == null) {
			throw new IllegalArgumentException("'actions' argument must not be null");
		}
		synchronized (actions) {
			for (Action action : actions) {
				action.cancel();			
			}
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @throws IllegalStateException If this rule is not contained in a rule set.
	 * @see de.syrazo.models.rules.IfThenElseRule#addElseAction(de.syrazo.models.rules.RuleAction)
	 */
	@Override
	public final void addElseAction(RuleAction action) {
		RuleUtility.ActionChecker.assertActionCanBeAddedToIfThenElseRule(action, getElse());
		// Rule needs to be contained in a rule set to start model components
		RuleSet ruleSet = getRuleSet();
		if (ruleSet == null) {
			throw new IllegalStateException("Rule is not contained in a RuleSet, unable to start action components");
		}
		// Start action components before adding the action
		startAllModelComponents(action);
		synchronized (getElse()) {
			if (getElse().add(action)) {
				LOG.trace("Added else action '{}' to rule '{}' (title '{}')", action, getId(), getTitle());
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void addIfCondition(RuleCondition condition) {
		RuleUtility.ConditionChecker.assertConditionCanBeAddedToIfThenElseRule(condition, getIf());
		// Make sure the condition is inactive before adding it
		condition.deactivate();
		// Rule needs to be contained in a rule set to start model components
		RuleSet ruleSet = getRuleSet();
		if (ruleSet == null) {
			throw new IllegalStateException("Rule is not contained in a RuleSet, unable to start condition components");
		}
		// Start model components of the condition before adding it
		startAllModelComponents(condition);
		// At this point the condition is not yet activated, the rule itself might be activated or not
		synchronized (getIf()) {
			getIf().add(condition);
		}
		if (isActive()) {
			synchronized (condition) {
				condition.eAdapters().add(this.observer);
			}
			try {
				condition.activate();
				LOG.trace("Added conditio '{}' to rule '{}' (title '{}')", condition, getId(), getTitle());
			}
			catch (Exception e) {
				// Activation failed, revert the adding of the condition
				LOG.error("Reverting the adding of condition '" + condition + "' because its activation failed due to unexpected error: " + e.getMessage(), e);
				synchronized (getIf()) {
					getIf().remove(condition);
				}
				synchronized (condition) {
					condition.eAdapters().remove(this.observer);
				}
				throw new IllegalArgumentException("Failed to activate condition '" + condition + "' due to unexpected error: " + e.getMessage(), e);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @throws IllegalStateException If this rule is not contained in a rule set.
	 * @see de.syrazo.models.rules.IfThenElseRule#addThenAction(de.syrazo.models.rules.RuleAction)
	 */
	@Override
	public final void addThenAction(RuleAction action) {
		RuleUtility.ActionChecker.assertActionCanBeAddedToIfThenElseRule(action, getThen());
		// Rule needs to be contained in a rule set to start model components
		RuleSet ruleSet = getRuleSet();
		if (ruleSet == null) {
			throw new IllegalStateException("Rule is not contained in a RuleSet, unable to start action components");
		}
		// Start action components before adding the action
		startAllModelComponents(action);
		synchronized (getThen()) {
			if (getThen().add(action)) {
				LOG.trace("Added then action '{}' to rule '{}' (title '{}')", action, getId(), getTitle());
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 7:
				return getIf();
			case 8:
				return getThen();
			case 9:
				return getElse();
			case 10:
				return getLastIfFulfilledTimestamp();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIf()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 7:
				return ((InternalEList<?>)getIf()).basicRemove(otherEnd, msgs);
			case 8:
				return ((InternalEList<?>)getThen()).basicRemove(otherEnd, msgs);
			case 9:
				return ((InternalEList<?>)getElse()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 6:
				executeThenActions();
				return null;
			case 7:
				undoThenActions();
				return null;
			case 8:
				executeElseActions();
				return null;
			case 9:
				addIfCondition((RuleCondition)arguments.get(0));
				return null;
			case 10:
				removeIfCondition((RuleCondition)arguments.get(0));
				return null;
			case 11:
				addThenAction((RuleAction)arguments.get(0));
				return null;
			case 12:
				removeThenAction((RuleAction)arguments.get(0));
				return null;
			case 13:
				addElseAction((RuleAction)arguments.get(0));
				return null;
			case 14:
				removeElseAction((RuleAction)arguments.get(0));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 7:
				return if_ != null && !if_.isEmpty();
			case 8:
				return then != null && !then.isEmpty();
			case 9:
				return else_ != null && !else_.isEmpty();
			case 10:
				return lastIfFulfilledTimestamp != LAST_IF_FULFILLED_TIMESTAMP_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 7:
				getIf().clear();
				getIf().addAll((Collection<? extends RuleCondition>)newValue);
				return;
			case 8:
				getThen().clear();
				getThen().addAll((Collection<? extends RuleAction>)newValue);
				return;
			case 9:
				getElse().clear();
				getElse().addAll((Collection<? extends RuleAction>)newValue);
				return;
			case 10:
				setLastIfFulfilledTimestamp((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 7:
				getIf().clear();
				return;
			case 8:
				getThen().clear();
				return;
			case 9:
				getElse().clear();
				return;
			case 10:
				setLastIfFulfilledTimestamp(LAST_IF_FULFILLED_TIMESTAMP_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * {@inheritDoc}
	 * @see de.syrazo.models.rules.IfThenElseRule#executeElseActions()
	 */
	@Override
	public final synchronized void executeElseActions() {
		execute(this.elseExecutor);
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.syrazo.models.rules.IfThenElseRule#executeThenActions()
	 *
	 * @generated NOT
	 */
	@Override
	public final synchronized void executeThenActions() {
		execute(this.thenExecutor);
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	@Override
	@Nonnull
	public List<RuleAction> getElse() {
		return else_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	@Override
	@Nonnull
	public List<RuleCondition> getIf() {
		return if_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public long getLastIfFulfilledTimestamp() {
		return lastIfFulfilledTimestamp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * @generated NOT
	 * <!-- end-user-doc -->
	 */
	@Override
	@Nonnull
	public List<RuleAction> getThen() {
		return then;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void removeElseAction(RuleAction action) {
		if (action == null) {
			throw new IllegalArgumentException("action argument must not be null");
		}
		synchronized (getElse()) {
			if (getElse().remove(action)) {
				LOG.trace("Removed else action '{}' from rule '{}' (title '{}')", action, getId(), getTitle());
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void removeIfCondition(RuleCondition condition) {
		if (condition == null) {
			throw new IllegalArgumentException("condition argument must not be null");
		}
		synchronized (getIf()) {
			// Stop observing the condition before removing it
			synchronized (condition) {
				condition.eAdapters().remove(this.observer);
			}
			if (getIf().remove(condition)) {
				LOG.trace("Removed condition '{}' from rule '{}' (title '{}')", condition, getId(), getTitle());
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void removeThenAction(RuleAction action) {
		if (action == null) {
			throw new IllegalArgumentException("action argument must not be null");
		}
		synchronized (getThen()) {
			if (getThen().remove(action)) {
				LOG.trace("Removed then action '{}' from rule '{}' (title '{}')", action, getId(), getTitle());
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLastIfFulfilledTimestamp(long newLastIfFulfilledTimestamp) {
		long oldLastIfFulfilledTimestamp = lastIfFulfilledTimestamp;
		lastIfFulfilledTimestamp = newLastIfFulfilledTimestamp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldLastIfFulfilledTimestamp, lastIfFulfilledTimestamp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lastIfFulfilledTimestamp: ");
		result.append(lastIfFulfilledTimestamp);
		result.append(')');
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 * @see de.syrazo.models.rules.IfThenElseRule#undoThenActions()
	 */
	@Override
	public void undoThenActions() {
		execute(this.thenUndoExecutor);
	}

	/**
	 * Activates all conditions of this rule.
	 * Adds this rule as observer to all conditions and activates them. If a condition fails to activate, the others
	 * previously activated, if any, are deactivated again and no further condition is activated. Otherwise the rule
	 * is evaluated afterwards.
	 *
	 * @see #deactivateHook()
	 *
	 * @generated NOT
	 */
	@Override
	protected final void activateHook() {
		// Condition list cannot be changed within activation
		synchronized (getIf()) {
			for (int i = 0; i < getIf().size(); i++) {
				Condition condition = getIf().get(i);
				synchronized (condition) {
					condition.eAdapters().add(this.observer);
				}
				try {
					condition.activate();
				}
				catch (Exception e) {
					// Skip activation and deactivate all previously activated conditions
					LOG.error("Skipping activation because condition '{}' failed to activate and has thrown an unexpected exception: {}", condition, e.getMessage(), e);
					for (int j = 0; j < i; j++) {
						condition = getIf().get(j);
						synchronized (condition) {
							condition.eAdapters().remove(this.observer);
						}
						try {
							condition.deactivate();
						}
						catch (Exception e2) {
							// Log and go on with the remaining conditions
							LOG.warn("Condition '{}' failed to deactivate and has thrown an unexpected exception: {}", condition, e2.getMessage(), e2);
						}
					}
					return;
				}
			}
		}
		LOG.trace("Evaluating conditions of rule '{}' after activation", getTitle());
		evaluateWithoutStatusCheck();
	}

	/**
	 * Deactivates all conditions and cancels all then and else actions.
	 * Removes this rule from all conditions' observer list and deactivates them. If any of these conditions fails
	 * to deactivate, further conditions are deactivated and no exception about this is thrown. Afterwards cancels all then and 
	 * else actions by using their cancel methods.
	 *
	 * @see #activateHook()
	 *
	 * @generated NOT
	 */
	@Override
	protected final void deactivateHook() {
		// Condition list cannot be changed within deactivation
		synchronized (getIf()) {
			for (Condition condition : getIf()) {
				synchronized (condition) {
					condition.eAdapters().remove(this.observer);
				}
				try {
					condition.deactivate();
				}
				catch (Exception e) {
					LOG.warn("Condition '" + condition + "' failed to deactivate and has thrown an unexpected exception: " + e.getMessage(), e);
				}
			}
		}
		cancel(getThen());
		cancel(getElse());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.IF_THEN_ELSE_RULE;
	}

	/**
	 * Evaluates the rule: executes the then actions if the if conditions are fulfilled, otherwise undoes the then
	 * actions and executes the else actions.
	 */
	synchronized void evaluateWithoutStatusCheck() {
		boolean ifIsTrue = isIfFulfilled();
		if (ifIsTrue) {
			long timestamp = System.currentTimeMillis();
			setLastIfFulfilledTimestamp(timestamp);
			executeThenActions();
		}
		else {
			undoThenActions();
			executeElseActions();
		}
	}

	/**
	 * Returns the rule set this rule is contained in, if any.
	 * @return The parent rule set or {@code null} if this rule is not contained in a rule set.
	 */
    private final RuleSet getRuleSet() {
        EObject container = eContainer();
        if (container instanceof RuleSet) {
            return (RuleSet) container;
        }
        return null;
    }

	/**
	 * Determines whether all enabled If conditions are fulfilled. Disabled conditions are ignored.
	 * @return {@code true} if all enabled If conditions are fulfilled, {@code false} otherwise.
	 */
	private synchronized boolean isIfFulfilled() {
		List<RuleCondition> ifList = getIf();
		synchronized(ifList) {
			for (Condition condition : ifList) {
				if (condition.isEnabled()) {
					if (!condition.isFulfilled()) {
						return false;
					}
				}
			}
			return true;
		}
	}
}
