package de.syrazo.utilities.cachingparts.cache;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Default implementation of a {@link Cache} encapsulating a
 * {@link StringBuilder} for the storage of its contents.
 * 
 */
public final class StringBuilderCache implements Cache {

  /** The encapsulated {@link StringBuilder}. */
  private final StringBuilder stringBuilder;

  /**
   * Creates a new instance of {@link StringBuilderCache}.
   */
  public StringBuilderCache() {
    this.stringBuilder = new StringBuilder();
  }

  /**
   * Creates a new instance of {@link StringBuilderCache} using the passed
   * string as initial content.
   *
   * @param initialContent
   *          the initial string to use
   * @throws IllegalArgumentException
   *           if {@code initialContent} is {@code null}
   */
  public StringBuilderCache(final String initialContent) {
    // Delegates first so the builder exists before the initial content is appended.
    this();

    this.stringBuilder.append(Validate.notNull(initialContent,
        "'initialContent' must not be null"));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void insert(final int absolutePositionInCache, @Nonnull final String contents) {
    // An index outside 0..length makes StringBuilder throw StringIndexOutOfBoundsException.
    this.stringBuilder.insert(absolutePositionInCache,
        Validate.notNull(contents, "'string' must not be null"));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void delete(final int absoluteStart, final int absoluteEnd) {
    // An end past the current length is clamped by StringBuilder; a start greater than end throws.
    this.stringBuilder.delete(absoluteStart, absoluteEnd);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Nonnull
  public String substring(final int absoluteStart, final int absoluteEnd) {
    return this.stringBuilder.substring(absoluteStart, absoluteEnd);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @Nonnull
  public String getContent() {
    return this.stringBuilder.toString();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void replace(final int absoluteStart, final int absoluteEnd,
      @Nonnull final String contents) {
    // When start equals end, nothing is removed and contents is simply inserted at start.
    this.stringBuilder.replace(absoluteStart, absoluteEnd,
        Validate.notNull(contents, "'content' must not be null"));
  }

}
