package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.IncludeInUndo;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An abstract base class for action implementations.
 *
 * <p>
 * Subclasses must implement
 * {@link #executeHook()} to add the desired functionality to
 * {@link #execute()}.
 * </p>
 *
 */
public abstract class ActionImpl extends IfThenElseRuleElementImpl implements Action {
	/**
	 * SLF4J logger object for log output.
	 */
	@Nonnull
	private static final Logger LOG = LoggerFactory.getLogger(ActionImpl.class);

	/**
	 * Contains information whether the action has to be included in an undo.
	 */
	private IncludeInUndo includeInUndo;

	/**
	 * Prevents multiple undo execution.
	 */
	private boolean undoApplicable;

	/**
	 * Contains the future for duration scheduled execution.
	 */
	private ScheduledFuture<?> undoFuture;

	/**
	 * Does nothing itself; subclasses supply behaviour through executeHook and undoHook, which
	 * execute and undo call under this object's lock.
	 */
	protected ActionImpl() {
	}

	/**
	 * Specifies the containment feature of the include in undo object and notifies when the
	 * containment feature is being set.
	 *
	 * @param newIncludeInUndo The new include in undo object.
	 * @param msgs The collection of notifications to which notifications should be added.
	 * @return Returns the collection of notifications to which notifications should be added.
	 */
	public NotificationChain basicSetIncludeInUndo(IncludeInUndo newIncludeInUndo, NotificationChain msgs) {
		// The old value is captured before overwriting so the SET notification carries both old
		// and new containment values.
		IncludeInUndo oldIncludeInUndo = includeInUndo;
		includeInUndo = newIncludeInUndo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					5, oldIncludeInUndo, newIncludeInUndo);
			// With no chain passed in, this notification becomes the chain; the caller must
			// dispatch whatever is returned, or listeners never hear of the change.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Any currently active undo or scheduled execution is canceled while not influencing
	 * future activity.
	 */
	@Override
	public final synchronized void cancel() {
		// Cleared even when no future is pending, so a later undo call is a no-op until execute
		// runs again.
		undoApplicable = false;
		if (undoFuture != null && !undoFuture.isDone()) {
			// Interrupts a running scheduled undo too; the future is only dropped when it was
			// still pending.
			undoFuture.cancel(true);
			undoFuture = null;
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 5:
				return getIncludeInUndo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 5:
				return basicSetIncludeInUndo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 4:
				execute();
				return null;
			case 5:
				undo();
				return null;
			case 6:
				cancel();
				return null;
			case 7:
				setIncludeInUndo((Boolean)arguments.get(0));
				return null;
			case 8:
				return isIncludeInUndo();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 5:
				return includeInUndo != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 5:
				setIncludeInUndo((IncludeInUndo)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 5:
				setIncludeInUndo((IncludeInUndo)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * {@inheritDoc} Any active undo and scheduled future executions are canceled.
	 */
	@Override
	public final synchronized void execute() {
		assertEnabled();
		try {
			LOG.trace("Executing action '{}'", this);
			executeHook();
			LOG.trace("Executed '{}'", this);
			// Set only after executeHook returns normally; if the hook throws, the catch below
			// skips this and undo stays in whatever state it had.
			undoApplicable = true;

			// A pending undo from an earlier execution is cancelled so it cannot revert this newer
			// execution early.
			if (undoFuture != null) {
				if (!undoFuture.isDone()) {
					undoFuture.cancel(true);
					LOG.trace("Canceling undo of action '{}' scheduled by previous action execution", this);
				}
				undoFuture = null;
			}

			Optional<Duration> actionDuration = getDurationOptional();
			if (actionDuration.isPresent()) {
				// Computed only for the log line inside the task, which reports how late the
				// scheduler ran it; for a 5 s duration run 5.2 s later the logged delay is 200 ms.
				final Instant timeOfUndo = Instant.now().plus(actionDuration.get());
				undoFuture = getContext().getScheduler().schedule(() -> {
					LOG.debug("Starting duration-scheduled revert of action '{}' (scheduler delay was {})", ActionImpl.this, Duration.between(timeOfUndo, Instant.now()));
					// Runs through the public undo, so it takes the same lock and honours
					// undoApplicable; a manual undo or cancel beforehand makes this a no-op.
					undo();
					LOG.trace("Finished duration-scheduled revert of action '{}'", ActionImpl.this);
				}, actionDuration.get().toMillis(), TimeUnit.MILLISECONDS);

				LOG.trace("Scheduled revert of duration-limited action '{}' for '{}'", ActionImpl.this, timeOfUndo);
			}
		} catch (Exception e) {
			// Exceptions are logged, not rethrown, so one failing action does not stop its caller.
			LOG.error("Execution of action '{}' has caused an unexpected exception: {}", this, e.getMessage(), e);
		}
	}

	@Override
	public IncludeInUndo getIncludeInUndo() {
		return includeInUndo;
	}

	@Override
	public synchronized boolean isIncludeInUndo() {
		return includeInUndo != null;
	}

	@Override
	public synchronized void setIncludeInUndo(boolean value) {
		boolean included = isIncludeInUndo();
		// Already included: keeps the existing IncludeInUndo object instead of replacing it.
		if (value && included) {
			return;
		} else if (value && !included) {
			setIncludeInUndo(RulesFactory.eINSTANCE.createIncludeInUndo());
		} else {
			setIncludeInUndo(null);
		}
	}

	@Override
	public void setIncludeInUndo(IncludeInUndo newIncludeInUndo) {
		// Same instance: no containment change, only a touch notification with equal old and new
		// values.
		if (newIncludeInUndo != includeInUndo) {
			NotificationChain msgs = null;
			if (includeInUndo != null)
				msgs = ((InternalEObject)includeInUndo).eInverseRemove(this, -6, null, msgs);
			if (newIncludeInUndo != null)
				msgs = ((InternalEObject)newIncludeInUndo).eInverseAdd(this, -6, null, msgs);
			msgs = basicSetIncludeInUndo(newIncludeInUndo, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newIncludeInUndo, newIncludeInUndo));
	}

	/**
	 * {@inheritDoc} Has no effect unless a previous execution can be undone.
	 */
	@Override
	public final synchronized void undo() {
		assertEnabled();
		// Guards against a second undo, for example a manual undo followed by the scheduled one.
		if (!undoApplicable) {
			LOG.trace("Undo not applicable in '{}'", this);
			return;
		}

		try {
			undoHook();
			LOG.trace("Finished undo of '{}'", this);
		} catch (Exception e) {
			LOG.error("Undo of '{}' has caused an unexpected exception: {}", this, e.getMessage(), e);
		} finally {
			// Cleared in finally, so a failed undoHook is not retried by a later undo call.
			undoApplicable = false;
		}
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.ACTION;
	}

	/**
	 * Specifies the concrete behavior of this action.
	 *
	 * <p>
	 * Must be overridden by subclasses to add the actual functionality to {@link #execute()}.
	 * All operations must be done in the method. If an operation has to be undone sometimes
	 * in this rule cycle, necessary information for the undo must be saved in the structure.
	 * This method will be invoked via {@link #execute()}, i.e., be guarded by contract harness
	 * code.
	 * </p>
	 */
	protected abstract void executeHook();

	/**
	 * Undoes all changes made in revisions done in this rule cycle. Whenever an
	 * operation is performed, the data needed to undo the operation must be saved before.
	 * This method will be invoked via {@link #undo()}, i.e., be guarded by contract harness
	 * code.
	 */
	protected abstract void undoHook();
}
