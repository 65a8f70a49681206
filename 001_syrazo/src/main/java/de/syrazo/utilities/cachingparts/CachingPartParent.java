package de.syrazo.utilities.cachingparts;

import de.syrazo.utilities.cachingparts.cache.Cache;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Cache view that a caching part writes through; positions are absolute in the shared cache.
 */
public interface CachingPartParent extends Cache {

  /**
   * Retrieves the current absolute position of the start of the
   * {@link CachingPart} on the parent. Subclasses must implement this method.
   *
   * @return the current absolute start position of the {@code CachingPart} on
   *         the parent
   */
  @Nonnegative
  int getStartPositionInCache();

  /**
   * Retrieves the current length of the parts on the left side of this part (as
   * defined by the sub class).
   *
   * @param caller
   *          the part calling the operation
   * @return the current length of the parts on the left side of this part (as
   *         defined by the sub class)
   */
  @Nonnegative
  int getLengthOfPartsLeftOf(@Nonnull final CachingPart caller);

  /**
   * Handles a change of the length of a {@link CachingPart} encapsulated in
   * this {@link GroupPart}.
   *
   * @param offset
   *          the offset of the change
   */
  void lengthChanged(final int offset);
  
}
