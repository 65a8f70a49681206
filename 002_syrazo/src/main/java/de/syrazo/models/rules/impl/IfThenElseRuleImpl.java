/*
 * Models an if-then-else rule as an EMF object. It holds a list of conditions, lists of "then" and
 * "else" actions, and the time at which the enabled conditions were last all fulfilled. While the
 * rule is active, one shared observer is attached to every condition, and each fulfilled or
 * not-fulfilled callback re-evaluates the whole rule. If every enabled condition holds, the
 * timestamp is set and the then actions run; otherwise the then actions are undone and the else
 * actions run. The EMF reflective methods map feature IDs 8 to 11 and operation IDs 6 to 14 onto
 * the lists, the timestamp and the public operations.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.ConditionObserver;
import de.syrazo.models.rules.ConditionVisitor;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.IfThenElseRuleElement;
import de.syrazo.models.rules.RuleAction;
import de.syrazo.models.rules.RuleCondition;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.util.ActionValidationUtility;
import de.syrazo.models.rules.util.IfConditionValidatingVisitor;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>If Then Else Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleImpl#getIf <em>If</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleImpl#getThen <em>Then</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleImpl#getElse <em>Else</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.IfThenElseRuleImpl#getLastIfFulfilledTimestamp <em>Last If Fulfilled Timestamp</em>}</li>
 * </ul>
 */
public class IfThenElseRuleImpl extends RuleImpl implements IfThenElseRule {
    @Nonnull
    private static final Logger LOG = LoggerFactory.getLogger(IfThenElseRuleImpl.class);
    /**
     * The default value of the '{@link #getLastIfFulfilledTimestamp() <em>Last If Fulfilled Timestamp</em>}' attribute.
     *
     * @see #getLastIfFulfilledTimestamp()
     */
    protected static final long LAST_IF_FULFILLED_TIMESTAMP_EDEFAULT = 0L;
    /**
     * The cached value of the '{@link #getIf() <em>If</em>}' containment reference list.
     *
     * @see #getIf()
     */
    @Nonnull
    private final AtomicList<RuleCondition> if_ = new EcoreEListReadWriteLockDecorator<>(
            new EObjectContainmentWithInverseEList<>(RuleCondition.class, this,
                    8, 7));
    /**
     * The cached value of the '{@link #getThen() <em>Then</em>}' containment reference list.
     *
     * @see #getThen()
     */
    @Nonnull
    private final AtomicList<RuleAction> then = new EcoreEListReadWriteLockDecorator<>(
            new EObjectContainmentEList<>(RuleAction.class, this, 9));
    /**
     * The cached value of the '{@link #getElse() <em>Else</em>}' containment reference list.
     *
     * @see #getElse()
     */
    @Nonnull
    private final AtomicList<RuleAction> else_ = new EcoreEListReadWriteLockDecorator<>(
            new EObjectContainmentEList<>(RuleAction.class, this, 10));
    /**
     * The cached value of the '{@link #getLastIfFulfilledTimestamp() <em>Last If Fulfilled Timestamp</em>}' attribute.
     *
     * @see #getLastIfFulfilledTimestamp()
     */
    protected long lastIfFulfilledTimestamp = LAST_IF_FULFILLED_TIMESTAMP_EDEFAULT;

    /**
     * One observer instance serves every condition, so each attach has a matching detach with the
     * same object. Its callbacks ignore which condition changed and always re-evaluate the full
     * rule.
     */
    @Nonnull
    private final ConditionObserver observer = new IfObserver(this);

