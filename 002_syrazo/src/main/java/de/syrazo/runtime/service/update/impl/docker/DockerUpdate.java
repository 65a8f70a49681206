/*
 * An update whose install step is handed to the shared UpdateService, which receives this object
 * itself; the superclass keeps the id and the image name.
 */
package de.syrazo.runtime.service.update.impl.docker;

import de.syrazo.runtime.service.update.impl.AbstractUpdate;
import de.syrazo.runtime.service.update.impl.UpdateService;

import java.io.IOException;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.Validate;

public class DockerUpdate extends AbstractUpdate {

  @Nonnull
  private final UpdateService updateService;
  
  public DockerUpdate(@Nonnull String id, @Nonnull String imageName, @Nonnull UpdateService service) {
    super(id, imageName);
    this.updateService = Validate.notNull(service, "service must not be null");
  }
  
  @Override
  public final void install() throws IOException {
    updateService.installUpdate(this);
  }
  
}
