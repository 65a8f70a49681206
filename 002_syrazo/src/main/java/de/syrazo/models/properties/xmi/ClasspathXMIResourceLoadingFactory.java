/*
 * Loads a property profile model from a named classpath resource through one XMI loader that every
 * instance and subclass shares. Each create call opens a new stream, lets the loader parse it and
 * closes the stream afterwards. A missing resource or a loader IllegalArgumentException surfaces
 * as IOException.
 */
package de.syrazo.models.properties.xmi;

import de.syrazo.models.common.xmi.XMILoader;
import de.syrazo.models.properties.PropertyProfileModel;
import de.syrazo.models.properties.PropertyProfileModelFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import javax.annotation.Nonnull;

public class ClasspathXMIResourceLoadingFactory implements PropertyProfileModelFactory {

  /**
   * Built once when the class is initialised and reused by every create call on any instance.
   */
  @Nonnull
  private static final XMILoader<PropertyProfileModel> LOADER = PropertyProfileModelXMILoaderFactory.create();

  @Nonnull
  private final String resource;

  public ClasspathXMIResourceLoadingFactory(@Nonnull final String resourcePath) {
    this.resource = Objects.requireNonNull(resourcePath, "'resourcePath' must not be null");
  }

  @Nonnull
  @Override
  public final PropertyProfileModel create() throws IOException {
    try {
      // ClassLoader lookup resolves the path from the classpath root, so it must have no leading
      // slash.
      try (final InputStream inputStream = ClasspathXMIResourceLoadingFactory.class.getClassLoader().getResourceAsStream(this.resource)) {
        if (inputStream == null) {
          throw new IOException(String.format("Classpath resource '%s' does not exist", this.resource));
        }
        return LOADER.load(inputStream);
      }
    } catch (final IllegalArgumentException e) {
      throw new IOException(String.format("Failed to load basic property profile model from classpath resource '%s' due to error: %s", this.resource, e.getMessage()));
    }
  }

  @Override
  public final String toString() {
    return String.format("%s[resource='%s']", this.getClass().getSimpleName(), this.resource);
  }
}
