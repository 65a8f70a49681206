package de.syrazo.runtime.identifier;

import de.syrazo.common.identifier.EntityIdentifier;

import javax.annotation.Nonnull;

/**
 * Identifies an SYRAZO user.
 * 
 * 
 */
@SuppressWarnings("PMD.OverrideBothEqualsAndHashcode")
public final class UserIdentifier extends EntityIdentifier {

    private static final long serialVersionUID = 5662004836820845666L;

    /**
     * 
     * @param identifier
     * @return New {@link UserIdentifier} with the specified {@code identifier}.
     */
    @Nonnull
    public static UserIdentifier create(@Nonnull final String identifier) {
        // No null check here; the identifier is passed straight to EntityIdentifier.
        return new UserIdentifier(identifier);
    }

    private UserIdentifier(@Nonnull final String entityIdentifier) {
        super(entityIdentifier);
    }
}
