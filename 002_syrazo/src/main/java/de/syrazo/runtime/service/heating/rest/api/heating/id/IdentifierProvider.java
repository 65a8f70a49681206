package de.syrazo.runtime.service.heating.rest.api.heating.id;

import java.util.Collection;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides short unique identifiers.
 *
 * There are {@value #NUM_AVAILABLE_CHARS} possible characters since only uppercase and lowercase letters and digits
 * are used, which won't be replaced by the URI encoding.
 *
 * A length of {@value #MIN_IDENTIFIER_LENGTH} characters is the lower bound for generated identifiers. The length is
 * increased as more identifiers of the current length are in use.
 */
public class IdentifierProvider {
  @Nonnull private static final Logger LOGGER = LoggerFactory.getLogger(IdentifierProvider.class);
  /**
   * Shared instance. Separate instances do not know each other's identifiers, so only one provider
   * guarantees uniqueness.
   */
  @Nonnull private static final IdentifierProvider SINGLETON = new IdentifierProvider();

  private static final int NUM_AVAILABLE_CHARS = 62;
  /**
   * The maximum number of iterations before the {@link #getUniqueIdentifier()} method fails.
   */
  private static final int MAX_GENERATION_ATTEMPTS = 10;
  /**
   * The identifier generation length starts at {@value #MIN_IDENTIFIER_LENGTH} and is increased by one whenever at
   * least 75 percent of the identifiers of the current length are used.
   */
  private static final int MIN_IDENTIFIER_LENGTH = 5;

  /**
   * <strong>All</strong> identifiers that have been already returned, or were marked as used by the client.
   */
  @Nonnull private final Collection<String> usedIdentifiers = new HashSet<>();
  /**
   * Grows by one whenever the used fraction at the current length reaches 75 percent, and never
   * shrinks, even after identifiers are returned.
   */
  private int identifierGenerationLength = MIN_IDENTIFIER_LENGTH;

  @Nonnull
  public final synchronized String getUniqueIdentifier() {
    String identifier;
    // The length is fixed before the loop, so all attempts of one call share a length and a long
    // run of collisions cannot raise it.
    final int computedLength = computeComputationLength();
    int attemptsLeft = MAX_GENERATION_ATTEMPTS;
    // The loop ends on the first identifier that the set accepts as new. With 10 attempts and no
    // success, the post-decrement leaves attemptsLeft at -1, which is the only value below zero.
    do {
      identifier = RandomStringUtils.randomAlphanumeric(computedLength);
    } while (attemptsLeft-- != 0 && !usedIdentifiers.add(identifier));
    // A success on the last attempt leaves attemptsLeft at 0, so only a fully used budget of
    // attempts throws here.
    if (attemptsLeft < 0) {
      throw new NoSuchElementException(
        String.format("Unable to create new unique identifier after %d iterations.", MAX_GENERATION_ATTEMPTS));
    }
    LOGGER.trace("Created new unique identifier '{}'", identifier);
    return identifier;
  }

  /**
   * Computes the identifier length. First, the probability is computed that a newly generated identifier of the
   * current length is not yet used. Then, if this probability is less than or equal to {@code 0.25}, the identifier
   * length is increased by {@code 1}. The current length is returned.
   *
   * @return the computed computation length.
   */
  private int computeComputationLength() {
    // Despite its name, this is the chance that a new random identifier is unused. At length 5
    // there are 62^5 = 916,132,832 identifiers, so about 687 million used ones drive it to 0.25 or
    // below.
    final double probabilityNextCollision
      = 1.0 - usedIdentifiers.size() / Math.pow(NUM_AVAILABLE_CHARS, identifierGenerationLength);
    if (probabilityNextCollision <= 0.25) {
      identifierGenerationLength++;
      LOGGER.trace("Identifier generation length increased to '{}'", identifierGenerationLength);
    }
    return identifierGenerationLength;
  }

  /**
   * Reserves the requested identifier if it is free; otherwise a fresh random one is reserved and
   * returned instead, so callers must use the returned value.
   */
  @Nonnull
  public final synchronized String tryUniqueIdentifier(@Nonnull final String identifier) {
    Objects.requireNonNull(identifier, "'identifier' must not be null");
    if (usedIdentifiers.add(identifier)) {
      LOGGER.trace("Requested identifier '{}' was unused and is now marked as used.", identifier);
      return identifier;
    } else {
      LOGGER.debug("Requested identifier '{}' is in use. A new identifier will be generated.", identifier);
      return getUniqueIdentifier();
    }
  }

  /**
   * Returns true only if the identifier was in use. Returning an identifier never lowers the
   * generation length.
   */
  public final synchronized boolean returnIdentifier(@Nonnull final String identifier) {
    Objects.requireNonNull(identifier, "'identifier' must not be null");
    final boolean successful = usedIdentifiers.remove(identifier);
    if (successful) {
      LOGGER.trace("Identifier '{}' was returned.", identifier);
    } else {
      LOGGER.warn("Unused identifier '{}' was returned.", identifier);
    }
    return successful;
  }

  @Override
  public final String toString() {
    return String.format("%s{usedIdentifiers=%s}", this.getClass().getSimpleName(), usedIdentifiers.size());
  }

  /**
   * Generates one million identifiers and prints the last length. Far fewer than 75 percent of
   * 62^5 are used, so this prints 5.
   */
  public static void main(final String[] args) {
    final IdentifierProvider testee = new IdentifierProvider();
    int length = 0;
    for (int i = 0; i < 1_000_000; i++) {
      length = testee.getUniqueIdentifier().length();
    }
    System.err.println("" + length);
  }

  @Nonnull
  public static IdentifierProvider getInstance() {
    return SINGLETON;
  }
}
