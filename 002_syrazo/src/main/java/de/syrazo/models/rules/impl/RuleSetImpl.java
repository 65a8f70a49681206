package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.LifecycleState;
import de.syrazo.common.lifecycle.exception.StartFailedException;
import de.syrazo.models.common.AtomicList;
import de.syrazo.models.common.EcoreEListReadWriteLockDecorator;
import de.syrazo.models.common.Model;
import de.syrazo.models.common.ModelGroup;
import de.syrazo.models.common.modelcomponent.impl.ModelComponentImpl;
import de.syrazo.models.environment.Environment;
import de.syrazo.models.properties.SituationProfile;
import de.syrazo.models.properties.SituationProfileModel;
import de.syrazo.models.properties.SituationType;
import de.syrazo.models.properties.util.PropertyProfileUtility;
import de.syrazo.models.rules.AppAction;
import de.syrazo.models.rules.AppCondition;
import de.syrazo.models.rules.Rule;
import de.syrazo.models.rules.RuleCategory;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Rule Set</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.rules.impl.RuleSetImpl#getRules <em>Rules</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.RuleSetImpl#getAppConditions <em>App Conditions</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.RuleSetImpl#getAppActions <em>App Actions</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.RuleSetImpl#getSituations <em>Situations</em>}</li>
 * </ul>
 * </p>
 */
public class RuleSetImpl extends ModelComponentImpl implements RuleSet {
    /**
     * Logger for the model element.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(RuleSetImpl.class);
    /**
     * The cached value of the '{@link #getSituations() <em>Situations</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <p>
     * List for situation types.
     * </p>
     * <p>
     * The list contains deep copies of situation types from the environment model's situation profile.
     * </p>
     * <p>
     * The list is repopulated whenever this element is started.
     * </p>
     * <!-- end-user-doc -->
     * @see #getSituations()
     * @ordered
     */
    @Nonnull
    private final AtomicList<SituationType> situations = new EcoreEListReadWriteLockDecorator<>(
            new EObjectContainmentEList<SituationType>(SituationType.class, this, 0));

    /**
     * The cached value of the '{@link #getRules() <em>Rules</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <p>
     * List for rules.
     * </p>
     * <!-- end-user-doc -->
     * @see #getRules()
     * @ordered
     */
    @Nonnull
    private final AtomicList<Rule> rules = new EcoreEListReadWriteLockDecorator<>(
            new EObjectContainmentWithInverseEList<Rule>(Rule.class, this, 1, 7));
    /**
     * The cached value of the '{@link #getAppConditions() <em>App Conditions</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <p>
     * List for app conditions.
     * </p>
     * <!-- end-user-doc -->
     * @see #getAppConditions()
     * @ordered
     */
    @Nonnull
    private final AtomicList<AppCondition> appConditions = new EcoreEListReadWriteLockDecorator<>(
            new EObjectContainmentWithInverseEList<AppCondition>(AppCondition.class, this, 2, 12));
    /**
     * The cached value of the '{@link #getAppActions() <em>App Actions</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <p>
     * List for app actions.
     * </p>
     * <!-- end-user-doc -->
     * @see #getAppActions()
     * @ordered
     */
    @Nonnull
    private final AtomicList<AppAction> appActions = new EcoreEListReadWriteLockDecorator<>(
            new EObjectContainmentWithInverseEList<AppAction>(AppAction.class, this, 3, 11));

    protected RuleSetImpl() {
        super();
    }

