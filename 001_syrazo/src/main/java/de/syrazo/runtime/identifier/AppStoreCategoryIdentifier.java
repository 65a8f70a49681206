package de.syrazo.runtime.identifier;

import de.syrazo.common.identifier.EntityIdentifier;

/**
 * Identifies an SYRAZO app store category.
 * 
 * 
 */
@SuppressWarnings("PMD.OverrideBothEqualsAndHashcode")
public final class AppStoreCategoryIdentifier extends EntityIdentifier {

    /**
     * Same serialVersionUID value as AppIdentifier and AppStoreIdentifier; each class is
     * serialized on its own, so the shared value causes no conflict.
     */
    private static final long serialVersionUID = 3422160233695442086L;

    /**
     * Factory method to create new {@link AppStoreCategoryIdentifier}s
     * 
     * @param identifier
     *            Cannot be null.
     * @return New {@link AppStoreCategoryIdentifier} with the specified {@code identifier}.
     */
    public static AppStoreCategoryIdentifier create(final String identifier) {
        // No null check here; the identifier is passed straight to EntityIdentifier.
        return new AppStoreCategoryIdentifier(identifier);
    }

    private AppStoreCategoryIdentifier(final String entityIdentifier) {
        super(entityIdentifier);
    }
}
