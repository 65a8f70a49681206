/*
 * Holds an ordered list of drivers that it owns through a containment reference, exposed as
 * feature 0. EMF's reflective calls (eGet, eSet, eIsSet, eUnset) and eInverseRemove route feature
 * 0 to that list and pass every other ID up to the superclass. The list keeps the containment
 * itself: drivers added to it get this set as their container, and moving one into another
 * container reaches eInverseRemove.
 */
package de.syrazo.drivers.drivermodel.impl;

import de.syrazo.drivers.drivermodel.Driver;
import de.syrazo.drivers.drivermodel.DriverSet;
import de.syrazo.drivers.drivermodel.metadata.DriverModelPackage;
import de.syrazo.models.common.ConcurrentEObjectImpl;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Driver Set</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.drivers.drivermodel.impl.DriverSetImpl#getDrivers <em>Drivers</em>}</li>
 * </ul>
 */
public class DriverSetImpl extends ConcurrentEObjectImpl implements DriverSet {
	/**
	 * The cached value of the '{@link #getDrivers() <em>Drivers</em>}' containment reference list.
	 * @see #getDrivers()
	 */
	private final EList<Driver> drivers = new EObjectContainmentEList<Driver>(Driver.class, this, 0);

	protected DriverSetImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getDrivers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				// Called when a contained driver is moved to another container. basicRemove drops
				// it from the list without calling back into the driver, which avoids a loop of
				// inverse updates.
				return ((InternalEList<?>)getDrivers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// The list is final and never null, so this is true only when at least one driver
				// is present.
				return drivers != null && !drivers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				// Replaces the whole contents, so an empty collection leaves no drivers; newValue
				// must be a collection of Driver objects.
				getDrivers().clear();
				getDrivers().addAll((Collection<? extends Driver>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Unset means an empty list; the list object itself is kept.
				getDrivers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public List<Driver> getDrivers() {
		return drivers;
	}

	@Override
	protected EClass eStaticClass() {
		return DriverModelPackage.Literals.DRIVER_SET;
	}

} //DriverSetImpl
