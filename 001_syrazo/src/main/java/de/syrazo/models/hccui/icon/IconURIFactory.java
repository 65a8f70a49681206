package de.syrazo.models.hccui.icon;

import javax.annotation.Nonnull;

/**
 * A factory for icon URIs given an element instance.
 */
public interface IconURIFactory<E> {

    /**
     * Returns an icon URI for the given element. Return value must not be
     * <code>null</code>.
     */
    @Nonnull String createIconURI(@Nonnull final E element);
}
