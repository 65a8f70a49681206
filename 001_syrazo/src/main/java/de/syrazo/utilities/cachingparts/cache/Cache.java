package de.syrazo.utilities.cachingparts.cache;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

/**
 * Interface to represent a concept where the parts can be determined
 * and based on which scripts etc can be cached.
 * 
 */
public interface Cache {
  /**
   * Inserts a string at the given index.
   *
   * @param index the index (absolute) to insert the given string
   * @param content the content of the string to insert
   * @throws IllegalArgumentException if {@code contents} is {@code null}
   */
  void insert(@Nonnegative int index, @Nonnull String content);

  /**
   * Deletes all characters in the cache starting from the given {@code start}
   * parameter until the {@code end} parameter in exclusive semantics.
   * 
   * @param start
   *          the start index, inclusive
   * @param end
   *          the end index, exclusive
   */
  public void delete(@Nonnegative int start, @Nonnegative int end);
  
  /**
   * Returns the substring of this Cache starting from the given {@code start}
   * parameter until the {@code end} parameter in exclusive semantics.
   * 
   * @param start
   *          the start index, inclusive
   * @param end
   *          the end index, exclusive
   * @return the substring between indices
   */
  @Nonnull
  public String substring(@Nonnegative int start, @Nonnegative int end);

  /**Returns the whole content of this cache as String.
   *
   * @return the current content of the cache
   */
  public @Nonnull String getContent();

  /**Replaces the characters in the cache in the range {@code start} to {@code end} with the
   *{@code contents}. The {@code end} index is one higher than the highest index that will really be replaced.
   *As a special case, if start is equal to end, the contents will be inserted at start.
   *
   * @param start the absolute index of the cache to replace contents from
   * @param end the absolute index of the cache to replace contents to (exclusive)
   * @param contents the content to be inserted at position {@code start}
   *  
   * @throws IllegalArgumentException if {@code contents} is {@code null}
   */
  public void replace(@Nonnegative int start, @Nonnegative int end, @Nonnull String contents);

}
