package de.syrazo.utilities.cachingparts;

import de.syrazo.utilities.cachingparts.internal.DefaultRootGroupPart;
import de.syrazo.utilities.cachingparts.locking.ReadWriteLockingGroupPartDecorator;

import javax.annotation.Nonnull;

/**
 * Factory class to create default implementations of {@link GroupPart}s.
 */
public final class DefaultGroupPartFactory {

  /**
   * Creates a new root {@link GroupPart} using the default implementation.
   *
   * @return the new {@link GroupPart}
   */
  @Nonnull
  public static GroupPart createRoot() {
    // The raw root is never returned; callers only get it wrapped in the read-write locking
    // decorator, so every access goes through locking.
    final GroupPart rootGroupPart = new DefaultRootGroupPart();
    return new ReadWriteLockingGroupPartDecorator(rootGroupPart);
  }

  /**
   * Creates a new instance of {@link DefaultGroupPartFactory}.
   */
  private DefaultGroupPartFactory() {
    // Utility class
    throw new UnsupportedOperationException("DefaultGroupPartFactory is a utility class.");
  }

}
