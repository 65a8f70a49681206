package de.syrazo.models.rules.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesModelException;
import de.syrazo.models.properties.Property;
import de.syrazo.models.rules.ModelPropertyAction;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Model Property Action</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.ModelPropertyActionImpl#getValueToSet <em>Value To Set</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.ModelPropertyActionImpl#getPropertyName <em>Property Name</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.ModelPropertyActionImpl#getPropertyNamespaceURI <em>Property Namespace URI</em>}</li>
 * </ul>
 *
 * @param <ValueType> the Java type for the string representation of the ValueToSet attribute.
 */
public abstract class ModelPropertyActionImpl<ValueType> extends ActionImpl implements ModelPropertyAction<ValueType> {
	/**
	 * The default value of the '{@link #getValueToSet() <em>Value To Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueToSet()
	 * @ordered
	 */
	protected static final String VALUE_TO_SET_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isActiveElement() <em>Active Element</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isActiveElement()
	 * @ordered
	 */
	protected static final boolean ACTIVE_ELEMENT_EDEFAULT = true;

	/**
	 * The logging instance.
	 */
	public static final transient Logger LOG = LoggerFactory.getLogger(ModelPropertyActionImpl.class);

	/**
	 * The default value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @ordered
	 */
	protected static final String PROPERTY_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getPropertyNamespaceURI() <em>Property Namespace URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyNamespaceURI()
	 * @ordered
	 */
	protected static final String PROPERTY_NAMESPACE_URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getValueToSet() <em>Value To Set</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getValueToSet()
	 * @ordered
	 */
	protected String valueToSet = VALUE_TO_SET_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @ordered
	 */
	protected String propertyName = PROPERTY_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getPropertyNamespaceURI() <em>Property Namespace URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyNamespaceURI()
	 * @ordered
	 */
	protected String propertyNamespaceURI = PROPERTY_NAMESPACE_URI_EDEFAULT;

	/**
	 * The property on which to perform the action.
	 */
	private Property<?> property;

	/**
	 * The property value before actually executing the action. Stored for the undo operation.
	 */
	private String undoValue;

