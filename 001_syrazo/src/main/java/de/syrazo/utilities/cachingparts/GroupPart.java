package de.syrazo.utilities.cachingparts;

import javax.annotation.Nonnull;

/**
 * Defines a {@link CachingPart} that holds other
 * {@link de.syrazo.utilities.cachingparts.CachingPart}s, including further
 * {@link GroupPart}s ({@link GroupPart}s are concrete implementations of the
 * composite pattern).
 * 
 */
public interface GroupPart extends CachingPart {

  /**
   * Adds a new constant value part containing the given text on the start side
   * of this {@link GroupPart}, i.e. at index {@code 0}.
   *
   * @param constantValue
   *          the text to add
   * @return the new part
   * @throws IllegalArgumentException
   *           if {@code constantValue} is {@code null}
   */
  @Nonnull
  CachingPart addConstantValuePartAtStart(@Nonnull String constantValue);

  /**
   * Convenience method to add a variable length part on the start side of this
   * {@link GroupPart}. The variable length part can be used to encapsulate
   * variables or code parts that change frequently.
   *
   * @param constantValue
   *          the text to add
   * @return the new variable part
   * @throws IllegalArgumentException
   *           if {@code constantValue} is {@code null}
   */
  @Nonnull
  VariableCachingPart addVariableValuePartAtStart(@Nonnull String constantValue);

  /**
   * Adds a new constant value part containing the given text on the end side of
   * this {@link GroupPart}, i.e. at index
   * {@link de.syrazo.utilities.cachingparts.GroupPart#getPartsCount()}.
   *
   * @param constantValue
   *          the text to add
   * @return the new part
   * @throws IllegalArgumentException
   *           if {@code constantValue} is {@code null}
   */
  @Nonnull
  CachingPart addConstantValuePartAtEnd(@Nonnull String constantValue);

  /**
   * Convenience method to add a variable length part on the end side of this
   * {@link GroupPart}. The variable length part can be used to encapsulate
   * variables or code parts that change frequently.
   *
   * @param constantValue
   *          the text to add
   * @return the new part
   * @throws IllegalArgumentException
   *           if {@code constantValue} is {@code null}
   */
  @Nonnull
  VariableCachingPart addVariableValuePartAtEnd(@Nonnull String constantValue);

  /**
   * Adds a new constant value part to the {@link GroupPart} composite of the
   * given position.
   *
   * @param index
   *          the position to add the {@link CachingPart} to.
   * @param constantValue
   *          the text to add
   * @return the new part
   * @throws IllegalArgumentException
   *           if {@code constantValue} is {@code null}
   */
  @Nonnull
  CachingPart addConstantValuePart(@Nonnull String constantValue, int index);

  /**
   * Convenience method to add a variable length part to the
   * {@link GroupPart} composite of the given position. The variable length part
   * can be used to encapsulate variables or code parts that change frequently.
   *
   * @param index
   *          the position to add the {@link CachingPart} to.
   * @param constantValue
   *          the text to add
   * @return the new variable part
   * @throws IllegalArgumentException
   *           if {@code constantValue} is {@code null}
   */
  @Nonnull
  VariableCachingPart addVariableValuePart(@Nonnull String constantValue, int index);

  /**
   * Adds a new group part on the start side of this {@link GroupPart}.
   *
   * @return the new {@code GroupPart}
   */
  @Nonnull
  GroupPart createGroupPartAtStart();

  /**
   * Adds a new group part on the end side of this {@link GroupPart}.
   *
   * @return the new {@code GroupPart}
   */
  @Nonnull
  GroupPart createGroupPartAtEnd();

  /**
   * Adds a new group part to this {@link GroupPart} and returns the new group
   * part.
   *
   * @param index
   *          the position to add the
   *          {@link de.syrazo.utilities.cachingparts.GroupPart} to.
   * @return the new {@link de.syrazo.utilities.cachingparts.GroupPart}
   * @throws IllegalArgumentException
   *           if {@code index} is not valid, i.e. negative or larger than
   *           {@link de.syrazo.utilities.cachingparts.GroupPart#getPartsCount()}).
   */
  @Nonnull
  GroupPart createGroupPart(int index);

  /**
   * Moves a {@link de.syrazo.utilities.cachingparts.CachingPart} to the new
   * position within this {@link GroupPart}.
   *
   * @param cachingPart
   *          {@link CachingPart} to be moved
   * @param index
   *          the new position of the {@link CachingPart}
   * @throws IllegalArgumentException
   *           if {@code cachingPart} is {@code null}
   * @throws IllegalArgumentException
   *           if {@code index} is not valid, i.e. negative or larger than
   *           {@link de.syrazo.utilities.cachingparts.GroupPart#getPartsCount()}).
   */
  void move(@Nonnull final CachingPart cachingPart, final int index);

  /**
   * Removes a {@link CachingPart} from this {@link GroupPart}.
   *
   * @param cachingPart
   *          the {@code CachingPart} to remove
   * @throws IllegalArgumentException
   *           if {@code cachingPart} is {@code null}
   * @throws IllegalArgumentException
   *           if {@code cachingPart} is not contained by this {@code GroupPart}
   */
  void remove(@Nonnull CachingPart cachingPart);

  /**
   * Retrieves the number of parts currently encapsulated in this {@link GroupPart}.
   *
   * @return the number of parts currently encapsulated in this {@link GroupPart}
   */
  int getPartsCount();

  /**
   * Retrieves the index of the given {@link CachingPart} in the
   * list of parts currently encapsulated e.g. in this caching group part.
   * If {@code cachingPart} is not found, {@code -1} is returned.
   *
   * @param cachingPart
   *          the {@link CachingPart} to retrieve the index from
   * @return the index of the given {@link CachingPart} or {@code -1} if not
   *         found
   * @throws IllegalArgumentException
   *           if {@code cachingPart} is {@code null}
   */
  int getIndex(@Nonnull final CachingPart cachingPart);
}
