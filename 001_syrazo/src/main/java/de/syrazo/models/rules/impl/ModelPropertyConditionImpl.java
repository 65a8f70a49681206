package de.syrazo.models.rules.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.rules.ModelPropertyCondition;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Model Property Condition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.rules.impl.ModelPropertyConditionImpl#getPropertyName <em>Property Name</em>}</li>
 *   <li>{@link de.syrazo.models.rules.impl.ModelPropertyConditionImpl#getPropertyNamespaceURI <em>Property Namespace URI</em>}</li>
 * </ul>
 */
public abstract class ModelPropertyConditionImpl extends ConditionImpl implements ModelPropertyCondition {
	/**
	 * The default value of the '{@link #getPropertyName() <em>Property Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyName()
	 * @ordered
	 */
	protected static final String PROPERTY_NAME_EDEFAULT = null;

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
	private static final transient Logger LOG = LoggerFactory.getLogger(ModelPropertyConditionImpl.class);

	/**
	 * The default value of the '{@link #getPropertyNamespaceURI() <em>Property Namespace URI</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPropertyNamespaceURI()
	 * @ordered
	 */
	protected static final String PROPERTY_NAMESPACE_URI_EDEFAULT = null;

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
	 * The property to which to add the adapter for value updates.
	 */
	private Property<?> property;

	/**
	 * The property adapter added to the property.
	 */
	private Adapter propertyAdapter;

	protected ModelPropertyConditionImpl() {
		super();
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 7:
				return getPropertyName();
			case 8:
				return getPropertyNamespaceURI();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public Object eInvoke(final int operationID, final EList<?> arguments) throws InvocationTargetException {
		switch (operationID) {
			case 6:
				setElementWithProperties((ElementWithProperties) arguments.get(0));
				return null;
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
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
	public final synchronized void setElementWithProperties(final ElementWithProperties newElementWithProperties) {
		if (newElementWithProperties == null) {
			throw new IllegalArgumentException("newElementWithProperties argument must not be null");
		}

		final String name = getPropertyName();
		if (name == null) {
			throw new IllegalStateException(MessageFormat.format("{0} is null", RulesPackage.Literals.MODEL_PROPERTY_CONDITION__PROPERTY_NAME.getName()));
		}

		final String namespaceURI = getPropertyNamespaceURI();

		final List<Property<?>> elementProperties = newElementWithProperties.getProperties();
		synchronized (elementProperties) {
			for (final Property<?> elementProperty : elementProperties) {
				if (elementProperty == null) {
					LOG.warn("Encountered null property in properties list of '{}'", newElementWithProperties);
					continue;
				}

				if (name.equals(elementProperty.getName()) && equalOrBothNull(namespaceURI, elementProperty.getNamespaceURI())) {
					property = elementProperty;
					return;
				}
			}
		}

		throw new IllegalStateException(MessageFormat.format("Element ''{0}'' does not have a property with name ''{1}'' and namespaceURI ''{2}''", newElementWithProperties, name, namespaceURI));
	}

	@Override
	public void setEnabled(final boolean newEnabled) {
		final boolean oldEnabled = enabled;
		enabled = newEnabled;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldEnabled, enabled));
		}

		// if enabled, we need to check current state
		evaluatePropertyValue();

		// Runs after evaluation so the element fulfillment sees the freshly computed condition
		// result, and runs even when disabled.
		checkElementFulfillment();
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
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (propertyName: ");
		result.append(propertyName);
		result.append(", propertyNamespaceURI: ");
		result.append(propertyNamespaceURI);
		result.append(')');
		return result.toString();
	}

	@Override
	protected final synchronized void activateHook() {
		if (property == null) {
			throw new IllegalStateException("Property not set");
		}

		synchronized (property) {
			// adapt to property changes
			if (propertyAdapter == null || !property.eAdapters().contains(propertyAdapter)) {
				propertyAdapter = new AdapterImpl() {
					@Override
					public void notifyChanged(final Notification msg) {
						// Only changes to the property value trigger re-evaluation; other
						// notifications from the property are ignored.
						if (msg.getFeature() == PropertiesPackage.Literals.PROPERTY__VALUE) {
							evaluatePropertyValue();
						}
					}
				};
				property.eAdapters().add(propertyAdapter);
			}
		}

		// Evaluates once right away so the condition reflects the current value without waiting
		// for the next change.
		evaluatePropertyValue();
	}

	/**
	 * Check whether the result of the condition on the given element should have an impact on the element fulfillment.
	 */
	protected abstract void checkElementFulfillment();

	@Override
	protected final void deactivateHook() {
		if (property != null) {
			synchronized (property) {
				property.eAdapters().remove(propertyAdapter);
			}
		}
	}

	@Override
	protected EClass eStaticClass() {
		return RulesPackage.Literals.MODEL_PROPERTY_CONDITION;
	}

	/**
	 * Evaluate the current property's value to the condition to check whether it is fulfilled.
	 */
	protected final synchronized void evaluatePropertyValue() {
		// A disabled condition never evaluates, so it neither reports fulfilled nor not fulfilled
		// while disabled.
		if (!isEnabled()) {
			return;
		}

		// When enabled, a bound property is required; setEnabled(true) before binding therefore
		// throws from here.
		if (property == null) {
			throw new IllegalStateException("No property set");
		}

		final Object currentPropertyValue = property.getValue();
		// Errors from subclass checks are logged, not propagated, so a failing check cannot stop
		// the adapter notification that triggered it.
		try {
			if (isFulfilledForPropertyValue(currentPropertyValue)) {
				LOG.trace("Condition '{}' fulfilled", getId());
				conditionFulfilled();
			} else {
				LOG.trace("Condition '{}' not fulfilled", getId());
				conditionNotFulfilled();
			}
		} catch (final Exception e) {
			LOG.warn("Failed to evaluate current property value '{}' due to an unexpected error: {}", currentPropertyValue, e.getMessage(), e);
		}

		// Runs whether or not evaluation succeeded.
		checkElementFulfillment();
	}

	/**
	 * Whether the condition is fulfilled for the given value.
	 */
	protected abstract boolean isFulfilledForPropertyValue(Object propertyValue);

	/**
	 * Get the property associated with this condition.
	 * @return the property.
	 */
	final synchronized Property<?> getProperty() {
		return property;
	}

} //ModelPropertyConditionImpl
