/*
 * Records whether the initial setup has finished as the presence of one marker file. Completing
 * creates the file, requiring setup deletes it, and the check only tests whether it exists.
 * Failures of either write are logged but not rethrown, so callers cannot tell that the stored
 * state stayed as it was.
 */
package de.syrazo.runtime.service.setup.state;

import de.syrazo.runtime.service.setup.storage.File;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetupStatePersister {
    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(SetupStatePersister.class);

    @Nonnull
    private final File markerFile;

    public SetupStatePersister(@Nonnull final File file) {
        markerFile = Objects.requireNonNull(file, "'file' must not be null");
    }

    public final boolean isSetupComplete() {
        return markerFile.exists();
    }

    public final void persistCompletion() {
        try {
            // If creation fails, isSetupComplete keeps returning false.
            markerFile.create();
        } catch (final IOException e) {
            LOGGER.error("Failed to persist setup completion: {}", e.getMessage(), e);
        }
    }

    public final void persistSetupRequired() {
        try {
            markerFile.delete();
        } catch (final IOException e) {
            LOGGER.error("Failed to persist setup completion state false of setup progress: {}", e.getMessage(), e);
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{markerFile=%s}",
                getClass().getSimpleName(),
                markerFile);
    }
}
