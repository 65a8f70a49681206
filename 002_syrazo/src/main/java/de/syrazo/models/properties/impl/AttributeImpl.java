package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.utilities.time.series.TimeSeries;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.AttributeImpl#getElement <em>Element</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AttributeImpl<ValueType, T extends TimeSeries<?>> extends FieldImpl<ValueType, T> implements Attribute<ValueType, T> {
	/**
	 * @generated
	 */
	protected AttributeImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.ATTRIBUTE;
	}

	/**
	 * @generated
	 */
	@Override
	public ElementWithProperties getElement() {
		if (eContainerFeatureID() != PropertiesPackage.ATTRIBUTE__ELEMENT) return null;
		return (ElementWithProperties)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * The type of this attribute is resolved through its element, so the type is updated once the
	 * attribute is connected to its element.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public NotificationChain basicSetElement(ElementWithProperties newElement, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newElement, PropertiesPackage.ATTRIBUTE__ELEMENT, msgs);
		updateType();
		return msgs;
	}

	/**
	 * @generated
	 */
	@Override
	public void setElement(ElementWithProperties newElement) {
		if (newElement != eInternalContainer() || (eContainerFeatureID() != PropertiesPackage.ATTRIBUTE__ELEMENT && newElement != null)) {
			if (EcoreUtil.isAncestor(this, newElement))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newElement != null)
				msgs = ((InternalEObject)newElement).eInverseAdd(this, PropertiesPackage.ELEMENT_WITH_PROPERTIES__ATTRIBUTES, ElementWithProperties.class, msgs);
			msgs = basicSetElement(newElement, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PropertiesPackage.ATTRIBUTE__ELEMENT, newElement, newElement));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PropertiesPackage.ATTRIBUTE__ELEMENT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetElement((ElementWithProperties)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PropertiesPackage.ATTRIBUTE__ELEMENT:
				return basicSetElement(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case PropertiesPackage.ATTRIBUTE__ELEMENT:
				return eInternalContainer().eInverseRemove(this, PropertiesPackage.ELEMENT_WITH_PROPERTIES__ATTRIBUTES, ElementWithProperties.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PropertiesPackage.ATTRIBUTE__ELEMENT:
				return getElement();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PropertiesPackage.ATTRIBUTE__ELEMENT:
				setElement((ElementWithProperties)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PropertiesPackage.ATTRIBUTE__ELEMENT:
				setElement((ElementWithProperties)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PropertiesPackage.ATTRIBUTE__ELEMENT:
				return getElement() != null;
		}
		return super.eIsSet(featureID);
	}

} //AttributeImpl
