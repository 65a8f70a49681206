/*
 * Root object that owns at most one DriverSet through containment feature 0. setDriverSet keeps
 * both sides consistent: it detaches the old set, attaches the new one, stores it through
 * basicSetDriverSet and then dispatches all collected notifications at once. eInverseRemove clears
 * the field when the set is moved away by some other path. The reflective eGet, eSet, eIsSet and
 * eUnset methods route ID 0 to these accessors.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.drivermodel.DriverSet;
import de.syrazo.drivers.drivermodel.SYRAZODriverModel;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>SYRAZO Driver Model</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.SYRAZODriverModelImpl#getDriverSet <em>Driver Set</em>}</li>
 * </ul>
 */
public class SYRAZODriverModelImpl extends ConcurrentEObjectImpl implements SYRAZODriverModel {
	/**
	 * The cached value of the '{@link #getDriverSet() <em>Driver Set</em>}' containment reference.
	 * @see #getDriverSet()
	 */
	private DriverSet driverSet;

	protected SYRAZODriverModelImpl() {
		super();
	}

	/**
	 * Stores the reference without touching the other end's container link; callers handle that.
	 * When listeners exist, a SET notification carrying the old and new values is added to msgs,
	 * or becomes the chain if msgs was null, so the caller can dispatch it later.
	 */
	public NotificationChain basicSetDriverSet(DriverSet newDriverSet, NotificationChain msgs) {
		DriverSet oldDriverSet = driverSet;
		driverSet = newDriverSet;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 0, oldDriverSet, newDriverSet);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDriverSet();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// The driver set is being taken into another container, so only the field is
				// cleared; no inverse call is made back to the set.
				return basicSetDriverSet(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return driverSet != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setDriverSet((DriverSet)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Goes through setDriverSet so that the current set is also detached from this
				// container.
				setDriverSet((DriverSet)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public DriverSet getDriverSet() {
		return driverSet;
	}

	@Override
	public void setDriverSet(DriverSet newDriverSet) {
		// The comparison is by identity. Passing the same set again skips all containment work
		// and, if the object is observed, fires a SET notification whose old and new values are
		// equal.
		if (newDriverSet != driverSet) {
			NotificationChain msgs = null;
			if (driverSet != null)
				msgs = ((InternalEObject)driverSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			if (newDriverSet != null)
				msgs = ((InternalEObject)newDriverSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 0, null, msgs);
			msgs = basicSetDriverSet(newDriverSet, msgs);
			// Dispatch runs only after the field is updated, so listeners see the final state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newDriverSet, newDriverSet));
	}

	@Override
	protected EClass eStaticClass() {
		return DriverModelPackage.Literals.SYRAZO_DRIVER_MODEL;
	}

} //SYRAZODriverModelImpl
