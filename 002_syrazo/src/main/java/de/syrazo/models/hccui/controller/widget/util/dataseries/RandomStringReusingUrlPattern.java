package de.syrazo.models.hccui.controller.widget.util.dataseries;

import de.syrazo.api.analytics.RandomStringGenerator;
import de.syrazo.api.analytics.UrlPattern;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link UrlPattern} that reuses the first generated random string.
 * <br><br>
 * The random string is generated on the first call of {@link #create(RandomStringGenerator) create}.
 * <br><br>
 * The state of this implementation switches to 'initialized' if {@link #create(RandomStringGenerator) create} is called
 * that ensures to return the same pattern for all further calls.
 * <br><br>
 * May be used to create the same pattern based on different {@link RandomStringGenerator}s.
 *
 */
public class RandomStringReusingUrlPattern implements UrlPattern {
    /**
     * Logger used by instances of RandomStringReusingUrlPattern.
     */
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(RandomStringReusingUrlPattern.class);

    /**
     * Current state of the pattern creation.
     */
    @Nonnull
    private PatternState state;

    /**
     * Creates an instance of the pattern.
     * <br><br>
     * Automatically sets a 'fresh' state (not initialized).
     */
    public RandomStringReusingUrlPattern() {
        state = new UninitializedStringState();
    }

    /**
     * Synchronized on the same monitor as create, so the state change is not interleaved with
     * another create.
     */
    private synchronized void setState(@Nonnull final PatternState newState) {
        LOGGER.debug("Switching from state '{}' to '{}'", state, newState);
        state = newState;
    }

    /**
     * Creates the actual url pattern that is based on the current state and the given string generator.
     *
     * @param stringGenerator non-null random string generator
     * @return generated pattern string
     * @throws NullPointerException if {@code stringGenerator} is {@code null}
     */
    @Nonnull
    @Override
    public final synchronized String create(@Nonnull final RandomStringGenerator stringGenerator) {
        Objects.requireNonNull(stringGenerator, "'stringGenerator' must not be null");

        // The whole create is synchronized, so two first calls cannot both generate a string;
        // exactly one result is stored.
        return state.create(this, stringGenerator);
    }

    /**
     * Returns a string representation including the current state of an instance.
     *
     * @return not-null string representation
     */
    @Override
    public final String toString() {
        return String.format("%s{state=%s}", getClass().getSimpleName(), state);
    }

    /**
     * A state pattern for this url pattern.
     */
    private interface PatternState {
        /**
         * Creates a url pattern that is based on the current state and the given string generator.
         *
         * @param context   the pattern to set the state on
         * @param generator non-null random string generator
         * @return generated pattern string
         */
        @Nonnull
        String create(@Nonnull final RandomStringReusingUrlPattern context,
                      @Nonnull final RandomStringGenerator generator);
    }

    /**
     * Initial pattern state.
     * <br><br>
     * Returns the pattern with a random generated string and sets the state of the {@link RandomStringReusingUrlPattern
     * pattern} to 'initialized'.
     */
    private static final class UninitializedStringState implements PatternState {
        @Nonnull
        @Override
        public String create(@Nonnull final RandomStringReusingUrlPattern context,
                             @Nonnull final RandomStringGenerator generator) {
            // Only the first generator passed in is ever asked for a string; later generators are
            // ignored by the initialized state.
            final String randomString = generator.getUniqueString();
            // The state is switched before returning, so every later call returns this same
            // string, e.g. "x1" on each call.
            context.setState(new InitializedStringState(randomString));

            return randomString;
        }

        @Nonnull
        @Override
        public String toString() {
            return this.getClass().getSimpleName();
        }
    }

    /**
     * State included in initialized url patterns.
     * <br><br>
     * Returns the generated string included in the current state.
     * The state of the {@link RandomStringReusingUrlPattern pattern} stays unchanged (remains 'initialized').
     */
    private static final class InitializedStringState implements PatternState {
        /**
         * String included in this state.
         */
        @Nonnull
        private final String generatedString;

        private InitializedStringState(@Nonnull final String randomString) {
            generatedString = randomString;
        }

        @Nonnull
        @Override
        public String create(@Nonnull final RandomStringReusingUrlPattern context,
                             @Nonnull final RandomStringGenerator generator) {
            // The given generator is deliberately unused; the stored string is returned unchanged.
            return generatedString;
        }

        @Override
        public String toString() {
            return String.format("%s{generatedString=%s}", getClass().getSimpleName(), generatedString);
        }
    }
}
