package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * String resource loading a saving string data.
 */
public interface StringResource {

    /**
     * Saves some content to this resource. Any previous content of this resource is overwritten.
     * @param content content to be saved, must not be null
     * @throws IOException in case of an I/O related issues, i.e. no write access to file possible
     */
    void save(@Nonnull String content) throws IOException;

    /**
     * Loads content from this resource.
     *
     * @return content, never null
     * @throws IOException in case of an I/O related issues, i.e. no read access to file possible
     */
    @Nonnull
    String load() throws IOException;

}
