package de.syrazo.drivers.framework.util.configuration.country;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

/**
 * Base interface for a resource supplier providing a JSON-array of country definitions.
 *
 * <p>The stream supplied by {@link #get()} may contain the following:
 * <pre>{@code
 * [
 *   {
 *     "code": "BR",
 *     "name": "Brazil"
 *   },
 *   {
 *     "code": "MX",
 *     "name": "Mexico"
 *   }
 * ]
 * }</pre>
 */
@FunctionalInterface
public interface CountriesJsonResourceSupplier {
    /**
     * Supplies the data stream.
     *
     * @return non-{@code null} non-closed input stream
     * @throws IOException if an I/O error occurred
     */
    @Nonnull
    InputStream get() throws IOException;
}
