package de.syrazo.runtime.service.resident.ui.mqtt.output;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Writes to a certain output destination (file, console, ...).
 */
@FunctionalInterface
public interface OutputWriter {
    /**
     * Writes the given content to this output writer's destination.
     *
     * @param message Message to write.
     * @throws IOException If writing {@code message} failed.
     */
    public abstract void write(@Nonnull String message) throws IOException;
}
