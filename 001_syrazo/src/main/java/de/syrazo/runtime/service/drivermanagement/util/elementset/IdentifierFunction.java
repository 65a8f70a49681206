package de.syrazo.runtime.service.drivermanagement.util.elementset;

import javax.annotation.Nonnull;

/**
 * Extracts an identifier string from an element.
 *
 * @param <E> the specific type of the element to query
 */
@SuppressWarnings("SpellCheckingInspection")
@FunctionalInterface
public interface IdentifierFunction<E> {
  /**
   * Reports an identifier string associated with the provided element.
   * @param element the element to examine, cannot be modified by this
   * @return the associated identifier string
   */
  @Nonnull
  String getIdentifier(@Nonnull E element);
}
