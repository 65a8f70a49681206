package de.syrazo.models.environment.icon;

import javax.annotation.Nonnull;

/**
 * Interface for icon factories.
 *
 * @param <E>
 *            the type of element for which to create the icon URI.
 */
public interface IconURIFactory<E> {

    /**
     * @param element
     *            the instance for which to create an icon URI. Cannot be {@code null}.
     * @return returns the modified icon URI. Cannot be {@code null}.
     */
    @Nonnull
    String createIconURI(@Nonnull final E element);

}
