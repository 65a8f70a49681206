package de.syrazo.models.rules.impl;

import de.syrazo.models.rules.Action;
import de.syrazo.models.rules.Duration;
import de.syrazo.models.rules.IncludeInUndo;
import de.syrazo.models.rules.RulesFactory;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ActionImpl extends IfThenElseRuleElementImpl implements Action {

	protected static final transient Logger LOG = LoggerFactory.getLogger(ActionImpl.class);

	/**
	 * The cached value of the '{@link #getIncludeInUndo() <em>Include In Undo</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIncludeInUndo()
	 * @generated
	 * @ordered
	 */
	private IncludeInUndo includeInUndo;

	private boolean undoApplicable;

	private ScheduledFuture<?> undoFuture;

	protected ActionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetIncludeInUndo(IncludeInUndo newIncludeInUndo, NotificationChain msgs) {
		final IncludeInUndo oldIncludeInUndo = includeInUndo;
		includeInUndo = newIncludeInUndo;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldIncludeInUndo, newIncludeInUndo);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final synchronized void cancel() {
		this.undoApplicable = false;

		if(undoFuture != null && !undoFuture.isDone()) {
			undoFuture.cancel(true);
			this.undoFuture = null;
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
		case 5:
			return getIncludeInUndo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 5:
			return basicSetIncludeInUndo(null, msgs);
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
			setIncludeInUndo((Boolean) arguments.get(0));
			return null;
		case 8:
			return isIncludeInUndo();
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
		case 5:
			return includeInUndo != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5:
			setIncludeInUndo((IncludeInUndo) newValue);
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
		case 5:
			setIncludeInUndo((IncludeInUndo) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final synchronized void execute() {
		this.assertEnabled();

		try {
			LOG.trace("Action '{}' starts execution", getId());

			executeHook();

			LOG.trace("Action '{}' executed", getId());

			this.undoApplicable = true;

			if(undoFuture != null) {
				if(!undoFuture.isDone()) {
					this.undoFuture.cancel(true);

					LOG.trace("Action '{}' cancelled undo scheduled by previous execution", getId());
				}

				this.undoFuture = null;
			}

			final Duration durationReference = getDuration();

			if(durationReference != null) {
				final long durationMillis = durationReference.getLengthMillis();
				if(durationMillis > 0) {
					this.undoFuture = getContext().getScheduler().schedule(new Runnable() {

						@Override
						public void run() {
							undo();

							LOG.trace("Action '{}' undone", getId());
						}

					}, durationMillis, TimeUnit.MILLISECONDS);

					LOG.trace("Action '{}' scheduled undo", getId());
				}
			}
		} catch(Exception e) {
			LOG.error("Action execution has casued an unexpected exception: {}", e.getMessage(), e);
		}
	}

	protected abstract void executeHook();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IncludeInUndo getIncludeInUndo() {
		return includeInUndo;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public synchronized boolean isIncludeInUndo() {
		return includeInUndo != null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public synchronized void setIncludeInUndo(boolean value) {
		boolean included = isIncludeInUndo();

		if(value && included) {
			// action should be included in undo, but already is
			return;
		}

		if(value && !included) {
			// action should be included in undo, but is not
			setIncludeInUndo(RulesFactory.eINSTANCE.createIncludeInUndo());
		} else {
			// action should not be included in undo
			setIncludeInUndo(null);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIncludeInUndo(IncludeInUndo newIncludeInUndo) {
		if (newIncludeInUndo != includeInUndo) {
			NotificationChain msgs = null;
			if (includeInUndo != null)
				msgs = ((InternalEObject)includeInUndo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newIncludeInUndo != null)
				msgs = ((InternalEObject)newIncludeInUndo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetIncludeInUndo(newIncludeInUndo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newIncludeInUndo, newIncludeInUndo));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public final synchronized void undo() {
		assertEnabled();

		if(!undoApplicable)
			return;

		try {
			undoHook();
		} catch(Exception e) {
			LOG.error("Action undo has casued an unexpected exception: {}", e.getMessage(), e);
		} finally {
			undoApplicable = false;
		}
	}

	protected abstract void undoHook();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.ACTION;
	}

}
