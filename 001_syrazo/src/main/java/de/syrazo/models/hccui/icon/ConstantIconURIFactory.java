package de.syrazo.models.hccui.icon;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.Immutable;

import org.apache.commons.lang3.Validate;

/**
 * A {@link IconURIFactory factory} that always returns the same, constant icon
 * URI for any given element.
 */
@Immutable
public final class ConstantIconURIFactory<E> implements IconURIFactory<E> {

    /**
     * The URI.
     */
    private final @Nonnull String uri;

    /**
     * Creates a new factory.
     * @param iconURI The icon URI which should be returned for all elements.
     * Must not be <code>null</code>.
     */
    public ConstantIconURIFactory(final @Nonnull String iconURI) {
        super();
        // Checked once here, so every call returns this non-null value.
        this.uri = Validate.notNull(iconURI, "'iconURI' must not be null");
    }

    /**
     * Returns the constant icon URI.
     */
    @Override
    public @Nonnull String createIconURI(final @Nonnull E element) {
        // The element is unused but still validated, keeping the null contract the same as other
        // factories.
        Validate.notNull(element, "'element' must not be null");
        return this.uri;
    }
}
