package de.syrazo.runtime.service.heating.rest.api.heating.configuration;

import java.io.IOException;
import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link StringResource} which returns content from a {@link StringResource} delegate and a default content
 * if the delegate fails during load operation. {@link #save(String)} is forwarded to the delegate.
 */
public class DefaultContentResourceDecorator implements StringResource {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultContentResourceDecorator.class);

    @Nonnull
    private final StringResource delegate;

    @Nonnull
    private final String defaultContent;

    /**
     * Create a new resource decorator.
     * @param delegateResource resource which is forwarded to
     * @param content content returned if the delegate {@link #load()} fails
     */
    public DefaultContentResourceDecorator(final StringResource delegateResource, final String content) {
        this.delegate = Objects.requireNonNull(delegateResource, "'delegateResource' must not be null");
        this.defaultContent = Objects.requireNonNull(content, "'content' must not be null");
    }

    @Override
    @Nonnull
    public String load() throws IOException {
        // Only IOException falls back to the default content; unchecked exceptions from the
        // delegate still propagate to the caller.
        try {
            return delegate.load();
        } catch (final IOException e) {
            // Logged at debug level with only the message, because a missing resource on first
            // start is an expected case, not an error.
            LOGGER.debug("Returning default content after delegate resource '{}' failed to load: {}", delegate, e.getMessage());
            return this.defaultContent;
        }
    }

    @Override
    public void save(@Nonnull final String content) throws IOException {
        // No default applies here: a failing save is reported to the caller unchanged.
        delegate.save(content);
    }

    @Override
    public String toString() {
        return String.format("%s[delegate='%s']", getClass().getSimpleName(), this.delegate);
    }
}
