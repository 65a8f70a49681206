package de.syrazo.models.properties.impl;

import de.syrazo.models.properties.Attribute;
import de.syrazo.models.properties.PropertiesPackage;
import de.syrazo.models.properties.TextPropertyType;
import de.syrazo.models.properties.TextPropertyValueCondition;
import de.syrazo.models.properties.util.OptionalBoolean;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An implementation of the model object '<em><b>Text Property Value Condition</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.syrazo.models.properties.impl.TextPropertyValueConditionImpl#getExpectedExpression <em>Expected Expression</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TextPropertyValueConditionImpl extends PropertyValueConditionImpl<String, TextPropertyType> implements TextPropertyValueCondition {
  /**
   * The default value of the '{@link #getExpectedExpression() <em>Expected Expression</em>}' attribute.
   * @see #getExpectedExpression()
   * @generated
   * @ordered
   */
  protected static final String EXPECTED_EXPRESSION_EDEFAULT = null;
  /**
   * The cached value of the '{@link #getExpectedExpression() <em>Expected Expression</em>}' attribute.
   * @see #getExpectedExpression()
   * @generated
   * @ordered
   */
  protected String expectedExpression = EXPECTED_EXPRESSION_EDEFAULT;
  
	@Nonnull
	private static final Logger LOGGER = LoggerFactory.getLogger(TextPropertyValueConditionImpl.class);

  protected TextPropertyValueConditionImpl() {
    super();
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      // expected expression feature
      case 2:
        return getExpectedExpression();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 2:
        return EXPECTED_EXPRESSION_EDEFAULT == null ? expectedExpression != null : !EXPECTED_EXPRESSION_EDEFAULT.equals(expectedExpression);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 2:
        setExpectedExpression((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 2:
        setExpectedExpression(EXPECTED_EXPRESSION_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public String getExpectedExpression() {
    return expectedExpression;
  }

  @Override
  public void setExpectedExpression(String newExpectedExpression) {
    String oldExpectedExpression = expectedExpression;
    expectedExpression = newExpectedExpression;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldExpectedExpression, expectedExpression));
  }

  @Override
  public String toString() {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (expectedExpression: ");
    result.append(expectedExpression);
    result.append(')');
    return result.toString();
  }

  @Override
	protected EClass eStaticClass() {
    return PropertiesPackage.Literals.TEXT_PROPERTY_VALUE_CONDITION;
  }
  

	@Nonnull
	@Override
	final Optional<Boolean> evaluate(@Nonnull Attribute<String, ?> attribute) {
		ValueCachingVisitor visitor = new ValueCachingVisitor();
		attribute.accept(visitor);
		Optional<String> textValue = visitor.optTextValue();
		return textValue.isPresent() ? evaluate(textValue.get()) : OptionalBoolean.empty();
	}

	@Nonnull
	@Override
	final Optional<Boolean> evaluate(@Nonnull String value) {
		String regExp = getExpectedExpression();
		if (regExp == null) {
			LOGGER.warn("evaluate failed because no expected expression is set in condition '{}'", this);
			return OptionalBoolean.empty();
		}
		return OptionalBoolean.of(value.matches(regExp));
	}

	
} //TextPropertyValueConditionImpl
