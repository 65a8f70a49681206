package de.syrazo.runtime.service.data.analytics.access;

import java.util.Set;

import javax.annotation.Nonnull;

/**
 * Configuration that selects devices by device profile in addition to the typed criteria.
 */
public interface ProfileDataProviderConfiguration extends TypedDataProviderConfiguration{

    /**
     * Returns all device profiles to be considered for determining all devices relevant for provider.
     *
     * @return identifiers of device profiles
     */
    @Nonnull
    Set<String> getDeviceProfiles();

}
