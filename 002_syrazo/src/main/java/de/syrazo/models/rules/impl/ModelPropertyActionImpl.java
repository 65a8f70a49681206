package de.syrazo.models.rules.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.Property;
import de.syrazo.models.rules.ModelPropertyAction;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ModelPropertyActionImpl<ValueType> extends ActionImpl implements ModelPropertyAction<ValueType> {
	/**
	 * The default value of the '{@link #getValueToSet() <em>Value To Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueToSet()
	 * @generated
	 * @ordered
	 */
	protected static final String VALUE_TO_SET_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isActiveElement() <em>Active Element</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActiveElement()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ACTIVE_ELEMENT_EDEFAULT = true;

	public static final Logger LOG = LoggerFactory.getLogger(ModelPropertyActionImpl.class);
	/**
	 * The default value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @generated
	 * @ordered
	 */
	protected static final String PROPERTY_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getPropertyNamespaceURI() <em>Property Namespace URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyNamespaceURI()
	 * @generated
	 * @ordered
	 */
	protected static final String PROPERTY_NAMESPACE_URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueToSet() <em>Value To Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueToSet()
	 * @generated
	 * @ordered
	 */
	protected String valueToSet = VALUE_TO_SET_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @generated
	 * @ordered
	 */
	protected String propertyName = PROPERTY_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPropertyNamespaceURI() <em>Property Namespace URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyNamespaceURI()
	 * @generated
	 * @ordered
	 */
	protected String propertyNamespaceURI = PROPERTY_NAMESPACE_URI_EDEFAULT;

	private Property<?, ?> property;

	private String undoValue;

	protected ModelPropertyActionImpl() {
		super();
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 6:
				return getValueToSet();
			case 7:
				return getPropertyName();
			case 8:
				return getPropertyNamespaceURI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 9:
				setNewValueToSet((String) arguments.get(0));
				return null;
			case 10:
				setElementWithProperties((ElementWithProperties) arguments.get(0));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 6:
				return VALUE_TO_SET_EDEFAULT == null ? valueToSet != null : !VALUE_TO_SET_EDEFAULT.equals(valueToSet);
			case 7:
				return PROPERTY_NAME_EDEFAULT == null ? propertyName != null : !PROPERTY_NAME_EDEFAULT.equals(propertyName);
			case 8:
				return PROPERTY_NAMESPACE_URI_EDEFAULT == null ? propertyNamespaceURI != null : !PROPERTY_NAMESPACE_URI_EDEFAULT.equals(propertyNamespaceURI);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 6:
				setValueToSet((String) newValue);
				return;
			case 7:
				setPropertyName((String) newValue);
				return;
			case 8:
				setPropertyNamespaceURI((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 6:
				setValueToSet(VALUE_TO_SET_EDEFAULT);
				return;
			case 7:
				setPropertyName(PROPERTY_NAME_EDEFAULT);
				return;
			case 8:
				setPropertyNamespaceURI(PROPERTY_NAMESPACE_URI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public String getPropertyName() {
		return propertyName;
	}

	@Override
	public String getPropertyNamespaceURI() {
		return propertyNamespaceURI;
	}

	@Override
	public String getValueToSet() {
		return valueToSet;
	}

	@Override
	public final synchronized void setElementWithProperties(ElementWithProperties newElementWithProperties) {
		if (newElementWithProperties == null)
			throw new IllegalArgumentException("newElementWithProperties argument must not be null");

		final String name = getPropertyName();
		if (name == null)
			throw new IllegalStateException(MessageFormat.format("{0} is null",
					RulesPackage.Literals.MODEL_PROPERTY_ACTION__PROPERTY_NAME.getName()));

		final String namespaceURI = getPropertyNamespaceURI();

		for (Property<?, ?> elementProperty : newElementWithProperties.getProperties()) {
			if (elementProperty == null) {
				LOG.warn("Encountered null property in properties list of '{}'", newElementWithProperties);
				continue;
			}
			if (name.equals(elementProperty.getName()) && equalOrBothNull(namespaceURI, elementProperty.getNamespaceURI())) {
				this.property = elementProperty;
				return;
			}
		}

		throw new IllegalStateException(
				MessageFormat.format("Element ''{0}'' does not have a property with name ''{1}'' and namespaceURI ''{2}''", newElementWithProperties, name,
						namespaceURI));
	}

	@Override
	public void setNewValueToSet(String newValueToSet) {
		setValueToSet(newValueToSet);
	}

	@Override
	public void setPropertyName(String newPropertyName) {
		String oldPropertyName = propertyName;
		propertyName = newPropertyName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPropertyName, propertyName));
	}

	@Override
	public void setPropertyNamespaceURI(String newPropertyNamespaceURI) {
		String oldPropertyNamespaceURI = propertyNamespaceURI;
		propertyNamespaceURI = newPropertyNamespaceURI;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPropertyNamespaceURI,
					propertyNamespaceURI));
	}

	@Override
	public void setValueToSet(String newValueToSet) {
		String oldValueToSet = valueToSet;
		valueToSet = newValueToSet;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldValueToSet, valueToSet));
	}

	@Override
	public final String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer buffer = new StringBuffer(eClass().getName());
		buffer.append("[property='");
		buffer.append(propertyName);
		buffer.append("',valueToSet='").append(valueToSet).append('\'');
		getDurationOptional().ifPresent(duration -> buffer.append(",duration='").append(duration.getSeconds()).append("s'"));
		if (isIncludeInUndo()) {
			buffer.append(",undone when rule not fulfilled");
		}
		buffer.append(isEnabled() ? ",enabled]" : ",disabled]");
		return buffer.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.MODEL_PROPERTY_ACTION;
	}

	@Override
	protected final synchronized void executeHook() {
		if (this.property == null) {
			throw new IllegalStateException("No property set");
		}

		String valueToSetReference = getValueToSet();
		Object propertyValue = this.property.getValue();
		if (propertyValue == null) {
			this.undoValue = null;
		} else {
			this.undoValue = String.valueOf(propertyValue);
		}

		try {
			LOG.trace("Requesting property '{}' update to value '{}' due to execution of '{}", this.propertyName, valueToSetReference, this);
			this.property.requestValueUpdate(valueToSetReference);
		} catch (PropertiesModelException e) {
			throw new IllegalStateException(String.format("Failed to update property '%s' to value '%s' due to error: %s", this.property, valueToSetReference, e.getMessage()), e);
		}
	}

	@Override
	protected final synchronized void undoHook() {
		if (this.undoValue == null) {
			LOG.warn("Skipping action undo for property '{}' because previous value is unknown.", this.property);
			return;
		}

		try {
			LOG.trace("Requesting property '{}' update to value '{}' due to undo of '{}'", this.propertyName, this.undoValue, this);
			this.property.requestValueUpdate(this.undoValue);
		} catch (PropertiesModelException e) {
			throw new IllegalStateException(String.format("Undo failed to set property '%s' to value '%s' due to error: %s", this.property, this.undoValue, e.getMessage()), e);
		}
	}

} //ModelPropertyActionImpl
