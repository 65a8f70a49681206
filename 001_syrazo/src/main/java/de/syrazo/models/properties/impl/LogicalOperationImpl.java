/*
 * Abstract property-profile condition that holds an ordered list of contained child conditions as
 * feature 1, the arguments. The reflective accessors handle only that ID and pass all others to
 * PropertyProfileConditionImpl. How the arguments are used is left to subclasses.
 */
package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.LogicalOperation;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileCondition;

import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public abstract class LogicalOperationImpl extends PropertyProfileConditionImpl implements LogicalOperation {

	protected LogicalOperationImpl() {
		super();
	}

	// feature ID 1 = arguments
	@Nonnull
	private final EList<PropertyProfileCondition> arguments = new EObjectContainmentEList<PropertyProfileCondition>(PropertyProfileCondition.class, this, 1);

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 1:
				return getArguments();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 1:
				// Reached when a child condition moves to another container; basicRemove drops it
				// here without further callbacks.
				return ((InternalEList<?>) getArguments()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 1:
				// The list is final and always present, so an empty list counts as unset.
				return arguments != null && !arguments.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 1:
				// Replaces all arguments. The old ones lose this container, and the new ones are
				// re-parented here in the order given.
				getArguments().clear();
				getArguments().addAll((Collection<? extends PropertyProfileCondition>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 1:
				// Removes and detaches every argument.
				getArguments().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	@Nonnull
	public List<PropertyProfileCondition> getArguments() {
		return arguments;
	}

	@Override
	protected EClass eStaticClass() {
		// Identifies the metamodel class whose feature 1 is handled above.
		return PropertiesPackage.Literals.LOGICAL_OPERATION;
	}

}
