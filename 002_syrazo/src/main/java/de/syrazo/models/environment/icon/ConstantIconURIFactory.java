package de.syrazo.models.environment.icon;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;

/**
 * Constant icon URIFactory.
 * 
 * @param <E>
 *            the type of element for which to create the icon URI.
 */
@Immutable
public final class ConstantIconURIFactory<E> implements IconURIFactory<E> {

    @Nonnull
    private final String uri;

    /**
     * @param iconURI
     *            the icon URI to return by {@link #createIconURI(Object)}. Cannot be {@code null}.
     */
    public ConstantIconURIFactory(@Nonnull final String iconURI) {
        // Validate.notNull returns its argument, so the check and the assignment happen in one
        // step.
        uri = Validate.notNull(iconURI, "'iconURI' must not be null");
    }

    /**
     * @return the icon URI passed in the constructor.
     */
    @Override
    @Nonnull
    public String createIconURI(@Nonnull final E element) {
        // Rejects null even though the element is not used, so that this factory fails the same
        // way as the chained links.
        Validate.notNull(element, "'element' must not be null");
        return uri;
    }

}
