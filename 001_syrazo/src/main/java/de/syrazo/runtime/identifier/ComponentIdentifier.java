/*
 * Abstract base for component identifiers whose two constructors pass straight through to
 * EntityIdentifier; the second also carries a friendly name, which may be null.
 */
package de.syrazo.runtime.identifier;

import de.syrazo.common.identifier.EntityIdentifier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Identifier base class for components.
 * 
 */
public abstract class ComponentIdentifier extends EntityIdentifier {

    private static final long serialVersionUID = 8012929441337743990L;

    protected ComponentIdentifier(@Nonnull final String entityIdentifier) {
        super(entityIdentifier);
    }

    protected ComponentIdentifier(@Nonnull final String entityIdentifier, @Nullable final String entityFriendlyName) {
        super(entityIdentifier, entityFriendlyName);
    }
}
