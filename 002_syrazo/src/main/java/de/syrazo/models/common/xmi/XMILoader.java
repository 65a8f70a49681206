package de.syrazo.models.common.xmi;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

/**
 * Loads a model element from its XMI form.
 *
 * @param <E> the elements type
 */
@FunctionalInterface
public interface XMILoader<E> {

    /**
     * Reads the XMI form of an element. The stream is not closed.
     *
     * @param in the stream to read from, never {@code null}
     * @return the loaded element, never {@code null}
     * @throws IOException if the stream cannot be read or does not hold the expected element
     */
    @Nonnull
    E load(@Nonnull InputStream in) throws IOException;
}
