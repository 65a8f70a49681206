package de.syrazo.models.rules.impl;

import de.syrazo.common.lifecycle.exception.InitializeFailedException;
import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.rules.BooleanPropertyAction;
import de.syrazo.models.rules.ElementWithPropertiesAction;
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
 * An implementation of the model object '<em><b>Boolean Property Action</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.syrazo.models.rules.impl.BooleanPropertyActionImpl#getElementWithPropertiesAction <em>Element With Properties Action</em>}</li>
 * <li>{@link de.syrazo.models.rules.impl.BooleanPropertyActionImpl#getPropertyType <em>Property Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class BooleanPropertyActionImpl extends ModelPropertyActionImpl<Boolean> implements
		BooleanPropertyAction {
	/**
	 * @generated NOT
	 */
	protected BooleanPropertyActionImpl() {
		super();
		friendlyName = eClass().getName();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public NotificationChain basicSetElementWithPropertiesAction(
			ElementWithPropertiesAction newElementWithPropertiesAction,
			NotificationChain msgs) {
		msgs = eBasicSetContainer(
				(InternalEObject) newElementWithPropertiesAction,
				9,
				msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case 9:
			return eInternalContainer()
					.eInverseRemove(
							this,
							8,
							ElementWithPropertiesAction.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 9:
			return getElementWithPropertiesAction();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 9:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetElementWithPropertiesAction(
					(ElementWithPropertiesAction) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 9:
			return basicSetElementWithPropertiesAction(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case 11:
			return getPropertyType();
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
		case 9:
			return getElementWithPropertiesAction() != null;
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
		case 9:
			setElementWithPropertiesAction((ElementWithPropertiesAction) newValue);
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
	protected EClass eStaticClass() {
		return RulesPackage.Literals.BOOLEAN_PROPERTY_ACTION;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 9:
			setElementWithPropertiesAction((ElementWithPropertiesAction) null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ElementWithPropertiesAction getElementWithPropertiesAction() {
		if (eContainerFeatureID() != 9)
			return null;
		return (ElementWithPropertiesAction) eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * This method is not implemented.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public BooleanPropertyType getPropertyType() {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setElementWithPropertiesAction(
			ElementWithPropertiesAction newElementWithPropertiesAction) {
		if (newElementWithPropertiesAction != eInternalContainer()
				|| (eContainerFeatureID() != 9 && newElementWithPropertiesAction != null)) {
			if (EcoreUtil.isAncestor(this, newElementWithPropertiesAction))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newElementWithPropertiesAction != null)
				msgs = ((InternalEObject) newElementWithPropertiesAction)
						.eInverseAdd(
								this,
								8,
								ElementWithPropertiesAction.class, msgs);
			msgs = basicSetElementWithPropertiesAction(
					newElementWithPropertiesAction, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					9,
					newElementWithPropertiesAction,
					newElementWithPropertiesAction));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected void initializeHook() throws InitializeFailedException {
	}

}
