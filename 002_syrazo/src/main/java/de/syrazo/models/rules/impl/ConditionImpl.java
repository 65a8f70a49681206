package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.Condition;
import de.syrazo.models.rules.ConditionObserver;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.Optional;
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
 * An implementation for the model object '<em><b>Condition</b></em>'.
 * <p>
 */
public abstract class ConditionImpl extends IfThenElseRuleElementImpl implements Condition {
	/**
	 *
	 * Task responsible for the setting of the fulfillment to expected value.
	 *
	 */
	protected static final class ConditionFulfillmentTask implements Runnable {
		/**
		 * Condition that takes over the {@link #fulfilled} specified status.
		 *
		 */
		private final ConditionImpl condition;

		/**
		 * Status for new {@link #fulfilled} status of the {@link #condition}.
		 *
		 */
		private final boolean fulfilled;

		/**
		 * Creates task to set {@link ConditionImpl#fulfilled} status in the given
		 * {@link ConditionImpl conditionImpl}
		 *
		 * @param conditionImpl status of this condition will be changed
		 * @param fulfilledStatus status of condition's fulfillment will be changed to this
		 */
		protected ConditionFulfillmentTask(ConditionImpl conditionImpl, boolean fulfilledStatus) {
			// A null condition is rejected at construction so that run() cannot fail later on the
			// scheduler thread.
			super();
			if (conditionImpl == null) {
				throw new IllegalArgumentException("conditionImpl argument must not be null");
			}
			this.condition = conditionImpl;
			this.fulfilled = fulfilledStatus;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			if (this.fulfilled) {
				condition.conditionFulfilled();
			} else {
				condition.conditionNotFulfilled();
			}
		}
	}

	/**
	 * Our own familiar logger
	 *
	 */
	@Nonnull
	private static final Logger LOG = LoggerFactory.getLogger(ConditionImpl.class);

