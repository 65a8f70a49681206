/*
 * Base for fields whose value is text. Every typed read parses the text returned by asString.
 * Every typed write turns its argument into text and ends in set(String, handler), which
 * subclasses implement. Overloads without a handler pass EmptyHandler.DO_NOTHING. Increment,
 * decrement and toggle are not supported: they return false and leave the field alone.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.EmptyHandler;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.models.properties.Field;

import javax.annotation.Nonnull;

abstract class TextFieldAdapter<F extends Field<String, ?>> extends FieldAdapter<String, F> {

  TextFieldAdapter(@Nonnull final Device fieldHolder, @Nonnull final F field) {
    super(fieldHolder, field);
  }

  @Override
  public final double asDouble() {
    return Double.parseDouble(this.asString());
  }

  @Override
  public final int asInt() {
    // Integer.parseInt throws NumberFormatException on text that is not a whole number. A value
    // written with set(3.0) is stored as "3.0", so it fails here, while asDouble reads it as 3.0.
    return Integer.parseInt(this.asString());
  }

  @Override
  public final boolean decrement() {
    return false;
  }

  @Override
  public final boolean decrement(@Nonnull final SetValueResultHandler handler) {
    return false;
  }

  @Override
  public final boolean increment() {
    return false;
  }

  @Override
  public final boolean increment(@Nonnull final SetValueResultHandler handler) {
    return false;
  }

  @Override
  public final boolean isTrue() {
    // Only "true", in any letter case, reads as true; any other text, such as "1" or "yes", gives
    // false.
    return Boolean.parseBoolean(this.asString());
  }

  @Override
  public final boolean set(final boolean value) {
    return this.set(value, EmptyHandler.DO_NOTHING);
  }

  @Override
  public final boolean set(final boolean value,
      @Nonnull final SetValueResultHandler handler) {
    return this.set(Boolean.toString(value), handler);
  }

  @Override
  public final boolean set(final double value) {
    return this.set(value, EmptyHandler.DO_NOTHING);
  }

  @Override
  public final boolean set(final double value,
      @Nonnull final SetValueResultHandler handler) {
    return this.set(Double.toString(value), handler);
  }

  @Override
  public final boolean set(final int value) {
    return this.set(value, EmptyHandler.DO_NOTHING);
  }

  @Override
  public final boolean set(final int value,
      @Nonnull final SetValueResultHandler handler) {
    return this.set(Integer.toString(value), handler);
  }

  @Override
  public final boolean set(@Nonnull final String value) {
    return this.set(value, EmptyHandler.DO_NOTHING);
  }

  @Override
  public final boolean toggle() {
    return false;
  }

  @Override
  public final boolean toggle(@Nonnull final SetValueResultHandler handler) {
    return false;
  }
}
