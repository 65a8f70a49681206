package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.AppCondition;
import de.syrazo.models.rules.AppConditionInstance;
import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.ConditionObserver;
import de.syrazo.models.rules.IfThenElseRule;
import de.syrazo.models.rules.RuleSet;
import de.syrazo.models.rules.RulesPackage;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AppConditionInstanceImpl extends RuleConditionImpl implements AppConditionInstance {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(AppConditionImpl.class);

    @Nullable
    private static AppCondition resolveConditionOfInstance(@Nonnull AppConditionInstance instance) {
        final String appConditionIdentifier = instance.getElementIdentifier();
        if (appConditionIdentifier == null) {
            LOGGER.warn("Failed to resolve app condition, no element identifier set in app condition instance '{}'", instance);
            return null;
        }


        final IfThenElseRule rule = instance.getRule();
        if (rule == null) {
            LOGGER.warn("Failed to resolve app condition, app condition instance '{}' is not in a rule", instance);
            return null;
        }

        final RuleSet ruleSet = rule.getRuleSet();
        if (ruleSet == null) {
            LOGGER.warn("Failed to resolve app condition, rule of app condition instance '{}' is not in a RuleSet", instance);
            return null;
        }

        for (final AppCondition appCondition : ruleSet.getAppConditions()) {
            if (appConditionIdentifier.equals(appCondition.getElementIdentifier())) {
                LOGGER.trace("Successfully resolved app condition '{}'", appConditionIdentifier);
                return appCondition;
            }
        }

        LOGGER.warn("App condition '{}' of rule '{}' not found in rule set", appConditionIdentifier, rule.getTitle());
        return null;
    }

    /**
     * The default value of the '{@link #getElementIdentifier() <em>Element Identifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getElementIdentifier()
     * @generated
     * @ordered
     */
    protected static final String ELEMENT_IDENTIFIER_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getElementIdentifier() <em>Element Identifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getElementIdentifier()
     * @generated
     * @ordered
     */
    protected String elementIdentifier = ELEMENT_IDENTIFIER_EDEFAULT;

    @Nonnull
    private State state = Inactive.INSTANCE;

    protected AppConditionInstanceImpl() {
        // Do Nothing
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 8:
                return getElementIdentifier();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 8:
                return ELEMENT_IDENTIFIER_EDEFAULT == null ? elementIdentifier != null : !ELEMENT_IDENTIFIER_EDEFAULT.equals(elementIdentifier);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 8:
                setElementIdentifier((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Nonnull
    @Override
    public final Optional<AppCondition> getCondition() {
        return state.getCondition();
    }

    @Override
    public String getElementIdentifier() {
        return elementIdentifier;
    }

    @Override
    public void setElementIdentifier(String newElementIdentifier) {
        String oldElementIdentifier = elementIdentifier;
        elementIdentifier = newElementIdentifier;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldElementIdentifier, elementIdentifier));
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 8:
                setElementIdentifier(ELEMENT_IDENTIFIER_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (elementIdentifier: ");
        result.append(elementIdentifier);
        result.append(')');
        return result.toString();
    }

    @Override
    protected final synchronized void activateHook() {
        state.activateHook(this);
    }

    @Override
    protected final synchronized void deactivateHook() {
        state.deactivateHook(this);
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.APP_CONDITION_INSTANCE;
    }

    private void setState(@Nonnull State newState) {
        LOGGER.trace("Changing to state '{}'", newState);
        this.state = newState;
    }

    private synchronized void tryResolve() {
        this.state.resolve(this);
    }

    private interface State {
        void activateHook(@Nonnull AppConditionInstanceImpl context);
        void deactivateHook(@Nonnull AppConditionInstanceImpl context);
        @Nonnull Optional<AppCondition> getCondition();
        void resolve(@Nonnull AppConditionInstanceImpl context);
    }

    private enum Inactive implements State {
        INSTANCE;

        @Override
        public void activateHook(@Nonnull final AppConditionInstanceImpl context) {
            // First try to resolve the condition
            final AppCondition appCondition = resolveConditionOfInstance(context);
            if (appCondition != null) {
                context.setState(new AppConditionResolved(appCondition, context::conditionFulfilled, context::conditionNotFulfilled));
                return;
            }

            // Resolving failed - If possible set the state to resolve when it appears
            final String elementIdentifier = context.getElementIdentifier();
            if (elementIdentifier == null) {
                LOGGER.warn("Cannot activate app condition instance with null element identifier");
                return;
            }

            final Optional<RuleSet> ruleSet = context.resolveRuleSet();
            if (!ruleSet.isPresent()) {
                LOGGER.warn("Cannot activate instance of app condition '{}', failed to resolve rule set", elementIdentifier);
                return;
            }

            context.setState(new AppConditionNotResolved(ruleSet.get(), context::tryResolve));
        }

        @Override
        public void deactivateHook(@Nonnull AppConditionInstanceImpl context) {
            // Do Nothing
        }

        @Nonnull
        @Override
        public Optional<AppCondition> getCondition() {
            return Optional.empty();
        }

        @Override
        public void resolve(@Nonnull AppConditionInstanceImpl context) {
            LOGGER.warn("Cannot resolve when inactive");
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    /**
     * If active without a resolved app condition it registers it self to any changes of the condition collection inside the rule set.
     */
    private static final class AppConditionNotResolved extends AdapterImpl implements State {
        @Nonnull
        private final Runnable resolveCallback;
        @Nonnull
        private final RuleSet ruleSet;

        private AppConditionNotResolved(@Nonnull final RuleSet rules, @Nonnull final Runnable callback) {
            this.ruleSet = rules;
            this.resolveCallback = callback;
            rules.eAdapters().add(this);
        }

        @Override
        public void activateHook(@Nonnull AppConditionInstanceImpl context) {
            // Do Nothing
        }

        @Override
        public void deactivateHook(@Nonnull AppConditionInstanceImpl context) {
            this.ruleSet.eAdapters().remove(this);
            context.setState(Inactive.INSTANCE);
        }

        @Nonnull
        @Override
        public Optional<AppCondition> getCondition() {
            return Optional.empty();
        }

        @Override
        public void notifyChanged(final Notification msg) {
            if (msg.getFeature() != RulesPackage.Literals.RULE_SET__APP_CONDITIONS) {
                return;
            }
            resolveCallback.run();
        }

        @Override
        public void resolve(@Nonnull AppConditionInstanceImpl context) {
            final AppCondition condition = resolveConditionOfInstance(context);
            if (condition == null) {
                // Not found yet, stay registered and retry on the next change of the app conditions
                return;
            }

            this.ruleSet.eAdapters().remove(this);
            context.setState(new AppConditionResolved(condition, context::conditionFulfilled, context::conditionNotFulfilled));
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }
    }

    private static final class AppConditionResolved implements State, ConditionObserver {
        @Nonnull
        private final AppCondition appCondition;

        @Nonnull
        private final Runnable fulfilled;
        @Nonnull
        private final Runnable notFulfilled;

        private AppConditionResolved(@Nonnull final AppCondition condition, @Nonnull final Runnable fulfilledCallback, @Nonnull final Runnable notFulfilledCallback) {
            this.appCondition = condition;
            this.fulfilled = fulfilledCallback;
            this.notFulfilled = notFulfilledCallback;

            this.appCondition.attach(this);
            synchronizeFullfilment(this.appCondition.isFulfilled());
        }

        @Override
        public void activateHook(@Nonnull AppConditionInstanceImpl context) {
            // Do Nothing
        }

        @Override
        public void deactivateHook(@Nonnull AppConditionInstanceImpl context) {
            context.setState(Inactive.INSTANCE);
            this.appCondition.detach(this);
        }

        @Nonnull
        @Override
        public Optional<AppCondition> getCondition() {
            return Optional.of(this.appCondition);
        }

        @Override
        public void resolve(@Nonnull AppConditionInstanceImpl context) {
            // Already resolved, nothing to do
        }

        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        private void synchronizeFullfilment(final boolean fulfillment) {
            if (fulfillment) {
                fulfilled.run();
            } else {
                notFulfilled.run();
            }
        }

        @Override
        public void onFulfilled(@Nonnull Condition condition) {
            synchronizeFullfilment(true);
        }

        @Override
        public void onNotFulfilled(@Nonnull Condition condition) {
            synchronizeFullfilment(false);
        }
    }
} //AppConditionInstanceImpl
