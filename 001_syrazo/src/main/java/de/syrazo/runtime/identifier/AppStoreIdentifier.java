package de.syrazo.runtime.identifier;

import de.syrazo.common.identifier.EntityIdentifier;

/**
 * Identifies an SYRAZO app store.
 * 
 * 
 */
@SuppressWarnings("PMD.OverrideBothEqualsAndHashcode")
public final class AppStoreIdentifier extends EntityIdentifier {

    private static final long serialVersionUID = 3422160233695442086L;

    /**
     * Factory method to create new {@link AppStoreIdentifier}s
     * 
     * @param identifier
     *            Cannot be null.
     * @return New {@link AppStoreIdentifier} with the specified {@code identifier}.
     */
    public static AppStoreIdentifier create(final String identifier) {
        // No null check here; the identifier is passed straight to EntityIdentifier.
        return new AppStoreIdentifier(identifier);
    }

    private AppStoreIdentifier(final String entityIdentifier) {
        super(entityIdentifier);
    }
}
