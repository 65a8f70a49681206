/*
 * Adapts a text attribute to the device field API by writing new text straight into the attribute.
 * Attributes carry no pending request, so getRequestedValue is always empty and set changes the
 * value at once.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.api.device.client.Value;
import de.syrazo.models.properties.TextAttribute;

import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class TextAttributeAdapter extends TextFieldAdapter<TextAttribute> {

  @Nonnull private static final Logger LOGGER = LoggerFactory
      .getLogger(TextAttributeAdapter.class);

  TextAttributeAdapter(@Nonnull final Device fieldHolder,
      @Nonnull final TextAttribute attribute) {
    super(fieldHolder, attribute);
  }

  @Nonnull
  @Override
  public final String asString() {
    return getField().getValue();
  }

  @Nonnull
  @Override
  public final Optional<Value> getRequestedValue() {
    return Optional.empty();
  }

  @Override
  public final boolean set(@Nonnull final String value,
      @Nonnull final SetValueResultHandler handler) {
    Objects.requireNonNull(value, "'value' must not be null");
    // Setting the text the attribute already holds returns false and skips the handler. A changed
    // value is written first, then handleSuccess runs, then true is returned.
    if (value.equals(getField().getValue())) {
      return false;
    }
    this.getField().setValue(value);
    LOGGER.debug("Set {}='{}'", this.getName(), value);
    handler.handleSuccess(this);
    return true;
  }
}
