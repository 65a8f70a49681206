/*
 * Defines the port number entry type, which has no attributes of its own. createEntryValue parses
 * the raw string to an Integer, checks it against the fixed range 1 to 65535 with isValidValue,
 * and wraps it in an IntValue under the entry type's name.
 */
package de.syrazo.drivers.descriptor.impl;

import de.syrazo.drivers.descriptor.ConfigurationEntryValue;
import de.syrazo.drivers.descriptor.MalformedConfigurationEntryTypeException;
import de.syrazo.drivers.descriptor.PortNumberEntry;
import de.syrazo.drivers.descriptor.metadata.DescriptorPackage;
import de.syrazo.drivers.framework.exception.IllegalConfigurationValueException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import org.eclipse.emf.ecore.EClass;

public class PortNumberEntryImpl extends ConfigurationEntryTypeImpl<Integer> implements PortNumberEntry {

  @Nonnegative
  private static final int PORT_NUMBER_MINIMUM = 1;

  @Nonnegative
  private static final int PORT_NUMBER_MAXIMUM = 65535;

  protected PortNumberEntryImpl() {
    super();
  }

  @Override
  public final void validate() throws MalformedConfigurationEntryTypeException {
    getNonNullName();
  }

  @Override
  protected EClass eStaticClass() {
    return DescriptorPackage.Literals.PORT_NUMBER_ENTRY;
  }

  @Override
  @Nonnull
  final ConfigurationEntryValue createEntryValue(@Nonnull final String value) throws IllegalConfigurationValueException, MalformedConfigurationEntryTypeException {
    final Integer convertedValue;
    try {
      // Integer.valueOf rejects decimals, surrounding spaces and anything beyond int range, such
      // as 99999999999. The NumberFormatException is kept as the cause.
      convertedValue = Integer.valueOf(value);
    } catch(final NumberFormatException e) {
      throw new IllegalConfigurationValueException(String.format("Value '%s' is not an int", value), e);
    }
    if(!isValidValue(convertedValue)) {
      throw new IllegalConfigurationValueException(String.format("Value '%s' is of correct data type but is not a valid port number", value));
    }
    return new IntValue(getNonNullName(), convertedValue);
  }

  @Override
  final boolean isValidValue(@Nonnull final Integer value) {
    // Both bounds are inclusive: 1, 8080 and 65535 pass, while 0, negatives and 70000 fail.
    return (value.intValue() >= PORT_NUMBER_MINIMUM) && (value.intValue() <= PORT_NUMBER_MAXIMUM);
  }

} //PortNumberEntryImpl
