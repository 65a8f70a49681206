/*
 * Keeps the dashboard configuration as one string resource in the SYRAZO storage service. Loading
 * reads the resource and deserializes it, and saving serializes the configuration and writes it
 * back. The same serializer is used both ways, so the stored format is whatever that serializer
 * produces. A string that fails to deserialize yields an empty configuration instead of an error,
 * while read and write failures still propagate as IOException.
 */
package de.syrazo.models.hccui.controller.dashboard.configuration;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DashboardConfigurationInSYRAZOStorage implements DashboardConfigurationStorage {

    @Nonnull
    private static final Logger LOGGER = LoggerFactory.getLogger(DashboardConfigurationInSYRAZOStorage.class);
    @Nonnull
    private final DashboardConfigurationSerializer serializer;
    @Nonnull
    private final SYRAZOStorageServiceAccess.Storage storage;
    @Nonnull
    private final SYRAZOStorageServiceAccess.IndividualResource resource;


    public DashboardConfigurationInSYRAZOStorage(
            @Nonnull final DashboardConfigurationSerializer toStringSerializer,
            @Nonnull final SYRAZOStorageServiceAccess.Storage configurationStorage,
            @Nonnull final SYRAZOStorageServiceAccess.IndividualResource configurationResource) {

        this.serializer = Validate.notNull(toStringSerializer, "'toStringSerializer' must not be null");
        this.storage = Validate.notNull(configurationStorage, "'configurationStorage' must not be null");
        this.resource = Validate.notNull(configurationResource, "'configurationResource' must not be null");
    }

    @Nonnull
    @Override
    public DashboardConfiguration loadDashboardConfiguration() throws IOException {

        // An IOException from the read propagates to the caller, so it is not covered by the
        // fallback below.
        final String data = SYRAZOStorageServiceUtility.read(this.storage, this.resource);

        try {
            return this.serializer.deserialize(data);
        } catch (final DashboardConfigurationSerializer.DashboardConfigurationDeserializationException e) {
            // Fall back to an empty configuration instead of throwing.
            LOGGER.error("Serializer '{}' failed to de-serialize configuration from string data '{}'. Returning empty configuration.", this.serializer, data, e);
            // The stored string is left as it is; if the caller later saves, it is replaced by
            // whatever configuration is then passed in.
            return new ThreadSafeDashboardElementDescriptorSet();
        }
    }

    @Override
    public void saveDashboardConfiguration(@Nonnull final DashboardConfiguration configuration) throws IOException {
        // Serialization runs before the write call, so if it throws, nothing is written.
        SYRAZOStorageServiceUtility.write(this.storage, this.resource, this.serializer.serialize(configuration));
    }
}
