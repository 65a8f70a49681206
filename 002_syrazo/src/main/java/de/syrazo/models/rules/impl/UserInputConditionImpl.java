package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.UserInputCondition;

import java.lang.reflect.InvocationTargetException;

import javax.annotation.Nonnegative;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>User Input Condition</b></em>'.
 * <!-- end-user-doc -->
 *
 */
public class UserInputConditionImpl extends RuleConditionImpl implements UserInputCondition {
    private static final String DEFAULT_FRIENDLY_NAME = "User Input";

    @Nonnegative
    private final long duration;

    private Thread userInputEndingThread;

    /**
     * This is a simple Thread that:
     * 1) first waits for a specified amount of time and then
     * 2) sets the specified fulfillment value.
     * <p>
     * If the thread has been interrupted before or while
     * waiting, the fulfillment value will not be updated.
     *
     */
    private final static class DelayedFulfillmentSetter extends Thread {

        /**
         * The maximum time the thread will wait before making the desired change.
         * The timeout must be zero or positive.
         */
        private final long timeout;

        /**
         * The condition that will have its fulfillment updated.
         * Fulfillment is only updated if the thread is
         * not interrupted before (or when) the timeout ends.
         */
        private final ConditionImpl condition;

        /**
         * The fulfillment value to set.
         */
        private final boolean fulfillment;

        /**
         * Constructs and initializes a new {@link DelayedFulfillmentSetter} thread
         * with the provided values. The thread waits for
         * <code>delayMillis</code> and sets the
         * <code>fulfillmentToSet</code> after that.
         * <p>
         * If the thread is interrupted by any means before ending its
         * waiting period, the fulfillment of <code>conditionToSet</code>
         * will remain unchanged.
         *
         * @param delayMillis
         *            Amount of time to wait before changing the state.
         *            Amounts smaller than 1 millisecond will be automatically adjusted to 0.
         *
         * @param conditionToSet
         *            Condition that will have its fulfillment changed.
         *
         * @param fulfillmentToSet
         *            The fulfillment value that will be set to the <code>conditionToSet</code>.
         */
        DelayedFulfillmentSetter(final long delayMillis, final ConditionImpl conditionToSet, final boolean fulfillmentToSet) {
            super("Delayed fulfillment setter for condition " + getOrGenerateID(conditionToSet));
            timeout = ((delayMillis < 1) ? 0 : delayMillis);
            condition = conditionToSet;
            fulfillment = fulfillmentToSet;
        }

        /**
         * Utility method used for the super constructor to generate
         * the thread's name containing the ID of the
         * <code>conditionToSet</code>.
         *
         * @param conditionToSet
         *            Condition that will have its fulfillment changed.
         */
        private static String getOrGenerateID(final ConditionImpl conditionToSet) {
            if (conditionToSet == null) {
                throw new IllegalArgumentException("conditionToSet argument must not be null");
            }
            return conditionToSet.getOrGenerateID();
        }

        @Override
        public void run() {
            if (isInterrupted()) {
                return;
            }

            // Wait!
            try {
                sleep(timeout);
            } catch (InterruptedException e) {
                return;
            }

            // Update!
            if (fulfillment) {
                condition.conditionFulfilled();
            } else {
                condition.conditionNotFulfilled();
            }
        }
    }

    /**
     * Constructs a new Rule condition that can be activated to become true when user input
     * is received. It will become false after 3 seconds.
     */
    protected UserInputConditionImpl() {
        this(3000L);
    }

    /**
     * Constructs a new Rule condition that can be activated to become true when user input
     * is received. It will become false after <code>fulfillmentDuration</code> milliseconds.
     *
     * @param fulfillmentDuration The duration that the condition will be
     *                            fulfilled, in milliseconds. It must be zero or greater.
     */
    UserInputConditionImpl(final @Nonnegative long fulfillmentDuration) {
        super();
        if (fulfillmentDuration < 0) {
            throw new IllegalArgumentException("'fulfillmentDuration' must not be negative");
        }

        friendlyName = DEFAULT_FRIENDLY_NAME;
        duration = fulfillmentDuration;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 6: // userInputReceived()
                userInputReceived();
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
    public final String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final String status;
        if (!isActive()) {
            status = "inactive";
        } else if (!isEnabled()) {
            status = "disabled";
        } else if (isFulfilled()) {
            status = "fulfilled";
        } else {
            status = "not fulfilled";
        }
        return String.format("%s[%s,id='%s']", eClass().getName(), status, id);
    }

    /**
     * User input was received, so the condition becomes fulfilled for the configured duration.
     *
     * @generated NOT
     */
    @Override
    public final synchronized void userInputReceived() {
        if (!isActive()) {
            return;
        }

        stopUserEndingThread();
        conditionFulfilled();
        userInputEndingThread = new DelayedFulfillmentSetter(duration, this, false);
        userInputEndingThread.start();
    }

    @Override
    protected final void activateHook() {
        // do nothing
    }

    @Override
    protected final void deactivateHook() {
        stopUserEndingThread();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.USER_INPUT_CONDITION;
    }

    @Override
    protected void initializeHook() {
        // Nothing to do here
    }

    /**
     * Stops the user ending thread, if one exists.
     */
    private synchronized void stopUserEndingThread() {
        if (userInputEndingThread == null) {
            return;
        }

        if (userInputEndingThread.isAlive()) {
            synchronized (userInputEndingThread) {
                userInputEndingThread.interrupt();
                try {
                    userInputEndingThread.join();
                } catch (InterruptedException e) {
                    // nothing else to do
                }
            }
        }
        userInputEndingThread = null;
    }
} // UserInputConditionImpl
