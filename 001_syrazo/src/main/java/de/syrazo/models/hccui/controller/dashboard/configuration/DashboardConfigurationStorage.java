package de.syrazo.models.hccui.controller.dashboard.configuration;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Defines a persistent storage object that is capable of storing and loading {@link DashboardConfiguration} instances.
 */
public interface DashboardConfigurationStorage {

  /**
   * Persists the given dashboard configuration.
   *
   * @param configuration
   *          the configuration to persist
   * @throws IOException
   *           if persisting the configuration fails
   */
  public void saveDashboardConfiguration(final @Nonnull DashboardConfiguration configuration) throws IOException;

  /**
   * Loads the stored dashboard configuration.
   *
   * @return the stored dashboard configuration
   * @throws IOException
   *           if loading the configuration fails
   */
  public @Nonnull
  DashboardConfiguration loadDashboardConfiguration() throws IOException;

}
