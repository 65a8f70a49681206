package de.syrazo.models.environment.icon;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * Abstract class for implementing chained logic.
 *
 * @param <E>
 *            the type of element for which to create the icon URI.
 */
public abstract class ChainedIconURIFactory<E> implements IconURIFactory<E> {

    /**
     * The successor in the chain.
     */
    private final IconURIFactory<E> successor;

    /**
     * @param successorFactory
     *            cannot be {@code null}
     */
    protected ChainedIconURIFactory(final IconURIFactory<E> successorFactory) {
        // Checked here so that a null successor fails at construction rather than later, when a
        // hook returns null and the chain falls through.
        Validate.notNull(successorFactory, "'successorFactory' must not be null");
        successor = successorFactory;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public final String createIconURI(@Nonnull final E element) {
        // Checked before the hook runs, so no link's hook ever sees null, and a null element fails
        // even if this link would have answered.
        Validate.notNull(element, "'element' must not be null");
        String iconURI = createIconURIHook(element);
        // Only null means "no answer here". An empty string is returned as is and stops the chain.
        if (iconURI == null) {
            // The successor must return non-null, so the chain as a whole never yields null.
            iconURI = getSuccessor().createIconURI(element);
        }
        return iconURI;
    }

    /**
     * The derived factories must implement their logic here.
     * 
     * @param element
     *            the element for which to create the icon URI.
     * @return the icon URI of this link in the chain or {@code null}.
     */
    @Nullable
    protected abstract String createIconURIHook(@Nonnull final E element);

    /**
     * @return the successor factory.
     */
    protected final IconURIFactory<E> getSuccessor() {
        return successor;
    }

}