    /**
     * The list and title are passed as method references, so each run reads the then list and rule
     * title as they are at that moment, not as they were at construction. The feature name is used
     * only in log messages.
     */
    @Nonnull
    private final Runnable thenExecutor = new ActionsExecutor(this::getThen,
            RulesPackage.Literals.IF_THEN_ELSE_RULE__THEN.getName(), this::getTitle);
    /**
     * Undoes the same then list that thenExecutor runs. No undo executor exists for the else list,
     * so nothing in this class ever undoes else actions.
     */
    @Nonnull
    private final Runnable thenUndoExecutor = new ActionsUndoExecutor(this::getThen,
            RulesPackage.Literals.IF_THEN_ELSE_RULE__THEN.getName(), this::getTitle);
    /**
     * Runs the else list with the same stop-on-failure and skip-disabled rules as thenExecutor.
     */
    @Nonnull
    private final Runnable elseExecutor = new ActionsExecutor(this::getElse,
            RulesPackage.Literals.IF_THEN_ELSE_RULE__ELSE.getName(), this::getTitle);

    /**
     * Every condition is passed to this visitor in addIfCondition before the rule changes any
     * state, so a rejected condition is never added or started.
     */
    @Nonnull
    private final ConditionVisitor ifValidator = new IfConditionValidatingVisitor(this);

