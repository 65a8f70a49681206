package de.syrazo.models.hccui.controller.widget;

import java.time.Instant;

import javax.annotation.Nonnull;

/** Representing a value with an associated timestamp. */
public interface LongValueWithTimestamp {
  /**
   * Get the timestamp.
   *
   * @return the timestamp
   */
  @Nonnull
  Instant getTimestamp();

  /**
   * Get the value.
   *
   * @return the value
   */
  long getValue();

  /**
   * Set the new value.
   *
   * @param value the new value
   */
  void setValue(long value);
}
