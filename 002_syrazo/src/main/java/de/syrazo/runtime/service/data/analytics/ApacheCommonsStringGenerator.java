/*
 * Hands out random alphanumeric strings that are unique among those currently issued. Every issued
 * string stays in a set until it is released. Both public methods are synchronized on the
 * instance, so the set is changed by one thread at a time.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.api.analytics.RandomStringGenerator;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * URL generator using the ApacheCommons implementation.
 */
class ApacheCommonsStringGenerator implements RandomStringGenerator {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(ApacheCommonsStringGenerator.class);
    private static final int MIN_URL_LENGTH = 6;
    @Nonnull
    private final Collection<String> issuedStrings;

    ApacheCommonsStringGenerator() {
        this.issuedStrings = new HashSet<>();
    }

    @Nonnull
    @Override
    public final synchronized String getUniqueString() {
        // Starts at six characters and grows by one after each collision. If the 6-character draw
        // is already issued, the next try has 7 characters, then 8, until the set accepts one.
        int length = MIN_URL_LENGTH;
        String generatedString;
        do {
            generatedString = RandomStringUtils.random(length++, true, true);
        } while (!this.issuedStrings.add(generatedString));
        LOGGER.trace("New value '{}' generated.", generatedString);
        return generatedString;
    }

    @Override
    public final synchronized boolean releaseString(@Nonnull final String value) {
        Objects.requireNonNull(value, "'value' must not be null");
        // Releasing lets the string be generated again; an unknown value returns false and changes
        // nothing.
        final boolean success = this.issuedStrings.remove(value);
        if (success) {
            LOGGER.trace("Value '{}' was marked as reavailable.", value);
        }
        return success;
    }

    @Override
    public final String toString() {
        return String.format("%s{issuedStrings=%s}", this.getClass().getSimpleName(), this.issuedStrings.size());
    }
}
