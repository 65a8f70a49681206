/*
 * Defines the free-text entry type: an optional regular expression, held as an EMF attribute,
 * decides which raw strings become a StringValue. The reflective eGet/eSet/eIsSet/eUnset methods
 * and the notifying setter all share the regularExpression field. isValidValue consults that field
 * on each createEntryValue call. Unlike the password type, the rejected value appears in the error
 * message.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.StringEntry;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class StringEntryImpl extends ConfigurationEntryTypeImpl<String> implements StringEntry {

  /**
   * The default value of the '{@link #getRegularExpression() <em>Regular Expression</em>}' attribute.
   * @see #getRegularExpression()
   */
  protected static final String REGULAR_EXPRESSION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getRegularExpression() <em>Regular Expression</em>}' attribute.
   * @see #getRegularExpression()
   */
  protected String regularExpression = REGULAR_EXPRESSION_EDEFAULT;

  protected StringEntryImpl() {
    super();
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    // Feature ID 3 maps to regularExpression; any other ID is delegated to the superclass.
    switch (featureID) {
      case 3:
        return getRegularExpression();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
      case 3:
        // The default is null, so the attribute is set exactly when regularExpression is non-null.
        return REGULAR_EXPRESSION_EDEFAULT == null ? regularExpression != null : !REGULAR_EXPRESSION_EDEFAULT.equals(regularExpression);
    }
    return super.eIsSet(featureID);
  }

  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
      case 3:
        setRegularExpression((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
      case 3:
        // Resetting uses the setter, so listeners are notified, and from then on every string is
        // accepted.
        setRegularExpression(REGULAR_EXPRESSION_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public String getRegularExpression() {
    return regularExpression;
  }

  @Override
  public void setRegularExpression(final String newRegularExpression) {
    String oldRegularExpression = regularExpression;
    regularExpression = newRegularExpression;
    // The SET notification with the old and new values is created only when eNotificationRequired
    // asks for it. No pattern compilation happens here, so bad syntax appears later, in
    // isValidValue.
    if(eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldRegularExpression, regularExpression));
    }
  }

  @Override
  public String toString() {
    if(eIsProxy()) {
      return super.toString();
    }

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (regularExpression: ");
    result.append(regularExpression);
    result.append(')');
    return result.toString();
  }

  @Override
  public final void validate() throws MalformedConfigurationEntryTypeException {
    // The name returned is dropped; only the check made by getNonNullName matters here.
    getNonNullName();
  }

  @Override
  protected EClass eStaticClass() {
    return DescriptorPackage.Literals.STRING_ENTRY;
  }

  @Override
  @Nonnull
  final ConfigurationEntryValue createEntryValue(@Nonnull final String value) throws IllegalConfigurationValueException, MalformedConfigurationEntryTypeException {
    // The value check comes before the name lookup. The message shows both the raw value and this
    // type's toString, which includes the expression.
    if(!isValidValue(value)) {
      throw new IllegalConfigurationValueException(String.format("Value '%s' is of correct data type but does not match the validation expression of "
          + "configuration entry type '%s'", value, this));
    }
    return new StringValue(getNonNullName(), value);
  }

  @Override
  final boolean isValidValue(@Nonnull final String value) {
    final String validationExpression = getRegularExpression();
    // A null expression lets anything through. Otherwise the whole string must match: with \d{3},
    // "123" passes and "1234" fails. An invalid pattern makes matches throw
    // PatternSyntaxException.
    return (validationExpression == null) || value.matches(validationExpression);
  }

} //StringEntryImpl
