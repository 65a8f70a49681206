/*
 * Collects the range and step of a numeric property type through the visitor pattern. Integer and
 * double types copy their bounds and step into this object, while boolean, enumeration and text
 * types keep the defaults of 1. Read the getters after a visit call; they hold the values of the
 * last numeric type visited.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.models.properties.BooleanPropertyType;
import de.syrazo.models.properties.DoublePropertyType;
import de.syrazo.models.properties.EnumerationTextPropertyType;
import de.syrazo.models.properties.IntegerPropertyType;
import de.syrazo.models.properties.NumberPropertyType;
import de.syrazo.models.properties.PropertyTypeVisitor;
import de.syrazo.models.properties.TextPropertyType;

import javax.annotation.Nonnull;

final class NumericPropertyBoundaryCollectingVisitor implements PropertyTypeVisitor {

  private double maximum = 1;
  private double minimum = 1;

  private double step = 1;

  @Override
  public void visit(@Nonnull final BooleanPropertyType type) {
  /* we do nothing here */
  }

  @Override
  public void visit(@Nonnull final DoublePropertyType type) {
    visitNumericType(type);
  }

  @Override
  public void visit(@Nonnull final EnumerationTextPropertyType type) {
  /* we do nothing here */
  }

  @Override
  public void visit(@Nonnull final IntegerPropertyType type) {
    visitNumericType(type);
  }

  @Override
  public void visit(@Nonnull final TextPropertyType type) {
  /* we do nothing here */
  }

  double getMaximum() {
    return this.maximum;
  }

  double getMinimum() {
    return this.minimum;
  }

  double getStep() {
    return this.step;
  }

  /**
   * The bounds go through intValue, so fractions are cut toward zero: a maximum of 9.8 is stored
   * as 9.0. A null bound keeps the previous value, but the step is always replaced.
   */
  private void visitNumericType(@Nonnull final NumberPropertyType<?, ?> type) {
    Double value = type.getMinimumValue();
    if (value != null) {
      this.minimum = value.intValue();
    }
    value = type.getMaximumValue();
    if (value != null) {
      this.maximum = value.intValue();
    }
    this.step = type.getValueStep();
  }
}
