package de.syrazo.utilities.cachingparts;

import javax.annotation.Nonnull;

/**
 * Represents a factory for creating {@link CachingPart}s to
 * be used with a root {@link GroupPart}. By providing a custom
 * implementation any type of {@link CachingPart} can be created by the
 * root {@link GroupPart} and then be used locally.
 *
 * @param <C>
 *          the type of the {@link CachingPart} being created by this factory
 */
public interface IndividualCachingPartFactory<C extends CachingPart> {

  /**
   * Creates a new {@link CachingPart} to be used locally using the passed
   * content.
   *
   * @param parent
   *          the parent caching part for the new instance
   * @param content
   *          the content
   * @return the new caching part
   */
  @Nonnull
  C create(@Nonnull CachingPartParent parent, @Nonnull String content);

}
