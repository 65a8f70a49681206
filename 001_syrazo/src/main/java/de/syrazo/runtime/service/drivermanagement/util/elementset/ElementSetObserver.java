package de.syrazo.runtime.service.drivermanagement.util.elementset;

import javax.annotation.Nonnull;

/**
 * Provides notifications of elements that were added to a set and elements that were removed from that set.
 *
 * @param <E> the specific type of the element tracked
 */
@SuppressWarnings("SpellCheckingInspection")
public interface ElementSetObserver<E> {
  /**
   * Called when an element has been added successfully to the set.
   * @param element the element as inserted into the set
   * @param identifier the identifier used to add the element
   */
  void onAdded(@Nonnull E element, @Nonnull String identifier);

  /**
   * Called when an element has been removed from the set.
   * @param element the element as removed from the set
   * @param identifier the identifier used to remove the element
   */
  void onRemoved(@Nonnull E element, @Nonnull String identifier);
}
