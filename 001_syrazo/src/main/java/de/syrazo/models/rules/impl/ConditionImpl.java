package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.Duration;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Condition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.ConditionImpl#isFulfilled <em>Fulfilled</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.ConditionImpl#isActive <em>Active</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class ConditionImpl extends IfThenElseRuleElementImpl implements
        Condition {

    /**
     * A {@link Runnable} which calls {@link ConditionImpl#conditionFulfilled()} or
     * {@link ConditionImpl#conditionNotFulfilled()} on a condition when run.
     *
     * @see #run()
     * @generated NOT
     */
    protected static final class ConditionFulfillmentTask implements Runnable {
        /**
         * The {@link ConditionImpl} which will be triggered.
         */
        private final ConditionImpl condition;
        /**
         * The fulfillment state the condition will be triggered to.
         */
        private final boolean fulfilled;

        /**
         * Constructs a task for triggering {@link ConditionImpl} action methods.
         *
         * @param conditionImpl  the condition to trigger {@link ConditionImpl#conditionNotFulfilled()} or {@link ConditionImpl#conditionFulfilled()} on
         * @param fulfilledToSet if true {@link ConditionImpl#conditionFulfilled()} will be triggered, if false {@link ConditionImpl#conditionNotFulfilled()} will be triggered
         */
        protected ConditionFulfillmentTask(final ConditionImpl conditionImpl,
                                           final boolean fulfilledToSet) {
            if (conditionImpl == null) {
                throw new IllegalArgumentException(
                        "conditionImpl argument must not be null");
            }
            this.condition = conditionImpl;
            this.fulfilled = fulfilledToSet;
        }

        /**
         * Triggers the condition according to the fulfillment state given on construction.
         */
        @Override
        public void run() {
            if (fulfilled) {
                condition.conditionFulfilled();
            } else {
                condition.conditionNotFulfilled();
            }
        }
    }

    /**
     * @generated NOT
     */
    @Nonnull
    private static final transient Logger LOG = LoggerFactory
            .getLogger(ConditionImpl.class);

    /**
     * The default value of the '{@link #isFulfilled() <em>Fulfilled</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isFulfilled()
     * @generated
     * @ordered
     */
    protected static final boolean FULFILLED_EDEFAULT = false;

    /**
     * The default value of the '{@link #isActive() <em>Active</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @see #isActive()
     * @generated
     * @ordered
     */
    protected static final boolean ACTIVE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isFulfilled() <em>Fulfilled</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isFulfilled()
     * @generated
     * @ordered
     */
    protected boolean fulfilled = FULFILLED_EDEFAULT;

    /**
     * The cached value of the '{@link #isActive() <em>Active</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @see #isActive()
     * @generated
     * @ordered
     */
    protected boolean active = ACTIVE_EDEFAULT;

    /**
     * Stores whether the condition has been activated.
     *
     * @see #activate()
     * @generated NOT
     */
    private boolean activated = false;
    /**
     * {@link ScheduledFuture} to {@link Condition} duration fulfillment that
     * will be triggered once the {@link Condition} duration time has passed and the condition
     * is therefore fulfilled.
     * <p/>
     * The only action done after the duration is enabling the fulfillment flag.
     *
     * @generated NOT
     */
    private ScheduledFuture<?> fulfillmentFuture;

    /**
     * @generated NOT
     */
    protected ConditionImpl() {
        // Empty
    }

    /**
     * Calls {@link #activateHook()} and then sets the state to active.
     * Does nothing if the condition is already activated.
     *
     * @see #activateHook()
     * @see #deactivate()
     * @generated NOT
     */
    @Override
    public final synchronized void activate() {
        if (activated) {
            return;
        }
        activateHook();
        setActive(true);
        LOG.debug("{} '{}' activated", getClass().getSimpleName(), getId());
        activated = true;
    }

    /**
     * Calls {@link #deactivateHook()} and then sets the state to inactive.
     * Does nothing if the condition is not activated.
     * <p/>
     * If the condition was fulfilled, the fulfillment value is updated to false.
     *
     * @see #deactivateHook()
     * @see #activate()
     * @generated NOT
     */
    @Override
    public final synchronized void deactivate() {
        if (!activated) {
            return;
        }

        try {
            deactivateHook();
        } finally {
            setActive(false);

            activated = false;
            if (fulfillmentFuture != null) {
                fulfillmentFuture.cancel(true);
                fulfillmentFuture = null;
            }
            if (isFulfilled()) {
                setFulfilledAndUpdateTimestamp(false);
            }
            LOG.debug(getClass().getSimpleName() + " deactivated");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 5:
                return isFulfilled();
            case 6:
                return isActive();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eInvoke(int operationID, EList<?> arguments)
            throws InvocationTargetException {
        switch (operationID) {
            case 4:
                activate();
                return null;
            case 5:
                deactivate();
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 5:
                return fulfilled != FULFILLED_EDEFAULT;
            case 6:
                return active != ACTIVE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 5:
                setFulfilled((Boolean) newValue);
                return;
            case 6:
                setActive((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.CONDITION;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 5:
                setFulfilled(FULFILLED_EDEFAULT);
                return;
            case 6:
                setActive(ACTIVE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isActive() {
        return active;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean isFulfilled() {
        return fulfilled;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setActive(boolean newActive) {
        boolean oldActive = active;
        active = newActive;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    6, oldActive, active));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setFulfilled(boolean newFulfilled) {
        boolean oldFulfilled = fulfilled;
        fulfilled = newFulfilled;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    5, oldFulfilled,
                    fulfilled));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (fulfilled: "); //$NON-NLS-1$
        result.append(fulfilled);
        result.append(", active: "); //$NON-NLS-1$
        result.append(active);
        result.append(')');
        return result.toString();
    }

    /**
     * This method is called whenever the object is {@link #activate() activated}.
     *
     * @see #activate()
     * @generated NOT
     */
    protected abstract void activateHook();

    /**
     * Marks the condition as fulfilled.
     * <p/>
     * Does nothing while a duration check is scheduled and not yet finished.
     * If a duration with a positive length is configured, setting the fulfillment
     * flag is scheduled to happen after that duration; otherwise
     * {@link #setFulfilledAndUpdateTimestamp(boolean)} is called directly.
     *
     * @generated NOT
     */
    protected final synchronized void conditionFulfilled() {
        LOG.trace("Condition '{}' fulfilled", getId());

        if (fulfillmentFuture != null && !fulfillmentFuture.isDone()) {
            // A duration check is still pending
            LOG.trace(
                    "Condition '{}' was already fulfilled, duration check is scheduled",
                    getId());
            return;
        }

        final Duration durationReference = getDuration();

        if (durationReference != null) {
            final long durationLength = durationReference.getLengthMillis();

            if (durationLength > 0L) {
                // Create task for scheduling to set condition fulfilled after duration time passed
                fulfillmentFuture = getContext().getScheduler().schedule(new Runnable() {
                            @Override
                            public void run() {
                                LOG.trace("Condition duration reached, '{}' fulfilled",
                                        getId());
                                setFulfilledAndUpdateTimestamp(true);
                            }
                        }, durationLength, TimeUnit.MILLISECONDS);
                LOG.trace("Condition '{}' duration check scheduled", getId());
                return;
            }
        }
        setFulfilledAndUpdateTimestamp(true);
    }

    /**
     * Marks the condition as not fulfilled.
     * <p/>
     * A pending duration check is cancelled and the fulfillment future is reset,
     * allowing to reschedule the fulfillment check later on.
     *
     * @see #conditionFulfilled()
     * @generated NOT
     */
    protected final synchronized void conditionNotFulfilled() {
        LOG.debug("Condition '{}' not fulfilled", getId());

        if (fulfillmentFuture != null) {
            if (!fulfillmentFuture.isDone()) {
                fulfillmentFuture.cancel(true);
                LOG.debug(
                        "Condition '{}' not fulfilled. Cancelled duration check.",
                        getId());
            }
            fulfillmentFuture = null;
        }

        setFulfilledAndUpdateTimestamp(false);
    }

    /**
     * This method is called whenever the object is {@link #deactivate() deactivated}.
     *
     * @see #deactivate()
     * @generated NOT
     */
    protected abstract void deactivateHook();

    /**
     * Sets the fulfillment flag ({@link #fulfilled}) to {@code newFulfilled}
     * if it differs from the current value.
     *
     * @param newFulfilled the new condition fulfillment state
     * @generated NOT
     */
    private final synchronized void setFulfilledAndUpdateTimestamp(
            final boolean newFulfilled) {
        final long lastFulfillmentTimestamp = System.currentTimeMillis();
        final boolean fulfillmentChanged = newFulfilled != isFulfilled();

        if (fulfillmentChanged) {
            setFulfilled(newFulfilled);
            LOG.trace(
                    "Condition '{}' stored new fulfillment value {}",
                    getId(), newFulfilled);
        }
    }
}
