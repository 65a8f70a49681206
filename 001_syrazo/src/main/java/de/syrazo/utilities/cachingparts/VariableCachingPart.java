package de.syrazo.utilities.cachingparts;

import javax.annotation.Nonnull;

/**
 * Defines a {@link CachingPart} that is variable in its length and is created
 * by {@link GroupPart#addVariableValuePart(String, int)} and related methods.
 * 
 */
public interface VariableCachingPart extends CachingPart {

  /**
   * Sets the value of the {@link CachingPart} implementation encapsulated.
   *
   * @param value
   *          the new text of the part
   * @throws IllegalArgumentException
   *           if {@code value} is {@code null}
   */
  void setValue(@Nonnull final String value);
}
