/*
 * Builds the relative icon URI of an installed app, and both overloads end in the string version,
 * which fills a fixed pattern with the identifier.
 */
package de.syrazo.models.hccui.controller.apps;

import de.syrazo.runtime.identifier.AppInstanceIdentifier;

import java.util.Objects;

import javax.annotation.Nonnull;

public enum InstalledAppIconUriPattern {

    /**
     * The unique instance of this pattern.
     */
    INSTANCE;

    /**
     * For example, the identifier "abc" yields "../hcc/appicon?app=abc". The identifier is
     * inserted as given, with no encoding.
     */
    @Nonnull
    private static final String APP_ICON_URL_PATTERN = "../%s/%s?%s=%s";

    @Nonnull
    public String getIconUri(@Nonnull final AppInstanceIdentifier identifier) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");
        return getIconUri(identifier.value);
    }

    @Nonnull
    public String getIconUri(@Nonnull final String identifier) {
        Objects.requireNonNull(identifier, "'identifier' must not be null");
        return String.format(APP_ICON_URL_PATTERN, "hcc", "appicon", "app", identifier);
    }
}
