package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.ElementWithProperties;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.PropertyProfileConditionEvaluationException;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.properties.TextPropertyValueCondition;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Text Property Value Condition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.TextPropertyValueConditionImpl#getExpectedExpression <em>Expected Expression</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class TextPropertyValueConditionImpl extends PropertyValueConditionImpl<TextPropertyType> implements TextPropertyValueCondition
{
  /**
   * The default value of the '{@link #getExpectedExpression() <em>Expected Expression</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getExpectedExpression()
   * @generated
   * @ordered
   */
  protected static final String EXPECTED_EXPRESSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getExpectedExpression() <em>Expected Expression</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getExpectedExpression()
   * @generated
   * @ordered
   */
  protected String expectedExpression = TextPropertyValueConditionImpl.EXPECTED_EXPRESSION_EDEFAULT;

  protected TextPropertyValueConditionImpl()
  {
    super();
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType)
  {
    switch (featureID)
    {
      case 2:
        return getExpectedExpression();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public boolean eIsSet(final int featureID)
  {
    switch (featureID)
    {
      case 2:
        return TextPropertyValueConditionImpl.EXPECTED_EXPRESSION_EDEFAULT == null ? expectedExpression != null : !TextPropertyValueConditionImpl.EXPECTED_EXPRESSION_EDEFAULT.equals(expectedExpression);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(final int featureID, final Object newValue)
  {
    switch (featureID)
    {
      case 2:
        setExpectedExpression((String) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID)
  {
    switch (featureID)
    {
      case 2:
        setExpectedExpression(TextPropertyValueConditionImpl.EXPECTED_EXPRESSION_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public final boolean evaluate(final ElementWithProperties element) throws PropertyProfileConditionEvaluationException
  {
    final String value = getValue(element, getPropertyType());
    return value.matches(PropertyProfileConditionEvaluationException.notNull(getExpectedExpression(), "Expected expression is null"));
  }

  @Override
  public String getExpectedExpression()
  {
    return expectedExpression;
  }

  @Override
  public void setExpectedExpression(final String newExpectedExpression)
  {
    final String oldExpectedExpression = expectedExpression;
    expectedExpression = newExpectedExpression;
    if (eNotificationRequired())
    {
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldExpectedExpression, expectedExpression));
    }
  }

  @Override
  public void setPropertyType(final TextPropertyType newPropertyType)
  {
    super.setPropertyType(newPropertyType);
  }

  @Override
  public String toString()
  {
    if (eIsProxy())
      return super.toString();

    final StringBuffer result = new StringBuffer(super.toString());
    result.append(" (expectedExpression: ");
    result.append(expectedExpression);
    result.append(')');
    return result.toString();
  }

  @Override
  protected EClass eStaticClass()
  {
    return PropertiesPackage.Literals.TEXT_PROPERTY_VALUE_CONDITION;
  }

} //TextPropertyValueConditionImpl
