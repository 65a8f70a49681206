package de.syrazo.models.hccui.controller.dashboard.configuration;

import de.syrazo.runtime.service.storage.SYRAZOStorageServiceAccess;
import de.syrazo.runtime.service.storage.SYRAZOStorageServiceUtility;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A {@link DashboardConfigurationStorage} using the SYRAZO storage to store and load {@link DashboardConfiguration}
 * instances.
 *
 */
public final class DashboardConfigurationInSYRAZOStorage implements DashboardConfigurationStorage {

  @Nonnull
  private static final Logger LOGGER = LoggerFactory.getLogger(DashboardConfigurationInSYRAZOStorage.class);

  @Nonnull
  private final DashboardConfigurationSerializer serializer;

  @Nonnull
  private final SYRAZOStorageServiceAccess.Storage storage;

  @Nonnull
  private final SYRAZOStorageServiceAccess.IndividualResource resource;

  /**
   * Instantiates a new SYRAZO based dashboard configuration storage
   *
   * @param toStringSerializer
   *          an implementation of {@link DashboardConfigurationSerializer} that is used to convert
   *          {@link DashboardConfiguration}s to string data and vice versa. Must not be {@code null}
   * @param configurationStorage
   *          the {@link SYRAZOStorageServiceAccess.Storage} to read and write dashboard configurations from and to.
   *          Must not be {@code null}.
   * @param configurationResource
   *          the {@link SYRAZOStorageServiceAccess.IndividualResource} to load and save the dashboard configuration
   *          from and to. Must not be {@code null}.
   */
  public DashboardConfigurationInSYRAZOStorage(final @Nonnull DashboardConfigurationSerializer toStringSerializer,
    final @Nonnull SYRAZOStorageServiceAccess.Storage configurationStorage,
    final @Nonnull SYRAZOStorageServiceAccess.IndividualResource configurationResource) {
    serializer = Validate.notNull(toStringSerializer, "'toStringSerializer' must not be null");
    storage = Validate.notNull(configurationStorage, "'configurationStorage' must not be null");
    resource = Validate.notNull(configurationResource, "'configurationResource' must not be null");
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfigurationStorage#loadDashboardConfiguration() */
  @Override
  @Nonnull
  public DashboardConfiguration loadDashboardConfiguration() throws IOException {
    // Read failures propagate as IOException. Only content that cannot be deserialized falls back
    // to an empty configuration.
    final String data = SYRAZOStorageServiceUtility.read(storage, resource);
    try {
      return serializer.deserialize(data);
    } catch (final DashboardConfigurationSerializer.DashboardConfigurationDeserializationException e) {
      // The raw stored data goes into the log so a broken configuration can be inspected. The
      // stored resource stays as it is until the next save overwrites it.
      LOGGER
        .error("Serializer '{}' failed to de-serialize configuration from string data '{}'. Returning empty configuration.",
          serializer,
          data,
          e);
      // On corrupt data the caller gets an empty but usable configuration instead of an exception,
      // so the dashboard starts empty.
      return new ThreadSafeDashboardElementDescriptorSet();
    }
  }

  /* (non-Javadoc)
   * @see de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfigurationStorage#saveDashboardConfiguration(de.syrazo.models.hccui.controller.dashboard.configuration.DashboardConfiguration) */
  @Override
  public void saveDashboardConfiguration(final @Nonnull DashboardConfiguration configuration) throws IOException {
    // The trailing false is handed to the storage utility unchanged; whatever serialize returns
    // replaces the resource content.
    SYRAZOStorageServiceUtility.write(storage, resource, serializer.serialize(configuration), false);
  }

}