	protected ModelPropertyActionImpl() {
		super();
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// Feature IDs 6 to 8 are this class's attributes; other IDs are passed to the superclass.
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
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		// Operation IDs 9 and 10 map to setNewValueToSet and setElementWithProperties; each takes
		// its single argument from position 0.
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
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 6:
				// A feature counts as set when it differs from its default, which is null for all
				// three attributes.
				return VALUE_TO_SET_EDEFAULT == null ? valueToSet != null : !VALUE_TO_SET_EDEFAULT.equals(this.valueToSet);
			case 7:
				return PROPERTY_NAME_EDEFAULT == null ? propertyName != null : !PROPERTY_NAME_EDEFAULT.equals(this.propertyName);
			case 8:
				return PROPERTY_NAMESPACE_URI_EDEFAULT == null ? propertyNamespaceURI != null : !PROPERTY_NAMESPACE_URI_EDEFAULT.equals(this.propertyNamespaceURI);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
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
	public void eUnset(final int featureID) {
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
	public final synchronized void setElementWithProperties(final ElementWithProperties newElementWithProperties) {
		if (newElementWithProperties == null) {
			throw new IllegalArgumentException("newElementWithProperties argument must not be null");
		}

		final String name = getPropertyName();
		// A name is required because matching calls equals on it; the namespace may be null.
		if (name == null) {
			throw new IllegalStateException(MessageFormat.format("{0} is null", RulesPackage.Literals.MODEL_PROPERTY_ACTION__PROPERTY_NAME.getName()));
		}

		final String namespaceURI = getPropertyNamespaceURI();

		final List<Property<?>> elementProperties = newElementWithProperties.getProperties();
		// The list is locked during iteration so that other code that changes it while holding the
		// same lock cannot cause a concurrent modification.
		synchronized (elementProperties) {
			for (final Property<?> elementProperty : elementProperties) {
				// Null entries are skipped with a warning rather than failing the whole lookup.
				if (elementProperty == null) {
					LOG.warn("Encountered null property in properties list of '{}'", newElementWithProperties);
					continue;
				}

				// The first match wins; later properties with the same name and namespace are
				// ignored.
				if (name.equals(elementProperty.getName()) && equalOrBothNull(namespaceURI, elementProperty.getNamespaceURI())) {
					property = elementProperty;
					return;
				}
			}
		}

		// Reached only when no entry matched, including for an empty list; the previously bound
		// property is left unchanged.
		throw new IllegalStateException(MessageFormat.format("Element ''{0}'' does not have a property with name ''{1}'' and namespaceURI ''{2}''", newElementWithProperties, name, namespaceURI));
	}

	@Override
	public void setNewValueToSet(final String newValueToSet) {
		setValueToSet(newValueToSet);
	}

	@Override
	public void setPropertyName(final String newPropertyName) {
		final String oldPropertyName = propertyName;
		propertyName = newPropertyName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldPropertyName, propertyName));
		}
	}

	@Override
	public void setPropertyNamespaceURI(final String newPropertyNamespaceURI) {
		final String oldPropertyNamespaceURI = propertyNamespaceURI;
		propertyNamespaceURI = newPropertyNamespaceURI;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldPropertyNamespaceURI, propertyNamespaceURI));
		}
	}

	@Override
	public void setValueToSet(final String newValueToSet) {
		final String oldValueToSet = valueToSet;
		valueToSet = newValueToSet;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldValueToSet, valueToSet));
		}
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (valueToSet: ");
		result.append(valueToSet);
		result.append(", propertyName: ");
		result.append(propertyName);
		result.append(", propertyNamespaceURI: ");
		result.append(propertyNamespaceURI);
		result.append(')');
		return result.toString();
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.MODEL_PROPERTY_ACTION;
	}

	@Override
	protected final synchronized void executeHook() {
		// The property is only bound by setElementWithProperties; executing before that call fails
		// here instead of with a null dereference.
		if (property == null) {
			throw new IllegalStateException("No property set");
		}

		// The value is read once so the logged value and the requested value are the same even if
		// setValueToSet runs concurrently.
		final String valueToSetReference = getValueToSet();
		final Object propertyValue = property.getValue();
		// The previous value is captured before the update is requested, so undo can restore it; a
		// null value is kept as null, which later makes undo skip instead of writing the text
		// "null".
		if (propertyValue == null) {
			undoValue = null;
		} else {
			undoValue = String.valueOf(propertyValue);
		}

		try {
			LOG.trace("Requesting property '{}' update to value '{}'", propertyName, valueToSetReference);
			// The update is requested, not assigned; the property value may therefore not yet have
			// changed when this returns.
			property.requestValueUpdate(valueToSetReference);
		} catch (final PropertiesModelException e) {
			// The checked model exception is rethrown unchecked with the property and target value
			// in the message, keeping the original as the cause.
			throw new IllegalStateException(MessageFormat.format("Execute failed to update property ''{0}'' to value ''{1}'' due to error: {2}", property, valueToSetReference, e.getMessage()), e);
		}
	}

	@Override
	protected final synchronized void undoHook() {
		// Null covers both "never executed" and "previous value was null"; in either case nothing
		// is written and only a warning is logged.
		if (undoValue == null) {
			LOG.warn("Skipping action undo for property '{}' because previous value is unknown.", property);
			return;
		}

		try {
			property.requestValueUpdate(undoValue);
		} catch (final PropertiesModelException e) {
			throw new IllegalStateException(MessageFormat.format("Undo failed to set property ''{0}'' to value ''{1}'' due to error: {2}", property, undoValue, e.getMessage()), e);
		}
	}

} //ModelPropertyActionImpl
