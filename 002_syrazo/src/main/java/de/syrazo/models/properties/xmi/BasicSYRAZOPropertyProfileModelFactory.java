package de.syrazo.models.properties.xmi;

import javax.annotation.Nonnull;

/**
 * Factory for loading the basic SYRAZO model.
 */
public final class BasicSYRAZOPropertyProfileModelFactory extends ClasspathXMIResourceLoadingFactory {

  /**
   * Path relative to the classpath root, resolved by the class loader, so it takes no leading
   * slash.
   */
  @Nonnull
  private static final String RESOURCE_PATH_BASIC_PROFILE_MODEL = "de/syrazo/drivers/basic/PropertyProfileModel.xmi";

  /**
   * Creates a new factory.
   */
  public BasicSYRAZOPropertyProfileModelFactory() {
    super(RESOURCE_PATH_BASIC_PROFILE_MODEL);
  }
}
