package de.syrazo.models.hccui.icon;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.Validate;

/**
 * Abstract base class for chaining {@link IconURIFactory} instances.
 * <p>
 * <em>Note</em>: the {@link #createIconURI(Object)} method of this class is
 * final. Subclass instances must override {@link #createIconURIHook(Object)}
 * instead.
 * </p>
 */
public abstract class ChainedIconURIFactory<E> implements IconURIFactory<E> {

    /**
     * Factory used when this factory does not provide an icon URI. Never
     * <code>null</code>.
     */
    private final IconURIFactory<E> successor;

    /**
     * Creates a new icon factory.
     * @param successorFactory Factory to be used if the chained one return
     * <code>null</code> for a given element. Must not be <code>null</code>.
     */
    protected ChainedIconURIFactory(final IconURIFactory<E> successorFactory) {
        super();
        // Checked at construction so the fallback call never meets a null successor.
        this.successor = Validate.notNull(successorFactory, "'successorFactory' must not be null");
    }

    /**
     * Returns the icon URI for the given element. The value returned by the
     * {@link #getSuccessor() successor}'s {@link #createIconURI(Object)} method
     * gets returned if this method returns <code>null</code>.
     */
    protected abstract @Nullable String createIconURIHook(@Nonnull final E element);

    @Override
    public final @Nonnull String createIconURI(@Nonnull final E element) {
        // Null-checking here rather than in each hook guarantees every hook implementation
        // receives a non-null element, and the same element is then passed on to the successor.
        final String iconURI = this.createIconURIHook(Validate.notNull(element, "'element' must not be null"));

        // A hook returning null defers to the successor, so a chain ends in a factory that never
        // returns null, such as a constant factory, keeping this method's non-null contract.
        if (iconURI == null) {
            return this.successor.createIconURI(element);
        }

        return iconURI;
    }

    /**
     * Returns the factory which is used by {@link #createIconURI(Object)}
     * if {@link #createIconURIHook(Object)} returns <code>null</code>.
     */
    protected final IconURIFactory<E> getSuccessor() {
        return this.successor;
    }
}
