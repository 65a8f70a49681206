/*
 * Opens the bundled country JSON from the classpath through this enum's class loader and returns
 * the open stream to the caller. A missing resource becomes an IOException, which lets the
 * JSON-reading factory switch to its fall-back.
 */
package de.syrazo.drivers.framework.util.configuration.country;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nonnull;

/**
 * {@link CountriesJsonResourceSupplier} implementation supplying the {@code countries.json} classpath resource.
 * <p>Singleton.
 */
enum CountriesDotJsonClasspathResourceSupplier implements CountriesJsonResourceSupplier {
    INSTANCE;

    @Nonnull
    private static final String PATH = "de/syrazo/drivers/framework/util/configuration/country/countries.json";

    @Override
    @Nonnull
    public InputStream get() throws IOException {
        // getResourceAsStream reports a missing resource with null rather than an exception, hence
        // the check below.
        InputStream resource = getClass().getClassLoader().getResourceAsStream(PATH);
        if (resource == null) {
            throw new IOException(String.format("Classpath resource '%s' not found", PATH));
        }
        return resource;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
