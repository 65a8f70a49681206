package de.syrazo.models.properties;

import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * A service interface to provide {@link PropertyProfileModel} creation.
 */
@FunctionalInterface
public interface PropertyProfileModelFactory {

  /**
   * Creates a new or an existing property profile model.
   *
   * @return The created model.
   * @throws IOException if something went wrong on creating the model.
   */
  @Nonnull
  PropertyProfileModel create() throws IOException;
}
