package de.syrazo.utilities.cachingparts;

import javax.annotation.Nonnull;

/**
 * Represents a runnable and atomic operation specifying the type of the result
 * to be created in {@link #execute()}.
 *
 * @param <R>
 *          the type of the result which will be created in {@link #execute()}
 */
public interface AtomicOperation<R> {

  /**
   * Executes this operation and returns a non-{@code null} return value, using
   * its generic type.
   *
   * @return the return value of this operation
   */
  @Nonnull
  R execute();

}