    protected IfThenElseRuleImpl() {
        super();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void addElseAction(final RuleAction action) {
        // A null action fails here with a NullPointerException, which is not the
        // IllegalArgumentException that removeElseAction throws for null. The action is checked
        // against the current else list before startAllModelComponents runs, so a rejected action
        // is never started.
        Objects.requireNonNull(action, "'action' must not be null");
        ActionValidationUtility.assertActionCanBeAddedToIfThenElseRule(action, getElse());
        startAllModelComponents(action);
        // The trace is logged only when the list reports a change, so an add that leaves the list
        // unchanged is silent.
        if (getElse().add(action)) {
            LOG.trace("Added else action '{}' to rule '{}' (title '{}')", action, this.getId(), this.getTitle());
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void addIfCondition(final RuleCondition condition) {
        Objects.requireNonNull(condition, "'condition' must not be null");
        // Validation runs before anything else, so if the visitor throws, the condition is neither
        // deactivated nor added.
        condition.accept(ifValidator);
        // Forcing the condition inactive means it is only activated below when the rule is already
        // active, or later by activateHook.
        condition.deactivate();
        startAllModelComponents(condition);
        // The condition is added whether or not the rule is active. When the rule is inactive, it
        // stays deactivated and without the observer until activateHook runs.
        getIf().add(condition);
        if (isActive()) {
            // The observer is attached before activation so that a fulfilment reported during
            // activate() already reaches this rule.
            condition.attach(observer);
            try {
                condition.activate();
                LOG.trace("Added condition '{}' to rule '{}' (title '{}')", condition, this.getId(), this.getTitle());
            } catch (final Exception e) {
                LOG.error("Reverting the adding of condition '" + condition
                        + "' because its activation failed due to unexpected error: " + e.getMessage(), e);
                // Rollback removes the condition from the list and detaches the observer. The
                // failure is then rethrown as an IllegalArgumentException that keeps the original
                // exception as its cause.
                getIf().remove(condition);
                condition.detach(observer);
                throw new IllegalArgumentException(
                        "Failed to activate condition '" + condition + "' due to unexpected error: " + e.getMessage(), e);
            }
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void addThenAction(final RuleAction action) {
        // Same null check, validate-then-start order and duplicate handling as addElseAction,
        // applied to the then list.
        Objects.requireNonNull(action, "'action' must not be null");
        ActionValidationUtility.assertActionCanBeAddedToIfThenElseRule(action, getThen());
        startAllModelComponents(action);
        if (getThen().add(action)) {
            LOG.trace("Added then action '{}' to rule '{}' (title '{}')", action, this.getId(), this.getTitle());
        }
    }

    @Override
    public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
        // Feature IDs 8, 9 and 10 return the live decorated lists. ID 11 returns the timestamp
        // autoboxed to a Long. Any other ID is handled by RuleImpl.
        switch (featureID) {
            case 8:
                return getIf();
            case 9:
                return getThen();
            case 10:
                return getElse();
            case 11:
                return getLastIfFulfilledTimestamp();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        // Only the If list is a containment list with an inverse, so only ID 8 is handled here.
        // basicAdd inserts the condition without firing the inverse update again.
        switch (featureID) {
            case 8:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getIf()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
        // All three lists are containment lists. Each one can therefore lose an element when that
        // element is moved to another container, so each needs basicRemove.
        switch (featureID) {
            case 8:
                return ((InternalEList<?>) getIf()).basicRemove(otherEnd, msgs);
            case 9:
                return ((InternalEList<?>) getThen()).basicRemove(otherEnd, msgs);
            case 10:
                return ((InternalEList<?>) getElse()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
        // Each operation ID dispatches to a void method and returns null. Argument 0 is cast to
        // the expected type, so an argument of the wrong type fails with a ClassCastException.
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
                addIfCondition((RuleCondition) arguments.get(0));
                return null;
            case 10:
                removeIfCondition((RuleCondition) arguments.get(0));
                return null;
            case 11:
                addThenAction((RuleAction) arguments.get(0));
                return null;
            case 12:
                removeThenAction((RuleAction) arguments.get(0));
                return null;
            case 13:
                addElseAction((RuleAction) arguments.get(0));
                return null;
            case 14:
                removeElseAction((RuleAction) arguments.get(0));
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(final int featureID) {
        // A list counts as set only when it is non-empty. The timestamp counts as set only when it
        // differs from its default of 0.
        switch (featureID) {
            case 8:
                return if_ != null && !if_.isEmpty();
            case 9:
                return then != null && !then.isEmpty();
            case 10:
                return else_ != null && !else_.isEmpty();
            case 11:
                return lastIfFulfilledTimestamp != LAST_IF_FULFILLED_TIMESTAMP_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(final int featureID, final Object newValue) {
        // Contents are replaced by clear-then-addAll directly on the list. The validation,
        // starting and activation that addIfCondition and the add-action methods perform are not
        // applied on this path.
        switch (featureID) {
            case 8:
                getIf().clear();
                getIf().addAll((Collection<? extends RuleCondition>) newValue);
                return;
            case 9:
                getThen().clear();
                getThen().addAll((Collection<? extends RuleAction>) newValue);
                return;
            case 10:
                getElse().clear();
                getElse().addAll((Collection<? extends RuleAction>) newValue);
                return;
            case 11:
                // The value is unboxed from Long, so passing null throws a NullPointerException.
                setLastIfFulfilledTimestamp((Long) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(final int featureID) {
        // Lists are emptied and the timestamp is reset to 0 through its setter, so listeners are
        // notified.
        switch (featureID) {
            case 8:
                getIf().clear();
                return;
            case 9:
                getThen().clear();
                return;
            case 10:
                getElse().clear();
                return;
            case 11:
                setLastIfFulfilledTimestamp(LAST_IF_FULFILLED_TIMESTAMP_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final synchronized void executeElseActions() {
        // Synchronized on the rule. Java monitors are reentrant, so evaluateWithoutStatusCheck,
        // which holds the same lock, can call this method.
        execute(elseExecutor);
    }

    /**
     * @inheritDoc
     */
    @Override
    public final synchronized void executeThenActions() {
        // Runs thenExecutor through the inherited execute, under the rule's monitor.
        execute(thenExecutor);
    }

    @Nonnull
    @Override
    public List<RuleAction> getElse() {
        // Returns the live decorated list. Adding to it directly bypasses the checks in
        // addElseAction.
        return else_;
    }

    @Nonnull
    @Override
    public List<RuleCondition> getIf() {
        return if_;
    }

    @Override
    public long getLastIfFulfilledTimestamp() {
        return lastIfFulfilledTimestamp;
    }

    @Nonnull
    @Override
    public List<RuleAction> getThen() {
        return then;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void removeElseAction(final RuleAction action) {
        // Removal neither cancels nor undoes the action. It only drops it from the list and logs
        // the change.
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }
        if (getElse().remove(action)) {
            LOG.trace("Removed else action '{}' from rule '{}' (title '{}')", action, this.getId(), this.getTitle());
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void removeIfCondition(final RuleCondition condition) {
        if (condition == null) {
            throw new IllegalArgumentException("condition argument must not be null");
        }
        // The shared observer is removed from the condition's adapters before list removal, even
        // if the condition is not in the list. The condition itself is not deactivated here.
        condition.eAdapters().remove(observer);
        if (getIf().remove(condition)) {
            LOG.trace("Removed condition '{}' from rule '{}' (title '{}')", condition, this.getId(), this.getTitle());
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public final void removeThenAction(final RuleAction action) {
        if (action == null) {
            throw new IllegalArgumentException("action argument must not be null");
        }
        if (getThen().remove(action)) {
            LOG.trace("Removed then action '{}' from rule '{}' (title '{}')", action, this.getId(), this.getTitle());
        }
    }

    @Override
    public void setLastIfFulfilledTimestamp(final long newLastIfFulfilledTimestamp) {
        // The old value is captured first so the SET notification for feature 11 carries both old
        // and new values. The notification is built only when eNotificationRequired reports
        // listeners.
        final long oldLastIfFulfilledTimestamp = lastIfFulfilledTimestamp;
        lastIfFulfilledTimestamp = newLastIfFulfilledTimestamp;
        if (this.eNotificationRequired()) {
            this.eNotify(
                    new ENotificationImpl(this, Notification.SET, 11, oldLastIfFulfilledTimestamp, lastIfFulfilledTimestamp));
        }
    }

    @Override
    public String toString() {
        // For a proxy, only the inherited text is returned.
        if (this.eIsProxy()) {
            return super.toString();
        }

        // Appends the timestamp to the inherited text, giving for example "...
        // (lastIfFulfilledTimestamp: 0)" on a rule whose conditions have never all been fulfilled.
        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (lastIfFulfilledTimestamp: ");
        result.append(lastIfFulfilledTimestamp);
        result.append(')');
        return result.toString();
    }

    /**
     * @inheritDoc
     */
    @Override
    public void undoThenActions() {
        // Unlike the two execute methods, this one is not synchronized. evaluateWithoutStatusCheck
        // calls it while holding the rule's lock.
        execute(thenUndoExecutor);
    }

    /**
     * @inheritDoc
     */
    @Override
    protected final void activateHook() {
        // An index loop is used so that i also counts the conditions already activated. If
        // condition i=2 fails, conditions 0 and 1 are detached and deactivated, and the method
        // returns without evaluating.
        for (int i = 0; i < getIf().size(); i++) {
            Condition condition = getIf().get(i);
            condition.attach(observer);
            try {
                condition.activate();
            } catch (final Exception e) {
                LOG.error("Skipping activation because condition '{}' failed to activate and has thrown an unexpected exception: {}", condition, e.getMessage(), e);
                for (int j = 0; j < i; j++) {
                    condition = getIf().get(j);
                    condition.detach(observer);
                    // A deactivation failure during rollback is logged, and the rollback continues
                    // with the remaining earlier conditions.
                    try {
                        condition.deactivate();
                    } catch (final Exception e2) {
                        LOG.warn("Condition '{}' failed to deactivate and has thrown an unexpected exception: {}", condition, e2.getMessage(), e2);
                    }
                }
                return;
            }
        }
        LOG.trace("Evaluating conditions of rule '{}' after activation", this.getTitle());
        // Evaluating once right after activation makes the actions match the conditions' current
        // state without waiting for the next change callback.
        evaluateWithoutStatusCheck();
    }

    /**
     * @inheritDoc
     */
    @Override
    protected final void deactivateHook() {
        // Each condition is detached before it is deactivated, so a callback raised during
        // deactivation no longer reaches this rule. A failure is logged and the loop goes on, so
        // every condition is processed.
        for (final Condition condition : getIf()) {
            condition.detach(observer);
            try {
                condition.deactivate();
            } catch (final Exception e) {
                LOG.warn("Condition '" + condition + "' failed to deactivate and has thrown an unexpected exception: "
                        + e.getMessage(), e);
            }
        }
        // Every then and else action is cancelled, including disabled ones and ones not currently
        // running.
        getThen().forEach(Action::cancel);
        getElse().forEach(Action::cancel);
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.IF_THEN_ELSE_RULE;
    }

    /**
     * The caller is responsible for the active-state check: IfObserver checks isActive first, and
     * activateHook calls this only after all conditions have activated.
     */
    private synchronized void evaluateWithoutStatusCheck() {
        final Collection<RuleCondition> enabledIfConditions = getEnabledIfConditions();
        // allMatch is true on an empty stream, so a rule with no enabled conditions takes the then
        // branch. With A enabled and fulfilled and B disabled and unfulfilled, only A counts, so
        // the then branch runs.
        if (enabledIfConditions.stream().allMatch(Condition::isFulfilled)) {
            LOG.debug("Executing 'then' actions of rule '{}' because all enabled conditions are fulfilled: '{}'",
                    this.getTitle(), enabledIfConditions);
            final long timestamp = System.currentTimeMillis();
            // The timestamp is recorded before the then actions run, so it is set even if an
            // action later fails.
            setLastIfFulfilledTimestamp(timestamp);
            executeThenActions();
        } else {
            LOG.debug("Undoing 'then' and executing 'else' actions of rule '{}' because not all enabled conditions are fulfilled: '{}'",
                    this.getTitle(), enabledIfConditions);
            // The then actions are undone before the else actions run.
            undoThenActions();
            executeElseActions();
        }
    }

    @Nonnull
    private Collection<RuleCondition> getEnabledIfConditions() {
        // The enabled conditions are copied into a new list, so the fulfilment test and the log
        // message both see the same snapshot.
        return getIf().stream()
                .filter(IfThenElseRuleElement::isEnabled)
                .collect(Collectors.toList());
    }

    /**
     * Runs the supplied actions in list order. Disabled actions are skipped. The run stops at the
     * first exception or interrupt, and actions that have already run are not rolled back.
     */
    private static final class ActionsExecutor implements Runnable {

        @Nonnull
        private static final Logger LOGGER = LoggerFactory.getLogger(ActionsExecutor.class);
        @Nonnull
        private final Supplier<Collection<? extends Action>> actionsSupplier;
        @Nonnull
        private final String name;
        @Nonnull
        private final Supplier<String> ruleName;

        private ActionsExecutor(@Nonnull final Supplier<Collection<? extends Action>> actionsToExecute, @Nonnull final String executorName,
                                @Nonnull final Supplier<String> ruleNameSupplier) {
            actionsSupplier = actionsToExecute;
            name = executorName;
            ruleName = ruleNameSupplier;
        }

        @Override
        public void run() {
            @Nonnull final Collection<? extends Action> actions = actionsSupplier.get();
            // An empty list returns after a trace message, without the start and finish messages.
            if (actions.isEmpty()) {
                LOGGER.trace("No actions to execute in '{}' of rule '{}'", name, ruleName.get());
                return;
            }
            LOGGER.trace("Starting '{}' execution of rule '{}'", name, ruleName.get());
            for (final Action action : actions) {
                // Thread.interrupted clears the interrupt flag, so after this return the calling
                // thread no longer shows as interrupted.
                if (Thread.interrupted()) {
                    LOGGER.error("'{}' actions of rule '{}' execution cancelled because of interrupt", name, ruleName.get());
                    return;
                }
                if (!action.isEnabled()) {
                    LOGGER.trace("Action '{}' of rule '{}' not enabled, skipping it", action, ruleName.get());
                    continue;
                }
                try {
                    LOGGER.trace("Starting '{}' execution of action '{}' of rule '{}'", name, action, ruleName.get());
                    // Any exception from an action is logged and ends the run, so the later
                    // actions in the list are skipped.
                    action.execute();
                    LOGGER.debug("Finished '{}' execution of action '{}' of rule '{}'", name, action, ruleName.get());
                } catch (final Exception e) {
                    LOGGER.error("'{}' actions of rule '{}' execution cancelled because action '{}' has caused an unexpected error: {}",
                            name, ruleName.get(), action, e.getMessage(), e);
                    return;
                }
            }
            LOGGER.debug("All enabled '{}' actions of rule '{}' executed successfully", name, ruleName.get());
        }
    }

    /**
     * Undoes the selected actions in the same forward list order as execution, not in reverse. It
     * stops at the first exception or interrupt.
     */
    private static final class ActionsUndoExecutor implements Runnable {

        @Nonnull
        private static final Logger LOGGER = LoggerFactory.getLogger(ActionsUndoExecutor.class);
        @Nonnull
        private final Supplier<Collection<? extends Action>> actions;
        @Nonnull
        private final String name;
        @Nonnull
        private final Supplier<String> ruleName;

        private ActionsUndoExecutor(@Nonnull final Supplier<Collection<? extends Action>> actionsToUndo, @Nonnull final String executorName,
                                    @Nonnull final Supplier<String> ruleNameSupplier) {
            actions = actionsToUndo;
            name = executorName;
            ruleName = ruleNameSupplier;
        }

        @Override
        public void run() {
            // The filtered list is built once per run, so the emptiness check and the loop see the
            // same actions.
            @Nonnull final Collection<? extends Action> undoActions = getUndoActions();
            if (undoActions.isEmpty()) {
                LOGGER.trace("No '{}' actions to undo in rule '{}'", name, ruleName.get());
                return;
            }
            for (final Action action : undoActions) {
                if (Thread.interrupted()) {
                    LOGGER.error("Undo of '{}' actions of rule '{}' cancelled because of interrupt", name, ruleName.get());
                    return;
                }
                try {
                    LOGGER.trace("Starting '{}' undo of action '{}' of rule '{}'", name, action, ruleName.get());
                    action.undo();
                    LOGGER.debug("Finished '{}' undo of action '{}' of rule '{}'", name, action, ruleName.get());
                } catch (final Exception e) {
                    LOGGER.error("'{}' actions of rule '{}' undo cancelled because action '{}' has caused an unexpected error: {}",
                            name, ruleName.get(), action, e.getMessage(), e);
                    return;
                }
            }
            LOGGER.debug("All '{}' actions of rule '{}' undone", name, ruleName.get());
        }

        @Nonnull
        private Collection<? extends Action> getUndoActions() {
            // Only actions passing ActionPredicates.ENABLED_AND_UNDO_ACTION are kept, collected
            // into a new list.
            return actions.get().stream()
                    .filter(ActionPredicates.ENABLED_AND_UNDO_ACTION)
                    .collect(Collectors.toList());
        }
    }

    /**
     * Both callbacks behave the same way: they do nothing while the rule is inactive, and
     * otherwise re-evaluate all enabled conditions. The condition argument is not used.
     */
    private static final class IfObserver implements ConditionObserver {

        @Nonnull
        private final IfThenElseRuleImpl rule;

        private IfObserver(@Nonnull final IfThenElseRuleImpl ifThenElseRuleImpl) {
            rule = ifThenElseRuleImpl;
        }

        @Override
        public void onFulfilled(@Nonnull final Condition condition) {
            if (!rule.isActive()) {
                return;
            }
            rule.evaluateWithoutStatusCheck();
        }

        @Override
        public void onNotFulfilled(@Nonnull final Condition condition) {
            if (!rule.isActive()) {
                return;
            }
            rule.evaluateWithoutStatusCheck();
        }
    }
} //IfThenElseRuleImpl