    /**
     * Makes deep copies of situation types specified by identifiers from the situation profile model and return the
     * copies.
     * @param situationProfileModel model to obtain situation types from, must not be <code>null</code>
     * @param situationTypeIdentifiers identifiers of situation types to obtain, must not be and must not contain
     * <code>null</code>
     * @return set of copied situation types, never <code>null</code>
     */
    @Nonnull
    private static Collection<SituationType> copySituationTypes(@Nonnull SituationProfileModel situationProfileModel,
            @Nonnull Iterable<String> situationTypeIdentifiers) {
        // Copies are gathered in a set, so the order in which they reach the situation list
        // follows hash order and not the profile's identifier order. Each identifier yields a
        // fresh copy, so a duplicate identifier produces two distinct copies.
        final Set<SituationType> situationTypeCopies = new HashSet<>();

        for (final String situationTypeIdentifier : situationTypeIdentifiers) {
            // A null identifier fails fast with a NullPointerException rather than being skipped,
            // and aborts the whole copy, leaving the caller's list untouched.
            Objects.requireNonNull(situationTypeIdentifier, "Got 'null' situation type identifier");

            final SituationType situationType = PropertyProfileUtility.getElement(situationTypeIdentifier,
                    situationProfileModel.getSituationTypes());

            // An identifier the profile lists but the profile model lacks is treated as an
            // inconsistent model and stops the copy with a NullPointerException instead of
            // silently dropping that situation type.
            Objects.requireNonNull(situationType,
                    () -> String.format("Missing situation type for identifier '%s'", situationTypeIdentifier));

            // A deep copy is stored because the situation list is a containment list; adding the
            // original would move it out of the situation profile model and into this rule set.
            situationTypeCopies.add(EcoreUtil.copy(situationType));
        }

        return situationTypeCopies;
    }

    @Override
    public void addRule(Rule rule) {
        if (rule == null)
            throw new IllegalArgumentException("rule argument must not be null in method addRule");

        // Set creation timestamp
        final long timestamp = System.currentTimeMillis();
        // The creation timestamp is overwritten on every call, so re-adding a rule that was
        // removed gives it a new creation time.
        rule.setCreatedAtTimestamp(timestamp);

        // Start if not already running
        if (!rule.isStarted()) {
            // Lifecycle steps run in order: an uninitialized rule is first initialized, which
            // should leave it inactive so the next check starts it in the same call.
            if (rule.getLifecycleState() == LifecycleState.UNINITIALIZED)
                rule.initialize();

            // A rule in any other state, such as one that failed to initialize, is added to the
            // list without being started.
            if (rule.getLifecycleState() == LifecycleState.INACTIVE)
                rule.start(getContext());
        }

        // The rule is added only after it was started, so a start that throws leaves the rule list
        // unchanged.
        getRules().add(rule);
        LOGGER.debug("Added rule '{}' (title='{}')", rule.getId(), rule.getTitle());
    }

