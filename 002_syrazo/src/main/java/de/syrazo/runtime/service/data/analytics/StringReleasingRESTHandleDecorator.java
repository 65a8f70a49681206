/*
 * Wraps a RESTHandle and ties a string from a RandomStringGenerator to the handle's lifetime.
 * getPath and rebind go straight to the wrapped handle. close first closes the wrapped handle and
 * then hands the string back to the generator. A string the generator does not know only leads to
 * a warning, not an exception.
 */
package de.syrazo.runtime.service.data.analytics;

import de.syrazo.api.analytics.DataProvider;
import de.syrazo.api.analytics.RESTHandle;
import de.syrazo.api.analytics.RandomStringGenerator;

import java.util.Objects;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Releases the associated String of the underlying {@link RESTHandle} on
 * {@link #close() close} to the {@link RandomStringGenerator StringGenerator}.
 */
class StringReleasingRESTHandleDecorator implements RESTHandle {
    @Nonnull
    private static final Logger LOGGER =
            LoggerFactory.getLogger(StringReleasingRESTHandleDecorator.class);

    @Nonnull
    private final RandomStringGenerator stringGenerator;

    /**
     * The string handed back to the generator on close; fixed at construction.
     */
    @Nonnull
    private final String stringToRelease;

    @Nonnull
    private final RESTHandle delegateHandle;

    StringReleasingRESTHandleDecorator(@Nonnull RandomStringGenerator generator,
            @Nonnull String releasableString, @Nonnull RESTHandle delegate) {
        stringGenerator = Objects.requireNonNull(generator, "'generator' must not be null");
        stringToRelease = Objects.requireNonNull(
                releasableString, "'releasableString' must not be null");
        delegateHandle = Objects.requireNonNull(delegate, "'delegate' must not be null");
    }

    @Override
    @Nonnull
    public final String getPath() {
        return delegateHandle.getPath();
    }

    @Override
    public final void rebind(@Nonnull DataProvider dataProvider) {
        delegateHandle.rebind(dataProvider);
    }

    @Override
    public final void close() throws Exception {
        // Closing the delegate comes first; if it throws, the exception propagates and the string
        // is not released.
        delegateHandle.close();

        final boolean released = stringGenerator.releaseString(stringToRelease);

        // A false result is only logged, so close still completes normally when the generator does
        // not know the string.
        if (!released) {
            LOGGER.warn("Failed to release string '{}': The String was unknown to the StringGenerator '{}'",
                    stringToRelease, stringGenerator);
        }
    }

    @Override
    public final String toString() {
        return String.format("%s{stringGenerator=%s, stringToRelease=%s, delegateHandle=%s}",
                this.getClass().getSimpleName(), stringGenerator, stringToRelease, delegateHandle);
    }
}
