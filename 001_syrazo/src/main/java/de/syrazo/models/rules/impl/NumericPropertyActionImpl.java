/*
 * Concrete model property action whose value type is Double, adding one container reference
 * (feature 9) to an ElementWithPropertiesAction that holds it through that object's feature 7.
 * Setting, replacing or clearing that container goes through EMF's inverse add and remove calls so
 * both ends stay consistent. Notifications from each step are gathered in one chain and sent
 * together. Reflective get, set, isSet, unset and invoke handle feature 9 and operation 11 here
 * and pass every other ID to the superclass.
 */
package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.rules.ElementWithPropertiesAction;
import de.syrazo.models.rules.NumericPropertyAction;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Numeric Property Action</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.NumericPropertyActionImpl#getPropertyType <em>Property Type</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.NumericPropertyActionImpl#getElementWithPropertiesAction <em>Element With Properties Action</em>}</li>
 * </ul>
 */
public class NumericPropertyActionImpl extends ModelPropertyActionImpl<Double> implements NumericPropertyAction {
	protected NumericPropertyActionImpl() {
		super();
		// friendlyName defaults to the name of this object's EClass, which EMF takes from
		// eStaticClass unless another class was assigned.
		friendlyName = eClass().getName();
	}

	/**
	 * Only records the container link under feature 9 and adds its notification to msgs; the
	 * opposite end is not touched, so callers such as setElementWithPropertiesAction and
	 * eInverseAdd must update it themselves.
	 */
	public NotificationChain basicSetElementWithPropertiesAction(final ElementWithPropertiesAction newElementWithPropertiesAction, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newElementWithPropertiesAction, 9, msgs);
		return msgs;
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 9:
				// When this object leaves a container that holds it through feature 9, the
				// container is asked to drop it from feature 7, the opposite side of the
				// containment.
				return eInternalContainer().eInverseRemove(this, 7, ElementWithPropertiesAction.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 9:
				return getElementWithPropertiesAction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// An object can have only one container, so any current container is detached
				// before the new one is linked.
				if (eInternalContainer() != null) {
					msgs = eBasicRemoveFromContainer(msgs);
				}
				return basicSetElementWithPropertiesAction((ElementWithPropertiesAction) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case 9:
				// The opposite end has already removed this object, so only the local container
				// link is cleared here.
				return basicSetElementWithPropertiesAction(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 11:
				// Operation 11 calls getPropertyType, which throws UnsupportedOperationException
				// in this class.
				return getPropertyType();
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 9:
				return getElementWithPropertiesAction() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 9:
				setElementWithPropertiesAction((ElementWithPropertiesAction) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 9:
				setElementWithPropertiesAction((ElementWithPropertiesAction) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public ElementWithPropertiesAction getElementWithPropertiesAction() {
		// The container feature ID shows which reference holds this object; if another feature
		// holds it, there is no ElementWithPropertiesAction container and null is returned.
		if (eContainerFeatureID() != 9) {
			return null;
		}
		return (ElementWithPropertiesAction) eInternalContainer();
	}

	@Override
	public NumberPropertyType<?, ?> getPropertyType() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setElementWithPropertiesAction(final ElementWithPropertiesAction newElementWithPropertiesAction) {
		// The full relink runs when the container changes, or when the same container holds this
		// object through a different feature; otherwise only a notification with equal old and new
		// values is sent.
		if (newElementWithPropertiesAction != eInternalContainer() || (eContainerFeatureID() != 9 && newElementWithPropertiesAction != null)) {
			// Refuses a container that is already contained by this object, since that would
			// create a containment cycle.
			if (EcoreUtil.isAncestor(this, newElementWithPropertiesAction)) {
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			}
			NotificationChain msgs = null;
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newElementWithPropertiesAction != null) {
				// Adds this object to the new container's feature 7 before the local link is set,
				// so both ends agree.
				msgs = ((InternalEObject) newElementWithPropertiesAction).eInverseAdd(this, 7, ElementWithPropertiesAction.class, msgs);
			}
			msgs = basicSetElementWithPropertiesAction(newElementWithPropertiesAction, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newElementWithPropertiesAction, newElementWithPropertiesAction));
		}
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.NUMERIC_PROPERTY_ACTION;
	}

	@Override
	protected void initializeHook() throws InitializeFailedException {
		// nothing to initialize
	}

} //NumericPropertyActionImpl