    // Feature IDs: 0 = situations, 1 = rules, 2 = app conditions, 3 = app actions
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 0:
            return getSituations();
        case 1:
            return getRules();
        case 2:
            return getAppConditions();
        case 3:
            return getAppActions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 1:
            // Called by EMF when a rule sets this rule set as its container from the other end;
            // basicAdd only inserts and does not call back into the rule, which avoids endless
            // mutual updates.
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getRules()).basicAdd(otherEnd, msgs);
        case 2:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getAppConditions()).basicAdd(otherEnd, msgs);
        case 3:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getAppActions()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 0:
            // Situations have no inverse add case because their containment list has no inverse
            // feature on the situation type; removal still passes through here when a copy is
            // moved to another container.
            return ((InternalEList<?>) getSituations()).basicRemove(otherEnd, msgs);
        case 1:
            return ((InternalEList<?>) getRules()).basicRemove(otherEnd, msgs);
        case 2:
            return ((InternalEList<?>) getAppConditions()).basicRemove(otherEnd, msgs);
        case 3:
            return ((InternalEList<?>) getAppActions()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    // Operation IDs: 0 = addRule, 1 = removeRule, 2 = getRule, 3 = getRules(RuleCategory), 4 = getRules(String)
    @SuppressWarnings({ "unchecked" })
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
        case 0:
            addRule((Rule) arguments.get(0));
            return null;
        case 1:
            removeRule((Rule) arguments.get(0));
            return null;
        case 2:
            return getRule((String) arguments.get(0));
        case 3:
            return getRules((RuleCategory) arguments.get(0));
        case 4:
            return getRules((String) arguments.get(0));
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 0:
            // A feature counts as set only when its list holds at least one element, so an empty
            // list is not serialized.
            return situations != null && !situations.isEmpty();
        case 1:
            return rules != null && !rules.isEmpty();
        case 2:
            return appConditions != null && !appConditions.isEmpty();
        case 3:
            return appActions != null && !appActions.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 0:
            // Replacing clears first and then adds, so any element in both old and new content is
            // briefly removed, and the new collection must not be this same list or it would end
            // up empty.
            getSituations().clear();
            getSituations().addAll((Collection<? extends SituationType>) newValue);
            return;
        case 1:
            getRules().clear();
            getRules().addAll((Collection<? extends Rule>) newValue);
            return;
        case 2:
            getAppConditions().clear();
            getAppConditions().addAll((Collection<? extends AppCondition>) newValue);
            return;
        case 3:
            getAppActions().clear();
            getAppActions().addAll((Collection<? extends AppAction>) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 0:
            getSituations().clear();
            return;
        case 1:
            getRules().clear();
            return;
        case 2:
            getAppConditions().clear();
            return;
        case 3:
            getAppActions().clear();
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * Finds the first app action from the rule set matching the specified filter in this rule set.
     * @param filter filter that app actions must match in order to be included in the result, must not be
     * <code>null</code>
     * @return optional containing the first app action from the filtered rules of this rule set or the empty optional
     * if no app action in this rule set matches the filter, never <code>null</code>
     */
    @Override
    @Nonnull
    public final Optional<AppAction> findFirstAppAction(@Nonnull Predicate<? super AppAction> filter) {
        Objects.requireNonNull(filter, "'filter' must not be null");

        // Reads the field directly and not through the overridable getter, so subclasses cannot
        // redirect the search; findFirst is expected to search under the decorator's read lock.
        return appActions.findFirst(filter);
    }

    /**
     * Finds the first app condition from the rule set matching the specified filter in this rule set.
     * @param filter filter that app conditions must match in order to be included in the result, must not be
     * <code>null</code>
     * @return optional containing the first app condition of this rule set matching the specified filter or the empty
     * optional if no app condition in this rule set matches the filter, never <code>null</code>
     */
    @Override
    @Nonnull
    public final Optional<AppCondition> findFirstAppCondition(@Nonnull Predicate<? super AppCondition> filter) {
        Objects.requireNonNull(filter, "'filter' must not be null");

        return appConditions.findFirst(filter);
    }

    @Override
    @Nonnull
    public List<AppAction> getAppActions() {
        return appActions;
    }

    @Override
    @Nonnull
    public List<AppCondition> getAppConditions() {
        return appConditions;
    }

    /**
     * Return the rule in the rule model with the specified ID or <code>null</code> if no such rule was found.
     * @param ruleID ID of the rule to obtain
     * @return rule or <code>null</code>
     */
    @Override
    public final Rule getRule(String ruleID) {
        if (ruleID == null)
            throw new IllegalArgumentException("ruleID argument must not be null in method getRule");

        // Returns the first rule whose ID matches. If several rules share an ID, later ones are
        // never found by this method.
        return rules.findFirst(rule -> ruleID.equals(rule.getId())).orElse(null);
    }

    @Override
    @Nonnull
    public List<Rule> getRules() {
        return rules;
    }

    /**
     * Return a list of rules in the rule model with the specified rule category, or empty list if there are none.
     * @param category category of rules to obtain, must not be <code>null</code>
     * @return a list of existing rules of the given category, never <code>null</code>
     */
    @Override
    public final List<Rule> getRules(RuleCategory category) {
        Objects.requireNonNull(category, "'category' must not be null");

        // Returns a new snapshot list; changes to it do not affect the rule set, and rules added
        // later do not appear in it.
        return rules.stream().filter(rule -> category.equals(rule.getCategory())).collect(Collectors.toList());
    }

    /**
     * Return a list of rules in the rule model with the specified rule category, or empty list if there are none.
     * @param category category of rules to obtain as a string, must not be <code>null</code>
     * @return a list of existing rules of the given category, never <code>null</code>
     */
    @Override
    public final List<Rule> getRules(String category) {
        if (category == null)
            throw new IllegalArgumentException("category argument must not be null in method getRules");

        // An unknown category string is rejected with an IllegalArgumentException rather than
        // returning an empty list, which tells a typo apart from a category without rules.
        final RuleCategory ruleCategory = RuleCategory.get(category);
        if (ruleCategory == null)
            throw new IllegalArgumentException("Unknown RuleCategory " + category);

        return getRules(ruleCategory);
    }

    @Override
    @Nonnull
    public List<SituationType> getSituations() {
        return situations;
    }

    @Override
    public void removeRule(Rule rule) {
        if (rule == null)
            throw new IllegalArgumentException("rule argument must not be null in method removeRule");

        // Deactivates the rule even when it was not in this set, since the result of remove is
        // ignored.
        getRules().remove(rule);
        rule.deactivate();
        LOGGER.debug("Removed rule '{}' (title='{}')", rule.getId(), rule.getTitle());
    }

    /**
     * Performs the clean up work when entering the {@link LifecycleState#UNINITIALIZED} state.
     */
    @Override
    protected final void cleanUpHook() {
        // Nothing to clean up
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.RULE_SET;
    }

    /**
     * Performs the initialization tasks when entering the {@link LifecycleState#INACTIVE} state.
     */
    @Override
    protected final void initializeHook() {
        // Nothing to initialize
    }

    /**
     * Performs the startup tasks when entering the {@link LifecycleState#ACTIVE} state.
     *
     * This copies all situation types from the environment model's situation profile into the list of situation types
     * of this element.
     *
     * @param context model group to obtain required models from, never <code>null</code>
     * @throws StartFailedException if the environment model is missing or invalid
     */
    @SuppressWarnings("unchecked")
    @Override
    protected final void startHook(@Nonnull ModelGroup<Object> context) {
        final Model<Object> model = context.getModel(Environment.IDENTIFIER);
        if (model == null) {
            // A missing or mistyped environment model fails the start; the missing situation
            // profile cases below only log a warning and let the start succeed.
            throw new StartFailedException("Environment model not found in model group");
        }

        final Object modelValue = model.getValue();
        if (!(modelValue instanceof Environment)) {
            throw new StartFailedException(
                    String.format("Received model '%s' with value of class '%s' and not '%s'", model.getIdentifier(),
                            modelValue == null ? "null" : modelValue.getClass().getName(),
                            Environment.class.getName()));
        }
        final Environment environment = (Environment) modelValue;

        // Get situation profile identifier
        final String situationProfileIdentifier = environment.getSituationProfileIdentifier();
        if (situationProfileIdentifier == null) {
            LOGGER.warn(
                    "Environment model has no situation profile identifier set. No situation types will be available for rules.");
            // Returning here leaves the situations from any earlier start in place, because the
            // clear below is skipped.
            return;
        }

        // Get situation profile model
        final SituationProfileModel situationProfileModel = environment.getSituationProfileModel();
        if (situationProfileModel == null) {
            LOGGER.warn(
                    "Environment model has no situation profile model set. No situation types will be available for rules.");
            return;
        }

        // Get the situation profile from the situation profile model
        final SituationProfile situationProfile = PropertyProfileUtility.getElement(situationProfileIdentifier,
                situationProfileModel.getSituationProfiles());
        if (situationProfile == null) {
            LOGGER.warn(
                    "Environment has situation profile identifier '{}' set, but no such profile exists in its situation profile model. No situation types will be available for rules.",
                    situationProfileIdentifier);
            return;
        }

        // Clear the situation types, possibly from the previous execution
        getSituations().clear();

        // Copy situation types from the situation profile in the environment model into the rule model
        getSituations().addAll(copySituationTypes(situationProfileModel, situationProfile.getSituations()));
        LOGGER.trace("Copied all situation types of profile '{}' to rule model so they are available for rules.",
                situationProfileIdentifier);
    }

    /**
     * Performs the stop tasks when entering the {@link LifecycleState#INACTIVE} state.
     */
    @Override
    protected final void stopHook() {
        // Nothing to stop
    }
} // RuleSetImpl
