/*
 * Defines the password entry type: it keeps an optional regular expression as an EMF attribute and
 * turns a raw string into a StringValue only when the string matches it. The reflective
 * eGet/eSet/eIsSet/eUnset methods and the notifying setter all read and write the same
 * regularExpression field. isValidValue reads that field on every createEntryValue call, so a
 * change made through either path affects later conversions.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.PasswordEntry;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import javax.annotation.Nonnull;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class PasswordEntryImpl extends ConfigurationEntryTypeImpl<String> implements PasswordEntry {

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

  protected PasswordEntryImpl() {
    super();
  }

  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    // Feature ID 3 is the regularExpression attribute; every other ID falls through to the
    // superclass, so inherited features keep working.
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
        // With the default fixed at null, the attribute counts as set exactly when
        // regularExpression is non-null.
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
        // Unsetting goes through the setter, so listeners get a SET notification back to null, and
        // afterwards every value is accepted.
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
    // The notification carries the old and new values and is built only when eNotificationRequired
    // says so. The expression is not checked here, so a malformed pattern only surfaces when
    // isValidValue runs.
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
    // The returned name is discarded; the call is made only for the check that getNonNullName
    // performs, which is all that validation covers for this type.
    getNonNullName();
  }

  @Override
  protected EClass eStaticClass() {
    return DescriptorPackage.Literals.PASSWORD_ENTRY;
  }

  @Override
  @Nonnull
  final ConfigurationEntryValue createEntryValue(@Nonnull final String value) throws IllegalConfigurationValueException, MalformedConfigurationEntryTypeException {
    // The value is checked before the name is fetched, so a non-matching value is reported even if
    // the name is missing.
    if(!isValidValue(value)) {
      // the password itself is kept out of the message
      throw new IllegalConfigurationValueException(String.format("Value is of correct data type but does not match the validation expression of "
          + "configuration entry type '%s'", this));
    }
    return new StringValue(getNonNullName(), value);
  }

  @Override
  final boolean isValidValue(@Nonnull final String value) {
    final String validationExpression = getRegularExpression();
    // A null expression accepts any string. String.matches needs the whole value to match: with
    // [a-z]+, "secret" passes but "secret1" fails. An ill-formed expression makes matches throw
    // PatternSyntaxException.
    return (validationExpression == null) || value.matches(validationExpression);
  }

} //PasswordEntryImpl