	/**
	 * The default value of the '{@link #isFulfilled() <em>Fulfilled</em>}' attribute.
	 * @see #isFulfilled()
	 */
	protected static final boolean FULFILLED_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @see #isActive()
	 */
	protected static final boolean ACTIVE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isFulfilled() <em>Fulfilled</em>}' attribute.
	 * @see #isFulfilled()
	 */
	protected boolean fulfilled = FULFILLED_EDEFAULT;

	/**
	 * The cached value of the '{@link #isActive() <em>Active</em>}' attribute.
	 * @see #isActive()
	 */
	protected boolean active = ACTIVE_EDEFAULT;

	/**
	 * Stores information about whether this condition has been activated or not.
	 */
	private boolean activated = false;

	/**
	 * Future that represents process of checking whether duration period elapsed
	 * without the condition evaluation changed
	 *
	 */
	private ScheduledFuture<?> fulfillmentFuture;

	protected ConditionImpl() {
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.CONDITION;
	}

	@Override
	public boolean isFulfilled() {
		return fulfilled;
	}

	@Override
	public final void setFulfilled(boolean newFulfilled) {
		// do not perform any further operation if set to same value
		if (newFulfilled == isFulfilled()) {
			return;
		}

		LOG.trace("Storing new fulfillment status '{}' in condition '{}'", newFulfilled, this);

		boolean oldFulfilled = fulfilled;
		fulfilled = newFulfilled;

		LOG.trace("Stored new fulfillment in '{}'", this);

		if (newFulfilled) {
			// Observers are told after the field is updated, so isFulfilled() already shows the
			// new state while they run.
			subject.notifyFulfilled(this);
		} else {
			subject.notifyNotFulfilled(this);
		}

		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldFulfilled, fulfilled));
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void setActive(boolean newActive) {
		boolean oldActive = active;
		active = newActive;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldActive, active));
	}

	@Override
	public final synchronized void activate() {
		if (activated) {
			// already activated
			return;
		}
		// The hook runs before the condition is marked active. If it throws, activated stays false
		// and a later activate() will try again.
		activateHook();
		setActive(true);
		LOG.debug("{} '{}' activated", getClass().getSimpleName(), getId());
		activated = true;
	}

	@Override
	public final synchronized void deactivate() {
		if (!activated) {
			// already deactivated
			return;
		}
		// The finally block makes sure the condition always ends up inactive and not fulfilled
		// even when deactivateHook throws. Observers receive onNotFulfilled if it was fulfilled.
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
				setFulfilled(false);
			}
			LOG.debug(getClass().getSimpleName() + " deactivated");
		}
	}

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

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				// eSet goes through the final setter, so a reflective set also notifies observers.
				setFulfilled((Boolean)newValue);
				return;
			case 6:
				setActive((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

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

	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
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

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fulfilled: ");
		result.append(fulfilled);
		result.append(", active: ");
		result.append(active);
		result.append(')');
		return result.toString();
	}

	/**
	 * Hook for the local activation operations.
	 * 
	 * <p>
	 * This hook is called in the {@link #activate()} method when the condition
	 * is not activated yet.
	 * </p>
	 */
	protected abstract void activateHook();

	@Nonnull
	private final ConditionSubject subject = new ConditionSubject();

	/**
	 * Attach a new observer of this condition's status changes.
	 *
	 * @param observer observer to be notified about changes of condition's status
	 * @return true if the observer was added
	 */
	@Override
	public final boolean attach(@Nonnull ConditionObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return subject.attach(observer);
	}

	/**
	 * Detach observer of this condition's status changes.
	 *
	 * @param observer observer to be notified about changes of condition's status
	 * @return if the observer was detached
	 */
	@Override
	public final boolean detach(@Nonnull ConditionObserver observer) {
		Objects.requireNonNull(observer, "'observer' must not be null");
		return subject.detach(observer);
	}

	/**
	 * Callback invoked when the condition changes its status to fulfilled.
	 * Fulfillment is necessary to have set for the period specified by the
	 * {@link de.syrazo.models.rules.Condition#getDuration() duration} feature
	 * on the condition to be propagated to the
	 * {@link de.syrazo.models.rules.Condition#setFulfilled(boolean) fulfilled}
	 * feature as being <code>true</code>.
	 *
	 */
	protected final synchronized void conditionFulfilled() {

		// A pending duration check is left in place, so repeated fulfilled reports do not restart
		// the timer. For example, with a 10 s duration, reports at 0 s and 4 s still fulfil at 10
		// s.
		if (fulfillmentFuture != null && !fulfillmentFuture.isDone()) {
			// a duration check is already pending
			LOG.trace("Duration check already scheduled for condition '{}'", this);
			return;
		}

		// trigger duration check of the seen value of the property in this
		// condition
		Optional<Duration> fulfillmentDuration = getDurationOptional();
		if (!fulfillmentDuration.isPresent()) {
			// if no duration is specified, the condition is fulfilled immediately
			LOG.trace("Condition '{}' evaluated as fulfilled", this);
			setFulfilled(true);
			return;
		}

		// otherwise, schedule the new fulfillment
		fulfillmentFuture = getContext().getScheduler().schedule(() -> {
			// duration required elapsed
			LOG.trace("Condition was fulfilled for required duration, marking '{}' as fulfilled", this);
			setFulfilled(true);
		}, fulfillmentDuration.get().toMillis(), TimeUnit.MILLISECONDS);
		LOG.trace("Condition fulfillment duration check scheduled for '{}' at '{}'", this,
				Instant.now().plus(fulfillmentDuration.get()));
	}

	/**
	 * Callback invoked when the condition is no longer fulfilled. Immediately
	 * notifies the observers about the change in fulfillment. Also
	 * cancels the run task that checks for duration for successful fulfillment.
	 *
	 */
	protected final synchronized void conditionNotFulfilled() {
		LOG.trace("Condition '{}' evaluated as not fulfilled", this);

		if (fulfillmentFuture != null) {
			// cancel the running check for duration of the condition being
			// fulfilled
			if (!fulfillmentFuture.isDone()) {
				// cancel(true) may interrupt a task that is already running. The flag is then
				// forced to false below either way.
				fulfillmentFuture.cancel(true);
				LOG.debug("Cancelled duration check of no longer fulfilled condition '{}'", this);
			}
			// reset the future reference so the logic in conditionFulfilled
			// method can react correctly
			fulfillmentFuture = null;
		}

		setFulfilled(false);
	}

	/**
	 * Hook for the local deactivation operations.
	 * 
	 * <p>
	 * This hook is called in the {@link #deactivate()} method when the condition
	 * is activated.
	 * </p>
	 */
	protected abstract void deactivateHook();

} //ConditionImpl
