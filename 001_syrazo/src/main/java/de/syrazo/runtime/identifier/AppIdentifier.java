package de.syrazo.runtime.identifier;

import de.syrazo.common.identifier.EntityIdentifier;

/**
 * Identifies an SYRAZO app.
 * 
 * 
 */
@SuppressWarnings("PMD.OverrideBothEqualsAndHashcode")
public final class AppIdentifier extends EntityIdentifier {

    private static final long serialVersionUID = 3422160233695442086L;

    /**
     * Factory method to create new {@link AppIdentifier}s
     * 
     * @param identifier
     *            Cannot be null.
     * @return New {@link AppIdentifier} with the specified {@code identifier}.
     */
    public static AppIdentifier create(final String identifier) {
        // No null check here; the identifier is passed straight to EntityIdentifier.
        return new AppIdentifier(identifier);
    }

    private AppIdentifier(final String entityIdentifier) {
        super(entityIdentifier);
    }
}
