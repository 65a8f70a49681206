package de.syrazo.runtime.service.usermanagement.impl;

import java.io.Closeable;
import java.io.IOException;

import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers shared by the user management classes that read and write user records.
 */
final class Utils {

    private static final Logger LOGGER = LoggerFactory.getLogger(Utils.class);

    private Utils() {
    }

    /**
     * Closes the given stream or reader, if any; a failure to close is logged, not thrown, as the callers close in
     * their {@code finally} blocks.
     */
    static void close(@Nullable final Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (final IOException e) {
            LOGGER.warn("Could not close {}: {}", closeable, e.getMessage(), e);
        }
    }
}
