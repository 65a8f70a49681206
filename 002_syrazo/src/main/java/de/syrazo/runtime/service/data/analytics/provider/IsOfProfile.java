/*
 * Tests whether a device element's profile identifier is one of a fixed set of allowed
 * identifiers.
 */
package de.syrazo.runtime.service.data.analytics.provider;

import de.syrazo.models.environment.facade.DeviceElement;

import java.util.Collection;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

class IsOfProfile implements Predicate<DeviceElement> {

    @Nonnull
    private final Set<String> allowedProfiles;

    IsOfProfile(
        @Nonnull final Collection<String> allowedProfileIdentifier
    ) {
        Objects.requireNonNull(allowedProfileIdentifier, "'allowedProfileIdentifier' must not be null");

        // Copies the identifiers into a set, so duplicates collapse and later changes to the given
        // collection do not affect the test.
        this.allowedProfiles = new HashSet<>(allowedProfileIdentifier);
    }

    @Override
    public final boolean test(DeviceElement element) {
        // A null element throws NullPointerException rather than returning false.
        Objects.requireNonNull(element, "'element' must not be null");
        return this.allowedProfiles.contains(element.getProfileIdentifier());
    }

    @Override
    public final String toString() {
        // Reports only how many profiles are allowed.
        return String.format(
            "%s{allowedProfiles=%s}",
            getClass().getSimpleName(),
            this.allowedProfiles.size()
        );
    }

}
