package de.syrazo.runtime.service.drivermanagement.util.elementset;

import javax.annotation.Nonnull;

/**
 * Factory functional interface to create condition subjects written by callers.
 *
 * @param <E> the specific type of a monitored element
 */
@SuppressWarnings("SpellCheckingInspection")
@FunctionalInterface
public interface ElementConditionFactory<E> {

  /**
   * Creates a new condition subject for the fulfillment state of an element.
   * @param element the element to check against the condition
   * @param identifier the identifier associated with the element
   * @return a condition subject that monitors the fulfillment state of the condition
   */
  @Nonnull
  ConditionSubject create(@Nonnull E element, @Nonnull String identifier);
}
