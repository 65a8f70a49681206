package de.syrazo.models.rules.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.Property;
import de.syrazo.models.properties.PropertyType;
import de.syrazo.models.rules.ModelPropertyCondition;
import de.syrazo.models.rules.RulesPackage;

import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;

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
 *
 * @generated
 */
public abstract class ModelPropertyConditionImpl extends ConditionImpl implements ModelPropertyCondition {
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

  /**
   * The default value of the '{@link #isActiveElement() <em>Active Element</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #isActiveElement()
   * @generated
   * @ordered
   */
  protected static final boolean ACTIVE_ELEMENT_EDEFAULT = true;

  private Property<?, ?> property;
  private Adapter propertyAdapter;

  private static final Logger LOG = LoggerFactory.getLogger(ModelPropertyConditionImpl.class);

  protected ModelPropertyConditionImpl() {
    super();
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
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
      case 6:
        setElementWithProperties((ElementWithProperties)arguments.get(0));
        return null;
      case 7:
        return getPropertyType();
    }
    return super.eInvoke(operationID, arguments);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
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
      case 7:
        setPropertyName((String)newValue);
        return;
      case 8:
        setPropertyNamespaceURI((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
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
  public final PropertyType<?, ?> getPropertyType() {
    final Property<?, ?> propertyReference = getProperty();
    if (propertyReference == null)
      throw new IllegalStateException("No property set");
    return propertyReference.getType();
  }

  @Override
  public final synchronized void setElementWithProperties(ElementWithProperties newElementWithProperties) {
    if (newElementWithProperties == null)
      throw new IllegalArgumentException("newElementWithProperties argument must not be null");

    final String name = getPropertyName();
    if (name == null)
      throw new IllegalStateException(MessageFormat.format("{0} is null", RulesPackage.Literals.MODEL_PROPERTY_CONDITION__PROPERTY_NAME.getName()));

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
        MessageFormat.format("Element ''{0}'' does not have a property with name ''{1}'' and namespaceURI ''{2}''", newElementWithProperties, name, namespaceURI));
  }

  @Override
  public void setEnabled(boolean newEnabled) {
    boolean oldEnabled = enabled;
    enabled = newEnabled;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldEnabled, enabled));
    if (getProperty() != null)
      evaluatePropertyValue();
    checkElementFulfillment();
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
  public String toString() {
    if (eIsProxy())
      return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (propertyName: ");
    result.append(propertyName);
    result.append(", propertyNamespaceURI: ");
    result.append(propertyNamespaceURI);
    result.append(')');
    return result.toString();
  }

  @Override
  protected EClass eStaticClass() {
    return RulesPackage.Literals.MODEL_PROPERTY_CONDITION;
  }

  protected abstract void checkElementFulfillment();

  @Override
  protected final synchronized void activateHook() {
    if (this.property == null)
      throw new IllegalStateException("Property not set");

    if (this.propertyAdapter == null || !this.property.eAdapters().contains(this.propertyAdapter)) {
      this.propertyAdapter = new AdapterImpl() {

        @Override
        public void notifyChanged(Notification msg) {
          if (msg.getFeature() == PropertiesPackage.Literals.PROPERTY__VALUE) {
            evaluatePropertyValue();
          }
        }
      };
      this.property.eAdapters().add(this.propertyAdapter);
    }

    evaluatePropertyValue();
  }

  @Override
  protected final void deactivateHook() {
    if (this.property != null) {
      this.property.eAdapters().remove(this.propertyAdapter);
    }
  }

  protected final synchronized void evaluatePropertyValue() {
    if (!isEnabled())
      return;

    if (this.property == null)
      throw new IllegalStateException("No property set");

    Object currentPropertyValue = this.property.getValue();
    try {
      if (isFulfilledForPropertyValue(currentPropertyValue)) {
        LOG.trace("Evaluated condition '{}' as fulfilled", this);
        conditionFulfilled();
      } else {
        LOG.trace("Evaluated condition '{}' as not fulfilled", this);
        conditionNotFulfilled();
      }
    } catch (Exception e) {
      LOG.warn("Failed to evaluate current property value '{}' in condition '{}' due to an unexpected error: {}", currentPropertyValue, this, e.getMessage(), e);
    }

    checkElementFulfillment();
  }

  protected abstract boolean isFulfilledForPropertyValue(Object propertyValue);

  final synchronized Property<?, ?> getProperty() {
    return this.property;
  }

} //ModelPropertyConditionImpl
