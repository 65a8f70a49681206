package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.models.rules.RulesPackage;
import de.syrazo.models.rules.UserInputCondition;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object
 * '<em><b>User Input Condition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The condition becomes fulfilled immediately when a user input is received and
 * becomes not fulfilled again three seconds later, set by a separate thread.
 * </p>
 *
 * @see UserInputCondition
 * @generated
 */
public class UserInputConditionImpl extends RuleConditionImpl implements UserInputCondition {
    
    /**
     * The default value of the '{@link #getFriendlyName() <em>Friendly Name</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getFriendlyName()
     */
    private static final String DEFAULT_FRIENDLY_NAME = "User Input";
    
    /**
     * Uses a separate Thread to set the fulfillment of a condition after a delay.
     */
    private static final class DelayedFulfillmentSetter extends Thread {
        
        private final long timeout;
        private final ConditionImpl condition;
        private final boolean fulfillment;
        
        DelayedFulfillmentSetter(long delayMillis, ConditionImpl conditionToSet, boolean fulfillmentToSet) {
            super("Delayed fulfillment setter for condition " + getOrGenerateID(conditionToSet));
            this.timeout = delayMillis < 1 ? 0 : delayMillis;
            this.condition = conditionToSet;
            this.fulfillment = fulfillmentToSet;
        }
        
        private static String getOrGenerateID(ConditionImpl conditionToSet) {
            if (conditionToSet == null) {
                throw new IllegalArgumentException("conditionToSet argument must not be null");
            }
            return conditionToSet.getOrGenerateID();
        }
        
        /**
         * @see java.lang.Thread#run()
         */
        @Override
        public void run() {
            if (this.isInterrupted()) {
                return;
            }
            try {
                sleep(this.timeout);
            } catch (InterruptedException e) {
                // interrupted before the delay ended, fulfillment stays unchanged
                return;
            }
            if (this.fulfillment) {
                this.condition.conditionFulfilled();
            } else {
                this.condition.conditionNotFulfilled();
            }
        }
    }
    
    /**
     * The thread that sets the condition not fulfilled three seconds
     * after a user input was received.
     */
    private Thread userInputEndingThread;
    
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     * Initiates the {@link #friendlyName} with the default friendly name for user input
     * conditions.
     */
    protected UserInputConditionImpl() {
        super();
        this.friendlyName = DEFAULT_FRIENDLY_NAME;
    }
    
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object eInvoke(int operationID, EList<?> arguments)
            throws InvocationTargetException {
        switch (operationID) {
            case 6:
                userInputReceived();
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }
    
    /**
     * Does nothing more than notify the condition that user interaction changes
     * its state to fulfilled.
     * Setting the condition fulfilled will probably immediately trigger the rule,
     * while setting the condition right after that again not fulfilled happens
     * three seconds after {@code conditionFulfilled()} was called.
     */
    @Override
    public final synchronized void userInputReceived() {
        if (!isActive()) {
            return;
        }
        stopUserEndingThread();
        this.conditionFulfilled();
        // reset the fulfillment three seconds later
        userInputEndingThread = new DelayedFulfillmentSetter(3000, this, false);
        userInputEndingThread.start();
    }
    
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     * @see de.syrazo.models.rules.impl.RuleConditionImpl#activateHook()
     */
    @Override
    protected final void activateHook() {
        // nothing to do
    }
    
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     * @see de.syrazo.models.rules.impl.RuleConditionImpl#deactivateHook()
     */
    @Override
    protected final void deactivateHook() {
        this.stopUserEndingThread();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated NOT
     * @see de.syrazo.models.rules.impl.RuleConditionImpl#initializeHook()
     */
    @Override
    protected void initializeHook() throws InitializeFailedException {
            // nothing to do
    }

    @Override
    protected EClass eStaticClass() {
        return RulesPackage.Literals.USER_INPUT_CONDITION;
    }
    
    private synchronized void stopUserEndingThread() {
        if (userInputEndingThread != null) {
            if (userInputEndingThread.isAlive()) {
                synchronized (userInputEndingThread) {
                    userInputEndingThread.interrupt();
                    try {
                        userInputEndingThread.join();
                    }
                    catch (InterruptedException e) {
                        // nothing to do
                    }
                }
            }
            userInputEndingThread = null;
        }
    }
    
} //UserInputConditionImpl
