package de.syrazo.utilities.cachingparts;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Is the interface definition for a concept to write one contiguous string to a
 * {@link de.syrazo.utilities.cachingparts.cache.Cache} in several
 * {@link de.syrazo.utilities.cachingparts.CachingPart}s.
 * 
 */
public interface CachingPart extends LockingOperationExecutor {

  /**
   * Returns the number of characters that this caching part occupies in the
   * underlying cache.
   *
   * @return the number of characters that this caching part occupies in the
   *         underlying cache
   */
  @Nonnegative
  int getLength();

  /**
   * Returns the characters currently in the underlying cache within the range
   * of this caching part as determined by the start position and the length.
   * 
   * @return the characters currently in the underlying cache within the range
   *         of this caching part
   */
  @Nonnull
  String getContent();
}
