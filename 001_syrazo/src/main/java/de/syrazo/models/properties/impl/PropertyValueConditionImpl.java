package de.syrazo.models.properties.impl;

import static de.syrazo.models.properties.PropertyProfileConditionEvaluationException.notNull;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.properties.PropertyValueCondition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Property Value Condition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.PropertyValueConditionImpl#getPropertyType <em>Property Type</em>}</li>
 * </ul>
 *
 * @generated
 * @param <P> the type of {@link PropertyType} on which the condition operates
 */
public abstract class PropertyValueConditionImpl<P extends PropertyType<?>> extends PropertyProfileConditionImpl implements PropertyValueCondition<P> {
	/**
	 * Tries to fetch the value of the requested property type in the given element and throws a {@link PropertyProfileConditionEvaluationException} if 
	 * <ul>
	 * <li>the element is {@code null}.</li>
	 * <li>the property type is {@code null}.</li>
	 * <li>the element does not hold the requested property.</li>
	 * <li>the value of the property is {@code null}</li>
	 * </ul>
	 * 
	 * @param <V> The type the property's held values.
	 * @param element The {@link ElementWithProperties element} for which the condition should be evaluated.
	 * @param propertyType The {@link PropertyType property type} which is asked to exist in the element.
	 * 
	 * @return The {@link Property#getValue() value} of the requested property in the element.
	 * @throws PropertyProfileConditionEvaluationException if anything goes wrong.
	 */
	static <V> V getValue(ElementWithProperties element, PropertyType<V> propertyType) throws PropertyProfileConditionEvaluationException {
		notNull(element, "Cannot evaluate for null element");
		notNull(propertyType, "Property type is null");
		Property<V> property = notNull(
				element.getProperty(propertyType),
				String.format("Element '%s' does not hold property '%s'. Its properties are: %s", element, propertyType.getIdentifier(), element.getProperties()));
		return notNull(property.getValue(), String.format("Property '%s' has value null in element '%s'", propertyType.getIdentifier(), element));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The cached value of the '{@link #getPropertyType() <em>Property Type</em>}' reference.
	 * <!-- end-user-doc -->
	 * @see #getPropertyType()
	 * @generated
	 * @ordered
	 */
	private P propertyType;

	/**
	 * <!-- begin-user-doc -->
	 * Constructor for the {@link PropertyValueConditionImpl} that may be used by subclasses.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected PropertyValueConditionImpl() {
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public P basicGetPropertyType() {
		return propertyType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 1:
			if (resolve) return getPropertyType();
			return basicGetPropertyType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 1:
			return propertyType != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 1:
			setPropertyType((P)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 1:
			setPropertyType((P)null);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public P getPropertyType() {
		if (propertyType != null && propertyType.eIsProxy()) {
			InternalEObject oldPropertyType = (InternalEObject)propertyType;
			propertyType = (P)eResolveProxy(oldPropertyType);
			if (propertyType != oldPropertyType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldPropertyType, propertyType));
			}
		}
		return propertyType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPropertyType(P newPropertyType) {
		P oldPropertyType = propertyType;
		propertyType = newPropertyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldPropertyType, propertyType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PropertiesPackage.Literals.PROPERTY_VALUE_CONDITION;
	}

} // PropertyValueConditionImpl
