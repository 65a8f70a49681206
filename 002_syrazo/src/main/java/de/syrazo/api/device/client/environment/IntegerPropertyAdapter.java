/*
 * Adapts an integer property of the properties model to the field API of a client device. Reads
 * return the property's current value, or 0 with a warning when it is unset. Writes leave the
 * current value alone: set records a requested value as text through requestValueUpdate, and
 * getRequestedValue reads that request back with its timestamp. The outcome of each write goes to
 * the supplied handler before set returns.
 */
package de.syrazo.api.device.client.environment;

import de.syrazo.api.device.client.Device;
import de.syrazo.api.device.client.SetValueResultHandler;
import de.syrazo.api.device.client.Value;
import de.syrazo.api.device.client.util.ImmutableStringValue;
import de.syrazo.models.properties.IntegerProperty;
import de.syrazo.models.properties.PropertiesModelException;

import java.util.Optional;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class IntegerPropertyAdapter extends IntegerFieldAdapter<IntegerProperty> {

  @Nonnull private static final Logger LOGGER = LoggerFactory
      .getLogger(IntegerPropertyAdapter.class);

  IntegerPropertyAdapter(@Nonnull final Device fieldHolder,
      @Nonnull final IntegerProperty property) {
    super(fieldHolder, property);
  }

  @Override
  public final int asInt() {
    final Integer value = getField().getValue();
    if (value == null) {
      LOGGER.warn("{}.{}=null, returning 0", getDevice().getIdentifier(),
          getField().getName());
      return 0;
    }
    return value.intValue();
  }

  @Nonnull
  @Override
  public final Optional<Value> getRequestedValue() {
    final String requestedValue = getField().getRequestedValue();
    if (requestedValue == null) {
      return Optional.empty();
    }
    return Optional.of(new ImmutableStringValue(requestedValue, getField()
        .getRequestedValueTimestamp()));
  }

  @Override
  public final boolean set(final int value, @Nonnull final SetValueResultHandler handler) {
    try {
      // The int is sent as decimal text, so -5 becomes "-5". The handler runs on success and on
      // PropertiesModelException alike, and the boolean returned matches which one ran.
      getField().requestValueUpdate(Integer.toString(value));
      LOGGER.debug("Set {}.{}='{}'", getDevice().getIdentifier(), getName(), value);
      handler.handleSuccess(this);
      return true;
    } catch (final PropertiesModelException e) {
      LOGGER.warn("Failed to set value '{}' in '{}' of '{}' due to error: {}", value,
          getName(), getDevice().getIdentifier(), e.getMessage());
      handler.handleError(this, e);
      return false;
    }
  }
}
