package de.syrazo.runtime.identifier;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

/**
 * Identifies an instance of an app.
 * 
 * 
 */
@SuppressWarnings("PMD.OverrideBothEqualsAndHashcode")
public final class AppInstanceIdentifier extends ComponentIdentifier {

    private static final long serialVersionUID = -5411030041006472263L;

    /**
     * 
     * @param identifier
     * @return New {@link AppInstanceIdentifier} with the specified {@code identifier}.
     */
    @Nonnull
    public static AppInstanceIdentifier create(@Nonnull final String identifier) {
        // The identifier is used as given; unlike the two-argument overload, nothing is checked
        // here.
        return new AppInstanceIdentifier(identifier);
    }

    /**
     * 
     * @param userIdentifier
     * @param appIdentifier
     * @return New {@link AppInstanceIdentifier} built out of {@code userIdentifier} and {@code appIdentifier}.
     */
    @Nonnull
    public static AppInstanceIdentifier create(@Nonnull final UserIdentifier userIdentifier,
            @Nonnull final AppIdentifier appIdentifier) {
        Validate.notNull(userIdentifier, "'userIdentifier' must not be null");
        Validate.notNull(appIdentifier, "'appIdentifier' must not be null");
        // Joins the user and app values with '_'. Example: user "u1" and app "app" give "u1_app".
        // Because the values may themselves contain '_', different pairs can yield the same
        // identifier.
        return new AppInstanceIdentifier(userIdentifier.value + '_' + appIdentifier.value);
    }

    private AppInstanceIdentifier(@Nonnull final String entityIdentifier) {
        super(entityIdentifier);
    }
}
